package com.mivivel.tracktheperson;

import android.app.Activity;
import android.os.Bundle;

/**
 * The "help text" screen that the menu's help dialog opens: one picture of the help text.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_screen);
	}
}
