// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a banner view; loading it tells its listener that no ad was filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain View in this stub; the SDK's AdView is a ViewGroup that holds the ad's own view.
 */
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: there is no ad network, so none is filled. */
    public void a(AdRequest request) {
        if (adListener != null) {
            adListener.a(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /** Destroys the view. */
    public void a() {
        destroyed = true;
    }

    /** Pauses the view. */
    public void b() {
        paused = true;
    }

    /** Resumes the view. */
    public void c() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
