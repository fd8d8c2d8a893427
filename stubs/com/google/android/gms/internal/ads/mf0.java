// A stand-in for the ad SDK.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's error log. */
public final class mf0 {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
