/* Stand-in for the interstitial ad SDK: it shows nothing and makes no network call. */
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {
    /** How many interstitials were asked for. */
    public int interstitialsShown;

    public void showInterstitial() {
        interstitialsShown++;
        Log.i("Chartboost", "interstitial (stand-in, nothing shown)");
    }
}
