/*
 * A SurfaceView that hosts a LevelThread. The thread is built when the surface is created and
 * resized in surfaceChanged. It is paused while the window lacks focus. When the surface is
 * destroyed, it is paused, its three frames are cleared and it is dropped. A press inside the
 * thread's hit rectangle, mapped for the current orientation, flips the inverted flag on both the
 * thread and Level's sensor helper. Every callback first checks for a null thread, so events
 * before surfaceCreated or after surfaceDestroyed do nothing.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.view;

import orientation.LevelPosition;

import drawing.LevelThread;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.Level;

public final class LevelView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
    public LevelThread thread;

    public LevelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        getHolder().addCallback(this);
        setFocusable(true);
        setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN is the press, so only the press can toggle. Returning true for every event
        // keeps the rest of the gesture coming to this listener.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            LevelThread levelThread = this.thread;
            if (levelThread != null) {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // While the thread is disabled, touches are still consumed but change nothing.
                if (levelThread.enabled) {
                    LevelPosition levelPosition = levelThread.position;
                    Rect hitRect = levelThread.hitRect;
                    // The touch point is mapped into the rotated layout of the current position before hit-testing
                    if (!(((levelPosition == LevelPosition.TOP || levelPosition == LevelPosition.LANDING) && hitRect.contains(x, y)) || ((levelThread.position == LevelPosition.BOTTOM && hitRect.contains(x, levelThread.height - y)) || (levelThread.position == LevelPosition.RIGHT && hitRect.contains(levelThread.centerX - (levelThread.centerY - y), levelThread.centerY - (x - levelThread.centerX))) || (levelThread.position == LevelPosition.LEFT && hitRect.contains(levelThread.centerX - (levelThread.centerY - y), levelThread.height - (levelThread.centerY - (x - levelThread.centerX))))))) {
                        return true;
                    }
                    levelThread.inverted = !levelThread.inverted;
                    Level level = Level.currentInstance;
                    // Level.currentInstance must be set by now, or reading its sensorHelper
                    // throws.
                    level.sensorHelper.inverted = levelThread.inverted;
                }
            }
        }
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        LevelThread levelThread = this.thread;
        if (levelThread != null) {
            levelThread.setPaused(!hasWindowFocus);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        LevelThread levelThread = this.thread;
        if (levelThread != null) {
            levelThread.width = width;
            levelThread.height = height;
            // levelSize is the smaller of the short side minus two paddings and the long side
            // minus room for ticks and borders at both ends. For example, width 1080, height 1920,
            // padding 10, borderWidth 2, spacing 4 and tickLength 20 give min(1060, 1920 - 116) =
            // 1060.
            levelThread.levelSize = Math.min(Math.min(height, width) - (levelThread.padding * 2), Math.max(height, width) - ((levelThread.padding * 3) + ((levelThread.borderWidth * 2) + levelThread.spacing) + levelThread.tickLength) * 2);
            // The layout is rebuilt for the current position so it uses the new size at once.
            levelThread.updateLayout(levelThread.position);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // An existing thread is kept rather than replaced.
        if (this.thread == null) {
            Context context = getContext();
            // The handler is bound to the main looper, so anything the thread posts through it
            // runs on the UI thread.
            this.thread = new LevelThread(surfaceHolder, context, new Handler(Looper.getMainLooper()));
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        LevelThread levelThread = this.thread;
        if (levelThread != null) {
            levelThread.setPaused(true);
            // The frames are cleared while holding the thread's lock, the same object the thread
            // exposes for guarding them.
            synchronized (levelThread.lock) {
                levelThread.frameA = null;
                levelThread.frameB = null;
                levelThread.frameC = null;
            }
            this.thread = null;
        }
        System.gc();
    }
}
