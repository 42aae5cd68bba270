// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a listener told of clicks on an ad.
package com.google.android.gms.ads.internal.client;

public interface zza {
    void e();
}
