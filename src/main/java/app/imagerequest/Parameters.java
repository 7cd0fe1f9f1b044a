package app.imagerequest;

import app.lifecycle.await.MapUtils;

import L9.N_2;

import Y9.s_2;

import androidx.appcompat.app.w_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Immutable request parameters. Equality, hashCode and toString all come from the entries map
 * alone.
 */
public final class Parameters implements Iterable, Z9.a_2 {
    public static final Companion companion = new Companion(null);
    public static final Parameters EMPTY = new Parameters();
    private final Map entries;

    public static final class Companion {
        private Companion() {
        }

        public Companion(Y9.j_2 marker) {
            this();
        }
    }

    public static final class Builder {
        private final Map entries;

        public Builder(Parameters parameters) {
            this.entries = N_2.v(Parameters.getEntries(parameters));
        }

        public final Parameters build() {
            // The null marker is ignored; this only reaches the private constructor through the
            // public overload.
            return new Parameters(MapUtils.toImmutableMap(this.entries), null);
        }
    }

    /**
     * The marker argument is unused and exists only to forward to the private constructor.
     */
    public Parameters(Map map, Y9.j_2 marker) {
        this(map);
    }

    public Parameters() {
        this(N_2.h());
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
        // Instances are equal when their entries maps are equal, so hashCode hashes the same map
        // to stay consistent.
        return s_2.a(this.entries, ((Parameters) obj).entries);
    }

    public int hashCode() {
        return this.entries.hashCode();
    }

    public String toString() {
        return "Parameters(entries=" + this.entries + ")";
    }

    public final Iterator iterator() {
        Map map = this.entries;
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            w_2.a(entry.getValue());
            arrayList.add(K9.s_2.a(key, null));
        }
        return arrayList.iterator();
    }

    public final Map toMap() {
        // An empty instance returns early without building a LinkedHashMap.
        if (isEmpty()) {
            return N_2.h();
        }
        Map map = this.entries;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator iterator = map.entrySet().iterator();
        if (iterator.hasNext()) {
            w_2.a(((Map.Entry) iterator.next()).getValue());
            throw null;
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
