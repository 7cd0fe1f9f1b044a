/*
 * An immutable record of four strings, any of which may be null. equals and hashCode use the same
 * four fields, so equal records give equal hashes and work as keys in hash maps and sets. toString
 * prints every field. The record is final, so equality cannot be changed by a subclass.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

/**
 * A device known to the Connect app, as the sync handler reports it.
 */
@Keep
public final class GarminConnectDeviceInfo {
  /*package*/ final String mBluetoothAddress;
  /*package*/ final String mModel;
  /** Decimal unit id. */
  /*package*/ final String mUnitId;
  /*package*/ final String mName;

  public GarminConnectDeviceInfo(
          String bluetoothAddress,
          String model,
          String unitId,
          String name) {
    this.mBluetoothAddress = bluetoothAddress;
    this.mModel = model;
    this.mUnitId = unitId;
    this.mName = name;
  }

  public String getBluetoothAddress() {
    return this.mBluetoothAddress;
  }

  public String getModel() {
    return this.mModel;
  }

  /** Decimal unit id. */
  public String getUnitId() {
    return this.mUnitId;
  }

  public String getName() {
    return this.mName;
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false.
    if (!(obj instanceof GarminConnectDeviceInfo)) {
      return false;
    }
    GarminConnectDeviceInfo other = (GarminConnectDeviceInfo) obj;
    // Objects.equals treats two nulls as equal, so records with the same null fields are equal.
    return java.util.Objects.equals(this.mBluetoothAddress, other.mBluetoothAddress) &&
        java.util.Objects.equals(this.mModel, other.mModel) &&
        java.util.Objects.equals(this.mUnitId, other.mUnitId) &&
        java.util.Objects.equals(this.mName, other.mName);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // A null field adds 0. With all four fields null the steps give 527, 16337, 506447 and finally
    // 15699857; larger string hashes simply wrap around in int arithmetic.
    hashCode = hashCode * 31 + (mBluetoothAddress == null ? 0 : mBluetoothAddress.hashCode());
    hashCode = hashCode * 31 + (mModel == null ? 0 : mModel.hashCode());
    hashCode = hashCode * 31 + (mUnitId == null ? 0 : mUnitId.hashCode());
    hashCode = hashCode * 31 + (mName == null ? 0 : mName.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    // Null fields appear as the word null, because string concatenation prints them that way.
    return "GarminConnectDeviceInfo{"
            + "mBluetoothAddress="
            + mBluetoothAddress
            + ",mModel="
            + mModel
            + ",mUnitId="
            + mUnitId
            + ",mName="
            + mName
            + "}";
  }
}
