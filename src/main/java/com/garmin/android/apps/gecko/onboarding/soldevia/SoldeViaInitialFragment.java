/*
 * Shows a setup screen whose content comes from the view model's initial view state, reached
 * through a ScreenPresenter. onCreate reads the ENABLE_BACK argument and registers the presenter
 * as a lifecycle observer. onCreateView inflates the layout and binds the fields. onResume then
 * wires the two buttons and copies the view state onto the views, so views are touched only after
 * both earlier steps. Continue reports completion to the view model, and every dialog, message,
 * progress and verification callback is ignored.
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

/**
 * SoldeViaInitialFragment.java shows the initial setup screen.
 */
public class SoldeViaInitialFragment extends BaseFragment implements BackPressHandler
{
    /**
     * Set by ButterKnife.bind in onCreateView; they are null until then, so nothing may touch them
     * from onCreate.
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
    @Bind(R.id.description)
    TextView mDescription;
    @Bind(R.id.continueButton)
    Button mContinue;

    ScreenPresenter presenter;
    /**
     * Stays false when the fragment has no arguments; bindViewState uses it to show or hide the
     * back button.
     */
    boolean enableBack = false;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Arguments are null when the fragment is built without newInstance, in which case the
        // back button stays hidden.
        final Bundle args = getArguments();
        if ( args != null )
        {
            enableBack = args.getBoolean( "ENABLE_BACK", false );
        }
        // Registering the presenter as an observer lets it follow this fragment's lifecycle
        // events.
        presenter = ScreenPresenter.create( getActivity(), this);
        getLifecycle().addObserver( presenter );
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        View rootView = inflater.inflate( R.layout.fragment_audio_setup, container, false);
        // Must run before onResume, which dereferences mContinue and mBackButton.
        ButterKnife.bind( this, rootView );
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // setOnClickListener replaces any earlier listener, so setting these on every resume does
        // not stack handlers.
        mContinue.setOnClickListener( (View view)->{ onContinueClicked(view); } );
        mBackButton.setOnClickListener( (View view)->{ onBackClicked(view); } );
        // Re-read on each resume so the screen shows any view-state change made while it was
        // paused.
        bindViewState();
    }

    private void onContinueClicked(@NotNull View view)
    {
        // The view model decides what follows; the fragment does no navigation of its own.
        presenter.getViewModel().setupInitialComplete();
    }

    private void onBackClicked(@NotNull View view)
    {
        // Back button: handled through the hosting activity
        getActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    void bindViewState()
    {
        SoldeViaInitialViewState viewState = presenter.getViewModel().getSetupInitialViewState();
        ViewBinder.bindViewPlain( mParentLayout, viewState.getPageBackground() );
        ViewBinder.bindViewPlain( mNavBar, viewState.getNavBar() );
        ViewBinder.bindIconTextButton( mBackButton, viewState.getBackButton() );
        ViewBinder.bindLabel( mTitle, viewState.getTitle() );
        ViewBinder.bindViewPlain( mSetupIcon, viewState.getIconBackground());
        // The icon view receives both the background styling and the image from the view state.
        ViewBinder.bindImage( mSetupIcon, viewState.getIcon() );
        ViewBinder.bindLabel( mHeader, viewState.getHeaderText() );
        ViewBinder.bindLabel( mDescription, viewState.getDescriptionText());
        ViewBinder.bindTextButton( mContinue, viewState.getContinueButton());

        // Runs after the view-state binding so the ENABLE_BACK argument has the last word:
        // newInstance(false) leaves enableBack false and the button GONE, while newInstance(true)
        // makes it VISIBLE.
        mBackButton.setVisibility( enableBack ? View.VISIBLE : View.GONE );
    }

    /**
     * Progress, paging, retry, result and cancel callbacks do nothing on this screen.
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
     * Returns true whatever enableBack holds; the button's visibility is decided separately in
     * bindViewState.
     */
    public boolean supportsBackNavigation()
    {
        return true;
    }

    /**
     * Puts the flag in the arguments bundle rather than a field so onCreate can read it, including
     * after the fragment is recreated from saved state.
     */
    public static SoldeViaInitialFragment newInstance( boolean enableBack )
    {
        final SoldeViaInitialFragment fragment = new SoldeViaInitialFragment();
        final Bundle args = new Bundle();
        args.putBoolean( "ENABLE_BACK", enableBack );
        fragment.setArguments( args );

        return fragment;
    }

    /**
     * Message, dialog, activity-indicator and navigation requests from the presenter are ignored
     * here.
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
     * Verification results are ignored, as are skip requests above.
     */
    @Override
    public void onVerificationResult(SoldeViaVerificationResultType soldeViaVerificationResultType) {
    }
}
