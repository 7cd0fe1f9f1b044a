/*
 * Declares an empty abstract type with no members or behaviour.
 */
package com.garmin.android.lib.base;

public abstract class EmptyStub {
}
