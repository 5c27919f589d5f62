package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities

import B0.DelayedRunnable
import B5.ActivityResultHandler
import F1.i
import J1.ConsentFormLoader
import J1.DialogCancelListener
import J1.DialogOkListener
import J1.MainSettingsClickListener
import J1.MenuIconClickListener
import J1.NoOpClickListener
import J1.RatingChangeListener
import J1.RatingDialogClickListener
import J1.RatingPrefsClickListener
import J3.N
import J3.S_2
import J3.T_2
import J3.Y_2
import J3.b_2
import J3.j
import J3.k_2
import J3.z_2
import Y2.DrawerBinding
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.n_2
import androidx.lifecycle.u_2
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.Level
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.weather.MainActivity
import com.google.android.gms.internal.measurement.O1
import com.google.android.material.card.MaterialCardView
import com.willy.ratingbar.ScaleRatingBar
import e.d_2
import e.e_2
import e.g_2
import f.a_2
import h.c_2
import h.h_2
import k5.WelcomeHelper
import n1.BannerAdLoader
import o1.AdPosition
import java.util.HashMap
import java.util.Objects
import kotlin.system.exitProcess

class MainActivity1 : h_2(), View.OnClickListener {

    /**
     * Companion fields live for the whole process, so activity recreation does not reset them.
     */
    companion object {
        @JvmField
        var sFirstLaunchFlag = true

        @JvmField
        var sSecondLaunchFlag = true
    }

    lateinit var binding: DrawerBinding

    /**
     * Each action has its own flag and runs at most once until onResume sets them all back to
     * true. A fast double tap therefore cannot start an action twice.
     */
    var devPageEnabled = true
    var shareEnabled = true
    var rateDialogEnabled = true
    var feedbackEnabled = true

    var navigationEnabled = true
    var firstLocationEnabled = true
    var secondLocationEnabled = true
    var thirdLocationEnabled = true

    var weatherEnabled = true
    var levelEnabled = true
    var fourthLocationEnabled = true
    var websiteEnabled = true

    /**
     * Assigned just before each launch. Reading it before any navigation click throws.
     */
    lateinit var intent123: Intent
    var backPressCount = 0
    lateinit var consentInformation: T_2

    /**
     * Set by the first accepted click. onClick ignores every later click until onResume clears it,
     * so only one action runs per visit to this screen.
     */
    var clickBlocked = false

    val permissionLauncher: e_2<String>

    // Registers the notification permission request with the activity result registry
    init {
        val contract = a_2(1)
        val callback = ActivityResultHandler(12)
        val registry = H
        // getAndIncrement gives each registration a unique key, so two launchers never share an
        // entry in the registry map.
        val key = "activity_rq#" + G_3.getAndIncrement()

        val lifecycleRegistry: u_2 = z
        // Registration is only allowed while the lifecycle is below STARTED. This runs in the
        // constructor so the check always passes; moving it to a later callback would throw here.
        if (lifecycleRegistry.c.compareTo(n_2.STARTED) >= 0) {
            throw IllegalStateException(
                "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycleRegistry.c + ". LifecycleOwners must call register before they are STARTED."
            )
        }

        registry.d(key)
        @Suppress("UNCHECKED_CAST")
        val hashMap = registry.c as HashMap<String, g_2>
        // A container already stored under this key is reused; otherwise a new one is created and
        // bound to this activity's lifecycle.
        var container = hashMap[key]
        if (container == null) {
            container = g_2(lifecycleRegistry)
        }

        val d = d_2(registry, key, callback, contract)

        // The same callback entry is added to the container in two places, and the container is
        // then stored back under the key.
        container.a.a(d)
        container.b.add(d)

        hashMap[key] = container
        // The launcher is built with the same key and contract as the entry above, so its result
        // is delivered to that callback.
        permissionLauncher = e_2(registry, key, contract, 0)
    }

    fun showNoInternetDialog() {
        val builder = i(this)
        val message = resources.getText(R.string.please_check_internet_connection_and_try_again)
        val params = builder.y as c_2
        params.f = message
        params.k = false
        builder.i(
            resources.getText(R.string.settings), MainSettingsClickListener(this, 0)
        )
        builder.h(resources.getText(R.string.cancel_button), MainSettingsClickListener(this, 1))
        builder.d().show()
    }

    //check connection
    fun isNetworkAvailable(context: Context): Boolean? {

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // No active network info counts as offline. isConnectedOrConnecting treats a connection
        // still being set up as available.
        return if (connectivityManager.activeNetworkInfo != null) {
            connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
        } else {
            false
        }
    }

    fun checkConsentStatus() {
        Log.e("checkConsentStatus", "${consentInformation.a()}=====" + "2")
        val formLoader = ConsentFormLoader(this)
        val failureHandler = ActivityResultHandler(13)
        val formManager = (b_2.e(this).A as N).a_4() as j
        // The consent form may only be loaded from the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        // If no form is pending, an error object is built and a() is called on it, and nothing is
        // loaded. The else branch is the only path that shows a form.
        val pendingForm = formManager.b.get() as k_2?
        if (pendingForm == null) {
            S_2(3, "No available form can be built.").a()
        } else {
            val formBuilder = formManager.a.a_4() as J3.c_2
            val providers = formBuilder.a
            val contextProvider = providers.x as I2.c_2
            val loaderProvider = N.b(Y0.j(7, contextProvider))
            val formProvider = I2.c_2(pendingForm)
            val delegate = v5.c_2(8, 0.toByte())
            val requestProvider = providers.y as N
            val viewFactory = DrawerBinding(
                contextProvider, loaderProvider, providers.B as N, providers.D as F3.e_2, delegate, requestProvider, 3
            )
            val callbackFactory = O1(loaderProvider, 23, viewFactory)
            val formFactory = N.b(
                DrawerBinding(contextProvider, providers.z as N, loaderProvider, requestProvider, formProvider, callbackFactory, 2)
            )
            // The delegate can be bound only once
            if (delegate.x as N? != null) {
                throw IllegalStateException()
            }
            // The form factory is bound only after the guard above, so a second bind on the same
            // delegate throws instead of replacing the first.
            delegate.x = formFactory
            (delegate.a_4() as J3.i).a(formLoader, failureHandler)
        }
    }

    fun sendFeedbackEmail() {
        // A feedback request is sent once per resume. The flag stays false even if the launch
        // fails below.
        if (feedbackEnabled) {
            feedbackEnabled = false
            try {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                val emailIntent = Intent(
                    Intent.ACTION_SENDTO
                )
                emailIntent.data = Uri.parse("mailto: feedback@developer.example")
                emailIntent.putExtra(
                    Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name)
                )
                emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                startActivity(
                    Intent.createChooser(
                        emailIntent, "Send Feedback"
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {

        val dialog: Dialog
        val sharedPreferences = getSharedPreferences(
            "MySharedPref", MODE_PRIVATE
        )
        val firstInstall = sharedPreferences.getBoolean(
            "name", false
        )
        // The "name" preference picks the back behaviour. When it is false, back shows the rating
        // dialog. When it is true, two presses are needed to exit.
        if (!firstInstall) {
            val drawerView = (binding.drawer as DrawerLayout).e(
                8388611
            )
            // If the drawer is open, back only closes it and does nothing else.
            if (if (drawerView != null) DrawerLayout.m(drawerView) else false) {
                (binding.drawer as DrawerLayout).c()
            } else {
                // The same rating object goes to the bar listener and the Later listener, so Later
                // sees the rating chosen on the bar.
                val rating = g6.n_2()

                dialog = Dialog(this)
                // The window is made transparent so only the custom layout's own background shows.
                val window = dialog.window!!
                Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent)

                //Inflate the dialog with custom view
                dialog.setContentView(R.layout.dialog_layout)
                // The dialog cannot be cancelled with back or an outside touch, so only its own
                // buttons close it.
                dialog.setCancelable(false)

                //binding the dialog

                val ic_close = dialog.findViewById<ImageView>(R.id.ic_close)
                val Later = dialog.findViewById<TextView>(R.id.Later)

                val Rate = dialog.findViewById<TextView>(R.id.Rate)

                val ratingBar = dialog.findViewById<ScaleRatingBar>(R.id.ratingBar)
                ratingBar.setOnRatingChangeListener(
                    J1.RatingChangeListener(
                        rating, 1
                    )
                )

                Later.setOnClickListener(
                    J1.RatingPrefsClickListener(
                        rating, sharedPreferences, this, dialog
                    )
                )

                Rate.setOnClickListener(
                    J1.DialogCancelListener(
                        dialog, 0
                    )
                )

                ic_close.setOnClickListener(
                    J1.DialogCancelListener(
                        dialog, 1
                    )
                )
                dialog.show()
            }
        } else { //exit
            val drawerView = (binding.drawer as DrawerLayout).e(
                8388611
            )
            if (if (drawerView != null) DrawerLayout.m(drawerView) else false) {
                (binding.drawer as DrawerLayout).c()
            } else {
                // A press while backPressCount is already 1 ends the whole process with status 0,
                // not just this activity.
                if (backPressCount == 1) {
                    exitProcess(0)
                }
                Toast.makeText(
                    this, this.resources.getText(R.string.click_again_to_exit), Toast.LENGTH_SHORT
                ).show()
                // The count goes up after the toast, and a delayed runnable is posted to the main
                // looper 2000 ms later.
                backPressCount++
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedRunnable(
                        3, this
                    ), 2000
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = layoutInflater.inflate(
            R.layout.activity_main2, null, false
        )

        // Reports a view the layout is required to contain but does not
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".concat(inflate.resources.getResourceName(id)))

        // Each required view is looked up by id. If one is absent, inflation fails at once with
        // that view's resource name, instead of a null turning up later.
        val bannerBottom = F4.b_2.m(inflate, 2131361864) as FrameLayout? ?: missingView(2131361864)
        val bannerTop = F4.b_2.m(inflate, 2131361865) as FrameLayout? ?: missingView(2131361865)
        F4.b_2.m(inflate, R.id.second_map_layout) as LinearLayout? ?: missingView(R.id.second_map_layout)
        val titleText = F4.b_2.m(inflate, 2131361901) as TextView? ?: missingView(2131361901)
        F4.b_2.m(inflate, 2131361971) as ConstraintLayout? ?: missingView(2131361971)
        F4.b_2.m(inflate, 2131362043) as LinearLayout? ?: missingView(2131362043)
        // The inflated root is the drawer itself, so it is passed twice to DrawerBinding and is
        // also used as the content view.
        val drawer = inflate as DrawerLayout
        F4.b_2.m(inflate, 2131362180) as ImageView? ?: missingView(2131362180)
        F4.b_2.m(inflate, R.id.translator_layout) as LinearLayout? ?: missingView(R.id.translator_layout)
        F4.b_2.m(inflate, R.id.level_layout) as LinearLayout? ?: missingView(R.id.level_layout)
        F4.b_2.m(inflate, 2131362209) as LinearLayout? ?: missingView(2131362209)
        F4.b_2.m(inflate, 2131362210) as LinearLayout? ?: missingView(2131362210)
        F4.b_2.m(inflate, 2131362213) as MaterialCardView? ?: missingView(2131362213)
        F4.b_2.m(inflate, 2131362214) as MaterialCardView? ?: missingView(2131362214)
        F4.b_2.m(inflate, R.id.seven_wonders_layout) as LinearLayout? ?: missingView(R.id.seven_wonders_layout)
        F4.b_2.m(inflate, R.id.weather_layout) as LinearLayout? ?: missingView(R.id.weather_layout)
        F4.b_2.m(inflate, 2131362221) as RelativeLayout? ?: missingView(2131362221)
        val menuLayout = F4.b_2.m(inflate, 2131362222) as RelativeLayout? ?: missingView(2131362222)
        F4.b_2.m(inflate, R.id.third_map_layout) as LinearLayout? ?: missingView(R.id.third_map_layout)
        val menuIcon = F4.b_2.m(inflate, 2131362266) as ImageView? ?: missingView(2131362266)
        F4.b_2.m(inflate, R.id.dev_page) as LinearLayout? ?: missingView(R.id.dev_page)
        F4.b_2.m(inflate, R.id.fourth_map_layout) as LinearLayout? ?: missingView(R.id.fourth_map_layout)
        F4.b_2.m(inflate, R.id.web_site) as LinearLayout? ?: missingView(R.id.web_site)
        F4.b_2.m(inflate, R.id.rate_us) as LinearLayout? ?: missingView(R.id.rate_us)
        F4.b_2.m(inflate, R.id.first_map_layout) as LinearLayout? ?: missingView(R.id.first_map_layout)
        F4.b_2.m(inflate, R.id.satellite_view_layout) as LinearLayout? ?: missingView(R.id.satellite_view_layout)
        F4.b_2.m(inflate, R.id.share_btn) as LinearLayout? ?: missingView(R.id.share_btn)
        F4.b_2.m(inflate, 2131362479) as LinearLayout? ?: missingView(2131362479)
        F4.b_2.m(inflate, 2131362480) as LinearLayout? ?: missingView(2131362480)
        F4.b_2.m(inflate, 2131362481) as LinearLayout? ?: missingView(2131362481)
        F4.b_2.m(inflate, 2131362482) as LinearLayout? ?: missingView(2131362482)
        F4.b_2.m(inflate, 2131362531) as TextView? ?: missingView(2131362531)
        F4.b_2.m(inflate, 2131362540) as LinearLayout? ?: missingView(2131362540)

        this.binding = DrawerBinding(drawer, bannerBottom, bannerTop, titleText, drawer, menuLayout, menuIcon)
        setContentView(drawer)

        clickBlocked = false

        val requestParameters = v4.e_2(1)
        consentInformation = (b_2.e(
            this
        ).C as N).a_4() as T_2

        val info = consentInformation
        val p_ = ConsentFormLoader(this)
        val p1 = S.g_2()


        // info.e is written while holding the monitor of info.d, so code that synchronizes on the
        // same object sees the change.
        synchronized(info.d) {
            info.e = true

        }

        val b1 = info.b
        // The consent update is handed to the executor held by b1. It receives this activity, the
        // request parameters built above and the form loader.
        val updateTask = Y_2(b1, this, requestParameters, p_, p1, 0)
        (b1.y as z_2).execute(updateTask)

        val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions never ask
        // for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (G.b_2.a(
                    this, notificationPermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // A rationale is shown only when the system asks for one, usually after an earlier
                // denial. Otherwise the launcher registered in init requests the permission
                // directly.
                if (shouldShowRequestPermissionRationale(notificationPermission)) {
                    val builder = l4.b_2(
                        this
                    )
                    val title = resources.getText(2131886383)
                    val params = builder.y as c_2
                    params.d = title
                    params.f = resources.getText(2131886384)
                    builder.r(
                        MainSettingsClickListener(
                            this, 2
                        )
                    )
                    builder.q()
                    builder.d().show()
                } else {

                    //You can directly ask for the permission.
                    permissionLauncher.q(notificationPermission)
                }
            }
        }


        (binding.menuLayout as RelativeLayout).setOnClickListener(NoOpClickListener())

        // Ad failures are swallowed so the home screen still opens. A null remoteDataModel passes
        // null to loadAd.
        try {
            BannerAdLoader(
                this,
                binding.bannerBottom as FrameLayout
            ).apply {
                backgroundColor = getColor(2131099715)
                accentColor = getColor(2131099715)

            }.loadAd(LevelApp.remoteDataModel?.let { it.home_Screen_Bottom })
        } catch (e: Exception) {
        }
        try {
            BannerAdLoader(
                this,
                binding.bannerTop as FrameLayout
            ).apply {
                backgroundColor = getColor(2131099715)
                accentColor = getColor(2131099715)
                // Only the top banner sets its position. The bottom banner keeps the loader's
                // default.
                position = AdPosition.TOP

            }.loadAd(LevelApp.remoteDataModel?.let { it.home_Screen_Top })
        } catch (e: Exception) {
        }
        (binding.menuIcon as ImageView).setOnClickListener(MenuIconClickListener(2, this))

        (binding.menuLayout as RelativeLayout).visibility = View.GONE

        (binding.titleText as TextView).setOnClickListener(NoOpClickListener())
    }

    override fun onClick(v: View?) {
        // Even when the click is ignored, the drawer is still closed after this block.
        if (!clickBlocked) {
            clickBlocked = true
            // A null view throws here. The platform always passes the clicked view.
            val id = v!!.id
            if (id == 2131362043) {
                (binding.drawer as DrawerLayout).c()
            } else if (id == R.id.translator_layout) {
                startActivity(
                    Intent(
                        this@MainActivity1, TranslatorActivity::class.java
                    )
                )
                // Only the translator item finishes this screen, so going back from the translator
                // does not return here.
                finish()

            } else if (id == R.id.dev_page) {

                if (devPageEnabled) {
                    devPageEnabled = false
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/dev?id=1234567890123456789"
                        )
                    )
                    startActivity(intent)
                }

            } else if (id == R.id.web_site) {

                if (websiteEnabled) {
                    websiteEnabled = false

                    val intent = Intent(
                        Intent.ACTION_VIEW
                    )
                    intent.data = Uri.parse("https://sites.google.com/view/example-developer/live-earth-map")
                    startActivity(intent)
                }

            } else if (id == R.id.share_btn) {

                if (shareEnabled) {
                    shareEnabled = false

                    // The drawer is closed before the chooser opens. A failure is only logged, and
                    // sharing stays disabled until onResume.
                    try {
                        (binding.drawer as DrawerLayout).c()
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(
                            Intent.EXTRA_SUBJECT, getString(R.string.app_name)
                        )
                        val shareMessage = this.resources.getText(R.string.share_message)
                        // trimIndent removes the leading blank line and the common indentation.
                        // The message sits directly before the store link, so any separating space
                        // must come from the string resource.
                        intent.putExtra(
                            Intent.EXTRA_TEXT, """
                        ${shareMessage}https://play.google.com/store/apps/details?id=com.app.liveearthmap.worldmap.maps.navigation.livestreetview
                                
                        """.trimIndent()
                        )
                        startActivity(
                            Intent.createChooser(
                                intent, "choose one"
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            } else if (id == R.id.rate_us) {

                // The rate dialog is built the same way as on back press, but its Rate button is
                // hidden.
                if (rateDialogEnabled) {
                    rateDialogEnabled = false

                    // Any failure while building the dialog is ignored, and rating stays disabled
                    // until onResume.
                    try {
                        val rateUs =
                            g6.n_2()

                        val dialog = Dialog(this)
                        val window2 = dialog.window!!
                        Objects.requireNonNull(window2).setBackgroundDrawableResource(android.R.color.transparent)

                        //Inflate the dialog with custom view
                        dialog.setContentView(R.layout.dialog_layout)
                        dialog.setCancelable(false)

                        //binding the dialog
                        val ic_close = dialog.findViewById<ImageView>(R.id.ic_close)
                        val Later = dialog.findViewById<TextView>(R.id.Later)

                        val Rate = dialog.findViewById<TextView>(R.id.Rate)
                        Rate.visibility = View.GONE
                        ic_close.setOnClickListener(
                            J1.DialogOkListener(
                                dialog, this, 0
                            )
                        )

                        val ratingBar = dialog.findViewById<ScaleRatingBar>(R.id.ratingBar)
                        ratingBar.setOnRatingChangeListener(
                            J1.RatingChangeListener(
                                rateUs, 0
                            )
                        )

                        Later.setOnClickListener(
                            J1.RatingDialogClickListener(
                                rateUs, this, dialog
                            )
                        )

                        Rate.setOnClickListener(
                            J1.DialogOkListener(
                                dialog, this, 1
                            )
                        )

                        dialog.show()
                    } catch (e: Exception) {
                    }
                }

            } else if (id == 2131362043) {
            } else if (id == R.id.satellite_view_layout) {

                // The satellite view and seven wonders items share navigationEnabled, so using one
                // also blocks the other until onResume.
                if (navigationEnabled) {
                    navigationEnabled = false

                    // isNetworkAvailable never returns null, so the !! here cannot throw.
                    if (isNetworkAvailable(applicationContext)!!) {
                        intent123 = Intent(
                            applicationContext, ActivitySevenWonders::class.java
                        )


                        // The shared WelcomeHelper instance is created before the launch only if
                        // none exists yet. An existing one is kept.
                        if (WelcomeHelper.instance == null) {
                            WelcomeHelper.instance = k5.WelcomeHelper(13)
                        }

                        startActivity(intent123)
                    } else {
                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.seven_wonders_layout) {

                if (navigationEnabled) {
                    navigationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        intent123 = Intent(
                            applicationContext, ViewPagerActivity::class.java
                        )

                        if (WelcomeHelper.instance == null) {
                            WelcomeHelper.instance = k5.WelcomeHelper(13)
                        }
                        startActivity(intent123)
                    } else {
                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.first_map_layout) {

                if (firstLocationEnabled) {
                    firstLocationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        intent123 = Intent(
                            applicationContext, ActivityCurrentLocation::class.java
                        )
                        // The four location items open the same activity and differ only in the
                        // "type" extra, which runs from 1 to 4.
                        intent123.putExtra("type", 1)
                        startActivity(intent123)
                    } else {
                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.second_map_layout) {

                if (secondLocationEnabled) {
                    secondLocationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        intent123 = Intent(
                            applicationContext, ActivityCurrentLocation::class.java
                        )
                        intent123.putExtra("type", 2)
                        startActivity(intent123)
                    } else {

                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.third_map_layout) {

                if (thirdLocationEnabled) {
                    thirdLocationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        intent123 = Intent(
                            applicationContext, ActivityCurrentLocation::class.java
                        )
                        intent123.putExtra("type", 3)
                        startActivity(intent123)
                    } else {
                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.weather_layout) {

                if (weatherEnabled) {
                    weatherEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        intent123 = Intent(
                            applicationContext, MainActivity::class.java
                        )

                        if (WelcomeHelper.instance == null) {
                            WelcomeHelper.instance = k5.WelcomeHelper(13)
                        }

                        startActivity(intent123)
                    } else {

                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.level_layout) {

                if (levelEnabled) {
                    levelEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        intent123 = Intent(
                            applicationContext, Level::class.java
                        )

                        if (WelcomeHelper.instance == null) {
                            WelcomeHelper.instance = k5.WelcomeHelper(13)
                        }

                        startActivity(intent123)
                    } else {
                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.fourth_map_layout) {

                if (fourthLocationEnabled) {
                    fourthLocationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        intent123 = Intent(
                            applicationContext, ActivityCurrentLocation::class.java
                        )
                        intent123.putExtra("type", 4)
                        startActivity(intent123)
                    } else {

                        showNoInternetDialog()

                    }
                }
            }
        }
        (binding.drawer as DrawerLayout).c()
        (binding.drawer as DrawerLayout).c()

    }


    /**
     * Coming back to this screen closes the drawer and re-enables every action that a click
     * disabled.
     */
    override fun onResume() {
        super.onResume()
        (binding.drawer as DrawerLayout).c()


        // Clearing this is the only way clicks are accepted again after one has been handled.
        clickBlocked = false

        devPageEnabled = true
        shareEnabled = true
        rateDialogEnabled = true
        feedbackEnabled = true

        navigationEnabled = true
        firstLocationEnabled = true
        secondLocationEnabled = true
        thirdLocationEnabled = true

        weatherEnabled = true
        levelEnabled = true
        fourthLocationEnabled = true
        websiteEnabled = true

        Log.e("clickeChecked", "O Resume     $clickBlocked")
    }


}
