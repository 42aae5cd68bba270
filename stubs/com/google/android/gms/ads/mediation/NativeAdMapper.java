// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a loaded native ad as the SDK shows it.
package com.google.android.gms.ads.mediation;

import android.view.View;

public abstract class NativeAdMapper {

    private boolean overridesImpressionRecording;
    private boolean overridesClickHandling;

    public final void a(boolean overridesImpressionRecording) {
        this.overridesImpressionRecording = overridesImpressionRecording;
    }

    public final void b(boolean overridesClickHandling) {
        this.overridesClickHandling = overridesClickHandling;
    }

    /** Binds the ad to the view that shows it. */
    public void a(View view) {
    }
}
