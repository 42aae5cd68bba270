// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a mediated native request.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAdOptions;

public interface NativeMediationAdRequest extends MediationAdRequest {
    /** Native ad options, or null. */
    NativeAdOptions g();

    /** Whether app-install ads are wanted. */
    boolean h();

    /** Whether content ads are wanted. */
    boolean i();
}
