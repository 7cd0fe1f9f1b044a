/*
 * Drives a device bonding attempt for a troubleshooter step and reports the outcome as a result
 * code through the supplied Function1. The attachment state supplies the codes. onStart pauses
 * connections, registers the observer and starts bonding over all supported protocol names. The
 * observer turns bonder events into result codes and retries after a session ends. onStop undoes
 * onStart in reverse order and resets the retry count, so each start gets a fresh set of attempts.
 */
package app.trouble;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.external.BluetoothDeviceFilter;

import com.garmin.android.apps.app.trouble.TroubleshooterAttachmentViewState;
import com.garmin.android.apps.app.trouble.TroubleshooterInput;
import com.garmin.android.lib.bluetooth.BondError;
import com.garmin.android.lib.bluetooth.DeviceBonderIntf;
import com.garmin.android.lib.bluetooth.DeviceBonderObserverIntf;
import com.garmin.android.lib.bluetooth.BluetoothProtocols;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public final class TroubleshooterBondViewModel extends ViewModel implements AttachmentStateListener, DefaultLifecycleObserver {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY_FLAGS;
    /**
     * Result codes stay null until an attachment state with exactly three codes arrives; while a
     * code is null, events that would report it do nothing.
     */
    private String successResultCode;
    private String failureResultCode;
    private String otherResultCode;
    /**
     * Number of bonding sessions that have ended since the last onStop; the retry limit in
     * deviceBondSessionEnded is based on it.
     */
    private int bondAttemptCount;
    private final DeviceBonderIntf deviceBonder;
    private final BluetoothDeviceFilter appBluetooth;
    private Function1 resultCallback;
    private DeviceBonderObserverIntf bonderObserver;

    static {
        STABILITY_FLAGS = 8;
    }

    public TroubleshooterBondViewModel(DeviceBonderIntf mDeviceBonder, BluetoothDeviceFilter mAppBluetooth, Function1 mResultCallback) {
        Intrinsics.checkNotNullParameter(mDeviceBonder, "mDeviceBonder");
        Intrinsics.checkNotNullParameter(mAppBluetooth, "mAppBluetooth");
        Intrinsics.checkNotNullParameter(mResultCallback, "mResultCallback");
        this.deviceBonder = mDeviceBonder;
        this.appBluetooth = mAppBluetooth;
        this.resultCallback = mResultCallback;
        // Registered in onStart and removed in onStop; each reporting callback reads the code
        // fields when the event arrives, so codes set after construction are used.
        this.bonderObserver = new DeviceBonderObserverIntf(){
            public void deviceBondFailed(String deviceId, BondError aError) {
                Intrinsics.checkNotNullParameter(aError, "aError");
                // A NODEVICESFOUND error reports nothing here; any other error reports the failure
                // code.
                if (aError != BondError.NODEVICESFOUND) {
                    String resultCode = TroubleshooterBondViewModel.this.failureResultCode;
                    if (resultCode != null) {
                        TroubleshooterBondViewModel.this.resultCallback.invoke(resultCode);
                    }
                }
            }

            public void deviceBondSessionEnded() {
                // Counts the ended session and retries while fewer than three have ended. After
                // the first and second endings bonding restarts, and the third ending (count 3)
                // reports the failure code instead. Further endings before onStop also report
                // failure, because the count only grows.
                TroubleshooterBondViewModel.this.bondAttemptCount = TroubleshooterBondViewModel.this.bondAttemptCount + 1;
                if (TroubleshooterBondViewModel.this.bondAttemptCount < 3) {
                    TroubleshooterBondViewModel.this.startBonding();
                    return;
                }
                String resultCode = TroubleshooterBondViewModel.this.failureResultCode;
                if (resultCode != null) {
                    TroubleshooterBondViewModel.this.resultCallback.invoke(resultCode);
                }
            }

            public void deviceBonded(String aDeviceId) {
                Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
                String resultCode = TroubleshooterBondViewModel.this.successResultCode;
                if (resultCode != null) {
                    TroubleshooterBondViewModel.this.resultCallback.invoke(resultCode);
                }
            }

            // Discovering a legacy device is reported as a failure.
            public void legacyDeviceDiscovered(String aDeviceId, String deviceName) {
                Intrinsics.checkNotNullParameter(aDeviceId, "aDeviceId");
                String resultCode = TroubleshooterBondViewModel.this.failureResultCode;
                if (resultCode != null) {
                    TroubleshooterBondViewModel.this.resultCallback.invoke(resultCode);
                }
            }
        };
    }

    /**
     * Collects the names of all supported protocols, drops duplicate names through a HashSet and
     * asks the bonder to bond using that set.
     */
    private final void startBonding() {
        Iterable supportedDevices = this.appBluetooth.getAllSupportedDevices();
        // Presizes the list with the collection's size, or with 10 when the iterable is not a
        // Collection.
        Collection protocols = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedDevices, 10));

        for (BluetoothProtocols.BluetoothProtocol deviceType : (Iterable<BluetoothProtocols.BluetoothProtocol>) supportedDevices) {
            protocols.add(deviceType.getName());
        }

        HashSet protocolSet = CollectionsKt.toHashSet(protocols);

        this.deviceBonder.startBondDeviceWithProtocols(protocolSet, false);
    }

    @Override
    public void onAttachmentStateChanged(TroubleshooterAttachmentViewState attachmentViewState) {
        Intrinsics.checkNotNullParameter(attachmentViewState, "attachmentViewState");
        ArrayList<TroubleshooterInput> inputs = attachmentViewState.getInputs();
        Intrinsics.checkNotNullExpressionValue(inputs, "getInputs(...)");
        TroubleshooterInput input = CollectionsKt.firstOrNull(inputs);
        // Only the first input is read, and only when it holds exactly three codes, stored as
        // success, failure and other in that order; otherwise the earlier codes are kept.
        if (input != null && input.getResultCodes().size() == 3) {
            this.successResultCode = input.getResultCodes().get(0);
            this.failureResultCode = input.getResultCodes().get(1);
            this.otherResultCode = input.getResultCodes().get(2);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStart(owner);
        this.deviceBonder.stopConnections();
        this.deviceBonder.registerObserver(this.bonderObserver);
        startBonding();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onStop(owner);
        this.deviceBonder.unregisterObserver(this.bonderObserver);
        this.deviceBonder.stopBonding();
        this.deviceBonder.startConnections();
        this.bondAttemptCount = 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
