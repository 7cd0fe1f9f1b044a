/*
 * Unchecked exception that carries an integer error code alongside its message.
 */
package com.garmin.android.apps.gecko.main;

public class LWAException extends RuntimeException {

    private final int errorCode;



    public LWAException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
