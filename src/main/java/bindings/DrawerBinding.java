/*
 * Holds the home screen's views for direct field access. The constructor only stores what it is
 * given and looks nothing up.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Binding of activity_main2 (the home screen): the root drawer and the views the home screen uses.
 * The root is held twice, as drawer and as drawerLayout.
 */
public final class DrawerBinding {
    /**
     * The same object as drawerLayout, so opening or closing the drawer through either field acts
     * on one view.
     */
    public final DrawerLayout drawer;
    /**
     * Separate containers for the banners at the bottom and the top of the screen.
     */
    public final FrameLayout bannerBottom;
    public final FrameLayout bannerTop;
    public final TextView titleText;
    public final DrawerLayout drawerLayout;
    public final RelativeLayout menuLayout;
    public final ImageView menuIcon;

    public DrawerBinding(DrawerLayout drawer, FrameLayout bannerBottom, FrameLayout bannerTop, TextView titleText,
            DrawerLayout drawerLayout, RelativeLayout menuLayout, ImageView menuIcon) {
        this.drawer = drawer;
        this.bannerBottom = bannerBottom;
        this.bannerTop = bannerTop;
        this.titleText = titleText;
        this.drawerLayout = drawerLayout;
        this.menuLayout = menuLayout;
        this.menuIcon = menuIcon;
    }
}
