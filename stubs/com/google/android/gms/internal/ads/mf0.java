// Stand-in for the ad SDK, an ad service that is not rebuilt here: just what this app calls.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's error log. */
public final class mf0 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
