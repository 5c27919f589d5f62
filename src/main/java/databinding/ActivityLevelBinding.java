package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the level screen (layout activity_level) that Level keeps: the banner container and
 * the root.
 */
public final class ActivityLevelBinding {
    public final FrameLayout main;
    public final int kind;
    public final ConstraintLayout root;

    public ActivityLevelBinding(FrameLayout main, int kind, ConstraintLayout root) {
        this.main = main;
        this.kind = kind;
        this.root = root;
    }
}
