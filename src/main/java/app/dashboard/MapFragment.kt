/*
 * Shows a Google map with markers from the view model and keeps the camera fitted to them and to
 * the phone position. Position updates start in onCreateView through the application's
 * PositionUpdates and stop in onDestroyView; each update stores lastPosition and refits the
 * bounds. Markers arrive through a lifecycle-aware flow collection and once more when the map is
 * ready; showMarkers rebuilds the markers map from scratch, and refreshBounds reads it. map stays
 * null until getMapAsync delivers, so earlier calls skip every map operation.
 */
package app.dashboard

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.heading.PositionUpdates
import app.ui.binding.DashboardBarItemBinding
import app.ui.style.ImageDrawables
import com.garmin.android.apps.app.service.PhonePosition
import com.garmin.android.apps.app.service.PhonePositionUpdateError
import com.garmin.android.apps.app.service.PhonePositionUpdateObserverIntf
import com.garmin.android.apps.app.vm.MapMarker
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MapFragment : Fragment(), GoogleMap.OnMarkerClickListener {
    private var map: GoogleMap? = null
    private var positionUpdates: PositionUpdates? = null

    private val viewModel: DestinationCardViewModel by viewModels()
    /**
     * Uses the view model's keys, and holds only markers actually added to the map.
     */
    private val markers = mutableMapOf<Any, Marker>()
    /**
     * Latest phone fix, null until the first update; it counts in the bounds only while
     * showCurrentPosition is true.
     */
    private var lastPosition: LatLng? = null

    private val positionObserver = object : PhonePositionUpdateObserverIntf() {
        override fun phonePositionChanged(aPosition: PhonePosition) {
            lastPosition = LatLng(aPosition.latitude, aPosition.longitude)
            refreshBounds()
        }

        // Failures are ignored, so lastPosition keeps its previous value.
        override fun phonePositionUpdateFailed(aError: PhonePositionUpdateError) = Unit
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)
        val binding = DashboardBarItemBinding.inflate(aInflater, aContainer, false)
        binding.setDashboardViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(viewModel)

        val application = requireActivity().application as GeckoApplication
        positionUpdates = application.positionUpdate
        // Updates start as soon as the view is created and stop when it is destroyed.
        positionUpdates!!.startUpdatingFor(positionObserver)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each change re-applies the location source but does not refit the bounds; the camera
        // moves on the next position or marker update.
        viewModel.showCurrentPosition.observe(viewLifecycleOwner) {
            val application = requireActivity().application as GeckoApplication
            val checker = application.androidPermissionsChecker
            map?.setLocationSource(checker.locationSource)
        }

        // Collection runs only while the view is at least STARTED, and restarts when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                    .mapMarkers
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect { showMarkers(it as HashMap<Any, MapMarker>) }
        }

        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync { onMapReady(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        positionUpdates?.stopUpdatingFor(positionObserver)
        // With map null, any later showMarkers or refreshBounds skips the map calls.
        map = null
    }

    override fun onMarkerClick(aMarker: Marker): Boolean {
        // Returning true consumes the click, so the map's default behaviour of showing the info
        // window and centring on the marker does not run.
        return true
    }

    private fun onMapReady(aMap: GoogleMap) {
        val application = requireActivity().application as GeckoApplication
        val checker = application.androidPermissionsChecker

        map = aMap
        aMap.setLocationSource(checker.locationSource)
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.uiSettings.isCompassEnabled = false
        // Caps the bounds fit: a single marker gives a point-sized bounds that would otherwise
        // zoom in fully.
        aMap.setMaxZoomPreference(19.5f)
        aMap.setOnMarkerClickListener(this)

        // Draws the current markers, since emissions collected before the map was ready added
        // nothing.
        showMarkers(viewModel.mapMarkers.value as HashMap<Any, MapMarker>)
    }

    private fun clearMarkers() {
        markers.values.forEach { it.remove() }
    }

    private fun showMarkers(aMarkers: HashMap<Any, MapMarker>) {
        markers.clear()
        // GoogleMap.clear removes all markers from the map, so both sides start empty.
        map?.clear()

        aMarkers.forEach {
            val (key, marker) = it

            val pos = LatLng(marker.latitudeDegrees, marker.longitudeDegrees)
            val drawable = ImageDrawables.fromResource(marker.locationImageResource)

            // A drawable that is not a BitmapDrawable gets no marker and is left out of the
            // bounds.
            val bitmap = drawable as? BitmapDrawable
            map?.apply {
                if (bitmap != null) {
                    val opts = MarkerOptions()
                            .position(pos)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap.bitmap))
                            .anchor(0.5f, 0.5f)
                            .infoWindowAnchor(0.5f, 0.25f)
                            .title(marker.nameLabel?.text)
                    addMarker(opts)?.let { markers[key] = it }
                }
            }
        }

        refreshBounds()
    }

    private fun refreshBounds() {
        val builder = LatLngBounds.Builder()
        // Counts the included points, because LatLngBounds.Builder.build throws when nothing was
        // included.
        var count = 0

        lastPosition?.let {
            if (viewModel.showCurrentPosition.value == true) {
                builder.include(it)
                count++
            }
        }

        markers.values.forEach {
            builder.include(it.position)
            count++
        }

        if (count > 0) {
            val bounds = builder.build()
            // Fits the bounds into a 400 by 400 pixel area with 10 pixels of padding; the explicit
            // size means the map's own layout size is not needed.
            val update = CameraUpdateFactory.newLatLngBounds(bounds, 400, 400, 10)
            map?.moveCamera(update)
        }
    }

    companion object
}
