// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the called members only.
package com.google.android.gms.ads;

/**
 * Told of an interstitial's events. No ad ever loads here, so none of these is called.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
