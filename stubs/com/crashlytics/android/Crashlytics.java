// Stand-in for the Crashlytics kit (not served anywhere reachable): started by Fabric, reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
