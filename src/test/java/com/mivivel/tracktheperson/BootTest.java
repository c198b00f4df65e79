package com.mivivel.tracktheperson;

import static com.mivivel.tracktheperson.MenuScreenActivityTest.clickDialogButton;
import static com.mivivel.tracktheperson.SettingActivityTest.openSettings;
import static com.mivivel.tracktheperson.SettingActivityTest.setProviderEnabled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class BootTest {
	private final PhoneValue app = (PhoneValue) RuntimeEnvironment.getApplication();
	private final CommanAppPrefrence prefrence = new CommanAppPrefrence(app);

	// Delivers an SMS; reply() is then the answer to it, or null.
	private void receiveSms(String from, String body) {
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		byte[] pdu = SmsMessage.getSmsPdu(1, SmsManager.STATUS_ON_ICC_READ, null, from, body,
				System.currentTimeMillis()).encodedMessage;
		byte[] withSmsc = new byte[pdu.length + 1];
		System.arraycopy(pdu, 0, withSmsc, 1, pdu.length);
		app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
				.putExtra("pdus", new Object[] { withSmsc }).putExtra("format", "3gpp"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ShadowSmsManager.TextSmsParams reply() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	private void setLocation(String provider, double latitude, double longitude) {
		setProviderEnabled(provider);
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(provider, location);
	}

	@Test
	public void anActivatedAppAnswersTheSecureCodeWithItsLocation() {
		prefrence.setSecretCode("4321");
		setLocation(LocationManager.GPS_PROVIDER, 12.5, 77.25);
		SettingActivity settings = openSettings();
		settings.findViewById(R.id.gps_setting_img_btn).performClick();
		settings.findViewById(R.id.done_setting_btn).performClick();
		clickDialogButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
				.getComponentEnabledSetting(new ComponentName(app, Boot.class)));

		receiveSms("+15551234", " 4321 ");
		assertEquals("+15551234", app.getPhone_number());
		assertEquals("+15551234", reply().getDestinationAddress());
		assertTrue(reply().getText().contains("12.5") && reply().getText().contains("77.25"));
	}

	@Test
	public void anotherMessageGetsNoReply() {
		prefrence.setSecretCode("4321");
		prefrence.setGpsStatus(true);
		setLocation(LocationManager.GPS_PROVIDER, 12.5, 77.25);
		receiveSms("+15551234", "where are you 4321");
		assertNull(reply());
		assertNull(app.getPhone_number());
	}

	@Test
	public void onlyAProviderSavedAsOnIsUsed() {
		prefrence.setSecretCode("4321");
		prefrence.setNatworkStatus(true);
		setLocation(LocationManager.GPS_PROVIDER, 12.5, 77.25);
		setProviderEnabled(LocationManager.NETWORK_PROVIDER);
		receiveSms("+15551234", "4321");
		assertTrue(reply().getText().contains("not found"));

		setLocation(LocationManager.NETWORK_PROVIDER, -33.75, 151.5);
		receiveSms("+15551234", "4321");
		assertTrue(reply().getText().contains("-33.75") && reply().getText().contains("151.5"));
	}
}
