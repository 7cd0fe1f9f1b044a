/*
 * Extends IOException, not the protocol error type, so handlers of I/O failures catch it.
 */
package com.garmin.gfdi.core;

import java.io.IOException;

/**
 * A request got no answer within its overall deadline.
 */
public class ProtocolTimeoutException extends IOException {
    public ProtocolTimeoutException(String message) {
        super(message);
    }
}
