package com.garmin.android.apps.gecko.main;

import androidx.core.content.FileProvider;

/**
 * An empty wrapper around androidx.core.content.FileProvider.
 */
public class GenericFileProvider extends FileProvider {}
