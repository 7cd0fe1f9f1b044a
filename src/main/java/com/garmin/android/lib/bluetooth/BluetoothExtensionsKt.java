/*
 * Helpers that read Android Bluetooth adapter and device state without failing on missing
 * permissions, build log strings from that state, and match a device's service UUIDs against a set
 * of protocols. The OrEmpty and Safe readers and isBonded catch SecurityException and fall back to
 * an empty set, empty string, empty array or false. The describe methods are built on those
 * readers, so a device seen without permission still gets a description. The close and unregister
 * helpers each swallow one expected exception type, and the two wait helpers take a threeten
 * Duration.
 */
package com.garmin.android.lib.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.ParcelUuid;

import com.garmin.android.lib.base.MacAddress;
import com.garmin.android.lib.base.MacRangeFilter;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlinx.coroutines.DelayKt;

import org.jetbrains.annotations.NotNull;

/**
 * Every method except delayFor passes its first argument to Intrinsics.checkNotNullParameter,
 * which throws on null before any Bluetooth call is made.
 */
public abstract class BluetoothExtensionsKt {
    @NotNull
    public static final String describeDevice(@NotNull BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        // Name, uuids and bonded come from readers that swallow SecurityException, so without
        // permission this still returns a string such as name= with nothing after it, uuids=no
        // uuids and bonded=false.
        return "(address=" + device.getAddress() + ", name=" + BluetoothExtensionsKt.getNameOrEmpty(device) + ", uuids=" + BluetoothExtensionsKt.describeUuids(device) + ", bonded=" + BluetoothExtensionsKt.isBonded(device) + ", isGarminDevice=" + BluetoothExtensionsKt.isGarminDevice(device) + ")";
    }

    @NotNull
    public static final String describeDeviceIntf(@NotNull DeviceIntf device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        // A device with a null or empty protocol set prints as (id, name, no uuids).
        return "(" + device.id() + ", " + device.name() + ", " + BluetoothExtensionsKt.describeProtocols(device) + ")";
    }

    /**
     * Suspends for the duration given by toMillis() on the receiver; when the delay suspends, the
     * suspension marker is passed up so the coroutine can resume later.
     */
    public static final Object delayFor(@NotNull org.threeten.bp.Duration duration, Continuation<? super Unit> continuation) {
        Object result = DelayKt.delay(duration.toMillis(), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // If the delay finished without suspending, Unit is returned so the caller carries on in
        // the same call.
        return Unit.INSTANCE;
    }

    @NotNull
    public static final BluetoothProtocols.DeviceType getDeviceType(@NotNull BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        // A null protocol and a protocol with a null device type both fall through to UNKNOWN, so
        // the result is never null.
        BluetoothProtocols.BluetoothProtocol protocol = BluetoothProtocols.BluetoothProtocol.fromBluetoothDevice(device);
        BluetoothProtocols.DeviceType deviceType;
        if (protocol != null) {
            deviceType = protocol.getDeviceType();
            if (deviceType != null) {
                return deviceType;
            }
        }
        deviceType = BluetoothProtocols.DeviceType.UNKNOWN;
        return deviceType;
    }

    @NotNull
    public static final Set<BluetoothDevice> getBondedDevicesOrEmpty(@NotNull BluetoothAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<this>");
        try {
            // A null result and a SecurityException both become SetsKt.emptySet(), which is
            // read-only, so callers must not add to the returned set.
            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            if (bondedDevices == null) {
                bondedDevices = SetsKt.emptySet();
            }
            return bondedDevices;
        }
        catch (SecurityException e) {
            return SetsKt.emptySet();
        }
    }

    public static final boolean isDiscoveringSafe(@NotNull BluetoothAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<this>");
        try {
            // A missing permission reads as not discovering.
            return adapter.isDiscovering();
        }
        catch (SecurityException ignored) {
            return false;
        }
    }

    @NotNull
    public static final String getNameOrEmpty(@NotNull BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        try {
            // A null name and a SecurityException both give an empty string, never null.
            String name = device.getName();
            if (name == null) {
                name = "";
            }
            return name;
        }
        catch (SecurityException e) {
            return "";
        }
    }

    @NotNull
    public static final ParcelUuid[] getUuidsOrEmpty(@NotNull BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        try {
            // A null result or denied access gives a new zero-length array, so callers can loop
            // over the result without a null check.
            ParcelUuid[] parcelUuidArray = device.getUuids();
            if (parcelUuidArray == null) {
                parcelUuidArray = new ParcelUuid[]{};
            }
            return parcelUuidArray;
        }
        catch (SecurityException e) {
            return new ParcelUuid[]{};
        }
    }

    public static final boolean isBonded(@NotNull BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        try {
            // Only BOND_BONDED counts as true; bonding, not bonded and denied access all give
            // false.
            return device.getBondState() == BluetoothDevice.BOND_BONDED;
        }
        catch (SecurityException ignored) {
            return false;
        }
    }

    public static final boolean isGarminDevice(@NotNull BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        // The address is wrapped in MacAddress and tested against the KNOWN_RANGES companion.
        // checkNotNullExpressionValue throws if getAddress returns null, so a null address fails
        // here instead of returning false.
        MacRangeFilter.MacRangeCompanion macRangeCompanion = MacRangeFilter.KNOWN_RANGES;
        String address = device.getAddress();
        Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
        return macRangeCompanion.containsAddress(new MacAddress(address));
    }

    @NotNull
    public static final String describeProtocols(@NotNull DeviceIntf device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        // protocols() is read twice, once for the empty test and once for the join. A limit of -1
        // lists every entry, so a set of A and B gives "A, B", and a null or empty set gives "no
        // uuids".
        HashSet hashSet = device.protocols();
        return hashSet == null || hashSet.isEmpty() ? "no uuids" : CollectionsKt.joinToString(device.protocols(), ", ", "", "", -1, "...", null);
    }

    @NotNull
    public static final String describeUuids(@NotNull BluetoothDevice device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        // getUuidsOrEmpty never returns null, so only the length check can select "no uuids".
        // Otherwise each ParcelUuid is printed through its toString and joined with ", ".
        ParcelUuid[] uuids = BluetoothExtensionsKt.getUuidsOrEmpty(device);
        return (uuids == null || uuids.length == 0) ? "no uuids" : ArraysKt.joinToString(uuids, ", ", "", "", -1, "...", null);
    }

    public static final boolean cancelDiscoverySafe(@NotNull BluetoothAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<this>");
        try {
            // The result is true only if discovery was running and cancelDiscovery reported
            // success. An idle adapter returns false without calling cancelDiscovery, and so does
            // a missing permission.
            if (adapter.isDiscovering()) {
                return adapter.cancelDiscovery();
            }
            return false;
        }
        catch (SecurityException ignored) {
            return false;
        }
    }

    public static final void closeQuietly(@NotNull Closeable closeable) {
        Intrinsics.checkNotNullParameter(closeable, "<this>");
        try {
            // Only IOException is dropped; any other exception from close still reaches the
            // caller.
            closeable.close();
        }
        catch (IOException ignored) {}
    }

    public static final void unregisterReceiverQuietly(@NotNull Context context, @NotNull BroadcastReceiver aReceiver) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(aReceiver, "aReceiver");
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so a second call with the same receiver is harmless.
            context.unregisterReceiver(aReceiver);
        }
        catch (IllegalArgumentException ignored) {}
    }

    public static final void sleepFor(@NotNull org.threeten.bp.Duration duration) throws InterruptedException {
        Intrinsics.checkNotNullParameter(duration, "<this>");
        // This blocks the calling thread. toMillis drops any sub-millisecond part, and an
        // interrupt is rethrown as InterruptedException to the caller.
        Thread.sleep(duration.toMillis());
    }

    public static final boolean matchesAnyUuid(@NotNull BluetoothDevice device, java.util.Collection<?> aProtocols) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        Intrinsics.checkNotNullParameter(aProtocols, "aProtocols");
        // The protocols are turned into a HashSet once, so each device UUID costs one lookup by
        // its getUuid(). The loop returns on the first match, and a device with no UUIDs or denied
        // access returns false.
        HashSet hashSet = BluetoothProtocols.UuidSetUtils.toUuidSet(aProtocols);
        ParcelUuid[] uuids = BluetoothExtensionsKt.getUuidsOrEmpty(device);
        int length = uuids.length;
        int index = 0;
        while (index < length) {
            ParcelUuid uuid = uuids[index];
            if (hashSet.contains(uuid.getUuid())) {
                return true;
            }
            ++index;
        }
        return false;
    }
}
