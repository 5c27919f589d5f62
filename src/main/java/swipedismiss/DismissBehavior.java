/*
 * Holds the swipe settings and helpers for a bar's drag handling as public fields that other code
 * reads and writes. Nothing here acts on them.
 */
package swipedismiss;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;

import common.DismissListener;

/**
 * The swipe-to-dismiss behaviour of a bar: Material's SwipeDismissBehavior with the state its drag
 * callback reads (Material keeps that state package-private).
 */
public class DismissBehavior extends SwipeDismissBehavior<View> {
    public int swipeDirection = SWIPE_DIRECTION_ANY;
    public float alphaStartSwipeDistance = 0f;
    public float alphaEndSwipeDistance = 0.5f;
    /**
     * viewDragHelper and dismissListener start null, and SettleRunnable checks both before using
     * them.
     */
    public ViewDragHelper viewDragHelper;
    public DismissListener dismissListener;
    public boolean requestingDisallowInterceptTouchEvent;
}
