/*
 * Hosts the saved-locations fragment and acts as the dialog callback that shows toasts and a
 * navigation confirmation dialog with a countdown. onCreate adds the fragment, reused if found by
 * tag, through the fragment transaction helper, then creates the view model and registers a back
 * callback. That callback forwards every back press to the view model instead of the default
 * navigation. The confirmation dialog follows an order: it is shown, optionally given a timer, and
 * then dismissed. Timer and dismiss calls are ignored while no dialog is held.
 */
package com.garmin.android.apps.gecko.main;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.garmin.android.apps.app.spkvm.SavedLocationsViewModelIntf;
import com.garmin.android.apps.app.ui.NavigationDialogInfo;
import com.garmin.android.apps.gecko.R;

import app.savedlocations.SavedLocationsFragment2;
import app.startup.AppForegroundUtil;
import app.startup.DialogHelper;
import whereto.NavigationDialogFragment;

import com.garmin.android.lib.base.FragmentTransactionUtils;
import com.garmin.android.lib.base.system.AppLogger;

/**
 * Manages the display of the saved locations page.
 */
public class SavedLocationsActivity extends BaseActivity implements DialogServiceDelegate.DialogCallback {

    private static final String TAG = SavedLocationsActivity.class.getSimpleName();
    /**
     * Static switch, off here, that gates extra error-level trace lines for the dialog timer and
     * dismissal.
     */
    private static boolean debugLogging = false;

    private String fragmentTag = "SAVED_LOCATION";

    private SavedLocationsViewModelIntf viewModel;
    /**
     * Held per activity instance, so it does not outlive the activity; it is cleared only on
     * dismissal.
     */
    private NavigationDialogFragment navigationDialog = null;

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The view model is null before onCreate assigns it and after onDestroy clears it, so
            // a press arriving then is dropped.
            final SavedLocationsViewModelIntf vm = getViewModel();
            if(vm != null) {
                vm.backClicked();
            }
        }

    };


    @Override
    public void showToastMessage(String message) {
        DialogHelper.showThemedToast(this, message, null);
    }

    @Override
    public void showNavigationConfirmation(NavigationDialogInfo navDialogInfo) {

        // When the app is in the background no dialog is created and the field keeps its previous
        // value, so later timer or dismiss calls act on whatever dialog was held before.
        if (AppForegroundUtil.isAppInForeground(SavedLocationsActivity.this)) {
            navigationDialog = NavigationDialogFragment.newInstance(navDialogInfo);
            navigationDialog.setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Panel);
            // The dialog is shown through the support fragment manager, so it is tied to this
            // activity's fragment state.
            navigationDialog.show(getSupportFragmentManager(), "navigation_confirmation_dialog_fragment");
        }

    }

    @Override
    public void startNavigationConfirmationTimer(float secondsToStart) {
        if (navigationDialog != null) {
            // ensure this only happens when we're showing the dialog..
            if (debugLogging) {
                AppLogger.error(TAG, "startNavigationConfirmationTimer");
            }
            navigationDialog.startProgressTimer(secondsToStart);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492906);
        ButterKnife.bind(this);

        SavedLocationsFragment2 frag = (SavedLocationsFragment2) getSupportFragmentManager().findFragmentByTag(fragmentTag);

        if (frag == null) {
            frag = SavedLocationsFragment2.newInstance();
        }
        if (!frag.isAdded()) {
            FragmentTransactionUtils.addFragmentWithRtlAnimation(getSupportFragmentManager(), R.id.fragmentContainer, frag, true, fragmentTag);
        }

        // Created after the fragment is added; the back callback reads it through getViewModel
        // rather than the field directly.
        viewModel = SavedLocationsViewModelIntf.create();
        getOnBackPressedDispatcher().addCallback(this, backCallback);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the reference lets the back callback detect a destroyed activity by the null
        // check.
        viewModel = null;
    }

    @Override
    public void dismissNavigationConfirmation() {
        if (navigationDialog != null) {
            if (debugLogging) {
                AppLogger.error(TAG, "dismissNavigationConfirmationDialog");
            }
            // Clearing the field after dismissing makes a repeated dismiss, or a later timer
            // request, a no-op.
            DialogHelper.dismissSafely(navigationDialog.getDialog());
            navigationDialog = null;
        }
    }

    @Override
    protected void onCleanUp() {

    }

    public SavedLocationsViewModelIntf getViewModel() {
        return viewModel;
    }
}
