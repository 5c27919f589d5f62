/*
 * Stores the three values passed in; nothing is inflated or looked up here.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the level screen (layout activity_level) that Level keeps: the banner container and
 * the root.
 */
public final class ActivityLevelBinding {
    public final FrameLayout bannerBottom;
    public final int kind;
    public final ConstraintLayout root;

    /**
     * Note the argument order: banner container, then kind, then root.
     */
    public ActivityLevelBinding(FrameLayout bannerBottom, int kind, ConstraintLayout root) {
        this.bannerBottom = bannerBottom;
        this.kind = kind;
        this.root = root;
    }
}
