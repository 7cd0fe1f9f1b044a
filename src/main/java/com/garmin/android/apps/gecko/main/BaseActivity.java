/*
 * An abstract activity that serves as the host for app dialogs and GPX file sharing, and runs a
 * one-time clean-up hook when it finishes. Each show method returns early unless the activity is
 * at least started. It then dismisses any dialog fragments it tracks, creates a new fragment
 * through DialogHelper or a companion factory, keeps the reference in a field and shows it.
 * onCreate creates the two delegates and attaches them, and the later lifecycle callbacks pause,
 * resume, detach or release them. The needsCleanup flag is shared by onPause and onStop, so that
 * when the activity finishes onCleanUp runs only once.
 */
package com.garmin.android.apps.gecko.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;

import app.dialog.ActionDialogFragment;
import app.external.ColorSchemeUpdater;
import app.external.FileSharer;
import app.listener.AlertItemDialogFragment;
import app.listener.ListOptionsFragment;
import app.startup.DialogHelper;

import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.apps.app.ui.NavigationDialogInfo;
import com.garmin.android.lib.base.DeviceUtils;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.AlertItemDialog;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ListOptionsDialog;
import com.garmin.android.lib.userinterface.ListOptionsDialogObserverIntf;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.ToggleButtonInteractionIntf;

import gpx.share.ui.GpxShareDialog;

import transition.SharedElementCallback;

/**
 * Base activity with shared dialog handling and clean-up.
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogServiceDelegate.DialogCallback, GpxFileSharingDelegate.GpxFileSharingCallback{
    /**
     * Static, so it is shared by every subclass instance. It only gates the extra lifecycle logs;
     * performCleanUpIfNecessary logs whatever its value.
     */
    private static boolean debugLogging = false;

    /**
     * Taken from the runtime class, so log lines name the concrete subclass and not BaseActivity.
     */
    private String logTag = this.getClass().getSimpleName();

    private String gpxFragmentTag = "GPX_FRAGMENT";

    /**
     * Kept so the list options dialog can be rebound by updateListOptions or dismissed later.
     */
    private ListOptionsFragment listOptionsDialogFragment;

    private AlertItemDialogFragment alertItemDialogFragment;

    /**
     * Created in onCreate and used by onPause, onResume and onStop, so it must be set before those
     * run.
     */
    private DialogServiceDelegate dialogBridge;

    private GpxFileSharingDelegate gpxFileSharingBridge;

    /**
     * Holds whichever dialog was last shown under ActionDialogFragment.TAG: progress, alert,
     * toggle, text entry or activity indicator; only one is tracked at a time.
     */
    protected ActionDialogFragment currentDialogFragment = null;

    protected GpxShareDialog gpxFragment = null;

    /**
     * Starts true and is cleared just before onCleanUp runs, so that the onStop path does not run
     * clean-up again after onPause has already run it.
     */
    protected boolean needsCleanup = true;

    /**
     * The last toast shown; it is cancelled before the next one so toasts replace each other
     * instead of queueing.
     */
    private Toast pendingToast = null;

    /**
     * Read back from the saved state in onCreate; when true, onCreate leaves the requested
     * orientation unchanged.
     */
    private boolean skipRequestedOrientation = false;

    private String skipRequestedOrientationKey = "SKIP_REQUESTED_ORIENTATION";

    /**
     * Dismiss current dialog fragment if any.
     */
    private void dismissCurrentDialog() {
        // Dismisses through the fragment manager first and then through the stored reference,
        // which is cleared so a second call does nothing for it.
        ActionDialogFragment.dismissIfShown(getSupportFragmentManager());

        if (currentDialogFragment != null) {
            currentDialogFragment.dismiss();
            currentDialogFragment = null;
        }
    }

    private void dismissAlertItemDialogFragment() {
        if (alertItemDialogFragment != null) {
            alertItemDialogFragment.dismiss();
            alertItemDialogFragment = null;
        }
    }

    private void dismissListOptionsDialog() {
        if (listOptionsDialogFragment != null) {
            listOptionsDialogFragment.dismiss();
            listOptionsDialogFragment = null;
        }
    }

    /**
     * True in STARTED or RESUMED. Showing a DialogFragment commits a transaction, and the fragment
     * library throws if that happens after state is saved, so show methods bail out below this
     * state.
     */
    private boolean isStarted() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Subclass hook called from performCleanUp when the activity is finishing.
     */
    protected abstract void onCleanUp();

    private void performCleanUp() {
        // Cleared before the hook runs, so the flag already reads false even if onCleanUp throws.
        needsCleanup = false;

        if (debugLogging) AppLogger.debug(logTag,"onPerformCleanUp: " + System.identityHashCode(this) + " mNeedsCleanup: " + needsCleanup);
        onCleanUp();
    }

    /**
     * Perform clean-up if it has not been done yet.
     */
    private void performCleanUpIfNecessary() {
        AppLogger.debug(logTag,"onPerformCleanUpIfNecessary: " + System.identityHashCode(this) + " mNeedsCleanup: " + needsCleanup);
        if (needsCleanup) {
            performCleanUp();
        }
    }

    /**
     * Tablets let the system pick the orientation; any other device is locked to portrait.
     */
    private void applyDefaultOrientation() {
        if (DeviceUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Dialog callback implementations
     */

    @Override
    public void showActivityIndicator(@NonNull String message) {
        // Returns without showing anything when the activity is not started; the message is
        // dropped, not queued.
        if (!isStarted()) return;

        // Keeps at most one tracked dialog on screen: any previous message, list options or alert
        // item fragment is closed first.
        dismissAllDialogFragments();

        String tag = ActionDialogFragment.TAG;
        currentDialogFragment = DialogHelper.createProgressDialog(
                tag,
                message,
                false
        );
        currentDialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void showMessage(@NonNull AlertDialog dialog, @Nullable AlertDialogActionObserverIntf observer) {
        if (!isStarted()) return;

        dismissAllDialogFragments();

        String tag = ActionDialogFragment.TAG;
        // dialogActionObserver is passed along so that picking any action also dismisses the
        // dialog through the dialog service.
        currentDialogFragment = DialogHelper.createAlertDialog(
                tag,
                dialog,
                observer,
                dialogActionObserver
        );
        currentDialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void showGpxFileSharingDialog() {

        if (!isStarted()) return;

        dismissAllDialogFragments();

        // An existing fragment found under the tag it is shown with is reused; otherwise a new one
        // is created.
        gpxFragment = (GpxShareDialog) getSupportFragmentManager().findFragmentByTag(GpxShareDialog.class.getName());

        if (gpxFragment == null) {
            gpxFragment = GpxShareDialog.newInstance();
        }

        // Skips show when the reused fragment is already attached, which avoids adding the same
        // fragment twice.
        if (!gpxFragment.isAdded()) {
            gpxFragment.show(getSupportFragmentManager(), GpxShareDialog.class.getName());
        }
    }

    @Override
    public void showToggleButton(@NonNull AlertDialog dialog, @Nullable ToggleButton toggleButton, @Nullable ToggleButtonInteractionIntf toggleInteractionIntf, @Nullable AlertDialogActionObserverIntf observer) {
        if (!isStarted()) return;

        dismissAllDialogFragments();

        String tag = ActionDialogFragment.TAG;
        currentDialogFragment = DialogHelper.createToggleDialog(
                tag,
                dialog,
                toggleButton,
                toggleInteractionIntf,
                observer,
                dialogActionObserver,
                this
        );

        currentDialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void showTextEntryWithSuffix(@NonNull AlertDialog dialog,
                                   @NonNull TextInput textInput,
                                   @NonNull Label textInputLabel,
                                   @Nullable TextInputInteractionIntf textInteractionObserver,
                                   @Nullable AlertDialogActionObserverIntf observer) {
        if (!isStarted()) return;

        dismissAllDialogFragments();

        String tag = ActionDialogFragment.TAG;
        currentDialogFragment = DialogHelper.createLabeledTextInputDialog(
                tag,
                dialog,
                textInput,
                textInputLabel,
                textInteractionObserver,
                observer,
                dialogActionObserver
        );

        currentDialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void dismissAlertItemDialog() {
        dismissAlertItemDialogFragment();
    }

    @Override
    public void dismissGpxFileSharingDialog() {
        // The GPX dialog is not covered by dismissAllDialogFragments, so this is the only place in
        // this class that closes it.
        if (gpxFragment != null) {
            gpxFragment.dismiss();
            gpxFragment = null;
        }
    }

    @Override
    public void showTextEntry(@NonNull AlertDialog dialog, @NonNull TextInput textInput, @Nullable TextInputInteractionIntf textInteractionObserver, @Nullable AlertDialogActionObserverIntf observer) {
        if (!isStarted()) return;

        dismissAllDialogFragments();

        String tag = ActionDialogFragment.TAG;
        currentDialogFragment = DialogHelper.createTextInputDialog(
                tag,
                dialog,
                textInput,
                textInteractionObserver,
                observer,
                dialogActionObserver
        );

        currentDialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void showListOptions(@NonNull ListOptionsDialog dialog, @Nullable ListOptionsDialogObserverIntf interactionObserver) {
        if (!isStarted()) return;

        dismissAllDialogFragments();

        listOptionsDialogFragment = ListOptionsFragment.Companion.newInstance(dialog, interactionObserver);
        // Whether back or an outside tap can close the list follows the dialog's own dismissable
        // setting.
        listOptionsDialogFragment.setCancelable(dialog.getIsDismissable());
        listOptionsDialogFragment.show(getSupportFragmentManager(), ListOptionsFragment.Companion.getTagName());
    }

    @Override
    public void updateListOptions(@NonNull ListOptionsDialog dialog, @Nullable ListOptionsDialogObserverIntf interactionObserver) {
        if (!isStarted()) return;

        // Rebinds the fragment already on screen instead of recreating it; if no list options
        // fragment is tracked, the update is ignored.
        if (listOptionsDialogFragment != null) {
            listOptionsDialogFragment.setCancelable(dialog.getIsDismissable());
            listOptionsDialogFragment.bindDialog(dialog, interactionObserver);

        }
    }


    @Override
    public void dismissListOptionDialog() {
        dismissListOptionsDialog();
    }

    @Override
    public void dismissMessageDialog() {
        // Closes the current dialog together with the list options and alert item fragments, not
        // only the message dialog.
        dismissAllDialogFragments();
    }

    @Override
    public void showToastMessage(@NonNull  String message) {
        if (!isStarted()) return;

        // Cancels the previous toast so a quick series of messages shows only the newest.
        if (pendingToast != null) {
            pendingToast.cancel();
        }
        pendingToast = DialogHelper.showThemedToast(this, message, null);
    }

    @Override
    public void showCancelableActivityIndicator(@NonNull String message, @Nullable ActivityIndicatorDialogObserverIntf observer, @NonNull String prompt) {
        if (!isStarted()) return;

        dismissAllDialogFragments();

        String tag = ActionDialogFragment.TAG;
        currentDialogFragment = DialogHelper.createActivityIndicator(
                tag,
                message,
                false,
                observer,
                prompt
        );
        currentDialogFragment.show(getSupportFragmentManager(), tag);
    }

    @Override
    public void showAlertItem(@NonNull AlertItemDialog dialog, @Nullable AlertDialogActionObserverIntf observer) {
        if (!isStarted()) return;

        dismissAllDialogFragments();

        // The alert item fragment has its own field and tag, separate from currentDialogFragment.
        alertItemDialogFragment = AlertItemDialogFragment.Companion.newInstance(dialog, observer);

        alertItemDialogFragment.show(getSupportFragmentManager(), AlertItemDialogFragment.Companion.getTag());
    }



    @Override
    public void showNavigationConfirmation(NavigationDialogInfo navigationInfo) {

    }

    @Override
    public void dismissNavigationConfirmation() {

    }

    @Override
    public void startNavigationConfirmationTimer(float duration) {

    }

    @Override
    public void showShare(String filePath) {
        // A new FileSharer is made for each share request; no sharer state is kept between calls.
        FileSharer fileSharer = new FileSharer();
        fileSharer.shareFile(this, filePath);
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (debugLogging) AppLogger.debug(logTag,"onConfigurationChanged: " + System.identityHashCode(this));

        // Called on every configuration change the activity handles itself, not only on theme
        // changes, so listeners may be told more often than the colors change.
        ColorSchemeUpdater.notifyColorSchemeChanged(getApplicationContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh launch has no saved bundle, so the flag keeps its false default and the default
        // orientation is applied.
        if (savedInstanceState != null) {
            skipRequestedOrientation = savedInstanceState.getBoolean(skipRequestedOrientationKey, false);
        }

        if (!skipRequestedOrientation) {
            applyDefaultOrientation();
        }

        // Install the app's shared element callbacks for activity transitions.
        ActivityCompat.setEnterSharedElementCallback(this, new SharedElementCallback());
        ActivityCompat.setExitSharedElementCallback(this, new SharedElementCallback());

        // Hardware volume buttons adjust the media volume instead of the ring tone volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Each delegate receives this activity as its callback, so the show and dismiss methods
        // above are what the delegates invoke.
        dialogBridge = new DialogServiceDelegate(this);
        dialogBridge.attach(this);

        gpxFileSharingBridge = new GpxFileSharingDelegate(this);
        gpxFileSharingBridge.attach(this);

        // Redirect to SplashActivity until the application is ready.
        if( !((GeckoApplication)getApplication()).isApplicationReady() && !(this instanceof SplashActivity) ) {
            // Starts the splash screen but does not finish this activity, so the rest of onCreate
            // has already run.
            Intent splashIntent = new Intent(this, SplashActivity.class);
            startActivity(splashIntent);
        }
    }

    @Override
    protected void onPause() {
        if (debugLogging) AppLogger.debug(logTag,"onPause: " + System.identityHashCode(this));

        // The dialog bridge is only paused here, while the GPX bridge is detached; both happen
        // before super.onPause.
        dialogBridge.pause();
        gpxFileSharingBridge.detach();
        super.onPause();

        // When finishing, clean-up runs here in onPause, earlier than in onStop, and clears
        // needsCleanup.
        if (isFinishing()) {
            if (debugLogging) AppLogger.debug(logTag,"isFinishing: " + System.identityHashCode(this));
            performCleanUp();
        }
    }

    @Override
    protected void onResume() {
        if (debugLogging) {
            AppLogger.debug(logTag,"onResume: " + System.identityHashCode(this));
        }

        super.onResume();
        // Delegates resume after the framework's onResume, once the activity is fully in the
        // foreground.
        dialogBridge.resume();
        gpxFileSharingBridge.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the flag so a recreated activity keeps the same orientation choice.
        outState.putBoolean(skipRequestedOrientationKey, skipRequestedOrientation);
    }

    @Override
    protected void onStop() {
        if (debugLogging) AppLogger.debug(logTag,"onStop: " + System.identityHashCode(this));

        super.onStop();
        // Detaching on stop means no delegate keeps calling into a stopped activity.
        dialogBridge.detach(this);
        gpxFileSharingBridge.release(this);

        // Skipped during configuration changes such as rotation; the recreated activity carries on
        // instead.
        if (!isChangingConfigurations()) {
            if (debugLogging) AppLogger.debug(logTag,"onStop, not changing configurations: " + System.identityHashCode(this));
            if (isFinishing()) {
                if (debugLogging) AppLogger.debug(logTag,"onStop, is finishing: " + System.identityHashCode(this));
                // Usually a no-op, because onPause already ran clean-up for a finishing activity.
                performCleanUpIfNecessary();
            }
        }
    }

    /**
     * Whatever action the user picks, the message dialog is dismissed through the dialog service
     * singleton; if no singleton exists, nothing happens.
     */
    private final DialogHelper.ActionCallback dialogActionObserver = new DialogHelper.ActionCallback() {
        @Override
        public void onActionSelected(@NonNull AlertDialogActionType actionType) {
            DialogServiceIntf dialogService = DialogServiceIntf.getSingleton();
            if (dialogService != null) {
                dialogService.dismissMessageDialog();
            }
        }
    };

    /**
     * Dismiss the message, list options and alert item dialog fragments.
     */
    protected void dismissAllDialogFragments() {
        // Order is current dialog, then list options, then alert item; each step clears its field.
        dismissCurrentDialog();
        dismissListOptionsDialog();
        dismissAlertItemDialogFragment();
    }

    @Override
    public void dismissActivityIndicator() {
        // Closes only the dialog under the shared tag; list options and alert item fragments stay
        // open.
        dismissCurrentDialog();
    }

    @Override
    public void dismissShare() {

    }

}
