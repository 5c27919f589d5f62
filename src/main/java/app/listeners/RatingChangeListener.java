package app.listeners;

import P5.a_2;
import P5.b_2;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.MainActivity1;

import g6.n_2;

/**
 * Stores the rating bar's value, rounded to a whole number, in ratingHolder.w. Both modes behave
 * the same.
 */
public final class RatingChangeListener implements a_2 {
    public final n_2 ratingValue;
    public final int mode;

    public RatingChangeListener(n_2 ratingValue, int mode) {
        this.mode = mode;
        this.ratingValue = ratingValue;
    }

    @Override
    public final void a(b_2 baseRatingBar, float rating) {
        n_2 ratingHolder = this.ratingValue;
        switch (this.mode) {
            case 0:
                {
                    boolean staticFlag = MainActivity1.staticFlag;
                    // Math.round returns 0 for NaN, and 0 is read elsewhere as no rating, so NaN
                    // is rejected instead.
                    if (Float.isNaN(rating)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    // Rounds half up, e.g. 3.5 becomes 4 and 3.4 becomes 3.
                    ratingHolder.w = Math.round(rating);
                    return;
                }
            default:
                {
                    boolean staticFlag = MainActivity1.staticFlag;
                    if (Float.isNaN(rating)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    ratingHolder.w = Math.round(rating);
                    return;
                }
        }
    }
}
