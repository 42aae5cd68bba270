// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// the common type of native ads, and their images.
package com.google.android.gms.ads.formats;

public abstract class NativeAd {

    public abstract static class Image {
    }
}
