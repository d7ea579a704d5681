// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the called members only.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. No ad server is here, so loadAd never loads one: isLoaded() stays false and
 * show() shows nothing.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
