/*
 * Keeps the device's status and raw reply payload so a handler can inspect both; the message names
 * the status.
 */
package com.garmin.gfdi;

import app.gdi.transport.FrameStatus;

/**
 * The device answered a request with a status other than ACK.
 */
public class ResponseStatusException extends GfdiException {
    private final FrameStatus status;
    /**
     * Stored as given, not copied, so the array is shared with the caller.
     */
    private final byte[] payload;

    public ResponseStatusException(FrameStatus status, byte[] payload) {
        super("Response status " + status);
        this.status = status;
        this.payload = payload;
    }

    public FrameStatus getStatus() {
        return this.status;
    }

    public byte[] getPayload() {
        return this.payload;
    }
}
