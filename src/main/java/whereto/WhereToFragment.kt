/*
 * Shows the where-to screen, which has a search field, three place lists and a map, all driven by
 * a WhereToPresenter view model. User input reaches viewModel.model: text changes, focus, the
 * editor search action and list taps. The presenter answers through the ViewListener methods,
 * which are registered only between onResume and onPause, to push recents, candidates, search
 * results and map positions. The lists are rebuilt from the nearbyPlaces and searchResults fields,
 * and the map arrives asynchronously, so a location requested before it exists is stored and
 * replayed in setupMap. The suppressFocus and suppressTextChanges flags let programmatic text and
 * focus changes skip the handlers that would otherwise report a new place name.
 */
package whereto

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.external.BaseCleanupFragment
import app.external.GeocodeHelper
import app.external.FragmentPermissionRequester
import app.startup.DialogHelper
import app.ui.style.ImageDrawables
import app.ui.binding.ListScreenBinding
import app.listener.MapLabelHelper
import com.garmin.android.apps.app.service.LocationInfo
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.app.service.SharedContentHandlerIntf
import com.garmin.android.apps.app.spkvm.PlaceRecord
import com.garmin.android.apps.app.spkvm.SavedLocation
import com.garmin.android.apps.app.spkvm.WhereToDisplayMode
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.userinterface.Label
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Fragment that displays the where to list.
 *
 */
class WhereToFragment() : BaseCleanupFragment(), WhereToPresenter.ViewListener, com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {

    companion object {
        /**
         * Tag for the log calls in applyDisplayMode and updateSearchResults.
         */
        private val TAG = WhereToFragment::class.java.simpleName
        /**
         * Creates a new instance of WhereToFragment.
         */
        fun newInstance(): WhereToFragment {
            return WhereToFragment()
        }
    }

    /**
     * Scoped to this fragment; its model receives every user action, and its LiveData fields
     * (display mode, header labels, location image) are read here.
     */
    private val viewModel: WhereToPresenter by viewModels()
    private lateinit var binding: ListScreenBinding
    /**
     * nearbyAdapter backs listView with saved and recent entries, mainAdapter backs gridView with
     * nearbyPlaces, and resultsAdapter backs recyclerView with searchResults.
     */
    private var nearbyAdapter: PlaceListAdapter? = null
    private var mainAdapter: PlaceListAdapter? = null
    private var resultsAdapter: PlaceListAdapter? = null
    private var marker: com.google.android.gms.maps.model.Marker? = null
    /**
     * Set by updateCandidateLocations and cleared whenever a place name is sent; null gives an
     * empty grid list because toItems returns an empty list.
     */
    private var nearbyPlaces: ArrayList<PlaceRecord>? = null
    /**
     * Holds the list that resultsAdapter was built from, so diffSearchResults can compare against
     * it; setting it to null forces the next update to rebuild the adapter instead of patching it.
     */
    private var searchResults: ArrayList<PlaceRecord>? = null
    /**
     * Makes close run only once per created view; onCreateView resets it.
     */
    private var closed = false
    /**
     * Set on the first saved-location tap so that later taps are ignored until onCreateView resets
     * it.
     */
    private var selectionInProgress = false
    /**
     * While true, the next focus gain is not reported to the model and showKeyboard does nothing;
     * onFocusChanged clears it after any focus change.
     */
    private var suppressFocus = false
    /**
     * Skips exactly one onTextChanged callback, because the watcher clears it on every call.
     */
    private var suppressTextChanges = false
    private lateinit var sendToGpsHandler: GeocodeHelper
    private lateinit var permissionsRequester: FragmentPermissionRequester
    private var selectedPlace: PlaceRecord? = null
    private var map: com.google.android.gms.maps.GoogleMap? = null
    /**
     * Location requested before the map was ready, replayed by setupMap; if nothing was requested,
     * setupMap shows 0.0, 0.0 with no name.
     */
    private var pendingLat = 0.0
    private var pendingLon = 0.0
    private var pendingName: String? = null

    private val listener = object : PlaceActionListener {
        override fun onSavedLocationClick(aSavedLocation: SavedLocation) {
            // Ignores repeat taps while a saved-location selection is in progress.
            if (!selectionInProgress) {
                selectionInProgress = true
                viewModel.model.savedLocationSelected(aSavedLocation.id)
            }
        }

        override fun onPlaceClick(aPlaceRecord: PlaceRecord) {
            // In candidate mode a tap picks a candidate and drops searchResults, so the next
            // results list is rebuilt rather than diffed; in other modes the tap is reported as a
            // search-result selection.
            if (viewModel.displayMode.value == WhereToDisplayMode.CANDIDATELOCATIONS) {
                searchResults = null
                viewModel.model.candidateSelected(aPlaceRecord.id)
            } else{
                viewModel.model.searchResultSelected(aPlaceRecord.id)
            }
        }

        override fun onPlaceNavigateClick(aPlaceRecord: PlaceRecord) {
            // Dropping searchResults makes the next updateSearchResults rebuild the results
            // adapter from scratch.
            searchResults = null
            viewModel.model.recentSelected(aPlaceRecord.id)
        }

        override fun onPlaceDetailsClick(aPlaceRecord: PlaceRecord) {
            viewModel.model.readMoreTapped()
        }
    }

    /**
     * Kept as a field so one listener instance is attached to the search field in onCreateView.
     */
    private val focusListener = View.OnFocusChangeListener { aView, aHasFocus ->
        onFocusChanged(aView, aHasFocus)
    }

    /**
     * Show a marker and the camera.
     *
     * @param aLat latitude.
     * @param aLon longitude.
     * @param aLocationName the name of the location.
     */
    private fun showLocation(aLat: Double, aLon: Double, aLocationName: String?) {
        val currentMap = map
        // Without a map the request is only stored; setupMap calls this method again with the
        // stored values once the map arrives.
        if (currentMap == null) {
            pendingLat = aLat
            pendingLon = aLon
            pendingName = aLocationName
            return
        }
        // Clearing first keeps at most one marker on the map, and the idle listener lets
        // onCameraIdle open this marker's info window once the camera settles.
        currentMap.clear()
        currentMap.setOnCameraIdleListener(this)

        val lng = LatLng(aLat, aLon)
        val drawable = ImageDrawables.fromResource(viewModel.myLocationImageResource.value)

        // No marker is added for a non-bitmap drawable, but the camera still moves.
        if (drawable is BitmapDrawable) {
            // An anchor of 0.5, 0.5 centres the icon on the position, and the info window is
            // anchored a quarter of the way down the icon.
            marker = currentMap.addMarker(
                com.google.android.gms.maps.model.MarkerOptions()
                    .position(lng)
                    .title(aLocationName)
                    .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(drawable.bitmap))
                    .anchor(0.5f, 0.5f)
                    .infoWindowAnchor(0.5f, 0.25f)
            )
        }

        currentMap.moveCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(lng)
                    .zoom(15f)
                    .build()
            )
        )
    }

    /**
     * Geocodes text shared into the screen, passed under SHARED_CONTENT in the arguments, and
     * returns at once if that key is absent. suppressFocus is set before the display mode changes,
     * so applyDisplayMode's showKeyboard does nothing. The search spinner is visible only while
     * the suspending geocode runs. On success the result goes to applyLocationInfo; otherwise the
     * field is cleared and a toast is shown.
     */
    private suspend fun handleSharedContent(aArguments: Bundle?) {
        val text = aArguments?.getString("SHARED_CONTENT") ?: return
        suppressFocus = true
        viewModel.model.setDisplayMode(WhereToDisplayMode.SAVEDANDRECENTLOCATIONS)
        viewModel.model.setAndroidSearchBarSpinnerVisibility(true)
        val result = sendToGpsHandler.searchLocation(text)
        viewModel.model.setAndroidSearchBarSpinnerVisibility(false)
        // The lifecycle is checked after the suspension because the fragment may have stopped
        // while geocoding.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || result == null) {
            suppressFocus = false
            binding.searchInput.setText("")
            val ctx = activity
            if (ctx != null) {
                DialogHelper.showThemedToast(ctx, ctx.getString(2131889640), null)
            }
        } else {
            applyLocationInfo(result)
            AppLogger.debug("SendToGpsHandler", "got location results")
        }
    }

    private fun clearSearchText() {
        binding.searchInput.setText("")
    }

    /**
     * Move the camera to a location.
     *
     * @param aLat latitude.
     * @param aLon longitude.
     */
    private fun moveCamera(aLat: Double, aLon: Double) {
        // With no map this delegates to showLocation, which stores the position as pending with no
        // name; with a map it clears markers and adds none.
        val currentMap = map
        if (currentMap == null) {
            showLocation(aLat, aLon, null)
            return
        }
        currentMap.clear()

        val lng = LatLng(aLat, aLon)
        currentMap.moveCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(lng)
                    .zoom(15f)
                    .build()
            )
        )
    }

    private fun showKeyboard() {
        // A suppressed focus also means no keyboard, which keeps programmatic mode changes from
        // opening it.
        if (suppressFocus) {
            return
        }
        if (!binding.searchInput.hasFocus()) {
            binding.searchInput.requestFocus()
        }
        // On API 30 and later the view's WindowInsetsController shows the IME; older versions use
        // InputMethodManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.searchInput.windowInsetsController?.show(WindowInsetsCompat.Type.ime())
        } else {
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Builds the list rows as a header label followed by its entries, saved section first, and
     * omits any empty section. For example, 2 saved and 0 recent places give [LabelEntry,
     * SavedPlaceEntry, SavedPlaceEntry]. Recent places fall back to the model's list when the
     * argument is null.
     */
    private fun buildSuggestions(aRecentPlaces: ArrayList<PlaceRecord>? = null): ArrayList<Any> {
        val items = ArrayList<Any>()

        val savedLocations = viewModel.model.savedLocations

        //saved locations
        val savedSize = savedLocations.size
        if (savedSize > 0) {
            // The cast requires the header label to be set whenever the saved section is
            // non-empty; a null value throws here.
            items.add(LabelEntry(viewModel.savedTableHeaderLabel.value as Label))
            for (i in 0 until savedSize) {
                val item = savedLocations[i]
                items.add(SavedPlaceEntry(item))
            }
        }

        val recentLocations = aRecentPlaces ?: viewModel.model.recentLocations

        //recent locations
        val recentSize = recentLocations.size
        if (recentSize > 0) {
            // The recent section header needs a non-null label in the same way.
            items.add(LabelEntry(viewModel.recentTableHeaderLabel.value as Label))
            for (i in 0 until recentSize) {
                val item = recentLocations[i]
                items.add(PlaceRecordEntry(item))
            }
        }

        return items
    }

    /**
     * Wraps each place as a DistancePlaceEntry; a null list yields an empty list.
     */
    private fun toItems(aPlaces: ArrayList<PlaceRecord>?): ArrayList<Any> {
        val items = ArrayList<Any>()
        aPlaces?.forEach {
            items.add(DistancePlaceEntry(it))
        }
        return items
    }

    /**
     * With coordinates, this empties the field and reports the latitude and longitude; without
     * them, it puts the address in the field and searches by it. suppressTextChanges keeps the
     * setText from being reported as a typed place name.
     */
    private fun applyLocationInfo(aLocationInfo: LocationInfo) {
        searchResults = null
        suppressFocus = true
        suppressTextChanges = true
        val address = aLocationInfo.name
        val lat = aLocationInfo.latlng

        if (lat != null) {
            binding.searchInput.setText("")
            viewModel.model.shareLocationLatLongSelected(lat.lat, lat.lng, address)
        } else {
            binding.searchInput.setText(address)
            viewModel.model.shareLocationSearchSelected(address)
        }
    }

    private fun onFocusChanged(aView: View, aFocusChanged: Boolean) {
        // Only a focus gain that is not suppressed reports the focus, rebuilds the lists and sends
        // the current text as a place name.
        if (aFocusChanged && !suppressFocus) {
            viewModel.model.searchFieldFocused()
            refreshAdapters()
            notifyPlaceNameEntered()
        }

        // Cleared on every focus change, so one suppression covers a single change.
        suppressFocus = false
    }

    private fun onEditorAction(aView: TextView, aActionId: Int, aKeyEvent: KeyEvent?): Boolean {
        // The search action drops searchResults so the coming results are rebuilt, and hides the
        // keyboard; returning false leaves the event unconsumed on both paths.
        if (aActionId == EditorInfo.IME_ACTION_SEARCH) {
            searchResults = null
            viewModel.model.searchClicked()
            hideKeyboard()
            return false
        }
        return false
    }
    private fun onClearClicked(aView: View) {
        clearSearchText()
    }

    private fun onGoClicked(aView: View) {
        viewModel.model.goClicked()
    }

    /**
     * Stores the map, turns off its toolbar and compass, applies MapLabelHelper, then replays the
     * pending location so earlier requests appear.
     */
    private fun setupMap(aMap: com.google.android.gms.maps.GoogleMap) {
        map = aMap
        aMap.getUiSettings().setMapToolbarEnabled(false)
        aMap.getUiSettings().setCompassEnabled(false)

        val styler = MapLabelHelper()
        val context = requireContext()

        styler.addLabel(context, aMap)
        showLocation(pendingLat, pendingLon, pendingName)
    }
    private fun onMapReady(aMap: com.google.android.gms.maps.GoogleMap) {
        setupMap(aMap)
    }

    /**
     * Creates new adapters for all three lists on each call rather than updating the existing
     * ones.
     */
    private fun refreshAdapters() {
        nearbyAdapter = PlaceListAdapter.create(listener, buildSuggestions())
        binding.listView.adapter = nearbyAdapter

        mainAdapter = PlaceListAdapter.create(listener, toItems(nearbyPlaces))
        binding.gridView.adapter = mainAdapter

        resultsAdapter = PlaceListAdapter.create(listener, toItems(searchResults))
        binding.recyclerView.adapter = resultsAdapter
    }
    private fun setSearchResults(aPlaces: ArrayList<PlaceRecord>?) {
        searchResults = aPlaces
        refreshAdapters()
    }
    private fun setRecentAdapter(aRecentPlaces: ArrayList<PlaceRecord>?) {
        // Rebuilds only the saved and recent list, using the given recent places.
        nearbyAdapter = PlaceListAdapter.create(listener, buildSuggestions(aRecentPlaces))
        binding.listView.adapter = nearbyAdapter
    }

    private fun notifyPlaceNameEntered() {
        // Cleared so stale candidates are gone the next time the grid list is rebuilt.
        nearbyPlaces = null
        viewModel.model.placeNameEntered(binding.searchInput.text.toString())
    }

    private fun hideKeyboard() {
        // Focus is cleared first so the field no longer holds focus once the IME hides.
        binding.searchInput.clearFocus()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.searchInput.windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
        } else {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
        }
    }

    /**
     * Patches the results adapter in place when the new list matches the old one id by id and
     * index by index; otherwise it rebuilds through setSearchResults. For example, old ids [4, 7,
     * 9], new ids [4, 7, 9], aSelectedPlaceId 7 and selectedPlace id 9 replace rows 1 and 2 only.
     * Rows 0 and 1 keep their old entries, while searchResults now points at the new list.
     */
    private fun diffSearchResults(aNewResults: ArrayList<PlaceRecord>, aSelectedPlaceId: Int?) {
        val oldResults = searchResults
        val oldAdapter = resultsAdapter
        if (oldResults == null || oldAdapter == null || oldResults.size != aNewResults.size) {
            setSearchResults(aNewResults)
            return
        }

        var selectedPlaceIndex: Int? = null
        var selectedMapPlaceIndex: Int? = null

        oldResults.forEachIndexed { index, oldItem ->
            if (oldItem.id != aNewResults[index].id){
                setSearchResults(aNewResults)
                // Returns from diffSearchResults itself, since forEachIndexed is inline.
                return
            }
            if (aSelectedPlaceId != null && aSelectedPlaceId == oldItem.id) {
                selectedMapPlaceIndex = index
            }
            if (selectedPlace != null && selectedPlace!!.id == oldItem.id) {
                selectedPlaceIndex = index
            }
        }
        if (selectedPlaceIndex != null) {
            oldAdapter.replaceAt(DistancePlaceEntry(aNewResults[selectedPlaceIndex!!]), selectedPlaceIndex!!)
        }
        if (selectedMapPlaceIndex != null) {
            oldAdapter.replaceAt(DistancePlaceEntry(aNewResults[selectedMapPlaceIndex!!]), selectedMapPlaceIndex!!)
        }

        searchResults = aNewResults
    }

    private fun applyDisplayMode() {
        // The keyboard shows in the modes where the user types and hides for search results; a
        // null mode is only logged.
        when (viewModel.displayMode.value) {
            WhereToDisplayMode.SAVEDANDRECENTLOCATIONS,
            WhereToDisplayMode.NETWORKUNAVAILABLE,
            WhereToDisplayMode.CANDIDATELOCATIONS -> showKeyboard()
            WhereToDisplayMode.SEARCHRESULTS -> hideKeyboard()
            null -> AppLogger.error(TAG, "Unsupported display mode")
            else -> {}
        }
    }

    // WhereToPresenter.ViewListener
    override fun resetMap(aLatitudeSemis: Int, aLongitudeSemis: Int) {
        // The same constant divides the values here, in updateSearchResults and in
        // displaySearchResultOnMap, and moveCamera clears any marker without adding one.
        moveCamera(
            aLatitudeSemis / 1.1930464711111112E7,
            aLongitudeSemis / 1.1930464711111112E7
        )
    }

    override fun requestLocationPermission() {
        permissionsRequester.requestPermission(PermissionType.LOCATION)
    }

    override fun updateRecentLocations(aPlaces: ArrayList<PlaceRecord>) {
        setRecentAdapter(aPlaces)
    }

    override fun updateSearchFieldText(aText: String) {
        binding.searchInput.setText(aText)
    }

    override fun updateSearchResults(aPlaces: ArrayList<PlaceRecord>, aSelectedPlaceId: Int?) {
        AppLogger.debug(TAG, "updateSearchResults")
        diffSearchResults(aPlaces, aSelectedPlaceId)

        if (aSelectedPlaceId != null) {
            // An id missing from the list returns early and leaves selectedPlace and the map
            // unchanged.
            val place = aPlaces.find { it.id == aSelectedPlaceId }
            if (place == null) {
                return
            }
            // Remembered so that later diffs refresh this row in place.
            selectedPlace = place
            showLocation(
                place.latitudeSemis / 1.1930464711111112E7,
                place.longitudeSemis / 1.1930464711111112E7,
                place.streetAddress
            )
        }
    }

    override fun close() {
        // Repeat calls do nothing until onCreateView resets the flag.
        if (closed) return
        closed = true
        hideKeyboard()
        // The back press is dispatched only while the fragment is at least started.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    // Fragment
    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View? {
        // The flags are reset because the same fragment instance can create its view again.
        closed = false
        selectionInProgress = false
        suppressFocus = false
        suppressTextChanges = false
        viewModel.model.setDisplayMode(WhereToDisplayMode.SAVEDANDRECENTLOCATIONS)
        sendToGpsHandler =
            GeocodeHelper(
                Geocoder(requireContext(), Locale.getDefault()),
                SharedContentHandlerIntf.getSingleton()
            )

        binding = DataBindingUtil.inflate(aInflater, 2131493102, aContainer, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The view model observes the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)

        val root = binding.root

        // Setup search field
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Edits are reported as place names except in search-results mode or when one
                // programmatic change is being suppressed.
                if (viewModel.model.viewState.displayMode != WhereToDisplayMode.SEARCHRESULTS
                    && !suppressTextChanges) {
                    notifyPlaceNameEntered()
                }
                suppressTextChanges = false
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.searchInput.onFocusChangeListener = focusListener

        // Setup the actions

        binding.searchInput.setOnEditorActionListener { aView, aActionId, aKeyEvent ->
            onEditorAction(
                aView,
                aActionId,
                aKeyEvent
            )
        }

        binding.backButton.setOnClickListener { view -> onClearClicked(view)}

        binding.actionButton.setOnClickListener { view -> onGoClicked(view)}

        // Setup display mode observer
        viewModel.displayMode.observe(viewLifecycleOwner) { applyDisplayMode() }

        // Setup permission handler
        permissionsRequester = FragmentPermissionRequester(this, (requireActivity().application as GeckoApplication).androidPermissionsChecker, null, null)

        // The first build shows the saved and recent places before any presenter callback arrives.
        refreshAdapters()


        return root
    }

    override fun onPause() {
        // Presenter callbacks reach the fragment only between onResume and onPause.
        viewModel.setViewListener(null)
        super.onPause()
    }

    override fun onResume() {
        viewModel.setViewListener(this)
        super.onResume()
        // lifecycleScope runs on the main dispatcher immediately, so arguments is read before the
        // next line clears it.
        lifecycleScope.launch {
            handleSharedContent(arguments)
        }
        // Clearing the arguments makes shared content be handled once per delivery instead of on
        // every resume.
        arguments = null
    }

    override fun onViewCreated(aView: View, aSavedInstanceState: Bundle?) {
        super.onViewCreated(aView, aSavedInstanceState)
        // The map arrives asynchronously through onMapReady and setupMap.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync { aMap -> onMapReady(aMap) }

    }

    override fun onCleanUp() {
        // Detaches the click listener from every adapter that was built before the view model is
        // cleaned up.
        nearbyAdapter?.clearListener()
        mainAdapter?.clearListener()
        resultsAdapter?.clearListener()
        viewModel.cleanUp()
    }


    override fun updateCandidateLocations(aPlaces: ArrayList<PlaceRecord>) {
        // Candidates fill the grid list; all three lists are rebuilt.
        nearbyPlaces = aPlaces
        refreshAdapters()
    }

    override fun displaySearchResultOnMap(aPlace: PlaceRecord) {
        showLocation(
            aPlace.latitudeSemis / 1.1930464711111112E7,
            aPlace.longitudeSemis / 1.1930464711111112E7,
            aPlace.streetAddress
        )
    }

    override fun onCameraIdle() {
        // Runs after showLocation's camera move settles, which opens the info window of the last
        // marker added.
        marker?.showInfoWindow()
    }

}
