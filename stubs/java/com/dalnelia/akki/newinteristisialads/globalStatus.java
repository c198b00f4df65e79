// Stand-in for the ad SDK's application class, which can't be had here: it shows no ad.
package com.dalnelia.akki.newinteristisialads;

import android.app.Application;

public class globalStatus extends Application {
}
