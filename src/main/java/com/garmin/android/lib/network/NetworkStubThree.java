/*
 * Abstract class that declares no members and has no behavior.
 */
package com.garmin.android.lib.network;

public abstract class NetworkStubThree {
}
