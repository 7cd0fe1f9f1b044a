/*
 * Keeps five LiveData values, for page background, image, main label, example label and nav bar,
 * in step with a shared backing model. All copying goes through refreshState. The constructor
 * calls it once. While resumed, a state-change handler installed on the backing model calls it on
 * every change, and onResume calls it again after activation. Pause clears that handler and
 * deactivates the model, so updates stop until the next resume. The dismiss command only emits on
 * the navigator.
 */
package app.normetro;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.hsvm.NormeTroVoiceAssistantViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceAssistantTourViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final VMCommandIntf dismissCommand;
    private final MutableLiveData exampleLabel;
    private final MutableLiveData mainInfoLabel;
    private final MutableLiveData navBarLabel;
    private final LiveEventHolder navigator;
    private final MutableLiveData pageBackgroundLabel;
    private final NormeTroVoiceAssistantViewModelIntf viewModel;
    private final MutableLiveData voiceAssistantImage;

    public VoiceAssistantTourViewModel() {
        NormeTroVoiceAssistantViewModelIntf singleton = NormeTroVoiceAssistantViewModelIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        this.viewModel = singleton;
        this.navigator = new LiveEventHolder();
        this.pageBackgroundLabel = new MutableLiveData();
        this.navBarLabel = new MutableLiveData();
        this.voiceAssistantImage = new MutableLiveData();
        this.mainInfoLabel = new MutableLiveData();
        this.exampleLabel = new MutableLiveData();
        // refreshState writes every LiveData field, so each one must be created above this call;
        // moving the call earlier would throw NullPointerException.
        refreshState();
        this.dismissCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                VoiceAssistantTourViewModel.this.getNavigator().emitValue();
            }
        };
    }

    public final LiveEventHolder getNavigator() {
        return this.navigator;
    }

    public final VMCommandIntf getDismissCommand() {
        return this.dismissCommand;
    }

    public final MutableLiveData getPageBackground() {
        return this.pageBackgroundLabel;
    }

    public final MutableLiveData getVoiceAssistantImage() {
        return this.voiceAssistantImage;
    }

    public final MutableLiveData getMainInfoLabel() {
        return this.mainInfoLabel;
    }

    public final MutableLiveData getExampleLabel() {
        return this.exampleLabel;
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
        // The handler calls LiveData.setValue through refreshState, which requires the main
        // thread, so the backing model must invoke this handler on the main thread.
        this.viewModel.setViewStateChangedHandler(new VMEventHandlerIntf() {
            @Override
            public void execute() {
                VoiceAssistantTourViewModel.this.refreshState();
            }
        });
        // The handler is installed before activate, so changes raised during activation reach
        // refreshState. The refreshState call below then also picks up the post-activation state.
        this.viewModel.activate();
        getNavBar().setValue(this.viewModel.getViewState().getAndroidNavBar());
        refreshState();
    }

    // Copies the current view state into the observable fields.
    private final void refreshState() {
        getPageBackground().setValue(this.viewModel.getViewState().getPageBackground());
        getVoiceAssistantImage().setValue(this.viewModel.getViewState().getVoiceAssistantImage());
        getMainInfoLabel().setValue(this.viewModel.getViewState().getMainInfoLabel());
        getExampleLabel().setValue(this.viewModel.getViewState().getExampleLabel());
        // Because the nav bar is included here, every state-change callback updates it, not only
        // onResume.
        getNavBar().setValue(this.viewModel.getViewState().getAndroidNavBar());
    }
}
