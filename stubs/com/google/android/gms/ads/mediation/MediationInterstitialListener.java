// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// what a interstitial adapter tells the SDK, in AdListener's letters; a(adapter, int) is a failure to load.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void a(MediationInterstitialAdapter adapter);

    void a(MediationInterstitialAdapter adapter, int errorCode);

    void b(MediationInterstitialAdapter adapter);

    void c(MediationInterstitialAdapter adapter);

    void d(MediationInterstitialAdapter adapter);

    void e(MediationInterstitialAdapter adapter);
}
