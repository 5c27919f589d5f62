// Stand-in for the willy rating bar (com.willy.ratingbar 1.x, JitPack, not served): a small working
// replacement on android.widget.RatingBar; in layouts it takes RatingBar's attributes (android:numStars,
// android:stepSize, android:rating).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * This extends RatingBar, unlike the library's BaseRatingBar, which is a LinearLayout of star
 * views.
 */
public class BaseRatingBar extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    public BaseRatingBar(Context context) {
        super(context);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The listener hears every change of the rating. */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        setOnRatingBarChangeListener(listener == null ? null
                : (ratingBar, rating, fromUser) -> listener.onRatingChange(this, rating));
    }
}
