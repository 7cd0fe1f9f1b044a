/*
 * Checked base exception of the protocol layer, built from a message and optionally the cause
 * behind it.
 */
package com.garmin.gfdi;

/**
 * A failure of the GFDI protocol with a device.
 */
public class GfdiException extends Exception {
    public GfdiException(String message) {
        super(message);
    }

    public GfdiException(String message, Throwable cause) {
        super(message, cause);
    }
}
