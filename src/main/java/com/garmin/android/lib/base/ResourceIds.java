/*
 * Holds two int constants: a literal value and the generated screen_size string id.
 */
package com.garmin.android.lib.base;

import com.garmin.android.apps.gecko.R;

public abstract class ResourceIds {
    public static final int appName = 2131890263;
    public static final int resourceId = R.string.screen_size;
}
