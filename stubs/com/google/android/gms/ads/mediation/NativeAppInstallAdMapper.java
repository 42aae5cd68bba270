// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a native app-install ad's values.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

public class NativeAppInstallAdMapper extends NativeAdMapper {

    private String headline;
    private List<NativeAd.Image> images;
    private String body;
    private NativeAd.Image icon;
    private String callToAction;
    private double starRating;
    private String store;
    private String price;

    public final void a(String headline) {
        this.headline = headline;
    }

    public final void a(List<NativeAd.Image> images) {
        this.images = images;
    }

    public final void b(String body) {
        this.body = body;
    }

    public final void a(NativeAd.Image icon) {
        this.icon = icon;
    }

    public final void c(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void a(double starRating) {
        this.starRating = starRating;
    }

    public final void d(String store) {
        this.store = store;
    }

    public final void e(String price) {
        this.price = price;
    }
}
