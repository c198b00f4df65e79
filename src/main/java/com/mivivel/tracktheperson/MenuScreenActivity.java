package com.mivivel.tracktheperson;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.dalnelia.akki.newinteristisialads.CallInterstitial;
import com.dalnelia.akki.newinteristisialads.DownloadService;
import com.dalnelia.akki.newinteristisialads.StartvideoDownloading;

/**
 * Main menu with share, rate, settings and help buttons. Each creation also raises the stored
 * rate-app count by one.
 */
public class MenuScreenActivity extends Activity {

	private Button rate_ImageButton;
	private Button setting_ImageButton;
	private Button help_ImageButton;
	private Button share_Button;
	private String TAG = "chartboost";
	private CommanAppPrefrence _commonAppPrefrence;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting_menu);
		startService(new Intent(MenuScreenActivity.this,DownloadService.class)); 
        CallInterstitial new_Interstitial  = new CallInterstitial(this,"portrate","77ads");
        StartvideoDownloading new_video = new StartvideoDownloading(this,"77ads");

		_commonAppPrefrence = new CommanAppPrefrence(
				getApplicationContext());
		help_ImageButton = (Button) findViewById(R.id.menu_help_id);
		share_Button = (Button) findViewById(R.id.menu_share_id);
		setting_ImageButton = (Button) findViewById(R.id.menu_settingbtn_id);
		rate_ImageButton = (Button) findViewById(R.id.menu_ratebtn_id);
		// This runs on every onCreate, including when the activity is recreated after a rotation,
		// so the count tracks creations rather than distinct visits.
		this._commonAppPrefrence.setRateAppCount(this._commonAppPrefrence.getRateThisAppCount() + 1);

		// Get the current screen height and width in pixels
		int screen_height = getWindowManager().getDefaultDisplay().getHeight();
		int screen_width = getWindowManager().getDefaultDisplay().getWidth();
		// Text is set to 18 sp only when the height is at most 800 px and the width at least 480
		// px. For example, 480x800 portrait qualifies and 720x1280 does not. The help button is
		// never resized.
		if (screen_height <= 800 && screen_width >= 480) {

			share_Button.setTextSize(18);
			setting_ImageButton.setTextSize(18);
			rate_ImageButton.setTextSize(18);
		}

		// create share intent
		share_Button.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT, "Awesome Android App");
				i.putExtra(
						Intent.EXTRA_TEXT,
						"This is one of the best app for you. "
								+ "It helps you to track the location of your dear ones via simple SMS. " +

								"Download this app for free at: " +

								"market://details?id=com.mivivel.tracktheperson");

				startActivity(Intent.createChooser(i, "Share via"));

				flurryBtnAppCount("share_btnclickcount");
			}
		});

		rate_ImageButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.mivivel.tracktheperson")));
				flurryBtnAppCount("rate_btnclickcount");
			}
		});

		setting_ImageButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MenuScreenActivity.this,
						SettingActivity.class));
				// Finishing here drops the menu from the back stack, so pressing back in
				// SettingActivity does not return to it.
				finish();
				flurryBtnAppCount("setting_btnclickcount");

			}
		});

		help_ImageButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				buildAlertMessage();
				flurryBtnAppCount("help_btnclickcount");
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the back key is handled here; every other key goes to the default handling.
		boolean keyCodeboolean = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// back key is consumed without leaving the screen
			try
			{
				if ((_commonAppPrefrence.getRateThisAppCount() % 2) == 0) {
				} else {
				}
			}
			catch(Exception e)
			{
				
			}

		} else {
			keyCodeboolean = super.onKeyDown(keyCode, event);
		}

		return keyCodeboolean;

	}

	/**
	 * Help chooser. The positive button opens HelpActivity and the negative one opens
	 * TestHorizontalActivity. Because it is not cancelable, back or an outside tap cannot close
	 * it; only a button can.
	 */
	private void buildAlertMessage() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"What you want to choose help screen or help text?")
				.setCancelable(false)
				.setPositiveButton("help text",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int id) {
								startActivity(new Intent(
										MenuScreenActivity.this,
										HelpActivity.class));
							}
						})
				.setNegativeButton("help screen",
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									final int id) {
								startActivity(new Intent(
										MenuScreenActivity.this,
										TestHorizontalActivity.class));
							}
						});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	public void OnDestroy() {

	}

	public void flurryBtnAppCount(String _button) {

	}
}
