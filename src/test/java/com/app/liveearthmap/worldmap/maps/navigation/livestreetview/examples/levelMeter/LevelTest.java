/*
 * Robolectric tests for the Level activity and the LevelThread behind its LevelView. Accelerometer
 * readings are sent through the shadow SensorManager, and the thread's position, pitch, roll and
 * balance are then read back. Before each test, the static LevelState.instance is cleared and a
 * test accelerometer is made. Tests that need the sensor register it, while the no-sensor test
 * leaves it out. start() saves a calibration before the later lifecycle steps and gives the view a
 * surface size, which the readings and taps depend on.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.view.LevelView;

import drawing.LevelThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import orientation.LevelPosition;
import orientation.LevelState;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LevelTest {
    private SensorManager sensorManager;
    private Sensor accelerometer;

    @Before
    public void setUp() {
        // Clearing the static instance stops an earlier test's state from being reused.
        LevelState.instance = null;
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensor is only created here. Each test that wants it calls addSensor, so
        // noAccelerometerToasts can run without one.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    }

    /** Starts the screen with a calibration saved for standing upright, and gives it a surface. */
    private Level start() {
        ActivityController<Level> controller = Robolectric.buildActivity(Level.class).create();
        // The calibration is written between create and start, with a synchronous commit, so it is
        // in place when the later lifecycle steps run. The value 2 for TOP is what the balance
        // check subtracts.
        controller.get().getPreferences(Context.MODE_PRIVATE).edit().putFloat("balance.TOP", 2f).commit();
        Level level = controller.start().postCreate(null).resume().visible().get();
        LevelView view = level.getLevelView();
        // The surface is created by hand only when no thread exists yet, so a second thread is
        // never started.
        if (view.thread == null) {
            view.surfaceCreated(view.getHolder());
        }
        // A surface size of 1080×1920 gives the thread its dimensions, which the tap test uses
        // through centerX and centerY.
        view.surfaceChanged(view.getHolder(), 0, 1080, 1920);
        return level;
    }

    private void reading(float x, float y, float z) {
        // Delivers one accelerometer event to every registered listener, synchronously, so the
        // thread's fields can be checked right after.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
    }

    @Test
    public void readingsGiveThePositionAndAnglesTheViewDraws() {
        shadowOf(sensorManager).addSensor(accelerometer);
        LevelThread thread = start().getLevelView().thread;

        // All gravity on z means lying flat: LANDING with zero pitch and roll.
        reading(0f, 0f, 9.81f);
        assertEquals(LevelPosition.LANDING, thread.position);
        assertEquals(0f, thread.pitch, 0.01f);
        assertEquals(0f, thread.roll, 0.01f);

        // Upright and turned 10 degrees: balance 10, less the 2 saved for TOP.
        double a = Math.toRadians(10);
        // Gravity split between x (sin 10°) and y (cos 10°), with none on z, means upright and
        // turned: TOP, with balance 10 − 2 = 8.
        reading((float) (9.81 * Math.sin(a)), (float) (9.81 * Math.cos(a)), 0f);
        assertEquals(LevelPosition.TOP, thread.position);
        assertEquals(8f, thread.balance, 0.01f);

        // Lying with the top raised 20 degrees.
        double b = Math.toRadians(20);
        // Gravity split between y (sin 20°) and z (cos 20°) means lying with the top raised:
        // LANDING with pitch 20.
        reading(0f, (float) (9.81 * Math.sin(b)), (float) (9.81 * Math.cos(b)));
        assertEquals(LevelPosition.LANDING, thread.position);
        assertEquals(20f, thread.pitch, 0.01f);
    }

    @Test
    public void tapTogglesInvertedForViewAndSensor() {
        shadowOf(sensorManager).addSensor(accelerometer);
        Level level = start();
        LevelView view = level.getLevelView();
        LevelThread thread = view.thread;
        long now = SystemClock.uptimeMillis();
        // A touch at the drawn centre turns inversion on for both the thread and the activity's
        // sensor helper.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thread.centerX, thread.centerY, 0));
        assertTrue(thread.inverted);
        assertTrue(level.sensorHelper.inverted);
        reading(0f, (float) (9.81 * Math.sin(Math.toRadians(20))), (float) (9.81 * Math.cos(Math.toRadians(20))));
        // The same 20° reading as in the test above now gives −20, so inversion flips the sign of
        // pitch.
        assertEquals(-20f, thread.pitch, 0.01f);
        // A second tap 10 ms later turns inversion off again.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_DOWN, thread.centerX, thread.centerY, 0));
        assertFalse(level.sensorHelper.inverted);
    }

    @Test
    public void noAccelerometerToasts() {
        // No accelerometer is added, so the screen is expected to show the no_sensors toast and
        // register no listener.
        Robolectric.buildActivity(Level.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_sensors), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void pauseUnregistersTheSensor() {
        shadowOf(sensorManager).addSensor(accelerometer);
        ActivityController<Level> controller = Robolectric.buildActivity(Level.class).setup();
        // The listener registered with the SensorManager is the LevelState instance. After pause
        // it is removed and running is false.
        LevelState state = LevelState.instance;
        assertTrue(shadowOf(sensorManager).hasListener(state));
        assertNull(ShadowToast.getLatestToast());
        controller.pause();
        assertFalse(shadowOf(sensorManager).hasListener(state));
        assertFalse(state.running);
    }
}
