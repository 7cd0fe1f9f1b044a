/*
 * Tests whether an address falls inside any of a configurable set of inclusive address ranges. The
 * active set lives in the static field ranges, starts as DEFAULT_RANGES and can be replaced
 * through setRanges. containsAddress, reached through KNOWN_RANGES, converts the current set into
 * ranges on each call, so a replacement takes effect on the next check.
 */
package com.garmin.android.lib.base;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.LongRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public abstract class MacRangeFilter {

    public static final MacRangeCompanion KNOWN_RANGES = new MacRangeCompanion();
    private static final Set DEFAULT_RANGES = SetsKt.setOf(new Pair[]{
            new Pair(new MacAddress("00:05:4f:00:00:00"), new MacAddress("00:05:4f:ff:ff:ff")),
            new Pair(new MacAddress("10:c6:fc:00:00:00"), new MacAddress("10:c6:fc:ff:ff:ff")),
            new Pair(new MacAddress("14:8f:21:00:00:00"), new MacAddress("14:8f:21:fb:bf:ff")),
            new Pair(new MacAddress("10:4e:89:00:00:00"), new MacAddress("10:4e:89:ef:ff:ff")),
            new Pair(new MacAddress("f0:99:19:00:00:00"), new MacAddress("f0:99:19:f5:ff:ff")),
            new Pair(new MacAddress("b4:c2:6a:00:00:00"), new MacAddress("b4:c2:6a:bf:ff:ff")),
            new Pair(new MacAddress("b4:c2:6a:d0:00:00"), new MacAddress("b4:c2:6a:df:ff:ff")),
            new Pair(new MacAddress("90:f1:57:00:00:00"), new MacAddress("90:f1:57:ff:ff:ff")),
            new Pair(new MacAddress("38:f9:f5:00:00:00"), new MacAddress("38:f9:f5:cf:ff:ff")),
            new Pair(new MacAddress("14:13:0b:00:00:00"), new MacAddress("14:13:0b:ff:ff:ff")),
            new Pair(new MacAddress("e0:48:24:00:00:00"), new MacAddress("e0:48:24:ff:ff:ff"))
    });
    private static final Set EXTRA_RANGES = SetsKt.setOf(
            new MacAddress("14:8f:21:fb:c0:00").range(new MacAddress("14:8f:21:ff:ff:ff"))
    );
    /**
     * Each element must be a Pair of MacAddress values, because toRangeSet casts each element to
     * Pair and its parts to MacAddress. Any other element makes containsAddress throw
     * ClassCastException.
     */
    private static Set ranges = DEFAULT_RANGES;

    /**
     * Returns the defaults even after setRanges has replaced the active set.
     */
    public static final Set getKnownRanges() {
        return DEFAULT_RANGES;
    }

    public static final Set getRanges() {
        return ranges;
    }

    public static final void setRanges(Set set) {
        ranges = set;
    }

    public static final class MacRangeCompanion {
        private MacRangeCompanion() {
        }

        /**
         * Maps each (low, high) pair through MacAddress.range into a range. The list is presized
         * to the set size, or to 10 when the size is unknown, and then collapsed to a set, so
         * pairs that give equal ranges count once.
         */
        private final Set toRangeSet() {
            Iterable<Pair> ranges = getRanges();
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(ranges, 10));
            for (Pair mappingEntry : ranges) {
                collection.add(((MacAddress) mappingEntry.getFirst()).range((MacAddress) mappingEntry.getSecond()));
            }
            return CollectionsKt.toSet(collection);
        }

        public final Set getKnownRanges() {
            return MacRangeFilter.getKnownRanges();
        }

        /**
         * An empty set gives false. Otherwise ranges are tried in iteration order until one holds
         * the masked value, with both bounds included. For example, with bounds 100 and 200 a
         * masked value of 150 gives true, while 250 fails that range and the loop moves on to the
         * next one.
         */
        public final boolean containsAddress(MacAddress aAddress) {
            Iterable<LongRange> rangeSet = toRangeSet();
            boolean result = false;
            if (!(rangeSet instanceof Collection) || !((Collection) rangeSet).isEmpty()) {
                for (LongRange range : rangeSet) {
                    // the locally administered bit is ignored when comparing
                    result = range.getFirst() <= (aAddress.getAddressValue() & ~0x20000000000L) && (aAddress.getAddressValue() & ~0x20000000000L) <= range.getLast();
                    if (result) {
                        break;
                    }
                }
            }

            return result;
        }

        public final void setRanges(Set aRanges) {
            MacRangeFilter.setRanges(aRanges);
        }
    }
}
