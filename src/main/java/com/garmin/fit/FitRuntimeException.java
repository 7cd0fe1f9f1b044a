/*
 * Unchecked, so it passes through callers without throws clauses; one constructor carries a
 * message, the other the underlying cause.
 */
package com.garmin.fit;

/**
 * Unchecked error of the FIT profile and decoder: a stream that is not FIT, a failed CRC, an
 * invalid local message number, or an I/O failure while writing.
 */
public class FitRuntimeException extends RuntimeException {

    public FitRuntimeException(String message) {
        super(message);
    }

    public FitRuntimeException(Throwable cause) {
        super(cause);
    }
}
