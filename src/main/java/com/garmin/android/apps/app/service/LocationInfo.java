/*
 * Immutable pairing of a place name with its LatLng, with value equality over both fields that
 * tolerates null in either.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * A named place found in shared content or by a search.
 */
@Keep
public final class LocationInfo {
  /*package*/ final String mName;
  /*package*/ final LatLng mLatlng;

  public LocationInfo(
          String name,
          LatLng latlng) {
    this.mName = name;
    this.mLatlng = latlng;
  }

  public String getName() {
    return this.mName;
  }

  public LatLng getLatlng() {
    return this.mLatlng;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof LocationInfo)) {
      return false;
    }
    LocationInfo other = (LocationInfo) obj;
    // Objects.equals treats two null names, or two null positions, as equal, and defers to
    // LatLng.equals otherwise.
    return java.util.Objects.equals(this.mName, other.mName) &&
        java.util.Objects.equals(this.mLatlng, other.mLatlng);
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // A null field adds 0 instead of throwing, which keeps hashCode consistent with the
    // null-tolerant equals.
    hashCode = hashCode * 31 + (mName == null ? 0 : mName.hashCode());
    hashCode = hashCode * 31 + (mLatlng == null ? 0 : mLatlng.hashCode());
    return hashCode;
  }

  @Override
  public String toString() {
    return "LocationInfo{"
            + "mName="
            + mName
            + ",mLatlng="
            + mLatlng
            + "}";
  }
}
