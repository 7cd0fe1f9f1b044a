/*
 * Adapts a scan-QR-code view model for the UI. It exposes the cancel button state as live data,
 * set once from the wrapped view state at construction. Its cancel command fires an event on the
 * scanner holder for whoever observes it.
 */
package app.external;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.startup.LiveEventHolder;

import com.garmin.android.apps.app.vm.ScanQRCodeViewModelIntf;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public final class ScanQRCodeViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final ScanQRCodeViewModelIntf viewModel;
    private final LiveEventHolder scanner;
    private final MutableLiveData cancelButtonState;
    private final VMCommandIntf cancelCommand;

    public ScanQRCodeViewModel(ScanQRCodeViewModelIntf mViewModel) {
        viewModel = mViewModel;
        scanner = new LiveEventHolder();
        MutableLiveData buttonState = new MutableLiveData();
        // Set only here in this class, from the view state as it is at construction.
        buttonState.setValue(viewModel.getViewState().getCancelButton());
        cancelButtonState = buttonState;
        cancelCommand = new VMCommandIntf() {
            @Override
            public void execute() {
                // Cancelling emits a scanner event and does not touch the button state.
                getScanner().emitValue();
            }
        };
    }

    public final LiveEventHolder getScanner() {
        return scanner;
    }


    public final MutableLiveData getCancelButtonState() {
        return cancelButtonState;
    }

    public final VMCommandIntf getCancelCommand() {
        return cancelCommand;
    }
}
