// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// an adapter that requests banners.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdSize;

public interface MediationBannerAdapter extends MediationAdapter {
    void a(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize,
           MediationAdRequest mediationAdRequest, Bundle customEventExtras);

    /** The banner view. */
    View d();
}
