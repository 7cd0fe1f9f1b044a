/*
 * Wraps the setup view model obtained from VaultSetupViewModelIntf.getSingleton() for an Android
 * screen. The constructor copies each view-state part and each command into its own
 * MutableLiveData, and observers reach them through the getters. As a lifecycle observer, the
 * class binds a NavigationDelegate to itself and activates the shared model on resume, then
 * unbinds and deactivates it on pause. Navigation callbacks travel from the shared model through
 * the delegate to the on* methods here, and each one calls emitValue on a LiveEventHolder that the
 * screen observes.
 */
package app.vault;

import app.startup.LiveEventHolder;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.VaultSetupViewModelIntf;

/**
 * VaultSetupViewModel, app wrapper around the Vault Setup view model for state and action
 * methods
 */
final public class VaultSetupViewModel extends ViewModel implements DefaultLifecycleObserver, NavigationDelegate.NavigationListener
{
    //*****************************************************************************
    // Private Data Members
    //*****************************************************************************

    private final VaultSetupViewModelIntf viewModel;
    /**
     * Handed to the shared model only while resumed; it holds this object through a WeakReference
     * and drops a call when that reference is empty.
     */
    private final NavigationDelegate navigationDelegate = new NavigationDelegate();

    /**
     * One holder per navigation callback: onShowPrivacyPolicy, onNavigateBack and
     * onNavigateToVaultSettings emit on these, and the screen reaches them through the matching
     * getters.
     */
    private final LiveEventHolder privacyPolicyEvent = new LiveEventHolder();
    private final LiveEventHolder backEvent = new LiveEventHolder();
    private final LiveEventHolder settingsEvent = new LiveEventHolder();

    /**
     * View-state LiveData, filled only by the constructor; no method in this class sets them
     * again, so they keep the values read at construction.
     */
    private final MutableLiveData androidNavBar;
    private final MutableLiveData headerImageBackground;
    private final MutableLiveData headerImage;

    private final MutableLiveData pageBackground;
    private final MutableLiveData titleLabel;
    private final MutableLiveData bodyLabel1;
    private final MutableLiveData bodyLabel2;

    private final MutableLiveData activateButton;
    private final MutableLiveData maybeLaterButton;
    private final MutableLiveData privacyPolicyButton;

    /**
     * Commands taken from the shared model once at construction, so the screen binds each button
     * to the command object that existed at that moment.
     */
    private final MutableLiveData activateCommand;
    private final MutableLiveData maybeLaterCommand;
    private final MutableLiveData privacyPolicyCommand;
    private final MutableLiveData backButtonCommand;
    //*****************************************************************************
    // Constructors
    //*****************************************************************************

    /**
     * Initialize a new instance of VaultSetupViewModel
     */
    public VaultSetupViewModel()
    {
        // Every instance talks to the object returned by getSingleton, so activate, deactivate and
        // setDelegate calls from here act on that shared model.
        viewModel = VaultSetupViewModelIntf.getSingleton();

        // getViewState() is called again for each property rather than held in a local, so each
        // value is read from whatever view state the model returns at that call.
        androidNavBar = new MutableLiveData();
        androidNavBar.setValue(viewModel.getViewState().getAndroidNavBar());
        headerImageBackground = new MutableLiveData();
        headerImageBackground.setValue(viewModel.getViewState().getHeaderImageBackground());
        headerImage = new MutableLiveData();
        headerImage.setValue(viewModel.getViewState().getHeaderImage());
        pageBackground = new MutableLiveData();
        pageBackground.setValue(viewModel.getViewState().getPageBackground());
        titleLabel = new MutableLiveData();
        titleLabel.setValue(viewModel.getViewState().getTitleLabel());
        bodyLabel1 = new MutableLiveData();
        bodyLabel1.setValue(viewModel.getViewState().getBodyLabel1());
        bodyLabel2 = new MutableLiveData();
        bodyLabel2.setValue(viewModel.getViewState().getBodyLabel2());
        activateButton = new MutableLiveData();
        activateButton.setValue(viewModel.getViewState().getActivateVaultButton());
        maybeLaterButton = new MutableLiveData();
        maybeLaterButton.setValue(viewModel.getViewState().getMaybeLaterButton());
        privacyPolicyButton = new MutableLiveData();
        privacyPolicyButton.setValue(viewModel.getViewState().getPrivacyPolicyButton());
        // The commands come straight from the model, not from its view state.
        activateCommand = new MutableLiveData();
        activateCommand.setValue(viewModel.getActivateVaultCommand());
        maybeLaterCommand = new MutableLiveData();
        maybeLaterCommand.setValue(viewModel.getMaybeLaterCommand());
        privacyPolicyCommand = new MutableLiveData();
        privacyPolicyCommand.setValue(viewModel.getPrivacyPolicyCommand());
        backButtonCommand = new MutableLiveData();
        backButtonCommand.setValue(viewModel.getBackButtonClickedCommand());
    }

    //*****************************************************************************
    // Public Functions
    //*****************************************************************************

    public MutableLiveData getActivateButton()
    {
        return activateButton;
    }

    public MutableLiveData getActivateCommand()
    {
        return activateCommand;
    }

    public MutableLiveData getBodyLabel1()
    {
        return bodyLabel1;
    }

    public MutableLiveData getBodyLabel2()
    {
        return bodyLabel2;
    }

    public MutableLiveData getHeaderImage()
    {
        return headerImage;
    }

    public MutableLiveData getHeaderImageBackground()
    {
        return headerImageBackground;
    }

    public MutableLiveData getMaybeLaterButton()
    {
        return maybeLaterButton;
    }

    public MutableLiveData getMaybeLaterCommand()
    {
        return maybeLaterCommand;
    }

    public MutableLiveData getAndroidNavBar()
    {
        return androidNavBar;
    }

    public LiveEventHolder getBackEvent()
    {
        return backEvent;
    }

    public LiveEventHolder getSettingsEvent()
    {
        return settingsEvent;
    }

    public MutableLiveData getPageBackground()
    {
        return pageBackground;
    }

    public MutableLiveData getPrivacyPolicyButton()
    {
        return privacyPolicyButton;
    }

    public MutableLiveData getPrivacyPolicyCommand()
    {
        return privacyPolicyCommand;
    }

    public LiveEventHolder getPrivacyPolicyEvent()
    {
        return privacyPolicyEvent;
    }

    /**
     * Not called from onPause or any other method here; the owner decides when the shared model's
     * cleanup runs.
     */
    public void cleanUp()
    {
        viewModel.cleanup();
    }

    public MutableLiveData getTitleLabel()
    {
        return titleLabel;
    }

    @Override
    public void onNavigateBack()
    {
        // Reached via the delegate's navigateBack only between onResume and onPause, while the
        // delegate's listener is this object.
        backEvent.emitValue();
    }

    @Override
    public void onPause(LifecycleOwner owner)
    {
        // Base call first, then the teardown steps, which run in the reverse order of onResume.
        DefaultLifecycleObserver.super.onPause(owner);

        // The delegate is detached from the model and its listener cleared before deactivate();
        // with the listener gone, any navigation call still reaching the delegate is dropped
        // instead of emitting an event on a paused screen.
        viewModel.setDelegate(null);
        navigationDelegate.setListener(null);
        viewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner)
    {
        DefaultLifecycleObserver.super.onResume(owner);

        // Listener is set before the delegate is attached and before activate(), so navigation the
        // model reports while activating already reaches this object.
        navigationDelegate.setListener(this);
        viewModel.setDelegate(navigationDelegate);
        viewModel.activate();
    }


    @Override
    public void onNavigateToVaultSettings()
    {
        // Turns the model's settings navigation request into an event the screen observes through
        // getSettingsEvent.
        settingsEvent.emitValue();
    }

    @Override
    public void onShowPrivacyPolicy()
    {
        // Turns the model's privacy-policy request into an event the screen observes through
        // getPrivacyPolicyEvent.
        privacyPolicyEvent.emitValue();
    }
}
