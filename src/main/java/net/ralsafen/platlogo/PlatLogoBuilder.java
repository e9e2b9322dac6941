/*
 * Collects settings through chained setters, each storing one field and returning the builder,
 * then build() turns them into a FrameLayout holding one centred, clickable, circular view. The
 * view's background is a white ripple over the chosen background's drawable wrapping the icon, or
 * over the icon alone. With animation enabled, the view starts at half scale and invisible, then
 * grows and fades in using the stored interpolator, duration and delay. Only values set before
 * build() take effect.
 */
package net.ralsafen.platlogo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import net.ralsafen.platlogo.background.PlatLogoBackground;
import net.ralsafen.platlogo.interpolator.PlatLogoInterpolators;

/**
 * Builder class for constructing PlatLogo views.
 */
public class PlatLogoBuilder {

    private Context context;
    private PlatLogoBackground background;
    private Drawable icon;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;

    private boolean animate = false;
    private Interpolator interpolator = PlatLogoInterpolators.DEFAULT_INTERPOLATOR;
    /**
     * Stays 0 unless withAnimationDuration is called, so an enabled animation would then jump
     * straight to its end state.
     */
    private int duration;
    private int delay;

    public PlatLogoBuilder(Context context) {
        this.context = context;
    }

    public PlatLogoBuilder withBackground(PlatLogoBackground background) {
        this.background = background;
        return this;
    }

    public PlatLogoBuilder withIcon(Drawable drawable) {
        this.icon = drawable;
        return this;
    }

    public PlatLogoBuilder withIcon(int resId) {
        // Resolves the drawable immediately with the context's theme rather than at build time.
        icon = context.getResources().getDrawable(resId, context.getTheme());
        return this;
    }

    public PlatLogoBuilder withClickListener(View.OnClickListener ocl) {
        this.onClickListener = ocl;
        return this;
    }

    public PlatLogoBuilder withLongClickListener(View.OnLongClickListener olcl) {
        this.onLongClickListener = olcl;
        return this;
    }

    public PlatLogoBuilder withAnimate(boolean animate) {
        this.animate = animate;
        return this;
    }

    public PlatLogoBuilder withAnimationInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public PlatLogoBuilder withAnimationDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public PlatLogoBuilder withAnimationStartDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public FrameLayout build() {
        FrameLayout pl = new FrameLayout(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float dp = dm.density;
        // The side length is the smaller screen dimension capped at 600 dp, minus 100 dp. For
        // example, 1080x1920 px at density 2.625 gives min(1080, 1575) - 262.5 = 817 px after
        // truncation.
        int size = (int) (Math.min(Math.min(dm.widthPixels, dm.heightPixels), 600 * dp) - 100* dp);

        View im = new View(context);
        im.setTranslationZ(20);
        if (animate) {
            im.setScaleX(0.5f);
            im.setScaleY(0.5f);
            im.setAlpha(0f);
        }
        im.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int offset = (int) (8 * dp);
                outline.setOval(offset, offset, view.getWidth() - offset, view.getHeight() - offset);
            }
        });

        // A missing icon is replaced by a library drawable, so the ripple content is never null.
        if (icon == null) {
            icon = context.getResources().getDrawable(R.drawable.empty);
        }
        RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(Color.WHITE),
                background != null ? background.getBackground(icon) : icon,
                null);
        im.setBackground(ripple);
        // This later call sets the provider in effect, giving an outline oval that fills the
        // view's full bounds and shapes its elevation shadow.
        im.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Made clickable so that presses reach the listeners and trigger the ripple.
        im.setClickable(true);
        im.setOnClickListener(onClickListener);
        im.setOnLongClickListener(onLongClickListener);
        pl.addView(im, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        if (animate) {
            im.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setInterpolator(interpolator)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
        return pl;
    }
}
