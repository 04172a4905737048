// Stand-in for the sticker library's DrawableSticker (not served; the code uses static fields that
// the published one lacks): draws its Drawable through its own matrix, tinted with colorseffects
// when ColorBoolean is set at construction.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class DrawableSticker {
    public static boolean ColorBoolean;
    public static String colorseffects;

    final Matrix matrix = new Matrix();
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable.mutate();
        this.drawable.setBounds(0, 0, getWidth(), getHeight());
        if (ColorBoolean) {
            this.drawable.setColorFilter(Color.parseColor(colorseffects), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public int getWidth() {
        return Math.max(drawable.getIntrinsicWidth(), 1);
    }

    public int getHeight() {
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /** The sticker's rectangle in the view's coordinates. */
    RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }
}
