// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// an adapter that requests interstitials.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationInterstitialAdapter extends MediationAdapter {
    void a(Context context, MediationInterstitialListener listener, Bundle serverParameters,
           MediationAdRequest mediationAdRequest, Bundle customEventExtras);

    /** Shows the interstitial. */
    void e();
}
