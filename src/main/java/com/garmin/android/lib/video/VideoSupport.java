/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.garmin.android.lib.video;

public abstract class VideoSupport {

}
