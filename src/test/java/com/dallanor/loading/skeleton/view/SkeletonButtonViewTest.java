/*
 * Checks under Robolectric that a SkeletonButtonView created with showSkeleton set to true draws
 * one skeleton shape, and draws none once its drawer's showing flag is cleared and the queued
 * update has run. A recording canvas takes the place of the screen and counts only round
 * rectangles painted in the skeleton colour. The same canvas is drawn on twice, so its count
 * builds up across both draws.
 */
package com.dallanor.loading.skeleton.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkeletonButtonViewTest {

    /** Counts the placeholder shapes drawn in the skeleton's colour. */
    static final class RecordingCanvas extends Canvas {
        int skeletons;

        @Override
        public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
            // The colour must match exactly, alpha included, so round rectangles in any other
            // colour are not counted.
            if (paint.getColor() == 0xFFE0E0E0) skeletons++;
        }
    }

    @Test
    public void drawsTheSkeletonUntilItIsTurnedOff() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R.attr.showSkeleton, "true")
                .build();
        SkeletonButtonView button = new SkeletonButtonView(RuntimeEnvironment.getApplication(), attrs);
        button.setText("Install");
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 80);
        RecordingCanvas canvas = new RecordingCanvas();

        button.draw(canvas);
        assertEquals(1, canvas.skeletons);

        button.getSkeletonDrawer().showing = false;
        button.postSkeletonUpdate();
        // Runs whatever postSkeletonUpdate queued on the main looper, so the second draw sees the
        // cleared flag.
        shadowOf(Looper.getMainLooper()).idle();
        button.draw(canvas);
        // The count is still 1 because it carries over from the first draw, so the second draw
        // added no skeleton.
        assertEquals(1, canvas.skeletons);
    }
}
