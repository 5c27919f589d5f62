/*
 * Holds three views of the welcome screen as handed in; it performs no lookups, so nulls pass
 * straight through.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the welcome screen (layout activity_welcome) that WelcomeActivity keeps.
 */
public final class ActivityWelcomeBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout container;
    public final Button button;

    public ActivityWelcomeBinding(ConstraintLayout rootLayout, FrameLayout container, Button button) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.button = button;
    }
}
