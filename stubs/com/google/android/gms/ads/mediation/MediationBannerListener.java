// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// what a banner adapter tells the SDK, in AdListener's letters; a(adapter, int) is a failure to load.
package com.google.android.gms.ads.mediation;

public interface MediationBannerListener {
    void a(MediationBannerAdapter adapter);

    void a(MediationBannerAdapter adapter, int errorCode);

    void b(MediationBannerAdapter adapter);

    void c(MediationBannerAdapter adapter);

    void d(MediationBannerAdapter adapter);

    void e(MediationBannerAdapter adapter);
}
