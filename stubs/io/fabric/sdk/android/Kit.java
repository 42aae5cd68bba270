// Stand-in for the Fabric SDK (not served anywhere reachable): a kit that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
