// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a native content ad's values: NativeAdMapper's, then the advertiser.
package com.google.android.gms.ads.mediation;

public class NativeContentAdMapper extends NativeAdMapper {

    private String advertiser;

    public final void d(String advertiser) {
        this.advertiser = advertiser;
    }
}
