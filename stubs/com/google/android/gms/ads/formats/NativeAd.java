// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// the common type of native ads: headline, images, body, main image (icon or logo), call to action.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeAd {

    public abstract static class Image {
    }

    public abstract CharSequence b();

    public abstract List<Image> c();

    public abstract CharSequence d();

    public abstract Image e();

    public abstract CharSequence f();
}
