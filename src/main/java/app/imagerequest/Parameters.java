/*
 * Wraps a string-keyed map of request parameters with value equality and read-only access.
 * Instances come from the shared EMPTY or from Builder, which copies an existing instance's
 * entries into a mutable map and wraps them again with MapUtils.toImmutableMap on build. Iteration
 * and toMap work on copies taken at the time of the call.
 */
package app.imagerequest;

import app.lifecycle.await.MapUtils;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import app.r8.ReferentCheck;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Parameters implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    public static final Companion companion = new Companion(null);
    public static final Parameters EMPTY = new Parameters();
    private final Map entries;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Builder {
        private final Map entries;

        /**
         * toMutableMap copies the entries, so changes to the builder's map never reach the source
         * instance.
         */
        public Builder(Parameters parameters) {
            this.entries = MapsKt.toMutableMap(Parameters.getEntries(parameters));
        }

        public final Parameters build() {
            return new Parameters(MapUtils.toImmutableMap(this.entries), null);
        }
    }

    /**
     * The marker argument only separates this public constructor from the private one and is
     * ignored.
     */
    public Parameters(Map map, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(map);
    }

    public Parameters() {
        this(MapsKt.emptyMap());
    }

    private Parameters(Map map) {
        this.entries = map;
    }

    public static final Map getEntries(Parameters parameters) {
        return parameters.entries;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Parameters)) {
            return false;
        }
        return Intrinsics.areEqual(this.entries, ((Parameters) obj).entries);
    }

    public int hashCode() {
        return this.entries.hashCode();
    }

    public String toString() {
        return "Parameters(entries=" + this.entries + ")";
    }

    /**
     * Builds a list of key-value pairs from every entry and returns that list's iterator, so
     * removing through it does not change the parameters.
     */
    public final Iterator iterator() {
        Map map = this.entries;
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            ReferentCheck.check(entry.getValue());
            arrayList.add(kotlin.TuplesKt.to(key, entry.getValue()));
        }
        return arrayList.iterator();
    }

    /**
     * Empty parameters give the library's empty map. Otherwise the result is a new LinkedHashMap
     * in the entries' iteration order, which callers may change freely.
     */
    public final Map toMap() {
        if (isEmpty()) {
            return MapsKt.emptyMap();
        }
        Map map = this.entries;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ReferentCheck.check(entry.getValue());
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        return linkedHashMap;
    }

    public final Builder toBuilder() {
        return new Builder(this);
    }

    public final boolean isEmpty() {
        return this.entries.isEmpty();
    }
}
