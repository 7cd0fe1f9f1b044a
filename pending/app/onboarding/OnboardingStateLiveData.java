package app.onboarding;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Nine generic slots that either the onboarding or the settings login view model can fill, so one
 * layout serves both.
 */
public final class OnboardingStateLiveData {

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
     * Copies current values only, so later changes in the source view model are not seen until
     * this is called again.
     */
    public final void bindOnboardingViewModel(AmazonLoginViewModel onboardingVM) {
        Intrinsics.checkNotNullParameter(onboardingVM, "onboardingVM");

        this.firstLive.setValue(onboardingVM.getFirstState().getValue());
        this.secondLive.setValue(onboardingVM.getSecondState().getValue());
        this.thirdLive.setValue(onboardingVM.getThirdState().getValue());
        this.fourthLive.setValue(onboardingVM.getFourthState().getValue());
        this.fifthLive.setValue(onboardingVM.getFifthState().getValue());
        this.sixthLive.setValue(onboardingVM.getSixthState().getValue());
        this.seventhLive.setValue(onboardingVM.getSeventhState().getValue());
        this.eighthLive.setValue(onboardingVM.getEighthState().getValue());
        this.ninthLive.setValue(onboardingVM.getNinthState().getValue());
    }

    /**
     * Fills the same slots in the same order: background, nav bar, back button, title, logo,
     * header, info, sign-in, skip.
     */
    public final void bindSettingsViewModel(app.settings.AmazonLoginViewModel settingsVM) {
        Intrinsics.checkNotNullParameter(settingsVM, "settingsVM");

        this.firstLive.setValue(settingsVM.getLoginBgState().getValue());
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
