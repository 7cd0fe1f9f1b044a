/*
 * Shows the instruction step, filled from the view model's instruction view state, which uses the
 * same SoldeViaInitialViewState type as the initial screen. onCreate registers a ScreenPresenter
 * as a lifecycle observer. onCreateView inflates the layout and binds the fields. onResume
 * attaches the button handlers and copies the view state onto the views. Continue reports the
 * instructions complete to the view model, back goes to the activity, and all other presenter
 * callbacks do nothing.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.bindingadapters.ViewBinder;

import com.garmin.android.apps.app.spkvm.SoldeViaInitialViewState;
import com.garmin.android.apps.app.spkvm.SoldeViaVerificationResultType;
import com.garmin.android.apps.app.ui.NavigationDialogInfo;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;

import app.onboarding.BackPressHandler;

import soldevia.BaseFragment;
import soldevia.ScreenPresenter;

public class SoldeViaInstructionFragment extends BaseFragment implements BackPressHandler
{
    /**
     * Set by ButterKnife.bind in onCreateView and null before it.
     */
    @Bind(R.id.button_back)
    Button mBackButton;
    @Bind(R.id.root)
    View mParentLayout;
    @Bind(R.id.nav_bar)
    View mNavBar;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.iconBackground)
    ImageView mSetupIcon;
    @Bind(R.id.header_1)
    TextView mHeader;
    @Bind(R.id.continueButton)
    Button mContinue;
    @Bind(R.id.disclaimer)
    TextView mDisclaimer;

    /**
     * Created in onCreate; every read of view state and every completion report goes through its
     * view model.
     */
    ScreenPresenter presenter;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Reads no arguments, unlike the initial screen, so no flag controls the back button here.
        presenter = ScreenPresenter.create( getActivity(), this);
        getLifecycle().addObserver( presenter );
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        View rootView = inflater.inflate( R.layout.fragment_audio_setup_instruction, container, false);
        // Binding here is what lets onResume use mContinue and mBackButton without null checks.
        ButterKnife.bind( this, rootView );
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reassigned on each resume; each call replaces the previous listener instead of adding
        // one.
        mContinue.setOnClickListener( (View view)->{ onContinueClicked(view); } );
        mBackButton.setOnClickListener( (View view)->{ onBackClicked(view); } );
        bindViewState();
    }

    private void onContinueClicked(@NotNull View view)
    {
        // Leaves the next step to the view model.
        presenter.getViewModel().setupInstructionsComplete();
    }

    private void onBackClicked(@NotNull View view)
    {
        // Hands back presses to the activity's own onBackPressed.
        getActivity().onBackPressed();
    }

    void bindViewState()
    {
        // Reuses the SoldeViaInitialViewState type but reads the instruction state from the view
        // model.
        SoldeViaInitialViewState viewState = presenter.getViewModel().getSetupInstructionViewState();
        ViewBinder.bindViewPlain( mParentLayout, viewState.getPageBackground() );
        ViewBinder.bindViewPlain( mNavBar, viewState.getNavBar() );
        // No later line changes the back button's visibility here, unlike the initial screen, so
        // only this binding can affect it.
        ViewBinder.bindIconTextButton( mBackButton, viewState.getBackButton() );
        ViewBinder.bindLabel( mTitle, viewState.getTitle() );
        ViewBinder.bindViewPlain( mSetupIcon, viewState.getIconBackground());
        ViewBinder.bindImage( mSetupIcon, viewState.getIcon() );
        ViewBinder.bindLabel( mHeader, viewState.getHeaderText() );
        ViewBinder.bindTextButton( mContinue, viewState.getContinueButton());
        // The disclaimer label takes the place of the initial screen's description.
        ViewBinder.bindLabel( mDisclaimer, viewState.getDisclaimer());
    }

    /**
     * These page, progress, retry, result and cancel callbacks are no-ops.
     */
    public void setProgress( float progress )
    {

    }

    public void onPageShown()
    {

    }

    public void onPageHidden()
    {

    }

    public void onRetry()
    {

    }

    public void showVerificationResult( SoldeViaVerificationResultType result )
    {

    }

    public void onCancel()
    {

    }

    /**
     * Reports no back support even though onResume wires a working back button.
     */
    public boolean supportsBackNavigation()
    {
        return false;
    }

    /**
     * Sets no arguments; nothing in this class reads any.
     */
    public static SoldeViaInstructionFragment newInstance()
    {
        final SoldeViaInstructionFragment fragment = new SoldeViaInstructionFragment();
        return fragment;
    }

    /**
     * Presenter requests for messages, dialogs, indicators and navigation are ignored.
     */
    public void showMessage( final String message )
    {

    }

    public void showAlertDialog( AlertDialog alertDialog, @Nullable AlertDialogActionObserverIntf actionObserver )
    {

    }

    public void showTextInputAlert( AlertDialog alertDialog, TextInput textInput, Label displayLabe, TextInputInteractionIntf textInputInteractionObserver, @Nullable AlertDialogActionObserverIntf actionObserver )
    {

    }

    public void showTextInputDialog( AlertDialog alertDialog, TextInput textInput, TextInputInteractionIntf textInputInteractionObserver, AlertDialogActionObserverIntf actionObserver )
    {

    }

    public void dismissAllDialogs()
    {

    }

    public void showToast( final String message )
    {

    }

    public void showActivityIndicator( String message, ActivityIndicatorDialogObserverIntf activityIndicatorDialogObserver, String detailsMessage )
    {

    }

    public void navigateTo( NavigationDialogInfo navigationDialogInfo )
    {

    }

    /**
     * This screen runs no verification test, so the presenter's verification requests change nothing.
     */
    @Override
    public void restartVerification() {
    }

    @Override
    public void skipVerification() {
    }

    /**
     * Results are ignored, as is the skip request above.
     */
    @Override
    public void onVerificationResult(SoldeViaVerificationResultType soldeViaVerificationResultType) {
    }
}
