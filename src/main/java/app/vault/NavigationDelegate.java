package app.vault;

import com.garmin.android.apps.app.vm.VaultSetupViewModelDelegateIntf;

import java.lang.ref.WeakReference;

/**
 * NavigationDelegate, wrapper delegate class for navigational events
 */
final public class NavigationDelegate extends VaultSetupViewModelDelegateIntf
{
    /**
     * Interface class to receive messages from the navigational model class
     */
    public interface NavigationListener
    {
        /**
         * Function called to inform listener to navigate back
         */
        void onNavigateBack();

        /**
         * Function called to inform listener to navigate to Vault settings
         */
        void onNavigateToVaultSettings();

        /**
         * Function called to inform listener to show Privacy Policy
         */
        void onShowPrivacyPolicy();
    }

    //*****************************************************************************
    // Private Data Members
    //*****************************************************************************
    private WeakReference activeListener = new WeakReference(null);

    //*****************************************************************************
    // Public Functions
    //*****************************************************************************

    /**
     * Set listener for state changes
     */
    public final void setListener(NavigationListener aListener)
    {
        // Held weakly so the delegate never keeps the listener alive; passing null clears it.
        activeListener = new WeakReference(aListener);
    }

    /**
     * Does nothing when no listener is set or it has been collected, so navigation requests are
     * dropped silently.
     */
    @Override
    public void navigateBack()
    {
        NavigationListener listener = (NavigationListener)activeListener.get();
        if (listener != null)
        {
            listener.onNavigateBack();
        }
    }

    /**
     * Same rule as navigateBack: silently ignored without a live listener.
     */
    @Override
    public void navigateToVaultSettings()
    {
        NavigationListener listener = (NavigationListener)activeListener.get();
        if (listener != null)
        {
            listener.onNavigateToVaultSettings();
        }
    }

    /**
     * Same rule as navigateBack: silently ignored without a live listener.
     */
    @Override
    public void showPrivacyPolicy()
    {
        NavigationListener listener = (NavigationListener)activeListener.get();
        if (listener != null)
        {
            listener.onShowPrivacyPolicy();
        }
    }
}
