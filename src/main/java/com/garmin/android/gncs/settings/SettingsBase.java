/*
 * Empty abstract base type with no fields or methods, so subclasses inherit no state or behavior
 * from it.
 */
package com.garmin.android.gncs.settings;

public abstract class SettingsBase {
}
