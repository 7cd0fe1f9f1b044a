/*
 * Shows a Google Map of vehicle points and circles taken from LocateVehicleViewModel, and moves
 * the camera so the points fit on screen. Any change to the point or circle data rebuilds every
 * map object through redrawMarkers. The camera is fitted in three cases: once after the map is
 * ready and the layout has run, after a location permission grant, and on the view model's
 * show-points event. All fits go through requestCameraFit, where isMapLoading lets only one
 * request be pending. The view model is activated in onResume and deactivated in onPause.
 */
package com.garmin.android.apps.gecko.dashboard

import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.app.vm.LocateVehicleMapCircleViewState
import com.garmin.android.apps.app.vm.LocateVehicleMapPointViewState
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.external.BaseCleanupFragment
import app.external.FragmentPermissionRequester
import app.ui.binding.ScreenHeaderBinding
import app.livefeed.LiveFeedHostFragment
import app.listener.MapLabelHelper
import app.onboarding.AndroidPermissionsChecker
import app.ui.style.ColorUtils
import app.ui.style.ImageDrawables
import app.dashboard.LocateVehicleViewModel
import java.lang.ref.WeakReference

/**
 * Fragment for displaying the vehicle locating map with location pins and circles.
 */
class LocateVehicleMapFragment : BaseCleanupFragment(), com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {

    companion object {
        /**
         * The device id is stored under "DEVICE_ID", and onResume reads it back on every resume; a
         * null id is stored and passed on as null.
         */
        fun newInstance(deviceId: String?) = LocateVehicleMapFragment().apply {
            val bundle = Bundle()
            bundle.putString("DEVICE_ID", deviceId)
            arguments = bundle
        }
    }

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: LocateVehicleViewModel by viewModels()
    /**
     * Both are assigned in onViewCreated before observers are registered and before getMapAsync is
     * called, so onMapReady and the permission paths always find them set.
     */
    private lateinit var permissionsRequester: FragmentPermissionRequester
    private lateinit var permissionsChecker: AndroidPermissionsChecker

    /** Map instance. Available once the map is ready. */
    private var map: com.google.android.gms.maps.GoogleMap? = null

    /** Markers on the map. */
    private val markers = mutableListOf<com.google.android.gms.maps.model.Marker>()

    /** Reference to the map fragment. */
    private var mapFragment: WeakReference<SupportMapFragment?> = WeakReference(null)

    /** True while a camera fit request is pending. */
    private var isMapLoading = false

    /** Reference to the data binding instance. */
    private var binding: WeakReference<ScreenHeaderBinding?> = WeakReference(null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = ScreenHeaderBinding.inflate(inflater, container, false)
        viewBinding.setViewState(viewModel)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        // Only a weak reference is kept, so later code reaches the divider and action button
        // through binding.get() and skips the step when the reference is empty.
        binding = WeakReference(viewBinding)

        // Observe dismiss event for back navigation
        viewModel.getDismissEvent().observe(viewLifecycleOwner) {
            // Popping the activity's back stack removes this fragment if it was added with a
            // back-stack entry.
            popBackStackOnEvent()
        }

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application as GeckoApplication
        permissionsChecker = application.androidPermissionsChecker
        permissionsRequester = FragmentPermissionRequester(
            this,
            permissionsChecker,
            { permissionResultHandler(it as Map<String, Boolean>) },
            null
        )
        observeViewModel()
        val fragment: SupportMapFragment =
            childFragmentManager.findFragmentById(R.id.device_map_fragment_container) as SupportMapFragment
        mapFragment = WeakReference(fragment)
        fragment.getMapAsync { map ->
            onMapReady(map)
        }
    }

    private fun onMapReady(map: com.google.android.gms.maps.GoogleMap) {
        this.map = map
        val uiSettings = map.getUiSettings()
        uiSettings.setZoomControlsEnabled(true)
        uiSettings.setMapToolbarEnabled(false)

        val context = requireContext()
        val mapLabelHelper = MapLabelHelper()
        mapLabelHelper.addLabel(context, map)
        // Fitting to one pin or to the user location zooms to 17.5, which stays below this 19.5
        // cap.
        map.setMaxZoomPreference(19.5f)
        // When the camera stops, every tracked marker's info window is shown again, so the titles
        // come back after gestures or taps.
        map.setOnCameraIdleListener {
            clearMarkers()
        }
        map.setOnCameraMoveStartedListener { reason ->
            onCameraMoveStarted(reason)
        }
        map.setOnMarkerClickListener(this)
        // Without permission at this point, the location layer is turned on later by
        // enableLocationIfGranted after a successful request.
        if (permissionsChecker.hasLocationPermission()) {
            map.setMyLocationEnabled(true)
        }
        // Point data may have arrived before the map existed, and that earlier redraw drew nothing
        // because map was null.
        redrawMarkers()


        // Fit the camera only after everything else is laid out so the bounds will be correct.
        binding.get()?.divider?.post {
            fitCameraAfterLayout()
        }
    }


    private fun fitCameraAfterLayout() {
        requestCameraFit(false)
    }

    private fun onCameraMoveStarted(reason: Int) {
        // 3: the move was started by the app itself, not by the user
        if (reason != 3) {
            // Gestures and other API animations mark the camera as user-moved, while moveCamera
            // and animateCamera calls made by this fragment do not.
            viewModel.updateUserHasMovedCamera()
        }
    }

    private fun permissionResultHandler(result: Map<String, Boolean>) {
        // An empty result or one where every permission was granted continues; a single denial,
        // for example {fine=true, coarse=false}, skips both the location layer and the camera fit.
        if (result.isEmpty() || result.values.all { it }) {
            mapFragment.get()?.getMapAsync { map ->
                enableLocationIfGranted(map)
            }
        }
    }

    /**
     * Enables location on the map if location permission is granted, then fits the camera.
     */
    private fun enableLocationIfGranted(map: com.google.android.gms.maps.GoogleMap) {
        if (permissionsChecker.hasLocationPermission()) {
            map.setMyLocationEnabled(true)
            requestCameraFit(true)
        }
    }

    private fun observeViewModel() {
        // The event's payload is ignored; it only triggers an animated camera fit.
        viewModel.showMapPointsEvent.observe(viewLifecycleOwner) {
            onLocationPermissionGranted()
        }

        viewModel.mapPointsLiveData.observe(viewLifecycleOwner) {
            redrawMarkers()
        }
        viewModel.mapCirclesLiveData.observe(viewLifecycleOwner) {
            redrawMarkers()
        }
        viewModel.mapVisibleLiveData.observe(viewLifecycleOwner) {
            // The emitted value is used directly as a View visibility constant; a null value makes
            // the !! throw.
            mapFragment.get()?.view?.visibility = it!! as Int
        }
        viewModel.getRequestPermissionEvent().observe(viewLifecycleOwner) {
            requestLocationPermission()
        }
        binding.get()?.actionButton?.setOnClickListener { openLiveFeedPage() }
    }


    private fun requestLocationPermission() {
        permissionsRequester.requestPermission(PermissionType.LOCATION)
    }

    private fun redrawMarkers() {
        // The list and the map are cleared together so that markers always matches what is drawn;
        // map.clear() also removes the old circles.
        markers.clear()
        map?.clear()
        val locationMapPoints: ArrayList<LocateVehicleMapPointViewState>? =
            viewModel.mapPointsLiveData.value as ArrayList<LocateVehicleMapPointViewState>?
        val locationMapCircles: ArrayList<LocateVehicleMapCircleViewState>? =
            viewModel.mapCirclesLiveData.value as ArrayList<LocateVehicleMapCircleViewState>?
        if (locationMapPoints != null) {
            for (mapPoint in locationMapPoints) {
                val position = LatLng(mapPoint.lat, mapPoint.lon)
                val drawable = ImageDrawables.fromResource(mapPoint.locationImageResource)
                // Points whose image is not a BitmapDrawable get no marker, but moveCameraToBounds
                // still counts them when fitting the camera.
                if (drawable is BitmapDrawable) {
                    // While map is null, addMarker is not called, so no marker is recorded for
                    // this point.
                    val marker = map?.addMarker(
                        com.google.android.gms.maps.model.MarkerOptions()
                            .position(position)
                            .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(drawable.bitmap))
                            .anchor(0.5f, 0.5f)
                            .infoWindowAnchor(0.5f, 0.25f)
                            .title(mapPoint.title)
                    )

                    if (marker != null) {
                        markers.add(marker)
                    }
                }
            }
        }
        if (locationMapCircles != null) {
            for (mapCircle in locationMapCircles) {
                val position = LatLng(mapCircle.centerLat, mapCircle.centerLon)
                map?.addCircle(
                    com.google.android.gms.maps.model.CircleOptions()
                        .fillColor(ColorUtils.toArgb(mapCircle.fillColor))
                        .strokeColor(ColorUtils.toArgb(mapCircle.strokeColor))
                        .strokeWidth(mapCircle.lineWidth)
                        .radius(mapCircle.radius)
                        .center(position)
                )
            }
        }
        // Info windows are opened in list order, and the map shows one info window at a time, so
        // the last marker added keeps its window open.
        for (marker in markers) {
            marker.showInfoWindow()
        }
    }

    override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean {
        // Returning true consumes the click, so the map's default handling, which centers the
        // camera and toggles the info window, does not run.
        return true
    }

    override fun onResume() {
        super.onResume()
        val preferredDeviceId = arguments?.getString("DEVICE_ID")
        // The preferred device is set before activate so that activation starts with it.
        viewModel.setPreferredDeviceId(preferredDeviceId)
        viewModel.activate()
    }

    override fun onPause() {
        super.onPause()
        viewModel.deactivate()
    }

    override fun onCleanUp() {
        viewModel.cleanUp()
    }

    /**
     * Calculates and moves the camera so that all pins are on screen.
     *
     * @param aShouldAnimate `true` if the movement should be animated, otherwise `false`.
     */
    private fun moveCameraToBounds(aShouldAnimate: Boolean) {
        // The builder collects every point position; its center or full bounds then set the camera
        // target.
        val aBounds = LatLngBounds.Builder()
        var cameraUpdate: com.google.android.gms.maps.CameraUpdate? = null

        // Iterate over all map points and add their locations to the bounds.
        var pointCount = 0
        val mapPoints: ArrayList<LocateVehicleMapPointViewState>? =
            viewModel.mapPointsLiveData.value as ArrayList<LocateVehicleMapPointViewState>?

        if (mapPoints != null) {
            for (locationMapPoint in mapPoints) {
                aBounds.include(LatLng(locationMapPoint.lat, locationMapPoint.lon))
                pointCount += 1
            }
        }

        // With zero points, the camera moves only when location permission is held and a last
        // fused location exists; otherwise cameraUpdate stays null and the camera stays where it
        // is.
        if (pointCount <= 0) {
            // If no pins exist, pan the camera to the current user location and
            // zoom to the street level when we can get it, or just leave the screen where it is
            // if we can't.
            val locationManager: LocationManager? =
                context?.getSystemService(LocationManager::class.java)
            if (permissionsChecker.hasLocationPermission() && locationManager != null) {
                val lastLocation: Location? =
                    locationManager.getLastKnownLocation(LocationManager.FUSED_PROVIDER)
                if (lastLocation != null) {
                    // A bounds built from one location has that location as its center, so the
                    // camera is centered on the user.
                    aBounds.include(LatLng(lastLocation.latitude, lastLocation.longitude))
                    cameraUpdate =
                        com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(aBounds.build().center, 17.5f)
                }
            }
        } else if (pointCount == 1) {
            // With a single pin, center on it at street-level zoom.
            cameraUpdate =
                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(aBounds.build().center, 17.5f)
        } else {
            // If we get here we have two or more points
            val width =
                binding.get()?.divider?.measuredWidth?.takeIf { it > 0 }
            // takeIf turns a zero size, which means the view is not yet laid out, into null so
            // that the fallback values below are used.
            val height =
                binding.get()?.divider?.measuredHeight?.takeIf { it > 0 }
            // The padding is the action button's height plus 150 px; for example, a 120 px button
            // on a 1080x1600 divider gives newLatLngBounds(bounds, 1080, 1600, 270).
            val measuredPadding =
                binding.get()?.actionButton?.measuredHeight
                    ?.plus(150)

            // Fall back to fixed values unless all measurements are available
            var widthPx = 400
            var heightPx = 400
            var padding = 10
            // If any of the three is null, the 400x400 area with 10 px padding is used.
            if (width != null && height != null && measuredPadding != null) {
                widthPx = width
                heightPx = height
                padding = measuredPadding
            }

            cameraUpdate =
                com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(aBounds.build(), widthPx, heightPx, padding)
        }

        // Update the map.
        if (cameraUpdate != null) {
            // The location-permission path and the show-points event animate the move, while the
            // first fit after layout jumps straight to the target.
            if (aShouldAnimate) {
                map?.animateCamera(cameraUpdate)
            } else {
                map?.moveCamera(cameraUpdate)
            }
        }
    }


    /**
     * Requests for the camera to be centered such that all pins are on screen. If no pins are
     * available, the current GPS position will be centered.
     *
     * @param aShouldAnimate `true` if the movement should be animated, otherwise `false`.
     */
    private fun requestCameraFit(aShouldAnimate: Boolean) {
        // A request that arrives while another is pending is dropped along with its animate flag;
        // for example, if fit(true) follows fit(false) before the callback runs, only the
        // unanimated move happens.
        if (!isMapLoading) {
            isMapLoading = true
            mapFragment.get()?.getMapAsync { map ->
                onMapFitReady(aShouldAnimate)
            }
        }
    }

    private fun onMapFitReady(shouldAnimate: Boolean) {
        // The flag is cleared before the move, so requests made after this point queue a new fit.
        isMapLoading = false
        moveCameraToBounds(shouldAnimate)
    }

    private fun onLocationPermissionGranted() {
        requestCameraFit(true)
    }

    /**
     * Pop this fragment off the back stack if possible.
     */
    private fun popBackStackOnEvent() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Launches/navigates to the Live Feed page.
     */
    private fun openLiveFeedPage() {
        val fragmentManager = activity?.supportFragmentManager
        // An existing fragment with the tag is reused; otherwise a new live feed page is created
        // for the view model's selected device.
        val openDeviceFragment =
            (fragmentManager?.findFragmentByTag("LIVE_FEED_PAGE_FRAGMENT") ?: LiveFeedHostFragment.Factory.newInstance(
                viewModel.getSelectedDeviceId()
            ))

        if (fragmentManager != null) {
            // Nothing happens when the fragment is detached from its activity, because
            // fragmentManager is then null.
            FragmentTransactionUtils.addFragment(
                fragmentManager,
                R.id.dashboard_fragment_container,
                openDeviceFragment,
                true,
                "LIVE_FEED_PAGE_FRAGMENT"
            )
        }
    }

    private fun clearMarkers() {
        // Despite its name, this removes nothing: it reopens the info window of every tracked
        // marker, the same as the end of redrawMarkers.
        for (marker in markers) {
            marker.showInfoWindow()
        }
    }
}
