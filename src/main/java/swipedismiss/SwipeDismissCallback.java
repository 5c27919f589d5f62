package swipedismiss;

import android.view.View;
import android.view.ViewParent;

import androidx.customview.widget.ViewDragHelper;

import bars.SwipeableBar;

import common.DismissListener;

import timeouts.BarTimeoutManager;

/**
 * Drag callback for SwipeDismissBehavior. startX, taken when a drag starts, is the origin for
 * clamping, fading and the settle target.
 */
public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    public final DismissBehavior behavior;
    public int capturedPointerId = -1;
    public int startX;

    public SwipeDismissCallback(DismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // Only one pointer drives a drag. Another pointer cannot take the view until release
        // resets capturedPointerId to -1. The behavior's canSwipeDismissView check must also pass.
        int capturedId = this.capturedPointerId;
        return (capturedId == -1 || capturedId == pointerId) && this.behavior.canSwipeDismissView(child);
    }

    // Clamps the horizontal position to the range allowed by the swipe direction.
    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        // Layout direction 1 is right-to-left. It mirrors which side the one-sided ranges open
        // towards.
        boolean isRtl = child.getLayoutDirection() == 1;
        DismissBehavior swipeDismissBehavior = this.behavior;
        int swipeDirection = swipeDismissBehavior.swipeDirection;
        int min;
        int max;
        if (swipeDirection != 0) {
            if (swipeDirection != 1) {
                min = this.startX - child.getWidth();
                max = this.startX + child.getWidth();
                // Any swipeDirection other than 0 or 1 allows one width either way. For example, with
                // startX 0 and width 300, left stays within -300..300.
                return Math.min(Math.max(min, left), max);
            } else if(isRtl){
                min = this.startX;
                max = this.startX + child.getWidth();
            } else {
                min = this.startX -child.getWidth();
                max = this.startX;
            }
            return Math.min(Math.max(min, left), max);
        } else if (isRtl) {
            min = this.startX - child.getWidth();
            max = this.startX;
        } else {
            min = this.startX;
            max = this.startX + child.getWidth();
        }
        // With swipeDirection 0 in left-to-right, the range is startX..startX+width. For example, with
        // startX 0 and width 300, left -50 becomes 0 and 400 becomes 300.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Vertical position stays at the current top, so only horizontal drags move the view.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View child, int activePointerId) {
        this.capturedPointerId = activePointerId;
        // startX is read before anything moves, so it marks the resting position for this drag.
        this.startX = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent != null) {
            // requestingDisallowInterceptTouchEvent is true only while the parent is told not to intercept, and false again
            // afterwards.
            this.behavior.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            this.behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        DismissListener listener = this.behavior.dismissListener;
        if (listener != null) {
            // The cast requires the dismiss listener to be owned by a SwipeableBar.
            SwipeableBar bar = (SwipeableBar) listener.owner;
            if (state == 0) {
                // The bar's timeout is paused for states 1 and 2 and resumed only at state 0. A
                // bar cannot time out mid-drag.
                BarTimeoutManager.getInstance().resumeTimeout(bar.timeoutCallback);
            } else if (state == 1 || state == 2) {
                BarTimeoutManager.getInstance().pauseTimeout(bar.timeoutCallback);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        float childWidth = child.getWidth();
        DismissBehavior swipeDismissBehavior = this.behavior;
        // Offsets up to the alphaStartSwipeDistance fraction of the width keep full alpha, and from the alphaEndSwipeDistance fraction on
        // the view is invisible. For example, with width 400, start 0.1 and end 0.6, the limits are 40
        // and 240, and an offset of 140 gives alpha 0.5.
        float fadeStartDistance = childWidth * swipeDismissBehavior.alphaStartSwipeDistance;
        float fadeEndDistance = child.getWidth() * swipeDismissBehavior.alphaEndSwipeDistance;
        float offset = Math.abs(left - this.startX);
        if (offset <= fadeStartDistance) {
            child.setAlpha(1.0f);
        } else if (offset >= fadeEndDistance) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((offset - fadeStartDistance) / (fadeEndDistance - fadeStartDistance))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xVel, float yVel) {
        int settleLeft;
        boolean dismiss;
        this.capturedPointerId = -1;
        int childWidth = child.getWidth();
        boolean shouldDismiss = false;
        DismissBehavior swipeDismissBehavior = this.behavior;
        // Any nonzero velocity decides by direction alone, however short the drag. A swipeDirection
        // outside 0 to 2 never dismisses on a fling.
        if (xVel != 0.0f) {
            boolean isRtl = child.getLayoutDirection()
                    == 1;
            int swipeDirection = swipeDismissBehavior.swipeDirection;
            if (swipeDirection == 2) {
                shouldDismiss = true;
            } else if (swipeDirection == 0) {
                shouldDismiss = isRtl ? xVel < 0.0f : xVel > 0.0f;
            } else if (swipeDirection == 1) {
                shouldDismiss = isRtl ? xVel > 0.0f : xVel < 0.0f;
            }
        } else {
            int distToDismiss = child.getLeft() - this.startX;
            float width = child.getWidth();
            // With no velocity, the view must have moved at least half its width, rounded. For
            // example, width 301 needs 151 pixels.
            if (Math.abs(distToDismiss) >= Math.round(width * 0.5f)) {
                shouldDismiss = true;
            }
        }
        if (shouldDismiss) {
            dismiss = true;
            // Settle off-screen on the side the view was flung or dragged towards.
            if (xVel < 0.0f || child.getLeft() < this.startX) {
                settleLeft = this.startX - childWidth;
            } else {
                settleLeft = this.startX + childWidth;
            }
        } else {
            // Not dismissing settles the view back at startX.
            settleLeft = this.startX;
            dismiss = false;
        }
        if (swipeDismissBehavior.viewDragHelper.settleCapturedViewAt(settleLeft, child.getTop())) {
            child.postOnAnimation(new SettleRunnable(swipeDismissBehavior, child, dismiss));
        } else if (dismiss) {
            DismissListener listener = swipeDismissBehavior.dismissListener;
            if (listener != null) {
                listener.onDismiss(child);
            }
        }
    }
}
