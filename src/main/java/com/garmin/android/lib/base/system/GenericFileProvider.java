package com.garmin.android.lib.base.system;

/**
 * A simple class to provide generic file access.
 */
public class GenericFileProvider extends androidx.core.content.FileProvider {
}
