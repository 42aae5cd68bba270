/*
 * Stores the application context in a static field at process start and initializes Fabric with
 * Crashlytics and Answers for crash and event reporting.
 */
package com.bravaren.supertagspro;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;

public class Application extends android.app.Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        Fabric.with(this, new Crashlytics(), new Answers());
    }
}
