// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a loaded native ad as the SDK shows it: headline, images, body, main image (icon or logo), call to action.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

public abstract class NativeAdMapper {

    /**
     * The values set here can't be read back in this stub, unlike the SDK's mapper, which has a
     * getter for each.
     */
    private String headline;
    private List<NativeAd.Image> images;
    private String body;
    private NativeAd.Image image;
    private String callToAction;
    private boolean overridesImpressionRecording;
    private boolean overridesClickHandling;

    public final void a(String headline) {
        this.headline = headline;
    }

    public final void a(List<NativeAd.Image> images) {
        this.images = images;
    }

    public final void b(String body) {
        this.body = body;
    }

    public final void a(NativeAd.Image image) {
        this.image = image;
    }

    public final void c(String callToAction) {
        this.callToAction = callToAction;
    }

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
