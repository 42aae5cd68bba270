/*
 * Draws a bitmap decoded from a resource, tinted by a LightingColorFilter that multiplies each
 * channel by the tint color, with the tint's alpha used as the paint alpha. The filter is built
 * lazily on first draw and cached on the paint. setTint clears it so the next draw rebuilds it,
 * and any filter already on the paint is kept instead.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

public final class TintedBitmapDrawable extends BitmapDrawable {

    private int tintColor;
    private int tintAlpha;

    public TintedBitmapDrawable(Resources res, int resId, int tintColor) {
        super(res, BitmapFactory.decodeResource(res, resId));
        this.tintColor = tintColor;
        tintAlpha = Color.alpha(tintColor);
    }

    @Override
    public void setTint(int tintColor) {
        this.tintColor = tintColor;
        tintAlpha = Color.alpha(tintColor);
        // Drops the filter of the old tint, so the next draw builds one from the new tint.
        getPaint().setColorFilter(null);
    }

    @Override
    public void draw(Canvas canvas) {
        final Paint paint = getPaint();
        if (paint.getColorFilter() == null) {
            // Example: tint 0x80FF0000 keeps red, zeroes green and blue, and draws at alpha 128.
            paint.setColorFilter(new LightingColorFilter(tintColor, 0));
            paint.setAlpha(tintAlpha);
        }
        super.draw(canvas);
    }
}
