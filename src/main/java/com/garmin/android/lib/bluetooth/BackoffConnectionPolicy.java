/*
 * Decides whether and how soon to reconnect a Bluetooth device, from a per-address count of failed
 * connection attempts. connect passes this policy as the connection listener: a success resets the
 * count and a failure increments it. An ACL connection of a bonded ROCKET device also resets its
 * count. shouldConnect combines the device type, the ACL status reported by the matcher and the
 * count. getBackoffDelay grows as a power of two of the count, up to a cap that depends on the
 * type. The process lifecycle is held weakly and read only for TREAD_AUDIO devices.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.Duration;

public final class BackoffConnectionPolicy implements DeviceConnectionListener {

    private final DeviceMatcher aclStatusProvider;
    /**
     * Failure counts keyed by device address; an address with no entry counts as zero.
     */
    private final HashMap<String, Long> retryCounts;
    /**
     * Held weakly so the policy does not keep the lifecycle alive; once it is collected,
     * isAppResumed reports false.
     */
    private final WeakReference<Lifecycle> lifecycleRef;

    public static final Companion Companion = new Companion(null);
    private static final String TAG = BackoffConnectionPolicy.class.getSimpleName();

    public BackoffConnectionPolicy(DeviceMatcher aclStatusProvider, Lifecycle aProcessLifecycle, BroadcastReceiverHelper broadcastReceiverHelper) {
        this.aclStatusProvider = aclStatusProvider;
        this.retryCounts = new HashMap<>();
        this.lifecycleRef =  new WeakReference<>(aProcessLifecycle);
        broadcastReceiverHelper.addListener(new BroadcastReceiverHelper.Listener() {
            @Override
            public void onAclConnected(BluetoothDevice aDevice) {
                // A fresh ACL link for a bonded ROCKET device clears its failures, so a device
                // that had reached three failures becomes eligible again under shouldConnect.
                if (BluetoothExtensionsKt.isBonded(aDevice) && BluetoothExtensionsKt.getDeviceType(aDevice) == BluetoothProtocols.DeviceType.ROCKET) {
                    HashMap counts = getRetryCounts(BackoffConnectionPolicy.this);
                    String address = aDevice.getAddress();
                    Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
                    counts.put(address, 0L);
                }
            }
        });
    }

    /**
     * Static accessor that lets the anonymous broadcast listener reach the private map.
     */
    public static final HashMap getRetryCounts(BackoffConnectionPolicy policy) {
        return policy.retryCounts;
    }

    private boolean isAppResumed() {
        Lifecycle lifecycle = this.lifecycleRef.get();
        Lifecycle.State state = lifecycle != null ? lifecycle.getCurrentState() : null;
        // A collected lifecycle or a missing state counts as not resumed.
        if (state == null) {
            return false;
        }
        switch (state) {
            case RESUMED:
                return true;
            case DESTROYED:
            case INITIALIZED:
            case CREATED:
            case STARTED:
                return false;
            default:
                // Every Lifecycle.State value is listed above, so this branch is reached only if
                // the enum gains a value.
                throw new NoWhenBranchMatchedException();
        }
    }

    private long getRetryCount(BluetoothDevice aDevice) {
        Long value = this.retryCounts.get(aDevice.getAddress());
        return value != null ? value : 0L;
    }

    @Override
    public void onConnectionSucceeded(BluetoothDevice aBluetoothDevice) {
        this.retryCounts.put(aBluetoothDevice.getAddress(), 0L);
    }

    @Override
    public void onConnectionFailed(BluetoothDevice aBluetoothDevice) {
        // For example, a count of 2 becomes 3, and from then on shouldConnect refuses a connected
        // ROCKET or VRUM device.
        long retryCount = getRetryCount(aBluetoothDevice);
        this.retryCounts.put(aBluetoothDevice.getAddress(), retryCount + 1);
    }

    public void connect(Function2<BluetoothDevice, DeviceConnectionListener, Void> connector, BluetoothDevice device) {
        // This policy is handed to the connector as the listener, so the outcome of the attempt
        // updates the retry count.
        connector.invoke(device, this);
    }

    public boolean shouldConnect(BluetoothDevice aDevice) {
        long attemptCount = getRetryCount(aDevice);
        DeviceAclStatus.AclStatus aclStatus = this.aclStatusProvider.match(aDevice);
        BluetoothProtocols.DeviceType deviceType = BluetoothExtensionsKt.getDeviceType(aDevice);
        // DRIVE devices are always retried, and TREAD_AUDIO devices only while the app is in the
        // RESUMED state.
        switch (deviceType) {
            case DRIVE:
                return true;
            case TREAD_AUDIO:
                return this.isAppResumed();
            case ROCKET:
            case VRUM:
                // ROCKET and VRUM devices need a known live ACL link and fewer than three
                // failures: counts 0, 1 and 2 allow a retry, and a count of 3 stops retries.
                if (Intrinsics.areEqual(aclStatus, DeviceAclStatus.AclStatus.Disconnected.INSTANCE) || Intrinsics.areEqual(aclStatus, DeviceAclStatus.AclStatus.Unknown.INSTANCE)) {
                    return false;
                }
                if (Intrinsics.areEqual(aclStatus, DeviceAclStatus.AclStatus.Connected.INSTANCE)) {
                    return attemptCount < 3;
                }
                // Reached only by an AclStatus that is none of the three known values.
                throw new NoWhenBranchMatchedException();
            default:
                // For the other types, Disconnected never retries and Connected always does, while
                // Unknown allows up to three failed attempts.
                if (Intrinsics.areEqual(aclStatus, DeviceAclStatus.AclStatus.Disconnected.INSTANCE)) {
                    return false;
                }
                if (Intrinsics.areEqual(aclStatus, DeviceAclStatus.AclStatus.Connected.INSTANCE)) {
                    return true;
                }
                if (Intrinsics.areEqual(aclStatus, DeviceAclStatus.AclStatus.Unknown.INSTANCE)) {
                    return attemptCount < 3;
                }
                throw new NoWhenBranchMatchedException();
        }
    }

    public Duration getBackoffDelay(BluetoothDevice aDevice) {
        // 2 to the power of the count: count 0 gives 1, 1 gives 2, 2 gives 4. For very large
        // counts the double overflows to infinity, which casts to Long.MAX_VALUE, so the min below
        // still yields the cap.
        double retryCount = Math.pow(2.0, getRetryCount(aDevice));
        BluetoothProtocols.DeviceType deviceType = BluetoothExtensionsKt.getDeviceType(aDevice);
        Duration delay;
        switch (deviceType) {
            case DRIVE:
            case VRUM:
            case ROCKET:
                // The cap is 3 s, so counts 0 and 1 give 1 s and 2 s, and every count from 2
                // upward gives 3 s.
                delay = Duration.ofSeconds(Math.min((long) retryCount, 3L));
                Intrinsics.checkNotNullExpressionValue(delay, "ofSeconds(...)");
                break;
            default:
                // The cap is 30 s: counts 0 to 4 give 1, 2, 4, 8 and 16 s, and from count 5 (32 s)
                // the delay stays at 30 s.
                delay = Duration.ofSeconds(Math.min((long) retryCount, 30L));
                Intrinsics.checkNotNullExpressionValue(delay, "ofSeconds(...)");
                break;
        }
        return delay;
    }

    /**
     * Has no members of its own; it exists only to be the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
