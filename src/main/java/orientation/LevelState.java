/*
 * Turns each accelerometer reading into a position and three angles for the level display.
 * onSensorChanged reads the gravity vector and picks a LevelPosition from its direction. It then
 * subtracts the calibration stored at that position's ordinal and, if inverted is set, negates the
 * angles. Finally it hands the result to the drawing thread of the current listener's LevelView.
 * The sensor fields, the listener and the shared instance are all assigned from outside, and
 * readings are dropped while no view thread is present.
 */
package orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.Level;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.view.LevelView;

/**
 * The level's accelerometer listener, shared by every Level screen. From each reading it works out
 * how the device is held and its pitch, roll and balance in degrees, less the calibration saved
 * for that position, and hands them to the screen's LevelView painter.
 */
public final class LevelState implements SensorEventListener {
    public static LevelState instance;

    public Boolean supported;
    public SensorManager sensorManager;
    public Sensor sensor;
    public boolean running;
    public Level listener;
    /** Set from the view: readings are then shown mirrored. */
    public boolean inverted;
    /**
     * There is one slot per LevelPosition, indexed by ordinal. All slots start at zero, so an
     * uncalibrated position shows the raw angles.
     */
    public final float[] calibratedPitch = new float[LevelPosition.values().length];
    public final float[] calibratedRoll = new float[LevelPosition.values().length];
    public final float[] calibratedBalance = new float[LevelPosition.values().length];

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double g = Math.sqrt(x * x + y * y + z * z);
        // A zero vector has no direction, so the reading is skipped before any division by g.
        if (g == 0) {
            return;
        }
        // Pitch turns about the device's width, roll about its length; both are 0 when flat.
        float pitch = (float) Math.toDegrees(Math.atan2(y, z));
        // For example, lying flat with z = 9.8 and x = y = 0 gives pitch = roll = 0. Tipping until
        // y = z gives a pitch of 45.
        float roll = (float) Math.toDegrees(Math.atan2(x, z));
        LevelPosition position;
        float balance;
        // Within 45 degrees of flat the device counts as lying; otherwise the edge nearest the
        // ground says how it stands, and balance is its tilt off that edge.
        if (Math.abs(z) / g > Math.cos(Math.PI / 4)) {
            position = LevelPosition.LANDING;
            balance = 0f;
        } else if (Math.abs(y) >= Math.abs(x)) {
            position = y > 0 ? LevelPosition.TOP : LevelPosition.BOTTOM;
            // For example, y = 9.8 and x = 0.98 give atan2(0.98, 9.8) ≈ 5.7 degrees. For BOTTOM
            // both arguments are negated so the angle stays near 0 rather than near ±180.
            balance = (float) Math.toDegrees(y > 0 ? Math.atan2(x, y) : Math.atan2(-x, -y));
        } else {
            position = x > 0 ? LevelPosition.LEFT : LevelPosition.RIGHT;
            // The same approach with x and y swapped keeps balance near 0 when the device rests on
            // either side edge.
            balance = (float) Math.toDegrees(x > 0 ? Math.atan2(-y, x) : Math.atan2(y, -x));
        }
        int i = position.ordinal();
        pitch -= calibratedPitch[i];
        roll -= calibratedRoll[i];
        balance -= calibratedBalance[i];
        // Inversion comes after calibration, so the stored offsets always stay in the uninverted
        // frame.
        if (inverted) {
            pitch = -pitch;
            roll = -roll;
            balance = -balance;
        }
        // listener is copied into a local, so the null check and the call below use the same
        // object.
        Level level = listener;
        LevelView view = level == null ? null : level.getLevelView();
        // With no view or no drawing thread, the reading is discarded, not queued.
        if (view != null && view.thread != null) {
            view.thread.onOrientationChanged(position, pitch, roll, balance);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
