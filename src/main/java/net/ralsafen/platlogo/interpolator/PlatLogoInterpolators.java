/*
 * Holds the builder's default animation curve, an ease-out cubic Bezier with control points (0, 0)
 * and (0.5, 1).
 */
package net.ralsafen.platlogo.interpolator;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.PathInterpolator;

/**
 * Interpolators used within the platlogo view.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PlatLogoInterpolators {

    public static final PathInterpolator DEFAULT_INTERPOLATOR = new PathInterpolator(0f, 0f, 0.5f, 1f);
}
