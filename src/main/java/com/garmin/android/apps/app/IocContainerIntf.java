/*
 * Hands the app's platform services to native code in one static call and keeps no state on the
 * Java side. The public setUp is a plain pass-through to a static native method declared on the
 * private CppProxy. All 36 services travel by position, so the three parameter lists (the public
 * one, the forwarding call and the native declaration) must stay in the same order. CppProxy also
 * carries the usual pointer-and-destroy members, but setUp is static and needs no instance, so
 * nothing here ever constructs one.
 */
package com.garmin.android.apps.app;

import androidx.annotation.Keep;

import app.external.PlatformServiceBridge;
import app.external.PlatformServiceDelegate;
import app.external.StreamReader;
import app.heading.PositionUpdates;
import app.services.ServiceRegistry;

import com.garmin.android.apps.app.asr.ContactProviderIntf;
import com.garmin.android.apps.app.bugreporter.BugReporterLaunchServiceIntf;
import com.garmin.android.apps.app.service.CellDataStatusProviderIntf;
import com.garmin.android.apps.app.service.ConnectAppLauncherIntf;
import com.garmin.android.apps.app.service.ModalLoginDialogServiceDelegateIntf;
import com.garmin.android.apps.app.service.PermissionCheckerIntf;
import com.garmin.android.apps.app.service.PlatformTTSRendererIntf;
import com.garmin.android.apps.app.service.WhatsNewViewManagerDelegateIntf;
import com.garmin.android.apps.app.smartnotif.SmartNotificationSettingsIntf;
import com.garmin.android.apps.app.spk.AudioPlayerFactoryIntf;
import com.garmin.android.apps.app.spk.CallControlIntf;
import com.garmin.android.apps.app.spk.CallStatusIntf;
import com.garmin.android.apps.app.spk.GeckoIntf;
import com.garmin.android.apps.app.spk.RemoteControlEventsBroadcasterIntf;
import com.garmin.android.apps.app.trouble.TroubleshooterDelegateIntf;
import com.garmin.android.apps.app.ui.UserNotificationCenterIntf;
import com.garmin.android.lib.auth.credentials.PlatformCredentialStoreIntf;
import com.garmin.android.lib.ble.BleDeviceFilterIntf;
import com.garmin.android.lib.bluetooth.DeviceBondPickerIntf;
import com.garmin.android.lib.bluetooth.DeviceBonderIntf;
import com.garmin.android.lib.bluetooth.DeviceManagerIntf;
import com.garmin.android.lib.bluetooth.DeviceScannerIntf;
import com.garmin.android.lib.download.BackgroundFileDownloadIntf;
import com.garmin.android.lib.download.BackgroundFileUploadIntf;
import com.garmin.android.lib.download.FileTransferStatusMonitorIntf;
import com.garmin.android.lib.network.NetworkConnectivityBroadcasterIntf;
import com.garmin.android.lib.platform.BackgroundTaskSchedulerIntf;
import com.garmin.android.lib.platform.WebUtilitiesIntf;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands the app's platform services to the native side once at start; the argument order is fixed.
 */
@Keep
public abstract class IocContainerIntf {
  /**
   * Takes 36 services and checks none of them, so a null argument reaches native code unchanged.
   * The parameter named motionActivityService is typed StreamReader, and positionUpdates,
   * serviceRegistry and the two app.external types come from app packages rather than the
   * generated ones. Adding a service means adding it at the same position in this list, in the
   * forwarding call below and in the native declaration. The native side must also expect it at
   * that position, because the Java names never cross the boundary.
   */
  public static void setUp(
      AudioPlayerFactoryIntf audioPlayerFactory,
      BackgroundFileDownloadIntf backgroundFileDownload,
      FileTransferStatusMonitorIntf fileTransferStatusMonitor,
      BackgroundTaskSchedulerIntf backgroundTaskScheduler,
      CallControlIntf callControl,
      CallStatusIntf callStatus,
      GeckoIntf gecko,
      NetworkConnectivityBroadcasterIntf networkConnectivityBroadcaster,
      PositionUpdates positionUpdates,
      RemoteControlEventsBroadcasterIntf remoteControlEventsBroadcaster,
      BugReporterLaunchServiceIntf bugReporterLaunchService,
      ContactProviderIntf contactProvider,
      PermissionCheckerIntf permissionChecker,
      BleDeviceFilterIntf bleDeviceFilter,
      DeviceManagerIntf deviceManager,
      DeviceScannerIntf deviceScanner,
      DeviceBonderIntf deviceBonder,
      DeviceBondPickerIntf deviceBondPicker,
      CellDataStatusProviderIntf cellDataStatusProvider,
      TroubleshooterDelegateIntf troubleshooterDelegate,
      UserNotificationCenterIntf userNotificationCenter,
      PlatformCredentialStoreIntf credentialStore,
      SmartNotificationSettingsIntf smartNotificationSettings,
      ExternalAppHelperIntf externalAppHelper,
      FirebaseRemoteConfigValuesIntf remoteConfigValues,
      StreamReader motionActivityService,
      WorkoutDisplayDelegateIntf workoutDisplayDelegate,
      ServiceRegistry serviceRegistry,
      ConnectAppLauncherIntf connectAppLauncher,
      BackgroundFileUploadIntf backgroundFileUpload,
      ModalLoginDialogServiceDelegateIntf modalLoginDialogServiceDelegate,
      WebUtilitiesIntf webUtilities,
      WhatsNewViewManagerDelegateIntf whatsNewViewManagerDelegate,
      PlatformTTSRendererIntf platformTTSRenderer,
      PlatformServiceDelegate platformServiceDelegate,
      PlatformServiceBridge platformServiceBridge) {
    // Passes the arguments on in declared order. Every parameter has a distinct type, so swapping
    // two of them here fails to compile. The compiler cannot check the order the native
    // implementation reads, though; only keeping this declaration in step with that implementation
    // keeps it right.
    CppProxy.setUp(
        audioPlayerFactory,
        backgroundFileDownload,
        fileTransferStatusMonitor,
        backgroundTaskScheduler,
        callControl,
        callStatus,
        gecko,
        networkConnectivityBroadcaster,
        positionUpdates,
        remoteControlEventsBroadcaster,
        bugReporterLaunchService,
        contactProvider,
        permissionChecker,
        bleDeviceFilter,
        deviceManager,
        deviceScanner,
        deviceBonder,
        deviceBondPicker,
        cellDataStatusProvider,
        troubleshooterDelegate,
        userNotificationCenter,
        credentialStore,
        smartNotificationSettings,
        externalAppHelper,
        remoteConfigValues,
        motionActivityService,
        workoutDisplayDelegate,
        serviceRegistry,
        connectAppLauncher,
        backgroundFileUpload,
        modalLoginDialogServiceDelegate,
        webUtilities,
        whatsNewViewManagerDelegate,
        platformTTSRenderer,
        platformServiceDelegate,
        platformServiceBridge);
  }

  @Keep
  private static final class CppProxy extends IocContainerIntf {
    /**
     * Set only by the constructor, which no code in this file calls.
     */
    private final long nativeRef;

    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      // A zero pointer is refused, so a constructed proxy always holds a nonzero reference.
      if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
      this.nativeRef = nativeRef;
    }

    private native void nativeDestroy(long nativeRef);

    public void _djinni_private_destroy() {
      // The first caller swaps false for true and frees the native object; later callers see true
      // and do nothing. The free therefore happens once even if finalize and an explicit call
      // overlap.
      boolean original = this.destroyed.getAndSet(true);
      if (!original) {
        nativeDestroy(this.nativeRef);
      }
    }

    @Override
    protected void finalize() throws Throwable {
      // Frees the native object when the proxy is collected, then lets the superclass finish.
      _djinni_private_destroy();
      super.finalize();
    }

    /**
     * The native implementation is found through this class and method name and receives the
     * arguments by position. Renaming either one, or changing the list, must be done on the native
     * side as well.
     */
    public static native void setUp(
        AudioPlayerFactoryIntf audioPlayerFactory,
        BackgroundFileDownloadIntf backgroundFileDownload,
        FileTransferStatusMonitorIntf fileTransferStatusMonitor,
        BackgroundTaskSchedulerIntf backgroundTaskScheduler,
        CallControlIntf callControl,
        CallStatusIntf callStatus,
        GeckoIntf gecko,
        NetworkConnectivityBroadcasterIntf networkConnectivityBroadcaster,
        PositionUpdates positionUpdates,
        RemoteControlEventsBroadcasterIntf remoteControlEventsBroadcaster,
        BugReporterLaunchServiceIntf bugReporterLaunchService,
        ContactProviderIntf contactProvider,
        PermissionCheckerIntf permissionChecker,
        BleDeviceFilterIntf bleDeviceFilter,
        DeviceManagerIntf deviceManager,
        DeviceScannerIntf deviceScanner,
        DeviceBonderIntf deviceBonder,
        DeviceBondPickerIntf deviceBondPicker,
        CellDataStatusProviderIntf cellDataStatusProvider,
        TroubleshooterDelegateIntf troubleshooterDelegate,
        UserNotificationCenterIntf userNotificationCenter,
        PlatformCredentialStoreIntf credentialStore,
        SmartNotificationSettingsIntf smartNotificationSettings,
        ExternalAppHelperIntf externalAppHelper,
        FirebaseRemoteConfigValuesIntf remoteConfigValues,
        StreamReader motionActivityService,
        WorkoutDisplayDelegateIntf workoutDisplayDelegate,
        ServiceRegistry serviceRegistry,
        ConnectAppLauncherIntf connectAppLauncher,
        BackgroundFileUploadIntf backgroundFileUpload,
        ModalLoginDialogServiceDelegateIntf modalLoginDialogServiceDelegate,
        WebUtilitiesIntf webUtilities,
        WhatsNewViewManagerDelegateIntf whatsNewViewManagerDelegate,
        PlatformTTSRendererIntf platformTTSRenderer,
        PlatformServiceDelegate platformServiceDelegate,
        PlatformServiceBridge platformServiceBridge);
  }
}
