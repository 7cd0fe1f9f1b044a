/*
 * Maps numeric GFDI message types, as computed by the stream classes' logging, to display names.
 * Any unlisted type gives "Unknown Message".
 */
package com.garmin.android.lib.gfdi;

public final class GfdiMessageNames {
    public static final GfdiMessageNames INSTANCE = new GfdiMessageNames();

    private GfdiMessageNames() {
    }

    /**
     * The keys are in the 5000-based range that the short type form produces; for example, byte 2
     * = 0x2B gives 5043, "Protobuf Request".
     */
    public final String getMessageName(int messageType) {
        switch (messageType) {
            case 5000:
                return "Acknowledgement";
            case 5024:
                return "Device Information";
            case 5030:
                return "System Event";
            case 5043:
                return "Protobuf Request";
            case 5044:
                return "Protobuf Response";
            case 5045:
                return "Cancel Protobuf";
            case 5050:
                return "Configuration";
            case 5052:
                return "Current Time";
            default:
                return "Unknown Message";
        }
    }
}
