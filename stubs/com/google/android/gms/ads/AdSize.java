// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a width and a height in dp.
package com.google.android.gms.ads;

public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int a() {
        return height;
    }

    public int b() {
        return width;
    }
}
