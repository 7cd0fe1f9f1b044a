/*
 * Holds build and product details as public static strings that start out null and are set only by
 * assignment from outside this class. Each getter returns the field's current value with no
 * default, so an unset field comes back as null.
 */
package com.garmin.android.lib.base;

import androidx.annotation.Keep;

@Keep
public class AppMetaData {
    public static String mBuildDate;
    public static String mBuildTime;
    public static String mBuildType;
    public static String mBuildUserId;
    public static String mBuildVariant;
    public static String mCopyright;
    public static String mInternalName;
    public static String mPartNumber;
    public static String mProductName;
    public static String mResourcePrefix;
    public static String mSanitizedProductName;
    public static String mVersion;

    public static String getBuildDate() {
        return mBuildDate;
    }

    public static String getBuildTime() {
        return mBuildTime;
    }

    public static String getBuildType() {
        return mBuildType;
    }

    public static String getBuildUserId() {
        return mBuildUserId;
    }

    public static String getBuildVariant() {
        return mBuildVariant;
    }

    public static String getCopyright() {
        return mCopyright;
    }

    public static String getInternalName() {
        return mInternalName;
    }

    public static String getPartNumber() {
        return mPartNumber;
    }

    public static String getProductName() {
        return mProductName;
    }

    public static String getResourcePrefix() {
        return mResourcePrefix;
    }

    public static String getSanitizedProductName() {
        return mSanitizedProductName;
    }

    public static String getVersion() {
        return mVersion;
    }
}
