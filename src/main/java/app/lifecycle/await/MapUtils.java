/*
 * Copies a map into a read-only one in insertion order, using the smallest JDK form that fits: the
 * shared empty map, a singleton, or an unmodifiable LinkedHashMap copy.
 */
package app.lifecycle.await;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map helpers for the immutable request values (tags, parameters).
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A read-only copy that keeps the entry order; later changes to the given map don't show. */
    public static <K, V> Map<K, V> toImmutableMap(Map<K, V> map) {
        // A null map throws NullPointerException here.
        switch (map.size()) {
            case 0:
                return Collections.emptyMap();
            case 1: {
                Map.Entry<K, V> entry = map.entrySet().iterator().next();
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            }
            default:
                return Collections.unmodifiableMap(new LinkedHashMap<>(map));
        }
    }
}
