/*
 * Supplies a drawable that paints a filled circle in the background colour, then a half-disc in
 * the foreground colour, and last the given icon stretched over the whole canvas.
 */
package net.ralsafen.platlogo.background;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

/**
 * Circle {@link PlatLogoBackground} background.
 */

public class CircleBackground implements PlatLogoBackground {

    private Paint bgPaint;
    private Paint fgPaint;

    public CircleBackground(int bg, int fg) {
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
                // Both the radius and the centre come only from the canvas width, so a non-square
                // canvas gets a circle sized by its width.
                float r = canvas.getWidth() / 2f;
                canvas.drawCircle(r, r, r, bgPaint);
                // Sweeping 180 degrees clockwise from 135 with useCenter false fills the
                // upper-left half-disc, split along the diagonal through the centre.
                canvas.drawArc(0, 0, 2 * r, 2 * r, 135, 180, false, fgPaint);
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
            }
        };
    }
}
