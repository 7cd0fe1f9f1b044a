/*
 * Runs an audio calibration screen with two stages: an idle stage with a verify button, and a
 * playing stage with an indeterminate progress bar while the view model runs the verification.
 * onCreate creates the presenter, and onCreateView binds the views, styles them from the view
 * model's calibrate view state and shows the idle stage. onResume then attaches the click
 * listeners. A tap on verify switches to the playing stage and starts the verification, and
 * onVerificationResult returns the screen to the idle stage, opening a help screen for some
 * results. Each dialog request first dismisses the current dialog and then replaces the one static
 * dialogFragment reference.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import app.bindingadapters.ViewBinder;

import app.dialog.ActionDialogFragment;

import app.startup.DialogHelper;

import app.permissions.PermissionsManager;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garmin.android.apps.app.spkvm.AudioConfigurationType;
import com.garmin.android.apps.app.spkvm.SoldeViaCalibrateViewState;
import com.garmin.android.apps.app.spkvm.SoldeViaVerificationResultType;
import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.lib.base.FragmentTransactionUtils;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogAction;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;

import soldevia.BaseFragment;
import soldevia.ScreenPresenter;

public class SoldeViaCalibrateFragment extends BaseFragment {
    private ScreenPresenter presenter;
    /**
     * Stays 0 unless setConfigurationId is called. showHelpDialog uses it to ask the view model
     * which help type to show.
     */
    private int configurationId;

    @Bind(R.id.audio_setup_calibrate_parent)
    View mParentView;

    @Bind(R.id.nav_bar)
    View mNavBar;

    @Bind(R.id.shared_button_nav_back)
    Button mBackButton;

    @Bind(R.id.nav_title)
    TextView mPageTitle;

    @Bind(R.id.audio_setup_calibrate_icon)
    ImageView mIcon;

    @Bind(R.id.audio_setup_calibrate_idle_stage)
    TextView mIdleStageText;

    @Bind(R.id.audio_setup_calibrate_idle_sub)
    TextView mIdleSubText;

    @Bind(R.id.audio_setup_calibrate_idle_verify_button)
    Button mVerifyButton;

    @Bind(R.id.audio_setup_calibrate_playing_verify)
    TextView mPlayingVerifyText;

    @Bind(R.id.audio_setup_calibrate_playing_progress)
    ProgressBar mPlayingProgress;

    @Bind(R.id.audio_setup_calibrate_playing_information)
    TextView mPlayingInformation;

    /**
     * Static, so it is shared by every instance of this class. The show methods assign it after
     * calling dismissDialog, and dismissDialog sets it back to null.
     */
    private static ActionDialogFragment dialogFragment;

    /**
     * Passed only to alert dialogs. On any selected action it asks the dialog service singleton,
     * when one exists, to dismiss its message dialog; the action type itself is ignored.
     */
    private final DialogHelper.ActionCallback dialogListener = new DialogHelper.ActionCallback() {
        @Override
        public void onActionSelected(AlertDialogActionType alertDialogActionType) {
        DialogServiceIntf dialogService = DialogServiceIntf.getSingleton();

        if (dialogService != null) {
            dialogService.dismissMessageDialog();
        }
        }
    };

    public static SoldeViaCalibrateFragment newInstance() {
        SoldeViaCalibrateFragment fragment = new SoldeViaCalibrateFragment();
        return fragment;
    }


    /**
     * Hides all six stage views first, so that only the three views of the chosen stage end up
     * visible. The icon is set to the idle image and, for the playing stage, overwritten with the
     * playing image. With animate, the three shown views start at alpha 0 and fade to 1 over 500
     * ms. setListener(null) removes any listener left on a view from an earlier animation.
     */
    private void showStage( boolean playing, boolean animate ) {
        mIdleStageText.setVisibility(View.GONE);
        mIdleSubText.setVisibility(View.GONE);
        mVerifyButton.setVisibility(View.GONE);

        mPlayingVerifyText.setVisibility(View.GONE);
        mPlayingProgress.setVisibility(View.GONE);
        mPlayingInformation.setVisibility(View.GONE);

        // presenter must already exist, which onCreate ensures before onCreateView calls this
        // method.
        SoldeViaCalibrateViewState viewState = presenter.getViewModel().getSetupCalibrateViewState();
        ViewBinder.bindImage(mIcon, viewState.getIdleHeaderImage());

        if( playing ) {
            ViewBinder.bindImage(mIcon, viewState.getPlayingHeaderImage());
            mPlayingVerifyText.setVisibility(View.VISIBLE);
            mPlayingProgress.setVisibility(View.VISIBLE);
            mPlayingInformation.setVisibility(View.VISIBLE);

            if( animate ) {
                mPlayingVerifyText.setAlpha(0f);
                mPlayingProgress.setAlpha(0f);
                mPlayingInformation.setAlpha(0f);

                mPlayingVerifyText.animate().alpha(1).setListener(null).setDuration(500);
                mPlayingProgress.animate().alpha(1).setListener(null).setDuration(500);
                mPlayingInformation.animate().alpha(1).setListener(null).setDuration(500);
            }
        }
        else {
            mIdleStageText.setVisibility(View.VISIBLE);
            mIdleSubText.setVisibility(View.VISIBLE);
            mVerifyButton.setVisibility(View.VISIBLE);
            // Re-enables the button that performPrimaryAction disables, so every return to the
            // idle stage makes verify tappable again.
            mVerifyButton.setEnabled(true);

            if( animate ) {
                mIdleStageText.setAlpha(0f);
                mIdleSubText.setAlpha(0f);
                mVerifyButton.setAlpha(0f);

                mIdleStageText.animate().alpha(1).setListener(null).setDuration(500);
                mIdleSubText.animate().alpha(1).setListener(null).setDuration(500);
                mVerifyButton.animate().alpha(1).setListener(null).setDuration(500);
            }
        }
    }


    /**
     * Copies style and text from the calibrate view state to every bound view, including the views
     * of both stages. Visibility is left to showStage. mIcon receives both a background and the
     * idle header image here.
     */
    private void applyViewState() {
        SoldeViaCalibrateViewState viewState = presenter.getViewModel().getSetupCalibrateViewState();

        ViewBinder.bindViewPlain(mParentView, viewState.getPageBackground());
        ViewBinder.bindViewPlain(mNavBar, viewState.getNavBar());

        ViewBinder.bindIconTextButton(mBackButton, viewState.getBackButton());
        ViewBinder.bindLabel(mPageTitle, viewState.getTitle());
        ViewBinder.bindViewPlain(mIcon, viewState.getIconBackground());

        ViewBinder.bindImage(mIcon, viewState.getIdleHeaderImage());
        ViewBinder.bindLabel(mIdleStageText, viewState.getIdleStageText());
        ViewBinder.bindLabel(mIdleSubText, viewState.getIdleSubText());
        ViewBinder.bindTextButton(mVerifyButton, viewState.getIdleVerifyButton());

        ViewBinder.bindLabel(mPlayingVerifyText, viewState.getPlayingStageText());
        ViewBinder.bindProgressBar(mPlayingProgress, viewState.getPlayingProgress());
        ViewBinder.bindLabel(mPlayingInformation, viewState.getPlayingInformation());
    }

    /**
     * Reads the RECORD_AUDIO state from PermissionsManager. When a request is still needed it asks
     * the system; otherwise it reports granted as true, and either denied state as false, to the
     * presenter.
     */
    private void updatePermissionState() {
        // See if we should request the permission.
        switch (PermissionsManager.getPermissionState(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            case eNeedToRequestPermission: {
                String[] permissionsToRequest = new String[1];
                permissionsToRequest[0] = Manifest.permission.RECORD_AUDIO;
                // Request code 1 is not checked anywhere in this class, because
                // onRequestPermissionsResult ignores its arguments and reads the state again.
                ActivityCompat.requestPermissions(getActivity(), permissionsToRequest, 1);
            }
            break;

            case eGranted: {
                presenter.setRecordingPermissionResult(true);
            }
            break;

            case eDenied:
            case eDeniedPermanently: {
                presenter.setRecordingPermissionResult(false);
            }
            break;
        }
    }


    private void cancelVerification() {
        presenter.getViewModel().cancelVerification();
    }

    /**
     * Reuses a help fragment already registered under the tag AUDIO_SETUP_HELP, or else creates
     * one for the configuration's help type. It then adds that fragment into the R.id.AVManager
     * container with an RTL animation. When an existing fragment is reused, the help type looked
     * up here is not applied to it.
     */
    private void showHelpDialog() {
        AudioConfigurationType type = presenter.getViewModel().getConfigurationHelpType(configurationId);

        SoldeViaHelpFragment fragment = (SoldeViaHelpFragment) getActivity().getSupportFragmentManager().findFragmentByTag("AUDIO_SETUP_HELP");

        if (fragment == null) {
            fragment = SoldeViaHelpFragment.newInstance(type, false);
        }

        FragmentTransactionUtils.addFragmentWithRtlAnimation(
                getActivity().getSupportFragmentManager(),
                R.id.AVManager,
                fragment,
                true,
                "AUDIO_SETUP_HELP");
    }

    // Start Lambdas.
    private void onVerifyClicked( View v) {
        // The playing stage fades in before the view model is asked to begin. The progress bar is
        // made indeterminate because this screen is given no progress values.
        showStage(true, true);
        mPlayingProgress.setIndeterminate(true);
        presenter.getViewModel().beginVerification();
    }

    private void onBackClicked( View v ){
        getActivity().onBackPressed();
    }

    // End Lambdas.

    public void setConfigurationId( int configuration ) {
        configurationId = configuration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle events. The presenter has to exist before onCreateView reads the view model.
        presenter = ScreenPresenter.create(getActivity(), this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View v = inflater.inflate(R.layout.fragment_audio_setup_calibrate_status, container, false);
        ButterKnife.bind(this,v);
        applyViewState();
        // Calibration starts in the idle stage, shown without a fade on first display.
        mVerifyButton.setEnabled(true);
        showStage(false, false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listeners are set again on every resume, replacing the earlier ones. A click that
        // arrives before the first resume runs no handler.
        mVerifyButton.setOnClickListener( v -> { onVerifyClicked(v); });
        mBackButton.setOnClickListener( vv -> { onBackClicked(vv); });
    }

    @Override
    public void onDestroy() {
        // Asks the view model to cancel on every destroy, even when no verification was started.
        cancelVerification();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and the result arrays are ignored; the permission state is read again
        // from PermissionsManager.
        updatePermissionState();
    }

    /**
     * Closes any dialog before telling the view model that verification is complete.
     */
    public void completeVerification(){
        dismissDialog();
        presenter.getViewModel().verificationComplete();
    }

    /**
     * performClick still calls the click listener on a disabled view. Disabling the button first
     * blocks a second tap by the user while this click starts the verification.
     */
    public void performPrimaryAction(){
        mVerifyButton.setEnabled(false);
        mVerifyButton.performClick();
    }

    public void showLabeledTextInputDialog(AlertDialog alertDialog, TextInput textInput, Label label, TextInputInteractionIntf textInputInteractionIntf, AlertDialogActionObserverIntf alertDialogActionObserverIntf) {
    }

    public void showTextInputDialog(AlertDialog alertDialog, TextInput textInput, TextInputInteractionIntf textInputInteractionIntf, AlertDialogActionObserverIntf alertDialogActionObserverIntf) {
    }

    /**
     * Replaces any current dialog with an activity indicator that carries the observer and action
     * id, and shows it under ActionDialogFragment.TAG.
     */
    public void showActivityIndicatorDialog(String message, ActivityIndicatorDialogObserverIntf activityIndicatorDialogObserverIntf, String actionId) {
        dismissDialog();
        dialogFragment = DialogHelper.createActivityIndicator(ActionDialogFragment.TAG, message, Boolean.FALSE,activityIndicatorDialogObserverIntf, actionId);
        dialogFragment.show(getParentFragmentManager(), ActionDialogFragment.TAG);
    }

    /**
     * Same replace-then-show order as the activity indicator, but with a progress dialog that
     * carries only the message.
     */
    public void showProgressDialog(String message) {
        dismissDialog();
        dialogFragment = DialogHelper.createProgressDialog(ActionDialogFragment.TAG, message, Boolean.FALSE);
        dialogFragment.show(getParentFragmentManager(), ActionDialogFragment.TAG);
    }

    /**
     * Acts only while the fragment has a context and is resumed; in any other state the request is
     * dropped without showing anything. The button list is changed in place and must hold at least
     * one entry. Example: for the buttons [No, Yes], index 0 becomes CANCEL and index 1 becomes
     * DEFAULT, and any buttons beyond index 1 keep their types. A single button becomes DEFAULT.
     */
    public void showAlertDialog(AlertDialog alertDialog, AlertDialogActionObserverIntf alertDialogActionObserverIntf) {
        if(getContext() != null && isResumed()) {
            if(alertDialog.getButtonList().size() > 1) {
                alertDialog.getButtonList().set(1, new AlertDialogAction(alertDialog.getButtonList().get(1).getButton(), AlertDialogActionType.DEFAULT));
                alertDialog.getButtonList().set(0, new AlertDialogAction(alertDialog.getButtonList().get(0).getButton(), AlertDialogActionType.CANCEL));
            } else {
                alertDialog.getButtonList().set(0, new AlertDialogAction(alertDialog.getButtonList().get(0).getButton(), AlertDialogActionType.DEFAULT));
            }
            dismissDialog();
            dialogFragment = DialogHelper.createAlertDialog(ActionDialogFragment.TAG, alertDialog, alertDialogActionObserverIntf, dialogListener);
            dialogFragment.show(getParentFragmentManager(), ActionDialogFragment.TAG);
        }
    }

    /**
     * Dismisses whatever ActionDialogFragment is showing in the parent fragment manager, then
     * clears the static reference.
     */
    public void dismissDialog() {
        ActionDialogFragment.dismissIfShown(getParentFragmentManager());
        dialogFragment = null;
    }

    public void onDismissRequested(){
        dismissDialog();
    }

    /**
     * ERROR and NOSTRONGSIGNAL open the help screen and return to idle without a fade.
     * USERCANCELED returns to idle with a fade. Any other result marks the verification complete
     * in the view model and returns to idle without a fade. Every path ends in showStage(false,
     * ...), which re-enables the verify button.
     */
    @Override
    public void onVerificationResult( SoldeViaVerificationResultType resultCode ) {
        dismissDialog();
        dialogFragment = null;

        boolean animate = false;

        if( resultCode == SoldeViaVerificationResultType.ERROR || resultCode == SoldeViaVerificationResultType.NOSTRONGSIGNAL) {
            animate = false;
            showHelpDialog();
        }
        else if( resultCode == SoldeViaVerificationResultType.USERCANCELED ) {
            animate = true;
        }
        else
        {
            presenter.getViewModel().verificationComplete();
        }
        showStage(false, animate);
    }

    /**
     * The view model asks to run the test again: same as tapping the verify button.
     */
    @Override
    public void restartVerification() {
        // Disables and clicks the verify button, which runs onVerifyClicked once onResume has
        // attached its listener.
        performPrimaryAction();
    }

    /**
     * The view model asks to go on without the test.
     */
    @Override
    public void skipVerification() {
        // Closes any dialog and marks the verification complete in the view model.
        completeVerification();
    }
}
