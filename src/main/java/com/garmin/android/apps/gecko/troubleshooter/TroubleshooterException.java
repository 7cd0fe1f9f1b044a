/*
 * Unchecked exception that carries only a message, with no cause.
 */
package com.garmin.android.apps.gecko.troubleshooter;

final class TroubleshooterException extends RuntimeException {
    public TroubleshooterException(String message) {
        super(message);
    }
}
