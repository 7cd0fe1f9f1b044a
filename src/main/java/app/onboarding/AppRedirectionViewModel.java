/*
 * Exposes a redirection screen's view state to the UI as LiveData and routes the native view
 * model's redirection callbacks to the application. Each LiveData is filled once in the
 * constructor from getViewState() and the command getters, and nothing shown updates them later.
 * While the observed lifecycle is started, the native view model holds this object's delegate,
 * which reports back through the listener methods; onStop clears it again. Those methods reach the
 * application through the optional activity and act only when it is a GeckoApplication.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.AppRedirectionViewModelIntf;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import app.startup.LiveEventHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppRedirectionViewModel extends ViewModel implements DefaultLifecycleObserver, AppRedirectionDelegate.AppRedirectionListener {
    @Nullable
    private final FragmentActivity activity;
    @NotNull
    private final MutableLiveData<IconButton> backButton;
    @NotNull
    private final MutableLiveData<VMCommandIntf> backButtonClickedCommand;
    /**
     * Created per instance and pointed back at this object in the constructor, so its callbacks
     * land in the on...Opened methods below.
     */
    @NotNull
    private final AppRedirectionDelegate delegate;
    @NotNull
    private final MutableLiveData<Label> descriptionLabel;
    @NotNull
    private final LiveEventHolder eventChannel;
    @NotNull
    private final MutableLiveData<ImageView> headerImage;
    @NotNull
    private final MutableLiveData<TextButton> openAppButton;
    @NotNull
    private final MutableLiveData<VMCommandIntf> openAppClickedCommand;
    @NotNull
    private final MutableLiveData<View> pageBackground;
    @NotNull
    private final MutableLiveData<Label> titleLabel;
    @NotNull
    private final AppRedirectionViewModelIntf viewModel;

    /**
     * getViewState() is called separately for each field, so each LiveData holds the value current
     * at construction. The listener is set last, after every field is assigned.
     */
    public AppRedirectionViewModel(@Nullable FragmentActivity fragmentActivity, @NotNull AppRedirectionViewModelIntf appRedirectionViewModelIntf) {
        Intrinsics.checkNotNullParameter(appRedirectionViewModelIntf, "mViewModel");
        this.activity = fragmentActivity;
        this.viewModel = appRedirectionViewModelIntf;
        this.delegate = new AppRedirectionDelegate();
        this.eventChannel = new LiveEventHolder();
        MutableLiveData<View> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.setValue(appRedirectionViewModelIntf.getViewState().getPageBackground());
        this.pageBackground = mutableLiveData;
        MutableLiveData<Label> mutableLiveData2 = new MutableLiveData<>();
        mutableLiveData2.setValue(appRedirectionViewModelIntf.getViewState().getTitleLabel());
        this.titleLabel = mutableLiveData2;
        MutableLiveData<Label> mutableLiveData3 = new MutableLiveData<>();
        mutableLiveData3.setValue(appRedirectionViewModelIntf.getViewState().getDescriptionLabel());
        this.descriptionLabel = mutableLiveData3;
        MutableLiveData<TextButton> mutableLiveData4 = new MutableLiveData<>();
        mutableLiveData4.setValue(appRedirectionViewModelIntf.getViewState().getOpenAppButton());
        this.openAppButton = mutableLiveData4;
        MutableLiveData<IconButton> mutableLiveData5 = new MutableLiveData<>();
        mutableLiveData5.setValue(appRedirectionViewModelIntf.getViewState().getBackButton());
        this.backButton = mutableLiveData5;
        MutableLiveData<ImageView> mutableLiveData6 = new MutableLiveData<>();
        mutableLiveData6.setValue(appRedirectionViewModelIntf.getViewState().getHeaderImage());
        this.headerImage = mutableLiveData6;
        MutableLiveData<VMCommandIntf> mutableLiveData7 = new MutableLiveData<>();
        // The commands are stored as LiveData as well, so the UI reads them from the same place as
        // the views.
        mutableLiveData7.setValue(appRedirectionViewModelIntf.getOpenAppClickedCommand());
        this.openAppClickedCommand = mutableLiveData7;
        MutableLiveData<VMCommandIntf> mutableLiveData8 = new MutableLiveData<>();
        mutableLiveData8.setValue(appRedirectionViewModelIntf.getBackButtonClickedCommand());
        this.backButtonClickedCommand = mutableLiveData8;
        this.delegate.setListener(this);
    }

    @NotNull
    public final MutableLiveData<IconButton> getBackButton() {
        return this.backButton;
    }

    @NotNull
    public final MutableLiveData<VMCommandIntf> getBackButtonClickedCommand() {
        return this.backButtonClickedCommand;
    }

    @NotNull
    public final LiveEventHolder getEventChannel() {
        return this.eventChannel;
    }

    @NotNull
    public final MutableLiveData<Label> getDescriptionLabel() {
        return this.descriptionLabel;
    }

    @NotNull
    public final MutableLiveData<ImageView> getHeaderImage() {
        return this.headerImage;
    }

    @NotNull
    public final MutableLiveData<TextButton> getOpenAppButton() {
        return this.openAppButton;
    }

    @NotNull
    public final MutableLiveData<VMCommandIntf> getOpenAppClickedCommand() {
        return this.openAppClickedCommand;
    }

    @NotNull
    public final MutableLiveData<View> getPageBackground() {
        return this.pageBackground;
    }

    @NotNull
    public final MutableLiveData<Label> getTitleLabel() {
        return this.titleLabel;
    }

    /**
     * Acts only when an activity was given and its application is a GeckoApplication; otherwise
     * the call is silently ignored. onDriveOpened and onTreadOpened repeat the same lookup.
     */
    @Override
    public void onDezlOpened() {
        Application application;
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity != null) {
            application = fragmentActivity.getApplication();
        } else {
            application = null;
        }
        GeckoApplication geckoApplication = application instanceof GeckoApplication ? (GeckoApplication) application : null;
        if (geckoApplication != null) {
            geckoApplication.getAppRedirectionHandler().onDezlOpened();
        }
    }

    @Override
    public void onDriveOpened() {
        Application application;
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity != null) {
            application = fragmentActivity.getApplication();
        } else {
            application = null;
        }
        GeckoApplication geckoApplication = application instanceof GeckoApplication ? (GeckoApplication) application : null;
        if (geckoApplication != null) {
            geckoApplication.getAppRedirectionHandler().onDriveOpened();
        }
    }

    /**
     * The delegate is handed to the native view model only while started, so callbacks come only
     * between onStart and onStop. This requires the object to be registered as an observer of the
     * lifecycle.
     */
    @Override
    public void onStart(@NotNull LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
        this.viewModel.setDelegate(this.delegate);
    }

    /**
     * Undoes the registration made in onStart.
     */
    @Override
    public void onStop(@NotNull LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
        this.viewModel.clearDelegate();
    }

    /**
     * Same lookup as onDezlOpened, forwarding to the handler's tread callback.
     */
    @Override
    public void onTreadOpened() {
        Application application;
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity != null) {
            application = fragmentActivity.getApplication();
        } else {
            application = null;
        }
        GeckoApplication geckoApplication = application instanceof GeckoApplication ? (GeckoApplication) application : null;
        if (geckoApplication != null) {
            geckoApplication.getAppRedirectionHandler().onTreadOpened();
        }
    }
}
