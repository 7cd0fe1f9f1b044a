/*
 * Immutable latitude and longitude pair in double precision, with value equality and hashing over
 * both fields.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * The phone's position in degrees.
 */
@Keep
public final class PhonePosition {
  /*package*/ final double mLatitude;
  /*package*/ final double mLongitude;

  public PhonePosition(
          double latitude,
          double longitude) {
    this.mLatitude = latitude;
    this.mLongitude = longitude;
  }

  public double getLatitude() {
    return this.mLatitude;
  }

  public double getLongitude() {
    return this.mLongitude;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof PhonePosition)) {
      return false;
    }
    PhonePosition other = (PhonePosition) obj;
    // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, which matches
    // Double.hashCode below.
    return Double.compare(this.mLatitude, other.mLatitude) == 0 &&
        Double.compare(this.mLongitude, other.mLongitude) == 0;
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // Each double folds to an int through Double.hashCode, that is, the two halves of its bit
    // pattern XORed together.
    hashCode = hashCode * 31 + Double.hashCode(mLatitude);
    hashCode = hashCode * 31 + Double.hashCode(mLongitude);
    return hashCode;
  }

  @Override
  public String toString() {
    return "PhonePosition{"
            + "mLatitude="
            + mLatitude
            + ",mLongitude="
            + mLongitude
            + "}";
  }
}
