/*
 * Exposes the Amazon login onboarding screen's view state to Android UI as LiveData and routes
 * login requests to the auth manager. The constructor copies each part of the wrapped view model's
 * view state into its own MutableLiveData. While the lifecycle owner is started, the wrapped view
 * model holds a delegate constructed with this object as its AmazonLoginCallback, and onStop
 * removes it again. Requests reaching onLoginRequested go straight to startAuthorization.
 */
package app.onboarding;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.spkvm.OnboardingAmazonLoginViewModelIntf;

public final class AmazonLoginViewModel extends ViewModel implements DefaultLifecycleObserver, AmazonLoginDelegate.AmazonLoginCallback {
    /**
     * Built with this object as its AmazonLoginCallback; installed on the wrapped view model only
     * between onStart and onStop.
     */
    private final AmazonLoginDelegate delegate;
    private final AmazonAuthManager amazonLoginHelper;
    private final OnboardingAmazonLoginViewModelIntf mViewModel;
    /**
     * Each MutableLiveData below holds one part of the wrapped view state as read in the
     * constructor; nothing in this class sets them again, so they reflect that single snapshot.
     */
    private final MutableLiveData backgroundData;
    private final MutableLiveData navBarData;
    private final MutableLiveData androidBackButtonData;
    private final MutableLiveData androidTitleData;
    private final MutableLiveData alexaLogoData;
    private final MutableLiveData headerTextData;
    private final MutableLiveData infoTextData;
    private final MutableLiveData signInButtonData;
    private final MutableLiveData skipButtonData;

    /**
     * Both arguments are kept as given; the view state is read once per field right here, so the
     * wrapped view model must already have its state available.
     */
    public AmazonLoginViewModel(OnboardingAmazonLoginViewModelIntf mViewModel, AmazonAuthManager mAmazonLoginHelper) {
        this.mViewModel = mViewModel;
        this.amazonLoginHelper = mAmazonLoginHelper;
        this.delegate = new AmazonLoginDelegate(this);
        MutableLiveData background = new MutableLiveData();
        background.setValue(this.mViewModel.getViewState().getBackground());
        this.backgroundData = background;
        MutableLiveData navBar = new MutableLiveData();
        navBar.setValue(this.mViewModel.getViewState().getNavBar());
        this.navBarData = navBar;
        MutableLiveData androidBackButton = new MutableLiveData();
        androidBackButton.setValue(this.mViewModel.getViewState().getAndroidBackButton());
        this.androidBackButtonData = androidBackButton;
        MutableLiveData androidTitle = new MutableLiveData();
        androidTitle.setValue(this.mViewModel.getViewState().getAndroidTitle());
        this.androidTitleData = androidTitle;
        MutableLiveData alexaLogo = new MutableLiveData();
        alexaLogo.setValue(this.mViewModel.getViewState().getAlexaLogo());
        this.alexaLogoData = alexaLogo;
        MutableLiveData headerText = new MutableLiveData();
        headerText.setValue(this.mViewModel.getViewState().getHeaderText());
        this.headerTextData = headerText;
        MutableLiveData infoText = new MutableLiveData();
        infoText.setValue(this.mViewModel.getViewState().getInfoText());
        this.infoTextData = infoText;
        MutableLiveData signInButton = new MutableLiveData();
        signInButton.setValue(this.mViewModel.getViewState().getSignInButton());
        this.signInButtonData = signInButton;
        MutableLiveData skipButton = new MutableLiveData();
        skipButton.setValue(this.mViewModel.getViewState().getSkipButton());
        this.skipButtonData = skipButton;
    }

    public final MutableLiveData getAlexaLogo() {
        return this.alexaLogoData;
    }

    public final MutableLiveData getAndroidBackButton() {
        return this.androidBackButtonData;
    }

    public final MutableLiveData getBackground() {
        return this.backgroundData;
    }

    public final MutableLiveData getHeaderText() {
        return this.headerTextData;
    }

    public final MutableLiveData getInfoText() {
        return this.infoTextData;
    }

    public final MutableLiveData getNavBar() {
        return this.navBarData;
    }

    public final MutableLiveData getSignInButton() {
        return this.signInButtonData;
    }

    public final MutableLiveData getSkipButton() {
        return this.skipButtonData;
    }

    public final MutableLiveData getAndroidTitle() {
        return this.androidTitleData;
    }

    /**
     * Passes the device and product ids unchanged to the auth manager's startAuthorization.
     */
    @Override
    public void onLoginRequested(String aDeviceId, String aProductId) {
        this.amazonLoginHelper.startAuthorization(aDeviceId, aProductId);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
        // Installing the delegate only while started means requests from the wrapped view model
        // reach this object only while the lifecycle owner is started.
        this.mViewModel.setDelegate(this.delegate);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
        // Setting null detaches this object so the wrapped view model stops calling back into it
        // after stop.
        this.mViewModel.setDelegate(null);
    }
}
