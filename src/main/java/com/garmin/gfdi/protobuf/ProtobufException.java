/*
 * Protocol error of the protobuf layer; the two-argument form keeps the underlying failure as its
 * cause.
 */
package com.garmin.gfdi.protobuf;

import com.garmin.gfdi.GfdiException;

/**
 * A protobuf request over GFDI failed; the cause tells why.
 */
public class ProtobufException extends GfdiException {
    public ProtobufException(String message) {
        super(message);
    }

    public ProtobufException(String message, Throwable cause) {
        super(message, cause);
    }
}
