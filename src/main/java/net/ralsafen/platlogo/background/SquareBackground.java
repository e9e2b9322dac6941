/*
 * Supplies a drawable that paints a rounded rectangle in the background colour, covers its left
 * half with a foreground-coloured one, and draws the icon over the whole canvas last.
 */
package net.ralsafen.platlogo.background;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

/**
 * Rounded square {@link PlatLogoBackground} background.
 */

public class SquareBackground implements PlatLogoBackground {

    private Paint bgPaint;
    private Paint fgPaint;

    public SquareBackground(int bg, int fg) {
        bgPaint = new Paint();
        bgPaint.setColor(bg);

        fgPaint = new Paint();
        fgPaint.setColor(fg);
    }

    @Override
    public Drawable getBackground(final Drawable icon) {
        return new Drawable() {

            @Override
            public void setAlpha(int alpha) { }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) { }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }

            @Override
            public void draw(Canvas canvas) {
                // Both rectangles are inset 25 px from the edges, except the foreground's right
                // side, which stops at the integer midpoint. A 400 px wide canvas gives 25..375
                // for the background and 25..200 for the foreground.
                RectF bgrect = new RectF(25, 25, canvas.getWidth() - 25, canvas.getHeight() - 25);
                RectF fgrect = new RectF(25, 25, canvas.getWidth() / 2, canvas.getHeight() - 25);

                // Corner radius is 5 px, and the drawing order leaves the icon on top.
                canvas.drawRoundRect(bgrect, 5, 5, bgPaint);
                canvas.drawRoundRect(fgrect, 5, 5, fgPaint);
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
            }
        };
    }
}
