package com.dallanor.loading.skeleton.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkeletonButtonViewTest {

    @Test
    public void drawsTheSkeletonUntilItIsTurnedOff() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R.attr.showSkeleton, "true")
                .build();
        SkeletonButtonView button = new SkeletonButtonView(RuntimeEnvironment.getApplication(), attrs);
        button.setText("Install");
        button.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 200, 80);
        Bitmap bitmap = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);

        button.draw(new Canvas(bitmap));
        assertEquals(Integer.toHexString(0xFFE0E0E0), Integer.toHexString(bitmap.getPixel(100, 40)));

        button.getSkeletonDrawer().showing = false;
        button.postSkeletonUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        bitmap.eraseColor(0);
        button.draw(new Canvas(bitmap));
        assertNotEquals(0xFFE0E0E0, bitmap.getPixel(100, 40));
    }
}
