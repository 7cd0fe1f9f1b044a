/*
 * Shows a static troubleshooting page for audio setup whose texts, styles and buttons all come
 * from a SoldeViaHelpViewState. newInstance packs an audio configuration, stored as its enum
 * ordinal, and a delay-help flag into the fragment arguments. onCreate unpacks them and creates a
 * ScreenPresenter that observes the lifecycle, and onCreateView inflates the layout and binds the
 * fields. onResume asks the presenter's view model for the state matching the two stored values,
 * pushes it into every bound view, then wires the close and support buttons. The presenter
 * callbacks at the end have empty bodies, so calls to them leave the page unchanged.
 */
package com.garmin.android.apps.gecko.onboarding.soldevia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.bindingadapters.ViewBinder;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garmin.android.apps.app.UrlManager;
import com.garmin.android.apps.app.spkvm.AudioConfigurationType;
import com.garmin.android.apps.app.spkvm.SoldeViaHelpViewState;
import com.garmin.android.apps.app.spkvm.SoldeViaVerificationResultType;
import com.garmin.android.apps.app.ui.NavigationDialogInfo;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;

import soldevia.BaseFragment;
import soldevia.ScreenPresenter;

/**
 * Class holding implementation for the TroubleShooting page for Audio Setup.
 */
public class SoldeViaHelpFragment extends BaseFragment
{
    /**
     * Names and ids here must match the generated binder, which writes these package-private
     * fields directly by name.
     */
    @Bind(R.id.parent_layout)               View        mParentLayout;
    @Bind(R.id.nav_bar)                     View        mNavBar;
    @Bind(R.id.page_title)                  TextView    mPageTitle;
    @Bind(R.id.close_button)                ImageButton mCloseButton;
    @Bind(R.id.primary_description)         TextView    mPrimaryDescription;
    @Bind(R.id.tips_header)                 TextView    mTipsHeader;
    @Bind(R.id.tip_bullet_one)              TextView    mTipBulletOne;
    @Bind(R.id.tip_one)                     TextView    mTipOne;
    @Bind(R.id.tip_bullet_two)              TextView    mTipBulletTwo;
    @Bind(R.id.tip_two)                     TextView    mTipTwo;
    @Bind(R.id.tip_bullet_three)            TextView    mTipBulletThree;
    @Bind(R.id.tip_three)                   TextView    mTipThree;
    @Bind(R.id.secondary_description)       TextView    mSecondaryDescription;
    @Bind(R.id.secondary_bullet_one)        TextView    mSecondaryBulletOne;
    @Bind(R.id.secondary_tip_one)           TextView    mSecondaryTipOne;
    @Bind(R.id.secondary_bullet_two)        TextView    mSecondaryBulletTwo;
    @Bind(R.id.secondary_tip_two)           TextView    mSecondaryTipTwo;
    @Bind(R.id.secondary_bullet_three)      TextView    mSecondaryBulletThree;
    @Bind(R.id.secondary_tip_three)         TextView    mSecondaryTipThree;
    @Bind(R.id.play_again_label)            TextView    mPlayAgainLabel;
    @Bind(R.id.cut_short_header)            TextView    mCutShortHeader;
    @Bind(R.id.cut_short_bullet)            TextView    mCutShortBullet;
    @Bind(R.id.cut_short_description)       TextView    mCutShortDescription;
    @Bind(R.id.too_soon_header)             TextView    mTooSoonHeader;
    @Bind(R.id.too_soon_bullet)             TextView    mTooSoonBullet;
    @Bind(R.id.too_soon_description)        TextView    mTooSoonDescription;
    @Bind(R.id.still_having_trouble_header) TextView    mStillHavingTroubleHeader;
    @Bind(R.id.still_having_trouble_bullet) TextView    mStillHavingTroubleBullet;
    @Bind(R.id.still_having_trouble_tip)    TextView    mStillHavingTroubleTip;
    @Bind(R.id.support_center_button)       Button      mSupportCenterButton;

    /**
     * Created in onCreate; populateViews reads the view model through it, so it must exist before
     * onResume runs.
     */
    private ScreenPresenter presenter;
    // whether the audio delay help is shown
    private boolean audioDelayHelpVisible = false;
    /**
     * Restored from the ordinal in the arguments, then passed with audioDelayHelpVisible to select
     * the view state.
     */
    private AudioConfigurationType audioConfiguration;

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Only newInstance sets arguments, so a fragment built any other way throws here, before a
        // configuration lookup could run on missing data.
        if (args == null)
        {
            throw new IllegalStateException();
        }
        // The enum makes a round trip through its ordinal; for example a config at ordinal 1 is
        // stored as 1 and read back as values()[1]. A missing key reads as 0 and yields the first
        // constant, and an ordinal beyond the enum's size throws ArrayIndexOutOfBoundsException.
        setAudioConfiguration(AudioConfigurationType.values()[args.getInt("audioConfiguration")]);
        // A missing key reads as false.
        setAudioDelayHelpVisible(args.getBoolean("audioDelayHelpVisible"));

        // The fragment itself is passed as the view the presenter calls back, which is what the
        // empty callback methods below serve; registering it as a lifecycle observer lets it
        // follow this fragment's lifecycle.
        presenter = ScreenPresenter.create(getActivity(), this);
        getLifecycle().addObserver(presenter);
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_audio_setup_help, container, false);
        // Runs the generated binder and fills every @Bind field; a missing id or a wrong view type
        // throws here.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume ()
    {
        super.onResume();

        // Runs on every resume, so the page is rebound from the view model each time;
        // setOnClickListener replaces the previous listener, so the listeners below do not stack
        // up.
        populateViews();

        mCloseButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick (View v)
            {
                // Closing goes through the activity's back handling, so it acts like the system
                // back button.
                getActivity().onBackPressed();
            }
        });

        mSupportCenterButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick (View v)
            {
                // ACTION_VIEW with a URL lets the system choose a handler for the address; the URL
                // is fetched from UrlManager on each click.
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
                launchBrowser.setData(Uri.parse(UrlManager.getAppSupportCenterUrl()));
                ContextCompat.startActivity(getActivity(), launchBrowser, null);
            }
        });
    }

    /**
     * Populates the view using the view presenter
     */
    private void populateViews()
    {
        // The two values restored in onCreate select which state the view model returns; every
        // view below is bound from this single state object.
        SoldeViaHelpViewState viewState = presenter.getViewModel().getSetupHelpViewState(audioConfiguration, audioDelayHelpVisible);

        // The background and nav bar are plain Views, so they use bindViewPlain rather than the
        // label or button binders.
        ViewBinder.bindViewPlain(mParentLayout, viewState.getPageBackground());
        ViewBinder.bindViewPlain(mNavBar, viewState.getNavBar());

        ViewBinder.bindLabel(mPageTitle, viewState.getTitle());
        ViewBinder.bindImageButton(mCloseButton, viewState.getCloseButton());
        ViewBinder.bindLabel(mPrimaryDescription, viewState.getPrimaryDescription());
        ViewBinder.bindLabel(mTipsHeader, viewState.getTipsHeader());
        ViewBinder.bindLabel(mTipBulletOne, viewState.getTipOneBullet());
        ViewBinder.bindLabel(mTipOne, viewState.getTipOne());
        ViewBinder.bindLabel(mTipBulletTwo, viewState.getTipTwoBullet());
        ViewBinder.bindLabel(mTipTwo, viewState.getTipTwo());
        ViewBinder.bindLabel(mTipBulletThree, viewState.getTipThreeBullet());
        ViewBinder.bindLabel(mTipThree, viewState.getTipThree());
        ViewBinder.bindLabel(mSecondaryDescription, viewState.getSecondaryDescription());
        ViewBinder.bindLabel(mSecondaryBulletOne, viewState.getSecondaryTipOneBullet());
        ViewBinder.bindLabel(mSecondaryTipOne, viewState.getSecondaryTipOne());
        ViewBinder.bindLabel(mSecondaryBulletTwo, viewState.getSecondaryTipTwoBullet());
        ViewBinder.bindLabel(mSecondaryTipTwo, viewState.getSecondaryTipTwo());
        ViewBinder.bindLabel(mSecondaryBulletThree, viewState.getSecondaryTipThreeBullet());
        ViewBinder.bindLabel(mSecondaryTipThree, viewState.getSecondaryTipThree());
        ViewBinder.bindLabel(mPlayAgainLabel, viewState.getPlayAgainLabel());

        ViewBinder.bindLabel(mCutShortHeader, viewState.getCutShortHeader());
        ViewBinder.bindLabel(mCutShortBullet, viewState.getCutShortDescriptionBullet());
        ViewBinder.bindLabel(mCutShortDescription, viewState.getCutShortDescriptionOne());

        ViewBinder.bindLabel(mTooSoonHeader, viewState.getListeningTooSoonHeader());
        ViewBinder.bindLabel(mTooSoonBullet, viewState.getListeningTooSoonBullet());
        ViewBinder.bindLabel(mTooSoonDescription, viewState.getListeningTooSoonDescription());

        ViewBinder.bindLabel(mStillHavingTroubleHeader, viewState.getStillHavingTroubleDescription());
        ViewBinder.bindLabel(mStillHavingTroubleBullet, viewState.getStillHavingTroubleBullet());
        ViewBinder.bindLabel(mStillHavingTroubleTip, viewState.getStillHavingTroubleTip());

        // The support button's text and style come from the state, while its click action is set
        // separately in onResume.
        ViewBinder.bindTextButton(mSupportCenterButton, viewState.getSupportCenterButton());
    }

    /**
     * This is the way to create the fragment, because onCreate throws without these arguments; a
     * null config throws a NullPointerException here when ordinal() is called.
     */
    public static SoldeViaHelpFragment newInstance (final AudioConfigurationType config, final boolean audioDelayHelpVisible)
    {
        SoldeViaHelpFragment fragment = new SoldeViaHelpFragment();
        Bundle args = new Bundle();
        args.putInt("audioConfiguration", config.ordinal());
        args.putBoolean("audioDelayHelpVisible", audioDelayHelpVisible);
        fragment.setArguments(args);

        return fragment;
    }

    private void setAudioDelayHelpVisible (final boolean audioDelayHelpVisible)
    {
        this.audioDelayHelpVisible = audioDelayHelpVisible;
    }

    private void setAudioConfiguration (final AudioConfigurationType audioConfiguration)
    {
        this.audioConfiguration = audioConfiguration;
    }

    // Unused view state callbacks
    public void showNavigationDialog (NavigationDialogInfo navigationDialogInfo){}
    /**
     * Each of these dialog, indicator and message callbacks has an empty body, so a call from the
     * presenter leaves the page as it is.
     */
    public void showAlertDialog (AlertDialog alertDialog, AlertDialogActionObserverIntf actionObserver){}
    public void showTextInputAlertDialog (AlertDialog alertDialog, TextInput primaryTextInput, TextInputInteractionIntf textInputObserver, AlertDialogActionObserverIntf alertDialogActionObserverIntf){}
    public void showLabeledTextInputAlertDialog (AlertDialog alertDialog, TextInput primaryTextInput, Label primaryLabel, TextInputInteractionIntf textInteractionIntf, AlertDialogActionObserverIntf actionObserverIntf){}
    @Override public void showActivityIndicator (String title){}
    public void showActivityIndicatorDialog (String title, ActivityIndicatorDialogObserverIntf activityIndicatorDialogObserverIntf, String s){}
    public void hideActivityIndicator (){}
    public void dismissAlertDialog (){}
    public void dismissTextInputAlertDialog (){}
    public void dismissNavigationDialog (){}
    public void showMessage (String title){}
    /**
     * With this body empty, the page updates only when onResume runs populateViews again.
     */
    public void refreshViewState (){}

    // Unused audio setup callbacks
    public void setIndicatorAngle (float angle){}
    /**
     * A verification result delivered here changes no views on this page.
     */
    @Override public void onVerificationResult (SoldeViaVerificationResultType verificationResult){}

    /**
     * This screen runs no verification test, so the presenter's verification requests change nothing.
     */
    @Override
    public void restartVerification() {
    }

    /**
     * Like restartVerification, a skip request leaves the page unchanged.
     */
    @Override
    public void skipVerification() {
    }
}
