/*
 * Presents a shared backing model's view state to the UI as five LiveData values: page background,
 * image, main label, description label and nav bar. The constructor fills all five once from the
 * view state. The object observes a lifecycle: resume activates the backing model and re-reads the
 * nav bar, and pause clears the model's state-change handler and then deactivates it. Dismissal
 * goes through the navigator's event, so whatever observes that event performs the navigation.
 */
package app.normetro;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.hsvm.NormeTroPhoneCallsViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import kotlin.jvm.internal.Intrinsics;

public final class NavDetailViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final VMCommandIntf dismissCommand;
    private final MutableLiveData descriptionLabel;
    private final MutableLiveData mainInfoLabel;
    private final MutableLiveData navBarLabel;
    private final LiveEventHolder navigator;
    private final MutableLiveData pageBackgroundLabel;
    private final MutableLiveData phoneCallsImage;
    private final NormeTroPhoneCallsViewModelIntf viewModel;

    public NavDetailViewModel() {
        NormeTroPhoneCallsViewModelIntf singleton = NormeTroPhoneCallsViewModelIntf.getSingleton();
        // Construction fails with NullPointerException if no backing singleton is available.
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        this.navigator = new LiveEventHolder();
        this.pageBackgroundLabel = new MutableLiveData();
        this.navBarLabel = new MutableLiveData();
        this.phoneCallsImage = new MutableLiveData();
        this.mainInfoLabel = new MutableLiveData();
        this.descriptionLabel = new MutableLiveData();
        // This is a one-time snapshot; nothing in this class writes these values again except the
        // nav bar.
        getPageBackground().setValue(this.viewModel.getViewState().getPageBackground());
        getPhoneCallsImage().setValue(this.viewModel.getViewState().getPhoneCallsImage());
        getMainInfoLabel().setValue(this.viewModel.getViewState().getMainInfoLabel());
        getDescriptionLabel().setValue(this.viewModel.getViewState().getDescriptionLabel());
        getNavBar().setValue(this.viewModel.getViewState().getAndroidNavBar());
        // The anonymous command captures the outer instance, so anyone holding the command keeps
        // this view model reachable.
        this.dismissCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                NavDetailViewModel.this.getNavigator().emitValue();
            }
        };
    }

    public final VMCommandIntf getDismissCommand() {
        return this.dismissCommand;
    }

    public final LiveEventHolder getNavigator() {
        return this.navigator;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackgroundLabel;
    }

    public final MutableLiveData getPhoneCallsImage() {
        return this.phoneCallsImage;
    }

    public final MutableLiveData getMainInfoLabel() {
        return this.mainInfoLabel;
    }

    public final MutableLiveData getDescriptionLabel() {
        return this.descriptionLabel;
    }

    public final MutableLiveData getNavBar() {
        return this.navBarLabel;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        this.viewModel.setViewStateChangedHandler(null);
        this.viewModel.deactivate();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        this.viewModel.activate();
        // Only the nav bar is refreshed here; the image and both labels keep their constructor
        // values for this object's whole life.
        getNavBar().setValue(this.viewModel.getViewState().getAndroidNavBar());
    }
}
