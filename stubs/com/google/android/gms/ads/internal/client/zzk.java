// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// gives this device's test-device id: the MD5 of its Android id, or the emulator's id without one.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.AdRequest;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class zzk {

    private static final zzk INSTANCE = new zzk();

    public static zzk a() {
        return INSTANCE;
    }

    public String a(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return AdRequest.a;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
