package com.mivivel.tracktheperson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Splash screen that waits up to five seconds and then opens the menu, unless back is pressed
 * first.
 */
public class Splash_Screen extends Activity {
	Thread newThread;
	volatile boolean thread_flag = true;

	// Called when the activity is first created.
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen);
		newThread = new Thread() {
			public void run() {
				try {
					int waited = 0;
					// Sleeping in 100 ms steps lets a back press stop the wait within about 100 ms
					// instead of after the full 5000 ms.
					while (waited < 5000 && thread_flag) {
						sleep(100);
						waited += 100;
					}
					// Skips the menu when back cleared the flag. The finally block still finishes
					// the splash.
					if (thread_flag) {
						Intent intent = new Intent(Splash_Screen.this,
								MenuScreenActivity.class);
						startActivity(intent);
					}

				} catch (final Exception e) {
				} finally {
					finish();
				}
			}
		};
		newThread.start();

	}

	// back key stops the splash wait and closes the splash screen without
	// opening the menu screen.
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean flag_key = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			thread_flag = false;
			finish();
			break;
		default:
			flag_key = super.onKeyDown(keyCode, event);
		}
		return flag_key;
	}

}
