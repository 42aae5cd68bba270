// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// what every mediation adapter does.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
    /** Destroys what was requested. */
    void a();

    /** Pauses. */
    void b();

    /** Resumes. */
    void c();
}
