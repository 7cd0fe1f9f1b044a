/*
 * Drives a subscription status screen from its own instance of the vault subscription status view
 * model. The constructor creates that instance, builds seven handlers that each route a core
 * callback to one private method here, and seeds seventeen state LiveData fields and eight command
 * fields. On resume the handlers are attached and the core activated; on pause the core is
 * deactivated and the handlers cleared. While attached, a view-state callback copies the fresh
 * state into the state fields, and each navigation callback emits on its own LiveEventHolder for
 * the UI to act on.
 */
package app.vault;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.VaultSubscriptionPlanDetails;
import com.garmin.android.apps.app.vm.VaultSubscriptionStatusViewModelIntf;
import com.garmin.android.apps.app.vm.VaultSubscriptionStatusViewState;

import app.startup.LiveEventHolder;

import app.events.EventHandlerAdapter;

import java.util.Objects;

/**
 * Because it is a DefaultLifecycleObserver, onPause and onResume run only after it is added as an
 * observer to a lifecycle; until then no handler is attached and the fields keep their
 * construction-time values.
 */
public final class VaultSubscriptionStatusPageViewModel extends ViewModel implements DefaultLifecycleObserver {
    public static final int $stable = 8;
    
    public static final Companion Companion = new Companion();
    
    private static final String TAG = VaultSubscriptionStatusPageViewModel.class.getSimpleName();
    
    /**
     * Created by createInstance in each constructor, so each page view model has its own core;
     * every view-state read and lifecycle call goes through it.
     */
    private final VaultSubscriptionStatusViewModelIntf viewModel;
    
    /**
     * Each handler is built once in the constructor and reused, so every resume installs the same
     * instances and detachHandlers can clear them all by passing null.
     */
    private final EventHandlerAdapter viewStateChangedHandler;
    
    private final EventHandlerAdapter navigateBackHandler;
    
    private final EventHandlerAdapter navigateViewPlansHandler;
    
    private final EventHandlerAdapter navigateLteViewPlansHandler;
    
    private final EventHandlerAdapter navigateLoginHandler;
    
    private final EventHandlerAdapter navigatePrivacyPolicyHandler;
    
    private final EventHandlerAdapter navigateVaultAccessHandler;
    
    /**
     * State fields: each mirrors one element of the current view state and is overwritten on every
     * updateViewState.
     */
    private final MutableLiveData androidNavBar;
    
    private final MutableLiveData headerImageBackground;
    
    private final MutableLiveData headerImage;
    
    private final MutableLiveData pageBackground;
    
    private final MutableLiveData pageTitle;
    
    private final MutableLiveData bodyLabel1;
    
    private final MutableLiveData header;
    
    private final MutableLiveData featureList;
    
    private final MutableLiveData bodyLabel2;
    
    private final MutableLiveData viewPlansButton;
    
    private final MutableLiveData retryButton;
    
    private final MutableLiveData customerSupportButton;
    
    private final MutableLiveData loginButton;
    
    private final MutableLiveData progress;
    
    private final MutableLiveData maybeLaterButton;
    
    private final MutableLiveData privacyPolicyButton;
    
    private final MutableLiveData vaultAccessButton;
    
    /**
     * Command fields are set once from the core in the constructor and never touched by
     * updateViewState, so a command the core replaces later is not seen here.
     */
    private final MutableLiveData backPressedCommand;
    
    private final MutableLiveData viewPlansCommand;
    
    private final MutableLiveData retryCommand;
    
    private final MutableLiveData customerSupportCommand;
    
    private final MutableLiveData loginCommand;
    
    private final MutableLiveData privacyPolicyCommand;
    
    private final MutableLiveData maybeLaterCommand;
    
    private final MutableLiveData vaultAccessCommand;
    
    /**
     * Navigation channels: the private navigate methods emit on them and the UI observes them
     * through the matching getters.
     */
    private final LiveEventHolder viewPlansEvent;
    
    private final LiveEventHolder lteViewPlansEvent;
    
    private final LiveEventHolder backEvent;
    
    private final LiveEventHolder loginEvent;
    
    private final LiveEventHolder privacyPolicyEvent;
    
    private final LiveEventHolder vaultAccessEvent;
    
    /**
     * Read once at construction, so a credential id that changes in the core afterwards is not
     * reflected by getSsoLoginCredentialId.
     */
    private final String ssoLoginCredentialId;
    
    public VaultSubscriptionStatusPageViewModel() {
        VaultSubscriptionStatusViewModelIntf instance = VaultSubscriptionStatusViewModelIntf.createInstance();
        // A null instance throws NullPointerException here, before any handler or field is set.
        Objects.requireNonNull(instance);
        this.viewModel = instance;
        // Each adapter wraps a function reference bound to this object; the handlers reach the
        // private methods below only through the static access bridges.
        this.viewStateChangedHandler = new EventHandlerAdapter(new UpdateViewStateHandler(this));
        this.navigateBackHandler = new EventHandlerAdapter(new NavigateBackHandler(this));
        this.navigateViewPlansHandler = new EventHandlerAdapter(new NavigateViewPlansHandler(this));
        this.navigateLteViewPlansHandler = new EventHandlerAdapter(new NavigateLteViewPlansHandler(this));
        this.navigateLoginHandler = new EventHandlerAdapter(new NavigateLoginHandler(this));
        this.navigatePrivacyPolicyHandler = new EventHandlerAdapter(new NavigatePrivacyPolicyHandler(this));
        this.navigateVaultAccessHandler = new EventHandlerAdapter(new NavigateVaultAccessHandler(this));
        MutableLiveData mutableLiveData;
        MutableLiveData mutableLiveData2;
        MutableLiveData mutableLiveData3;
        MutableLiveData mutableLiveData4;
        MutableLiveData mutableLiveData5;
        MutableLiveData mutableLiveData6;
        MutableLiveData mutableLiveData7;
        MutableLiveData mutableLiveData8;
        MutableLiveData mutableLiveData9;
        MutableLiveData mutableLiveData10;
        MutableLiveData mutableLiveData11;
        MutableLiveData mutableLiveData12;
        MutableLiveData mutableLiveData13;
        MutableLiveData mutableLiveData14;
        MutableLiveData mutableLiveData15;
        MutableLiveData mutableLiveData16;
        MutableLiveData mutableLiveData17;
        // Seeding repeats the work of updateViewState, but each field calls getCurrentViewState
        // again instead of sharing one snapshot.
        mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue(getCurrentViewState().getAndroidNavBar());
        this.androidNavBar = mutableLiveData;
        mutableLiveData2 = new MutableLiveData();
        mutableLiveData2.setValue(getCurrentViewState().getHeaderImageBackground());
        this.headerImageBackground = mutableLiveData2;
        mutableLiveData3 = new MutableLiveData();
        mutableLiveData3.setValue(getCurrentViewState().getHeaderImage());
        this.headerImage = mutableLiveData3;
        mutableLiveData4 = new MutableLiveData();
        mutableLiveData4.setValue(getCurrentViewState().getPageBackground());
        this.pageBackground = mutableLiveData4;
        mutableLiveData5 = new MutableLiveData();
        mutableLiveData5.setValue(getCurrentViewState().getPageTitle());
        this.pageTitle = mutableLiveData5;
        mutableLiveData6 = new MutableLiveData();
        mutableLiveData6.setValue(getCurrentViewState().getBodyLabel1());
        this.bodyLabel1 = mutableLiveData6;
        mutableLiveData7 = new MutableLiveData();
        // When the state carries no plan details, header and featureList start as null instead of
        // failing; otherwise they take the details' header and feature list.
        VaultSubscriptionPlanDetails details = getCurrentViewState().getDetails();
        mutableLiveData7.setValue(details != null ? details.getHeader() : null);
        this.header = mutableLiveData7;
        mutableLiveData8 = new MutableLiveData();
        VaultSubscriptionPlanDetails details2 = getCurrentViewState().getDetails();
        mutableLiveData8.setValue(details2 != null ? details2.getFeatureList() : null);
        this.featureList = mutableLiveData8;
        mutableLiveData9 = new MutableLiveData();
        mutableLiveData9.setValue(getCurrentViewState().getBodyLabel2());
        this.bodyLabel2 = mutableLiveData9;
        mutableLiveData10 = new MutableLiveData();
        mutableLiveData10.setValue(getCurrentViewState().getViewPlansButton());
        this.viewPlansButton = mutableLiveData10;
        mutableLiveData11 = new MutableLiveData();
        mutableLiveData11.setValue(getCurrentViewState().getRetryButton());
        this.retryButton = mutableLiveData11;
        mutableLiveData12 = new MutableLiveData();
        mutableLiveData12.setValue(getCurrentViewState().getCustomerSupportButton());
        this.customerSupportButton = mutableLiveData12;
        mutableLiveData13 = new MutableLiveData();
        mutableLiveData13.setValue(getCurrentViewState().getLoginButton());
        this.loginButton = mutableLiveData13;
        mutableLiveData14 = new MutableLiveData();
        mutableLiveData14.setValue(getCurrentViewState().getProgress());
        this.progress = mutableLiveData14;
        mutableLiveData15 = new MutableLiveData();
        mutableLiveData15.setValue(getCurrentViewState().getMaybeLaterButton());
        this.maybeLaterButton = mutableLiveData15;
        mutableLiveData16 = new MutableLiveData();
        mutableLiveData16.setValue(getCurrentViewState().getPrivacyPolicyButton());
        this.privacyPolicyButton = mutableLiveData16;
        mutableLiveData17 = new MutableLiveData();
        mutableLiveData17.setValue(getCurrentViewState().getVaultAccessButton());
        this.vaultAccessButton = mutableLiveData17;
        // The MutableLiveData constructor with an argument sets the initial value without a
        // separate setValue call.
        this.backPressedCommand = new MutableLiveData(this.viewModel.getBackPressedCommand());
        this.viewPlansCommand = new MutableLiveData(this.viewModel.getViewPlansCommand());
        this.retryCommand = new MutableLiveData(this.viewModel.getRetryCommand());
        this.customerSupportCommand = new MutableLiveData(this.viewModel.getCustomerSupportCommand());
        this.loginCommand = new MutableLiveData(this.viewModel.getLoginCommand());
        this.privacyPolicyCommand = new MutableLiveData(this.viewModel.getPrivacyPolicyCommand());
        this.maybeLaterCommand = new MutableLiveData(this.viewModel.getMaybeLaterCommand());
        this.vaultAccessCommand = new MutableLiveData(this.viewModel.getVaultAccessCommand());
        this.viewPlansEvent = new LiveEventHolder();
        this.lteViewPlansEvent = new LiveEventHolder();
        this.backEvent = new LiveEventHolder();
        this.loginEvent = new LiveEventHolder();
        this.privacyPolicyEvent = new LiveEventHolder();
        this.vaultAccessEvent = new LiveEventHolder();
        this.ssoLoginCredentialId = this.viewModel.getSsoLoginCredentialId();
    }

    /**
     * Installs all seven handlers on the core; onResume calls it before activate, so a callback
     * raised once activation begins already has a receiver.
     */
    private final void attachHandlers() {
        this.viewModel.setViewStateChangedHandler(this.viewStateChangedHandler);
        this.viewModel.setNavigateBackHandler(this.navigateBackHandler);
        this.viewModel.setNavigateViewPlansHandler(this.navigateViewPlansHandler);
        this.viewModel.setNavigateLteViewPlansHandler(this.navigateLteViewPlansHandler);
        this.viewModel.setNavigateLoginHandler(this.navigateLoginHandler);
        this.viewModel.setNavigatePrivacyPolicyHandler(this.navigatePrivacyPolicyHandler);
        this.viewModel.setNavigateVaultAccessHandler(this.navigateVaultAccessHandler);
    }

    /**
     * Clears every handler with null so that after onPause core callbacks no longer reach this
     * object or its LiveData; onPause calls it after deactivate.
     */
    private final void detachHandlers() {
        this.viewModel.setViewStateChangedHandler(null);
        this.viewModel.setNavigateBackHandler(null);
        this.viewModel.setNavigateViewPlansHandler(null);
        this.viewModel.setNavigateLteViewPlansHandler(null);
        this.viewModel.setNavigateLoginHandler(null);
        this.viewModel.setNavigatePrivacyPolicyHandler(null);
        this.viewModel.setNavigateVaultAccessHandler(null);
    }

    /**
     * Asks the core on every call; no cached copy is kept.
     */
    private final VaultSubscriptionStatusViewState getCurrentViewState() {
        return this.viewModel.getViewState();
    }

    /**
     * The six navigate methods only emit on their matching event holder; the core triggers them
     * through the handlers, which is why each has a static bridge.
     */
    private final void navigateBack() {
        this.backEvent.emitValue();
    }

    private final void navigateLogin() {
        this.loginEvent.emitValue();
    }

    private final void navigateLteViewPlans() {
        this.lteViewPlansEvent.emitValue();
    }

    private final void navigatePrivacyPolicy() {
        this.privacyPolicyEvent.emitValue();
    }

    private final void navigateVaultAccess() {
        this.vaultAccessEvent.emitValue();
    }

    private final void navigateViewPlans() {
        this.viewPlansEvent.emitValue();
    }

    /**
     * Runs when the core invokes the view-state handler. It takes one snapshot and pushes every
     * element into its field whether or not it changed. LiveData.setValue must be called on the
     * main thread, so this path depends on the core invoking the handler there.
     */
    private final void updateViewState() {
        VaultSubscriptionStatusViewState currentViewState = getCurrentViewState();
        this.androidNavBar.setValue(currentViewState.getAndroidNavBar());
        this.headerImageBackground.setValue(currentViewState.getHeaderImageBackground());
        this.headerImage.setValue(currentViewState.getHeaderImage());
        this.pageBackground.setValue(currentViewState.getPageBackground());
        this.pageTitle.setValue(currentViewState.getPageTitle());
        this.bodyLabel1.setValue(currentViewState.getBodyLabel1());
        // Missing details set both header and featureList to null; for example, a state with
        // details followed by one without them empties both fields.
        VaultSubscriptionPlanDetails details = currentViewState.getDetails();
        this.header.setValue(details != null ? details.getHeader() : null);
        VaultSubscriptionPlanDetails details2 = currentViewState.getDetails();
        this.featureList.setValue(details2 != null ? details2.getFeatureList() : null);
        this.bodyLabel2.setValue(currentViewState.getBodyLabel2());
        this.viewPlansButton.setValue(currentViewState.getViewPlansButton());
        this.retryButton.setValue(currentViewState.getRetryButton());
        this.customerSupportButton.setValue(currentViewState.getCustomerSupportButton());
        this.loginButton.setValue(currentViewState.getLoginButton());
        this.progress.setValue(currentViewState.getProgress());
        this.maybeLaterButton.setValue(currentViewState.getMaybeLaterButton());
        this.privacyPolicyButton.setValue(currentViewState.getPrivacyPolicyButton());
        this.vaultAccessButton.setValue(currentViewState.getVaultAccessButton());
    }

    // Accessors used by the function-reference handlers in this package
    public static final void access$navigateBack(VaultSubscriptionStatusPageViewModel pageViewModel) {
        pageViewModel.navigateBack();
    }

    public static final void access$navigateLogin(VaultSubscriptionStatusPageViewModel pageViewModel) {
        pageViewModel.navigateLogin();
    }

    public static final void access$navigateLteViewPlans(VaultSubscriptionStatusPageViewModel pageViewModel) {
        pageViewModel.navigateLteViewPlans();
    }

    public static final void access$navigatePrivacyPolicy(VaultSubscriptionStatusPageViewModel pageViewModel) {
        pageViewModel.navigatePrivacyPolicy();
    }

    public static final void access$navigateVaultAccess(VaultSubscriptionStatusPageViewModel pageViewModel) {
        pageViewModel.navigateVaultAccess();
    }

    public static final void access$navigateViewPlans(VaultSubscriptionStatusPageViewModel pageViewModel) {
        pageViewModel.navigateViewPlans();
    }

    public static final void access$updateViewState(VaultSubscriptionStatusPageViewModel pageViewModel) {
        pageViewModel.updateViewState();
    }

    /**
     * Getters return the same field instances for the object's whole life, so observers registered
     * once keep receiving updates.
     */
    public final MutableLiveData getAndroidNavBar() {
        return this.androidNavBar;
    }

    public final LiveEventHolder getBackEvent() {
        return this.backEvent;
    }

    public final MutableLiveData getBackPressedCommand() {
        return this.backPressedCommand;
    }

    public final MutableLiveData getBodyLabel1() {
        return this.bodyLabel1;
    }

    public final MutableLiveData getBodyLabel2() {
        return this.bodyLabel2;
    }

    public final MutableLiveData getCustomerSupportButton() {
        return this.customerSupportButton;
    }

    public final MutableLiveData getCustomerSupportCommand() {
        return this.customerSupportCommand;
    }

    public final MutableLiveData getFeatureList() {
        return this.featureList;
    }

    public final MutableLiveData getHeader() {
        return this.header;
    }

    public final MutableLiveData getHeaderImage() {
        return this.headerImage;
    }

    public final MutableLiveData getHeaderImageBackground() {
        return this.headerImageBackground;
    }

    public final MutableLiveData getLoginButton() {
        return this.loginButton;
    }

    public final LiveEventHolder getLoginEvent() {
        return this.loginEvent;
    }

    public final MutableLiveData getLoginCommand() {
        return this.loginCommand;
    }

    public final LiveEventHolder getLteViewPlansEvent() {
        return this.lteViewPlansEvent;
    }

    public final MutableLiveData getMaybeLaterButton() {
        return this.maybeLaterButton;
    }

    public final MutableLiveData getMaybeLaterCommand() {
        return this.maybeLaterCommand;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackground;
    }

    public final MutableLiveData getPageTitle() {
        return this.pageTitle;
    }

    public final MutableLiveData getPrivacyPolicyButton() {
        return this.privacyPolicyButton;
    }

    public final MutableLiveData getPrivacyPolicyCommand() {
        return this.privacyPolicyCommand;
    }

    public final LiveEventHolder getPrivacyPolicyEvent() {
        return this.privacyPolicyEvent;
    }

    public final MutableLiveData getProgress() {
        return this.progress;
    }

    public final MutableLiveData getRetryButton() {
        return this.retryButton;
    }

    public final MutableLiveData getRetryCommand() {
        return this.retryCommand;
    }

    public final String getSsoLoginCredentialId() {
        return this.ssoLoginCredentialId;
    }

    public final MutableLiveData getVaultAccessButton() {
        return this.vaultAccessButton;
    }

    public final MutableLiveData getVaultAccessCommand() {
        return this.vaultAccessCommand;
    }

    public final LiveEventHolder getVaultAccessEvent() {
        return this.vaultAccessEvent;
    }

    public final LiveEventHolder getViewPlansEvent() {
        return this.viewPlansEvent;
    }

    public final MutableLiveData getViewPlansButton() {
        return this.viewPlansButton;
    }

    public final MutableLiveData getViewPlansCommand() {
        return this.viewPlansCommand;
    }

    /**
     * Deactivates the core before removing handlers, the reverse of onResume, so callbacks
     * produced while deactivating can still be delivered here.
     */
    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        this.viewModel.deactivate();
        detachHandlers();
    }

    /**
     * Attaches handlers before activation; with the order swapped, a callback raised during
     * activate would find no handler set.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        attachHandlers();
        this.viewModel.activate();
    }

    /**
     * Not tied to onCleared or any lifecycle event here; the owner must call it to run the core's
     * cleanup.
     */
    public final void cleanUp() {
        this.viewModel.cleanup();
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
