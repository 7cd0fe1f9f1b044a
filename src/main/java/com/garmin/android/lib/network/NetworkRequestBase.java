/*
 * Empty abstract base class for network request types.
 */
package com.garmin.android.lib.network;

public abstract class NetworkRequestBase
{
    /**
     * Constructor
     */
    public NetworkRequestBase()
    {
    }
}
