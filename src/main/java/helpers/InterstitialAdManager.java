/*
 * Keeps a single shared manager that loads one interstitial ad, holds it until it is shown, and
 * reports through AdCallback when the caller may continue. showAd shows the held ad only when at
 * least getCacheTimeout() milliseconds have passed since the last show or a reload is forced. In
 * every other case it calls the callback at once, and when no ad is held it also starts a load.
 * After a shown ad is dismissed or fails to show, loadWithDelay fetches the next one.
 */
package helpers;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {
    private static long lastShowTimeMillis;
    private boolean adLoadRetried = false;
    private static String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static InterstitialAdManager instance;
    private InterstitialAd interstitialAd;
    private AdCallback callback;
    private boolean loadAfterDismiss = false;
    private boolean forceReload = false;


    private boolean isAdLoaded() {
        return interstitialAd != null;
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
            // Backdating the last show by the timeout lets the first showAd pass the interval
            // check: now - (created - 3) >= 3.
            lastShowTimeMillis = System.currentTimeMillis() - getCacheTimeout();
        }

        return instance;
    }


    private static long getCacheTimeout() {
        return 3L;
    }

    private void loadWithDelay(Context context) {
        if(forceReload)
        {
            loadAd(context);
            // forceReload comes from the latest showAd and is cleared after one immediate load.
            forceReload = false;
        }
        else {
            // With a timeout of 3 the duration is 3 - 15000 = -14997 ms; CountDownTimer.start
            // calls onFinish at once for a non-positive duration, so the load starts without
            // waiting.
            new CountDownTimer(getCacheTimeout() - 15000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    loadAd(context);
                }
            }.start();
        }
    }

    public void loadAd(final Context context) {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
                // Retry loading only once per show cycle.
                if (!adLoadRetried) {
                    // adLoadRetried is reset by each showAd that passes the interval check, so a
                    // failed load is retried once until the next such call.
                    adLoadRetried = true;
                    loadAd(context);
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                InterstitialAdManager.this.interstitialAd = interstitialAd;
            }
        });
    }


    public void showAd(final Activity activity, AdCallback callback,boolean load,  boolean forceReload) {
        final long now = System.currentTimeMillis();
        this.forceReload = forceReload;
        if ((now - lastShowTimeMillis) >= getCacheTimeout() || forceReload) {
            adLoadRetried = false;
            if (isAdLoaded()) {
                // These values are kept on the instance so the full-screen callback reads the ones
                // from this call.
                this.loadAfterDismiss = load;
                this.callback = callback;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (InterstitialAdManager.this.callback != null) {
                            InterstitialAdManager.this.callback.onAdFinished();
                        }
                        if (loadAfterDismiss) {
                            loadWithDelay(activity);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        if (InterstitialAdManager.this.callback != null) {
                            InterstitialAdManager.this.callback.onAdFinished();
                        }
                        loadWithDelay(activity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        lastShowTimeMillis = now;
                        // The shown ad is discarded so it cannot be shown twice; isAdLoaded stays
                        // false until a new load succeeds.
                        interstitialAd = null;
                    }
                });
                interstitialAd.show(activity);
                return;
            } else {
                // No ad is held, so a load starts and the caller continues at once through the
                // callback below.
                loadAd(activity);
            }
        } else {
            this.callback = callback;
        }

        callback.onAdFinished();
    }

    public interface AdCallback {
        void onAdFinished();
    }
}
