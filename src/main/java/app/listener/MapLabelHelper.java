/*
 * Applies a map style, loaded from a raw JSON resource, to a GoogleMap.
 */
package app.listener;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MapStyleOptions;
import kotlin.jvm.internal.Intrinsics;

public final class MapLabelHelper {

    /**
     * Both arguments must be non-null; the style resource is read again on each call.
     */
    public final void addLabel(Context aContext, GoogleMap aMap) {
        Intrinsics.checkNotNullParameter(aContext, "aContext");
        Intrinsics.checkNotNullParameter(aMap, "aMap");
        aMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(aContext, 2131820544));
    }

}
