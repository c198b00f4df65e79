// Stand-in for the ad SDK's video ad call, which can't be had here: it shows no ad.
package com.dalnelia.akki.newinteristisialads;

import android.content.Context;

public class Callvideo {
	public Callvideo(Context context) {
	}
}
