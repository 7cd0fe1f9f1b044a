/*
 * Declares no fields or methods, so subclasses inherit only what Object provides.
 */
package com.garmin.proto.generated;

public abstract class MarkerBase16 {
}
