/*
 * Connects a shared sign-in settings view model to Android UI. The constructor copies the
 * things-to-try and login view states into one MutableLiveData per widget. It also creates three
 * LiveEventHolder events for closing, skipping and signing in. An AmazonLoginDelegate is built
 * around this object, and the callback methods it can reach either emit those events or pass work
 * to the auth manager and sign-out handler. onStart attaches the delegate and activates the shared
 * view model for the stored device id; onStop detaches, deactivates and cleans it up. Button
 * actions run the log-out command or start an external app.
 */
package app.settings;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.external.AmazonSignOutHandler;
import app.external.ExternalAppLauncher;
import app.onboarding.AmazonAuthManager;
import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.spkvm.AmazonSettingsViewModelIntf;
import com.garmin.android.apps.app.spkvm.ThingToTryViewState;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Plays two roles, screen state holder and lifecycle observer; onStart and onStop only run if this
 * object is added as an observer to some lifecycle.
 */
public final class AmazonLoginViewModel extends ViewModel
implements DefaultLifecycleObserver, AmazonLoginDelegate.AmazonLoginCallback {

    /**
     * Supplies every initial state below and owns the log-out command; it is wired to
     * loginDelegate only between onStart and onStop.
     */
    private final AmazonSettingsViewModelIntf viewModel;
    private final AmazonSignOutHandler loginManager;
    private final ExternalAppLauncher appLauncher;
    /**
     * Passed to activate in onStart; onDisplayLogin uses the id it is given instead of this one.
     */
    private final String deviceId;
    private final AmazonAuthManager loginHelper;
    /**
     * Created once in the constructor with this object as its callback, and handed to viewModel
     * again on every onStart.
     */
    private final AmazonLoginDelegate loginDelegate;

    /**
     * Emitted by both onGoBack and fireCloseEvent, so observers cannot tell which one closed the
     * screen.
     */
    private final LiveEventHolder closeEvent;
    /**
     * Emitted only by onShowThingsToTry.
     */
    private final LiveEventHolder signInEvent;
    /**
     * Emitted only by onShowLogin.
     */
    private final LiveEventHolder skipEvent;

    // Things To Try live data
    private final MutableLiveData backgroundState;
    private final MutableLiveData navBarState;
    private final MutableLiveData headerIconState;
    private final MutableLiveData headerLabelState;

    /**
     * The four thing-to-try slots map to list indexes 0 to 3; each slot has a text holder and an
     * image holder filled from the same list element.
     */
    private final MutableLiveData firstThingTextState;
    private final MutableLiveData firstThingImageState;

    private final MutableLiveData secondThingTextState;
    private final MutableLiveData secondThingImageState;

    private final MutableLiveData thirdThingTextState;
    private final MutableLiveData thirdThingImageState;

    private final MutableLiveData fourthThingTextState;
    private final MutableLiveData fourthThingImageState;

    private final MutableLiveData alexaAppLabelState;

    private final MutableLiveData leftNavButtonState;
    private final MutableLiveData rightNavButtonState;


    // Login live data
    private final MutableLiveData loginBackgroundState;
    /**
     * Login screen states, read from getLoginViewState rather than getThingsToTryViewState.
     */
    private final MutableLiveData loginNavBarState;
    private final MutableLiveData androidBackButtonState;
    private final MutableLiveData androidTitleState;

    private final MutableLiveData alexaLogoState;
    private final MutableLiveData headerTextState;
    private final MutableLiveData infoTextState;
    private final MutableLiveData signInButtonState;
    private final MutableLiveData skipButtonState;

    /**
     * Every argument must be non-null; the Intrinsics checks fail fast before any field is
     * assigned. Each LiveData value is a snapshot taken here and this class never sets it again,
     * so later changes in the shared view states do not show up unless a caller sets the holders
     * returned by the getters.
     */
    public AmazonLoginViewModel(
            AmazonSettingsViewModelIntf mViewModel,
            AmazonSignOutHandler mAmazonAuthLoginManager,
            ExternalAppLauncher mAppLauncher,
            String mDeviceId,
            AmazonAuthManager mAmazonLoginHelper) {
        super();

        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(
                mAmazonAuthLoginManager,
                "mAmazonAuthLoginManager");
        Intrinsics.checkNotNullParameter(mAppLauncher, "mAppLauncher");
        Intrinsics.checkNotNullParameter(mDeviceId, "mDeviceId");
        Intrinsics.checkNotNullParameter(mAmazonLoginHelper,
                "mAmazonLoginHelper");

        this.viewModel = mViewModel;
        this.loginManager = mAmazonAuthLoginManager;
        this.appLauncher = mAppLauncher;
        this.deviceId = mDeviceId;
        this.loginHelper = mAmazonLoginHelper;

        // Built here, but not attached to viewModel until onStart.
        loginDelegate = new AmazonLoginDelegate(this);
        closeEvent = new LiveEventHolder();
        signInEvent = new LiveEventHolder();
        skipEvent = new LiveEventHolder();

        MutableLiveData backgroundData = new MutableLiveData();
        backgroundData.setValue(mViewModel.getThingsToTryViewState().getBackground());
        backgroundState = backgroundData;
        MutableLiveData navBarData = new MutableLiveData();
        navBarData.setValue(mViewModel.getThingsToTryViewState().getNavBar());
        navBarState = navBarData;
        MutableLiveData headerIconData = new MutableLiveData();
        headerIconData.setValue(mViewModel.getThingsToTryViewState().getHeaderIcon());
        headerIconState = headerIconData;
        MutableLiveData headerLabelData = new MutableLiveData();
        headerLabelData.setValue(mViewModel.getThingsToTryViewState().getHeaderLabel());
        headerLabelState = headerLabelData;
        MutableLiveData firstTextData = new MutableLiveData();
        // getThingsToTry is read again for each slot; a null list fails the not-null check below
        // instead of producing empty slots.
        ArrayList things = mViewModel.getThingsToTryViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(things, "getThingsToTry(...)");
        // getOrNull returns null past the end of the list. With two items, slots one and two get
        // their text and images, while slots three and four get null for both.
        ThingToTryViewState firstItem = (ThingToTryViewState)CollectionsKt.getOrNull(things, 0);
        // Always null, so the fourth image falls back to null just like the other slots.
        ImageView emptyImage = null;
        firstTextData.setValue(firstItem != null ? firstItem.getText() : null);
        firstThingTextState = firstTextData;
        MutableLiveData firstImageData = new MutableLiveData();
        ArrayList things2 = mViewModel.getThingsToTryViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(things2, "getThingsToTry(...)");
        ThingToTryViewState firstItem2 = (ThingToTryViewState)CollectionsKt.getOrNull(things2, 0);
        firstImageData.setValue(firstItem2 != null ? firstItem2.getBackgroundImage() : null);
        firstThingImageState = firstImageData;
        MutableLiveData secondTextData = new MutableLiveData();
        ArrayList things3 = mViewModel.getThingsToTryViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(things3, "getThingsToTry(...)");
        ThingToTryViewState secondItem = (ThingToTryViewState)CollectionsKt.getOrNull(things3, 1);
        secondTextData.setValue(secondItem != null ? secondItem.getText() : null);
        secondThingTextState = secondTextData;
        MutableLiveData secondImageData = new MutableLiveData();
        ArrayList things4 = mViewModel.getThingsToTryViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(things4, "getThingsToTry(...)");
        ThingToTryViewState secondItem2 = (ThingToTryViewState)CollectionsKt.getOrNull(things4, 1);
        secondImageData.setValue(secondItem2 != null ? secondItem2.getBackgroundImage() : null);
        secondThingImageState = secondImageData;
        MutableLiveData thirdTextData = new MutableLiveData();
        ArrayList things5 = mViewModel.getThingsToTryViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(things5, "getThingsToTry(...)");
        ThingToTryViewState thirdItem = (ThingToTryViewState)CollectionsKt.getOrNull(things5, 2);
        thirdTextData.setValue(thirdItem != null ? thirdItem.getText() : null);
        thirdThingTextState = thirdTextData;
        MutableLiveData thirdImageData = new MutableLiveData();
        ArrayList things6 = mViewModel.getThingsToTryViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(things6, "getThingsToTry(...)");
        ThingToTryViewState thirdItem2 = (ThingToTryViewState)CollectionsKt.getOrNull(things6, 2);
        thirdImageData.setValue(thirdItem2 != null ? thirdItem2.getBackgroundImage() : null);
        thirdThingImageState = thirdImageData;
        MutableLiveData fourthTextData = new MutableLiveData();
        ArrayList things7 = mViewModel.getThingsToTryViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(things7, "getThingsToTry(...)");
        ThingToTryViewState fourthItem = (ThingToTryViewState)CollectionsKt.getOrNull(things7, 3);
        fourthTextData.setValue(fourthItem != null ? fourthItem.getText() : null);
        fourthThingTextState = fourthTextData;
        MutableLiveData fourthImageData = new MutableLiveData();
        ArrayList things8 = mViewModel.getThingsToTryViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(things8, "getThingsToTry(...)");
        ThingToTryViewState fourthItem2 = (ThingToTryViewState)CollectionsKt.getOrNull(things8, 3);
        fourthImageData.setValue(fourthItem2 != null ? fourthItem2.getBackgroundImage() : emptyImage);
        fourthThingImageState = fourthImageData;
        MutableLiveData alexaAppLabelData = new MutableLiveData();
        alexaAppLabelData.setValue(mViewModel.getThingsToTryViewState().getAlexaAppLabel());
        alexaAppLabelState = alexaAppLabelData;
        MutableLiveData leftNavButtonData = new MutableLiveData();
        leftNavButtonData.setValue(mViewModel.getThingsToTryViewState().getLeftNavButton());
        leftNavButtonState = leftNavButtonData;
        MutableLiveData rightNavButtonData = new MutableLiveData();
        rightNavButtonData.setValue(mViewModel.getThingsToTryViewState().getRightNavButton());
        rightNavButtonState = rightNavButtonData;
        MutableLiveData loginBackgroundData = new MutableLiveData();
        loginBackgroundData.setValue(mViewModel.getLoginViewState().getBackground());
        loginBackgroundState = loginBackgroundData;
        MutableLiveData loginNavBarData = new MutableLiveData();
        loginNavBarData.setValue(mViewModel.getLoginViewState().getNavBar());
        loginNavBarState = loginNavBarData;
        MutableLiveData androidBackButtonData = new MutableLiveData();
        androidBackButtonData.setValue(mViewModel.getLoginViewState().getAndroidBackButton());
        androidBackButtonState = androidBackButtonData;
        MutableLiveData androidTitleData = new MutableLiveData();
        androidTitleData.setValue(mViewModel.getLoginViewState().getAndroidTitle());
        androidTitleState = androidTitleData;
        MutableLiveData alexaLogoData = new MutableLiveData();
        alexaLogoData.setValue(mViewModel.getLoginViewState().getAlexaLogo());
        alexaLogoState = alexaLogoData;
        MutableLiveData headerTextData = new MutableLiveData();
        headerTextData.setValue(mViewModel.getLoginViewState().getHeaderText());
        headerTextState = headerTextData;
        MutableLiveData infoTextData = new MutableLiveData();
        infoTextData.setValue(mViewModel.getLoginViewState().getInfoText());
        infoTextState = infoTextData;
        MutableLiveData signInButtonData = new MutableLiveData();
        signInButtonData.setValue(mViewModel.getLoginViewState().getSignInButton());
        signInButtonState = signInButtonData;
        MutableLiveData skipButtonData = new MutableLiveData();
        skipButtonData.setValue(mViewModel.getLoginViewState().getSkipButton());
        skipButtonState = skipButtonData;

    }

    // Navigation Callback methods
    @Override
    public void onGoBack() {
        // Same event as fireCloseEvent, so a back request from the shared view model and a direct
        // UI call look the same to observers.
        closeEvent.emitValue();
    }

    @Override
    public void onShowLogin() {
        // Maps the show-login callback to skipEvent.
        skipEvent.emitValue();
    }

    @Override
    public void onDisplayLogin(String aDeviceId, String aProductId) {
        Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
        Intrinsics.checkNotNullParameter(aProductId, "aProductId");
        // Both ids must be non-null. Authorization runs entirely in loginHelper, and this class
        // changes none of its own state here.
        loginHelper.startAuthorization(aDeviceId, aProductId);
    }

    @Override
    public void onSignOut() {
        // Sign-out is left to the handler; no event is emitted, so observers learn of it only
        // through later callbacks.
        loginManager.signOut();
    }

    @Override
    public void onShowThingsToTry() {
        // Maps the show-things-to-try callback to signInEvent.
        signInEvent.emitValue();
    }


    /**
     * Lets the UI close the screen without going through the shared view model.
     */
    public final void fireCloseEvent() {
        closeEvent.emitValue();
    }


    // Button Actions
    public final void logOut() {
        // The command may be null, and log-out then does nothing and reports nothing.
        VMCommandIntf command = viewModel.getLogOutCommand();
        if (command != null) command.execute();
    }

    public final void launchApp() {
        // Starts an external app; no login state or event changes here.
        appLauncher.launchAmazonDee();
    }

    /**
     * The getters return the holders themselves, not read-only views, so any caller can also emit
     * events or overwrite values set in the constructor.
     */
    public final LiveEventHolder getCloseEvent() {
        return closeEvent;
    }

    public final LiveEventHolder getSkipEvent() {
        return skipEvent;
    }

    public final LiveEventHolder getSignInEvent() {
        return signInEvent;
    }

    // Things To Try getters
    public final MutableLiveData getBackgroundState() {
        // Each things-to-try holder keeps the value read from getThingsToTryViewState at
        // construction.
        return backgroundState;
    }

    public final MutableLiveData getNavBarState() {
        return navBarState;
    }

    public final MutableLiveData getHeaderIconState() {
        return headerIconState;
    }

    public final MutableLiveData getHeaderLabelState() {
        return headerLabelState;
    }

    public final MutableLiveData getFirstThingTextState() {
        return firstThingTextState;
    }

    public final MutableLiveData getFirstThingImageState() {
        return firstThingImageState;
    }

    public final MutableLiveData getSecondThingTextState() {
        return secondThingTextState;
    }

    public final MutableLiveData getSecondThingImageState() {
        return secondThingImageState;
    }

    public final MutableLiveData getThirdThingTextState() {
        return thirdThingTextState;
    }

    public final MutableLiveData getThirdThingImageState() {
        return thirdThingImageState;
    }

    public final MutableLiveData getFourthThingTextState() {
        return fourthThingTextState;
    }

    public final MutableLiveData getFourthThingImageState() {
        return fourthThingImageState;
    }

    public final MutableLiveData getAlexaAppLabelState() {
        return alexaAppLabelState;
    }

    public final MutableLiveData getLeftNavButtonState() {
        return leftNavButtonState;
    }

    public final MutableLiveData getRightNavButtonState() {
        return rightNavButtonState;
    }

    // Login Getters
    public final MutableLiveData getLoginBackgroundState() {
        // Each login holder keeps the value read from getLoginViewState at construction.
        return loginBackgroundState;
    }

    public final MutableLiveData getLoginNavBarState() {
        return loginNavBarState;
    }

    public final MutableLiveData getAndroidBackButtonState() {
        return androidBackButtonState;
    }

    public final MutableLiveData getAndroidTitleState() {
        return androidTitleState;
    }

    public final MutableLiveData getAlexaLogoState() {
        return alexaLogoState;
    }

    public final MutableLiveData getHeaderTextState() {
        return headerTextState;
    }

    public final MutableLiveData getInfoTextState() {
        return infoTextState;
    }

    public final MutableLiveData getSignInButtonState() {
        return signInButtonState;
    }

    public final MutableLiveData getSkipButtonState() {
        return skipButtonState;
    }

    // DefaultLifecycleObserver overrides
    @Override
    public void onStart(LifecycleOwner owner) {
        // The delegate is attached before activate, so callbacks raised once the shared view model
        // is active can already reach this object.
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        viewModel.setDelegate(loginDelegate);
        viewModel.activate(deviceId);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // Undoes onStart in reverse order: the delegate is cleared first, so no callback reaches
        // this object while the view model deactivates and cleans up. cleanup runs on every stop,
        // so the next onStart activates a view model that was cleaned up before.
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        viewModel.clearDelegate();
        viewModel.deactivate();
        viewModel.cleanup();
    }


}
