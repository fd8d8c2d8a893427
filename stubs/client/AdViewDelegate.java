// Stand-in for the ad SDK, an ad service that is not rebuilt here: just what this app calls.
package client;

import ads.AdListener;
import ads.AdSize;

/** Holds a banner view's ad listener, size and unit id. */
public class AdViewDelegate {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdListener getAdListener() {
        return adListener;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
