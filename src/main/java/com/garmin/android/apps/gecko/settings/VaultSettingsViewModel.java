/*
 * Bridges a singleton control view model to a screen: the constructor copies its nav bar and back
 * command into LiveData, and attachHandlers and detachHandlers bind and unbind the control's event
 * callbacks. Each callback reads the navigator through a weak reference and drops the event when
 * none is set or it has been collected. setListener should therefore come before attachHandlers,
 * or the phase reported during attach is lost. Because the control is shared, attach and detach
 * pair with its activate and deactivate, and release() runs cleanup on the shared instance.
 */
package com.garmin.android.apps.gecko.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.VaultSettingPhase;
import com.garmin.android.apps.app.vm.VaultSettingsControlViewModelIntf;
import com.garmin.android.lib.userinterface.VMEventHandlerIntf;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Screen-level holder for the vault settings container. It mirrors the shared control view model's
 * nav bar into LiveData and hands its navigation events to the attached navigator.
 */
public final class VaultSettingsViewModel extends ViewModel {

    /**
     * Receives the control view model's navigation events while attached.
     */
    public interface VaultSettingsNavigator {
        void navigateToSubscriptionSetup();

        void navigateToDeviceSubscriptionSetup();

        void onPhaseChanged(VaultSettingPhase aPhase);

        void navigateBack();
    }

    private final VaultSettingsControlViewModelIntf controlViewModel;
    /**
     * Starts as an empty reference so get() returns null, not an error, before setListener; being
     * weak, it does not keep the navigator alive.
     */
    private WeakReference<VaultSettingsNavigator> navigator = new WeakReference<>(null);

    /**
     * This class sets both values only in the constructor; later changes to the control's nav bar
     * or command are not mirrored.
     */
    private final MutableLiveData navigationBar = new MutableLiveData();
    private final MutableLiveData primaryCommand = new MutableLiveData();

    public VaultSettingsViewModel() {
        // The shared control view model is a process-wide singleton.
        controlViewModel = Objects.requireNonNull(VaultSettingsControlViewModelIntf.getSingleton());
        // LiveData.setValue must run on the main thread, so this view model has to be created
        // there.
        navigationBar.setValue(controlViewModel.getViewState().getAndroidNavBar());
        primaryCommand.setValue(controlViewModel.getBackPressedCommand());
    }

    public final MutableLiveData getNavigationBar() {
        return navigationBar;
    }

    public final MutableLiveData getPrimaryCommand() {
        return primaryCommand;
    }

    public final void setListener(VaultSettingsNavigator aNavigator) {
        // Replaces any earlier navigator; passing null silences every event until a new one is
        // set.
        navigator = new WeakReference<>(aNavigator);
    }

    /**
     * Registers the navigation handlers and activates the control view model; the current phase is
     * reported at once so the container shows its child screen.
     */
    public final void attachHandlers() {
        controlViewModel.setNavigateBackHandler(new VMEventHandlerIntf() {
            @Override
            public void execute() {
                VaultSettingsNavigator listener = navigator.get();
                if (listener != null) {
                    listener.navigateBack();
                }
            }
        });
        controlViewModel.setNavigateSubscriptionSetupHandler(new VMEventHandlerIntf() {
            @Override
            public void execute() {
                VaultSettingsNavigator listener = navigator.get();
                if (listener != null) {
                    listener.navigateToSubscriptionSetup();
                }
            }
        });
        controlViewModel.setNavigateDeviceSubscriptionSetupHandler(new VMEventHandlerIntf() {
            @Override
            public void execute() {
                VaultSettingsNavigator listener = navigator.get();
                if (listener != null) {
                    listener.navigateToDeviceSubscriptionSetup();
                }
            }
        });
        controlViewModel.setPhaseChangedHandler(new VMEventHandlerIntf() {
            @Override
            public void execute() {
                notifyPhase();
            }
        });
        // Handlers are registered before activate so that any event the control raises once active
        // finds a handler; the notifyPhase call after it reports the phase even when no phase
        // change fires.
        controlViewModel.activate();
        notifyPhase();
    }

    public final void detachHandlers() {
        // After deactivating, each handler is set to null so the singleton drops these anonymous
        // classes, which hold a reference to this view model.
        controlViewModel.deactivate();
        controlViewModel.setNavigateBackHandler(null);
        controlViewModel.setNavigateSubscriptionSetupHandler(null);
        controlViewModel.setNavigateDeviceSubscriptionSetupHandler(null);
        controlViewModel.setPhaseChangedHandler(null);
    }

    public final void release() {
        // cleanup acts on the process-wide singleton, so anyone else holding it sees the result
        // too.
        controlViewModel.cleanup();
    }

    private void notifyPhase() {
        // The phase is read when the event arrives, so the navigator always gets the control's
        // current phase.
        VaultSettingsNavigator listener = navigator.get();
        if (listener != null) {
            listener.onPhaseChanged(controlViewModel.getCurrentPhase());
        }
    }
}
