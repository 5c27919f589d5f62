/*
 * Hides a dismissed view with GONE; owner is stored but not read here.
 */
package common;

import android.view.View;

/**
 * A bar's dismiss listener: owner is the bar; a view swiped away is hidden.
 */
public class DismissListener {
    public final Object owner;

    public DismissListener(Object owner) {
        this.owner = owner;
    }

    public void onDismiss(View view) {
        // GONE, unlike INVISIBLE, also frees the view's space in layout.
        view.setVisibility(View.GONE);
    }
}
