// Stand-in for the ad SDK's download service, which can't be had here: it downloads nothing.
package com.dalnelia.akki.newinteristisialads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
