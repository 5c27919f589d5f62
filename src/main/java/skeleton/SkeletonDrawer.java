/*
 * Lets a host view replace its content with a filled rounded rectangle. The host passes its
 * attribute set to applyAttributes once, then calls drawSkeleton at the start of its own drawing
 * and skips the rest when it returns true. Because showing is a public field, toggling it takes
 * effect only on the next draw.
 */
package skeleton;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

/**
 * Draws a plain rounded placeholder over the whole view while showing is set. The layout sets it
 * with app:showSkeleton and its colour with app:skeletonColor.
 */
public final class SkeletonDrawer {
    public final View view;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean showing;

    public SkeletonDrawer(View view) {
        this.view = view;
        // This light grey is the fallback colour, kept when the layout gives no skeletonColor.
        paint.setColor(0xFFE0E0E0);
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        // defStyleRes is 0, so values come only from attrs, the theme and the defStyleAttr style.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.SkeletonDrawer, defStyleAttr, 0);
        showing = a.getBoolean(R.styleable.SkeletonDrawer_showSkeleton, false);
        paint.setColor(a.getColor(R.styleable.SkeletonDrawer_skeletonColor, paint.getColor()));
        // The TypedArray is recycled once both values are read, as Android requires.
        a.recycle();
    }

    /** Returns true when it drew the placeholder, so the view skips its own drawing. */
    public boolean drawSkeleton(Canvas canvas) {
        if (!showing) {
            return false;
        }
        // The corner radius is a quarter of the height, so a 48 px tall view gets 12 px corners.
        float radius = view.getHeight() / 4f;
        canvas.drawRoundRect(0f, 0f, view.getWidth(), view.getHeight(), radius, radius, paint);
        return true;
    }
}
