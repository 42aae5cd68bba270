// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// the targeting values of a mediated request.
package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {
    /** Birthday, or null. */
    Date a();

    /** Gender, 0 when unknown. */
    int b();

    /** Keywords, or null. */
    Set<String> c();

    /** Location, or null. */
    Location d();

    /** Child-directed treatment: -1 unset, 1 child-directed, 0 not. */
    int e();

    /** Whether this is a test request. */
    boolean f();
}
