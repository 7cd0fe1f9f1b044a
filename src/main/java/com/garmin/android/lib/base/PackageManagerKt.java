package com.garmin.android.lib.base;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageManagerKt {
    /**
     * A wrapper for [PackageManager.getApplicationInfo] to ensure compatibility with Android 13
     */
    public static final ApplicationInfo getApplicationInfo(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return CompatUtils.getApplicationInfoCompat(packageManager, packageName);
    }

    /**
     * A wrapper for [PackageManager.getPackageInfo] to ensure compatibility with Android 13
     */
    public static final PackageInfo getPackageInfo(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return CompatUtils.getPackageInfoCompat(packageManager, packageName);
    }
}
