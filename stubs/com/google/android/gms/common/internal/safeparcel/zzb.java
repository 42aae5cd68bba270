// Stand-in for Play services' safe-parcel format (not served here): the writer. An object is a header
// (OBJECT_HEADER, then its size) and its fields; a field is its id, its size, then its value.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.List;

public final class zzb {

    static final int OBJECT_HEADER = 0x4F45;

    /** Opens a field or object: writes the id and a size to be filled in, returns where the value starts. */
    private static int open(Parcel parcel, int id) {
        // The id and the size are written as two ints, unlike the SDK's writer, which packs a
        // small size into the header's high 16 bits, so these parcels don't have its layout.
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Opens an object; returns its start for a(parcel, start). */
    public static int a(Parcel parcel) {
        return open(parcel, OBJECT_HEADER);
    }

    /** Closes the field or object opened at start: writes its size. */
    public static void a(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void a(Parcel parcel, int id, int value) {
        int start = open(parcel, id);
        parcel.writeInt(value);
        a(parcel, start);
    }

    public static void a(Parcel parcel, int id, long value) {
        int start = open(parcel, id);
        parcel.writeLong(value);
        a(parcel, start);
    }

    public static void a(Parcel parcel, int id, float value) {
        int start = open(parcel, id);
        parcel.writeFloat(value);
        a(parcel, start);
    }

    /** A null value is written as an empty field when writeNull is set, else left out. */
    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        int start = open(parcel, id);
        if (value != null) {
            parcel.writeString(value);
        }
        a(parcel, start);
    }

    /** A null list is written as an empty field when writeNull is set, else left out. */
    public static void b(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        int start = open(parcel, id);
        if (value != null) {
            parcel.writeStringList(value);
        }
        a(parcel, start);
    }
}
