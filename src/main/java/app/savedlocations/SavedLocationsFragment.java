/*
 * Drives a location picker screen made of a search field, a candidate list, a search result list
 * and a map, all fed by the SavedLocationsViewModelIntf of the hosting SavedLocationsActivity.
 * User actions (typing, the search key, focus, back, close, save and list taps) are forwarded to
 * that view model. The view model answers through the delegate, which is registered in onResume
 * and removed in onPause. Delegate callbacks store the lists, refresh the adapters, switch panels
 * by display mode and move the map. The first map call goes through initMapAndShow, and later
 * calls reuse the stored map.
 */
package app.savedlocations;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.bindingadapters.ViewBinder;
import app.listener.MapLabelHelper;
import app.ui.binding.MapScreenBinding;
import app.ui.style.ColorUtils;
import app.ui.style.ImageDrawables;

import butterknife.ButterKnife;

import com.garmin.android.apps.app.spkvm.GeocoderResult;
import com.garmin.android.apps.app.spkvm.SavedLocationsDelegateIntf;
import com.garmin.android.apps.app.spkvm.SavedLocationsDisplayMode;
import com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf;
import com.garmin.android.apps.app.ui.LocationPickerViewState;
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.apps.gecko.main.SavedLocationsActivity;
import com.garmin.android.lib.base.FragmentTransactionUtils;
import com.garmin.android.lib.base.system.AppLogger;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SavedLocationsFragment extends Fragment implements com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {

    private static final String LOG_TAG = "c";
    // Units per degree: 2^32 over a full circle
    private static double degreeScale = 4.294967296E9 / 360.0;

    /**
     * Last marker added by showLocationOnMap; onCameraIdle opens its info window after the camera
     * stops.
     */
    private com.google.android.gms.maps.model.Marker mapMarker;
    /**
     * Set in onCreateView; every view access here goes through it, so nothing may touch views
     * before that.
     */
    private MapScreenBinding binding;

    /**
     * With no map yet, passes the same arguments to initMapAndShow, whose ready callback stores
     * the map and calls back into this method, which then takes the second branch. Otherwise it
     * clears the map and adds a marker only when the named image resolves to a BitmapDrawable. It
     * then animates the camera to the point at zoom 15.
     */
    private void showLocationOnMap(double latitudeDegrees, double longitudeDegrees, String title, String markerImageName) {

        if (map == null) {
            initMapAndShow(latitudeDegrees, longitudeDegrees, title, markerImageName);
        } else {
            map.clear();
            // Registers this fragment as the map's listener; onCameraIdle() is the callback that acts on the
            // stored marker.
            map.setOnCameraIdleListener(this);

            BitmapDrawable marker = null;
            Drawable markerDrawable = ImageDrawables.fromResource(markerImageName);
            if (markerDrawable instanceof BitmapDrawable) {
                marker = (BitmapDrawable) markerDrawable;
            }
            LatLng deviceLocation = new LatLng(latitudeDegrees, longitudeDegrees);
            if (marker != null) {
                // Centres the icon over the point and puts the info window anchor a quarter of the
                // way down the image.
                com.google.android.gms.maps.model.MarkerOptions options = new com.google.android.gms.maps.model.MarkerOptions();
                options.position(deviceLocation).title
                        (title).
                        icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(marker.getBitmap())).anchor(.5f, .5f).infoWindowAnchor(0.5f, .25f);
                // Kept so onCameraIdle() can act on the marker later; stays at the previous marker when no
                // bitmap was available.
                this.mapMarker = map.addMarker(options);
            }

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(deviceLocation)      // Sets the center of the map
                    .zoom(15)
                    .build();                   // Creates a CameraPosition from the builder

            map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }
    /**
     * Uses the result's street as the marker title and the result's own icon resource name as the
     * marker image.
     */
    private void showLocationOnMap(GeocoderResult result) {
        String title = result.getStreet();
        String iconName = result.getMyLocationIconResource();
        showLocationOnMap(result.getLatitudeDegrees(), result.getLongitudeDegrees(), title, iconName);
    }

    /**
     * Moves the camera without placing a marker. When the map is not ready, it routes through
     * initMapAndShow with an empty title and image name, which ends in showLocationOnMap rather
     * than here.
     */
    private void moveCameraTo(double latitude, double longitude) {
        if (map == null) {
            initMapAndShow(latitude, longitude, "", "");
        } else {
            map.clear();
            LatLng selectedLocation = new LatLng(latitude, longitude);
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(selectedLocation)      // Sets the center of the map
                    .zoom(15)
                    .build();                           // Creates a CameraPosition from the builder
            map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

    }

    /**
     * Focuses the search field first, since the keyboard is requested for that view, then shows
     * the keyboard.
     */
    private void showKeyboard() {
        if (!binding.searchField.hasFocus())
            binding.searchField.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.searchField, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Result whose row is highlighted and shown on the map; set by the two delegate callbacks that
     * display a result.
     */
    private GeocoderResult selectedResult;
    /**
     * Shared by both result lists: a tap on any row only passes the result id to
     * candidateLocationSelected.
     */
    private final CandidateSelectionListener candidateSelectedListener = new CandidateSelectionListener() {
        @Override
        public void onResultSelected(GeocoderResult result) {
            SavedLocationsViewModelIntf vm = getViewModel();
            if (vm != null){
                vm.candidateLocationSelected(result.getId());
            }
        }
    };


    /**
     * Returns null when the host is not a SavedLocationsActivity, including while detached, so
     * every caller checks for null.
     */
    private SavedLocationsViewModelIntf getViewModel() {
        if (getActivity() instanceof SavedLocationsActivity) {
            SavedLocationsActivity activity = (SavedLocationsActivity) getActivity();
            return activity.getViewModel();
        }
        return null;
    }

    /**
     * Created by the first updateAdapters call and then reused, with their items replaced on later
     * updates.
     */
    private GeocoderResultsAdapter candidateAdapter;
    private GeocoderResultsAdapter searchResultsAdapter;

    /**
     * Marks the rows whose result id matches selectedResult, clears the mark on all others and
     * redraws the list. Logs an error instead when the adapter or the selection is missing.
     */
    private void highlightSelectedItem() {
        if (searchResultsAdapter != null && selectedResult != null) {
            int itemCount = searchResultsAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                ItemPresenter item = (ItemPresenter) searchResultsAdapter.getItem(i);
                if (item.getResult().getId() == selectedResult.getId()) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
            searchResultsAdapter.notifyDataSetChanged();
        } else {
            AppLogger.error(LOG_TAG, "trying to highlight item on null adapter or on null object");
        }
    }

    /**
     * Used both to look up an already added saved locations fragment and to add one, so an
     * existing instance is reused.
     */
    private String fragmentTag = "SAVED_LOCATION";

    /**
     * Map initialization errors are printed and ignored, so the async request still runs. When the
     * map is ready, the callback stores it, turns off the toolbar and compass, adds the label and
     * then shows the requested location.
     */
    private void initMapAndShow(final double latitudeDegrees, final double longitudeDegrees, final String title, final String imageName) {
        try {
            com.google.android.gms.maps.MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.mapView.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
                map = googleMap;

                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setCompassEnabled(false);
                initMap(googleMap);

                showLocationOnMap(latitudeDegrees, longitudeDegrees, title, imageName);
            }
        });
    }

    public static SavedLocationsFragment newInstance() {
        SavedLocationsFragment fragment = new SavedLocationsFragment();
        return fragment;
    }

    /**
     * Opens the stored marker's info window whenever the camera settles, such as after the
     * animation started in showLocationOnMap. Does nothing before a marker exists.
     */
    @Override
    public void onCameraIdle() {
        if (this.mapMarker != null) {
            this.mapMarker.showInfoWindow();
        }
    }

    /**
     * The first call builds each adapter and attaches it to its list view. Later calls only swap
     * in the current candidateLocations and searchResults, so both lists refresh whichever
     * callback triggered the update.
     */
    private void updateAdapters() {
        if (candidateAdapter == null) {
            candidateAdapter = GeocoderResultsAdapter.create(getContext(), candidateSelectedListener, candidateLocations);
            binding.secondaryListView.setAdapter(candidateAdapter);
        } else {
            candidateAdapter.updateItems(getContext(), candidateLocations);
        }
        if (searchResultsAdapter == null) {
            searchResultsAdapter = GeocoderResultsAdapter.create(getContext(), candidateSelectedListener, searchResults);
            binding.listView.setAdapter(searchResultsAdapter);
        } else {
            searchResultsAdapter.updateItems(getContext(), searchResults);
        }
    }


    /**
     * Null means showLocationOnMap and moveCameraTo must first go through initMapAndShow.
     */
    private com.google.android.gms.maps.GoogleMap map;
    /**
     * Latest lists from the delegate. Both are null before the first update, and
     * candidateLocations is reset to null on every search text change.
     */
    private List candidateLocations;
    private List searchResults;


    /**
     * Hides the keyboard for whichever view has focus, then adds the saved locations fragment to
     * the activity's container.
     */
    private void showSavedLocations() {
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager action =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            action.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        SavedLocationsFragment2 f = (SavedLocationsFragment2) fragmentManager.findFragmentByTag(fragmentTag);
        if (f == null) {
            f = SavedLocationsFragment2.newInstance();
        }
        FragmentTransactionUtils.addFragmentWithEnterExitAnimation(getActivity().getSupportFragmentManager(), com.garmin.android.apps.gecko.R.id.fragmentContainer, f, false, fragmentTag);
    }



    private boolean isSearchEmpty() {
        return binding.searchField.getText().length() == 0;
    }

    /**
     * Clearing candidateLocations before refreshing makes the candidate panel show its loading
     * indicator until the delegate delivers candidates for the text sent here.
     */
    private void onPlaceNameEntered() {
        candidateLocations = null;
        updateCandidateList();
        updateClearButton();

        SavedLocationsViewModelIntf vm = getViewModel();
        if (vm != null) {
            vm.placeNameEntered(binding.searchField.getText().toString());
        }
    }


    /**
     * The menu button works as a clear button (its click empties the field). It shows only while
     * the field has focus and holds text.
     */
    private void updateClearButton() {
        if (binding.searchField.isFocused() && !isSearchEmpty()) {
            binding.menuButton.setVisibility(View.VISIBLE);
        } else {
            binding.menuButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list counts as still loading: the list hides and the loading indicator
     * shows, so an empty answer looks the same as a pending one.
     */
    private void updateCandidateList() {
        if (candidateLocations == null || candidateLocations.size() == 0) {
            binding.secondaryListView.setVisibility(View.GONE);
            binding.secondaryLoadingIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.secondaryListView.setVisibility(View.VISIBLE);
            binding.secondaryLoadingIndicator.setVisibility(View.GONE);
        }
    }
    /**
     * Same rule as updateCandidateList, applied to the search result list and its indicator.
     */
    private void updateSearchResultList() {
        if (searchResults == null || searchResults.size() == 0) {
            binding.listView.setVisibility(View.GONE);
            binding.loadingIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.listView.setVisibility(View.VISIBLE);
            binding.loadingIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Drops focus from the search field, closes the keyboard and hides panelOne, the panel shown
     * in candidate mode.
     */
    private void hideSearch() {
        binding.searchField.clearFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.searchField.getWindowToken(), 0);
        binding.panelOne.setVisibility(View.GONE);
    }



    /**
     * Saved locations mode opens the other fragment. Candidate mode shows panelOne with the
     * keyboard and the candidate list. Search results mode closes the search and shows the result
     * list state. Any other mode changes nothing.
     */
    private void applyDisplayMode(SavedLocationsDisplayMode mode) {
        switch (mode) {
            case SAVEDLOCATIONS:
                showSavedLocations();
                break;
            case CANDIDATELOCATIONS:
                showKeyboard();
                binding.panelOne.setVisibility(View.VISIBLE);
                updateCandidateList();
                break;
            case SEARCHRESULTS:
                hideSearch();
                binding.panelOne.setVisibility(View.GONE);
                updateSearchResultList();
                break;
            default:
                break;
        }
    }

    /**
     * Set on the view model only between onResume and onPause, so these callbacks act on the
     * resumed fragment's binding.
     */
    private final SavedLocationsDelegateIntf delegate = new SavedLocationsDelegateIntf() {
        @Override
        public void close() {
            getActivity().finish();
        }

        // Divides each fixed-point angle by degreeScale: 1073741824 (2^30) gives 1073741824 × 360
        // / 2^32 = 90.0 degrees, and negative values give negative degrees.
        @Override
        public void resetMap(int longitudeDegrees, int latitudeDegrees) {
            double longitude = (double) longitudeDegrees / degreeScale;

            double latitude = (double) latitudeDegrees / degreeScale;

            // Arguments arrive longitude then latitude; moveCameraTo takes latitude then
            // longitude.
            moveCameraTo(latitude, longitude);
        }

        // Stores the candidates, refreshes both adapters, then switches the candidate list between
        // its list and loading state.
        @Override
        public void updateCandidateLocations(ArrayList candidateLocations) {
            SavedLocationsFragment.this.candidateLocations = candidateLocations;
            updateAdapters();
            updateCandidateList();
        }

        // When selectedId matches a result, that result becomes the selection, its row is
        // highlighted and the map shows it. A missing or unmatched id leaves the previous
        // selection unchanged.
        @Override
        public void updateSearchResults(ArrayList results, Integer selectedId) {
            SavedLocationsFragment.this.searchResults = results;
            updateAdapters();
            updateSearchResultList();
            if (selectedId != null){
                GeocoderResult selectedResult = null;
                // The scan does not stop at a match, so when several results share the id the last
                // one is chosen.
                for (GeocoderResult result: (ArrayList<GeocoderResult>) results) {
                    if (result.getId() == selectedId) {
                        selectedResult = result;
                    }
                }
                if (selectedResult != null) {
                    SavedLocationsFragment.this.selectedResult = selectedResult;
                    highlightSelectedItem();
                    showLocationOnMap(selectedResult);
                }
            }
        }

        @Override
        public void updateTitle(String value) {
            binding.titleView.setText(value);
        }

        @Override
        public void updateDisplayMode(SavedLocationsDisplayMode displayMode) {
            applyDisplayMode(displayMode);
        }

        // Same display steps as a matched selectedId, applied to a result passed in directly.
        @Override
        public void displaySearchResultOnMap(GeocoderResult searchResult) {
            SavedLocationsFragment.this.selectedResult = searchResult;
            highlightSelectedItem();
            showLocationOnMap(searchResult);
        }

        @Override
        public void displayLocationOptions(int locationId) {
            AppLogger.error(LOG_TAG, "displayLocationOptions");
        }
    };

    public SavedLocationsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the picker layout, styles it from the location picker view state when the provider
     * exists, installs the back key and save handlers, and starts the map view. Handlers that use
     * the view model's state are installed in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, com.garmin.android.apps.gecko.R.layout.fragment_location_editor, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);

        StaticViewStateProviderIntf viewStateProvider = StaticViewStateProviderIntf.getSingleton();

        if (viewStateProvider != null) {
            LocationPickerViewState locationPickerView = viewStateProvider.getLocationPickerView();
            binding.searchContainer.setBackgroundColor(ColorUtils.toArgb(locationPickerView.getBackgroundColor()));
            ViewBinder.bindImageButton(binding.closeButton, locationPickerView.getAndroidNavBar().getLeftIconButton());
            ViewBinder.bindLabel(binding.titleView, locationPickerView.getAndroidNavBar().getTitle());
            ViewBinder.bindViewPlain(binding.rootLayout, locationPickerView.getAndroidNavBar().getBackground());
            ViewBinder.bindImageButton(binding.backButton, locationPickerView.getSearchButton());
            ViewBinder.bindImageButton(binding.menuButton, locationPickerView.getCloseButton());
            binding.panelThree.setBackgroundColor(ColorUtils.toArgb(locationPickerView.getCardColor()));
            binding.panelTwo.setBackgroundColor(ColorUtils.toArgb(locationPickerView.getCardColor()));
            binding.secondaryListView.setBackgroundColor(ColorUtils.toArgb(locationPickerView.getBackgroundColor()));
            binding.searchField.setTextColor(ColorUtils.toArgb(locationPickerView.getPrimaryTextColor()));
            ViewBinder.bindTextButton(binding.actionButton, locationPickerView.getSaveButton());

        }

        binding.searchField.setSingleLine(true);

        // A focusable, focused root view lets its key listener receive the back key while no child
        // holds focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Consumes the back key and leaves the decision to the view model's backClicked.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    SavedLocationsViewModelIntf vm = getViewModel();
                    if (vm != null) {
                        vm.backClicked();
                    }
                    return true;
                }
                return false;
            }
        });

        binding.mapView.getRootView().setClipToOutline(true);

        // Forwards the create and start lifecycle calls the map view needs before its map is
        // requested.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.onStart();
        // Only adds the map label and does not store the map, so map stays null until
        // initMapAndShow runs.
        binding.mapView.getMapAsync(new com.google.android.gms.maps.OnMapReadyCallback() {
            @Override
            public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
                initMap(googleMap);
            }
        });

        // Save goes straight to the view model's saveClicked; the fragment does nothing else.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SavedLocationsViewModelIntf vm = getViewModel();
                if (vm != null) {
                    vm.saveClicked();
                }
            }
        });

        return view;
    }

    private TextWatcher searchTextWatcher;

    /**
     * Called from both map-ready callbacks, so the label can be added once for each getMapAsync
     * request.
     */
    private void initMap(com.google.android.gms.maps.GoogleMap map) {
        new MapLabelHelper().addLabel(this.requireContext(), map);
    }

    /**
     * Removes the delegate set in onResume, so the view model no longer holds callbacks into this
     * paused fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        SavedLocationsViewModelIntf viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.removeDelegate();
        }
    }

    /**
     * Registers the delegate, rebinds the title and re-attaches the candidate adapter, which is
     * still null before the first candidate update. It then installs the search field listeners,
     * and applyDisplayMode restores the panels for the current mode. Nothing happens when there is
     * no view model.
     */
    @Override
    public void onResume() {
        super.onResume();
        SavedLocationsViewModelIntf viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.setDelegate(delegate);

            StaticViewStateProviderIntf viewStateProvider = StaticViewStateProviderIntf.getSingleton();
            if (viewStateProvider != null){
                LocationPickerViewState locationPickerView = viewStateProvider.getLocationPickerView();
                ViewBinder.bindLabel(binding.titleView, locationPickerView.getAndroidNavBar().getTitle());
            }

            binding.secondaryListView.setAdapter(candidateAdapter);

            // The listener from the previous resume is removed before a new one is added, so one
            // edit calls onPlaceNameEntered once.
            binding.searchField.removeTextChangedListener(searchTextWatcher);
            searchTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onPlaceNameEntered();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            binding.searchField.addTextChangedListener(searchTextWatcher);

            binding.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    // Only the search action reaches the view model; returning false leaves the
                    // event to the default editor handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        SavedLocationsViewModelIntf vm = getViewModel();
                        if (vm != null) {
                            vm.searchClicked();
                        }
                    }
                    return false;
                }
            });

            // On gaining focus, notifies the view model, then resends the current text through
            // onPlaceNameEntered, which also resets the candidates to loading.
            binding.searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (v != binding.searchField) return;

                    if (hasFocus) {
                        SavedLocationsViewModelIntf vm = getViewModel();
                        if (vm != null) {
                            vm.searchFieldFocused();
                        }
                        onPlaceNameEntered();
                    }
                }
            });
            // Runs after the watcher is attached, so restoring the current address also sends that
            // text through onPlaceNameEntered.
            binding.searchField.setText(viewModel.getCurrentAddress() == null ? null : viewModel.getCurrentAddress().getText());
            // Key events go to the focused view, so while the search field has focus the root
            // listener never sees them; this repeats the back handling.
            binding.searchField.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        SavedLocationsViewModelIntf vm = getViewModel();
                        if (vm != null) {
                            vm.backClicked();
                        }
                        return true;
                    }
                    return false;
                }
            });

            // The close button calls backClicked, the same call the back key makes.
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SavedLocationsViewModelIntf vm = getViewModel();
                    if (vm != null) {
                        vm.backClicked();
                    }
                }
            });

            // Emptying the field runs the text watcher, so the view model receives empty text as a
            // new place name.
            binding.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SavedLocationsFragment.this.binding.searchField.setText("");
                }
            });

            // Runs last, once the delegate and all listeners are in place.
            applyDisplayMode(viewModel.getDisplayMode());
        }
    }


}
