/*
 * Carries the CobsError reason for a failed decode; the message embeds its name and getErrorCode
 * returns it.
 */
package com.garmin.io.cobs;

import cobs.CobsError;

public class CobsDecodeException extends Exception {
    private final CobsError errorCode;

    CobsDecodeException(CobsError errorCode) {
        super("Cobs decode failed: " + errorCode.name());
        this.errorCode = errorCode;
    }

    public CobsError getErrorCode() {
        return errorCode;
    }
}
