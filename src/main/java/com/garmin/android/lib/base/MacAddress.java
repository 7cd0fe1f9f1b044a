/*
 * Parses and checks a MAC string once in the constructor and keeps both forms; getAddressValue and
 * range work on the number, while equals, hashCode and toString work on the string.
 */
package com.garmin.android.lib.base;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Holds a colon-separated MAC string of exactly 17 characters, such as "01:23:45:67:89:AB",
 * together with its numeric value.
 */
public final class MacAddress {

    public static final Companion Companion = new Companion( null);
    private final String address;
    private final long addressValue;

    public MacAddress(String addressString) {
        // A null string fails here, before any field is set.
        Intrinsics.checkNotNullParameter(addressString, "AddressString");
        this.address = addressString;
        // The length check runs first, so the parts check below can pass only for six pairs: n
        // two-character parts and n-1 colons give 3n-1 = 17, so n = 6.
        if (addressString.length() != 17) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Every part must be two characters long, so the six pairs and five colons make up the 17
        // characters.
        List<String> parts = StringsKt.split(addressString, new String[]{":"}, false, 0);
        for (String part : parts) {
            if (part.length() != 2) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }
        // The pairs are joined and read as hex, so "01:23:45:67:89:AB" becomes 0x0123456789AB. A
        // pair that is not hex throws NumberFormatException.
        this.addressValue = Long.parseLong(CollectionsKt.joinToString(parts, "", "", "", -1, "...", null), CharsKt.checkRadix(16));
    }

    public final String getAddress() {
        return this.address;
    }

    /**
     * The range runs from this value up to the other's value. If the other is lower, the range is
     * empty.
     */
    public final LongRange range(MacAddress aOther) {
        Intrinsics.checkNotNullParameter(aOther, "aOther");
        // LongRange is closed at both ends: 00:00:00:00:00:01 up to 00:00:00:00:00:03 covers 1, 2
        // and 3.
        return new LongRange(this.addressValue, aOther.addressValue);
    }

    public final long getAddressValue() {
        return this.addressValue;
    }

    /**
     * Holds no members; the marker constructor only calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares the original string, so the same address written in different letter
        // case counts as a different value.
        return this == obj || (obj instanceof MacAddress && Intrinsics.areEqual(this.address, ((MacAddress) obj).address));
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, so equal addresses always share a hash.
        return this.address.hashCode();
    }

    @Override
    public String toString() {
        return "MacAddress(AddressString=" + this.address + ')';
    }
}
