// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// an adapter that requests native ads.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface zza extends MediationAdapter {
    void a(Context context, zzb listener, Bundle serverParameters, NativeMediationAdRequest mediationAdRequest,
           Bundle customEventExtras);
}
