package com.mivivel.tracktheperson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Splash_ScreenTest {

	@Test
	public void opensTheMenuAfterAboutFiveSeconds() throws Exception {
		Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
		Thread.sleep(4000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		splash.newThread.join(3000);
		assertEquals(MenuScreenActivity.class.getName(), MenuScreenActivityTest.nextStarted(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheWaitClosesItWithoutTheMenu() throws Exception {
		Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
		assertTrue(MenuScreenActivityTest.pressBack(splash));
		assertTrue(splash.isFinishing());
		splash.newThread.join(1000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
