/*
 * Draws a button as a skeleton placeholder through a SkeletonDrawer. The constructor wraps the
 * context in the SkeletonButton style and lets the drawer read the XML attributes. onDraw asks the
 * drawer first and uses normal button drawing only when the drawer returns false.
 * postSkeletonUpdate queues an update task on the view's message queue, and detaching from the
 * window posts one too.
 */
package com.dallanor.loading.skeleton.view;

import tasks.DelayedRunnable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

import kotlin.jvm.internal.Intrinsics;

import skeleton.SkeletonView;
import skeleton.SkeletonDrawer;

public final class SkeletonButtonView extends AppCompatButton implements SkeletonView {
    public final SkeletonDrawer skeletonDrawer;

    public SkeletonButtonView(Context context, AttributeSet attrs) {
        super(new ContextThemeWrapper(context, R.style.SkeletonButton), attrs, 0);
        SkeletonDrawer drawer = new SkeletonDrawer(this);
        drawer.applyAttributes(attrs, 0);
        this.skeletonDrawer = drawer;
    }

    @Override // skeleton.SkeletonView
    public final void postSkeletonUpdate() {
        post(new DelayedRunnable(19, this));
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        postSkeletonUpdate();
        super.onDetachedFromWindow();
    }

    @Override // android.widget.TextView, android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // A true result means the skeleton was drawn, so the button's own text drawing is skipped.
        if (this.skeletonDrawer.drawSkeleton(canvas)) {
            return;
        }
        super.onDraw(canvas);
    }

    @Override // skeleton.SkeletonView
    public SkeletonDrawer getSkeletonDrawer() {
        return this.skeletonDrawer;
    }
}
