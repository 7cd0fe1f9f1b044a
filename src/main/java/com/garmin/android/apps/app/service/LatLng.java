/*
 * Immutable pair of integer coordinates, compared and hashed by both fields.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

/**
 * A position in semicircles (degrees * 2^31 / 180).
 */
@Keep
public final class LatLng {
  /*package*/ final int mLat;
  /*package*/ final int mLng;

  public LatLng(
          int lat,
          int lng) {
    this.mLat = lat;
    this.mLng = lng;
  }

  public int getLat() {
    return this.mLat;
  }

  public int getLng() {
    return this.mLng;
  }

  @Override
  public boolean equals(Object obj) {
    // Also false for null, since instanceof is false for null.
    if (!(obj instanceof LatLng)) {
      return false;
    }
    LatLng other = (LatLng) obj;
    return this.mLat == other.mLat &&
        this.mLng == other.mLng;
  }

  @Override
  public int hashCode() {
    // Same fold as the other records: start at 17, then 31 * hash + each field.
    int hashCode = 17;
    // Example: lat 1 and lng 2 give 17*31+1 = 528, then 528*31+2 = 16370; large values wrap around
    // in int arithmetic without error.
    hashCode = hashCode * 31 + mLat;
    hashCode = hashCode * 31 + mLng;
    return hashCode;
  }

  @Override
  public String toString() {
    return "LatLng{"
            + "mLat="
            + mLat
            + ",mLng="
            + mLng
            + "}";
  }
}
