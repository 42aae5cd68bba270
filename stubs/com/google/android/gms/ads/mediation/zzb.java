// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// what a native adapter tells the SDK; a(adapter, int) is a failure to load, a(adapter, mapper) a loaded ad.
package com.google.android.gms.ads.mediation;

public interface zzb {
    void a(zza adapter);

    void a(zza adapter, int errorCode);

    void a(zza adapter, NativeAdMapper mapper);

    void b(zza adapter);

    void c(zza adapter);

    void d(zza adapter);
}
