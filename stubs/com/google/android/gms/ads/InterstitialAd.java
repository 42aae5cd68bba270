// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a full-screen ad; loading it tells its listener that no ad was filled, so show has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id; with no ad network it is not used. */
    public void a(String adUnitId) {
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad unit id check here; the SDK's load throws IllegalStateException when none was set
     * first.
     */
    public void a(AdRequest request) {
        if (adListener != null) {
            adListener.a(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /** Shows the ad when one was filled; none ever is. */
    public void a() {
    }
}
