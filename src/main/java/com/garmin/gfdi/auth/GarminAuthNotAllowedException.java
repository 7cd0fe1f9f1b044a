/*
 * A checked protocol error with a fixed message and no cause, so every instance reads the same.
 */
package com.garmin.gfdi.auth;

import com.garmin.gfdi.GfdiException;

/**
 * The device asked for authentication on a connection that has no authentication set up.
 */
public class GarminAuthNotAllowedException extends GfdiException {
    public GarminAuthNotAllowedException() {
        super("Authentication is not allowed for this connection");
    }
}
