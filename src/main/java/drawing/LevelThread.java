/*
 * Runs as a Runnable on the given Handler. setPaused(false) posts it, and each run draws one
 * frame, then reposts itself until paused. onOrientationChanged and updateLayout write the angles,
 * position and bitmaps under the same lock that run holds while drawing, so a frame never sees a
 * half-built layout. width, height and levelSize must be set before updateLayout, because the
 * layout is built from them.
 */
package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.util.Locale;

import orientation.LevelPosition;

/**
 * Paints the level on LevelView's surface, one frame every 40 ms while not paused: the vial
 * (frameA), the bubble (frameB) placed by the latest angles, and the centre marks (frameC). Lying
 * flat it is a round vial whose bubble follows pitch and roll; standing it is a straight vial whose
 * bubble follows balance. Layout is worked out for TOP and turned for the other positions.
 */
public final class LevelThread implements Runnable {
    /** A tilt of this many degrees puts the bubble at the end of the vial. */
    private static final float MAX_ANGLE = 30f;
    /**
     * Delay between frames, about 25 frames a second.
     */
    private static final long FRAME_MS = 40L;

    public final SurfaceHolder holder;
    public final Handler handler;
    /**
     * Guards angles, position and frame bitmaps between the sensor caller and the drawing run.
     */
    public final Object lock = new Object();
    /**
     * Vial bounds in untransformed surface coordinates, centred on the surface; also where frameA
     * and frameC are drawn.
     */
    public final Rect hitRect = new Rect();
    /**
     * These sizes are converted from dp to pixels once, truncating: at density 2.5, 3 dp of border
     * gives 7 px and 8 dp of spacing gives 20 px.
     */
    public final int padding;
    public final int borderWidth;
    public final int spacing;
    public final int tickLength;
    /**
     * True only while levelSize is positive; draw paints plain black otherwise.
     */
    public boolean enabled;
    public boolean inverted;
    /**
     * Starts at LANDING, the flat case.
     */
    public LevelPosition position = LevelPosition.LANDING;
    public float pitch;
    public float roll;
    public float balance;
    public int width;
    public int height;
    public int centerX;
    public int centerY;
    public int levelSize;
    public Bitmap frameA;
    public Bitmap frameB;
    public Bitmap frameC;
    /**
     * Starts paused, so nothing draws until setPaused(false).
     */
    private boolean paused = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LevelThread(SurfaceHolder holder, Context context, Handler handler) {
        this.holder = holder;
        this.handler = handler;
        float density = context.getResources().getDisplayMetrics().density;
        padding = (int) (10 * density);
        borderWidth = (int) (3 * density);
        spacing = (int) (8 * density);
        tickLength = (int) (12 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
    }

    public void setPaused(boolean paused) {
        // resume is true only on the step from paused to running, the one case that posts a first
        // frame.
        boolean resume = this.paused && !paused;
        this.paused = paused;
        handler.removeCallbacks(this);
        if (resume) {
            handler.post(this);
        }
    }

    /** The latest reading from LevelState; a new position lays the level out again. */
    public void onOrientationChanged(LevelPosition position, float pitch, float roll, float balance) {
        synchronized (lock) {
            this.pitch = pitch;
            this.roll = roll;
            this.balance = balance;
            // A new position rebuilds the bitmaps only once levelSize is known; before that the
            // position is just recorded, and the next updateLayout uses it.
            if (position != this.position && levelSize > 0) {
                updateLayout(position);
            } else {
                this.position = position;
            }
        }
    }

    /** Places the vial for the position within width x height and draws its frames. */
    public void updateLayout(LevelPosition position) {
        synchronized (lock) {
            this.position = position;
            // The centre is recomputed on every call, so width and height must already hold the
            // surface size.
            centerX = width / 2;
            centerY = height / 2;
            // With levelSize 0 or less, no bitmaps are made and draw shows only black.
            enabled = levelSize > 0;
            if (!enabled) {
                return;
            }
            boolean flat = position == LevelPosition.LANDING;
            int half = levelSize / 2;
            // Flat, the vial is a square levelSize across. Standing, its half-height is a tenth of
            // levelSize but at least three spacings: levelSize 600 and spacing 20 give max(60, 60)
            // = 60, a 600 by 120 vial.
            int halfHeight = flat ? half : Math.max(levelSize / 10, spacing * 3);
            hitRect.set(centerX - half, centerY - halfHeight, centerX + half, centerY + halfHeight);
            // The flat bubble is a sixth of levelSize (100 px for 600). A standing bubble fills
            // the vial height less the border and half a spacing on each side: 120 - 2 * (7 + 10)
            // = 86.
            int bubble = flat ? levelSize / 6 : hitRect.height() - 2 * (borderWidth + spacing / 2);
            frameA = Bitmap.createBitmap(hitRect.width(), hitRect.height(), Bitmap.Config.ARGB_8888);
            Canvas vial = new Canvas(frameA);
            // A radius of half the short side makes the flat square a circle and fully rounds the
            // bar's ends.
            float radius = flat ? half : halfHeight;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFB5D334);
            vial.drawRoundRect(0, 0, frameA.getWidth(), frameA.getHeight(), radius, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(Color.DKGRAY);
            // The stroke is inset by half its width, so the whole border stays inside the bitmap.
            vial.drawRoundRect(borderWidth / 2f, borderWidth / 2f, frameA.getWidth() - borderWidth / 2f,
                    frameA.getHeight() - borderWidth / 2f, radius, radius, paint);
            frameB = Bitmap.createBitmap(bubble, bubble, Bitmap.Config.ARGB_8888);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xE6F4FFD0);
            // The bubble bitmap holds one circle that fills it edge to edge.
            new Canvas(frameB).drawCircle(bubble / 2f, bubble / 2f, bubble / 2f, paint);
            frameC = Bitmap.createBitmap(hitRect.width(), hitRect.height(), Bitmap.Config.ARGB_8888);
            Canvas marks = new Canvas(frameC);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            // Marks sit half a spacing outside a centred bubble: 86 / 2 + 10 = 53 px from the
            // centre.
            float mark = bubble / 2f + spacing / 2f;
            if (flat) {
                // Flat: a ring round the centre, where a level bubble rests.
                marks.drawCircle(half, half, mark, paint);
            } else {
                // Standing: four ticks, two on the top edge and two on the bottom, one each side
                // of the centre.
                marks.drawLine(half - mark, 0, half - mark, tickLength, paint);
                marks.drawLine(half + mark, 0, half + mark, tickLength, paint);
                marks.drawLine(half - mark, frameC.getHeight() - tickLength, half - mark, frameC.getHeight(), paint);
                marks.drawLine(half + mark, frameC.getHeight() - tickLength, half + mark, frameC.getHeight(), paint);
            }
        }
    }

    @Override
    public void run() {
        // A run already queued when pausing happens ends here without drawing or reposting.
        if (paused) {
            return;
        }
        // lockCanvas can return null, for example before the surface exists; the frame is skipped
        // but the loop still reposts.
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            // finally returns the canvas even if drawing throws, so the surface is not left
            // locked.
            try {
                synchronized (lock) {
                    draw(canvas);
                }
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
        // Reposting after the draw makes the period FRAME_MS plus drawing time.
        handler.postDelayed(this, FRAME_MS);
    }

    private void draw(Canvas canvas) {
        // Clears the whole surface each frame, so with no layout the view is plain black.
        canvas.drawColor(Color.BLACK);
        if (!enabled || frameA == null || frameB == null || frameC == null) {
            return;
        }
        // save and restore confine the position turns, so the angle text drawn afterwards stays
        // upright.
        canvas.save();
        // The same turns LevelView undoes when it hit-tests a tap.
        if (position == LevelPosition.BOTTOM) {
            // BOTTOM mirrors the layout top to bottom about the centre.
            canvas.scale(1f, -1f, centerX, centerY);
        } else if (position == LevelPosition.RIGHT) {
            // RIGHT turns it a quarter turn clockwise about the centre.
            canvas.rotate(90f, centerX, centerY);
        } else if (position == LevelPosition.LEFT) {
            canvas.rotate(90f, centerX, centerY);
            canvas.scale(1f, -1f, centerX, centerY);
        }
        canvas.drawBitmap(frameA, hitRect.left, hitRect.top, null);
        // How far the bubble centre may move from the middle before touching the vial end: (600 -
        // 100) / 2 = 250 px when flat.
        float travel = (hitRect.width() - frameB.getWidth()) / 2f;
        float dx;
        float dy = 0f;
        String angles;
        if (position == LevelPosition.LANDING) {
            // The bubble rises to the high side: right for positive roll, up for positive pitch.
            dx = travel * roll / MAX_ANGLE;
            // For example, roll 15 and pitch 0 give dx = 250 * 15 / 30 = 125, half way to the rim.
            dy = -travel * pitch / MAX_ANGLE;
            // Clamped on the radius, not per axis, so the bubble stays inside the round vial: roll
            // and pitch both 30 give a length of about 354, scaled back to 250.
            float length = (float) Math.hypot(dx, dy);
            if (length > travel) {
                dx = dx * travel / length;
                dy = dy * travel / length;
            }
            // Locale.US fixes the decimal point whatever the device locale.
            angles = String.format(Locale.US, "%.1f°  %.1f°", pitch, roll);
        } else {
            // Standing, only x moves, clamped to plus or minus travel: a 600-wide vial with an 86
            // px bubble gives travel 257, so balance 45 (385.5) clamps to 257.
            dx = Math.max(-travel, Math.min(travel, travel * balance / MAX_ANGLE));
            angles = String.format(Locale.US, "%.1f°", balance);
        }
        // The bubble is drawn centred on the centre plus its offset, between the vial and the
        // marks, so the marks overlay it.
        canvas.drawBitmap(frameB, centerX + dx - frameB.getWidth() / 2f, centerY + dy - frameB.getHeight() / 2f, null);
        canvas.drawBitmap(frameC, hitRect.left, hitRect.top, null);
        canvas.restore();
        // Drawn after restore in plain screen coordinates, two paddings above the bottom: height
        // 1000 and padding 25 put the baseline at 950.
        canvas.drawText(angles, centerX, height - padding * 2, textPaint);
    }
}
