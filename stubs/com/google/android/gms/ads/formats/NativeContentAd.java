// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a native content ad: NativeAd's values (e() is the logo), then the advertiser.
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        void a(NativeContentAd ad);
    }

    public abstract CharSequence g();
}
