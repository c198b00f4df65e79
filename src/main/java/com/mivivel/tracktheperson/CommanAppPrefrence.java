package com.mivivel.tracktheperson;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings. Values live in SharedPreferences, so every instance reads the same
 * ones; getSecretCode returns "nofound" until a code has been saved.
 */
public class CommanAppPrefrence {
	private static final String SECRET_CODE = "secret_code", GPS_STATUS = "gps_status",
			NETWORK_STATUS = "network_status", RATE_COUNT = "rate_count",
			APP_COUNTER = "app_counter";

	private final SharedPreferences _prefrence;

	public CommanAppPrefrence(Context context) {
		_prefrence = context.getSharedPreferences("track_the_person", Context.MODE_PRIVATE);
	}

	public String getSecretCode() {
		return _prefrence.getString(SECRET_CODE, "nofound");
	}

	public void setSecretCode(String code) {
		_prefrence.edit().putString(SECRET_CODE, code).commit();
	}

	public boolean getGpsStatus() {
		return _prefrence.getBoolean(GPS_STATUS, false);
	}

	public void setGpsStatus(boolean status) {
		_prefrence.edit().putBoolean(GPS_STATUS, status).commit();
	}

	public boolean getNatworkStatus() {
		return _prefrence.getBoolean(NETWORK_STATUS, false);
	}

	public void setNatworkStatus(boolean status) {
		_prefrence.edit().putBoolean(NETWORK_STATUS, status).commit();
	}

	public int getRateThisAppCount() {
		return _prefrence.getInt(RATE_COUNT, 0);
	}

	public void setRateAppCount(int count) {
		_prefrence.edit().putInt(RATE_COUNT, count).commit();
	}

	public int getCounterThisApp() {
		return _prefrence.getInt(APP_COUNTER, 0);
	}

	// Counts one more activation.
	public void setCounterThisApp() {
		_prefrence.edit().putInt(APP_COUNTER, getCounterThisApp() + 1).commit();
	}
}
