/*
 * Converts WakeLockEvent objects to and from a Parcel as a set of numbered fields. The static
 * writer emits each field under a fixed id between an opening and a closing call that share the
 * value kept in start. a(Parcel) reads the fields back in any order by id before calling the
 * constructor, and createFromParcel and newArray only delegate to the two a overloads. Ids 3, 7
 * and 9 are used by neither side, so the writer and the reader have to change together when a
 * field is added.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;

// Parcelable creator for WakeLockEvent.
public class zzg implements Parcelable.Creator {
    static void a(WakeLockEvent wakeLockEvent, Parcel parcel, int flags) {
        int start = zzb.a(parcel);
        zzb.a(parcel, 1, wakeLockEvent.a);
        zzb.a(parcel, 2, wakeLockEvent.a());
        zzb.a(parcel, 4, wakeLockEvent.c(), false);
        zzb.a(parcel, 5, wakeLockEvent.e());
        zzb.b(parcel, 6, wakeLockEvent.f(), false);
        zzb.a(parcel, 8, wakeLockEvent.h());
        zzb.a(parcel, 10, wakeLockEvent.d(), false);
        zzb.a(parcel, 11, wakeLockEvent.b());
        zzb.a(parcel, 12, wakeLockEvent.g(), false);
        zzb.a(parcel, 13, wakeLockEvent.j(), false);
        zzb.a(parcel, 14, wakeLockEvent.i());
        zzb.a(parcel, 15, wakeLockEvent.k());
        zzb.a(parcel, start);
    }

    public WakeLockEvent a(Parcel parcel) {
        int end = zza.b(parcel);
        // Fields absent from the parcel keep these defaults: 0 for numbers and null for the
        // strings and the list.
        int field1 = 0;
        long field2 = 0;
        int field11 = 0;
        String field4 = null;
        int field5 = 0;
        ArrayList<String> field6 = null;
        String field12 = null;
        long field8 = 0;
        int field14 = 0;
        String field10 = null;
        String field13 = null;
        float field15 = 0.0f;
        // Read each field by its id until the end of the parcelled object; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = zza.a(parcel);
            // Each id maps to a fixed type: 2 and 8 are longs, 15 is a float, 6 is a string list,
            // 4, 10, 12 and 13 are strings, and the rest are ints.
            switch (zza.a(header)) {
                case 1:
                    field1 = zza.d(parcel, header);
                    break;
                case 2:
                    field2 = zza.e(parcel, header);
                    break;
                case 4:
                    field4 = zza.j(parcel, header);
                    break;
                case 5:
                    field5 = zza.d(parcel, header);
                    break;
                case 6:
                    field6 = zza.w(parcel, header);
                    break;
                case 8:
                    field8 = zza.e(parcel, header);
                    break;
                case 10:
                    field10 = zza.j(parcel, header);
                    break;
                case 11:
                    field11 = zza.d(parcel, header);
                    break;
                case 12:
                    field12 = zza.j(parcel, header);
                    break;
                case 13:
                    field13 = zza.j(parcel, header);
                    break;
                case 14:
                    field14 = zza.d(parcel, header);
                    break;
                case 15:
                    field15 = zza.g(parcel, header);
                    break;
                default:
                    zza.b(parcel, header);
                    break;
            }
        }
        // The loop stops once the position reaches end, so any other position means the last field
        // ran past the object's end, and an exception is thrown.
        if (parcel.dataPosition() == end) {
            // Arguments follow the constructor's order, not id order: id 11 goes third, 12 seventh
            // and 14 ninth.
            return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, field14, field10, field13, field15);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    public WakeLockEvent[] a(int size) {
        // Elements start as null, and a negative size throws NegativeArraySizeException.
        return new WakeLockEvent[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }
}
