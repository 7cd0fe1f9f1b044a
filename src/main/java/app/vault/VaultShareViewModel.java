/*
 * Wraps the share view model returned by VaultShareViewModelIntf.getSingleton() for a Vault share
 * screen. View-state parts and commands are exposed as MutableLiveData for the screen to observe.
 * Requests from the shared model take the opposite path: they reach a ShareDelegate, which passes
 * them to this object, which passes them to a weakly held ShareScreenListener. Callbacks only flow
 * between activate() and deactivate(). viewStateChanged is the one callback handled here instead
 * of forwarded: it re-reads the view state into the LiveData, while the command LiveData keep the
 * objects taken at construction.
 */
package app.vault;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.VaultPlayerState;
import com.garmin.android.apps.app.vm.VaultShareViewModelIntf;
import com.garmin.android.apps.app.vm.VaultShareViewState;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.VMCommandIntf;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * VaultShareViewModel, VM for Vault Share
 */
final public class VaultShareViewModel extends ViewModel implements ShareDelegate.ShareListener
{
    /**
     * Interface class to receive messages from the VM share class
     */
    public interface ShareScreenListener
    {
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
         * Share media link path
         *
         * @param aEmailSubject  subject for the sharing
         * @param aBody  body for the sharing
         */
        void shareMedia(String aEmailSubject, String aBody);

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
         * Show system's permission settings
         */
        void showPermissionSettings();
    }

    //*****************************************************************************
    // Static Data Members
    //*****************************************************************************

    static private final String TAG = VaultShareViewModel.class.getSimpleName();
    static public final int DEFAULT_INDEX = 8;

    //*****************************************************************************
    // Constructors
    //*****************************************************************************

    /**
     * Initialize a new instance of VaultShareViewModel
     */
    public VaultShareViewModel()
    {
        // Every instance shares the object from getSingleton, so activation and delegate
        // registration here act on that shared model.
        viewModel = VaultShareViewModelIntf.getSingleton();
        delegate = new ShareDelegate();
        // Starts empty: until setListener is called, every forwarding method does nothing, and
        // every boolean query returns false.
        listener = new WeakReference(null);

        // Initial view-state values; refreshViewState later overwrites these same 14 LiveData when
        // the model reports a change.
        androidNavBar = new MutableLiveData();
        androidNavBar.setValue(getViewState().getAndroidNavBar());
        pageBackground = new MutableLiveData();
        pageBackground.setValue(getViewState().getPageBackground());
        landscapePageBackground = new MutableLiveData();
        landscapePageBackground.setValue(getViewState().getLandscapePageBackground());
        expiresLabel = new MutableLiveData();
        expiresLabel.setValue(getViewState().getExpiresLabel());
        expirationDateValueLabel = new MutableLiveData();
        expirationDateValueLabel.setValue(getViewState().getExpirationDateValueLabel());
        extendSubscriptionButton = new MutableLiveData();
        extendSubscriptionButton.setValue(getViewState().getExtendSubscriptionButton());
        setupWiFiButton = new MutableLiveData();
        setupWiFiButton.setValue(getViewState().getSetupWiFiButton());
        downloadButton = new MutableLiveData();
        downloadButton.setValue(getViewState().getDownloadButton());
        downloadUnavailableLabel = new MutableLiveData();
        downloadUnavailableLabel.setValue(getViewState().getDownloadUnavailableLabel());
        shareLinkButton = new MutableLiveData();
        shareLinkButton.setValue(getViewState().getShareLinkButton());
        disableButton = new MutableLiveData();
        disableButton.setValue(getViewState().getDisableButton());
        removeButton = new MutableLiveData();
        removeButton.setValue(getViewState().getRemoveButton());
        beginPlaybackButton = new MutableLiveData();
        beginPlaybackButton.setValue(getViewState().getBeginPlaybackButton());
        subscriptionUrl = new MutableLiveData();
        subscriptionUrl.setValue(getViewState().getSubscriptionUrl());

        // Commands are set only here; refreshViewState does not touch them, so they hold the
        // command objects the model returned at construction.
        doneButtonCommand = new MutableLiveData();
        doneButtonCommand.setValue(viewModel.getDoneButtonCommand());
        extendSubscriptionCommand = new MutableLiveData();
        extendSubscriptionCommand.setValue(viewModel.getExtendSubscriptionButtonCommand());
        setupWiFiCommand = new MutableLiveData();
        setupWiFiCommand.setValue(viewModel.getSetupWiFiButtonCommand());
        downloadCommand = new MutableLiveData();
        downloadCommand.setValue(viewModel.getDownloadCommand());
        shareLinkCommand = new MutableLiveData();
        shareLinkCommand.setValue(viewModel.getShareLinkCommand());
        disableLinkCommand = new MutableLiveData();
        disableLinkCommand.setValue(viewModel.getDisableLinkCommand());
        removeCommand = new MutableLiveData();
        removeCommand.setValue(viewModel.getRemoveCommand());
    }

    //*****************************************************************************
    // Public Functions
    //*****************************************************************************

    public MutableLiveData getAndroidNavBar()
    {
        return androidNavBar;
    }

    public MutableLiveData getDisableButton()
    {
        return disableButton;
    }

    public MutableLiveData getDisableLinkCommand()
    {
        return disableLinkCommand;
    }

    public MutableLiveData getDownloadButton()
    {
        return downloadButton;
    }

    public MutableLiveData getDoneButtonCommand()
    {
        return doneButtonCommand;
    }

    public MutableLiveData getDownloadCommand()
    {
        return downloadCommand;
    }

    public MutableLiveData getDownloadUnavailableLabel()
    {
        return downloadUnavailableLabel;
    }

    public MutableLiveData getExpirationDateValueLabel()
    {
        return expirationDateValueLabel;
    }

    public MutableLiveData getExpiresLabel()
    {
        return expiresLabel;
    }

    public MutableLiveData getExtendSubscriptionButton()
    {
        return extendSubscriptionButton;
    }

    public MutableLiveData getExtendSubscriptionCommand()
    {
        return extendSubscriptionCommand;
    }

    /**
     * Read from the model on every call rather than cached in a LiveData.
     */
    public String getHlsUrl()
    {
        return viewModel.getHlsUrl();
    }

    public void cleanUp()
    {
        // Not called by deactivate or any other method here; the owner decides when this runs.
        viewModel.cleanUp();
    }

    public MutableLiveData getLandscapePageBackground()
    {
        return landscapePageBackground;
    }

    public MutableLiveData getBeginPlaybackButton()
    {
        return beginPlaybackButton;
    }

    public MutableLiveData getPageBackground()
    {
        return pageBackground;
    }

    public MutableLiveData getRemoveButton()
    {
        return removeButton;
    }

    public MutableLiveData getRemoveCommand()
    {
        return removeCommand;
    }

    public MutableLiveData getSetupWiFiButton()
    {
        return setupWiFiButton;
    }

    public MutableLiveData getSetupWiFiCommand()
    {
        return setupWiFiCommand;
    }

    public MutableLiveData getShareLinkButton()
    {
        return shareLinkButton;
    }

    public MutableLiveData getShareLinkCommand()
    {
        return shareLinkCommand;
    }

    public MutableLiveData getSubscriptionUrl()
    {
        return subscriptionUrl;
    }

    /**
     * The model is deactivated before its delegate is cleared, so callbacks it makes while
     * deactivating still reach this object and the screen listener; only after that is the chain
     * cut at the delegate.
     */
    public final void deactivate(boolean aImmediate)
    {
        viewModel.deactivate(aImmediate);
        viewModel.clearDelegate();
        delegate.setListener(null);
    }

    /**
     * Reverse of deactivate: the delegate's listener and the model's delegate are in place before
     * activate(), so callbacks made during activation are delivered.
     */
    public final void activate()
    {
        delegate.setListener(this);
        viewModel.setDelegate(delegate);
        viewModel.activate();
    }

    public void shareComplete()
    {
        // Informs the model that a share started through shareMedia has finished.
        viewModel.onShareComplete();
    }

    /**
     * Returns Unit.INSTANCE when the model supplied a save-failed command and it was executed, and
     * null when the model returned no command. For example, a caller getting null knows nothing
     * ran.
     */
    public final Unit runSaveFailedCommand()
    {
        VMCommandIntf onSaveFailedCommand = viewModel.getOnSaveFailedCommand();
        Unit result = null;
        if (onSaveFailedCommand != null)
        {
            onSaveFailedCommand.execute();
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Same pattern as runSaveFailedCommand for the insufficient-space failure: Unit.INSTANCE if a
     * command was found and executed, null if the model returned none.
     */
    public final Unit runSaveFailedInsufficientSpaceCommand()
    {
        VMCommandIntf onSaveFailedInsufficientSpaceCommand = viewModel.getOnSaveFailedInsufficientSpaceCommand();
        Unit result = null;
        if (onSaveFailedInsufficientSpaceCommand != null)
        {
            onSaveFailedInsufficientSpaceCommand.execute();
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Same pattern for a successful save: Unit.INSTANCE after executing the command, null when the
     * model has no command.
     */
    public final Unit runSaveSuccessCommand()
    {
        VMCommandIntf onSaveSuccessCommand = viewModel.getOnSaveSuccessCommand();
        Unit result = null;
        if (onSaveSuccessCommand != null)
        {
            onSaveSuccessCommand.execute();
            result = Unit.INSTANCE;
        }
        return result;
        }

    public final Color getAndroidScrollbarColor()
    {
        // Taken from the current view state on each call; it has no LiveData, so a view-state
        // change reaches the screen only when it calls this again.
        return getViewState().getAndroidScrollbarColor();
    }

    public final void setPlayerState(VaultPlayerState aState)
    {
        // Passed straight to the model; nothing here keeps the state.
        viewModel.setPlayerState(aState);
    }

    public final void setListener(ShareScreenListener aListener)
    {
        // Held weakly, so the screen must keep its own strong reference; if the listener is
        // garbage-collected, or null is passed, the forwarding methods quietly do nothing.
        listener = new WeakReference(aListener);
    }

    @Override
    public boolean requiresPermissionForSave()
    {
        // Defaults to false when no screen listener is reachable. The model asks
        // ShareDelegate.saveMediaRequiresPermission, which asks this method, so a missing listener
        // at either step yields false.
        ShareScreenListener screenListener = (ShareScreenListener)listener.get();
        return screenListener != null?screenListener.requiresPermissionForSave() : false;
    }

    @Override
    public void popToOverview()
    {
        // Each forwarded call passes two weak links: the delegate's reference to this object and
        // this object's reference to the screen. A call is dropped silently if either link is
        // empty.
        ShareScreenListener screenListener = (ShareScreenListener)listener.get();
        if (screenListener != null)
        {
            screenListener.popToOverview();
        }
    }

    @Override
    public void showPermissionSettings()
    {
        // Forwarded only while a screen listener is reachable.
        ShareScreenListener screenListener = (ShareScreenListener)listener.get();
        if (screenListener != null)
        {
            screenListener.showPermissionSettings();
        }
    }

    @Override
    public void saveMedia(String aFilePath)
    {
        // The path comes from the model unchanged; this object does no check on it.
        ShareScreenListener screenListener = (ShareScreenListener)listener.get();
        if (screenListener != null)
        {
            screenListener.saveMedia(aFilePath);
        }
    }

    @Override
    public void requestPermission(PermissionType aPermission)
    {
        // Permission requests are forwarded unchanged; the result is expected to come back through
        // the screen, not through this method.
        ShareScreenListener screenListener = (ShareScreenListener)listener.get();
        if (screenListener != null)
        {
            screenListener.requestPermission(aPermission);
        }
    }

    @Override
    public boolean canRequestPermission(PermissionType aPermission)
    {
        // False when no screen listener is reachable, so the model sees a permission as not
        // requestable when no screen is attached.
        ShareScreenListener screenListener = (ShareScreenListener)listener.get();
        return screenListener != null?screenListener.canRequestPermission(aPermission) : false;
    }

    @Override
    public void navigateWiFiConfiguration(String aDeviceUniqueId)
    {
        // Device ID passed through unchanged.
        ShareScreenListener screenListener = (ShareScreenListener)listener.get();
        if (screenListener != null)
        {
            screenListener.navigateWiFiConfiguration(aDeviceUniqueId);
        }
    }

    @Override
    public void shareMedia(String aEmailSubject, String aBody)
    {
        // Subject and body passed through unchanged; the screen later calls shareComplete to
        // report back to the model.
        ShareScreenListener screenListener = (ShareScreenListener)listener.get();
        if (screenListener != null)
        {
            screenListener.shareMedia(aEmailSubject, aBody);
        }
    }

    @Override
    public void navigateSubscriptionStatus()
    {
        // Forwarded only while a screen listener is reachable.
        ShareScreenListener screenListener = (ShareScreenListener)listener.get();
        if (screenListener != null)
        {
            screenListener.navigateSubscriptionStatus();
        }
    }

    @Override
    public void viewStateChanged()
    {
        // Not forwarded to the screen listener; instead the LiveData are updated and observers
        // pick up the change.
        refreshViewState();
    }

    //*****************************************************************************
    // Private Functions
    //*****************************************************************************

    private VaultShareViewState getViewState()
    {
        // Fetches the model's view state anew on every call.
        VaultShareViewState viewState = viewModel.getViewState();

        return viewState;
    }

    private void refreshViewState()
    {
        // Calls setValue, so it must run on the main thread, which means viewStateChanged has to
        // arrive there. The view state is fetched once per property, so the values come from
        // successive reads rather than one snapshot.
        androidNavBar.setValue(getViewState().getAndroidNavBar());
        pageBackground.setValue(getViewState().getPageBackground());
        landscapePageBackground.setValue(getViewState().getLandscapePageBackground());
        expiresLabel.setValue(getViewState().getExpiresLabel());
        expirationDateValueLabel.setValue(getViewState().getExpirationDateValueLabel());
        extendSubscriptionButton.setValue(getViewState().getExtendSubscriptionButton());
        setupWiFiButton.setValue(getViewState().getSetupWiFiButton());
        downloadButton.setValue(getViewState().getDownloadButton());
        downloadUnavailableLabel.setValue(getViewState().getDownloadUnavailableLabel());
        shareLinkButton.setValue(getViewState().getShareLinkButton());
        disableButton.setValue(getViewState().getDisableButton());
        removeButton.setValue(getViewState().getRemoveButton());
        beginPlaybackButton.setValue(getViewState().getBeginPlaybackButton());
        subscriptionUrl.setValue(getViewState().getSubscriptionUrl());
    }

    //*****************************************************************************
    // Private Data Members
    //*****************************************************************************

    static public final Companion companion = new Companion();
    /**
     * Shared model obtained in the constructor; it is fixed for the life of this object.
     */
    private final VaultShareViewModelIntf viewModel;
    /**
     * Created once and reused on every activate; only its listener changes.
     */
    private final ShareDelegate delegate;
    /**
     * Not final, because setListener replaces the WeakReference instead of changing its target.
     */
    private WeakReference listener;

    private final MutableLiveData androidNavBar;
    private final MutableLiveData pageBackground;
    private final MutableLiveData landscapePageBackground;
    private final MutableLiveData expiresLabel;
    private final MutableLiveData expirationDateValueLabel;
    private final MutableLiveData extendSubscriptionButton;
    private final MutableLiveData setupWiFiButton;
    private final MutableLiveData downloadButton;
    private final MutableLiveData downloadUnavailableLabel;
    private final MutableLiveData shareLinkButton;
    private final MutableLiveData disableButton;
    private final MutableLiveData removeButton;
    private final MutableLiveData beginPlaybackButton;
    private final MutableLiveData subscriptionUrl;
    /**
     * Command LiveData; the constructor sets each of them, and no other method here changes them.
     */
    private final MutableLiveData doneButtonCommand;
    private final MutableLiveData extendSubscriptionCommand;
    private final MutableLiveData setupWiFiCommand;
    private final MutableLiveData downloadCommand;
    private final MutableLiveData shareLinkCommand;
    private final MutableLiveData disableLinkCommand;
    private final MutableLiveData removeCommand;

    //*****************************************************************************
    // Static Data Members
    //*****************************************************************************

    static public final class Companion
    {
        /**
         * Private constructor, so the companion field above is the only instance.
         */
        private Companion()
        {
        }

    }
}
