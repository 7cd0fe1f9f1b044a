package com.garmin.android.lib.gfdi;

public final class GfdiMessageNames {
    public static final GfdiMessageNames INSTANCE = new GfdiMessageNames();

    private GfdiMessageNames() {
    }

    /**
     * Names only the types listed here; every other value returns "Unknown Message". The
     * 5000-based values match the compact type form decoded by both streams.
     */
    public final String getMessageName(int messageType) {
        String str;
        switch (messageType) {
            case 5000:
                str = "Acknowledgement";
                break;
            case 5024:
                str = "Device Information";
                break;
            case 5030:
                str = "System Event";
                break;
            case 5043:
                str = "Protobuf Request";
                break;
            case 5044:
                str = "Protobuf Response";
                break;
            case 5045:
                str = "Cancel Protobuf";
                break;
            case 5050:
                str = "Configuration";
                break;
            case 5052:
                str = "Current Time";
                break;
            default:
                str = "Unknown Message";
                break;
        }
        return str;
    }
}
