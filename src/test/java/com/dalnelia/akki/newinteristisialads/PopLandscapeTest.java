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
import org.robolectric.shadows.ShadowPausedAsyncTask;

// Needs the stand-in ad server of stubs/adserver, which the build starts. It answers ads only for
// the posted channel.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopLandscapeTest {

	@Test
	public void showsOneOfTheChannelsAds() throws Exception {
		// The request runs where the service starts it, so it is sent with the channel known then
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		PopLandscape service = Robolectric.buildService(PopLandscape.class,
				new Intent().putExtra("channel", "77ads")).create().startCommand(0, 1).get();
		Intent shown = shadowOf(service).getNextStartedActivity();
		assertEquals(DisplayLandscape.class.getName(), shown.getComponent().getClassName());
		String ads = new String(Files.readAllBytes(Paths.get("stubs/adserver/channels/77ads.json")));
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
