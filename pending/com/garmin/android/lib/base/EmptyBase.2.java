/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package com.garmin.android.lib.base;

public abstract class EmptyBase {
}
