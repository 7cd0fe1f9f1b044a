/*
 * Immutable holder for a map of request tags, compared by the map's contents. EMPTY covers the
 * case with no tags, and Companion.fromMap wraps any other map with MapUtils.toImmutableMap. The
 * constructor that takes a marker lets those members reach the private constructor.
 */
package app.imagerequest;

import app.lifecycle.await.MapUtils;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class Tags {
    public static final Companion companion = new Companion(null);
    public static final Tags EMPTY = new Tags(MapsKt.emptyMap(), null);
    private final Map tags;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final Tags fromMap(Map map) {
            return new Tags(MapUtils.toImmutableMap(map), null);
        }
    }

    public Tags(Map map, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(map);
    }

    public final Map getTags() {
        return this.tags;
    }

    private Tags(Map map) {
        this.tags = map;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tags)) {
            return false;
        }
        // Map equality that handles null, so two Tags with the same entries are equal whatever map
        // class backs them.
        return Intrinsics.areEqual(this.tags, ((Tags) obj).tags);
    }

    public int hashCode() {
        return this.tags.hashCode();
    }

    public String toString() {
        return "Tags(tags=" + this.tags + ")";
    }
}
