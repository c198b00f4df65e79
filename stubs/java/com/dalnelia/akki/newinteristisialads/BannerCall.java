// Stand-in for the ad SDK's banner call, which can't be had here: it shows no ad.
package com.dalnelia.akki.newinteristisialads;

import android.content.Context;

public class BannerCall {
	public BannerCall(Context context, String orientation, String channel) {
	}
}
