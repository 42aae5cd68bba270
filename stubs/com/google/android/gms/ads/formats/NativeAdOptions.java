// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// the options of a native ad request.
package com.google.android.gms.ads.formats;

public final class NativeAdOptions {
}
