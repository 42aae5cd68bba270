// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// loads native ads; loading tells its listener that no ad was filled, so no loaded-listener is called.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(AdRequest request) {
        if (adListener != null) {
            adListener.a(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public static class Builder {
        private AdListener adListener;

        /**
         * Context and ad unit id are ignored in this stub, as are the options and loaded-listeners
         * below; the SDK's builder uses them all.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder a(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder a(NativeAdOptions options) {
            return this;
        }

        public Builder a(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            return this;
        }

        public Builder a(NativeContentAd.OnContentAdLoadedListener listener) {
            return this;
        }

        public AdLoader a() {
            return new AdLoader(adListener);
        }
    }
}
