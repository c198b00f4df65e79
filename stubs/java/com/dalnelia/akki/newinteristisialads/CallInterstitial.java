// Stand-in for the ad SDK's interstitial call, which can't be had here: it shows no ad.
package com.dalnelia.akki.newinteristisialads;

import android.content.Context;

public class CallInterstitial {
	public CallInterstitial(Context context, String orientation, String channel) {
	}
}
