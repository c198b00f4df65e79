package com.mivivel.tracktheperson;

import static com.mivivel.tracktheperson.MenuScreenActivityTest.clickDialogButton;
import static com.mivivel.tracktheperson.MenuScreenActivityTest.dialogMessage;
import static com.mivivel.tracktheperson.MenuScreenActivityTest.nextStarted;
import static com.mivivel.tracktheperson.MenuScreenActivityTest.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final CommanAppPrefrence prefrence = new CommanAppPrefrence(context);

	static SettingActivity openSettings() {
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	static void setProviderEnabled(String provider) {
		shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(provider, true);
	}

	private int bootState() {
		return context.getPackageManager().getComponentEnabledSetting(
				new ComponentName(context, Boot.class));
	}

	@Test
	public void showsTheSavedCode() {
		TextView code = openSettings().findViewById(R.id.print_securecode_txt);
		assertEquals("Secure Code Not Found", code.getText().toString());
		prefrence.setSecretCode("4321");
		code = openSettings().findViewById(R.id.print_securecode_txt);
		assertEquals("Your Secure Code: 4321", code.getText().toString());
	}

	@Test
	public void providerButtonFlipsTheStatusWhileTheProviderIsOn() {
		setProviderEnabled(LocationManager.GPS_PROVIDER);
		SettingActivity settings = openSettings();
		settings.findViewById(R.id.gps_setting_img_btn).performClick();
		assertTrue(prefrence.getGpsStatus());
		assertEquals(R.drawable.gps_enabled, shadowOf(
				settings.findViewById(R.id.gps_setting_img_btn).getBackground()).getCreatedFromResId());
		settings.findViewById(R.id.gps_setting_img_btn).performClick();
		assertFalse(prefrence.getGpsStatus());
		assertEquals(R.drawable.gps_disable, shadowOf(
				settings.findViewById(R.id.gps_setting_img_btn).getBackground()).getCreatedFromResId());
	}

	@Test
	public void providerButtonOffersLocationSettingsWhileTheProviderIsOff() {
		SettingActivity settings = openSettings();
		settings.findViewById(R.id.network_acti_deactivate_img_btn).performClick();
		assertTrue(dialogMessage().startsWith("Your NETWORK seems to be disabled"));
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(settings).getNextStartedActivity().getAction());
		assertFalse(prefrence.getNatworkStatus());

		settings.findViewById(R.id.secure_code_btn).performClick();
		assertEquals(SecureCodeActivity.class.getName(), nextStarted(settings));
	}

	@Test
	public void finishWithACodeAndAStatusOnActivates() {
		prefrence.setSecretCode("4321");
		prefrence.setNatworkStatus(true);
		SettingActivity settings = openSettings();
		settings.findViewById(R.id.done_setting_btn).performClick();
		assertTrue(dialogMessage().startsWith("Congratulations"));
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootState());
		assertEquals(MenuScreenActivity.class.getName(), nextStarted(settings));
		assertTrue(settings.isFinishing());
		assertEquals(1, prefrence.getCounterThisApp());
	}

	@Test
	public void finishWithoutACodeDeactivates() {
		prefrence.setGpsStatus(true);
		SettingActivity settings = openSettings();
		settings.findViewById(R.id.done_setting_btn).performClick();
		assertTrue(dialogMessage().endsWith("You haven't given security code"));
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertFalse(prefrence.getGpsStatus());
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootState());
		assertEquals(MenuScreenActivity.class.getName(), nextStarted(settings));
	}

	@Test
	public void backAsksForTheFinishButton() {
		SettingActivity settings = openSettings();
		assertTrue(pressBack(settings));
		assertEquals("Kindly press finish button ", ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());
	}

	@Test
	public void setSettingTagCentresTheTag() {
		SettingActivity settings = openSettings();
		settings.set_SettingTag();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) settings
				.findViewById(R.id.setting_tag).getLayoutParams();
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals((int) (110 * settings.getResources().getDisplayMetrics().density),
				params.topMargin);
	}
}
