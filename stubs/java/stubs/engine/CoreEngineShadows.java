/*
 * Stand-in for the app's native engine (the "gecko" libraries, which can't be had here): Robolectric
 * shadows of the CppProxy classes in the folders below whose static natives the app reaches
 * (written by stubs/gen_engine_shadows.py), listed under shadows= in
 * src/test/resources/robolectric.properties. Not app code; used only under Robolectric. App types
 * are named with @ClassName and looked up by name, so that this file compiles whatever part of the
 * app is built.
 * Folders: com/garmin/android/apps/app, com/garmin/android/apps/app/test,
 *   com/garmin/android/apps/app/ui, com/garmin/android/apps/app/vm,
 *   com/garmin/android/lib/analytics, com/garmin/android/lib/base,
 *   com/garmin/android/lib/base/system, com/garmin/android/lib/platform,
 *   com/garmin/android/lib/measurement, com/garmin/android/lib/userinterface,
 *   com/garmin/android/lib/userinterface/notification,
 *   com/garmin/android/lib/userinterface/widget
 */
package stubs.engine;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each nested class answers the static natives of one CppProxy: getSingleton() gives the one
 * stand-in of its Intf, create...() a new one; every other static native goes to
 * {@link Engine#staticCall}, which records it and keeps what the Java side hands in.
 */
public final class CoreEngineShadows {
    private CoreEngineShadows() {
    }

    /** Static natives of com.garmin.android.apps.app.GarminConnectDeviceDiscoveryServiceIntf. */
    @Implements(className = "com.garmin.android.apps.app.GarminConnectDeviceDiscoveryServiceIntf$CppProxy", isInAndroidSdk = false)
    public static final class GarminConnectDeviceDiscoveryServiceIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.GarminConnectDeviceDiscoveryServiceIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.GarminConnectDeviceDiscoveryServiceIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.IocContainerIntf. */
    @Implements(className = "com.garmin.android.apps.app.IocContainerIntf$CppProxy", isInAndroidSdk = false)
    public static final class IocContainerIntfProxy {
        @Implementation
        protected static void setUp(@ClassName("com.garmin.android.apps.app.spk.AudioPlayerFactoryIntf") Object audioPlayerFactory, @ClassName("com.garmin.android.lib.download.BackgroundFileDownloadIntf") Object backgroundFileDownload, @ClassName("com.garmin.android.lib.download.FileTransferStatusMonitorIntf") Object fileTransferStatusMonitor, @ClassName("com.garmin.android.lib.platform.BackgroundTaskSchedulerIntf") Object backgroundTaskScheduler, @ClassName("com.garmin.android.apps.app.spk.CallControlIntf") Object callControl, @ClassName("com.garmin.android.apps.app.spk.CallStatusIntf") Object callStatus, @ClassName("com.garmin.android.apps.app.spk.GeckoIntf") Object gecko, @ClassName("com.garmin.android.lib.network.NetworkConnectivityBroadcasterIntf") Object networkConnectivityBroadcaster, @ClassName("app.heading.PositionUpdates") Object positionUpdates, @ClassName("com.garmin.android.apps.app.spk.RemoteControlEventsBroadcasterIntf") Object remoteControlEventsBroadcaster, @ClassName("com.garmin.android.apps.app.bugreporter.BugReporterLaunchServiceIntf") Object bugReporterLaunchService, @ClassName("com.garmin.android.apps.app.asr.ContactProviderIntf") Object contactProvider, @ClassName("com.garmin.android.apps.app.service.PermissionCheckerIntf") Object permissionChecker, @ClassName("com.garmin.android.lib.ble.BleDeviceFilterIntf") Object bleDeviceFilter, @ClassName("com.garmin.android.lib.bluetooth.DeviceManagerIntf") Object deviceManager, @ClassName("com.garmin.android.lib.bluetooth.DeviceScannerIntf") Object deviceScanner, @ClassName("com.garmin.android.lib.bluetooth.DeviceBonderIntf") Object deviceBonder, @ClassName("com.garmin.android.lib.bluetooth.DeviceBondPickerIntf") Object deviceBondPicker, @ClassName("com.garmin.android.apps.app.service.CellDataStatusProviderIntf") Object cellDataStatusProvider, @ClassName("com.garmin.android.apps.app.trouble.TroubleshooterDelegateIntf") Object troubleshooterDelegate, @ClassName("com.garmin.android.apps.app.ui.UserNotificationCenterIntf") Object userNotificationCenter, @ClassName("com.garmin.android.lib.auth.credentials.PlatformCredentialStoreIntf") Object credentialStore, @ClassName("com.garmin.android.apps.app.smartnotif.SmartNotificationSettingsIntf") Object smartNotificationSettings, @ClassName("com.garmin.android.apps.app.ExternalAppHelperIntf") Object externalAppHelper, @ClassName("com.garmin.android.apps.app.FirebaseRemoteConfigValuesIntf") Object remoteConfigValues, @ClassName("app.external.StreamReader") Object motionActivityService, @ClassName("com.garmin.android.apps.app.WorkoutDisplayDelegateIntf") Object workoutDisplayDelegate, @ClassName("app.services.ServiceRegistry") Object serviceRegistry, @ClassName("com.garmin.android.apps.app.service.ConnectAppLauncherIntf") Object connectAppLauncher, @ClassName("com.garmin.android.lib.download.BackgroundFileUploadIntf") Object backgroundFileUpload, @ClassName("com.garmin.android.apps.app.service.ModalLoginDialogServiceDelegateIntf") Object modalLoginDialogServiceDelegate, @ClassName("com.garmin.android.lib.platform.WebUtilitiesIntf") Object webUtilities, @ClassName("com.garmin.android.apps.app.service.WhatsNewViewManagerDelegateIntf") Object whatsNewViewManagerDelegate, @ClassName("com.garmin.android.apps.app.service.PlatformTTSRendererIntf") Object platformTTSRenderer, @ClassName("app.external.PlatformServiceDelegate") Object platformServiceDelegate, @ClassName("app.external.PlatformServiceBridge") Object platformServiceBridge) {
            // No native container is set up here: the thirty-six objects the app hands in reach
            // only Engine.staticCall, so no native engine ever calls back into them.
            Engine.staticCall(Engine.type("com.garmin.android.apps.app.IocContainerIntf"), "setUp", void.class, audioPlayerFactory, backgroundFileDownload, fileTransferStatusMonitor, backgroundTaskScheduler, callControl, callStatus, gecko, networkConnectivityBroadcaster, positionUpdates, remoteControlEventsBroadcaster, bugReporterLaunchService, contactProvider, permissionChecker, bleDeviceFilter, deviceManager, deviceScanner, deviceBonder, deviceBondPicker, cellDataStatusProvider, troubleshooterDelegate, userNotificationCenter, credentialStore, smartNotificationSettings, externalAppHelper, remoteConfigValues, motionActivityService, workoutDisplayDelegate, serviceRegistry, connectAppLauncher, backgroundFileUpload, modalLoginDialogServiceDelegate, webUtilities, whatsNewViewManagerDelegate, platformTTSRenderer, platformServiceDelegate, platformServiceBridge);
        }
    }

    /** Static natives of com.garmin.android.apps.app.OnboardingManagerIntf. */
    @Implements(className = "com.garmin.android.apps.app.OnboardingManagerIntf$CppProxy", isInAndroidSdk = false)
    public static final class OnboardingManagerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.OnboardingManagerIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.OnboardingManagerIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.OnboardingQuickStartIntf. */
    @Implements(className = "com.garmin.android.apps.app.OnboardingQuickStartIntf$CppProxy", isInAndroidSdk = false)
    public static final class OnboardingQuickStartIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.OnboardingQuickStartIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.OnboardingQuickStartIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.PlatformLocator. */
    @Implements(className = "com.garmin.android.apps.app.PlatformLocator$CppProxy", isInAndroidSdk = false)
    public static final class PlatformLocatorProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.platform.ApplicationLifecycleIntf") Object getApplicationLifecycle() {
            // The platform objects the native locator would hand out come from Engine.staticCall
            // instead, which is asked for the return type by name.
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.PlatformLocator"), "getApplicationLifecycle", Engine.type("com.garmin.android.lib.platform.ApplicationLifecycleIntf"));
        }

        @Implementation
        protected static @ClassName("com.garmin.android.lib.platform.ApplicationHealthStatusIntf") Object getApplicationHealthStatus() {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.PlatformLocator"), "getApplicationHealthStatus", Engine.type("com.garmin.android.lib.platform.ApplicationHealthStatusIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.StreamPlayerFactory. */
    @Implements(className = "com.garmin.android.apps.app.StreamPlayerFactory$CppProxy", isInAndroidSdk = false)
    public static final class StreamPlayerFactoryProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.video.StreamPlayerIntf") Object createStreamPlayer(@ClassName("com.garmin.android.lib.userinterface.TouchEventHandlerIntf") Object touchEventHandler, @ClassName("com.garmin.android.lib.userinterface.ScrollEventHandlerIntf") Object scrollEventHandler, @ClassName("com.garmin.android.lib.video.StreamPlayerType") Object streamPlayerType) {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.StreamPlayerFactory"), "createStreamPlayer", Engine.type("com.garmin.android.lib.video.StreamPlayerIntf"), touchEventHandler, scrollEventHandler, streamPlayerType);
        }
    }

    /** Static natives of com.garmin.android.apps.app.UrlManager. */
    @Implements(className = "com.garmin.android.apps.app.UrlManager$CppProxy", isInAndroidSdk = false)
    public static final class UrlManagerProxy {
        @Implementation
        protected static java.lang.String getDeviceHelpUrl(java.lang.String s) {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getDeviceHelpUrl", java.lang.String.class, s);
        }

        @Implementation
        protected static java.lang.String getPrivacyPolicyUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getPrivacyPolicyUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getTermsOfUseUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getTermsOfUseUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getHerePrivacyPolicyLicenseAgreementUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getHerePrivacyPolicyLicenseAgreementUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getHereServiceTermsLicenseAgreementUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getHereServiceTermsLicenseAgreementUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getIntelematicsLicenseAgreementUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getIntelematicsLicenseAgreementUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getNavteqTrafficLicenseAgreementUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getNavteqTrafficLicenseAgreementUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getTrafficServicesLicenseAgreementUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getTrafficServicesLicenseAgreementUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getSupportCenterUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getSupportCenterUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getAppSupportCenterUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getAppSupportCenterUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getManageSubscriptionsUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getManageSubscriptionsUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getSupportFormMapErrorUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getSupportFormMapErrorUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getAppleReviewUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getAppleReviewUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getDezlAppUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getDezlAppUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getDriveAppUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getDriveAppUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getTreadAppUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getTreadAppUrl", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getCatalystAppUrl() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.apps.app.UrlManager"), "getCatalystAppUrl", java.lang.String.class);
        }
    }

    /** Static natives of com.garmin.android.apps.app.WorkoutDisplayViewControllerIntf. */
    @Implements(className = "com.garmin.android.apps.app.WorkoutDisplayViewControllerIntf$CppProxy", isInAndroidSdk = false)
    public static final class WorkoutDisplayViewControllerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.WorkoutDisplayViewControllerIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.WorkoutDisplayViewControllerIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.test.DocTestUtils. */
    @Implements(className = "com.garmin.android.apps.app.test.DocTestUtils$CppProxy", isInAndroidSdk = false)
    public static final class DocTestUtilsProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.test.DocTestSummary") Object runDocTests() {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.test.DocTestUtils"), "runDocTests", Engine.type("com.garmin.android.apps.app.test.DocTestSummary"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.DialogServiceIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.DialogServiceIntf$CppProxy", isInAndroidSdk = false)
    public static final class DialogServiceIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.ui.DialogServiceIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.ui.DialogServiceIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.DialogStyleFactoryIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.DialogStyleFactoryIntf$CppProxy", isInAndroidSdk = false)
    public static final class DialogStyleFactoryIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.ui.NavigationDialogViewState") Object createViewStateForNavigationInfo(@ClassName("com.garmin.android.apps.app.ui.NavigationDialogInfo") Object navigationConfirmationDialogInfo) {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.ui.DialogStyleFactoryIntf"), "createViewStateForNavigationInfo", Engine.type("com.garmin.android.apps.app.ui.NavigationDialogViewState"), navigationConfirmationDialogInfo);
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.GpxFileSharingDialogServiceIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.GpxFileSharingDialogServiceIntf$CppProxy", isInAndroidSdk = false)
    public static final class GpxFileSharingDialogServiceIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.ui.GpxFileSharingDialogServiceIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.ui.GpxFileSharingDialogServiceIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.ResourcesValidatorCheckIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.ResourcesValidatorCheckIntf$CppProxy", isInAndroidSdk = false)
    public static final class ResourcesValidatorCheckIntfProxy {
        @Implementation
        protected static void runResourceCheck() {
            Engine.staticCall(Engine.type("com.garmin.android.apps.app.ui.ResourcesValidatorCheckIntf"), "runResourceCheck", void.class);
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.SettingsNavBarButtonCoordinatorIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.SettingsNavBarButtonCoordinatorIntf$CppProxy", isInAndroidSdk = false)
    public static final class SettingsNavBarButtonCoordinatorIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.ui.SettingsNavBarButtonCoordinatorIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.ui.SettingsNavBarButtonCoordinatorIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.StaticViewStateProviderIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.StaticViewStateProviderIntf$CppProxy", isInAndroidSdk = false)
    public static final class StaticViewStateProviderIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.ui.StaticViewStateProviderIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.ui.StaticViewStateProviderIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.SystemColorSchemeObserverIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.SystemColorSchemeObserverIntf$CppProxy", isInAndroidSdk = false)
    public static final class SystemColorSchemeObserverIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.ui.SystemColorSchemeObserverIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.ui.SystemColorSchemeObserverIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.ThemedDialogProviderIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.ThemedDialogProviderIntf$CppProxy", isInAndroidSdk = false)
    public static final class ThemedDialogProviderIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.ui.ThemedDialogProviderIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.ui.ThemedDialogProviderIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.UserNotificationResponseBroadcasterIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.UserNotificationResponseBroadcasterIntf$CppProxy", isInAndroidSdk = false)
    public static final class UserNotificationResponseBroadcasterIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.ui.UserNotificationResponseBroadcasterIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.ui.UserNotificationResponseBroadcasterIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.UserNotificationTransitionHandlerIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.UserNotificationTransitionHandlerIntf$CppProxy", isInAndroidSdk = false)
    public static final class UserNotificationTransitionHandlerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.ui.UserNotificationTransitionHandlerIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.ui.UserNotificationTransitionHandlerIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.ui.UserNotificationUtilsIntf. */
    @Implements(className = "com.garmin.android.apps.app.ui.UserNotificationUtilsIntf$CppProxy", isInAndroidSdk = false)
    public static final class UserNotificationUtilsIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.ui.UserNotificationUtilsIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.ui.UserNotificationUtilsIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.AlsaTecViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.AlsaTecViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class AlsaTecViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.AlsaTecViewModelIntf") Object createInstance(@ClassName("com.garmin.android.apps.app.vm.AlsaTecSubscriptionType") Object subscriptionType) {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.AlsaTecViewModelIntf"), subscriptionType);
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.AppMigrationCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.AppMigrationCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class AppMigrationCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.AppMigrationCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.AppMigrationCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.AppRedirectionViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.AppRedirectionViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class AppRedirectionViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.AppRedirectionViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.AppRedirectionViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.BackgroundLocationPermissionHandlerIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.BackgroundLocationPermissionHandlerIntf$CppProxy", isInAndroidSdk = false)
    public static final class BackgroundLocationPermissionHandlerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.BackgroundLocationPermissionHandlerIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.BackgroundLocationPermissionHandlerIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.BlePairingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.BlePairingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class BlePairingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.BlePairingViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.BlePairingViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.BtcPairingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.BtcPairingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class BtcPairingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.BtcPairingViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.BtcPairingViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.CallerIdPermissionCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.CallerIdPermissionCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class CallerIdPermissionCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.CallerIdPermissionCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.CallerIdPermissionCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.CameraConnectionStatusViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.CameraConnectionStatusViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class CameraConnectionStatusViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.CameraConnectionStatusViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.CameraConnectionStatusViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.CameraSetupViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.CameraSetupViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class CameraSetupViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.CameraSetupViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.CameraSetupViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.ConsentSettingsViewModelFactoryIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.ConsentSettingsViewModelFactoryIntf$CppProxy", isInAndroidSdk = false)
    public static final class ConsentSettingsViewModelFactoryIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.ConsentSettingsViewModelFactoryIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.ConsentSettingsViewModelFactoryIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.CountrySelectionViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.CountrySelectionViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class CountrySelectionViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.CountrySelectionViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.CountrySelectionViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.CtkdBtcPairingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.CtkdBtcPairingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class CtkdBtcPairingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.CtkdBtcPairingViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.CtkdBtcPairingViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.DashboardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.DashboardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DashboardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.DashboardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.DashboardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.DashcamCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.DashcamCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DashcamCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.DashcamCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.DashcamCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.DashcamPositionViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.DashcamPositionViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DashcamPositionViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.DashcamPositionViewState") Object getViewState() {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.vm.DashcamPositionViewModelIntf"), "getViewState", Engine.type("com.garmin.android.apps.app.vm.DashcamPositionViewState"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.DestinationCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.DestinationCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DestinationCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.DestinationCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.DestinationCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.DeviceOnboardingPreScanViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.DeviceOnboardingPreScanViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceOnboardingPreScanViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.DeviceOnboardingPreScanViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.DeviceOnboardingPreScanViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.DeviceQrCodeScannerViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.DeviceQrCodeScannerViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceQrCodeScannerViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.DeviceQrCodeScannerViewModelIntf") Object CreateInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.DeviceQrCodeScannerViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.DeviceRegistrationViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.DeviceRegistrationViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceRegistrationViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.DeviceRegistrationViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.DeviceRegistrationViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.DeviceSelectionViewModelFactoryIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.DeviceSelectionViewModelFactoryIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceSelectionViewModelFactoryIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.DeviceSelectionViewModelFactoryIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.DeviceSelectionViewModelFactoryIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.DeviceTrackingConfigurationViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.DeviceTrackingConfigurationViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DeviceTrackingConfigurationViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.DeviceTrackingConfigurationViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.DeviceTrackingConfigurationViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.DisclaimerViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.DisclaimerViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class DisclaimerViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.DisclaimerViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.DisclaimerViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.EulaViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.EulaViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class EulaViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.EulaViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.EulaViewModelIntf"));
        }

        @Implementation
        protected static boolean shouldDisplayEula() {
            // The Boolean that Engine.staticCall gives for boolean.class decides this answer, in
            // place of anything the native engine keeps.
            return (Boolean) Engine.staticCall(Engine.type("com.garmin.android.apps.app.vm.EulaViewModelIntf"), "shouldDisplayEula", boolean.class);
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.FinishDeviceSetupViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.FinishDeviceSetupViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class FinishDeviceSetupViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.FinishDeviceSetupViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.FinishDeviceSetupViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.FlyingJLoyaltyInfoCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.FlyingJLoyaltyInfoCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class FlyingJLoyaltyInfoCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.FlyingJLoyaltyInfoCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.FlyingJLoyaltyInfoCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.ForgottenDeviceCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.ForgottenDeviceCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class ForgottenDeviceCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.ForgottenDeviceCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.ForgottenDeviceCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.GarminExploreViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.GarminExploreViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class GarminExploreViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.GarminExploreViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.GarminExploreViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.GdprNoticeViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.GdprNoticeViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class GdprNoticeViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.GdprNoticeViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.GdprNoticeViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.IncidentMessagingConfigurationViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.IncidentMessagingConfigurationViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class IncidentMessagingConfigurationViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.IncidentMessagingConfigurationViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.IncidentMessagingConfigurationViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.IncidentMessagingContactViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.IncidentMessagingContactViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class IncidentMessagingContactViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.IncidentMessagingContactViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.IncidentMessagingContactViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.IncidentMessagingCountryCodeViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.IncidentMessagingCountryCodeViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class IncidentMessagingCountryCodeViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.IncidentMessagingCountryCodeViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.IncidentMessagingCountryCodeViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.IncidentMessagingStartViewModel. */
    @Implements(className = "com.garmin.android.apps.app.vm.IncidentMessagingStartViewModel$CppProxy", isInAndroidSdk = false)
    public static final class IncidentMessagingStartViewModelProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.IncidentMessagingStartViewState") Object getViewState() {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.vm.IncidentMessagingStartViewModel"), "getViewState", Engine.type("com.garmin.android.apps.app.vm.IncidentMessagingStartViewState"));
        }

        @Implementation
        protected static @ClassName("com.garmin.android.lib.userinterface.VMCommandIntf") Object maybeLaterButtonClickedCommand() {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.vm.IncidentMessagingStartViewModel"), "maybeLaterButtonClickedCommand", Engine.type("com.garmin.android.lib.userinterface.VMCommandIntf"));
        }

        @Implementation
        protected static boolean skipToConfiguration() {
            return (Boolean) Engine.staticCall(Engine.type("com.garmin.android.apps.app.vm.IncidentMessagingStartViewModel"), "skipToConfiguration", boolean.class);
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.IncidentMessagingTermsOfUseViewModel. */
    @Implements(className = "com.garmin.android.apps.app.vm.IncidentMessagingTermsOfUseViewModel$CppProxy", isInAndroidSdk = false)
    public static final class IncidentMessagingTermsOfUseViewModelProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.IncidentMessagingTermsOfUseViewState") Object getViewState() {
            return Engine.staticCall(Engine.type("com.garmin.android.apps.app.vm.IncidentMessagingTermsOfUseViewModel"), "getViewState", Engine.type("com.garmin.android.apps.app.vm.IncidentMessagingTermsOfUseViewState"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.LiveFeedPageViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.LiveFeedPageViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class LiveFeedPageViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.LiveFeedPageViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.LiveFeedPageViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.LiveFeedStatusViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.LiveFeedStatusViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class LiveFeedStatusViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.LiveFeedStatusViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.LiveFeedStatusViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.LiveFeedViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.LiveFeedViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class LiveFeedViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.LiveFeedViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.LiveFeedViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.LocateVehicleViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.LocateVehicleViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class LocateVehicleViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.LocateVehicleViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.LocateVehicleViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.LoginWithGarminViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.LoginWithGarminViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class LoginWithGarminViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.LoginWithGarminViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.LoginWithGarminViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.LovesLoyaltyInfoCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.LovesLoyaltyInfoCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class LovesLoyaltyInfoCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.LovesLoyaltyInfoCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.LovesLoyaltyInfoCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.LoyaltyLoginViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.LoyaltyLoginViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class LoyaltyLoginViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.LoyaltyLoginViewModelIntf") Object create(java.lang.String endpoint) {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.LoyaltyLoginViewModelIntf"), endpoint);
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.MaxBlockSizeViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.MaxBlockSizeViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class MaxBlockSizeViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.MaxBlockSizeViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.MaxBlockSizeViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.MediaInfoPermissionsCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.MediaInfoPermissionsCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class MediaInfoPermissionsCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.MediaInfoPermissionsCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.MediaInfoPermissionsCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.MediaLibraryViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.MediaLibraryViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class MediaLibraryViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.MediaLibraryViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.MediaLibraryViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.NotificationSettingsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.NotificationSettingsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class NotificationSettingsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.NotificationSettingsViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.NotificationSettingsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.OnboardingTypeSelectionViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.OnboardingTypeSelectionViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class OnboardingTypeSelectionViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.OnboardingTypeSelectionViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.OnboardingTypeSelectionViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf$CppProxy", isInAndroidSdk = false)
    public static final class PermissionsViewModelFactoryIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.PhotoEditExportViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.PhotoEditExportViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class PhotoEditExportViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.PhotoEditExportViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.PhotoEditExportViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class PhotoEditPhotoViewerViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.PhotoEditPhotoViewerViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.PhotoEditShareViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.PhotoEditShareViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class PhotoEditShareViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.PhotoEditShareViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.PhotoEditShareViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.PhotoEditViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.PhotoEditViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class PhotoEditViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.PhotoEditViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.PhotoEditViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.StatusCardsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.StatusCardsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class StatusCardsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.StatusCardsViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.StatusCardsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.TTSSettingsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.TTSSettingsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class TTSSettingsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.TTSSettingsViewModelIntf") Object createInstance() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.TTSSettingsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.ThemingTestViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.ThemingTestViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class ThemingTestViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.ThemingTestViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.ThemingTestViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.ThingsToTryCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.ThingsToTryCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class ThingsToTryCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.ThingsToTryCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.ThingsToTryCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.ThingsToTryWebviewViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.ThingsToTryWebviewViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class ThingsToTryWebviewViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.ThingsToTryWebviewViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.ThingsToTryWebviewViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class TroubleshooterConnectionLaunchViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewModelIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.TroubleshooterConnectionLaunchViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.TroubleshooterLauncherViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.TroubleshooterLauncherViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class TroubleshooterLauncherViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.TroubleshooterLauncherViewModelIntf") Object create(java.lang.String topic, java.lang.String deviceId) {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.TroubleshooterLauncherViewModelIntf"), topic, deviceId);
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class TroubleshooterOnboardingLaunchViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewModelIntf") Object create(java.util.ArrayList models) {
            return Engine.create(Engine.type("com.garmin.android.apps.app.vm.TroubleshooterOnboardingLaunchViewModelIntf"), models);
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.UserRatingViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.UserRatingViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class UserRatingViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.UserRatingViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.UserRatingViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VaultEnableSubscriptionViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VaultEnableSubscriptionViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VaultEnableSubscriptionViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VaultEnableSubscriptionViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VaultEnableSubscriptionViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VaultGalleryViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VaultGalleryViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VaultGalleryViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VaultGalleryViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VaultGalleryViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VaultOverviewViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VaultOverviewViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VaultOverviewViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VaultOverviewViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VaultOverviewViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VaultSettingsControlViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VaultSettingsControlViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VaultSettingsControlViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VaultSettingsControlViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VaultSettingsControlViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VaultSettingsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VaultSettingsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VaultSettingsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VaultSettingsViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VaultSettingsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VaultSetupViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VaultSetupViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VaultSetupViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VaultSetupViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VaultSetupViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VideoEditCameraSelectionViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VideoEditCameraSelectionViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VideoEditCameraSelectionViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VideoEditCameraSelectionViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VideoEditCameraSelectionViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VideoEditExportViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VideoEditExportViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VideoEditExportViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VideoEditExportViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VideoEditExportViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VideoEditPlayerViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VideoEditPlayerViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VideoEditPlayerViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VideoEditPlayerViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VideoEditPlayerViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VideoEditShareViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VideoEditShareViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VideoEditShareViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VideoEditShareViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VideoEditShareViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VideoEditTrimViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VideoEditTrimViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VideoEditTrimViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VideoEditTrimViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VideoEditTrimViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VideoEditViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VideoEditViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VideoEditViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VideoEditViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VideoEditViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VideoEditViewportViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VideoEditViewportViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VideoEditViewportViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VideoEditViewportViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VideoEditViewportViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.VoiceDownloadCardViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.VoiceDownloadCardViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class VoiceDownloadCardViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.VoiceDownloadCardViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.VoiceDownloadCardViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.WhatsNewViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.WhatsNewViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class WhatsNewViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.WhatsNewViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.WhatsNewViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.WifiConnectionsSettingsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.WifiConnectionsSettingsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class WifiConnectionsSettingsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.WifiConnectionsSettingsViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.WifiConnectionsSettingsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.apps.app.vm.WifiConnectionsViewModelIntf. */
    @Implements(className = "com.garmin.android.apps.app.vm.WifiConnectionsViewModelIntf$CppProxy", isInAndroidSdk = false)
    public static final class WifiConnectionsViewModelIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.apps.app.vm.WifiConnectionsViewModelIntf") Object getSingleton() {
            return Engine.singleton(Engine.type("com.garmin.android.apps.app.vm.WifiConnectionsViewModelIntf"));
        }
    }

    /** Static natives of com.garmin.android.lib.analytics.SharedAnalyticsIntf. */
    @Implements(className = "com.garmin.android.lib.analytics.SharedAnalyticsIntf$CppProxy", isInAndroidSdk = false)
    public static final class SharedAnalyticsIntfProxy {
        @Implementation
        protected static void setClient(@ClassName("com.garmin.android.lib.analytics.ClientAnalyticsIntf") Object clientAnalyticsIntf) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.analytics.SharedAnalyticsIntf"), "setClient", void.class, clientAnalyticsIntf);
        }
    }

    /** Static natives of com.garmin.android.lib.base.system.LoggerIntf. */
    @Implements(className = "com.garmin.android.lib.base.system.LoggerIntf$CppProxy", isInAndroidSdk = false)
    public static final class LoggerIntfProxy {
        @Implementation
        protected static void setConsoleLoggerImpl(@ClassName("com.garmin.android.lib.base.system.ConsoleLoggerIntf") Object intf) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.base.system.LoggerIntf"), "setConsoleLoggerImpl", void.class, intf);
        }

        @Implementation
        protected static void consoleLogLevel(int level) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.base.system.LoggerIntf"), "consoleLogLevel", void.class, level);
        }

        @Implementation
        protected static void fileLogLevel(int level) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.base.system.LoggerIntf"), "fileLogLevel", void.class, level);
        }

        @Implementation
        protected static void log(int level, java.lang.String message) {
            // Log lines reach Engine.staticCall and nothing is written by native logging, so the
            // level setters above and the log-file paths below touch no real log.
            Engine.staticCall(Engine.type("com.garmin.android.lib.base.system.LoggerIntf"), "log", void.class, level, message);
        }

        @Implementation
        protected static void logArea(java.lang.String areaName, int level, java.lang.String message) {
            Engine.staticCall(Engine.type("com.garmin.android.lib.base.system.LoggerIntf"), "logArea", void.class, areaName, level, message);
        }

        @Implementation
        protected static void flushLogImmediate() {
            Engine.staticCall(Engine.type("com.garmin.android.lib.base.system.LoggerIntf"), "flushLogImmediate", void.class);
        }

        @Implementation
        protected static java.lang.String getLogFilePath() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.lib.base.system.LoggerIntf"), "getLogFilePath", java.lang.String.class);
        }

        @Implementation
        protected static java.lang.String getPreviousLogFilePath() {
            return (java.lang.String) Engine.staticCall(Engine.type("com.garmin.android.lib.base.system.LoggerIntf"), "getPreviousLogFilePath", java.lang.String.class);
        }
    }

    /** Static natives of com.garmin.android.lib.userinterface.LayoutUtils. */
    @Implements(className = "com.garmin.android.lib.userinterface.LayoutUtils$CppProxy", isInAndroidSdk = false)
    public static final class LayoutUtilsProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.userinterface.EdgeInsets") Object margin(@ClassName("com.garmin.android.lib.userinterface.LayoutInsets") Object insets, @ClassName("com.garmin.android.lib.userinterface.Size") Object layoutSize, boolean RTL) {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.userinterface.LayoutUtils"), "margin", Engine.type("com.garmin.android.lib.userinterface.EdgeInsets"), insets, layoutSize, RTL);
        }

        @Implementation
        protected static @ClassName("com.garmin.android.lib.userinterface.EdgeInsets") Object padding(@ClassName("com.garmin.android.lib.userinterface.LayoutInsets") Object insets, @ClassName("com.garmin.android.lib.userinterface.Size") Object layoutSize, boolean RTL) {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.userinterface.LayoutUtils"), "padding", Engine.type("com.garmin.android.lib.userinterface.EdgeInsets"), insets, layoutSize, RTL);
        }
    }

    /** Static natives of com.garmin.android.lib.userinterface.MotionEventHandlerIntf. */
    @Implements(className = "com.garmin.android.lib.userinterface.MotionEventHandlerIntf$CppProxy", isInAndroidSdk = false)
    public static final class MotionEventHandlerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.userinterface.MotionEventHandlerIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.lib.userinterface.MotionEventHandlerIntf"));
        }
    }

    /** Static natives of com.garmin.android.lib.userinterface.OptionsPanelViewModelFactoryIntf. */
    @Implements(className = "com.garmin.android.lib.userinterface.OptionsPanelViewModelFactoryIntf$CppProxy", isInAndroidSdk = false)
    public static final class OptionsPanelViewModelFactoryIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.userinterface.OptionsPanelViewModelFactoryIntf") Object GetSingleton() {
            return Engine.create(Engine.type("com.garmin.android.lib.userinterface.OptionsPanelViewModelFactoryIntf"));
        }
    }

    /** Static natives of com.garmin.android.lib.userinterface.ScrollEventHandlerIntf. */
    @Implements(className = "com.garmin.android.lib.userinterface.ScrollEventHandlerIntf$CppProxy", isInAndroidSdk = false)
    public static final class ScrollEventHandlerIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.userinterface.ScrollEventHandlerIntf") Object create() {
            return Engine.create(Engine.type("com.garmin.android.lib.userinterface.ScrollEventHandlerIntf"));
        }
    }

    /** Static natives of com.garmin.android.lib.userinterface.ShapeUtils. */
    @Implements(className = "com.garmin.android.lib.userinterface.ShapeUtils$CppProxy", isInAndroidSdk = false)
    public static final class ShapeUtilsProxy {
        @Implementation
        protected static java.util.ArrayList path(@ClassName("com.garmin.android.lib.userinterface.Shape") Object shape, @ClassName("com.garmin.android.lib.userinterface.Rect") Object rect, boolean closePath) {
            return (java.util.ArrayList) Engine.staticCall(Engine.type("com.garmin.android.lib.userinterface.ShapeUtils"), "path", java.util.ArrayList.class, shape, rect, closePath);
        }
    }

    /** Static natives of com.garmin.android.lib.userinterface.notification.PushNotificationCenterProviderIntf. */
    @Implements(className = "com.garmin.android.lib.userinterface.notification.PushNotificationCenterProviderIntf$CppProxy", isInAndroidSdk = false)
    public static final class PushNotificationCenterProviderIntfProxy {
        @Implementation
        protected static @ClassName("com.garmin.android.lib.userinterface.notification.PushNotificationCenterIntf") Object get() {
            return Engine.staticCall(Engine.type("com.garmin.android.lib.userinterface.notification.PushNotificationCenterProviderIntf"), "get", Engine.type("com.garmin.android.lib.userinterface.notification.PushNotificationCenterIntf"));
        }

        @Implementation
        protected static void set(@ClassName("com.garmin.android.lib.userinterface.notification.PushNotificationCenterIntf") Object in) {
            // set and get are separate calls to Engine.staticCall with no native store between
            // them; get gives back the center passed to set only if Engine keeps it.
            Engine.staticCall(Engine.type("com.garmin.android.lib.userinterface.notification.PushNotificationCenterProviderIntf"), "set", void.class, in);
        }
    }
}
