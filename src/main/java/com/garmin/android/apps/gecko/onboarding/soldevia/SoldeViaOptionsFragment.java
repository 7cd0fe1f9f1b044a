/*
 * Shows a two-choice question screen. Its labels come from the view model's options view state,
 * while the question, description, icon, button choices and back-button visibility arrive through
 * setOptions. setOptions only stores these values until onCreateView has set viewCreated and an
 * onResume has found both options and set buttonsReady; after that it applies the buttons at once.
 * onResume binds the view state first, then overwrites the question and description with the
 * stored strings. Each choice button reports its option's id to the view model.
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
import androidx.core.content.res.ResourcesCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.bindingadapters.ViewBinder;

import com.garmin.android.apps.app.spkvm.SoldeViaOption;
import com.garmin.android.apps.app.spkvm.SoldeViaOptionsViewState;
import com.garmin.android.apps.app.spkvm.SoldeViaVerificationResultType;
import com.garmin.android.apps.app.ui.NavigationDialogInfo;
import com.garmin.android.lib.base.ResourceUtils;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;

import soldevia.BaseFragment;
import soldevia.ScreenPresenter;

public class SoldeViaOptionsFragment extends BaseFragment
{
    private static final String TAG = SoldeViaOptionsFragment.class.getSimpleName();

    @Bind(R.id.audio_setup_options_layout)
    View mParentLayout;
    @Bind(R.id.nav_bar)
    View mNavBar;
    @Bind(R.id.button_back)
    Button mBackButton;
    @Bind(R.id.options_title)
    TextView mTitle;
    @Bind(R.id.icon)
    ImageView mIcon;
    @Bind(R.id.question_text)
    TextView mQuestionText;
    @Bind(R.id.description_1)
    TextView mDescription1;
    @Bind(R.id.firstButton)
    Button mFirstButton;
    @Bind(R.id.secondButton)
    Button mSecondButton;

    /**
     * Created in onCreate and observing this fragment's lifecycle; bindViewState and both click
     * handlers reach the view model through it.
     */
    private ScreenPresenter presenter;
    /**
     * Values from the latest setOptions call, kept so onResume and bindButtons can apply them
     * whenever the views become ready.
     */
    private String questionText;
    private String descriptionText;
    private String iconName;
    private boolean backHidden;
    private SoldeViaOption firstOption;
    private SoldeViaOption secondOption;
    /**
     * True only while the last onResume found both options set; gates immediate binding in
     * setOptions.
     */
    private boolean buttonsReady = false;
    private boolean viewCreated = false;

    public static SoldeViaOptionsFragment newInstance()
    {
        final SoldeViaOptionsFragment fragment = new SoldeViaOptionsFragment();
        return fragment;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        presenter = ScreenPresenter.create( getActivity(), this);
        getLifecycle().addObserver( presenter );
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        View rootView = inflater.inflate( R.layout.fragment_audio_setup_options, container, false);
        ButterKnife.bind( this, rootView );
        // Lets setOptions know the views exist; a resume must still set buttonsReady before it
        // binds them.
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        bindViewState();
        // Written after bindViewState, so the strings from setOptions replace the view state's
        // question and description; if setOptions never ran they are null and the labels end up
        // empty.
        mQuestionText.setText(questionText);
        mDescription1.setText(descriptionText);
        // Both options are needed because bindButtons reads each without a null check. Example:
        // setOptions called before the view exists stores two options, so this resume sets
        // buttonsReady and binds them. If setOptions never ran, the buttons keep the view-state
        // text with no click listeners, and the back button gets none either.
        if ((firstOption != null) && (secondOption != null))
        {
            buttonsReady = true;
            bindButtons();
        }
        else
        {
            buttonsReady = false;
            AppLogger.error(TAG, "Button options are null in a place they can't be null");
        }
    }

    private void bindViewState()
    {
        // Bound first so the values from setOptions, applied later in onResume and bindButtons,
        // take precedence.
        SoldeViaOptionsViewState viewState = presenter.getViewModel().getSetupOptionsViewState();
        ViewBinder.bindViewPlain( mParentLayout, viewState.getPageBackground() );
        ViewBinder.bindViewPlain( mNavBar, viewState.getNavBar() );
        ViewBinder.bindIconTextButton( mBackButton, viewState.getBackButton() );
        ViewBinder.bindLabel( mTitle, viewState.getTitle() );
        ViewBinder.bindViewPlain( mIcon, viewState.getIconBackground());
        ViewBinder.bindImage( mIcon, viewState.getIcon() );
        ViewBinder.bindLabel( mQuestionText, viewState.getQuestionText());
        ViewBinder.bindLabel( mDescription1, viewState.getDescriptionText() );
        ViewBinder.bindTextButton( mFirstButton, viewState.getFirstButton());
        ViewBinder.bindTextButton( mSecondButton, viewState.getSecondButton());
    }

    /**
     * Presenter requests for messages, dialogs, toasts, indicators and navigation are ignored.
     */
    public void showMessage( String message ) {

    }

    public void showAlertDialog( AlertDialog alertDialog, AlertDialogActionObserverIntf actionObserver ) {

    }

    public void showTextInputAlert( AlertDialog alertDialog, TextInput textInput, Label displayLabe, TextInputInteractionIntf textInputInteractionObserver, AlertDialogActionObserverIntf actionObserver ) {

    }

    public void showTextInputDialog( AlertDialog alertDialog, TextInput textInput, TextInputInteractionIntf textInputInteractionObserver, AlertDialogActionObserverIntf actionObserver ) {

    }

    public void dismissAllDialogs() {

    }

    public void showToast( String message ) {

    }

    public void showActivityIndicator( String message, ActivityIndicatorDialogObserverIntf activityIndicatorDialogObserver, String detailsMessage ) {

    }

    public void navigateTo( NavigationDialogInfo navigationDialogInfo ) {

    }

    /**
     * Progress, paging, retry, result and cancel callbacks do nothing here.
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
     * Always stores the values so a later onResume applies them; binding now happens only when
     * both flags are true.
     */
    public void setOptions(String question, String description, SoldeViaOption first, SoldeViaOption second, String image, boolean hideBack)
    {
        questionText = question;
        descriptionText = description;
        firstOption = first;
        secondOption = second;
        iconName = image;
        backHidden = hideBack;
        // Before the view exists, or before any resume with both options, returning here leaves
        // the work to onResume. When it binds now, only the buttons, icon and back button update;
        // the question and description text change at the next onResume.
        if (!buttonsReady || !viewCreated)
        {
            return;
        }
        bindButtons();
    }

    private void bindButtons()
    {
        // Replaces the button state bound from the view state with each option's own button.
        ViewBinder.bindTextButton( mFirstButton, firstOption.getButton());
        ViewBinder.bindTextButton( mSecondButton, secondOption.getButton());
        // Resolves iconName to a drawable resource id through ResourceUtils and loads it with no
        // theme, replacing the image bindImage set.
        mIcon.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), ResourceUtils.getDrawableResourceId(getContext(), iconName), null));
        mFirstButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                // Reads firstOption when clicked, not when the listener was set, so a later
                // setOptions changes the id reported even before rebinding.
                presenter.getViewModel().optionSelected(firstOption.getId());
            }
        });
        mSecondButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                presenter.getViewModel().optionSelected(secondOption.getId());
            }
        });
        // True hides the button and removes it from layout; false shows it again, so a later
        // rebinding can reverse an earlier hide.
        if (backHidden)
        {
            mBackButton.setVisibility(View.GONE);
        }
        else
        {
            mBackButton.setVisibility(View.VISIBLE);
        }
        mBackButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick( View view )
            {
                // Back presses go to the activity's own handler.
                getActivity().onBackPressed();
            }
        });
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
     * Results are ignored like the other verification requests.
     */
    @Override
    public void onVerificationResult(SoldeViaVerificationResultType soldeViaVerificationResultType) {
    }
}
