/*
 * Bridges the troubleshooter view model interface to a view. onStart installs a
 * TroubleshooterClient whose listener is this object and activates the interface. Each
 * viewStateChanged the client relays leads to updateState, which republishes the full view state,
 * the list of attachment types, and the background view and close button. onStop deactivates and
 * detaches in reverse order, and onCleared clears the client and calls cleanup. Button presses are
 * forwarded to the interface unchanged.
 */
package app.trouble;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.trouble.TroubleshooterAttachment;
import com.garmin.android.apps.app.trouble.TroubleshooterAttachmentViewState;
import com.garmin.android.apps.app.trouble.TroubleshooterViewModelIntf;
import com.garmin.android.apps.app.trouble.TroubleshooterViewState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TroubleshooterViewModel extends ViewModel implements DefaultLifecycleObserver, TroubleshooterClient.ViewStateListener {
    private final TroubleshooterViewModelIntf viewModelIntf;
    /**
     * Insertion-ordered map that this class creates and exposes but never writes to.
     */
    private final Map attachmentStates;
    private final MutableLiveData attachmentTypesLiveData;
    private final MutableLiveData viewStateLiveData;
    private final MutableLiveData backgroundViewLiveData;
    private final MutableLiveData closeButtonLiveData;
    /**
     * Client passed to the interface in onStart; it holds this view model only weakly as its
     * listener.
     */
    private final TroubleshooterClient viewModelClient;

    /**
     * Mask 1 sets bit 0, so defaultIntf creates a fresh interface.
     */
    public TroubleshooterViewModel() {
        this(null, 1, null);
    }

    public TroubleshooterViewModel(TroubleshooterViewModelIntf intf, int mask, DefaultConstructorMarker marker) {
        this(defaultIntf(intf, mask));
    }

    // Bit 0 of the mask requests a newly created view model instead of the given one.
    private static TroubleshooterViewModelIntf defaultIntf(TroubleshooterViewModelIntf intf, int mask) {
        if ((mask & 1) != 0) {
            intf = TroubleshooterViewModelIntf.create();
            Intrinsics.checkNotNull(intf);
        }
        return intf;
    }

    public TroubleshooterViewModel(TroubleshooterViewModelIntf mViewModel) {
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        this.viewModelIntf = mViewModel;
        this.attachmentStates = new LinkedHashMap();
        this.attachmentTypesLiveData = new MutableLiveData();
        this.viewStateLiveData = new MutableLiveData();
        this.backgroundViewLiveData = new MutableLiveData();
        this.closeButtonLiveData = new MutableLiveData();
        this.viewModelClient = new TroubleshooterClient();
    }

    /**
     * viewStateLiveData is set on every change, while attachment types are republished only when
     * they differ. setValue requires the main thread, so onViewStateChanged must be called there.
     */
    private final void updateState() {
        this.viewStateLiveData.setValue(this.viewModelIntf.getViewState());
        updateAttachmentTypes();
        updateHeaderState();
    }

    private final void updateAttachmentTypes() {
        List types = new ArrayList();
        // Reads the view state again rather than reusing the one updateState just published.
        for (TroubleshooterAttachmentViewState state : this.viewModelIntf.getViewState().getAttachmentViewStates()) {
            TroubleshooterAttachment type = state.getType();
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            types.add(type);
        }
        // Compares the lists by equals, so [A, B] after [A, B] notifies nobody, while [A] replaces
        // it. The first update always sets a value, even an empty list, because the holder starts
        // as null.
        if (!Intrinsics.areEqual(this.attachmentTypesLiveData.getValue(), types)) {
            this.attachmentTypesLiveData.setValue(types);
        }
    }

    private final void updateHeaderState() {
        TroubleshooterViewState viewState = this.viewModelIntf.getViewState();
        this.backgroundViewLiveData.setValue(viewState.getBackgroundView());
        this.closeButtonLiveData.setValue(viewState.getCloseButton());
    }

    @Override
    protected void onCleared() {
        // Detaches the client before cleanup; clearClient also runs in onStop, so it can run
        // twice.
        this.viewModelIntf.clearClient();
        this.viewModelIntf.cleanup();
    }

    public final Map getAttachmentStates() {
        return this.attachmentStates;
    }

    public final MutableLiveData getBackgroundViewLiveData() {
        return this.backgroundViewLiveData;
    }

    public final MutableLiveData getCloseButtonLiveData() {
        return this.closeButtonLiveData;
    }

    public final MutableLiveData getAttachmentTypesLiveData() {
        return this.attachmentTypesLiveData;
    }

    public final MutableLiveData getViewStateLiveData() {
        return this.viewStateLiveData;
    }

    public final void onCloseButtonPressed() {
        this.viewModelIntf.closeButtonPressed();
    }

    public final void onInputButtonPressed(String aResultCode) {
        Intrinsics.checkNotNullParameter(aResultCode, "aResultCode");
        this.viewModelIntf.inputButtonPressed(aResultCode);
    }

    @Override
    public void onViewStateChanged() {
        updateState();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        // The listener is set before setClient and activate, so a notification raised during
        // either call already reaches updateState.
        this.viewModelClient.setListener(this);
        this.viewModelIntf.setClient(this.viewModelClient);
        this.viewModelIntf.activate();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        // Deactivates before detaching the client, then clears the listener so that a late
        // notification through the client is dropped.
        this.viewModelIntf.deactivate();
        this.viewModelIntf.clearClient();
        this.viewModelClient.setListener(null);
    }
}
