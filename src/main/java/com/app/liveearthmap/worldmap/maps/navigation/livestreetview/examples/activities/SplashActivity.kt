/*
 * Applies the language saved under "language" in the "setLanguage" preferences (default "en") to
 * the resources, fills the shared companion lists and starts a background loader. It then moves on
 * through openNextScreen, which reads "rewarded_ads" from "PREFERENCE_NAME". When a network is
 * connected, a stale rewarded state is expired first and openNextScreen runs at once. Otherwise it
 * runs after 4000 ms, and onResume also schedules it after 8000 ms. False leads to
 * TranslatorActivity; true leads to PermissionsActivity when neither location permission is
 * granted, otherwise to MainActivity1. checkGpsEnabled and onActivityResult form a loop that
 * reaches openNextScreen once the GPS provider is on.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.listeners.LoadVideoIdsCoroutine
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Splash screen: applies the saved language and opens the next screen.
 * */
class SplashActivity : AppCompatActivity() {
    /**
     * A new handler is created in every onResume and onPause uses it, so this relies on the
     * lifecycle running onResume before onPause.
     */
    lateinit var handler: Handler
    var language: String = ""
    lateinit var sharedPreference: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPreference = getSharedPreferences("setLanguage", MODE_PRIVATE)
        val editors = sharedPreference.edit()
        language = sharedPreference.getString("language", "en").toString()
        Log.e("checkLanguage", "" + language)
        // The locale is applied before setContentView so that the layout inflated next resolves
        // its strings in the saved language.
        val locale = Locale(language)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        setContentView(R.layout.activity_splash)

        // The companion lists are replaced on every onCreate, so lists from an earlier splash are
        // dropped rather than appended to.
        liveCamIds = ArrayList<String>()
        var items_1 = ArrayList<String>()
        liveCamTitles = ArrayList<String>()
        videoIds = ArrayList<String>()
        landmarkNames = ArrayList<String>()

        // Seven entries are added here and seven landmark names below, in the same order.
        videoIds!!.add("RTCm-OriZsM")
        videoIds!!.add("56tlOtVn40c")
        videoIds!!.add("_hbRXmSzK38")
        videoIds!!.add("qk7FDWXHsaI")
        videoIds!!.add("2KhnG0LwXgM")
        videoIds!!.add("_kozIki2yCE")
        videoIds!!.add("o162HmOM5eo")

        landmarkNames!!.add("Chichén Itzá")
        landmarkNames!!.add("Colosseum")
        landmarkNames!!.add("Machu Picchu Peru")
        landmarkNames!!.add("Petra")
        landmarkNames!!.add("Redeemer")
        landmarkNames!!.add("Taj Mahal")
        landmarkNames!!.add("Wall of China")

        // The live-cam catalogue: 75 ids into liveCamIds, then their titles into liveCamTitles.
        CoroutineScope(Dispatchers.IO).launch(block = LoadVideoIdsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

        // activeNetworkInfo is null when there is no active network; the second lookup uses !!
        // only after that null check has passed.
        if (((getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo != null && (getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager).activeNetworkInfo!!.isConnectedOrConnecting
        )
             ) {

            val mContent = findViewById<RelativeLayout>(R.id.main_container)
            val preferences = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
            val editor = preferences.edit()

            val rewardedAds = preferences.getBoolean("rewarded_ads", false)
            val timeNow = System.currentTimeMillis()
            // If "rewarded_time" is missing, it defaults to now, so elapsed is 0 and the rewarded state
            // is kept. Example: 900000 ms = 15 × 60 × 1000.
            val lastShownTime = preferences.getLong("rewarded_time", timeNow)
            // Example: if the rewarded state was stored 20 minutes ago, elapsed is 1200000 ≥
            // 900000 and the flag is cleared, so openNextScreen goes to TranslatorActivity; 10
            // minutes (600000) keeps it.
            val elapsed =
                timeNow - lastShownTime
            // The rewarded state expires after 15 minutes.
            if (elapsed >= 900000 && rewardedAds) { editor.putBoolean("rewarded_ads", false).apply() }

            // The switch to Dispatchers.Main runs openNextScreen on the main thread, and the
            // return skips the 4000 ms offline delay below.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    openNextScreen()
                }
            }
            return
        }

        // Offline path only; the no-argument Handler is bound to the current (main) looper.
        Handler().postDelayed({

            openNextScreen()
        }, 4000)


    }


    /**
     * Chooses the next screen from the "rewarded_ads" flag and the location permissions, then
     * finishes the splash so it leaves the back stack.
     */
    fun openNextScreen() {
        try {
            val preferences = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
            val rewardedAds = preferences.getBoolean("rewarded_ads", false)

            // Not rewarded: the translator screen is told it was opened from the splash through
            // the "flowCheck" extra.
            if (!rewardedAds) {
                                startActivity(Intent(this, TranslatorActivity::class.java).putExtra("flowCheck","splash").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
                                finish()
                            } else {

                // Only when both fine and coarse location are denied; if either is granted, the
                // else branch opens MainActivity1.
                if (ContextCompat.checkSelfPermission(
                        this@SplashActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this@SplashActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    startActivity(
                        Intent(
                            this@SplashActivity,
                            PermissionsActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                    finish()


                } else {
                                    startActivity(
                                        Intent(
                                            this@SplashActivity,
                                            MainActivity1::class.java
                                        )
                                    )
                                    finish()


                }

            }

        } catch (e: RuntimeException) {
            // A RuntimeException thrown while starting an activity is printed and the splash stays
            // open.
            e.printStackTrace()
        }

    }

    /**
     * A function to check GPS provider if is enable or not ,ask user to enable it.
     */
    fun checkGpsEnabled() {
        // Only the GPS provider is checked; a network-only location setting still shows the
        // dialog.
        val manager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = AlertDialog.Builder(this)

            builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
            // Not cancelable, so the dialog closes only through its two buttons.
            builder.setCancelable(false)

            // Request code 102 is matched in onActivityResult, which checks GPS again.
            builder.setPositiveButton("Yes") { _, _ ->
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 102)
            }
            // "No" only closes the dialog; nothing here navigates onward.
            builder.setNegativeButton("No") { dialog, _ ->
                dialog.cancel()
            }
            val alert = builder.create()
            alert.show()
        } else {
            openNextScreen()
        }
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception from the repeated check is swallowed.
        try {
            // Codes 102 and 1023 both repeat the GPS check, but only with RESULT_OK; any other
            // code or result does nothing.
            if (requestCode == 102 && resultCode == RESULT_OK) {
                checkGpsEnabled()
            } else if (requestCode == 1023 && resultCode == RESULT_OK) {
                checkGpsEnabled()
            }
        }catch (e:Exception){



        }
    }


    override fun onPause() {
        super.onPause()
        // This targets only the handler created in onResume; the 4000 ms callback from onCreate
        // was posted on a separate Handler.
        handler.removeMessages(0)
    }

    override fun onResume() {
        super.onResume()
        // Every resume schedules openNextScreen after 8000 ms on the main looper.
        handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ openNextScreen() }, 8000L)

    }

    /**
     * super is not called, so the back button does nothing on the splash.
     */
    override fun onBackPressed() {

    }


    companion object {
        @JvmField
        var videoIds: ArrayList<String>? = null          // Video IDs
        @JvmField
        var landmarkNames: ArrayList<String>? = null    // Landmark names
        @JvmField
        var liveCamTitles: ArrayList<String>? = null
        @JvmField
        var liveCamIds: ArrayList<String>? = null


    }

}
