// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a native app-install ad: NativeAd's values (e() is the icon), then rating, store and price.
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {

    public interface OnAppInstallAdLoadedListener {
        void a(NativeAppInstallAd ad);
    }

    public abstract Double g();

    public abstract CharSequence h();

    public abstract CharSequence i();
}
