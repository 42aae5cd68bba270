// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a native app-install ad's values: NativeAdMapper's, then rating, store and price.
package com.google.android.gms.ads.mediation;

public class NativeAppInstallAdMapper extends NativeAdMapper {

    private double starRating;
    private String store;
    private String price;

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
