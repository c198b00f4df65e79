package com.mivivel.tracktheperson;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

	@Test
	public void helpTextShowsItsPicture() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		ImageView text = help.findViewById(R.id.help_txt_id);
		assertEquals(R.drawable.help_txt_img, shadowOf(text.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void helpScreensSettleOnAWholePage() {
		TestHorizontalActivity screens = Robolectric.buildActivity(TestHorizontalActivity.class)
				.setup().get();
		CustomHorizontalScrollView pages = (CustomHorizontalScrollView) ((ViewGroup) screens
				.findViewById(R.id.layer)).getChildAt(0);
		assertEquals(6, ((ViewGroup) pages.getChildAt(0)).getChildCount());
		int width = pages.getWidth();

		// A swipe to the left of 0.7 page widths settles on the second page.
		swipe(pages, width * 0.8f, width * 0.1f);
		assertEquals(width, pages.getScrollX());
		// One of 0.3 page widths back stays there.
		swipe(pages, width * 0.1f, width * 0.4f);
		assertEquals(width, pages.getScrollX());
	}

	private static void swipe(CustomHorizontalScrollView pages, float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		pages.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 10, 0));
		for (int step = 1; step <= 10; step++) {
			pages.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 100,
					MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, 10, 0));
		}
		pages.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, toX, 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// The settling scroll moves as the screen is drawn.
		pages.getRootView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
	}
}
