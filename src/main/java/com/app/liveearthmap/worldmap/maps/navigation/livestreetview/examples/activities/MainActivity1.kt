/*
 * Runs the app's home screen inside a navigation drawer, where each tile or drawer row opens
 * another screen, a web page, a share sheet or a rating dialog. onCreate inflates the layout,
 * fails fast if any expected view is absent, and wraps the needed views in a DrawerBinding. It
 * then requests a consent update, asks for the notification permission on Android 13 and later,
 * and loads a top and a bottom banner. onClick dispatches by view id behind two guards:
 * clickBlocked for the whole screen and one Enabled flag per action; onResume lifts both. Most map
 * and tool entries check connectivity first and show a no-internet dialog instead of navigating.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities

import ads.BannerAdLoader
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
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.listeners.ClickHandler
import app.listeners.ConsentFormLoader
import app.listeners.DialogCancelListener
import app.listeners.DialogOkListener
import app.listeners.MainSettingsClickListener
import app.listeners.NoOpClickListener
import app.listeners.RatingChangeListener
import app.listeners.RatingDialogClickListener
import app.listeners.RatingPrefsClickListener
import bindings.DrawerBinding
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.Level
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.weather.MainActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.willy.ratingbar.ScaleRatingBar
import helpers.WelcomeHelper
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess
import placement.AdPosition
import tasks.DelayedRunnable

/**
 * Implements View.OnClickListener so a single onClick serves every view given this activity as its
 * listener, switching on the view id.
 */
class MainActivity1 : AppCompatActivity(), View.OnClickListener {

    /**
     * These two flags live in the companion, so they are shared by every instance for the life of
     * the process, and onResume does not reset them.
     */
    companion object {
        @JvmField
        var liveVideoClickEnabled = true

        @JvmField
        var categoryVideoClickEnabled = true
    }

    /**
     * Assigned in onCreate before any other method reads it. Touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DrawerBinding

    @JvmField
    var devPageEnabled = true
    @JvmField
    var shareEnabled = true
    @JvmField
    var rateDialogEnabled = true
    @JvmField
    var feedbackEnabled = true

    /**
     * One latch for two entries: both the satellite_view_layout and the seven_wonders_layout
     * branches test and clear it, so using one also locks the other until onResume.
     */
    @JvmField
    var navigationEnabled = true
    @JvmField
    var firstLocationEnabled = true
    @JvmField
    var secondLocationEnabled = true
    @JvmField
    var thirdLocationEnabled = true

    @JvmField
    var weatherEnabled = true
    @JvmField
    var levelEnabled = true
    @JvmField
    var fourthLocationEnabled = true
    @JvmField
    var websiteEnabled = true

    /**
     * Only assigned inside onClick branches, right before startActivity. It keeps the last
     * launched intent.
     */
    lateinit var launchIntent: Intent
    /**
     * Counts presses in the exit path of onBackPressed. A press that finds it at 1 ends the
     * process.
     */
    @JvmField
    var backPressCount = 0
    /**
     * Assigned in onCreate. checkConsentStatus reads it, so it must not be called before onCreate
     * has run.
     */
    lateinit var consentInformation: ConsentInformation

    /**
     * Set by the first accepted click. onClick ignores every later click until onResume, a dialog's
     * button or the drawer-close item clears it, so only one action runs per visit to this screen.
     */
    @JvmField
    var clickBlocked = false

    /**
     * The result callback is empty, so whether the user grants or denies the permission changes
     * nothing here.
     */
    val permissionLauncher: ActivityResultLauncher<String>

    // Registers the notification permission request with the activity result registry
    init {
        // Registration is only allowed while the lifecycle is below STARTED. This runs in the
        // constructor, so it always is.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
    }

    /**
     * Because the dialog is not cancelable, only its two buttons close it. Both buttons use
     * MainSettingsClickListener, with 0 for the positive button and 1 for the negative.
     */
    fun showNoInternetDialog() {
        val builder = AlertDialog.Builder(this)
        val message = resources.getText(R.string.please_check_internet_connection_and_try_again)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(
            resources.getText(R.string.settings), MainSettingsClickListener(this, 0)
        )
        builder.setNegativeButton(resources.getText(R.string.cancel_button), MainSettingsClickListener(this, 1))
        builder.create().show()
    }

    //check connection
    fun isNetworkAvailable(context: Context): Boolean? {

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (connectivityManager.activeNetworkInfo != null) {
            connectivityManager.activeNetworkInfo!!.isConnectedOrConnecting
        } else {
            false
        }
    }

    /**
     * Logs the current status at error level, then loads the form. A loaded form is handed to
     * ConsentFormLoader; load failures go to an empty listener and are dropped.
     */
    fun checkConsentStatus() {
        Log.e("checkConsentStatus", "${consentInformation.consentStatus}=====" + "2")
        val formLoader = ConsentFormLoader(this)
        val failureHandler = UserMessagingPlatform.OnConsentFormLoadFailureListener { }
        // The consent form may only be loaded from the main thread
        UserMessagingPlatform.loadConsentForm(this, formLoader, failureHandler)
    }

    /**
     * Runs at most once per visit: feedbackEnabled is cleared here and only restored in onResume.
     * ACTION_SENDTO with mailto data limits the chooser to mail apps. Any exception is only
     * printed.
     */
    fun sendFeedbackEmail() {
        if (feedbackEnabled) {
            feedbackEnabled = false
            try {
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

    /**
     * Does not call super, so the system never finishes the activity from here. If the boolean
     * "name" in MySharedPref is false or missing, a back press with the drawer closed opens the
     * rating dialog. Otherwise the press counts toward press-twice-to-exit. In both cases an open
     * drawer is just closed.
     */
    override fun onBackPressed() {

        val dialog: Dialog
        val sharedPreferences = getSharedPreferences(
            "MySharedPref", MODE_PRIVATE
        )
        val firstInstall = sharedPreferences.getBoolean(
            "name", false
        )
        if (!firstInstall) {
            if (binding.drawer.isDrawerOpen(Gravity.START)) {
                binding.drawer.closeDrawers()
            } else {
                // A mutable int cell shared by the rating bar's listener and the Later button's
                // listener, so both work on the same rating value.
                val rating = Ref.IntRef()

                dialog = Dialog(this)
                // The !! throws if the dialog has no window. The transparent background leaves
                // only the custom layout's own drawing visible.
                val window = dialog.window!!
                Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent)

                //Inflate the dialog with custom view
                dialog.setContentView(R.layout.dialog_layout)
                // Back presses and outside touches cannot dismiss it, so only the close, Later and
                // Rate listeners below can.
                dialog.setCancelable(false)

                //binding the dialog

                val closeIcon = dialog.findViewById<ImageView>(R.id.ic_close)
                val laterButton = dialog.findViewById<TextView>(R.id.Later)

                val rateButton = dialog.findViewById<TextView>(R.id.Rate)

                val ratingBar = dialog.findViewById<ScaleRatingBar>(R.id.ratingBar)
                // This dialog passes 1 as the second argument; the rate_us dialog in onClick
                // passes 0.
                ratingBar.setOnRatingChangeListener(
                    RatingChangeListener(
                        rating, 1
                    )
                )

                // Of the three buttons, only Later is given the shared preferences together with
                // the rating cell and the dialog.
                laterButton.setOnClickListener(
                    RatingPrefsClickListener(
                        rating, sharedPreferences, this, dialog
                    )
                )

                rateButton.setOnClickListener(
                    DialogCancelListener(
                        dialog, 0
                    )
                )

                closeIcon.setOnClickListener(
                    DialogCancelListener(
                        dialog, 1
                    )
                )
                dialog.show()
            }
        } else { //exit
            if (binding.drawer.isDrawerOpen(Gravity.START)) {
                binding.drawer.closeDrawers()
            } else {
                // Worked case: on the first press the count is 0, so a toast shows and the count
                // becomes 1. If the count is still 1 at the next press, exitProcess ends the whole
                // process without finishing activities.
                if (backPressCount == 1) {
                    exitProcess(0)
                }
                Toast.makeText(
                    this, this.resources.getText(R.string.click_again_to_exit), Toast.LENGTH_SHORT
                ).show()
                // A DelayedRunnable with argument 3 is posted to the main looper 2000 ms after
                // each counted press.
                backPressCount++
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedRunnable(
                        3, this
                    ), 2000
                )
            }
        }
    }

    /**
     * Views are looked up by hand instead of through a generated binding. The content view is set
     * before consent, the permission request and the banners, which all need the activity's
     * window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the layout's root becomes the activity's content view
        // directly.
        val root = layoutInflater.inflate(
            R.layout.activity_main2, null, false
        )

        // Reports a view the layout is required to contain but does not
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Every lookup throws through missingView when its id is absent, even where the result is
        // discarded. activity_main2 must therefore contain all of these ids, or onCreate crashes.
        val bannerBottom = root.findViewById<View>(R.id.banner_bottom) as FrameLayout? ?: missingView(R.id.banner_bottom)
        val bannerTop = root.findViewById<View>(R.id.banner_top) as FrameLayout? ?: missingView(R.id.banner_top)
        root.findViewById<View>(R.id.second_map_layout) as LinearLayout? ?: missingView(R.id.second_map_layout)
        val titleText = root.findViewById<View>(R.id.home_title) as TextView? ?: missingView(R.id.home_title)
        root.findViewById<View>(R.id.home_content) as ConstraintLayout? ?: missingView(R.id.home_content)
        root.findViewById<View>(R.id.drawer_close_area) as LinearLayout? ?: missingView(R.id.drawer_close_area)
        // Throws ClassCastException unless the root of activity_main2 is a DrawerLayout.
        val drawer = root as DrawerLayout
        root.findViewById<View>(R.id.home_image) as ImageView? ?: missingView(R.id.home_image)
        root.findViewById<View>(R.id.translator_layout) as LinearLayout? ?: missingView(R.id.translator_layout)
        root.findViewById<View>(R.id.level_layout) as LinearLayout? ?: missingView(R.id.level_layout)
        root.findViewById<View>(R.id.home_row_first) as LinearLayout? ?: missingView(R.id.home_row_first)
        root.findViewById<View>(R.id.home_row_second) as LinearLayout? ?: missingView(R.id.home_row_second)
        root.findViewById<View>(R.id.banner_bottom_card) as MaterialCardView? ?: missingView(R.id.banner_bottom_card)
        root.findViewById<View>(R.id.banner_top_card) as MaterialCardView? ?: missingView(R.id.banner_top_card)
        root.findViewById<View>(R.id.seven_wonders_layout) as LinearLayout? ?: missingView(R.id.seven_wonders_layout)
        root.findViewById<View>(R.id.weather_layout) as LinearLayout? ?: missingView(R.id.weather_layout)
        root.findViewById<View>(R.id.header_layout) as RelativeLayout? ?: missingView(R.id.header_layout)
        val menuLayout = root.findViewById<View>(R.id.menu_layout) as RelativeLayout? ?: missingView(R.id.menu_layout)
        root.findViewById<View>(R.id.third_map_layout) as LinearLayout? ?: missingView(R.id.third_map_layout)
        val menuIcon = root.findViewById<View>(R.id.menu_icon) as ImageView? ?: missingView(R.id.menu_icon)
        root.findViewById<View>(R.id.dev_page) as LinearLayout? ?: missingView(R.id.dev_page)
        root.findViewById<View>(R.id.fourth_map_layout) as LinearLayout? ?: missingView(R.id.fourth_map_layout)
        root.findViewById<View>(R.id.web_site) as LinearLayout? ?: missingView(R.id.web_site)
        root.findViewById<View>(R.id.rate_us) as LinearLayout? ?: missingView(R.id.rate_us)
        root.findViewById<View>(R.id.first_map_layout) as LinearLayout? ?: missingView(R.id.first_map_layout)
        root.findViewById<View>(R.id.satellite_view_layout) as LinearLayout? ?: missingView(R.id.satellite_view_layout)
        root.findViewById<View>(R.id.share_btn) as LinearLayout? ?: missingView(R.id.share_btn)
        root.findViewById<View>(R.id.drawer_row_first) as LinearLayout? ?: missingView(R.id.drawer_row_first)
        root.findViewById<View>(R.id.drawer_row_second) as LinearLayout? ?: missingView(R.id.drawer_row_second)
        root.findViewById<View>(R.id.drawer_row_third) as LinearLayout? ?: missingView(R.id.drawer_row_third)
        root.findViewById<View>(R.id.drawer_row_fourth) as LinearLayout? ?: missingView(R.id.drawer_row_fourth)
        root.findViewById<View>(R.id.toolbar_title) as TextView? ?: missingView(R.id.toolbar_title)
        root.findViewById<View>(R.id.toolbar) as LinearLayout? ?: missingView(R.id.toolbar)

        // The root DrawerLayout is passed in two argument positions.
        this.binding = DrawerBinding(drawer, bannerBottom, bannerTop, titleText, drawer, menuLayout, menuIcon)
        setContentView(drawer)

        // Starts each new instance with clicks accepted.
        clickBlocked = false

        // Default parameters: no debug geography and no under-age tag are set.
        val requestParameters = ConsentRequestParameters.Builder().build()
        consentInformation = UserMessagingPlatform.getConsentInformation(
            this
        )

        val formLoader = ConsentFormLoader(this)
        val failureListener = ConsentInformation.OnConsentInfoUpdateFailureListener { }

        // The consent update runs with this activity and the request parameters built above; on
        // success the form loader loads the form.
        consentInformation.requestConsentInfoUpdate(this, requestParameters, formLoader, failureListener)

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // releases the whole check is skipped.
        val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this, notificationPermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When a rationale is due, a dialog explains why and offers Settings through
                // MainSettingsClickListener with code 2; its Cancel button has no listener and
                // only dismisses. Otherwise the system prompt is launched directly.
                if (shouldShowRequestPermissionRationale(notificationPermission)) {
                    val builder = AlertDialog.Builder(
                        this
                    )
                    val title = resources.getText(R.string.notification_permission_title)
                    builder.setTitle(title)
                    builder.setMessage(resources.getText(R.string.notification_permission_message))
                    builder.setPositiveButton(R.string.settings,
                        MainSettingsClickListener(
                            this, 2
                        )
                    )
                    builder.setNegativeButton(R.string.cancel_button, null)
                    builder.create().show()
                } else {

                    //You can directly ask for the permission.
                    permissionLauncher.launch(notificationPermission)
                }
            }
        }


        // The no-op listener absorbs taps so they do not reach views underneath. The layout is
        // hidden a few lines below anyway.
        binding.menuLayout.setOnClickListener(NoOpClickListener())

        // Each banner has its own try, so a failure in one does not stop the other; both catches
        // drop the exception silently. If LevelApp.remoteDataModel is null, loadAd receives null.
        try {
            BannerAdLoader(
                this,
                binding.bannerBottom
            ).apply {
                backgroundColor = getColor(R.color.theme_blue)
                accentColor = getColor(R.color.theme_blue)

            }.loadAd(LevelApp.remoteDataModel?.let { it.Home_Screen_Bottom })
        } catch (e: Exception) {
        }
        try {
            BannerAdLoader(
                this,
                binding.bannerTop
            ).apply {
                backgroundColor = getColor(R.color.theme_blue)
                accentColor = getColor(R.color.theme_blue)
                // Only the top banner sets a position; the bottom one keeps BannerAdLoader's
                // default.
                position = AdPosition.TOP

            }.loadAd(LevelApp.remoteDataModel?.let { it.Home_Screen_Top })
        } catch (e: Exception) {
        }
        // The menu icon uses ClickHandler with code 2 rather than this activity's onClick.
        binding.menuIcon.setOnClickListener(ClickHandler(2, this))

        binding.menuLayout.visibility = View.GONE

        (binding.titleText as TextView).setOnClickListener(NoOpClickListener())
    }

    /**
     * v!! throws NullPointerException for a null view. Worked case: a tap on first_map_layout
     * while online sets clickBlocked, clears firstLocationEnabled and opens
     * ActivityCurrentLocation with type 1. Any further tap is then ignored until onResume.
     */
    override fun onClick(v: View?) {
        if (!clickBlocked) {
            clickBlocked = true
            val id = v!!.id
            if (id == R.id.drawer_close_area) {
                binding.drawer.closeDrawers()
                // Closing the drawer stays on this screen, so no onResume follows to clear the block.
                clickBlocked = false
            } else if (id == R.id.translator_layout) {
                // finish() takes this screen off the back stack, so this instance is not resumed
                // again and a new one is created if the user comes back.
                startActivity(
                    Intent(
                        this@MainActivity1, TranslatorActivity::class.java
                    )
                )
                finish()

            } else if (id == R.id.dev_page) {

                // ACTION_VIEW on a web URL, which the system resolves to a store app or a browser.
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

                // The drawer is closed before the share sheet opens. The text is the share message
                // followed directly by the store listing link; trimIndent strips the common
                // leading whitespace of the raw string.
                if (shareEnabled) {
                    shareEnabled = false

                    try {
                        binding.drawer.closeDrawers()
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(
                            Intent.EXTRA_SUBJECT, getString(R.string.app_name)
                        )
                        val shareMessage = this.resources.getText(R.string.share_message)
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

                // Reuses the dialog layout from onBackPressed, but with different listeners and
                // with the Rate button hidden. Any exception while building it is dropped.
                if (rateDialogEnabled) {
                    rateDialogEnabled = false

                    try {
                        val rating =
                            Ref.IntRef()

                        val dialog = Dialog(this)
                        val window = dialog.window!!
                        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent)

                        //Inflate the dialog with custom view
                        dialog.setContentView(R.layout.dialog_layout)
                        dialog.setCancelable(false)

                        //binding the dialog
                        val closeIcon = dialog.findViewById<ImageView>(R.id.ic_close)
                        val laterButton = dialog.findViewById<TextView>(R.id.Later)

                        val rateButton = dialog.findViewById<TextView>(R.id.Rate)
                        // With the Rate button gone, close and Later are the only controls left to
                        // tap.
                        rateButton.visibility = View.GONE
                        closeIcon.setOnClickListener(
                            DialogOkListener(
                                dialog, this, 0
                            )
                        )

                        val ratingBar = dialog.findViewById<ScaleRatingBar>(R.id.ratingBar)
                        ratingBar.setOnRatingChangeListener(
                            RatingChangeListener(
                                rating, 0
                            )
                        )

                        laterButton.setOnClickListener(
                            RatingDialogClickListener(
                                rating, this, dialog
                            )
                        )

                        rateButton.setOnClickListener(
                            DialogOkListener(
                                dialog, this, 1
                            )
                        )

                        dialog.show()
                    } catch (e: Exception) {
                    }
                }

            } else if (id == R.id.drawer_close_area) {
            } else if (id == R.id.satellite_view_layout) {

                // The satellite entry opens ActivitySevenWonders, while the seven_wonders entry
                // opens ViewPagerActivity. Both share the navigationEnabled latch.
                if (navigationEnabled) {
                    navigationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        launchIntent = Intent(
                            applicationContext, ActivitySevenWonders::class.java
                        )


                        // WelcomeHelper.instance is created with 13 only if none exists yet, so an
                        // existing instance is kept. The seven wonders, weather and level branches
                        // do the same.
                        if (WelcomeHelper.instance == null) {
                            WelcomeHelper.instance = WelcomeHelper(13)
                        }

                        startActivity(launchIntent)
                    } else {
                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.seven_wonders_layout) {

                if (navigationEnabled) {
                    navigationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        launchIntent = Intent(
                            applicationContext, ViewPagerActivity::class.java
                        )

                        if (WelcomeHelper.instance == null) {
                            WelcomeHelper.instance = WelcomeHelper(13)
                        }
                        startActivity(launchIntent)
                    } else {
                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.first_map_layout) {

                if (firstLocationEnabled) {
                    firstLocationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        launchIntent = Intent(
                            applicationContext, ActivityCurrentLocation::class.java
                        )
                        // The four map entries all open ActivityCurrentLocation and differ only in
                        // this "type" extra, 1 to 4.
                        launchIntent.putExtra("type", 1)
                        startActivity(launchIntent)
                    } else {
                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.second_map_layout) {

                if (secondLocationEnabled) {
                    secondLocationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        launchIntent = Intent(
                            applicationContext, ActivityCurrentLocation::class.java
                        )
                        launchIntent.putExtra("type", 2)
                        startActivity(launchIntent)
                    } else {

                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.third_map_layout) {

                if (thirdLocationEnabled) {
                    thirdLocationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        launchIntent = Intent(
                            applicationContext, ActivityCurrentLocation::class.java
                        )
                        launchIntent.putExtra("type", 3)
                        startActivity(launchIntent)
                    } else {
                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.weather_layout) {

                if (weatherEnabled) {
                    weatherEnabled = false

                    // MainActivity here is the class from the weather package, not this activity.
                    if (isNetworkAvailable(applicationContext)!!) {
                        launchIntent = Intent(
                            applicationContext, MainActivity::class.java
                        )

                        if (WelcomeHelper.instance == null) {
                            WelcomeHelper.instance = WelcomeHelper(13)
                        }

                        startActivity(launchIntent)
                    } else {

                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.level_layout) {

                if (levelEnabled) {
                    levelEnabled = false

                    // The level screen is also gated on connectivity, the same as the map entries.
                    if (isNetworkAvailable(applicationContext)!!) {
                        launchIntent = Intent(
                            applicationContext, Level::class.java
                        )

                        if (WelcomeHelper.instance == null) {
                            WelcomeHelper.instance = WelcomeHelper(13)
                        }

                        startActivity(launchIntent)
                    } else {
                        showNoInternetDialog()

                    }
                }
            } else if (id == R.id.fourth_map_layout) {

                if (fourthLocationEnabled) {
                    fourthLocationEnabled = false

                    if (isNetworkAvailable(applicationContext)!!) {
                        launchIntent = Intent(
                            applicationContext, ActivityCurrentLocation::class.java
                        )
                        launchIntent.putExtra("type", 4)
                        startActivity(launchIntent)
                    } else {

                        showNoInternetDialog()

                    }
                }
            }
        }
        // Runs after every click, blocked or not, so a tap on any view routed here also closes the
        // drawer.
        binding.drawer.closeDrawers()
        binding.drawer.closeDrawers()

    }


    /**
     * Runs on first display and on every return from a launched screen. It closes the drawer and
     * re-arms clickBlocked and all twelve instance latches; the two companion flags are left as
     * they are.
     */
    override fun onResume() {
        super.onResume()
        binding.drawer.closeDrawers()


        // Clearing this accepts clicks again after one that left this screen.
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

        // Logged at error level under the tag "clickeChecked".
        Log.e("clickeChecked", "O Resume     $clickBlocked")
    }


}
