/*
 * Adapts an onboarding model for a screen that shows up to four suggested things to try, and
 * exposes each piece of the model's view state as LiveData for the view to observe. Every LiveData
 * value is read once in the constructor, and nothing in the class sets it again, so the view sees
 * a snapshot taken at construction. User actions flow the other way: taps run the model's next and
 * sign-out commands, and launchApp goes to the external app launcher. While the owning lifecycle
 * is started, the model holds a delegate that forwards its sign-out requests to the sign-out
 * handler.
 */
package app.onboarding;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.external.AmazonSignOutHandler;
import app.external.ExternalAppLauncher;

import com.garmin.android.apps.app.spkvm.OnboardingAlexaThingsToTryDelegateIntf;
import com.garmin.android.apps.app.spkvm.OnboardingAlexaThingsToTryViewModelIntf;
import com.garmin.android.apps.app.spkvm.ThingToTryViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The lifecycle callbacks fire only after an instance is added as an observer to a lifecycle, and
 * until onStart runs the model has no delegate from this class.
 */
public final class AlexaThingsToTryViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final OnboardingAlexaThingsToTryViewModelIntf viewModel;
    private final AmazonSignOutHandler amazonAuthLoginManager;
    private final ExternalAppLauncher appLauncher;
    private final MutableLiveData background;
    private final MutableLiveData navBar;
    private final MutableLiveData headerIcon;
    private final MutableLiveData headerLabel;
    private final MutableLiveData title;
    private final MutableLiveData text1;
    private final MutableLiveData backgroundImage1;
    private final MutableLiveData text2;
    private final MutableLiveData backgroundImage2;
    private final MutableLiveData text3;
    private final MutableLiveData backgroundImage3;
    private final MutableLiveData text4;
    private final MutableLiveData backgroundImage4;
    private final MutableLiveData leftNavButton;
    private final MutableLiveData rightNavButton;
    private final MutableLiveData alexaAppLabel;
    /**
     * Built in the constructor and handed to the model in onStart; because it sits in a final
     * field, onStart and onStop attach and detach the same object.
     */
    private final OnboardingAlexaThingsToTryDelegateIntf delegate;

    public AlexaThingsToTryViewModel(
            OnboardingAlexaThingsToTryViewModelIntf mViewModel,
            AmazonSignOutHandler mAmazonAuthLoginManager,
            ExternalAppLauncher mAppLauncher) {
        // Each check throws when its argument is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        Intrinsics.checkNotNullParameter(mAmazonAuthLoginManager, "mAmazonAuthLoginManager");
        Intrinsics.checkNotNullParameter(mAppLauncher, "mAppLauncher");
        this.viewModel = mViewModel;
        this.amazonAuthLoginManager = mAmazonAuthLoginManager;
        this.appLauncher = mAppLauncher;
        // Sixteen LiveData fields are seeded here, each with the matching part of getViewState();
        // setValue in LiveData works only on the main thread, so this view model has to be
        // constructed there.
        MutableLiveData backgroundData = new MutableLiveData();
        backgroundData.setValue(mViewModel.getViewState()
                                          .getBackground());
        this.background = backgroundData;
        MutableLiveData navBarData = new MutableLiveData();
        navBarData.setValue(mViewModel.getViewState()
                                      .getNavBar());
        this.navBar = navBarData;
        MutableLiveData headerIconData = new MutableLiveData();
        headerIconData.setValue(mViewModel.getViewState()
                                          .getHeaderIcon());
        this.headerIcon = headerIconData;
        MutableLiveData headerLabelData = new MutableLiveData();
        headerLabelData.setValue(mViewModel.getViewState()
                                           .getHeaderLabel());
        this.headerLabel = headerLabelData;
        MutableLiveData titleData = new MutableLiveData();
        titleData.setValue(mViewModel.getViewState()
                                     .getTitle());
        this.title = titleData;
        MutableLiveData text1Data = new MutableLiveData();
        // Things-to-try slot N reads index N-1 of the model's list, and getOrNull yields null for
        // an index past the end, so that slot's text and image become null instead of throwing.
        // For example, a list of two items fills slots 1 and 2 and leaves text3, backgroundImage3,
        // text4 and backgroundImage4 null, while items past index 3 are never shown.
        ArrayList<ThingToTryViewState> thingsToTry = mViewModel.getViewState().getThingsToTry();
        // The list itself must be non-null; a null list makes this check throw and aborts
        // construction.
        Intrinsics.checkNotNullExpressionValue(thingsToTry, "getThingsToTry(...)");
        ThingToTryViewState thingToTry = CollectionsKt.getOrNull(thingsToTry, 0);
        text1Data.setValue(thingToTry != null ? thingToTry.getText() : null);
        this.text1 = text1Data;
        MutableLiveData backgroundImage1Data = new MutableLiveData();
        // Each slot fetches the view state and the list again rather than reusing the earlier
        // reference, so every read goes to the model afresh.
        ArrayList<ThingToTryViewState> thingsToTry1 = mViewModel.getViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(thingsToTry1, "getThingsToTry(...)");
        ThingToTryViewState thingToTry1 = CollectionsKt.getOrNull(thingsToTry1, 0);
        backgroundImage1Data.setValue(thingToTry1 != null ? thingToTry1.getBackgroundImage() : null);
        this.backgroundImage1 = backgroundImage1Data;
        MutableLiveData text2Data = new MutableLiveData();
        ArrayList<ThingToTryViewState> thingsToTry2 = mViewModel.getViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(thingsToTry2, "getThingsToTry(...)");
        ThingToTryViewState thingToTry2 = CollectionsKt.getOrNull(thingsToTry2, 1);
        text2Data.setValue(thingToTry2 != null ? thingToTry2.getText() : null);
        this.text2 = text2Data;
        MutableLiveData backgroundImage2Data = new MutableLiveData();
        ArrayList<ThingToTryViewState> thingsToTry3 = mViewModel.getViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(thingsToTry3, "getThingsToTry(...)");
        ThingToTryViewState thingToTry3 = CollectionsKt.getOrNull(thingsToTry3, 1);
        backgroundImage2Data.setValue(thingToTry3 != null ? thingToTry3.getBackgroundImage() : null);
        this.backgroundImage2 = backgroundImage2Data;
        MutableLiveData text3Data = new MutableLiveData();
        ArrayList<ThingToTryViewState> thingsToTry4 = mViewModel.getViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(thingsToTry4, "getThingsToTry(...)");
        ThingToTryViewState thingToTry4 = CollectionsKt.getOrNull(thingsToTry4, 2);
        text3Data.setValue(thingToTry4 != null ? thingToTry4.getText() : null);
        this.text3 = text3Data;
        MutableLiveData backgroundImage3Data = new MutableLiveData();
        ArrayList<ThingToTryViewState> thingsToTry5 = mViewModel.getViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(thingsToTry5, "getThingsToTry(...)");
        ThingToTryViewState thingToTry5 = CollectionsKt.getOrNull(thingsToTry5, 2);
        backgroundImage3Data.setValue(thingToTry5 != null ? thingToTry5.getBackgroundImage() : null);
        this.backgroundImage3 = backgroundImage3Data;
        MutableLiveData text4Data = new MutableLiveData();
        ArrayList<ThingToTryViewState> thingsToTry6 = mViewModel.getViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(thingsToTry6, "getThingsToTry(...)");
        ThingToTryViewState thingToTry6 = CollectionsKt.getOrNull(thingsToTry6, 3);
        text4Data.setValue(thingToTry6 != null ? thingToTry6.getText() : null);
        this.text4 = text4Data;
        MutableLiveData backgroundImage4Data = new MutableLiveData();
        ArrayList<ThingToTryViewState> thingsToTry7 = mViewModel.getViewState().getThingsToTry();
        Intrinsics.checkNotNullExpressionValue(thingsToTry7, "getThingsToTry(...)");
        ThingToTryViewState thingToTry7 = CollectionsKt.getOrNull(thingsToTry7, 3);
        backgroundImage4Data.setValue(thingToTry7 != null ? thingToTry7.getBackgroundImage() : null);
        this.backgroundImage4 = backgroundImage4Data;
        MutableLiveData leftNavButtonData = new MutableLiveData();
        leftNavButtonData.setValue(mViewModel.getViewState()
                                             .getLeftNavButton());
        this.leftNavButton = leftNavButtonData;
        MutableLiveData rightNavButtonData = new MutableLiveData();
        rightNavButtonData.setValue(mViewModel.getViewState()
                                              .getRightNavButton());
        this.rightNavButton = rightNavButtonData;
        MutableLiveData alexaAppLabelData = new MutableLiveData();
        alexaAppLabelData.setValue(mViewModel.getViewState()
                                             .getAlexaAppLabel());
        this.alexaAppLabel = alexaAppLabelData;
        // The model calls signOutOfLoginWithAmazon on this delegate, and the delegate passes the
        // request on to the sign-out handler of this view model through the static accessor below.
        this.delegate = new OnboardingAlexaThingsToTryDelegateIntf() {
            @Override
            public void signOutOfLoginWithAmazon() {
                AlexaThingsToTryViewModel.getAmazonAuthLoginManager(AlexaThingsToTryViewModel.this)
                                         .signOut();
            }
        };
    }

    /**
     * Static accessor the delegate uses to reach the private handler field; it simply returns the
     * field.
     */
    public static final AmazonSignOutHandler getAmazonAuthLoginManager(
            AlexaThingsToTryViewModel alexaThingsToTryViewModel) {
        return alexaThingsToTryViewModel.amazonAuthLoginManager;
    }

    public final MutableLiveData getBackground() {
        return this.background;
    }

    public final MutableLiveData getBackgroundImage4() {
        return this.backgroundImage4;
    }

    public final MutableLiveData getText4() {
        return this.text4;
    }

    public final MutableLiveData getBackgroundImage1() {
        return this.backgroundImage1;
    }

    public final MutableLiveData getText1() {
        return this.text1;
    }

    public final MutableLiveData getBackgroundImage3() {
        return this.backgroundImage3;
    }

    public final MutableLiveData getText3() {
        return this.text3;
    }

    public final MutableLiveData getBackgroundImage2() {
        return this.backgroundImage2;
    }

    public final MutableLiveData getText2() {
        return this.text2;
    }

    public final MutableLiveData getHeaderIcon() {
        return this.headerIcon;
    }

    public final MutableLiveData getHeaderLabel() {
        return this.headerLabel;
    }

    public final MutableLiveData getAlexaAppLabel() {
        return this.alexaAppLabel;
    }

    public final MutableLiveData getRightNavButton() {
        return this.rightNavButton;
    }

    public final MutableLiveData getLeftNavButton() {
        return this.leftNavButton;
    }

    public final MutableLiveData getTitle() {
        return this.title;
    }

    public final MutableLiveData getNavBar() {
        return this.navBar;
    }

    /**
     * Goes straight to the external app launcher, and the model is not told.
     */
    public final void launchApp() {
        appLauncher.launchAmazonDee();
    }

    /**
     * The model may return no command; a null command makes the tap a no-op rather than an error.
     */
    public final void executeNextCommand() {
        VMCommandIntf nextTappedCommand = viewModel.getNextTappedCommand();
        if (nextTappedCommand != null) {
            nextTappedCommand.execute();
        }
    }

    /**
     * Same null-tolerant pattern as executeNextCommand, using the model's sign-out command.
     */
    public final void executeSignOutCommand() {
        VMCommandIntf signOutCommand = viewModel.getSignOutCommand();
        if (signOutCommand != null) {
            signOutCommand.execute();
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The interface's default onStart has an empty body, so this super call adds no behaviour
        // of its own.
        DefaultLifecycleObserver.super.onStart(owner);
        // Attaching the delegate on start and clearing it on stop limits sign-out forwarding to
        // the started window; while the screen is stopped, the model has no delegate from this
        // class to call.
        viewModel.setDelegate(delegate);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        // Detaches the delegate, so the model stops holding a reference back to this view model
        // once the screen is no longer started.
        viewModel.clearDelegate();
    }
}
