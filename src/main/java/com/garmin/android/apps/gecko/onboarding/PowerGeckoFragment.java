/*
 * Shows the instructions step before pairing and hands off to the pairing screen. Its content
 * comes from a prep view model. While resumed, the fragment is the listener of a delegate that the
 * view model holds, and each view-state change reaches onViewStateChanged, which rebinds every
 * view. The next button pushes a PairingSetupFragment under a fixed tag, and the use-device button
 * runs a view-model command. Listener, delegate and activation are set in onResume and undone in
 * onPause.
 */
package com.garmin.android.apps.gecko.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garmin.android.apps.app.spkvm.SpeakPairingAndroidPrepViewState;
import com.garmin.android.apps.app.spkvm.SpeakPairingPrepViewModelIntf;
import com.garmin.android.lib.base.FragmentTransactionUtils;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import app.bindingadapters.ViewBinder;

public class PowerGeckoFragment extends Fragment implements
        SpeakPairingPrepDelegate.SpeakPairingPrepListener {
    /**
     * The pairing fragment is looked up and added under this tag, so an instance still held by the
     * fragment manager is reused instead of a new one being created.
     */
    private String fragmentTag = "PAIRING_SETUP";
    // Views
    @Bind(2131297346)
    View mParentView;
    @Bind(R.id.nav_bar)
    View mNavBar;
    @Bind(R.id.menu_button)
    ImageButton mBackButton;
    @Bind(R.id.nav_bar_text)
    TextView mTitle;
    @Bind(R.id.next_button)
    ImageButton mNextButton;
    @Bind(R.id.progress_icon)
    ImageView mIcon;
    @Bind(R.id.text_1_large)
    TextView mFirstHeader;
    @Bind(2131296843)
    TextView mFirstDescription;
    @Bind(R.id.text_3_medium)
    TextView mSecondHeader;
    @Bind(R.id.description_below_text_3_medium)
    TextView mSecondDescription;
    @Bind(R.id.use_device_button)
    Button mUseDeviceButton;

    private final SpeakPairingPrepViewModelIntf viewModel;
    private final SpeakPairingPrepDelegate delegate;

    /**
     * The view model is a shared singleton and the delegate belongs to this fragment; both stay
     * fixed for the fragment's lifetime.
     */
    public PowerGeckoFragment() {
        viewModel = SpeakPairingPrepViewModelIntf.getSingleton();
        delegate = new SpeakPairingPrepDelegate();
    }

    public static PowerGeckoFragment newInstance() {
        PowerGeckoFragment fragment = new PowerGeckoFragment();
        return fragment;
    }

    // bind view state properties to methods
    private void bindViewState() {
        // get the view state
        SpeakPairingAndroidPrepViewState androidViewState = viewModel.getAndroidViewState();
        // bind the page background
        ViewBinder.bindViewPlain(mParentView, androidViewState.getPageBackground());
        // Each element of the prep view state drives one view. The icon takes its background and
        // its image from separate entries.
        ViewBinder.bindViewPlain(mNavBar, androidViewState.getNavBar());
        ViewBinder.bindImageButton(mBackButton, androidViewState.getBackButton());
        ViewBinder.bindLabel(mTitle, androidViewState.getTitle());
        ViewBinder.bindImageButton(mNextButton, androidViewState.getNextButton());
        ViewBinder.bindViewPlain(mIcon, androidViewState.getIconBackground());
        ViewBinder.bindImage(mIcon, androidViewState.getIcon());
        ViewBinder.bindLabel(mFirstHeader, androidViewState.getFirstInstructionHeader());
        ViewBinder.bindLabel(mFirstDescription, androidViewState.getFirstInstructionDescription());
        ViewBinder.bindLabel(mSecondHeader, androidViewState.getSecondInstructionHeader());
        // The visibility of both the second header and the second description is set from the
        // second header's isVisible flag, so the two show or hide together.
        mSecondHeader.setVisibility(androidViewState.getSecondInstructionHeader().getIsVisible() ? View.VISIBLE : View.GONE);
        ViewBinder.bindLabel(mSecondDescription, androidViewState.getSecondInstructionDescription());
        mSecondDescription.setVisibility(androidViewState.getSecondInstructionHeader().getIsVisible() ? View.VISIBLE : View.GONE);
        ViewBinder.bindTextButton(mUseDeviceButton, androidViewState.getPrepButton());
    }

    @Override
    public void onViewStateChanged() {
        bindViewState();
    }

    /**
     * Does nothing when the view model returns no command.
     */
    private void onUseDeviceClicked(View view) {
        VMCommandIntf command = viewModel.getUseCurrentDeviceCommand();
        if (command != null) {
            command.execute();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_power_gecko, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Deactivates, detaches the delegate from the view model and drops the listener, in that
        // order. No view-state callback then reaches the fragment while it is paused or after its
        // views are unbound.
        viewModel.deactivate();
        viewModel.clearDelegate();
        delegate.setListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener and delegate are wired before activate, so any state change raised during
        // activation reaches onViewStateChanged. bindViewState then applies the current state in
        // any case.
        delegate.setListener(this);
        viewModel.setDelegate(delegate);
        viewModel.activate();
        bindViewState();
        // onClick handlers
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PairingSetupFragment pairingSetupFragment;
                // Looks up an existing pairing fragment by tag and falls back to a new instance
                // when none is found.
                pairingSetupFragment = (PairingSetupFragment) getActivity().getSupportFragmentManager()
                        .findFragmentByTag(fragmentTag);
                pairingSetupFragment = pairingSetupFragment == null
                        ? PairingSetupFragment.newInstance()
                        : pairingSetupFragment;
                FragmentTransactionUtils.addFragmentWithRtlAnimation(
                        getActivity().getSupportFragmentManager(),
                        R.id.activity_main_content_placeholder,
                        pairingSetupFragment, true,
                        fragmentTag);
            }
        });
        mUseDeviceButton.setOnClickListener(v -> onUseDeviceClicked(v));
    }
}
