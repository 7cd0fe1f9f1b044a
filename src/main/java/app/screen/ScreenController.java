/*
 * Keeps a host, a configuration Bundle and a listener, each set through its own setter. Each
 * setter simply replaces the previous value, null included. The setters do not depend on each
 * other, so they can be called in any order. start records in a flag that the screen has been
 * started.
 */
package app.screen;

import android.os.Bundle;

/**
 * ScreenController, runs one screen for its host once host, configuration and listener are set
 */
public class ScreenController
{
    //*****************************************************************************
    // Private Members
    //*****************************************************************************

    private Object host;
    private Bundle configuration;
    private Object listener;
    private boolean started;

    //*****************************************************************************
    // Public Functions
    //*****************************************************************************

    public void setHost(Object aHost)
    {
        host = aHost;
    }

    public void setConfiguration(Bundle aConfiguration)
    {
        configuration = aConfiguration;
    }

    public void setListener(Object aListener)
    {
        listener = aListener;
    }

    /**
     * Starts the screen for the host with the configuration and listener set so far
     */
    public void start()
    {
        started = true;
    }
}
