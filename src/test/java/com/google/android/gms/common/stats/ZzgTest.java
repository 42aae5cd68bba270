/*
 * Checks WakeLockEvent's parcel round trip. One test writes an event and expects each getter to
 * return its value. The other builds a parcel by hand with zzb calls and expects reading it to
 * fail with zza.zza_2 and an overread message.
 */
package com.google.android.gms.common.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ZzgTest {

    @Test
    public void wakeLockEventComesBackFieldForField() {
        // Every value is distinct, so a getter that reads the wrong field fails. Argument order
        // differs from getter order: "ten", the tenth argument, comes back from d(), and 11, the
        // third, from b().
        WakeLockEvent event = new WakeLockEvent(1, 2L, 11, "four", 5, Arrays.asList("six", "6"), "twelve",
                8L, 14, "ten", null, 15.5f);
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, and createFromParcel reads from the current
        // position. Without rewinding, it would start past the data.
        parcel.setDataPosition(0);
        WakeLockEvent read = WakeLockEvent.CREATOR.createFromParcel(parcel);

        assertEquals(1, read.a);
        assertEquals(2L, read.a());
        assertEquals(11, read.b());
        assertEquals("four", read.c());
        assertEquals("ten", read.d());
        assertEquals(5, read.e());
        assertEquals(Arrays.asList("six", "6"), read.f());
        assertEquals("twelve", read.g());
        assertEquals(8L, read.h());
        assertEquals(14, read.i());
        assertEquals(null, read.j());
        assertEquals(15.5f, read.k(), 0f);
    }

    @Test
    public void readingPastTheObjectsEndIsAnError() {
        Parcel parcel = Parcel.obtain();
        int start = zzb.a(parcel);
        int field = parcel.dataPosition();
        zzb.a(parcel, 1, 7);
        parcel.setDataPosition(field + 4);
        zzb.a(parcel, start);
        parcel.setDataPosition(0);
        try {
            WakeLockEvent.CREATOR.createFromParcel(parcel);
            fail();
        } catch (zza.zza_2 e) {
            assertTrue(e.getMessage().startsWith("Overread allowed size end="));
        }
    }
}
