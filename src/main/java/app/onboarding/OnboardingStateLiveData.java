/*
 * Holds nine live-data slots that a login screen can observe. They are filled by copying current
 * values either from the onboarding AmazonLoginViewModel or from the settings
 * AmazonLoginViewModel, so one layout can serve both screens.
 */
package app.onboarding;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingStateLiveData {

    /**
     * Slots map in this order: background, nav bar, Android back button, Android title, logo,
     * header text, info text, sign-in button and skip button.
     */
    private final MutableLiveData firstLive = new MutableLiveData();
    private final MutableLiveData secondLive = new MutableLiveData();
    private final MutableLiveData thirdLive = new MutableLiveData();
    private final MutableLiveData fourthLive = new MutableLiveData();
    private final MutableLiveData fifthLive = new MutableLiveData();
    private final MutableLiveData sixthLive = new MutableLiveData();
    private final MutableLiveData seventhLive = new MutableLiveData();
    private final MutableLiveData eighthLive = new MutableLiveData();
    private final MutableLiveData ninthLive = new MutableLiveData();

    public final MutableLiveData getFifthLive() {
        return this.fifthLive;
    }

    public final MutableLiveData getThirdLive() {
        return this.thirdLive;
    }

    public final MutableLiveData getFirstLive() {
        return this.firstLive;
    }

    public final MutableLiveData getSixthLive() {
        return this.sixthLive;
    }

    public final MutableLiveData getSeventhLive() {
        return this.seventhLive;
    }

    public final MutableLiveData getSecondLive() {
        return this.secondLive;
    }

    public final MutableLiveData getEighthLive() {
        return this.eighthLive;
    }

    public final MutableLiveData getNinthLive() {
        return this.ninthLive;
    }

    public final MutableLiveData getFourthLive() {
        return this.fourthLive;
    }

    /**
     * Copies a snapshot of each value; later changes in onboardingVM do not reach these slots.
     * setValue must run on the main thread.
     */
    public final void bindOnboardingViewModel(AmazonLoginViewModel onboardingVM) {
        Intrinsics.checkNotNullParameter(onboardingVM, "onboardingVM");

        this.firstLive.setValue(onboardingVM.getBackground().getValue());
        this.secondLive.setValue(onboardingVM.getNavBar().getValue());
        this.thirdLive.setValue(onboardingVM.getAndroidBackButton().getValue());
        this.fourthLive.setValue(onboardingVM.getAndroidTitle().getValue());
        this.fifthLive.setValue(onboardingVM.getAlexaLogo().getValue());
        this.sixthLive.setValue(onboardingVM.getHeaderText().getValue());
        this.seventhLive.setValue(onboardingVM.getInfoText().getValue());
        this.eighthLive.setValue(onboardingVM.getSignInButton().getValue());
        this.ninthLive.setValue(onboardingVM.getSkipButton().getValue());
    }

    /**
     * Fills the same slots in the same order from the settings view model, so observers cannot
     * tell which source was bound. Each call overwrites the previous bind.
     */
    public final void bindSettingsViewModel(app.settings.AmazonLoginViewModel settingsVM) {
        Intrinsics.checkNotNullParameter(settingsVM, "settingsVM");

        this.firstLive.setValue(settingsVM.getLoginBackgroundState().getValue());
        this.secondLive.setValue(settingsVM.getLoginNavBarState().getValue());
        this.thirdLive.setValue(settingsVM.getAndroidBackButtonState().getValue());
        this.fourthLive.setValue(settingsVM.getAndroidTitleState().getValue());
        this.fifthLive.setValue(settingsVM.getAlexaLogoState().getValue());
        this.sixthLive.setValue(settingsVM.getHeaderTextState().getValue());
        this.seventhLive.setValue(settingsVM.getInfoTextState().getValue());
        this.eighthLive.setValue(settingsVM.getSignInButtonState().getValue());
        this.ninthLive.setValue(settingsVM.getSkipButtonState().getValue());
    }
}
