/*
 * Tracks one Bluetooth device's ACL status, the time of its last status event and a count of
 * consecutive disconnects. Records are ordered by status rank and then by that time. setAclStatus
 * is the explicit setter. onConnected and onDisconnected fill in a status only while it is
 * Unknown, except that a tenth disconnect in a row forces Disconnected. Equality and hashing use
 * only the device, so records for the same device are equal whatever their status.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.garmin.android.lib.base.system.AppLogger;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * DeviceACLStatus tracks the bluetooth ACL status for the underlying device.
 */
public final class DeviceAclStatus implements DeviceAclStatusHolder, Comparable {

    public static final DeviceAclStatusCompanion Companion = new DeviceAclStatusCompanion(null);
    private static final String TAG = DeviceAclStatus.class.getSimpleName();
    private final BluetoothDevice bluetoothDevice;
    /**
     * Disconnects since the last connect or explicit status change; setAclStatus and onConnected
     * reset it to 0.
     */
    private int failedConnectAttempts;
    private AclStatus aclStatus;
    /**
     * Time of the last status change or connect or disconnect event; it is the second sort key
     * after status rank.
     */
    private org.threeten.bp.Instant aclStatusTime;

    public DeviceAclStatus(BluetoothDevice mBluetoothDevice) {
        Intrinsics.checkNotNullParameter(mBluetoothDevice, "mBluetoothDevice");
        this.bluetoothDevice = mBluetoothDevice;
        this.aclStatus = AclStatus.Unknown.INSTANCE;
        org.threeten.bp.Instant now = org.threeten.bp.Instant.now();

        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        this.aclStatusTime = now;
    }

    @Override
    public void setAclStatus(AclStatus aValue) {
        Intrinsics.checkNotNullParameter(aValue, "aValue");
        this.aclStatus = aValue;
        // An explicitly set status restarts the disconnect count.
        this.failedConnectAttempts = 0;
        org.threeten.bp.Instant now = org.threeten.bp.Instant.now();

        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        this.aclStatusTime = now;
        AppLogger.debug(TAG, this + " set ACL=" + getAclStatus() + " at " + getAclStatusTime());
    }

    @Override
    public int compareTo(Object object) {
        return this.compareAclStatus((DeviceAclStatus) object);
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return this.bluetoothDevice;
    }

    /**
     * Compares by AclStatus rank first, then by aclStatusTime. Example: Disconnected (rank 0)
     * sorts before Connected (rank 2) whatever their times, and of two Connected records the one
     * with the older time comes first.
     */
    public int compareAclStatus(DeviceAclStatus other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return ComparisonsKt.compareValuesBy(this, other, AclStatusSelector.INSTANCE, AclStatusTimeSelector.INSTANCE);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceAclStatus)) {
            return false;
        }
        DeviceAclStatus that = (DeviceAclStatus) other;
        if (!Intrinsics.areEqual(this.bluetoothDevice, that.bluetoothDevice)) {
            return false;
        }
        return true;
    }

    public AclStatus getAclStatus() {
        return this.aclStatus;
    }

    public org.threeten.bp.Instant getAclStatusTime() {
        return this.aclStatusTime;
    }

    @Override
    public int hashCode() {
        return this.bluetoothDevice.hashCode();
    }

    /**
     * A known status is kept; only Unknown becomes Connected. In every case the disconnect count
     * restarts and the timestamp moves to now, which places this record later among records of
     * equal rank.
     */
    public void onConnected() {
        if (Intrinsics.areEqual(getAclStatus(), AclStatus.Unknown.INSTANCE)) {
            AppLogger.debug(TAG, "connected to " + this + " with unknown aclStatus. Setting aclStatus to connected");
            setAclStatus(AclStatus.Connected.INSTANCE);
        }
        this.failedConnectAttempts = 0;
        org.threeten.bp.Instant now = org.threeten.bp.Instant.now();

        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        this.aclStatusTime = now;
    }

    public void onDisconnected() {
        if (Intrinsics.areEqual(getAclStatus(), AclStatus.Unknown.INSTANCE)) {
            AppLogger.debug(TAG, "disconnected from " + this + " with unknown aclStatus. Setting aclStatus to disconnected");
            setAclStatus(AclStatus.Disconnected.INSTANCE);
        }
        // Trace: from Unknown, setAclStatus resets the count to 0 and this increment makes it 1.
        // On the tenth consecutive call the count reaches 10. Disconnected is then set and
        // setAclStatus puts the count back to 0, so another run of ten is needed to trigger again.
        this.failedConnectAttempts++;
        if (this.failedConnectAttempts == 10) {
            AppLogger.error(TAG, "Failed to connect to " + this + " 10 times in a row. Setting aclStatus disconnected");
            setAclStatus(AclStatus.Disconnected.INSTANCE);
        }
        // The timestamp is refreshed even when the status does not change.
        org.threeten.bp.Instant now = org.threeten.bp.Instant.now();

        Intrinsics.checkNotNullExpressionValue(now, "now(...)");
        this.aclStatusTime = now;
    }

    @Override
    public String toString() {
        return "DeviceAclStatus(mBluetoothDevice=" + this.bluetoothDevice + ")";
    }

    /**
     * Ordered status singletons: Disconnected has rank 0, Unknown 1 and Connected 2, and they are
     * compared by rank through compareRank.
     */
    public abstract static class AclStatus implements Comparable {
        private final int rank;

        public static final class Connected extends AclStatus {
            public static final Connected INSTANCE = new Connected();

            private Connected() {
                super(2, (DefaultConstructorMarker) null);
            }
        }

        public static final class Disconnected extends AclStatus {
            public static final Disconnected INSTANCE = new Disconnected();

            private Disconnected() {
                super(0, (DefaultConstructorMarker) null);
            }
        }

        public static final class Unknown extends AclStatus {
            public static final Unknown INSTANCE = new Unknown();

            private Unknown() {
                super(1, (DefaultConstructorMarker) null);
            }
        }

        public AclStatus(int rank, DefaultConstructorMarker marker) {
            this(rank);
        }

        private AclStatus(int rank) {
            this.rank = rank;
        }

        /**
         * compareValues on the ranks gives a negative, zero or positive result; for example,
         * Unknown against Connected gives a negative value.
         */
        public int compareRank(AclStatus other) {
            Intrinsics.checkNotNullParameter(other, "other");
            return ComparisonsKt.compareValues(this.rank, other.rank);
        }

        @Override
        public int compareTo(Object object) {
            return this.compareRank((AclStatus) object);
        }
    }

    public static final class DeviceAclStatusCompanion {
        private DeviceAclStatusCompanion() {
        }

        public DeviceAclStatusCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
