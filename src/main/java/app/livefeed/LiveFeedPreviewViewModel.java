/*
 * Links the preview engine to whichever fragment registered last. The delegate set in the
 * constructor forwards each engine request to the weakly held listener and drops it when none is
 * alive. Opening the app settings is the one request handled here. The fragment, in turn, passes
 * the device id, the preview controller and permission results to the engine and drives its
 * lifecycle.
 */
package app.livefeed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.LiveFeedViewDelegateIntf;
import com.garmin.android.apps.app.vm.LiveFeedViewModelIntf;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.video.LivePreviewControllerIntf;

import java.lang.ref.WeakReference;

/**
 * Runs the live preview of one device: the engine asks through the delegate for a preview
 * controller, the Wi-Fi permission or the device's Wi-Fi settings, and this passes those requests
 * on to the fragment that listens.
 */
public final class LiveFeedPreviewViewModel extends ViewModel {
    /** What the fragment showing the preview does for the engine. */
    public interface LiveFeedViewListener {
        void onLivePreviewControllerRequested();

        void onLocationServicesDisabled();

        void onWiFiPermissionRequested();

        void onOpenDeviceWiFiSettings(String aSSID, String aDeviceName);
    }

    /**
     * Engine instance owned by this view model; it calls back only through the delegate set below.
     */
    private final LiveFeedViewModelIntf viewModel = LiveFeedViewModelIntf.createInstance();
    /** Held weakly so a destroyed fragment is not kept alive by the engine's delegate. */
    private WeakReference<LiveFeedViewListener> callbackRef = new WeakReference<>(null);

    public LiveFeedPreviewViewModel() {
        viewModel.setDelegate(new LiveFeedViewDelegateIntf() {
            @Override
            public void livePreviewControllerRequested() {
                // The reference is read once into a local, so the listener can't be cleared
                // between the null check and the call.
                LiveFeedViewListener callback = callbackRef.get();
                if (callback != null) {
                    callback.onLivePreviewControllerRequested();
                }
            }

            @Override
            public void locationServicesDisabled() {
                LiveFeedViewListener callback = callbackRef.get();
                if (callback != null) {
                    callback.onLocationServicesDisabled();
                }
            }

            @Override
            public void openAppSettings() {
                // Uses the application context, so no listener is needed, but starting an activity
                // from it needs FLAG_ACTIVITY_NEW_TASK.
                Context context = ApplicationContext.getContext();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            @Override
            public void requestWiFiPermission() {
                LiveFeedViewListener callback = callbackRef.get();
                if (callback != null) {
                    callback.onWiFiPermissionRequested();
                }
            }

            @Override
            public void OpenDeviceWiFiSettings(String ssid, String deviceName) {
                LiveFeedViewListener callback = callbackRef.get();
                if (callback != null) {
                    callback.onOpenDeviceWiFiSettings(ssid, deviceName);
                }
            }
        });
    }

    public final void setCallback(LiveFeedViewListener aCallback) {
        // Replaces any earlier listener; passing null clears it, after which every forwarded
        // request is dropped.
        callbackRef = new WeakReference<>(aCallback);
    }

    public final void setPreferredDeviceId(String aDeviceId) {
        viewModel.setPreferredDeviceId(aDeviceId);
    }

    public final void setLivePreviewController(LivePreviewControllerIntf aController) {
        viewModel.setLivePreviewController(aController);
    }

    /** A granted permission needs no call: the engine checks again when the page resumes. */
    public final void handleWiFiPermissionResult(boolean isGranted) {
        if (!isGranted) {
            viewModel.wiFiPermissionRequestDenied();
        }
    }

    /**
     * Forwards to the engine; any request it makes before setCallback finds no listener and is
     * dropped.
     */
    public final void activate() {
        viewModel.activate();
    }

    /** userInitiated is false while the activity only changes configuration. */
    public final void deactivate(boolean userInitiated) {
        viewModel.deactivate(userInitiated);
    }

    /**
     * Forwards to the engine; the delegate stays set and the listener reference is kept.
     */
    public final void cleanUp() {
        viewModel.cleanUp();
    }
}
