/*
 * Builds and wires the application's platform services at startup. loadNativeLibraries loads the
 * native libraries. initialize creates the audio, Bluetooth, network, notification, download,
 * credential and media objects and hands them in one positional call to IocContainerIntf.setUp. It
 * then installs the BLE and camera discovery pieces, binds the messaging service and finally
 * builds the shared DeviceManager. The instance registers itself with the application's
 * ObserverDispatcher, so each resume starts a background device reconciliation. Several fields are
 * filled in by initialize and read later by private helpers and by the reconciliation thread, so
 * those helpers depend on initialize having set them first.
 */
package app.external;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.mediarouter.media.MediaRouter;

import com.garmin.android.apps.app.GarminConnectDeviceDiscoveryServiceIntf;
import com.garmin.android.apps.app.IocContainerIntf;
import com.garmin.android.apps.app.asr.ContactProviderIntf;
import com.garmin.android.apps.app.service.ModalLoginDialogServiceDelegateIntf;
import com.garmin.android.apps.app.service.PermissionCheckerIntf;
import com.garmin.android.apps.app.service.WhatsNewViewManagerDelegateIntf;
import com.garmin.android.apps.app.spk.AudioControllerIntf;
import com.garmin.android.apps.app.spk.BackgroundAudioHandlerIntf;
import com.garmin.android.apps.app.spk.DeviceMediaInfoIntf;
import com.garmin.android.apps.app.spk.RemoteControlEventsBroadcasterIntf;
import com.garmin.android.apps.app.ui.UserNotificationUtilsIntf;
import com.garmin.android.apps.app.wifi.WifiControlProviderIntf;
import com.garmin.android.apps.gecko.firebase.GarminFirebaseMessagingService;
import com.garmin.android.apps.gecko.main.AndroidUserNotificationCenter;
import com.garmin.android.apps.gecko.main.GeckoApplication;
import com.garmin.android.apps.gecko.main.SplashActivity;
import com.garmin.android.apps.gecko.settings.SmartNotificationSettings;
import com.garmin.android.apps.gecko.troubleshooter.TroubleshooterDelegateImpl;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.ble.BleDeviceFilterIntf;
import com.garmin.android.lib.ble.BleDeviceProviderImpl;
import com.garmin.android.lib.ble.BleDeviceProviderIntf;
import com.garmin.android.lib.ble.BleDeviceScannerImpl;
import com.garmin.android.lib.ble.DeviceFactory;
import com.garmin.android.lib.blecam.device.DeviceScannerProviderIntf;
import com.garmin.android.lib.bluetooth.AdapterStateLogger;
import com.garmin.android.lib.bluetooth.BluetoothDiscoveryManager;
import com.garmin.android.lib.bluetooth.DeviceBonderIntf;
import com.garmin.android.lib.bluetooth.DeviceScannerIntf;
import com.garmin.android.lib.bluetooth.DiscoveredDeviceFilter;
import com.garmin.android.lib.bluetooth.BluetoothDeviceConnectionManager;
import com.garmin.android.lib.bluetooth.ScanController;
import com.garmin.android.lib.camera.CameraDiscoveryManager;
import com.garmin.android.lib.camera.CameraDiscoveryServiceIntf;
import com.garmin.android.lib.camera.CameraIpAddressManagerIntf;
import com.garmin.android.lib.download.AndroidBackgroundFileDownloader;
import com.garmin.android.lib.download.BackgroundFileDownloadIntf;
import com.garmin.android.lib.download.FileTransferStatusMonitor;
import com.garmin.android.lib.download.UnimplementedBackgroundFileUpload;
import com.garmin.android.lib.download.service.FirmwareTransferLauncher;
import com.garmin.android.lib.download.service.FirmwareTransferService;
import com.garmin.android.lib.network.NetworkBinder;
import com.garmin.android.lib.network.NetworkConnectivityMonitor;
import com.garmin.android.lib.network.WiFiMonitorIntf;
import com.garmin.android.lib.platform.BackgroundTaskSchedulerImpl;
import com.garmin.android.lib.platform.WebUtilitiesProvider;

import app.audio.A2dpProvider;
import app.audio.AudioFactory;
import app.audio.CallStatusMonitor;
import app.audio.MediaInfoDisplayImpl;
import app.audio.TelephonyCallControl;
import app.audio.VolumeController;
import app.bluetooth.komodo.EmptyDeviceFilter;
import app.bluetooth.komodo.SpeakSession;
import app.bugreport.BugReporterLauncher;
import app.credentials.CredentialStore;
import app.credentials.KeyStoreUtils;
import app.devices.DeviceManager;
import app.discovery.ServiceDiscovery;
import app.discovery.ServiceDiscoveryManager;
import app.heading.PositionUpdates;
import app.lifecycle.DefaultObserver;
import app.media.DeviceMediaInfoHandler;
import app.messaging.MessagingServiceConnection;
import app.onboarding.AndroidPermissionsChecker;
import app.onboarding.GarminConnectDeviceSyncHandler;
import app.services.ServiceRegistry;
import wifi.control.WifiControlAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppInitializer implements PauseResumeListener {
    /**
     * Created only by initSharedDeviceManager near the end of initialize and read from the
     * reconciliation thread. Until then, reading it throws UninitializedPropertyAccessException,
     * which reconcile catches and logs.
     */
    private DeviceManager mSharedDeviceManager;
    /**
     * Set from the system BluetoothManager in initialize. initialize and initSharedDeviceManager
     * read it later and throw UninitializedPropertyAccessException if it is still null.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    private CallStatusMonitor mCallStatus = null;
    /**
     * ScanController built in initialize and handed to the container; it is null only before
     * initialize assigns it.
     */
    private DeviceScannerIntf deviceScanner = null;
    private CellDataStatusImpl networkMonitor = null;
    private UserNotificationUtilsIntf mUserNotificationUtils = null;
    private BackgroundFileDownloadIntf backgroundDownloader = null;
    private CameraDiscoveryManager cameraManager = null;

    /**
     * The WorkoutDisplayController created at the start of initialize. It is registered as
     * activity lifecycle callbacks, added to the ObserverDispatcher by registerActivityCallbacks
     * and given to the container.
     */
    private WorkoutDisplayController lifecycleCallbacks = null;

    /**
     * Filled lazily by getPermissionChecker. initSharedDeviceManager requires it to be set already
     * and otherwise fails with NullPointerException from checkNotNull.
     */
    private PermissionCheckerIntf permissionChecker = null;
    private UnimplementedBackgroundFileUpload mBackgroundUploadDelegate = null;
    private StreamReader mMotionActivityService = null;
    private TextToSpeechRenderer mPlatformTTSRenderer = null;
    /**
     * Fully qualified class name, used as the log tag when reconciliation fails.
     */
    private final String className = AppInitializer.class.getName();
    /**
     * Compared exactly, with case mattering, against Build.MANUFACTURER to choose the volume
     * controller setting.
     */
    private final String samsungManufacturer = "samsung";

    /**
     * Builds the shared DeviceManager and starts a first reconciliation. It needs
     * permissionChecker and mBluetoothAdapter to be set, which initialize does before calling it.
     * The sync handler combines the app's device factory, a newly created discovery service, the
     * permission checker and the adapter, and SharedDeviceConfig carries that handler into
     * DeviceManager.
     */
    private final void initSharedDeviceManager(GeckoApplication application) {
        GarminConnectDeviceSyncHandler.Companion companion = GarminConnectDeviceSyncHandler.Companion;
        DeviceFactory deviceFactory = application.getDeviceFactory();
        Intrinsics.checkNotNullExpressionValue(deviceFactory, "getDeviceFactory(...)");
        GarminConnectDeviceDiscoveryServiceIntf discoveryService = GarminConnectDeviceDiscoveryServiceIntf.create();
        // If create() returned null, checkNotNull throws NullPointerException here, before the
        // sync handler is built.
        Intrinsics.checkNotNull(discoveryService);
        PermissionCheckerIntf permissionChecker = this.permissionChecker;
        Intrinsics.checkNotNull(permissionChecker);
        BluetoothAdapter bluetoothAdapter = this.mBluetoothAdapter;
        if (bluetoothAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBluetoothAdapter");
            bluetoothAdapter = null;
        }
        GarminConnectDeviceSyncHandler syncHandler = new GarminConnectDeviceSyncHandler(deviceFactory, discoveryService, permissionChecker, bluetoothAdapter);
        SharedDeviceConfig config = new SharedDeviceConfig(application, syncHandler);
        DeviceManager.Companion companion2 = DeviceManager.Companion;
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.mSharedDeviceManager = new DeviceManager(applicationContext, config);
        // The manager field is assigned just above because the reconciliation thread started here
        // reads it.
        reconcileDevices();
    }

    /**
     * Returns a new EmptyDeviceFilter on each call; initialize calls it once to supply the
     * container.
     */
    private final BleDeviceFilterIntf createBleDeviceFilter() {
        return new EmptyDeviceFilter();
    }

    /**
     * Returns a new NoOpLoginDialogDelegate. Its methods do nothing beyond a null check, so the
     * container gets a login delegate that shows no dialog.
     */
    private final ModalLoginDialogServiceDelegateIntf createLoginDialogDelegate() {
        return new NoOpLoginDialogDelegate();
    }

    /**
     * On the first call, creates the AndroidPermissionChecker from the application context and the
     * app's AndroidPermissionsChecker and caches it in the field. Every later call returns that
     * same cached instance.
     */
    private final PermissionCheckerIntf getPermissionChecker(GeckoApplication application) {
        if (this.permissionChecker == null) {
            Context applicationContext = application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            AndroidPermissionsChecker checker = application.getAndroidPermissionsChecker();
            Intrinsics.checkNotNullExpressionValue(checker, "getAndroidPermissionsChecker(...)");
            this.permissionChecker = new AndroidPermissionChecker(applicationContext, checker);
        }
        PermissionCheckerIntf permissionCheckerIntf = this.permissionChecker;
        Intrinsics.checkNotNull(permissionCheckerIntf);
        return permissionCheckerIntf;
    }

    /**
     * Reads the AudioManager from the base context and builds a VolumeController. When the
     * manufacturer string equals the field exactly, 0.6f is passed as the second argument. For any
     * other value, including the same name in a different letter case, the constructor's default
     * for that argument is used.
     */
    private final VolumeController createAudioVolumeController(GeckoApplication application) {
        Context baseContext = application.getBaseContext();
        Object systemService = baseContext.getSystemService(AudioManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
        AudioManager audioManager = (AudioManager) systemService;
        return Intrinsics.areEqual(this.samsungManufacturer, Build.MANUFACTURER) ? new VolumeController(audioManager, 0.6f) : new VolumeController(audioManager, 0.0f, 2, null);
    }

    private final WhatsNewViewManagerDelegateIntf createWhatsNewDelegate(GeckoApplication application) {
        return new WhatsNewDelegate(application);
    }

    /**
     * Returns at once. Each call starts a new non-daemon thread with the default name and priority
     * that runs ReconcileDevicesAction, so callers such as onResume never wait for reconciliation.
     */
    private final void reconcileDevices() {
        // Runs the reconciliation on a newly started thread
        ThreadsKt.thread(true, false, null, null, -1, new ReconcileDevicesAction());
    }

    /**
     * Adds a BackgroundAudioNotifier to the ObserverDispatcher so it receives the app's pause and
     * resume calls. The notifier is built from the app, a newly created background audio handler
     * and the NotificationManager.
     */
    private final void registerBackgroundAudio(GeckoApplication application) {
        ObserverDispatcher observerDispatcher = application.getObserverDispatcher();
        BackgroundAudioHandlerIntf audioHandler = BackgroundAudioHandlerIntf.create();
        Object systemService = application.getSystemService(NotificationManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
        NotificationManager notificationManager = (NotificationManager) systemService;
        observerDispatcher.addObserver(new BackgroundAudioNotifier(application, audioHandler, notificationManager));
    }

    /**
     * Adds a new DefaultObserver to the dispatcher so it receives the same pause and resume calls.
     */
    private final void registerDefaultObserver(GeckoApplication application) {
        application.getObserverDispatcher().addObserver(new DefaultObserver());
    }

    /**
     * Adds the WorkoutDisplayController to the dispatcher only if initialize has already created
     * it; while the field is null, nothing is registered.
     */
    private final void registerActivityCallbacks(GeckoApplication application) {
        WorkoutDisplayController workoutDisplayController = this.lifecycleCallbacks;
        if (workoutDisplayController != null) {
            application.getObserverDispatcher().addObserver(workoutDisplayController);
        }
    }

    /**
     * Zero-argument function that reconcileDevices passes to the new thread; invoke runs reconcile
     * and returns Unit, as the function type requires.
     */
    final class ReconcileDevicesAction extends Lambda implements Function0 {
        ReconcileDevicesAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            reconcile();
            return Unit.INSTANCE;
        }

        /**
         * Catches every Throwable and logs it. A failure in the manager, or a resume that arrives
         * before initSharedDeviceManager has built the manager, therefore ends the thread with a
         * log line instead of reaching the thread's uncaught exception handler.
         */
        private final void reconcile() {
            try {
                DeviceManager deviceManager = AppInitializer.this.mSharedDeviceManager;
                if (deviceManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSharedDeviceManager");
                    deviceManager = null;
                }
                deviceManager.reconcileDevices();
            } catch (Throwable error) {
                AppLogger.error(AppInitializer.this.className, "Reconcile devices failed: " + error);
            }
        }
    }

    @Override // app.external.PauseResumeListener
    public void onPause() {
    }

    /**
     * Each resume forwarded by ObserverDispatcher starts another background reconciliation.
     */
    @Override // app.external.PauseResumeListener
    public void onResume() {
        reconcileDevices();
    }

    /**
     * Loads the native libraries one at a time in the listed order, from c++_shared to gecko.
     * System.loadLibrary maps each name to the platform's shared library file. It throws
     * UnsatisfiedLinkError if one cannot be loaded, which stops the remaining loads.
     */
    public final void loadNativeLibraries() {
        System.loadLibrary("c++_shared");
        System.loadLibrary("gcrypto");
        System.loadLibrary("gssl");
        System.loadLibrary("djinni");
        System.loadLibrary("jsoncpp");
        System.loadLibrary("glibcurl");
        System.loadLibrary("avcodec");
        System.loadLibrary("avfilter");
        System.loadLibrary("avformat");
        System.loadLibrary("avresample");
        System.loadLibrary("avutil");
        System.loadLibrary("swresample");
        System.loadLibrary("swscale");
        System.loadLibrary("exiv2");
        System.loadLibrary("gecko");
    }

    /**
     * Creates and registers the platform services in a fixed order. Every object that
     * IocContainerIntf.setUp needs is built before that call; discovery, media and messaging are
     * set up after it. The shared DeviceManager comes near the end because it needs the Bluetooth
     * adapter and the cached permission checker. Any failing null check, such as a missing system
     * service, throws and stops the rest of initialization.
     */
    public final void initialize(GeckoApplication aApplication) {
        WiFiMonitorIntf wiFiMonitorIntf;
        CallStatusMonitor callStatusMonitor;
        Intrinsics.checkNotNullParameter(aApplication, "aApplication");
        // Registering first means any later resume starts a reconciliation. If a resume arrives
        // before initSharedDeviceManager has run, reconcile catches the resulting exception and
        // logs it.
        aApplication.getObserverDispatcher().addObserver(this);
        Context baseContext = aApplication.getBaseContext();
        Object systemService = baseContext.getSystemService(AudioManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
        AudioManager audioManager = (AudioManager) systemService;
        Object systemService2 = aApplication.getBaseContext().getSystemService(ConnectivityManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService2, "getSystemService(...)");
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService2;
        // Credentials are kept in a private preferences file named CredentialStore, which the
        // store's factory uses together with KeyStoreUtils.
        SharedPreferences sharedPreferences = ApplicationContext.getContext().getSharedPreferences("CredentialStore", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        CredentialStore credentialStore = CredentialStore.FACTORY.create(sharedPreferences, new KeyStoreUtils());
        WorkoutDisplayController.Companion companion2 = WorkoutDisplayController.Companion;
        // The receiver uses its constructor's default for the second argument. The controller is
        // kept in lifecycleCallbacks and registered for activity lifecycle callbacks before any
        // other service is built.
        CloseActionReceiver closeActionReceiver = new CloseActionReceiver(aApplication, null, 2, null);
        WorkoutDisplayController workoutDisplayController = new WorkoutDisplayController(aApplication, closeActionReceiver);
        this.lifecycleCallbacks = workoutDisplayController;
        aApplication.registerActivityLifecycleCallbacks(workoutDisplayController);
        BugReporterLauncher bugReporterLauncher = new BugReporterLauncher();
        Context context2 = ApplicationContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        TelephonyCallControl telephonyCallControl = new TelephonyCallControl(context2);
        Context context3 = ApplicationContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        this.mCallStatus = new CallStatusMonitor(context3);
        Object systemService3 = aApplication.getBaseContext().getSystemService(BluetoothManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService3, "getSystemService(...)");
        // BluetoothManager.getAdapter returns null on a device without Bluetooth; the check then
        // throws NullPointerException and initialization stops here.
        BluetoothAdapter adapter = ((BluetoothManager) systemService3).getAdapter();
        Intrinsics.checkNotNullExpressionValue(adapter, "getAdapter(...)");
        this.mBluetoothAdapter = adapter;
        SpeakSession speakSession = SpeakSession.getInstance();
        DiscoveredDeviceFilter.DiscoveredDeviceFilterCompanion companion4 = DiscoveredDeviceFilter.Companion;
        // The discovered-device filter receives a one-element list of device names.
        List listE = CollectionsKt.listOf("Garmin Speak");
        DiscoveredDeviceFilter discoveredDeviceFilter2 = new DiscoveredDeviceFilter(listE);
        BluetoothDiscoveryManager.Companion companion5 = BluetoothDiscoveryManager.Companion;
        BluetoothAdapter bluetoothAdapter = this.mBluetoothAdapter;
        if (bluetoothAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBluetoothAdapter");
            bluetoothAdapter = null;
        }
        AdapterStateLogger bluetoothAdapterStateLogger = aApplication.getBluetoothAdapterStateLogger();
        Intrinsics.checkNotNullExpressionValue(bluetoothAdapterStateLogger, "getBluetoothAdapterStateLogger(...)");
        // The discovery manager is built from the adapter, that name filter and the app's
        // adapter-state logger. It is wrapped in a ScanController, which becomes deviceScanner.
        BluetoothDiscoveryManager bluetoothDiscoveryManager2 = new BluetoothDiscoveryManager(aApplication, bluetoothAdapter, discoveredDeviceFilter2, bluetoothAdapterStateLogger);
        this.deviceScanner = new ScanController(bluetoothDiscoveryManager2);
        BluetoothAdapter bluetoothAdapter2 = this.mBluetoothAdapter;
        if (bluetoothAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBluetoothAdapter");
            bluetoothAdapter2 = null;
        }
        // A2dpProvider reuses the same adapter and is handed to AudioFactory below.
        A2dpProvider a2dpProvider = new A2dpProvider(aApplication, bluetoothAdapter2);
        CellDataStatusImpl.Companion companion6 = CellDataStatusImpl.Companion;
        Context context4 = ApplicationContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
        // Built from the app context and the shared ConnectivityManager, stored as networkMonitor
        // and later passed to the container.
        this.networkMonitor = new CellDataStatusImpl(context4, connectivityManager);
        Object systemService4 = aApplication.getBaseContext().getSystemService(NotificationManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService4, "getSystemService(...)");
        NotificationManager notificationManager = (NotificationManager) systemService4;
        UserNotificationUtilsIntf userNotificationUtilsIntfCreate = UserNotificationUtilsIntf.create();
        Intrinsics.checkNotNull(userNotificationUtilsIntfCreate);
        this.mUserNotificationUtils = userNotificationUtilsIntfCreate;
        AndroidUserNotificationCenter.NotificationDataBuilder companion7 = AndroidUserNotificationCenter.dataBuilder;
        UserNotificationUtilsIntf userNotificationUtilsIntf = this.mUserNotificationUtils;
        if (userNotificationUtilsIntf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserNotificationUtils");
            userNotificationUtilsIntf = null;
        }
        AndroidUserNotificationCenter androidUserNotificationCenter = new AndroidUserNotificationCenter(aApplication, notificationManager, userNotificationUtilsIntf);
        // Called once, right after the notification center is built and before the center is
        // passed to the container.
        androidUserNotificationCenter.upgradeNotificationChannels();
        this.backgroundDownloader = new AndroidBackgroundFileDownloader(aApplication);
        FirmwareTransferService.Companion companion8 = FirmwareTransferService.Companion;
        Context applicationContext = aApplication.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Configures the firmware transfer service with a fixed name, SplashActivity as the
        // activity class and three fixed integer values. This runs before the transfer launcher
        // and the status monitor are built.
        companion8.initialize(applicationContext, "FIRMWAREUPDATE", SplashActivity.class, 2131231462, 2131886540, 2131888343);
        FileTransferStatusMonitor.Companion companion9 = FileTransferStatusMonitor.Companion;
        FirmwareTransferLauncher.Companion companion10 = FirmwareTransferLauncher.Companion;
        Context applicationContext2 = aApplication.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        NonFatalErrorReporter nonFatalErrorReporter = NonFatalErrorReporter.INSTANCE;
        // The launcher is given the shared NonFatalErrorReporter function, and the status monitor
        // wraps that launcher.
        FirmwareTransferLauncher firmwareTransferLauncher = new FirmwareTransferLauncher(applicationContext2, nonFatalErrorReporter);
        FileTransferStatusMonitor fileTransferStatusMonitor = new FileTransferStatusMonitor(firmwareTransferLauncher);
        ServiceRegistry serviceRegistry = new ServiceRegistry();
        AppRemoteConfigValues appRemoteConfigValues = new AppRemoteConfigValues();
        NetworkConnectivityMonitor.Companion companion11 = NetworkConnectivityMonitor.Companion;
        NetworkBinder processToNetworkBinder = aApplication.getProcessToNetworkBinder();
        Intrinsics.checkNotNullExpressionValue(processToNetworkBinder, "getProcessToNetworkBinder(...)");
        // Started here, before AudioFactory, the container and the application receive it, so each
        // of them gets an already started monitor.
        NetworkConnectivityMonitor networkConnectivityMonitor = new NetworkConnectivityMonitor(connectivityManager, processToNetworkBinder);
        networkConnectivityMonitor.start();
        // Picks the VolumeController setting by device manufacturer, as traced at
        // createAudioVolumeController.
        VolumeController volumeControllerCreateAudioVolumeController = createAudioVolumeController(aApplication);
        MediaInfoDisplayImpl mediaInfoDisplay = aApplication.getMediaInfoDisplay();
        MediaRouter mediaRouter = MediaRouter.getInstance(aApplication);
        AudioFactory audioFactory = new AudioFactory(aApplication, networkConnectivityMonitor, volumeControllerCreateAudioVolumeController, audioManager, a2dpProvider, mediaInfoDisplay, mediaRouter);
        // Both objects are stored in fields and are read back from those fields when the container
        // arguments are gathered below.
        this.mMotionActivityService = new StreamReader();
        this.mBackgroundUploadDelegate = new UnimplementedBackgroundFileUpload(aApplication);
        TextToSpeechRenderer.Companion companion12 = TextToSpeechRenderer.Companion;
        Context context5 = ApplicationContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
        this.mPlatformTTSRenderer = new TextToSpeechRenderer(context5);
        PlatformServiceBridge platformServiceBridge = new PlatformServiceBridge();
        BackgroundFileDownloadIntf backgroundFileDownloadIntf = this.backgroundDownloader;
        BackgroundTaskSchedulerImpl backgroundTaskScheduler = aApplication.getBackgroundTaskScheduler();
        // mCallStatus was assigned earlier in this method, so on this path the uninitialized
        // branch is not taken.
        CallStatusMonitor callStatusMonitor2 = this.mCallStatus;
        if (callStatusMonitor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCallStatus");
            callStatusMonitor = null;
        } else {
            callStatusMonitor = callStatusMonitor2;
        }
        PositionUpdates positionUpdates = aApplication.getPositionUpdates();
        RemoteControlEventsBroadcasterIntf remoteControlEventsBroadcasterIntf = aApplication.remoteControlEventsBroadcaster;
        ContactProviderIntf contactProvider = aApplication.getContactProvider();
        // Creates and caches the permission checker; initSharedDeviceManager later relies on that
        // cached field.
        PermissionCheckerIntf permissionChecker = getPermissionChecker(aApplication);
        BleDeviceFilterIntf bleDeviceFilterIntfCreateBleDeviceFilter = createBleDeviceFilter();
        BluetoothDeviceConnectionManager deviceConnectionManager = aApplication.getDeviceConnectionManager();
        DeviceScannerIntf deviceScannerIntf = this.deviceScanner;
        DeviceBonderIntf deviceBonder = aApplication.getDeviceBonder();
        CellDataStatusImpl cellDataStatusImpl = this.networkMonitor;
        TroubleshooterDelegateImpl troubleshooterDelegate = aApplication.getTroubleshooterDelegate();
        SmartNotificationSettings smartNotificationSettings = aApplication.getSmartNotificationSettings();
        ExternalAppLauncher externalAppLauncher = aApplication.getExternalAppLauncher();
        StreamReader streamReader = this.mMotionActivityService;
        if (streamReader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMotionActivityService");
            streamReader = null;
        }
        WorkoutDisplayController workoutDisplayController2 = this.lifecycleCallbacks;
        Context context6 = ApplicationContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
        GarminAppLauncher garminAppLauncher = new GarminAppLauncher(context6);
        UnimplementedBackgroundFileUpload unimplementedBackgroundFileUpload = this.mBackgroundUploadDelegate;
        if (unimplementedBackgroundFileUpload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackgroundUploadDelegate");
            unimplementedBackgroundFileUpload = null;
        }
        ModalLoginDialogServiceDelegateIntf modalLoginDialogServiceDelegateIntfCreateLoginDialogDelegate = createLoginDialogDelegate();
        WebUtilitiesProvider webUtilitiesProvider = new WebUtilitiesProvider(aApplication);
        WhatsNewViewManagerDelegateIntf whatsNewViewManagerDelegateIntfCreateWhatsNewDelegate = createWhatsNewDelegate(aApplication);
        TextToSpeechRenderer textToSpeechRenderer = this.mPlatformTTSRenderer;
        if (textToSpeechRenderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlatformTTSRenderer");
            textToSpeechRenderer = null;
        }
        // setUp takes its arguments strictly by position, so adding or reordering a service means
        // matching setUp's parameter list. The eighteenth argument is passed as null.
        IocContainerIntf.setUp(audioFactory, backgroundFileDownloadIntf, fileTransferStatusMonitor, backgroundTaskScheduler, telephonyCallControl, callStatusMonitor, speakSession, networkConnectivityMonitor, positionUpdates, remoteControlEventsBroadcasterIntf, bugReporterLauncher, contactProvider, permissionChecker, bleDeviceFilterIntfCreateBleDeviceFilter, deviceConnectionManager, deviceScannerIntf, deviceBonder, null, cellDataStatusImpl, troubleshooterDelegate, androidUserNotificationCenter, credentialStore, smartNotificationSettings, externalAppLauncher, appRemoteConfigValues, streamReader, workoutDisplayController2, serviceRegistry, garminAppLauncher, unimplementedBackgroundFileUpload, modalLoginDialogServiceDelegateIntfCreateLoginDialogDelegate, webUtilitiesProvider, whatsNewViewManagerDelegateIntfCreateWhatsNewDelegate, textToSpeechRenderer, new PlatformServiceDelegate(), platformServiceBridge);
        // Installs the BLE provider and scanner implementations through static setters, each built
        // from the app and its device factory.
        BleDeviceProviderIntf.setBleDeviceProviderImpl(new BleDeviceProviderImpl(aApplication, aApplication.getDeviceFactory()));
        DeviceScannerProviderIntf.setDeviceScanner(new BleDeviceScannerImpl(aApplication, aApplication.getDeviceFactory()));
        aApplication.setNetworkConnectivityMonitor(networkConnectivityMonitor);
        wiFiMonitorIntf = aApplication.getWiFiMonitor();
        WifiControlProviderIntf wifiControlProviderIntfGetSingleton = WifiControlProviderIntf.getSingleton();
        Intrinsics.checkNotNull(wifiControlProviderIntfGetSingleton);
        WifiControlAdapter wifiControlAdapter = new WifiControlAdapter(wifiControlProviderIntfGetSingleton);
        // The service discovery manager is set on the application before the app's service
        // discovery is read for the camera discovery manager.
        aApplication.setServiceDiscoveryManager(new ServiceDiscoveryManager(aApplication, wiFiMonitorIntf, wifiControlAdapter));
        ServiceDiscovery serviceDiscovery = aApplication.getServiceDiscovery();
        WiFiMonitorIntf wiFiMonitorIntf2 = aApplication.getWiFiMonitor();
        CameraIpAddressManagerIntf cameraIpAddressManagerIntf = CameraIpAddressManagerIntf.getSingleton();
        CameraDiscoveryServiceIntf cameraDiscoveryServiceIntfGetSingleton = CameraDiscoveryServiceIntf.getSingleton();
        // Camera discovery is built from the app's service discovery, its WiFi monitor and two
        // singletons, and is kept in cameraManager.
        this.cameraManager = new CameraDiscoveryManager(serviceDiscovery, wiFiMonitorIntf2, cameraIpAddressManagerIntf, cameraDiscoveryServiceIntfGetSingleton);
        Context context7 = ApplicationContext.getContext();
        DeviceMediaInfoIntf deviceMediaInfoIntfGetSingleton = DeviceMediaInfoIntf.getSingleton();
        // Startup fails here with NullPointerException if the media info singleton is absent.
        Intrinsics.checkNotNull(deviceMediaInfoIntfGetSingleton);
        new DeviceMediaInfoHandler(context7, deviceMediaInfoIntfGetSingleton);
        MediaInfoDisplayImpl mediaInfoDisplay2 = aApplication.getMediaInfoDisplay();
        AudioControllerIntf deviceAudioControl = AudioControllerIntf.getSingleton();
        Intrinsics.checkNotNull(deviceAudioControl);
        // The media info display receives the audio controller singleton; a null singleton would
        // already have stopped initialization at the check above.
        mediaInfoDisplay2.setAudioController(deviceAudioControl);
        // Dispatcher observers are added only after the container is set up; the activity
        // callbacks observer is the WorkoutDisplayController created at the start.
        registerDefaultObserver(aApplication);
        registerActivityCallbacks(aApplication);
        Context applicationContext3 = aApplication.getApplicationContext();
        Context applicationContext4 = aApplication.getApplicationContext();
        // Binds the messaging service with BIND_AUTO_CREATE, so the platform creates the service
        // if it is not running. The connection object is not kept in a field.
        applicationContext3.bindService(new Intent(applicationContext4, GarminFirebaseMessagingService.class), new MessagingServiceConnection(), Context.BIND_AUTO_CREATE);
        // Must come after the adapter assignment and getPermissionChecker above, because
        // initSharedDeviceManager reads both fields.
        initSharedDeviceManager(aApplication);
        registerBackgroundAudio(aApplication);
        NotificationBootstrap.companion.initialize(aApplication);
        // Remote configuration values are registered last, after the same object has already been
        // handed to the container.
        appRemoteConfigValues.registerConfigs();
    }
}
