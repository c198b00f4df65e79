package com.mivivel.tracktheperson;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

/**
 * Answers an SMS that holds the secure code with the phone's location. SettingActivity turns this
 * receiver on when the app is activated and off when it is deactivated.
 */
public class Boot extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		CommanAppPrefrence _comAppPrefrence = new CommanAppPrefrence(context);
		PhoneValue phoneValue = (PhoneValue) context.getApplicationContext();
		for (SmsMessage message : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
			if (message.getMessageBody().trim().equals(_comAppPrefrence.getSecretCode())) {
				phoneValue.setPhone_number(message.getOriginatingAddress());
				SmsManager.getDefault().sendTextMessage(phoneValue.getPhone_number(), null,
						locationText(context, _comAppPrefrence), null, null);
			}
		}
	}

	// The last known location of the first provider that is on and saved as on, GPS first.
	private String locationText(Context context, CommanAppPrefrence _comAppPrefrence) {
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		if (_comAppPrefrence.getGpsStatus()
				&& manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		} else if (_comAppPrefrence.getNatworkStatus()
				&& manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (location == null) {
			return "Track The Person: location not found";
		}
		return "Track The Person: latitude " + location.getLatitude() + ", longitude "
				+ location.getLongitude();
	}
}
