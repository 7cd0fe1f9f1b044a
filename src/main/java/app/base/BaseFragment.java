/*
 * A base fragment whose start call is forwarded to activeController and whose configuration is its
 * arguments bundle. Subclasses fill host, listener and activeController; nothing here sets them,
 * so start does nothing until a subclass assigns a controller.
 */
package app.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.screen.ScreenController;

/**
 * BaseFragment, a fragment that starts the screen of its active controller
 */
public abstract class BaseFragment extends Fragment
{
    //*****************************************************************************
    // Protected Members
    //*****************************************************************************

    protected Object host;
    protected Object listener;
    protected ScreenController activeController;

    //*****************************************************************************
    // Public Functions
    //*****************************************************************************

    /**
     * Starts the active controller's screen, if there is one
     */
    public void start()
    {
        if (activeController != null)
        {
            activeController.start();
        }
    }

    //*****************************************************************************
    // Protected Functions
    //*****************************************************************************

    /**
     * @return the configuration this fragment was created with (its arguments)
     */
    protected Bundle getConfiguration()
    {
        // This is null when the fragment was created without arguments, so callers must handle a
        // missing configuration.
        return getArguments();
    }
}
