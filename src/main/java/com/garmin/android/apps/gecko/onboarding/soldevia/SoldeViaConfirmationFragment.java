/*
 * Shows a confirmation screen whose message, description and optional image come from configure,
 * and reports the configuration id to the view model when the user continues. configure sets four
 * fields, which onSaveInstanceState writes under four keys and onCreateView reads back, so the
 * values survive the fragment being recreated. onResume first styles the views from the
 * confirmation view state. It then overwrites the button text, message, icon and description with
 * those fields, broadcasts a media-route update and attaches the click listeners. The dialog
 * methods have empty bodies, so this screen shows no dialogs.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import app.bindingadapters.ViewBinder;

import app.startup.DialogHelper;

import app.permissions.PermissionsManager;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garmin.android.apps.app.spkvm.SoldeViaConfirmationViewState;
import com.garmin.android.apps.app.spkvm.SoldeViaVerificationResultType;
import com.garmin.android.apps.app.ui.DialogServiceIntf;
import com.garmin.android.apps.app.ui.NavigationDialogInfo;
import com.garmin.android.lib.base.ResourceUtils;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialogActionType;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;

import soldevia.BaseFragment;
import soldevia.ScreenPresenter;

public class SoldeViaConfirmationFragment extends BaseFragment {
    private ScreenPresenter presenter;
    /**
     * configurationId, title, description and imageId are set only by configure or by restoring
     * saved state. The views receive them only in onResume.
     */
    private int configurationId;
    private String title;
    private String description;
    private String imageId;

    @Bind(R.id.settings_page_parent)
    View mParentLayout;

    @Bind(R.id.nav_bar)
    View mNavBar;

    @Bind(R.id.shared_button_nav_back)
    Button mBackButton;

    @Bind(R.id.nav_title)
    TextView mTitle;

    @Bind(R.id.audio_setup_calibrate_icon)
    ImageView mIcon;

    @Bind(R.id.audio_setup_confirmation_main_message)
    TextView mMainMessage;

    @Bind(R.id.audio_setup_confirmation_description)
    TextView mDescription;

    @Bind(R.id.audio_setup_confirmation_continue_button)
    Button mContinueButton;

    private final DialogHelper.ActionCallback dialogListener = new DialogHelper.ActionCallback() {
        @Override
        public void onActionSelected(AlertDialogActionType alertDialogActionType) {
        DialogServiceIntf dialogService = DialogServiceIntf.getSingleton();

        if (dialogService != null) {
            dialogService.dismissMessageDialog();
        }
        }
    };

    public static SoldeViaConfirmationFragment newInstance() {
        SoldeViaConfirmationFragment fragment = new SoldeViaConfirmationFragment();
        return fragment;
    }

    /**
     * Runs on every resume. The lines that follow in onResume overwrite the text of
     * mContinueButton, mMainMessage and mDescription, and mIcon's image when imageId is set.
     */
    private void applyViewState() {
        SoldeViaConfirmationViewState viewState = presenter.getViewModel().getSetupConfirmationViewState();

        ViewBinder.bindViewPlain(mParentLayout, viewState.getPageBackground());
        ViewBinder.bindViewPlain(mNavBar, viewState.getNavBar());

        ViewBinder.bindIconTextButton(mBackButton, viewState.getBackButton());
        ViewBinder.bindLabel(mTitle, viewState.getTitle());
        ViewBinder.bindViewPlain(mIcon, viewState.getIconBackground());
        ViewBinder.bindImage(mIcon, viewState.getIcon());

        ViewBinder.bindLabel(mMainMessage, viewState.getMainMessage());
        ViewBinder.bindLabel(mDescription, viewState.getDescriptionMessage());

        ViewBinder.bindTextButton(mContinueButton, viewState.getContinueButton());
    }

    /**
     * Reports granted as true, and either denied state as false, to the presenter, or asks the
     * system with request code 1 when a request is still needed.
     */
    private void updatePermissionState() {
        // See if we should request the permission.
        switch (PermissionsManager.getPermissionState(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            case eNeedToRequestPermission:
            {
                String[] permissionsToRequest = new String[1];
                permissionsToRequest[0] = Manifest.permission.RECORD_AUDIO;
                ActivityCompat.requestPermissions(getActivity(), permissionsToRequest, 1);
            }
            break;

            case eGranted:
            {
                presenter.setRecordingPermissionResult(true);
            }
            break;

            case eDenied:
            case eDeniedPermanently:
            {
                presenter.setRecordingPermissionResult(false);
            }
            break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onResume reads the view model and before any click
        // reaches confirmationComplete.
        presenter = ScreenPresenter.create(getActivity(), this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // Restore the fragment's state, if the fragment is newly created, savedInstanceState
        // will be null.
        if (savedInstanceState != null) {
            // Missing title and description fall back to ""; a missing imageId stays null so the
            // image lookup in onResume is skipped.
            configurationId = savedInstanceState.getInt("CONFIGURATION_ID");
            title = savedInstanceState.getString("TITLE_STRING", "");
            description = savedInstanceState.getString("DESCRIPTION_STRING", "");
            imageId = savedInstanceState.getString("IMAGE_ID");
        }

        // Views are only bound here; onResume fills them.
        View v = inflater.inflate(R.layout.fragment_audio_setup_confirmation, container, false);
        ButterKnife.bind(this,v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The activity is captured once, so the back listener later uses the activity this
        // fragment had at resume time.
        final FragmentActivity activity = getActivity();
        applyViewState();
        // Ask for the media route to be refreshed.
        Intent media_route_intent = new Intent();
        // The intent names only an action and no component or package. Any receiver registered for
        // this action can get it.
        media_route_intent.setAction("ACTION_UPDATE_MEDIA_ROUTE");
        activity.sendBroadcast(media_route_intent);

        mContinueButton.setEnabled(true);
        // Replaces any button text set by applyViewState with the continue string resource.
        mContinueButton.setText(getContext().getResources().getString(R.string.pager_button_continue));
        mMainMessage.setText(title);
        if(imageId != null){
            // The image name is resolved to a drawable id through ResourceUtils and loaded with no
            // theme.
            mIcon.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), ResourceUtils.getDrawableResourceId(getContext(), imageId), null));
        }
        mDescription.setText(description);

        // Both listeners are replaced on each resume. Continue passes the stored configurationId,
        // which is 0 if neither configure nor restored state set it.
        mContinueButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getViewModel().confirmationComplete(configurationId);
            }
        });
        mBackButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The arguments are ignored; the RECORD_AUDIO state is read again and reported.
        updatePermissionState();
    }

    /**
     * Only tells the view model that verification is complete. Unlike the calibration screen, no
     * dialog is dismissed first.
     */
    public void completeVerification(){
        presenter.getViewModel().verificationComplete();
    }

    /**
     * Calls the view model directly, without going through the button. It therefore works even
     * before onResume attaches the listener, and the button's enabled state has no effect on it.
     */
    public void performPrimaryAction(){
        presenter.getViewModel().confirmationComplete(configurationId);
    }

    public void showLabeledTextInputDialog(AlertDialog alertDialog, TextInput textInput, Label label, TextInputInteractionIntf textInputInteractionIntf, AlertDialogActionObserverIntf alertDialogActionObserverIntf) {
    }

    public void showTextInputDialog(AlertDialog alertDialog, TextInput textInput, TextInputInteractionIntf textInputInteractionIntf, AlertDialogActionObserverIntf alertDialogActionObserverIntf) {
    }

    public void showActivityIndicatorDialog(String s, ActivityIndicatorDialogObserverIntf activityIndicatorDialogObserverIntf, String s1) {
    }

    public void showProgressDialog(String s) {
    }

    public void showAlertDialog(AlertDialog alertDialog, AlertDialogActionObserverIntf alertDialogActionObserverIntf) {
    }

    public void dismissDialog() {
    }

    public void showMessage(String s) {
    }

    public void showNavigationDialog( NavigationDialogInfo navigationDialogInfo ) {
    }

    public void onDismissRequested(){

    }

    public void setProgress( float v ) {

    }

    public void onScreenRefresh() {
    }

    /**
     * The keys must match the ones onCreateView reads. A null title or description is restored as
     * an empty string there.
     */
    @Override
    public void onSaveInstanceState( Bundle outState ) {
        outState.putInt("CONFIGURATION_ID", configurationId);
        outState.putString("TITLE_STRING", title);
        outState.putString("DESCRIPTION_STRING", description);
        outState.putString("IMAGE_ID", imageId);
    }

    @Override
    public void onVerificationResult( SoldeViaVerificationResultType soldeViaVerificationResultType ) {

    }

    /**
     * Call this before the fragment resumes, since the values reach the views only in onResume.
     */
    public void configure(int configurationId, String title, String description, String imageId){
        this.configurationId = configurationId;
        this.title = title;
        this.description = description;
        this.imageId = imageId;
    }

    /**
     * The view model asks to run the test again: same as tapping the verify button.
     */
    @Override
    public void restartVerification() {
        // This goes through performPrimaryAction, so it reports confirmationComplete with the
        // stored configurationId and runs no test.
        performPrimaryAction();
    }

    /**
     * The view model asks to go on without the test.
     */
    @Override
    public void skipVerification() {
        // Marks the verification complete in the view model by way of completeVerification.
        completeVerification();
    }
}
