/*
 * Records the latest star rating from a rating bar into a Kotlin IntRef, so any code holding the
 * same reference sees the value.
 */
package app.listeners;

import com.willy.ratingbar.BaseRatingBar;

import kotlin.jvm.internal.Ref;

/**
 * Stores the rating bar's value, rounded to a whole number, in ratingHolder.element. Both modes
 * behave the same.
 */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    /**
     * The holder is passed in, so every object built with the same IntRef reads each update.
     */
    public final Ref.IntRef ratingValue;
    public final int mode;

    public RatingChangeListener(Ref.IntRef ratingValue, int mode) {
        this.mode = mode;
        this.ratingValue = ratingValue;
    }

    @Override
    public final void onRatingChange(BaseRatingBar baseRatingBar, float rating) {
        Ref.IntRef ratingHolder = this.ratingValue;
        switch (this.mode) {
            case 0:
                {
                    // Math.round returns 0 for NaN, which here would look the same as no rating,
                    // so NaN throws instead.
                    if (Float.isNaN(rating)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    // Math.round rounds halves up: for example, 3.5 becomes 4 and 2.5 becomes 3.
                    ratingHolder.element = Math.round(rating);
                    return;
                }
            default:
                {
                    if (Float.isNaN(rating)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    ratingHolder.element = Math.round(rating);
                    return;
                }
        }
    }
}
