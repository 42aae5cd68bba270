// Stand-in for Play services' safe-parcel format (not served here): the reader of what zzb writes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

import java.util.ArrayList;

public final class zza {

    /** A parcel that does not hold what was expected. */
    public static class zza_2 extends RuntimeException {
        public zza_2(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /** Reads a field header. */
    public static int a(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int a(int header) {
        // The header is returned whole, where the SDK's reader keeps only its low 16 bits as the
        // id; the writer here puts a plain id in the header.
        return header;
    }

    /** Reads an object header; returns where the object ends. */
    public static int b(Parcel parcel) {
        int header = a(parcel);
        if (a(header) != zzb.OBJECT_HEADER) {
            throw new zza_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    /** Reads a field's size; true when the field is empty. */
    private static boolean isEmpty(Parcel parcel) {
        return parcel.readInt() == 0;
    }

    /** Skips a field. */
    public static void b(Parcel parcel, int header) {
        int size = parcel.readInt();
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int d(Parcel parcel, int header) {
        // The size is read and dropped without checking that it is 4, where the SDK's reader
        // throws on a wrong size.
        parcel.readInt();
        return parcel.readInt();
    }

    public static long e(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readLong();
    }

    public static float g(Parcel parcel, int header) {
        parcel.readInt();
        return parcel.readFloat();
    }

    public static String j(Parcel parcel, int header) {
        return isEmpty(parcel) ? null : parcel.readString();
    }

    public static ArrayList<String> w(Parcel parcel, int header) {
        return isEmpty(parcel) ? null : parcel.createStringArrayList();
    }
}
