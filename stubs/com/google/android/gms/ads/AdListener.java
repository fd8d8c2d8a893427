// A stand-in for the ad SDK.
package com.google.android.gms.ads;

/**
 * Has no callbacks, unlike the SDK's AdListener.
 */
public abstract class AdListener {
}
