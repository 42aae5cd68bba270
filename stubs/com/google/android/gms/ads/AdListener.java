// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// the callbacks of an ad; a(int) is the failure to load with an error code.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Closed. */
    public void a() {
    }

    /** Failed to load, with an AdRequest error code. */
    public void a(int errorCode) {
    }

    /** Left the application. */
    public void b() {
    }

    /** Opened. */
    public void c() {
    }

    /** Loaded. */
    public void d() {
    }

    /** Clicked. */
    public void e() {
    }
}
