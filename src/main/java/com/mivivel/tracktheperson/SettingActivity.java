/*
 * Settings screen where the user turns GPS and network location on or off, opens the secure code
 * screen, and finishes setup. onCreate loads the views, the LocationManager and the
 * CommanAppPrefrence store, then draws each toggle from the saved status. onClick flips a saved
 * status only while the matching system provider is on; otherwise it offers the system location
 * settings. The finish button checks the saved code and statuses and shows one of two dialogs,
 * whose Yes handlers turn the Boot component on or off through setBootReceiver and return to
 * MenuScreenActivity. Back is blocked, so setup ends through those dialogs.
 */
package com.mivivel.tracktheperson;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnelia.akki.newinteristisialads.BannerCall;
import com.dalnelia.akki.newinteristisialads.Callvideo;

public class SettingActivity extends Activity implements
		View.OnClickListener {
	// variable declaration
	Button _imgBtnActiDeacti, _imgBtnGpsActiDeacti, _imgBtnNetworkActiDeacti, imgbtn_done,
	_imgBtnSecureCode, 
	btn_send;

	/**
	 * Custom font loaded from the app assets in onCreate; only the secure code label uses it.
	 */
	private Typeface tf;

	TextView 
	 _txtActiDeacti, _txtGpsActiDeacti, _txtNetworkActiDeacti,print_SecureCode_TextView;

	boolean flag_check = true;
	
	// flags and Count for Flurry
	int  actiDeactiCountFlag = 1, gpsCountFlag = 1, networkCountFlag = 1;


	// Class Declarations

	LocationManager manager;
	
	// Commman App Status Declarations and Preferences.
	CommanAppPrefrence _comAppPrefrenceSetting;
	
	
	// image tag of the setting screen
	 ImageView setting_Tag;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);

		// A BannerCall is built for this activity before any view lookup. The object is not kept.
		new BannerCall(SettingActivity.this, "portrate", "77ads");
		
		tf = Typeface.createFromAsset(this.getAssets(), "fonts/aparaj.ttf");

		// View lookups
		_imgBtnGpsActiDeacti = (Button) findViewById(R.id.gps_setting_img_btn);
		_imgBtnNetworkActiDeacti = (Button) findViewById(R.id.network_acti_deactivate_img_btn);
		imgbtn_done = (Button) findViewById(R.id.done_setting_btn);
		_imgBtnSecureCode = (Button) findViewById(R.id.secure_code_btn);
		print_SecureCode_TextView = (TextView) findViewById(R.id.print_securecode_txt);
		setting_Tag = (ImageView) findViewById(R.id.setting_tag);

		// Both the manager and the preference store must exist before the status checks below and
		// before any click, since onClick and every dialog read them.
		manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		_comAppPrefrenceSetting = new CommanAppPrefrence(SettingActivity.this);

		// Font Settings

		print_SecureCode_TextView.setTypeface(tf);
	

		// Listener Setting
		_imgBtnGpsActiDeacti.setOnClickListener(SettingActivity.this);
		// All four buttons share this activity as their listener, so onClick tells them apart by
		// view id.
		_imgBtnNetworkActiDeacti.setOnClickListener(SettingActivity.this);
		_imgBtnSecureCode.setOnClickListener(SettingActivity.this);
		imgbtn_done.setOnClickListener(SettingActivity.this);
		
		// find the resolution of the screen.
		
		int screen_height = getWindowManager().getDefaultDisplay().getHeight();
		int screen_width = getWindowManager().getDefaultDisplay().getWidth();

		// The check uses raw pixel sizes. For example, 480x800 matches and gets the smaller text,
		// while 720x1280 fails the height test and keeps the layout sizes.
		if ((screen_height <= 800) && (screen_width >= 480)) {
			// coming in small screen
			imgbtn_done.setTextSize(16);
			_imgBtnSecureCode.setTextSize(16);
			print_SecureCode_TextView.setTextSize(24);
		}

		// Setting the Values of Status if they are already saved in
		// Shared Preference

		if (!_comAppPrefrenceSetting.getSecretCode().equals("nofound")) {
			_imgBtnSecureCode.setText("Change Secure Code");
			print_SecureCode_TextView.setText("Your Secure Code: "+_comAppPrefrenceSetting.getSecretCode());

		} else {
			print_SecureCode_TextView.setText("Secure Code Not Found");
		
		}

		// A toggle gets its enabled image only when three things hold: the system provider is on,
		// the saved status is true and a code is saved. Otherwise it keeps the layout background.
		// For example, saved GPS true with the GPS provider off leaves the default image.
		if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			// if Gps is there and it's status is also enabled and secret code
			// is also there, then change button image as enable.
			if (_comAppPrefrenceSetting.getGpsStatus()) {
				if (!_comAppPrefrenceSetting.getSecretCode().equals("nofound")) {
					_imgBtnGpsActiDeacti.setBackgroundResource(R.drawable.gps_enabled);
				} 
			}

		}
		
		if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			// if Network is there and it's status is also enabled and secret code
			// is also there, then change button image as enable.
			if (_comAppPrefrenceSetting.getNatworkStatus()) {
				if (!_comAppPrefrenceSetting.getSecretCode().equals("nofound")) {
					_imgBtnNetworkActiDeacti.setBackgroundResource(R.drawable.network_enabled);
				} 
			}	
		}

	}

	// ClickListener of all Buttons
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.gps_setting_img_btn:
			// Setting Image of ToggleButton according to status
			// save status of TgBgBtn into CommanAppPreference.
			if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

				// Unlike onCreate, this toggle does not look at the secure code. For example,
				// provider on and saved status false gives the enabled image and saves true; a
				// second tap reverses both.
				if (!_comAppPrefrenceSetting.getGpsStatus()) {
					_imgBtnGpsActiDeacti.setBackgroundResource(R.drawable.gps_enabled);
					_comAppPrefrenceSetting.setGpsStatus(true);
				} else {
					_imgBtnGpsActiDeacti.setBackgroundResource(R.drawable.gps_disable);
					_comAppPrefrenceSetting.setGpsStatus(false);
				}

			} else {
				// With the provider off, the saved status and image stay as they are, and the user
				// is offered the location settings instead.
				checkGpsEnable();
			}
			flurryBtnAppCount("gpssetting_btnclickcount");
			break;

		case R.id.network_acti_deactivate_img_btn:
			// Setting Image of ToggleButton according to status
			// save status of TgBgBtn into CommanAppPreference.
			if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				if (!_comAppPrefrenceSetting.getNatworkStatus()) {
					_imgBtnNetworkActiDeacti.setBackgroundResource(R.drawable.network_enabled);
					_comAppPrefrenceSetting.setNatworkStatus(true);
				} else {
					_imgBtnNetworkActiDeacti.setBackgroundResource(R.drawable.network_disabled);
					_comAppPrefrenceSetting.setNatworkStatus(false);
				}

			} else {
				// Same fallback as GPS. The network status is left untouched while its provider is
				// off.
				checkNetworkEnable();
			}
			flurryBtnAppCount("network_btnclickcount");
			break;

		case R.id.done_setting_btn:
			// check whether the secure code is set and any option is enabled,
			// then show message accordingly by this code.
			if (_comAppPrefrenceSetting.getSecretCode().equals("nofound")) {
				buildAlertMessageDeactivate();
			} else if ( (!_comAppPrefrenceSetting.getGpsStatus())&& (!_comAppPrefrenceSetting.getNatworkStatus()) ){
				buildAlertMessageDeactivate();
			} else {
					buildAlertMessageCongratulation();
			}
			
			flurryBtnAppCount("finish_btnclickcount");
			break;

		case R.id.secure_code_btn:
			// go to Secure Code Activity.
			new Callvideo(getApplicationContext());
			// SecureCodeActivity is started on top, so this screen stays in the back stack beneath
			// it.
			Intent intent = new Intent(SettingActivity.this,
					SecureCodeActivity.class);
			startActivity(intent);
			flurryBtnAppCount("secure_btnclickcount");
			break;
		}
	}
	
	
	// save boot to Enable/Disable
			void setBootReceiver(boolean flag_bol) {
				int state;
				
				// true maps to ENABLED and false to DISABLED, so the Boot component follows the
				// outcome of the finish dialogs.
				if (flag_bol == true) {
					state = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
				} else {
					state = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
				}
				
				ComponentName component = new ComponentName(SettingActivity.this,
						Boot.class);
			// DONT_KILL_APP lets the change apply without the package manager stopping this app's
			// running process.
			getPackageManager().setComponentEnabledSetting(component, state,
						PackageManager.DONT_KILL_APP);	
			
			}
				
			
			void checkGpsEnable() {

				// The provider is checked again here, so the dialog appears only if it is still
				// off when this runs.
				if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
					buildAlertMessageNoGps();
				}

			}
			
			void checkNetworkEnable() {

				if (!manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
					buildAlertMessageNoNetwork();
				}

			}



			private void buildAlertMessageNoGps() {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				
				// The dialog cannot be dismissed by Back or an outside touch. Yes opens the system
				// location settings, and No just closes it.
				builder.setMessage(
						"Your GPS seems to be disabled, do you want to enable it?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											@SuppressWarnings("unused") final DialogInterface dialog,
											@SuppressWarnings("unused") final int id) {
										startActivity(new Intent(
												android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
									}
								})
						.setNegativeButton("No",new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											@SuppressWarnings("unused") final int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
			
			
			private void buildAlertMessageNoNetwork() {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				
				builder.setMessage(
						"Your NETWORK seems to be disabled, do you want to enable it?")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int id) {
										// Both dialogs send the user to the same location settings
										// screen. Returning does not change any saved status.
										startActivity(new Intent(
												android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
									}
								})
						.setNegativeButton("No",new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											@SuppressWarnings("unused") final int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}
			
			
			// save status==false/on close screen of setting activity.
			private void buildAlertMessageDeactivate() {
				AlertDialog.Builder builder =  new AlertDialog.Builder(this);
				
				// The message depends on which check failed: a missing code has priority over the
				// location options.
				if (_comAppPrefrenceSetting.getSecretCode().equals("nofound")) {
					builder.setMessage("Do you really want to finish ?? You haven't given security code");

				} else if ((!_comAppPrefrenceSetting.getGpsStatus()) || (!_comAppPrefrenceSetting.getNatworkStatus())) {
					builder.setMessage("Do you really want to finish ?? You haven't selected any of the them : GPS enabled or Network enabled option to activate your app.");
				}

				builder.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											@SuppressWarnings("unused") final DialogInterface dialog,
											@SuppressWarnings("unused") final int id) {

										/*
										 * when clicked then make status of
										 * security as false because no button is
										 * selected
										 */

										_comAppPrefrenceSetting.setGpsStatus(false);
										_comAppPrefrenceSetting.setNatworkStatus(false);
										
										// Runs after both statuses are cleared, so the Boot
										// component ends up disabled along with them.
										setBootReceiver(false);
										
										Intent intent_Yes = new Intent(SettingActivity.this,MenuScreenActivity.class);
										// CLEAR_TOP removes any activities above an existing
										// MenuScreenActivity in the task instead of stacking a new
										// copy over them.
										intent_Yes.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										// finish only marks this screen to close, so the
										// startActivity call after it still runs and opens the
										// menu.
										SettingActivity.this.finish();
										startActivity(intent_Yes);
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											@SuppressWarnings("unused") final int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}

			// When 'done' or 'finish' button clicked
			private void buildAlertMessageCongratulation() {
				AlertDialog.Builder builder =  new AlertDialog.Builder(this);
				
				// There is only a Yes button and the dialog cannot be cancelled, so confirming it
				// is the only way out.
				builder.setMessage(
						"Congratulations !! your app has been activated successfully.")
						.setCancelable(false)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											@SuppressWarnings("unused") final DialogInterface dialog,
											@SuppressWarnings("unused") final int id) {

										// Enabling the Boot component here is the counterpart of
										// setBootReceiver(false) in the deactivate dialog.
										setBootReceiver(true);
										Intent intent_congrats = new Intent(
												SettingActivity.this , MenuScreenActivity.class);
										intent_congrats.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										SettingActivity.this.finish();
										_comAppPrefrenceSetting.setCounterThisApp();
										if(_comAppPrefrenceSetting.getCounterThisApp()%2==0)
										{
										}
										startActivity(intent_congrats);
									}
								});
				AlertDialog alert = builder.create();
				alert.show();
			}



	public void set_SettingTag() {

		// Setting layout for setting_tag.
		RelativeLayout.LayoutParams rlp;
		// The tag is centred horizontally at its own wrapped size.
		rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

		// for setting margin.
		int topMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 110, getResources()
						.getDisplayMetrics());
		rlp.topMargin = topMargin;

		setting_Tag.setLayoutParams(rlp);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean keyCodeboolean = true;

		switch (keyCode) {
		// Back is consumed with a hint and returns true. The user has to leave through the finish
		// button so the saved statuses and the Boot receiver are updated.
		case KeyEvent.KEYCODE_BACK:
			Toast.makeText(this, "Kindly press finish button ", Toast.LENGTH_SHORT).show();
			break;
		default:
			// Keys other than Back get the normal Activity handling and its result.
			keyCodeboolean = super.onKeyDown(keyCode, event);
		}
		return keyCodeboolean;
	}

	public void OnDestroy() {

	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
	}

	public void flurryBtnAppCount(String tag) {
		
		

	}

}
