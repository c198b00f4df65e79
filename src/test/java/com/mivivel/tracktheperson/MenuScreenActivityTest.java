package com.mivivel.tracktheperson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenActivityTest {

	static String nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static void clickDialogButton(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static boolean pressBack(Activity activity) {
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MenuScreenActivity menu = Robolectric.buildActivity(MenuScreenActivity.class).setup().get();

		menu.findViewById(R.id.menu_share_id).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("track the location"));

		menu.findViewById(R.id.menu_ratebtn_id).performClick();
		assertEquals(Uri.parse("market://details?id=com.mivivel.tracktheperson"),
				shadowOf(menu).getNextStartedActivity().getData());

		menu.findViewById(R.id.menu_help_id).performClick();
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(HelpActivity.class.getName(), nextStarted(menu));
		menu.findViewById(R.id.menu_help_id).performClick();
		clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(TestHorizontalActivity.class.getName(), nextStarted(menu));

		assertTrue(pressBack(menu));
		assertFalse(menu.isFinishing());

		menu.findViewById(R.id.menu_settingbtn_id).performClick();
		assertEquals(SettingActivity.class.getName(), nextStarted(menu));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void eachCreationRaisesTheRateCount() {
		Robolectric.buildActivity(MenuScreenActivity.class).setup();
		MenuScreenActivity menu = Robolectric.buildActivity(MenuScreenActivity.class).setup().get();
		assertEquals(2, new CommanAppPrefrence(menu).getRateThisAppCount());
	}
}
