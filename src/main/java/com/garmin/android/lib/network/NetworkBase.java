/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.garmin.android.lib.network;

public abstract class NetworkBase
{
}
