/*
 * Immutable value describing a device being connected: a required selection type plus an optional
 * MAC address and part number. Equality, hashing and the string form all use these three fields.
 */
package deviceselection;

import com.garmin.android.apps.app.vm.DeviceSelectionType;

public final class DeviceConnectingInfo {
    private final DeviceSelectionType selectionType;
    private final String macAddress;
    private final String partNumber;

    /**
     * selectionType must be non-null or the check throws. macAddress and partNumber may be null.
     */
    public DeviceConnectingInfo(DeviceSelectionType selectionType, String macAddress, String partNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionType, "selectionType");
        this.selectionType = selectionType;
        this.macAddress = macAddress;
        this.partNumber = partNumber;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }

    public final String getPartNumber() {
        return this.partNumber;
    }

    public final DeviceSelectionType getSelectionType() {
        return this.selectionType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceConnectingInfo)) {
            return false;
        }
        DeviceConnectingInfo deviceConnectingInfo = (DeviceConnectingInfo) other;
        // selectionType is compared by reference. The two strings are compared with areEqual, so
        // two null values count as equal.
        if (this.selectionType != deviceConnectingInfo.selectionType || !kotlin.jvm.internal.Intrinsics.areEqual(this.macAddress, deviceConnectingInfo.macAddress) || !kotlin.jvm.internal.Intrinsics.areEqual(this.partNumber, deviceConnectingInfo.partNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null string adds 0 to the hash. For example, with both strings null and a
        // selectionType hash of h, the result is h*31*31 = h*961.
        int result = this.selectionType.hashCode() * 31;
        String macAddress = this.macAddress;
        int result2 = (result + (macAddress == null ? 0 : macAddress.hashCode())) * 31;
        String partNumber = this.partNumber;
        // Like macAddress, a null partNumber contributes 0 instead of throwing.
        return result2 + (partNumber != null ? partNumber.hashCode() : 0);
    }

    @Override
    public String toString() {
        DeviceSelectionType selectionType = this.selectionType;
        String macAddress = this.macAddress;
        String partNumber = this.partNumber;
        return "DeviceConnectingInfo(selectionType=" + selectionType + ", macAddress=" + macAddress + ", partNumber=" + partNumber + ")";
    }
}
