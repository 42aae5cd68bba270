/*
 * Plays a brief sideways shake on a view.
 */
package unnamed;

import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {

    /**
     * Shakes the view sideways a few times in half a second.
     */
    public static void animateShake(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 20, 0, 0);
        shake.setDuration(500);
        // Four sine cycles over 500 ms swing the view between -20 and +20 pixels, ending back at
        // rest.
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }
}
