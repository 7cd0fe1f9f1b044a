/*
 * Shows a dialog with a map marker for one point of interest, a styled title block and a countdown
 * progress bar. A NavigationDialogInfo set by newInstance, or rebuilt from the saved bundle in
 * onCreateView, drives both the labels bound in onResume and the map location. The embedded map
 * view gets lifecycle calls forwarded from the matching fragment callbacks, and the map itself
 * loads asynchronously the first time showPlaceOnMap runs. startProgressTimer writes to the
 * binding's progress bar, so it can only run once the view exists.
 */
package whereto;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.binding.MapLayoutBinding;

import app.bindingadapters.ViewBinder;

import app.ui.style.ImageDrawables;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.system.AppLogger;

import com.garmin.android.apps.app.ui.DialogStyleFactoryIntf;
import com.garmin.android.apps.app.ui.NavigationDialogInfo;
import com.garmin.android.apps.app.ui.NavigationDialogViewState;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class NavigationDialogFragment extends DialogFragment implements
        GoogleMap.OnCameraIdleListener {

    private static final String TAG = DialogFragment.class.getSimpleName();
    /**
     * Gates the verbose timer logging; while false nothing is logged.
     */
    private static boolean debug = false;
    /**
     * Point of interest for the dialog, set by newInstance or rebuilt from saved state; onResume
     * and onSaveInstanceState read it, so it must be set before either runs.
     */
    private NavigationDialogInfo info;
    /**
     * Null until onMapReady assigns it; showPlaceOnMap uses that to choose between loading the map
     * and drawing on it.
     */
    private GoogleMap map;
    /**
     * Last marker added by showPlaceOnMap; null until a marker is first added.
     */
    private Marker marker;
    /**
     * Current countdown, kept so a new startProgressTimer call can cancel the old one.
     */
    private CountDownTimer progressTimer;

    /**
     * Seconds left and the full duration; their ratio gives the bar's percentage.
     */
    private float remainingSeconds;
    private float totalSeconds;

    private MapLayoutBinding binding;

    /**
     * Bind UI elements to the navigation dialog style
     */
    private void bindNavigationStyle() {
        // Create Navigation View State from NavigationDialogInfo
        NavigationDialogViewState state = DialogStyleFactoryIntf.createViewStateForNavigationInfo(info);

        // Bind Properties
        ViewBinder.bindViewStyled(binding.rootLayout, state.getDialogBackground());
        // distanceTitle carries the navigate-to label, actionTitle the destination name, subtitle
        // the say label and title the yes/no/cancel label.
        ViewBinder.bindLabel(binding.distanceTitle, state.getNavigateToLabel());
        ViewBinder.bindLabel(binding.actionTitle, state.getDestinationNameLabel());
        ViewBinder.bindLabel(binding.subtitle, state.getSayLabel());
        ViewBinder.bindLabel(binding.title, state.getYesNoCancelLabel());

        // The close button only gets its style here; its click handling is set in onCreateView.
        ViewBinder.bindProgressBar(binding.progress, state.getProgressBar());
        ViewBinder.bindImageButton(binding.closeButton, state.getCloseButton());
    }

    /**
     * Draws one marker for the given point and animates the camera to it. Before the map has
     * loaded it defers to loadMapAndShow, whose ready callback calls back here with the same
     * arguments once map is set, so the second pass takes the drawing path.
     */
    private void showPlaceOnMap(double lat, double lng, String placeName, String myLocationIconResource) {
        // Check if the map has already been created, if not, create it
        if (map == null) {
            loadMapAndShow(lat, lng, placeName, myLocationIconResource);
            return;
        }

        // Removes any earlier marker so repeat calls, such as one per onResume, leave only one.
        map.clear();

        Drawable yourDrawable = ImageDrawables.fromResource(myLocationIconResource);
        BitmapDrawable bitmapDrawable = null;
        // Only a BitmapDrawable can feed BitmapDescriptorFactory.fromBitmap; any other drawable,
        // or null, means no marker is added, though the camera still moves.
        if (yourDrawable instanceof BitmapDrawable) {
            bitmapDrawable = ((BitmapDrawable)yourDrawable);
        }
        final LatLng myLocationLatLng = new LatLng(lat, lng);

        // Add the place marker
        if (bitmapDrawable != null) {
            // Anchor 0.5,0.5 centers the icon on the coordinate; the info window anchors at the
            // icon's horizontal center, a quarter of the way down.
            marker = map.addMarker(new MarkerOptions()
                    .position(myLocationLatLng)
                    .title(placeName)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmapDrawable.getBitmap()))
                    .anchor(0.5f, 0.5f)
                    .infoWindowAnchor(0.5f, 0.25f)
            );
            // Opens the title bubble right away so the title shows without a tap.
            marker.showInfoWindow();
        }

        // Move Map Camera
        CameraPosition cameraPosition = new CameraPosition.Builder().target(myLocationLatLng).zoom(15).build();
        // Zoom 15 is applied on every call, whatever the previous zoom was.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Helper method to compute progress percent from the remaining time
     * @return the percentage of time remaining on the timer.
     */
    private int computeProgressPercent() {
        // Float division, then truncation toward zero: 2.5 of 10 seconds gives 25, and 7.49 of 10
        // gives 74 rather than 75.
        return (int) ((remainingSeconds / totalSeconds) * 100);
    }


    /**
     * MapsInitializer failures are only printed; getMapAsync still runs, and its callback fires
     * once the map is ready.
     */
    private void loadMapAndShow(double lat, double lng, String placeName, String myLocationIconResource) {
        try {
            MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.evseMapContainer.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                // Zoom buttons, map toolbar and compass are turned off so none of them overlays
                // the dialog's map.
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setMapToolbarEnabled(false);
                map.getUiSettings().setCompassEnabled(false);
                showPlaceOnMap(lat, lng, placeName, myLocationIconResource);
            }
        });
    }

    /**
     * Method to create the dialog with NavigationDialogInfo
     * @param placeInfo Information about the POI used to configure the dialog
     * @return the dialog fragment
     */
    public static NavigationDialogFragment newInstance(NavigationDialogInfo placeInfo) {
        // info is assigned to the field rather than put in arguments, so an instance the framework
        // recreates gets it back only through the bundle read in onCreateView.
        NavigationDialogFragment frag = new NavigationDialogFragment();
        frag.info = placeInfo;
        return frag;
    }

    /**
     * Start the Progress Bar timer
     * @param seconds Time in seconds to display progress over
     */
    public void startProgressTimer(float seconds) {
        // Both counters start at the full duration; remainingSeconds counts down on each tick
        remainingSeconds = seconds;
        totalSeconds = seconds;

        // Cancels an earlier countdown so two timers never write to the bar at once.
        if (progressTimer != null) {
            progressTimer.cancel();
        }

        // Convert seconds to milliseconds for CountDownTimer
        int millisInFuture = (int)(remainingSeconds * 1000);

        if (debug) {
            AppLogger.error(TAG, "Progress Duration: " + millisInFuture);
        }

        // Ticks every 30 ms; for 4.5 seconds millisInFuture is 4500, and a tick at 3000 ms left
        // sets remainingSeconds to 3.0 and the bar to 66.
        progressTimer = new CountDownTimer(millisInFuture, 30) {
            @Override
            public void onTick(long millisUntilFinished) {
                float secondsRemaining = millisUntilFinished / 1000.0f;
                remainingSeconds = secondsRemaining;
                int percentageRemaining = computeProgressPercent();
                if (debug) {
                    AppLogger.error(TAG, "Progress: " + percentageRemaining + "Time remaining: " + secondsRemaining);
                }
                // binding must already exist, so the timer has to start after onCreateView.
                binding.progress.setProgress(percentageRemaining);

            }

            @Override
            public void onFinish() {
                // Nothing to do when the timer expires
            }
        };

        // Max 100 matches the 0 to 100 percentage from onTick, and is set before start so the
        // first tick already uses that scale.
        binding.progress.setMax(100);
        progressTimer.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated first, since every later lifecycle method reaches the map through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_navigation_confirmation, container, false);
        View rootView = binding.evseMapContainer.getRootView();

        // Set dialog Corners to be Rounded
        rootView.setClipToOutline(true);
        // The map view is given the saved state here, before any map loading starts.
        binding.evseMapContainer.onCreate(savedInstanceState);

        // Close button dismisses the dialog
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireDialog throws IllegalStateException if the fragment has no dialog.
                requireDialog().dismiss();
            }
        });

        // On recreation the POI is rebuilt from the keys written in onSaveInstanceState, so the
        // key strings must match in both places; missing keys fall back to 0.0 and empty strings.
        if (savedInstanceState != null) {
            float poiLatDegrees;
            float poiLonDegrees;
            String poiAddress;
            String poiName;
            String myLocationIconResource;
            poiLatDegrees = savedInstanceState.getFloat("POI_LAT_DEGREES_KEY", 0.0f);
            poiLonDegrees = savedInstanceState.getFloat("POI_LON_DEGREES_KEY", 0.0f);
            poiAddress = savedInstanceState.getString("POI_ADDRESS_KEY", "");
            poiName = savedInstanceState.getString("POI_NAME_KEY", "");
            myLocationIconResource = savedInstanceState.getString("POI_ICON_RES_KEY", "");

            // Argument order is latitude, longitude, name, address, icon.
            info = new NavigationDialogInfo(poiLatDegrees, poiLonDegrees, poiName, poiAddress, myLocationIconResource);
        }

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The map view needs its host's lifecycle calls to load and render; each override here
        // forwards one.
        binding.evseMapContainer.onStart();
    }

    @Override
    public void onPause() {
        binding.evseMapContainer.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.evseMapContainer.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed with the fragment view, because the next onCreateView creates
        // a new binding.
        binding.evseMapContainer.onDestroy();
        super.onDestroyView();
    }

    /**
     * Bind data to UI
     */
    @Override
    public void onResume() {
        // Set Dialog Layout
        Window window = requireDialog().getWindow();
        // Sizes the dialog to 90% of the window on each resume; a 1080 x 2400 window gives 972 x
        // 2160, with the casts dropping any fraction.
        Size windowSize = CompatUtils.getWindowSize(window.getWindowManager());
        int width = (int) (windowSize.getWidth() * 0.9);
        int height = (int) (windowSize.getHeight() * 0.9);
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);

        // Restyles from info on every resume, so the labels follow the current info.
        bindNavigationStyle();

        binding.evseMapContainer.onResume();

        // The marker title passed here comes from getPoiAddress.
        showPlaceOnMap(info.getPoiLatDegrees(), info.getPoiLonDegrees(), info.getPoiAddress(), info.getMyLocationIconResource());

        super.onResume();
    }

    /**
     * Save the place info state
     * @param bundle saved state bundle
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Writes the five POI fields under the keys onCreateView reads back; info must be non-null
        // here.
        bundle.putFloat("POI_LAT_DEGREES_KEY", info.getPoiLatDegrees());
        bundle.putFloat("POI_LON_DEGREES_KEY", info.getPoiLonDegrees());
        bundle.putString("POI_ADDRESS_KEY", info.getPoiAddress());
        bundle.putString("POI_NAME_KEY", info.getPoiName());
        bundle.putString("POI_ICON_RES_KEY", info.getMyLocationIconResource());
    }

    @Override
    public void onCameraIdle() {
        // When this fragment is the map's camera-idle listener, reopens the marker's info window
        // after the camera settles; before the first marker exists it does nothing.
        if (marker != null) {
            marker.showInfoWindow();
        }
    }
}
