// Stand-in for the Fabric SDK (not served anywhere reachable): keeps the kits it is started with,
// so that each kit's getInstance() finds its started instance. Nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private static Kit[] kits = new Kit[0];

    public static void with(Context context, Kit... startedKits) {
        // Each call replaces the kits, unlike Fabric, where calls after the first keep the first
        // set.
        kits = startedKits.clone();
    }

    /**
     * The started kit of this class, or null when Fabric.with did not start one.
     */
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        for (Kit kit : kits) {
            if (kitClass.isInstance(kit)) {
                return kitClass.cast(kit);
            }
        }
        return null;
    }
}
