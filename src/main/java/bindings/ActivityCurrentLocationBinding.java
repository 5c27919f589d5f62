/*
 * Plain holder for the two views of the current-location screen. It inflates and looks up nothing,
 * so the caller supplies both views.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_current_location: the root and the title. */
public final class ActivityCurrentLocationBinding {
    public final ConstraintLayout root;
    public final TextView titleTextView;

    public ActivityCurrentLocationBinding(ConstraintLayout root, TextView titleTextView) {
        this.root = root;
        this.titleTextView = titleTextView;
    }
}
