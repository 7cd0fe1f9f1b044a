/*
 * Turns a scanned barcode into device identifiers when its text carries a link that matches the
 * device marker. parse URL-decodes the raw value, reads macAddress from its query and partNumber
 * from the query of the nested link parameter, and logs what it found. It returns a
 * DeviceBarcodeInfo only when the link matches and at least one identifier is present. The parser
 * holds no state apart from its log tag.
 */
package app.barcode;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.garmin.android.lib.base.system.AppLogger;

import kotlin.text.StringsKt;

public final class BarcodeInfoParser {
    public static final BarcodeInfoParser instance = new BarcodeInfoParser();
    private static final String TAG = BarcodeInfoParser.class.getSimpleName();

    /**
     * Value type whose fields may each be null, though parse never returns one with both fields
     * null.
     */
    public static final class DeviceBarcodeInfo {
        private final String macAddress;
        private final String partNumber;

        public DeviceBarcodeInfo(String macAddress, String partNumber) {
            this.macAddress = macAddress;
            this.partNumber = partNumber;
        }

        public final String getMacAddress() {
            return this.macAddress;
        }

        public final String getPartNumber() {
            return this.partNumber;
        }

        /**
         * Field-by-field equality that handles null, so two results parsed from the same code
         * compare equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DeviceBarcodeInfo)) {
                return false;
            }
            DeviceBarcodeInfo deviceBarcodeInfo = (DeviceBarcodeInfo) obj;
            if (!Intrinsics.areEqual(this.macAddress, deviceBarcodeInfo.macAddress)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.partNumber, deviceBarcodeInfo.partNumber)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the two hashes with a multiplier of 31 and counts a null field as 0; for
         * example, both fields null gives 0.
         */
        public int hashCode() {
            int macHash;
            String mac = this.macAddress;
            int partHash = 0;
            if (mac == null) {
                macHash = 0;
            } else {
                macHash = mac.hashCode();
            }
            int result = macHash * 31;
            String part = this.partNumber;
            if (part != null) {
                partHash = part.hashCode();
            }
            return result + partHash;
        }

        public String toString() {
            return "DeviceBarcodeInfo(macAddress=" + this.macAddress + ", partNumber=" + this.partNumber + ")";
        }
    }

    private BarcodeInfoParser() {
    }

    /**
     * A null barcode, a null raw value or a link that does not match all give null rather than an
     * exception.
     */
    public final DeviceBarcodeInfo parse(com.google.mlkit.vision.barcode.common.Barcode barcode) {
        Unit loggedMacAddress;
        Uri linkUri;
        Unit loggedPartNumber;
        String rawValue = barcode != null ? barcode.getRawValue() : null;
        if (rawValue == null) {
            return null;
        }
        // The whole raw value is decoded before parsing, so encoded separators inside it become
        // real ones. For example, decoded text reading link=<inner link with
        // partNumber=P1>&macAddress=M1 gives a link without the macAddress part, macAddress M1 and
        // partNumber P1.
        String decoded = Uri.decode(rawValue);
        if (decoded == null) {
            return null;
        }
        Uri uri = Uri.parse(decoded);
        String link = uri.getQueryParameter("link");
        boolean isDeviceLink = false;
        // The match is a case-insensitive substring test on the link value, not a comparison of
        // hosts.
        if (link != null && StringsKt.contains(link, "automotive.devices.example", true)) {
            isDeviceLink = true;
        }
        String macAddress = uri.getQueryParameter("macAddress");
        if (macAddress != null) {
            AppLogger.info(TAG, "Mac address: " + macAddress);
            // The Unit locals only record whether the info branch ran, so the warning is logged
            // exactly when the parameter is missing.
            loggedMacAddress = Unit.INSTANCE;
        } else {
            loggedMacAddress = null;
        }
        if (loggedMacAddress == null) {
            AppLogger.warn(TAG, "No mac address found in " + uri);
        }
        if (link != null) {
            linkUri = Uri.parse(link);
        } else {
            linkUri = null;
        }
        // partNumber comes from the nested link, not from the outer query, so it is null whenever
        // link is missing.
        String partNumber = linkUri != null ? linkUri.getQueryParameter("partNumber") : null;
        if (partNumber != null) {
            AppLogger.info(TAG, "Part number: " + partNumber);
            loggedPartNumber = Unit.INSTANCE;
        } else {
            loggedPartNumber = null;
        }
        if (loggedPartNumber == null) {
            AppLogger.warn(TAG, "No part number found in " + uri);
        }
        // The logging above runs for any code that parses, but a result needs the link marker plus
        // a MAC address or a part number. For example, a matching link with only partNumber P1
        // gives (null, P1).
        if (!isDeviceLink || (macAddress == null && partNumber == null)) {
            return null;
        }
        return new DeviceBarcodeInfo(macAddress, partNumber);
    }
}
