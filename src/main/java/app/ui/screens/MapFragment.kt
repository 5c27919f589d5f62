/*
 * Shows a Google map centred on the stored latitude and longitude, with on-screen controls for
 * zoom, traffic, map type, re-centring and sharing. onCreateView inflates the layout and sends all
 * six image controls to onClick. It then either asks the fused location client for the last
 * location or requests the fine and coarse location permissions. onRequestPermissionsResult
 * repeats that lookup once fine location is granted. onMapReady stores the map, adds a marker at
 * latitude and longitude and moves the camera there; most later camera moves use googleMap!!
 * inside catch blocks, so taps before the map is ready do nothing. requestLocation first requires
 * GPS to be on, then either re-centres the map or asks for permissions through Dexter.
 */
package app.ui.screens

import androidx.appcompat.app.AlertDialog
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.DialogButtonListener
import app.listeners.LocationUpdateCallback
import app.listeners.PermissionResultListener
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import observers.LiveDataObserver
import util.ActivityHolder
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.karumi.dexter.Dexter

/**
 * Implements OnMapReadyCallback and View.OnClickListener itself, so the map object and every tap
 * on the six controls arrive at onMapReady and onClick on this same instance.
 */
class MapFragment : Fragment(), OnMapReadyCallback, View.OnClickListener {
    lateinit var currentLocation: ImageView
    /**
     * latitude and longitude start at 0.0 and are never assigned in this class. These public
     * JvmFields are read by the marker, every camera move and the share link.
     */
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    lateinit var locationShare: ImageView
    lateinit var mapTypeView: ImageView
    lateinit var traffic: ImageView
    lateinit var zoomIn: ImageView
    lateinit var zoomOut: ImageView
    /**
     * Read only as the marker title in onMapReady.
     */
    @JvmField var address: String? = null
    lateinit var zoomLayout: LinearLayout

    /**
     * Camera zoom level. The zoom buttons step it by 2.0, and onMapReady and requestLocation reset
     * it to 15.0 before moving the camera.
     */
    @JvmField var zoom = 15.0f
    var mapType = 1
    @JvmField var viewType: Int = 1
    /**
     * true means the next traffic tap turns traffic on. A GoogleMap's traffic layer starts off, so
     * the flag starts true.
     */
    var trafficEnabled = true
    lateinit var altitude: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            requireArguments().getString(ARG_PARAM1)
            requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, so the container attaches the returned view.
        val v = inflater.inflate(R.layout.fragment_map, container, false)

        // A missing "type" extra defaults to 1; type 3 swaps the zoom buttons for the share
        // button, and type 1 changes the starting map type in onMapReady.
        viewType = requireActivity().getIntent().getIntExtra("type", 1)

        this.altitude = v.findViewById<TextView>(R.id.altitude)
        this.zoomLayout = v.findViewById<LinearLayout>(R.id.zoom_layout)
        this.locationShare = v.findViewById<ImageView>(R.id.location_share)
        this.zoomIn = v.findViewById<ImageView>(R.id.zoom_in)
        this.zoomOut = v.findViewById<ImageView>(R.id.zoom_out)
        this.traffic = v.findViewById<ImageView>(R.id.traffic)
        this.currentLocation = v.findViewById<ImageView>(R.id.current_location)
        this.mapTypeView = v.findViewById<ImageView>(R.id.map_type)


        this.locationShare.setOnClickListener(this)
        this.zoomIn.setOnClickListener(this)
        this.zoomOut.setOnClickListener(this)
        this.traffic.setOnClickListener(this)
        this.currentLocation.setOnClickListener(this)
        this.mapTypeView.setOnClickListener(this)


        if (viewType == 3) {
            this.zoomLayout.setVisibility(View.GONE)
            this.locationShare.setVisibility(View.VISIBLE)
        }

        // Only fine location decides the branch. With it, the last known location is requested at
        // once; without it, both permissions are requested and the answer arrives in
        // onRequestPermissionsResult with request code 100.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The client and the success listener both use ActivityHolder.currentActivity() rather
            // than this fragment's activity. An activity-scoped Task listener is dropped when that
            // activity stops.
            locationClient = LocationServices.getFusedLocationProviderClient(ActivityHolder.currentActivity())
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.ACCESS_FINE_LOCATION"
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    ActivityHolder.currentActivity(),
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }
            // This path uses observer code 22 with callback 0; the grant path in onRequestPermissionsResult uses 23 with
            // callback 1.
            locationClient!!.getLastLocation().addOnSuccessListener(
                ActivityHolder.currentActivity(),
                LiveDataObserver(22, LocationCallbackHandler(this, 0))
            )
        } else {
            // Fine comes before coarse, so in onRequestPermissionsResult grantResults[0] is the fine-location result.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 100
            )
        }


        return v
    }

    /**
     * resultCode -1 is Activity.RESULT_OK, so only a successful return under request code 102 or
     * 1023 re-runs requestLocation. Code 1001 only logs the result code, and any exception thrown
     * by requestLocation is swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {

            if (requestCode == 102 && resultCode == -1) {
                requestLocation()
            } else if (requestCode == 1023 && resultCode == -1) {
                requestLocation()
            } else if (requestCode == 1001) {

                Log.e("permissionCheck", resultCode.toString() + "")

            }

        } catch (e: Exception) {
        }
    }

    /**
     * requestCode is not checked; only grantResults[0] matters. An empty result, as for an
     * interrupted request, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.ACCESS_FINE_LOCATION"
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            locationClient = LocationServices.getFusedLocationProviderClient(ActivityHolder.currentActivity())

            locationClient!!.getLastLocation().addOnSuccessListener(
                ActivityHolder.currentActivity(),
                LiveDataObserver(23, LocationCallbackHandler(this, 1))
            )
        }
    }

    /**
     * Until this runs, googleMap is null, and controls that use googleMap!! fail silently inside
     * onClick's catch.
     */
    override fun onMapReady(googleMap: GoogleMap) {


        this.googleMap = googleMap

        // mapType is set to match the value passed to setMapType, so the map_type cycle in onClick
        // continues from the shown type.
        if (viewType == 1) {
            googleMap.setMapType(2)
            mapType = 2
        }

        // Either permission is enough here, unlike onCreateView, which looks only at fine
        // location. Without one, no marker is placed, the camera stays put and currentLatLng stays
        // unassigned.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.ACCESS_FINE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.ACCESS_COARSE_LOCATION"
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // Built from the current field values. If they still hold their starting values, the
            // marker lands at 0.0, 0.0.
            currentLatLng = LatLng(latitude, longitude)


            val markerOptions = MarkerOptions()
            markerOptions.position(currentLatLng)
            markerOptions.title(address)
            // Each run of onMapReady adds a new marker, and earlier markers are not removed.
            googleMap.addMarker(markerOptions)


            zoom = 15.0f

            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, zoom)
            googleMap.moveCamera(cameraUpdate)

            Log.e("errorCheck", " map Ready")

        }
    }


    /**
     * In this class it is assigned only in onMapReady while a location permission is held, so reading it
     * earlier throws.
     */
    lateinit var currentLatLng: LatLng

    /**
     * Null until onMapReady. The zoom buttons check it; other uses rely on !! inside try blocks.
     */
    @JvmField var googleMap: GoogleMap? = null
    /**
     * Stays null until a fine-location grant lets onCreateView or onRequestPermissionsResult
     * create it.
     */
    var locationClient: FusedLocationProviderClient? = null
    /** Updates asked for when there was no last location; removed at onDestroy if no fix came. */
    @JvmField var locationUpdateCallback: LocationUpdateCallback? = null

    override fun onDestroy() {
        super.onDestroy()
        // A fresh client is taken from the fragment's own activity, and the callback object
        // identifies which updates to remove. requireActivity throws if the fragment is no longer
        // attached.
        locationUpdateCallback?.let { LocationServices.getFusedLocationProviderClient(requireActivity()).removeLocationUpdates(it) }
    }

    /**
     * It does not fetch a new fix; it only moves the camera to the stored coordinates at zoom 15.
     * With GPS off, it shows a dialog whose buttons go to PermissionDialogListener with 0 and
     * DialogButtonListener with 5. With neither permission held, Dexter asks for both: results go
     * to PermissionResultListener with 2 and errors to LiveDataObserver with 21.
     */
    fun requestLocation() {

        Log.e("checkPermission", "status")

        val manager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager


        // Only the GPS provider is checked, so the dialog still appears when only network location
        // is on.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(getResources().getText(R.string.you_have_to_turn_on_gps))
            // The dialog cannot be cancelled, so back or an outside tap will not dismiss it; the
            // user must choose a button.
            builder.setCancelable(false)
            builder.setPositiveButton(getResources().getText(R.string.settings), PermissionDialogListener(this, 0))
            builder.setNegativeButton(getResources().getText(R.string.no), DialogButtonListener(5))
            builder.create().show()

        } else {

            Log.e("checkPermission", "else status")

            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.ACCESS_COARSE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                // googleMap!! throws until onMapReady has run; the catch turns that into a no-op.
                try {

                    zoom = 15.0f

                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom)
                    googleMap!!.moveCamera(cameraUpdate)

                } catch (e: Exception) {
                }


            } else {

                Log.e("checkPermission", "denied")

                // Coarse is listed first here, the reverse of onCreateView's order. onSameThread
                // delivers Dexter's callbacks on the calling thread.
                Dexter
                    .withActivity(requireActivity())
                    .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    .withListener(PermissionResultListener(2, this))
                    .withErrorListener(LiveDataObserver(21, this))
                    .onSameThread()
                    .check()

            }

        }
    }

    override fun onClick(view: View?) {
        // view!! runs outside the try. After it, every branch shares one catch, so a failure such
        // as googleMap being null skips the rest of that tap silently.
        val id = view!!.getId()

        try {
            if (id == R.id.traffic) {
                // The argument to setTrafficEnabled alternates on each tap; starting from trafficEnabled = true,
                // the first tap passes true and sets the flag to false.
                if (trafficEnabled) {
                    googleMap!!.setTrafficEnabled(true)
                    trafficEnabled = false
                } else {
                    googleMap!!.setTrafficEnabled(false)
                    trafficEnabled = true
                }
            } else if (id == R.id.map_type) {
                // mapType steps 1→2→3→4→1 and passes 2, 4, 3, 1 to setMapType in turn; after type 1 set
                // mapType to 2, the first tap passes 4.
                when (mapType) {
                    1 -> {
                        googleMap!!.setMapType(2)
                        mapType++
                    }

                    2 -> {
                        googleMap!!.setMapType(4)
                        mapType++
                    }

                    3 -> {
                        googleMap!!.setMapType(3)
                        mapType++
                    }

                    4 -> {
                        googleMap!!.setMapType(1)
                        mapType = 1
                    }
                }

            } else if (id == R.id.location_share) {


                // The link is built from the raw doubles: 12.5 and 3.25 give saddr=12.5,3.25.
                val uri = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude
                val sendIntent = Intent("android.intent.action.SEND")
                sendIntent.setType("text/plain")
                sendIntent.putExtra("android.intent.extra.SUBJECT", "Here is my location")
                sendIntent.putExtra("android.intent.extra.TEXT", uri)

                startActivity(Intent.createChooser(sendIntent, "Share via"))

            } else if (id == R.id.current_location) {
                requestLocation()

            } else if (id == R.id.zoom_in) {
                if (googleMap != null) {
                    // Each tap adds 2.0, for example 15.0 to 17.0, and re-centres on latitude and
                    // longitude rather than keeping the current camera target.
                    zoom += 2.0f
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom)
                    googleMap!!.moveCamera(cameraUpdate)
                }

            } else if (id == R.id.zoom_out) {
                if (googleMap != null && zoom > 0) {
                    // Subtracts 2.0 only while zoom is above 0. From 15.0 the steps are 13, 11,
                    // down to 1 and then -1, after which taps do nothing.
                    zoom -= 2.0f
                    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom)
                    googleMap!!.moveCamera(cameraUpdate)
                }
            }
        } catch (e: Exception) {

        }
    }

    companion object {
        /**
         * Argument keys read in onCreate.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
