// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a full-screen ad; loading it tells its listener that no ad was filled, so show has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(AdRequest request) {
        if (adListener != null) {
            adListener.a(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /** Shows the ad when one was filled; none ever is. */
    public void a() {
    }
}
