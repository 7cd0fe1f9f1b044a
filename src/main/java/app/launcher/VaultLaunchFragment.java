/*
 * Builds a ScreenController from this fragment's host, configuration and listener, starts it, and
 * keeps it as the active controller before the base class start runs.
 */
package app.launcher;

import app.screen.ScreenController;

import app.base.BaseFragment;

/**
 * VaultLaunchFragment, creates and starts its screen controller
 */
public class VaultLaunchFragment extends BaseFragment
{
    //*****************************************************************************
    // Public Functions
    //*****************************************************************************

    @Override
    public void start()
    {
        ScreenController controller = new ScreenController();
        controller.setHost(host);
        controller.setConfiguration(getConfiguration());
        controller.setListener(listener);
        controller.start();
        // Stored only after controller.start() returns, so a failed start leaves activeController
        // as it was, and it is already set when super.start() runs.
        activeController = controller;
        super.start();
    }
}
