/*
 * Robolectric tests that build a logo with PlatLogoBuilder and check the one view it puts in the
 * returned FrameLayout: its size, gravity, elevation, clicks, drawn background and entry
 * animation. Most tests start from builder(), which sets a red and blue square background, so a
 * pixel check can tell that background from an icon drawn over it. Pixels are read by rendering
 * through BackgroundTest.draw under native graphics mode.
 */
package net.ralsafen.platlogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import net.ralsafen.platlogo.background.BackgroundTest;
import net.ralsafen.platlogo.background.SquareBackground;
import net.ralsafen.platlogo.interpolator.PlatLogoInterpolators;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatLogoBuilderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private PlatLogoBuilder builder() {
        // BackgroundTest shows this background drawing red at (70,30), which drawnAt70x30 and the
        // no-icon case depend on.
        return new PlatLogoBuilder(context).withBackground(new SquareBackground(Color.RED, Color.BLUE));
    }

    private static View logo(FrameLayout layout) {
        // Asserting exactly one child also checks that the builder adds nothing else to the
        // layout.
        assertEquals(1, layout.getChildCount());
        return layout.getChildAt(0);
    }

    /** The pixel in the middle of the background's red right half. */
    private static int drawnAt70x30(FrameLayout layout) {
        // Renders the view's whole background at 100x100, including any layers over the
        // background.
        return BackgroundTest.draw(logo(layout).getBackground()).getPixel(70, 30);
    }

    @Test
    @Config(qualifiers = "w800dp-h900dp-xhdpi")
    public void buildsOneCentredClickableRoundLogo() {
        // The qualifiers give density 2, so the screen is 1600x1800 pixels, the numbers used in
        // the size comment below.
        View im = logo(builder().build());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) im.getLayoutParams();
        // min(min(1600, 1800), 600dp = 1200) - 100dp = 1000
        assertEquals(1000, lp.width);
        assertEquals(1000, lp.height);
        assertEquals(Gravity.CENTER, lp.gravity);
        assertTrue(im.isClickable());
        assertEquals(20f, im.getTranslationZ(), 0f);
        RippleDrawable ripple = (RippleDrawable) im.getBackground();
        // Layer 0 of the ripple holds the logo content, so red here shows the square background
        // sits under the ripple.
        assertEquals(Color.RED, BackgroundTest.draw(ripple.getDrawable(0)).getPixel(70, 30));
    }

    @Test
    public void drawsTheGivenIconOrTheBlankOne() {
        // Cases are a given drawable, a colour resource id, no icon, and an icon with no
        // background set.
        assertEquals(Color.GREEN, drawnAt70x30(builder().withIcon(new ColorDrawable(Color.GREEN)).build()));
        assertEquals(Color.BLACK, drawnAt70x30(builder().withIcon(android.R.color.black).build()));
        // With no icon, (70,30) keeps the background's red.
        assertEquals(Color.RED, drawnAt70x30(builder().build()));
        // Without withBackground, the green icon still covers the sampled pixel.
        assertEquals(Color.GREEN, drawnAt70x30(new PlatLogoBuilder(context).withIcon(new ColorDrawable(Color.GREEN)).build()));
    }

    @Test
    public void tapsReachTheListeners() {
        // An array lets the lambdas set flags that the test reads afterwards.
        boolean[] tapped = new boolean[2];
        View im = logo(builder()
                .withClickListener(v -> tapped[0] = true)
                .withLongClickListener(v -> tapped[1] = true)
                .build());
        // performClick and performLongClick return true only when a listener handled the event.
        assertTrue(im.performClick());
        assertTrue(im.performLongClick());
        assertTrue(tapped[0] && tapped[1]);
    }

    @Test
    public void animatesInFromHalfScaleAndTransparent() {
        LinearInterpolator interpolator = new LinearInterpolator();
        View im = logo(builder().withAnimate(true).withAnimationInterpolator(interpolator)
                .withAnimationDuration(300).withAnimationStartDelay(100).build());
        // Before the main looper runs, the view is at its start values: half scale and fully
        // transparent.
        assertEquals(0.5f, im.getScaleX(), 0f);
        assertEquals(0.5f, im.getScaleY(), 0f);
        assertEquals(0f, im.getAlpha(), 0f);
        ViewPropertyAnimator animator = im.animate();
        assertSame(interpolator, animator.getInterpolator());
        assertEquals(300, animator.getDuration());
        assertEquals(100, animator.getStartDelay());
        // Idling 500 ms covers the 100 ms delay plus the 300 ms duration, 400 ms in all, so the
        // animation has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1f, im.getScaleX(), 0f);
        assertEquals(1f, im.getScaleY(), 0f);
        assertEquals(1f, im.getAlpha(), 0f);

        // Without withAnimate, scale and alpha stay at 1.
        View still = logo(builder().build());
        assertEquals(1f, still.getScaleX(), 0f);
        assertEquals(1f, still.getAlpha(), 0f);
    }

    @Test
    public void animatesWithTheDefaultInterpolatorWhenNoneIsGiven() {
        View im = logo(builder().withAnimate(true).build());
        // assertSame checks that the builder passes the shared default instance, not just an equal
        // interpolator.
        assertSame(PlatLogoInterpolators.DEFAULT_INTERPOLATOR, im.animate().getInterpolator());
    }
}
