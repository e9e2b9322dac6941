package net.ralsafen.platlogo.background;

import android.graphics.drawable.Drawable;

/**
 * Interface for what we need to draw the PlatLogo background.
 */

public interface PlatLogoBackground {

    /**
     * Draw an icon on the logo.
     *
     * @param icon icon to draw.
     * @return a drawable
     */
    Drawable getBackground(Drawable icon);
}
