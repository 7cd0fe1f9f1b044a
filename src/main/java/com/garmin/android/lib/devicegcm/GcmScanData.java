package com.garmin.android.lib.devicegcm;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/** Container for scan results */
@Keep
public final class GcmScanData {
    /**
     * All three fields are boxed so that a value missing from the scan record stays null and is
     * not read as 0 or false.
     */
    final Integer mProductNumber;
    final Long mUnitId;
    final Boolean mIsPairingMode;

    /**
     * Constructs a GcmScanData instance with the provided product number, unit id and pairing mode
     */
    public GcmScanData(@Nullable Integer aProductNumber, @Nullable Long aUnitId, @Nullable Boolean aIsPairingMode) {
        mProductNumber = aProductNumber;
        mUnitId = aUnitId;
        mIsPairingMode = aIsPairingMode;
    }

    /**
     * Checks if the device is in its pairing mode.
     *
     * @return null if the data was unavailable
     */
    @Nullable
    public Boolean getIsPairingMode() {
        return mIsPairingMode;
    }

    /** @return null if the data was unavailable */
    @Nullable
    public Integer getProductNumber() {
        return mProductNumber;
    }

    /** @return null if the data was unavailable */
    @Nullable
    public Long getUnitId() {
        return mUnitId;
    }

    @Override
    public String toString() {
        // Null fields print as "null", so a missing value can still be told apart from 0 or false
        // in logs.
        return "GcmScanData{" +
                "mProductNumber=" + mProductNumber +
                ",mUnitId=" + mUnitId +
                ",mIsPairingMode=" + mIsPairingMode +
                "}";
    }
}
