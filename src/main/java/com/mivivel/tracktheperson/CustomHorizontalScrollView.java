package com.mivivel.tracktheperson;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView of pages of equal width: when a swipe ends it settles on the nearest
 * whole page, from 0 to pageCount - 1.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {
	private final int pageCount;
	private final int pageWidth;

	public CustomHorizontalScrollView(Context context, int pageCount, int pageWidth) {
		super(context);
		this.pageCount = pageCount;
		this.pageWidth = pageWidth;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = super.onTouchEvent(event);
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			int page = Math.round((float) getScrollX() / pageWidth);
			page = Math.max(0, Math.min(page, pageCount - 1));
			smoothScrollTo(page * pageWidth, 0);
			return true;
		}
		return handled;
	}
}
