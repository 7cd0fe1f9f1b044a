/*
 * Casts an untyped object to GeocodeListener, throwing ClassCastException for any other type.
 */
package app.external;

import android.location.Geocoder.GeocodeListener;

public abstract class GeocodeListenerCast {
  public static GeocodeListener asGeocodeListener(Object obj) {
    return (GeocodeListener) obj;
  }
}
