package com.dalnelia.akki.newinteristisialads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Needs the stand-in ad server of stubs/adserver, which the build starts.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopLandscapeTest {

	@Test
	public void showsOneOfTheServedAds() throws Exception {
		PopLandscape service = Robolectric.buildService(PopLandscape.class,
				new Intent().putExtra("channel", "77ads")).create().startCommand(0, 1).get();
		Intent shown = null;
		for (int i = 0; i < 150 && shown == null; i++) {
			Thread.sleep(100);
			shown = shadowOf(service).getNextStartedActivity();
		}
		assertEquals(DisplayLandscape.class.getName(), shown.getComponent().getClassName());
		String ads = new String(Files.readAllBytes(Paths.get("stubs/adserver/ads.json")));
		assertTrue(ads.contains("\"" + shown.getStringExtra("trackingLink") + "\""));
		byte[] cross = shown.getByteArrayExtra("CrossImage");
		assertTrue(decode(Files.readAllBytes(Paths.get("stubs/adserver/interstitial_cross.png")))
				.sameAs(decode(cross)));
		Bitmap picture = decode(Files.readAllBytes(new File(service.getCacheDir(), "pic").toPath()));
		assertEquals(320, picture.getWidth());
	}

	private static Bitmap decode(byte[] png) {
		return BitmapFactory.decodeByteArray(png, 0, png.length);
	}
}
