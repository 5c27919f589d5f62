/*
 * Shows a bubble level. onCreate checks each required child view, builds the binding, starts a
 * banner ad and records the screen width and this instance in the companion. onResume takes the
 * process-wide LevelState, probes once for an accelerometer and reloads per-position calibration
 * from this activity's preferences. It then registers LevelState as the sensor listener and
 * attaches this screen to it when registration succeeds. onPause undoes the registration, and
 * onDestroy clears currentInstance only if it still points to this activity.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter

import ads.BannerAdLoader
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.view.LevelView
import com.google.android.material.card.MaterialCardView
import databinding.ActivityLevelBinding
import java.util.Arrays
import orientation.LevelPosition
import orientation.LevelState

class Level : AppCompatActivity() {

    lateinit var binding: ActivityLevelBinding
    /**
     * The same object as LevelState.instance, assigned in onResume; onPause dereferences it with
     * !!, relying on onResume having run first.
     */
    @JvmField
    var sensorHelper: LevelState? = null
    /**
     * Assigned at the end of onCreate from the leveview view.
     */
    var levelView: LevelView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent so the root can be checked and passed to setContentView itself.
        val view = layoutInflater.inflate(R.layout.activity_level, null, false)
        // Each required child view is looked up in turn; the first missing one is reported.
        var id = R.id.banner_bottom
        // id always holds the view being checked, so the exception at the end names the one that
        // was missing.
        val bannerBottom: FrameLayout? = view.findViewById(id)
        if (bannerBottom != null) {
            id = R.id.back_button
            if (view.findViewById<ImageView>(id) != null) {
                id = R.id.banner_bottom_card
                if (view.findViewById<MaterialCardView>(id) != null) {
                    id = R.id.leveview
                    if (view.findViewById<LevelView>(id) != null) {
                        val root = view as ConstraintLayout
                        id = R.id.toolbar_title
                        if (view.findViewById<TextView>(id) != null) {
                            id = R.id.toolbar
                            if (view.findViewById<LinearLayout>(id) != null) {
                                // Reached only after every lookup above returned a view.
                                binding = ActivityLevelBinding(bannerBottom, 6, root)
                                setContentView(root)
                                // Banner setup errors are swallowed so the level still opens
                                // without an ad.
                                try {
                                    val adLoader = BannerAdLoader(this, binding.bannerBottom)
                                    val backgroundColor = getColor(R.color.white)
                                    val shimmerColor = getColor(R.color.white)
                                    adLoader.backgroundColor = backgroundColor
                                    adLoader.shimmerColor = shimmerColor
                                    // The safe call passes null while the Remote Config model has
                                    // not been built yet.
                                    adLoader.loadBanner(LevelApp.remoteDataModel?.LevelMeter_Screen_Top)
                                } catch (e: Exception) {
                                }
                                // Closes the screen through AppCompatActivity's own back handling.
                                findViewById<ImageView>(R.id.back_button)!!.setOnClickListener {
                                    super.onBackPressed()
                                }

                                // Width in pixels of the default display, kept in the companion so
                                // other classes can read it.
                                val displayMetrics = DisplayMetrics()
                                windowManager.defaultDisplay.getMetrics(displayMetrics)
                                screenWidth = displayMetrics.widthPixels

                                Log.e("naeem", "" + screenWidth)
                                // The screen stays on while this window is shown.
                                this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                                // onResume reads this for getSystemService and the calibration
                                // preferences.
                                currentInstance = this

                                levelView = findViewById(R.id.leveview)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Example: if only toolbar is absent, id is R.id.toolbar and the message carries its
        // resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    /**
     * Stops delivery only when LevelState is running, so a second pause does nothing.
     */
    public override fun onPause() {
        super.onPause()

        // Stop SensorHelper if it's running.
        if (sensorHelper!!.running) {
            // running is cleared before unregistering so the flag is already off if unregistration
            // throws.
            sensorHelper!!.running = false
            // The shared LevelState lets go of this screen; onResume attaches it again.
            sensorHelper!!.listener = null
            try {
                // Unregistration errors are ignored; the state is already marked stopped.
                sensorHelper!!.sensorManager?.unregisterListener(sensorHelper)
            } catch (e: Exception) {
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        Log.d("Level", "Level resumed")

        // Created lazily once, so the same LevelState outlives recreated Level activities.
        if (LevelState.instance == null) {
            LevelState.instance = LevelState()
        }
        val tempSensorHelper = LevelState.instance
        sensorHelper = tempSensorHelper


        // supported stays null until probed, so the sensor probe runs at most once per LevelState.
        var supported = tempSensorHelper!!.supported
        // The probe needs currentInstance, which onCreate sets.
        if (supported == null && currentInstance != null) {
            tempSensorHelper.sensorManager =
                currentInstance!!.getSystemService(SENSOR_SERVICE) as SensorManager?
            var allPresent = true
            // allPresent ends true only if each listed type has at least one sensor; a device with
            // no accelerometer gets false and sees the no_sensors toast on this and every later
            // resume.
            for (type in listOf(Sensor.TYPE_ACCELEROMETER)) {
                val sensors = tempSensorHelper.sensorManager!!.getSensorList(type)!!
                allPresent = sensors.isNotEmpty() && allPresent
            }
            tempSensorHelper.supported = allPresent
            supported = allPresent
        }

        if (supported!!) {
            val helper = sensorHelper!!
            val level = currentInstance!!
            // The arrays are zeroed and then filled, so any position with no saved value reads
            // 0.0f.
            val pitch = helper.calibratedPitch
            Arrays.fill(pitch, 0.0f)
            val roll = helper.calibratedRoll
            Arrays.fill(roll, 0.0f)
            val balance = helper.calibratedBalance
            Arrays.fill(balance, 0.0f)
            // Load the saved calibration for every position.
            val preferences = level.getPreferences(MODE_PRIVATE)
            // Values are stored per position under "pitch.", "roll." and "balance." plus the
            // position's string form and indexed by ordinal, so each array needs a slot for every
            // LevelPosition.
            for (position in LevelPosition.entries) {
                pitch[position.ordinal] = preferences.getFloat("pitch.$position", 0.0f)
                roll[position.ordinal] = preferences.getFloat("roll.$position", 0.0f)
                balance[position.ordinal] = preferences.getFloat("balance.$position", 0.0f)
            }
            helper.sensorManager = level.getSystemService(SENSOR_SERVICE) as SensorManager
            // running starts true and is ANDed with each registerListener result; a failed
            // registration leaves it false.
            helper.running = true
            for (type in listOf(Sensor.TYPE_ACCELEROMETER)) {
                val sensors = helper.sensorManager!!.getSensorList(type)!!
                if (sensors.isNotEmpty()) {
                    helper.sensor = sensors[0]
                    helper.running = helper.sensorManager!!.registerListener(
                        helper,
                        helper.sensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    ) && helper.running
                }
            }
            // The screen is attached as LevelState's listener only when it is running.
            if (helper.running) {
                helper.listener = this
            }
        } else {
            // Shown when the probe found no accelerometer.
            Toast.makeText(this, this.resources.getText(R.string.no_sensors), Toast.LENGTH_LONG)
                .show()
        }
    }


    public override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer Level, created before this one is destroyed, from being
        // cleared.
        if (currentInstance === this) {
            currentInstance = null
        }
    }

    companion object {
        /**
         * Holds screen width
         */
        var screenWidth: Int = 0

        /**
         * Holds the current activity instance, cleared when it is destroyed
         */
        @JvmField
        var currentInstance: Level? = null
    }
}
