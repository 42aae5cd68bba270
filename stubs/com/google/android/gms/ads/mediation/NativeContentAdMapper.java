// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a native content ad's values.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

public class NativeContentAdMapper extends NativeAdMapper {

    private String headline;
    private List<NativeAd.Image> images;
    private String body;
    private NativeAd.Image logo;
    private String callToAction;
    private String advertiser;

    public final void a(String headline) {
        this.headline = headline;
    }

    public final void a(List<NativeAd.Image> images) {
        this.images = images;
    }

    public final void b(String body) {
        this.body = body;
    }

    public final void a(NativeAd.Image logo) {
        this.logo = logo;
    }

    public final void c(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void d(String advertiser) {
        this.advertiser = advertiser;
    }
}
