// Stand-in for the ad SDK's landscape ad screen, which can't be had here: it shows no ad.
package com.dalnelia.akki.newinteristisialads;

import android.app.Activity;

public class DisplayLandscape extends Activity {
}
