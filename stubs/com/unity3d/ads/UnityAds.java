// Stand-in for Unity's ads SDK (not part of this app): a video placement that is always ready and closes as soon as it shows.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public final class UnityAds {
    public static boolean isReady(String placementId) {
        return true;
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "Ad: " + placementId + " shown and closed");
    }
}
