/*
 * Supplies the network extras the mediation base class asks for by passing the custom-event extras
 * through unchanged, never returning null; the server parameters are ignored.
 */
package unnamed;

import android.os.Bundle;

/**
 * The concrete mediation adapter that the ads SDK loads; its class keys the network extras.
 */
public final class AdMobAdapter extends AdMobMediationAdapter {

    /**
     * The custom-event extras are the network extras; an empty bundle when there are none.
     */
    @Override
    protected Bundle createNetworkExtras(Bundle customEventExtras, Bundle serverParameters) {
        return customEventExtras != null ? customEventExtras : new Bundle();
    }
}
