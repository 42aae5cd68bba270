// Stand-in for Play services' wake-lock statistics event (not served here): the values that zzg
// parcels, by their field ids. zzg is its CREATOR and writes it.
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class WakeLockEvent implements Parcelable {

    public static final Parcelable.Creator<WakeLockEvent> CREATOR = new zzg();

    /** Field 1, the version code. */
    final int a;
    private final long timeMillis;
    private final int eventType;
    private final String wakeLockName;
    private final int wakeLockType;
    private final List<String> callingPackages;
    private final String secondaryWakeLockName;
    private final long elapsedRealtime;
    private final int deviceState;
    private final String eventKey;
    private final String hostPackage;
    private final float beginPowerPercentage;

    /** The arguments are fields 1, 2, 11, 4, 5, 6, 12, 8, 14, 10, 13 and 15. */
    WakeLockEvent(int versionCode, long timeMillis, int eventType, String wakeLockName, int wakeLockType,
                  List<String> callingPackages, String secondaryWakeLockName, long elapsedRealtime,
                  int deviceState, String eventKey, String hostPackage, float beginPowerPercentage) {
        this.a = versionCode;
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.wakeLockName = wakeLockName;
        this.wakeLockType = wakeLockType;
        this.callingPackages = callingPackages;
        this.secondaryWakeLockName = secondaryWakeLockName;
        this.elapsedRealtime = elapsedRealtime;
        this.deviceState = deviceState;
        this.eventKey = eventKey;
        this.hostPackage = hostPackage;
        this.beginPowerPercentage = beginPowerPercentage;
    }

    /** Field 2. */
    public long a() {
        return timeMillis;
    }

    /** Field 11. */
    public int b() {
        return eventType;
    }

    /** Field 4. */
    public String c() {
        return wakeLockName;
    }

    /** Field 10. */
    public String d() {
        return eventKey;
    }

    /** Field 5. */
    public int e() {
        return wakeLockType;
    }

    /** Field 6. */
    public List<String> f() {
        return callingPackages;
    }

    /** Field 12. */
    public String g() {
        return secondaryWakeLockName;
    }

    /** Field 8. */
    public long h() {
        return elapsedRealtime;
    }

    /** Field 14. */
    public int i() {
        return deviceState;
    }

    /** Field 13. */
    public String j() {
        return hostPackage;
    }

    /** Field 15. */
    public float k() {
        return beginPowerPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        zzg.a(this, parcel, flags);
    }
}
