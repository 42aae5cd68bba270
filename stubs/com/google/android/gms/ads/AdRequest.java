// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here; there is no ad network):
// a request keeps what its builder was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzk;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AdRequest {

    /** The test-device id of an emulator. */
    public static final String a = "EMULATOR";
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Date birthday;
    private final int gender;
    private final Set<String> keywords;
    private final Location location;
    private final Set<String> testDevices;
    private final Boolean childDirected;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        birthday = builder.birthday;
        gender = builder.gender;
        keywords = builder.keywords;
        location = builder.location;
        testDevices = builder.testDevices;
        childDirected = builder.childDirected;
        networkExtras = builder.networkExtras;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isTestDevice(Context context) {
        return testDevices.contains(zzk.a().a(context));
    }

    /** Null when the child-directed treatment was not set. */
    public Boolean isChildDirected() {
        return childDirected;
    }

    public Bundle getNetworkExtras(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static final class Builder {
        private Date birthday;
        private int gender;
        private final Set<String> keywords = new LinkedHashSet<>();
        private Location location;
        private final Set<String> testDevices = new LinkedHashSet<>();
        private Boolean childDirected;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder a(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder a(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder a(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder a(Location location) {
            this.location = location;
            return this;
        }

        public Builder b(String testDevice) {
            testDevices.add(testDevice);
            return this;
        }

        public Builder a(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public Builder a(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest a() {
            return new AdRequest(this);
        }
    }
}
