/*
 * Robolectric tests that draw PlatLogoBackground results onto bitmaps and check sampled pixels,
 * plus the draw helper that PlatLogoBuilderTest also uses. Each background gets a green icon so
 * that foreground, background, empty space and icon can all be told apart by colour.
 */
package net.ralsafen.platlogo.background;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {

    /** Draws {@code drawable} on a 100x100 canvas. */
    public static Bitmap draw(Drawable drawable) {
        // A new ARGB_8888 bitmap starts transparent, so pixels the drawable does not touch read as
        // Color.TRANSPARENT.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Bounds must be set before drawing, or the drawable draws into an empty rectangle.
        drawable.setBounds(0, 0, 100, 100);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The background with a green icon that covers only the middle 20x20 pixels. */
    private static Bitmap drawWithIcon(PlatLogoBackground background) {
        // An inset of 40 on each side of 100 leaves green only from 40 to 60 on both axes.
        return draw(background.getBackground(new InsetDrawable(new ColorDrawable(Color.GREEN), 40)));
    }

    @Test
    public void circleIsBgWithUpperLeftHalfFgAndIconOver() {
        Bitmap b = drawWithIcon(new CircleBackground(Color.RED, Color.BLUE));
        // The second argument, blue, fills the upper-left half and the first, red, the
        // lower-right.
        assertEquals(Color.BLUE, b.getPixel(25, 25));
        assertEquals(Color.RED, b.getPixel(75, 75));
        // (2,2) lies about 68 pixels from the centre (50,50), outside the circle of radius 50.
        assertEquals(Color.TRANSPARENT, b.getPixel(2, 2));
        assertEquals(Color.GREEN, b.getPixel(50, 50));
    }

    @Test
    public void squareIsInsetBgWithLeftHalfFgAndIconOver() {
        Bitmap b = drawWithIcon(new SquareBackground(Color.RED, Color.BLUE));
        assertEquals(Color.BLUE, b.getPixel(30, 70));
        assertEquals(Color.RED, b.getPixel(70, 30));
        // The square does not reach (25,25) or (50,20), so those pixels stay transparent.
        assertEquals(Color.TRANSPARENT, b.getPixel(25, 25));
        assertEquals(Color.TRANSPARENT, b.getPixel(50, 20));
        assertEquals(Color.GREEN, b.getPixel(50, 50));
    }
}
