/*
 * Shows a settings screen where the user sees whether notification access is granted and chooses
 * which installed apps may forward notifications. onResume loads the app list in the background
 * and fills the adapter. It then keeps polling the listener service once a second to update the
 * access switch until onPause stops it. Row toggles come back through onItemStateChanged, and the
 * "all applications" switch writes every app's state at once. A shared ignore flag stops the
 * screen's own changes to that switch from re-saving the list. Styling comes from optional
 * fragment arguments read in onCreateView.
 */
package com.garmin.android.gncs.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.garmin.android.gncs.R;
import com.garmin.android.gncs.GNCSApplicationInfo;
import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.gncs.SmartNotificationsUtil;
import com.garmin.android.gncs.utils.FontCache;

import java.util.ArrayList;
import java.util.List;

import app.notification.AppLogger;
import androidx.appcompat.content.res.AppCompatResources;

public class GNCSOptOutSettingsFragment extends Fragment implements GNCSApplicationAdapter.ItemCallback {

    public static Fragment newInstance() {
        return newInstance(false, -1, -1);
    }

    /**
     * Arguments are only attached when hideInstructions is true; otherwise the fragment has no
     * bundle, so the progress indicator ids are dropped and onCreateView skips all styling.
     */
    public static Fragment newInstance(boolean hideInstructions, int progressIndicatorResourceId, int progressIndicatorTintId) {
        AppLogger.log("GNCSOptOutSettingsFragment.newInstance -> New Instance of fragment created. ");
        if (hideInstructions) {
            Bundle args = new Bundle(3);
            // Only the presence of this key is checked in onCreateView, so the stored byte value
            // does not matter.
            args.putByte(EXTRA_HIDE_INSTRUCTIONS, (byte) 0);
            args.putInt(EXTRA_PROGRESS_INDICATOR_RESOURCE_ID, progressIndicatorResourceId);
            args.putInt(EXTRA_PROGRESS_INDICATOR_TINT_ID, progressIndicatorTintId);

            final Fragment fragment = new GNCSOptOutSettingsFragment();
            fragment.setArguments(args);
            return fragment;
        } else {
            return new GNCSOptOutSettingsFragment();
        }
    }

    public static final String EXTRA_HIDE_INSTRUCTIONS = "hideInstructions";

    public static final String EXTRA_PROGRESS_INDICATOR_TINT_ID = "progressIndicatorTintId";
    public static final String EXTRA_PROGRESS_INDICATOR_RESOURCE_ID = "progressIndicatorResourceId";
    //-----------------------------------------------------------------------------------------------
    // Colors
    //-----------------------------------------------------------------------------------------------

    public static final String EXTRA_TEXT_COLOR = "textColor";
    /**
     * newInstance does not put the color, font or switch keys; they are only read in onCreateView,
     * where 0 or an empty font name means the layout default is kept.
     */
    public static final String EXTRA_DISABLED_TEXT_COLOR = "disabledTextColor";

    //-----------------------------------------------------------------------------------------------
    // Strings
    //-----------------------------------------------------------------------------------------------

    public static final String EXTRA_TEXT_FONT = "textFont";

    //-----------------------------------------------------------------------------------------------
    // Drawables
    //-----------------------------------------------------------------------------------------------

    public static final String EXTRA_SWITCH_THUMB_RESOURCE_ID = "switchThumbResourceId";
    public static final String EXTRA_SWITCH_TRACK_RESOURCE_ID = "switchTrackResourceId";
    public static final String EXTRA_SWITCH_THUMB_TINT_ID = "switchThumbTintId";
    public static final String EXTRA_SWITCH_TRACK_TINT_ID = "switchTrackTintId";


    /**
     * Holds the loaded apps in load order; both the "all applications" switch and areAllEnabled
     * work over this list.
     */
    final private List<AppInfo> appInfoList = new ArrayList<>();

    private View allApplicationsToggleContainer;

    private Context appContext;
    private GNCSApplicationAdapter adapter;

    private ListView listView;
    private ProgressBar progressBar;
    private View notificationAccess, notificationAccessHint;
    private SwitchCompat notificationAccessSwitch;
    private SwitchCompat allApplicationsSwitch;

    /**
     * Set just before the code itself calls allApplicationsSwitch.setChecked with a changed value.
     * The listener then clears it and skips saving, so only real user toggles write settings.
     */
    private boolean ignoreAllApplicationsToggle = false;
    /**
     * Last service state the poller has seen, so it can redraw only when the state changes.
     */
    private boolean isNotificationServiceConnected = false;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper every 1000 ms from onResume until onPause removes it. Once the
     * fragment is detached it returns without reposting, which ends the loop.
     */
    private final Runnable notificationStatusChecker = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null)
                return;
            final boolean latestServiceState = GNCSListenerService.isServiceConnected();
            if (isNotificationServiceConnected != latestServiceState) {
                // The view is refreshed before the new state is stored;
                // updateNotificationServiceStatus reads the live service state itself, not this
                // field.
                updateNotificationServiceStatus();
                isNotificationServiceConnected = latestServiceState;
            }
            mainThreadHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context is kept because the loader callback and the poller use it, and
        // they can run after the activity is gone.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The code asks for the notification access prompt once per fragment creation, before any
        // view exists.
        SmartNotificationsUtil.notifyNotificationAccessRequired(getActivity(), true, true); // Notify user of notification access requirement
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLogger.log("GNCSOptOutSettingsFragment.OnCreateView -> Creating view ");
        final View rootView = inflater.inflate(R.layout.fragment_gncs_settings, container, false);
        listView = rootView.findViewById(R.id.app_list);
        progressBar = rootView.findViewById(R.id.loading_spinner);
        notificationAccess = rootView.findViewById(R.id.notification_access);
        notificationAccess.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
        notificationAccessHint = rootView.findViewById(R.id.notification_access_hint);
        notificationAccessHint.setOnClickListener(v -> showNotificationAccessTerminatedDialog());
        notificationAccessSwitch = rootView.findViewById(R.id.service_state);

        allApplicationsSwitch = rootView.findViewById(R.id.all_applications_toggle_switch);
        // The listener field is set by a field initializer when the fragment is constructed, so it
        // is already non-null here even though it is declared later.
        allApplicationsSwitch.setOnCheckedChangeListener(allApplicationsSwitchListener);
        allApplicationsToggleContainer = rootView.findViewById(R.id.all_applications_toggle_container);
        // Tapping the row flips the switch, which runs the same listener as tapping the switch
        // directly.
        allApplicationsToggleContainer.setOnClickListener(v -> allApplicationsSwitch.setChecked(!allApplicationsSwitch.isChecked()));

        Typeface typeface = null;
        // Zero for each id means "not supplied", and the adapter below receives the same zeros so
        // list rows match the two header switches.
        int textColor = 0, disabledTextColor = 0, switchThumbResourceId = 0,
                switchThumbTintId = 0, switchTrackResourceId = 0, switchTrackTintId = 0;

        Bundle args = getArguments();
        if (args != null) {
            textColor = args.getInt(EXTRA_TEXT_COLOR, 0);
            disabledTextColor = args.getInt(EXTRA_DISABLED_TEXT_COLOR, 0);
            String textFontFile = args.getString(EXTRA_TEXT_FONT, "");

            switchThumbResourceId = args.getInt(EXTRA_SWITCH_THUMB_RESOURCE_ID, 0);
            switchTrackResourceId = args.getInt(EXTRA_SWITCH_TRACK_RESOURCE_ID, 0);
            switchThumbTintId = args.getInt(EXTRA_SWITCH_THUMB_TINT_ID, 0);
            switchTrackTintId = args.getInt(EXTRA_SWITCH_TRACK_TINT_ID, 0);

            int progressIndicatorTintId = args.getInt(EXTRA_PROGRESS_INDICATOR_TINT_ID, 0);
            if (!textFontFile.isEmpty()) {

                typeface = FontCache.getTypeface(textFontFile, requireContext());
            }

            TextView instructions = rootView.findViewById(R.id.instructions);
            // The instructions are hidden whenever the key exists, no matter what value it has.
            instructions.setVisibility(args.containsKey(EXTRA_HIDE_INSTRUCTIONS) ? View.GONE : View.VISIBLE);
            TextView notificationAccessText = rootView.findViewById(R.id.notification_access_text);
            TextView allApplicationsText = rootView.findViewById(R.id.all_applications_text_view);
            if (typeface != null) {
                notificationAccessText.setTypeface(typeface);
                allApplicationsText.setTypeface(typeface);
                instructions.setTypeface(typeface);
            }
            if (switchThumbResourceId != 0) {
                notificationAccessSwitch.setThumbResource(switchThumbResourceId);
                allApplicationsSwitch.setThumbResource(switchThumbResourceId);
            }
            if (switchTrackResourceId != 0) {
                notificationAccessSwitch.setTrackResource(switchTrackResourceId);
                allApplicationsSwitch.setTrackResource(switchTrackResourceId);
            }
            if (switchThumbTintId != 0) {
                notificationAccessSwitch.setThumbTintList(AppCompatResources.getColorStateList(appContext, switchThumbTintId));
                allApplicationsSwitch.setThumbTintList(AppCompatResources.getColorStateList(appContext, switchThumbTintId));
            }
            if (switchTrackTintId != 0) {
                notificationAccessSwitch.setTrackTintList(AppCompatResources.getColorStateList(appContext, switchTrackTintId));
                allApplicationsSwitch.setTrackTintList(AppCompatResources.getColorStateList(appContext, switchTrackTintId));
            }

            int progressIndicatorResourceId = args.getInt(EXTRA_PROGRESS_INDICATOR_RESOURCE_ID, 0);
            if (progressIndicatorResourceId != 0) {
                // The indeterminate drawable is replaced only when an id is given, so a missing
                // argument keeps the layout's spinner.
                progressBar.setIndeterminateDrawable(ResourcesCompat.getDrawable(getResources(), progressIndicatorResourceId, null));
            }

            if (progressIndicatorTintId != 0) {
                progressBar.setProgressTintList(AppCompatResources.getColorStateList(appContext, progressIndicatorTintId));
            }
        }

        // requireActivity throws if the fragment is not attached; this is safe here because
        // onCreateView only runs while it is.
        adapter = new GNCSApplicationAdapter(requireActivity(), this,
                textColor, disabledTextColor, switchThumbResourceId, switchTrackResourceId,
                switchThumbTintId, switchTrackTintId, typeface);

        listView.setAdapter(adapter);
        listView.setOnKeyListener((v, keyCode, event) -> {
            // Manually handle the click event for the selected list item when Enter is pressed.

            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                final View selectView = listView.getSelectedView();
                // The key is consumed only if there is a selected row and its click was handled;
                // otherwise the list keeps its default key handling.
                return selectView != null && selectView.performClick();
            } else {
                return false;
            }
        });

        return rootView;
    }

    /**
     * The adapter calls this after a single row changes. If the master switch no longer matches,
     * it is set to match without saving. For example, with three enabled apps and the switch on,
     * disabling one gives areAllEnabled false. The flag is set and setChecked(false) fires the
     * listener, which clears the flag and returns.
     */
    @Override
    public void onItemStateChanged() {
        boolean allApplicationsEnabled = allApplicationsSwitch.isChecked();
        boolean areAllEnabled = areAllEnabled();
        if (allApplicationsEnabled != areAllEnabled) {
            ignoreAllApplicationsToggle = true;
            allApplicationsSwitch.setChecked(areAllEnabled);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the poller so it does not touch views while the fragment is paused.
        mainThreadHandler.removeCallbacks(notificationStatusChecker);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When access cannot be granted on the device at all, nothing is loaded and polling is
        // never started; the dialog ends the activity instead.
        if (!GNCSListenerService.isNotificationAccessAllowed(appContext)) {
            showNotificationAccessNotAllowedDialog();
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        AppLogger.log("GNCSOptOutSettingsFragment -> Loading application list ");
        // The callback may arrive after the user has left, so it first checks that the activity is
        // still alive before it touches the list or any views.
        AppListLoaderKt.loadApps(appContext, it-> {

            final Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                // Clearing first means each resume replaces the list rather than adding duplicates
                // of the apps already shown.
                appInfoList.clear();
                appInfoList.addAll(it);

                allApplicationsToggleContainer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                adapter.clear();
                adapter.addAll(appInfoList);

                boolean allApplicationsEnabled = allApplicationsSwitch.isChecked();
                boolean areAllEnabled = areAllEnabled();
                // If the switch differs from whether every app is enabled, setChecked fires the
                // listener; the flag makes it skip so the list is not re-saved. When the switch
                // state will not change, no callback fires, so the flag stays false and a stale
                // true cannot swallow a later user toggle.
                ignoreAllApplicationsToggle = areAllEnabled != allApplicationsEnabled;
                allApplicationsSwitch.setChecked(areAllEnabled);
            }
            // The loader takes a lambda that returns a value, so null is returned here.
            return null;
        });

        updateNotificationServiceStatus();

        // Records the starting state so the first poll redraws only if the state changes after
        // this point.
        isNotificationServiceConnected = GNCSListenerService.isServiceConnected();
        mainThreadHandler.postDelayed(notificationStatusChecker, 1000);
    }

    /**
     * An empty list returns true, so with no apps loaded the "all applications" switch ends up
     * checked.
     */
    private boolean areAllEnabled() {
        for (AppInfo appInfo : appInfoList) {
            if (!appInfo.enabled) {
                return false;
            }
        }
        return true;
    }

    private void showNotificationAccessNotAllowedDialog() {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;

        // The dialog cannot be cancelled, so OK is the only way out, and it closes the activity.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("Notification Access Not Allowed")
                .setMessage("Unfortunately, notification access is not allowed on this device due to system limitations.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.finish())
                .show();
    }

    /**
     * Sets every loaded app to the switch's new state and saves the whole list in one call. Rows
     * are then redrawn. If the adapter is not attached yet, nothing is saved and the in-memory
     * flags stay as they were.
     */
    private final CompoundButton.OnCheckedChangeListener allApplicationsSwitchListener = (buttonView, isChecked) -> {
        if (ignoreAllApplicationsToggle) {
            ignoreAllApplicationsToggle = false;
            return;
        }

        AppLogger.log("GNCSOptOutSettingsFragment.OnCheckedChangeListener -> Ignoring all applications.");
        final GNCSApplicationAdapter adapter = (GNCSApplicationAdapter) listView.getAdapter();
        if (adapter != null) {
            // The list is sized to appInfoList, so it holds one GNCSApplicationInfo per loaded
            // app, in the same order.
            final List<GNCSApplicationInfo> appList = new ArrayList<>(appInfoList.size());
            for (AppInfo appInfo : appInfoList) {
                appInfo.enabled = isChecked;
                appList.add(new GNCSApplicationInfo(appInfo.packageName, isChecked));
            }
            GNCSSettings.getInstance().save(appList);
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Shown from the hint view, which is visible only when access is granted but the listener
     * service is not connected.
     */
    private void showNotificationAccessTerminatedDialog() {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;

        //noinspection AlertDialogBuilderUsage
        new AlertDialog.Builder(activity)
                .setMessage(R.string.notification_access_terminated_popup_message)
                .setPositiveButton(R.string.open_settings,
                        (dialog, which) -> {
                            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                            dialog.dismiss();
                        })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Chooses among three states. Access granted and service connected turns the switch on and
     * hides the hint. Access granted but service disconnected turns the switch off and shows the
     * hint, while app controls stay usable. No access turns the switch off, hides the hint and
     * disables every app control, including the adapter rows.
     */
    private void updateNotificationServiceStatus() {
        final boolean allow = SmartNotificationsUtil.isNotificationAccessEnabled(appContext);
        final boolean serviceConnected = GNCSListenerService.isServiceConnected();

        if (allow && serviceConnected) {
            notificationAccessSwitch.setChecked(true);
            notificationAccessHint.setVisibility(View.GONE);
            allApplicationsToggleContainer.setEnabled(true);
            allApplicationsSwitch.setEnabled(true);
            adapter.setEnabled(true);
        } else if (allow) {
            notificationAccessSwitch.setChecked(false);
            notificationAccessHint.setVisibility(View.VISIBLE);
            allApplicationsToggleContainer.setEnabled(true);
            allApplicationsSwitch.setEnabled(true);
            adapter.setEnabled(true);
        } else {
            notificationAccessSwitch.setChecked(false);
            notificationAccessHint.setVisibility(View.GONE);
            allApplicationsToggleContainer.setEnabled(false);
            allApplicationsSwitch.setEnabled(false);
            adapter.setEnabled(false);
        }
    }
}
