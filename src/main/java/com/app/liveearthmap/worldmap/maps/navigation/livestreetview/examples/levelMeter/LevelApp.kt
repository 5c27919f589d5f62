/*
 * An Application that wires up process-wide services. On creation it fills AppSettings,
 * initializes Mobile Ads, creates the WelcomeHelper singleton, registers for activity and process
 * lifecycle callbacks, records a first-launch time, starts a Remote Config fetch and registers a
 * network callback. onActivityStarted keeps currentActivity on the last started activity. The
 * process ON_START event then uses it to show an app open ad through AppOpenAdManager, or to
 * request one when none is ready. The Remote Config result becomes the static remoteDataModel that
 * screens such as Level read.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import appopen.AppOpenAdCallback
import appopen.AppOpenAdManager
import appopen.NetworkStateCallback
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.remote_config.RemoteDataModel
import com.dallanor.data.RemoteModel
import com.google.android.gms.ads.MobileAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import helpers.WelcomeHelper
import java.util.Calendar
import listeners.ShowAdCompleteListener
import settings.AppSettings

class LevelApp : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {




    /**
     * Created in onCreate with application pointing back here, which lets onStart cast it back to
     * LevelApp.
     */
    lateinit var appOpenAdManager: AppOpenAdManager
    private lateinit var preferences:SharedPreferences
    private lateinit var prefEditor:SharedPreferences.Editor
    val logTag = "AppOpenAdManager"
    private var lastAdShownTime: Long = 0
    private lateinit var appName: String

    /**
     * Updated on every activity start; onStart reads it to decide where an app open ad may appear.
     */
    var currentActivity: Activity? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)


    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


    override fun onCreate() {
        super.onCreate()
        appName=resources.getString(R.string.app_name)
        // AppSettings receives the default shared preferences and the resources before any screen
        // runs.
        AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(this)
        AppSettings.resources = resources
        MobileAds.initialize(applicationContext) { }
        // Only one WelcomeHelper is created per process.
        if (WelcomeHelper.instance == null) {
            WelcomeHelper.instance = WelcomeHelper(13)
        }
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // application is set before the manager is stored, because onStart casts it back to
        // LevelApp.
        val manager = AppOpenAdManager()
        manager.application = this
        appOpenAdManager = manager
        preferences=applicationContext.getSharedPreferences("LiveEarthMap",Context.MODE_PRIVATE)
        prefEditor=preferences.edit()





        // first_launch is written only when absent, so it keeps the time in milliseconds of the
        // first run.
        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        val editor: SharedPreferences.Editor = pref.edit()
        if (!pref.contains("first_launch")) {
            val installedTime = Calendar.getInstance()
            editor.putLong("first_launch",installedTime.timeInMillis)
            editor.apply()
        }

        fetchRemoteConfig(this)

        try {
            val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Registration failures are printed rather than thrown so application startup
            // finishes.
            connMgr.registerNetworkCallback(NetworkRequest.Builder().build(), NetworkStateCallback(0, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d(logTag, "Ad onStart")
        // Requires onActivityStarted to have stored an activity beforehand.
        val activity = currentActivity!!
        // When the started activity is LoadingActivity, nothing is shown or loaded.
        if (!currentActivity!!.javaClass.simpleName.equals("LoadingActivity")) {


            Log.d(logTag, "Ad True")
            val manager = appOpenAdManager
            val onShowAdCompleteListener = ShowAdCompleteListener(16)
            val app = manager.application as LevelApp
            // No ad over the ad screen or the splash, nor while one is already showing.
            if (!manager.isShowingAd
                && !app.currentActivity!!.javaClass.simpleName.equals("AdActivity")
                && !app.currentActivity!!.javaClass.simpleName.equals("SplashActivity")
            ) {
                // No ad is ready: one is requested and shown at a later ON_START.
                if (!manager.isAdAvailable()) {
                    Log.d(app.logTag, "The app open ad is not ready yet.")
                    manager.loadAd(activity)
                    return
                }
                val appOpenAd = manager.appOpenAd
                appOpenAd?.setFullScreenContentCallback(
                    AppOpenAdCallback(app, manager, onShowAdCompleteListener, activity)
                )
                // isShowingAd is set before show, so an ON_START during display takes the skip
                // path.
                manager.isShowingAd = true
                appOpenAd?.show(activity)
                return
            }
            // Reached in each of the three skip cases; a load is still requested so an ad can be
            // ready later.
            Log.d(app.logTag, "The app open ad is already showing.")
            manager.loadAd(activity)
        }
    }

    companion object {
        /**
         * Null until the first Remote Config fetch completes; Level reads it with a safe call.
         */
        @JvmField
        var remoteDataModel: RemoteDataModel? = null

        /**
         * Fetches the latest configuration for your app and activates the
         * retrieved configuration immediately.
         */
        fun fetchRemoteConfig(context: LevelApp) {
            // Fetch and activation run asynchronously; the model is rebuilt in the completion
            // listener.
            val remoteConfig = FirebaseRemoteConfig.getInstance()

            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // The interval comes from a string resource; a value that is not numeric makes toLong
            // throw.
            val MINIMUM_FETCH_INTERVAL_IN_SECONDS =
                context.resources.getString(R.string.minimum_fetch_interval_in_seconds).toLong()
            settingsBuilder.setMinimumFetchIntervalInSeconds(MINIMUM_FETCH_INTERVAL_IN_SECONDS)
            remoteConfig.setConfigSettingsAsync(settingsBuilder.build())

            // The listener runs on success and failure alike, so the model is rebuilt from
            // whatever values are active even after a failed fetch.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d(context.logTag, "Remote config activated")
                    }
                    // Each key names a banner placement and its value is that placement's ad unit id;
                    // keys the model lacks are ignored and missing ones keep RemoteModel("").
                    val placements = remoteConfig.all.mapValues { RemoteModel(it.value.asString()) }
                    val gson = Gson()
                    // The map goes through a JSON tree into the model; for example, a key
                    // LevelMeter_Screen_Top with value v becomes
                    // remoteDataModel.LevelMeter_Screen_Top = RemoteModel(v).
                    remoteDataModel = gson.fromJson(gson.toJsonTree(placements), RemoteDataModel::class.java)
                }
        }
    }
}
