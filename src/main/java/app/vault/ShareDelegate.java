package app.vault;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.VaultShareDelegateIntf;

import java.lang.ref.WeakReference;

/**
 * Delegate implementation for Vault share -specific actions
 */
final public class ShareDelegate extends VaultShareDelegateIntf
{
    /**
     * Interface for sharing  operations
     */
    public interface ShareListener
    {
        /**
         * Share media link path
         *
         * @param aEmailSubject  subject for the sharing
         * @param aBody  body for the sharing
         */
        void shareMedia(String aEmailSubject, String aBody);

        /**
         * Navigate to subscription status
         */
        void navigateSubscriptionStatus();

        /**
         * Navigate to the WiFi config screen for the device
         *
         * @param aDeviceUniqueId  unique device ID
         */
        void navigateWiFiConfiguration(String aDeviceUniqueId);

        /**
         * Request permission for a specified type
         *
         * @param aPermissionType permission type to request
         */
        void requestPermission(PermissionType aPermissionType);

        /**
         * Get whether permission can be requested
         * @param aPermission permission to query
         * @return true if it can be requested, false otherwise
         */
        boolean canRequestPermission(PermissionType aPermission);

        /**
         * Callback to request save media to disk for media at specified path
         * @param filePath path to media to save
         */
        void saveMedia(String filePath);

        /**
         * Pop to media overview screen
         */
        void popToOverview();

        /**
         * Get whether saving media requires permission
         */
        boolean requiresPermissionForSave();

        /**
         * Handle view state update
         */
        void viewStateChanged();

        /**
         * Show system's permission settings
         */
        void showPermissionSettings();
    }

    //*****************************************************************************
    // Private Data Members
    //*****************************************************************************

    private WeakReference activeListener = new WeakReference(null);

    //*****************************************************************************
    // Public Functions
    //*****************************************************************************

    /**
     * Sets listener for state changes
     *
     * @param aListener the listener to set
     */
    public final void setListener(ShareListener aListener)
    {
        // Weak reference so the delegate does not keep the listener alive; null clears it.
        activeListener = new WeakReference(aListener);
    }

    /**
     * With no live listener, permission is reported as not requestable.
     */
    @Override
    public boolean canRequestPermission(PermissionType aPermission)
    {
        ShareListener listener = (ShareListener) activeListener.get();
        return listener != null? listener.canRequestPermission(aPermission) : false;
    }

    /**
     * Each void callback below is forwarded only while a live listener exists; otherwise it is
     * dropped silently.
     */
    @Override
    public void navigateSubscriptionStatus()
    {
        ShareListener listener = (ShareListener)activeListener.get();
        if (listener != null)
        {
            listener.navigateSubscriptionStatus();
        }
    }

    @Override
    public void navigateWiFiConfiguration(String aDeviceUniqueId)
    {
        ShareListener listener = (ShareListener)activeListener.get();
        if (listener != null)
        {
            listener.navigateWiFiConfiguration(aDeviceUniqueId);
        }
    }


    @Override
    public void popToOverview()
    {
        ShareListener listener = (ShareListener)activeListener.get();
        if (listener != null)
        {
            listener.popToOverview();
        }
    }

    @Override
    public void requestPermission(PermissionType aPermission)
    {
        ShareListener listener = (ShareListener)activeListener.get();
        if (listener != null)
        {
            listener.requestPermission(aPermission);
        }
    }

    @Override
    public void saveMedia(String aFilePath)
    {
        ShareListener listener = (ShareListener)activeListener.get();
        if (listener != null)
        {
            listener.saveMedia(aFilePath);
        }
    }

    /**
     * With no live listener, saving is reported as needing no permission.
     */
    @Override
    public boolean saveMediaRequiresPermission()
    {
        ShareListener listener = (ShareListener)activeListener.get();
        return listener != null?listener.requiresPermissionForSave() : false;
    }

    @Override
    public void shareMedia(String aEmailSubject, String aBody)
    {
        ShareListener listener = (ShareListener)activeListener.get();
        if (listener != null)
        {
            listener.shareMedia(aEmailSubject, aBody);
        }
    }

    @Override
    public void showPermissionSettings()
    {
        ShareListener listener = (ShareListener)activeListener.get();
        if (listener != null)
        {
            listener.showPermissionSettings();
        }
    }

    /**
     * Forwarded so the listener can pull the fresh view state into its LiveData.
     */
    @Override
    public void viewStateChanged()
    {
        ShareListener listener = (ShareListener)activeListener.get();
        if (listener != null)
        {
            listener.viewStateChanged();
        }
    }
}
