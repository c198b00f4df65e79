/*
 * Help screen that shows six full-screen images side by side in a CustomHorizontalScrollView.
 * onCreate reads the display size and adds the scroll view to the layout's layer container. It
 * then decodes each help drawable, scales it to exactly the screen width and height, and appends
 * it to one horizontal LinearLayout. That row becomes the scroll view's only child.
 */
package com.mivivel.tracktheperson;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TestHorizontalActivity extends Activity {
	private LinearLayout linearLayout;
	private CustomHorizontalScrollView horizontalScrollView;
	ImageView imageView1, imageView2, imageView3, imageView4, imageView5,
			imageView6;
	

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The display size in pixels drives every bitmap and the row's layout params. For example,
		// on a 480x800 screen each image becomes 480 by 800.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = getWindowManager().getDefaultDisplay().getHeight();

		setContentView(R.layout.horizontal);
		// The count 6 passed here matches the six images added below, and the width is the same
		// screen width used for each image.
		horizontalScrollView = new CustomHorizontalScrollView(this, 6, width);
		horizontalScrollView.setHorizontalScrollBarEnabled(false);
		linearLayout = (LinearLayout) findViewById(R.id.layer);
		linearLayout.addView(horizontalScrollView);
		LinearLayout linearLayout2 = new LinearLayout(this);
		// A LinearLayout is horizontal by default, so the six images are placed in one row.
		linearLayout2.setLayoutParams(new ViewGroup.LayoutParams(width, height));

		imageView1 = new ImageView(this);
		imageView1.setMaxWidth(width);
		imageView1.setMaxHeight(height);

		Bitmap bit1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.first_helpscreen);
		// With filtering on, the bitmap is resized to the exact screen size whatever its original
		// aspect ratio, which can stretch it. bit1 then refers to the scaled copy.
		bit1 = Bitmap.createScaledBitmap(bit1, width, height, true);
		imageView1.setImageBitmap(bit1);
		linearLayout2.addView(imageView1);
		imageView2 = new ImageView(this);
		imageView2.setMaxWidth(width);
		imageView2.setMaxHeight(height);

		Bitmap bit2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.second_helpscreen);
		bit2 = Bitmap.createScaledBitmap(bit2, width, height, true);
		imageView2.setImageBitmap(bit2);
		linearLayout2.addView(imageView2);
		imageView3 = new ImageView(this);
		imageView3.setMaxWidth(width);
		imageView3.setMaxHeight(height);
		Bitmap bit3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.third_helpscreen);
		bit3 = Bitmap.createScaledBitmap(bit3, width, height, true);
		imageView3.setImageBitmap(bit3);
		linearLayout2.addView(imageView3);
		imageView4 = new ImageView(this);
		imageView4.setMaxWidth(width);
		imageView4.setMaxHeight(height);
		Bitmap bit4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.forth_helpscreen);
		bit4 = Bitmap.createScaledBitmap(bit4, width, height, true);
		imageView4.setImageBitmap(bit4);
		linearLayout2.addView(imageView4);
		imageView5 = new ImageView(this);
		imageView5.setMaxWidth(width);
		imageView5.setMaxHeight(height);

		Bitmap bit5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.fifth_helpscreen);
		bit5 = Bitmap.createScaledBitmap(bit5, width, height, true);
		imageView5.setImageBitmap(bit5);
		linearLayout2.addView(imageView5);
		imageView6 = new ImageView(this);
		imageView6.setMaxWidth(width);
		imageView6.setMaxHeight(height);

		Bitmap bit6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.sixth_helpscreen);
		bit6 = Bitmap.createScaledBitmap(bit6, width, height, true);

		imageView6.setImageBitmap(bit6);
		// The row is handed to the scroll view only after all six images are in it.
		linearLayout2.addView(imageView6);
		// set view
		horizontalScrollView.addView(linearLayout2);

	}

	// key presses are not handled on this screen.
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		
		// Because super.onKeyDown is never called, the default Activity key handling is skipped
		// for every key, Back included.
		return false;
	}
}
