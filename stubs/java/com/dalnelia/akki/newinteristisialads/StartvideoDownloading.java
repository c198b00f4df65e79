// Stand-in for the ad SDK's video download, which can't be had here: it downloads nothing.
package com.dalnelia.akki.newinteristisialads;

import android.content.Context;

public class StartvideoDownloading {
	public StartvideoDownloading(Context context, String channel) {
	}
}
