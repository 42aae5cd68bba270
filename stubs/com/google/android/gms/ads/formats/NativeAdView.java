// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// the view that a native ad is bound to.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only stored here; the SDK also registers the ad with the view.
        this.nativeAd = nativeAd;
    }
}
