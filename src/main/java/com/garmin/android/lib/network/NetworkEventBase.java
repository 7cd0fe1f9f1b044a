package com.garmin.android.lib.network;

/**
 * This class is the base class for network events
 */
public abstract class NetworkEventBase
{
    /**
     * Constructor
     */
    public NetworkEventBase()
    {
    }
}
