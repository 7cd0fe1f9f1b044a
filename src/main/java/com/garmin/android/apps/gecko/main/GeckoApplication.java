/*
 * Builds the platform services in one fixed order in onCreate and hands each out through getters,
 * several of which are aliases for the same instance. The Bluetooth path starts from one broadcast
 * helper and one service starter, feeds two connection managers, and joins their connectors in a
 * single bonder. The network monitor and service discovery are not built here; they arrive through
 * setters and stay null until then. The remote-control observer list is reached from several
 * threads and guarded by its own lock.
 */
package com.garmin.android.apps.gecko.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.garmin.android.apps.app.asr.ContactProviderIntf;
import com.garmin.android.apps.app.spk.RemoteControlEventsBroadcasterIntf;
import com.garmin.android.apps.app.spk.RemoteControlEventsObserverIntf;
import com.garmin.android.apps.gecko.settings.SmartNotificationSettings;
import com.garmin.android.apps.gecko.troubleshooter.TroubleshooterDelegateImpl;
import com.garmin.android.lib.analytics.FirebaseAnalyticsClient;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.system.LoggerUtils;
import com.garmin.android.lib.ble.BleDeviceConnection;
import com.garmin.android.lib.ble.BleDeviceImpl;
import com.garmin.android.lib.ble.BluetoothDeviceBonder;
import com.garmin.android.lib.ble.BondStateReceiver;
import com.garmin.android.lib.ble.DeviceFactory;
import com.garmin.android.lib.bluetooth.AdapterStateLogger;
import com.garmin.android.lib.bluetooth.BackoffConnectionPolicy;
import com.garmin.android.lib.bluetooth.BluetoothDeviceConnectionManager;
import com.garmin.android.lib.bluetooth.BluetoothDiscoveryManager;
import com.garmin.android.lib.bluetooth.BluetoothProtocols;
import com.garmin.android.lib.bluetooth.BondingManager;
import com.garmin.android.lib.bluetooth.BroadcastReceiverHelper;
import com.garmin.android.lib.bluetooth.Connector;
import com.garmin.android.lib.bluetooth.DeviceRegistry;
import com.garmin.android.lib.bluetooth.DiscoveredDeviceFilter;
import com.garmin.android.lib.bluetooth.ProtocolDeviceFilter;
import com.garmin.android.lib.bluetooth.UuidDeviceBonder;
import com.garmin.android.lib.bluetooth.UuidDiscovery;
import com.garmin.android.lib.streams.AsyncStreamFactory;
import com.garmin.android.apps.gecko.device.DriveBluetoothServiceStarter;
import com.garmin.android.lib.network.AvailableWifiListProvider;
import com.garmin.android.lib.network.CameraWifiMonitor;
import com.garmin.android.lib.network.FiveGSupportInfoGetter;
import com.garmin.android.lib.network.NetworkBinder;
import com.garmin.android.lib.network.NetworkConnectivityBroadcasterIntf;
import com.garmin.android.lib.network.NetworkConnectivityMonitor;
import com.garmin.android.lib.network.WifiResetMonitor;
import com.garmin.android.lib.network.WiFiConnectionMonitor;
import com.garmin.android.lib.network.WiFiMonitorIntf;
import com.garmin.android.lib.network.WiFiUtilities;
import com.garmin.android.lib.network.WifiNetworkCallback;
import com.garmin.android.lib.platform.BackgroundTaskSchedulerImpl;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.audio.MediaInfoDisplayImpl;
import app.audio.MediaNotificationManager;
import app.bluetooth.komodo.GeckoConnectionManager;
import app.bluetooth.komodo.KomodoConnectionFactory;
import app.bluetooth.komodo.SpeakBluetoothManager;
import app.contacts.ContactProvider;
import app.contacts.ContactsSource;
import app.discovery.ServiceDiscovery;
import app.discovery.ServiceDiscoveryManager;
import app.external.AppInitializer;
import app.external.BluetoothDeviceFilter;
import app.external.CrashlyticsLogger;
import app.external.ExternalAppLauncher;
import app.external.ObserverDispatcher;
import app.heading.PositionUpdates;
import app.onboarding.AndroidPermissionsChecker;
import app.onboarding.OnboardingManager;
import app.onboarding.OnboardingStateListener;
import app.onboarding.PermissionChecker;

import wifi.control.WifiSwitcherProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.io.FilesKt;

/**
 * The application: once the component has injected its members, it loads the native libraries,
 * builds the app-wide platform services and hands them to the AppInitializer. The services are
 * created once, here, and shared by every screen through the getters.
 */
public class GeckoApplication extends GeckoApplicationBase {
    /**
     * Also names the media session built in onCreate.
     */
    private static final String TAG = GeckoApplication.class.getSimpleName();

    /** Injected by the component (GeckoApplicationFields). */
    Context context;
    AppInitializer appInitializer;
    /**
     * Supplies the protocol set and device filter for the generic connection manager, the
     * connectable check for the Gecko manager, and the connector set for the bonder, so it must be
     * injected before onCreate reaches them.
     */
    BluetoothDeviceFilter bluetoothDeviceFilter;

    /**
     * Every read and write synchronizes on this list itself.
     */
    private final ArrayList<RemoteControlEventsObserverIntf> remoteControlEventsObservers = new ArrayList<>();

    /**
     * Keeps the observers that the native side registers, for the media session and the media
     * notification to call.
     */
    public final RemoteControlEventsBroadcasterIntf remoteControlEventsBroadcaster = new RemoteControlEventsBroadcasterIntf() {
        @Override
        public void addRemoteControlEventsObserver(RemoteControlEventsObserverIntf observer) {
            synchronized (remoteControlEventsObservers) {
                // The contains check keeps each observer once: adding the same one twice leaves
                // one entry, and one remove drops it.
                if (!remoteControlEventsObservers.contains(observer)) {
                    remoteControlEventsObservers.add(observer);
                }
            }
        }

        @Override
        public void removeRemoteControlEventsObserver(RemoteControlEventsObserverIntf observer) {
            synchronized (remoteControlEventsObservers) {
                // Removing an observer that is not registered leaves the list unchanged.
                remoteControlEventsObservers.remove(observer);
            }
        }
    };

    /**
     * Registered on the process lifecycle in onCreate, so its observers see the whole app's state,
     * not one activity's.
     */
    private final ObserverDispatcher observerDispatcher = new ObserverDispatcher();

    /**
     * Set once the splash screen's install check has started; until then every other activity
     * sends the user back to the splash screen.
     */
    private volatile boolean installCheckStarted = false;

    /**
     * These are assigned in onCreate; their getters return null before it runs.
     */
    private AndroidPermissionsChecker androidPermissionsChecker;
    private OnboardingManager onboardingManager;
    private PositionUpdates positionUpdates;
    private AdapterStateLogger bluetoothAdapterStateLogger;
    private DeviceFactory deviceFactory;
    private MediaInfoDisplayImpl mediaInfoDisplay;
    private NetworkBinder processToNetworkBinder;
    private BackgroundTaskSchedulerImpl backgroundTaskScheduler;
    private ContactProviderIntf contactProvider;
    private BluetoothDeviceConnectionManager deviceConnectionManager;
    private GeckoConnectionManager geckoConnectionManager;
    private UuidDeviceBonder deviceBonder;
    private TroubleshooterDelegateImpl troubleshooterDelegate;
    private SmartNotificationSettings smartNotificationSettings;
    private ExternalAppLauncher externalAppLauncher;
    private AppLaunchManager appLaunchManager;
    private NetworkConnectivityMonitor networkConnectivityMonitor;
    private WiFiMonitorIntf wiFiMonitor;
    private ServiceDiscoveryManager serviceDiscoveryManager;
    /**
     * Built with the object rather than in onCreate, so their getters never return null.
     */
    private final NavigationFeatures navigationFeatures = new NavigationFeatures();
    private final WifiResetMonitor wifiResetMonitor = new WifiResetMonitor();

    @Override
    public void onCreate() {
        // The base injects the context, the initializer and the device filter first.
        super.onCreate();
        ApplicationContext.setContext(this);
        LoggerUtils.setCrashlyticsLogger(new CrashlyticsLogger(FirebaseCrashlytics.getInstance()));
        // The native libraries must be loaded before any *Intf is reached.
        appInitializer.loadNativeLibraries();
        // The analytics client hands itself to the engine when first made; Firebase is set before any event.
        FirebaseAnalyticsClient.getInstance().setFirebaseAnalytics(FirebaseAnalytics.getInstance(this));
        // The dispatcher follows the process lifecycle; the troubleshooter is added to it further
        // down.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observerDispatcher);

        ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
        BluetoothAdapter bluetoothAdapter = getSystemService(BluetoothManager.class).getAdapter();
        androidPermissionsChecker = new PermissionChecker(bluetoothAdapter, this);
        onboardingManager = new OnboardingManager(this);
        positionUpdates = new PositionUpdates(this);
        bluetoothAdapterStateLogger = new AdapterStateLogger(bluetoothAdapter);
        // Each platform device gets its own bonder, shared by its connection and its wrapper.
        deviceFactory = device -> {
            BluetoothDeviceBonder bonder = new BluetoothDeviceBonder(device, new BondStateReceiver(device.getAddress(), device.getName()), this);
            return new BleDeviceImpl(new BleDeviceConnection(bonder, device, this), bonder, device);
        };
        // One media session is shared by the media display and the media notification.
        MediaSessionCompat mediaSession = new MediaSessionCompat(this, TAG);
        mediaInfoDisplay = new MediaInfoDisplayImpl(this, mediaSession, MediaNotificationManager.initialize(this, mediaSession));
        // The same binder also goes to the Wi-Fi connection monitor below.
        processToNetworkBinder = new NetworkBinder(connectivityManager);
        backgroundTaskScheduler = new BackgroundTaskSchedulerImpl(this);
        contactProvider = new ContactProvider(new ContactsSource(this));
        // The Garmin-managed protocols get the Bluetooth connection manager, Dezl and Gecko the
        // Gecko one; the bonder hands each bonded device to the manager of its protocol.
        BroadcastReceiverHelper broadcastReceiverHelper = BroadcastReceiverHelper.getInstance();
        // Receivers are registered once, and this one helper goes to the registry, the backoff
        // policy and both connection managers.
        broadcastReceiverHelper.registerReceivers(this);
        Lifecycle processLifecycle = ProcessLifecycleOwner.get().getLifecycle();
        // One starter is shared by both managers, the speaker manager and the connection factory,
        // so they all drive the same foreground service, which stays up while any of its clients
        // is still started.
        DriveBluetoothServiceStarter bluetoothServiceStarter = new DriveBluetoothServiceStarter(this);
        HashSet<BluetoothProtocols.BluetoothProtocol> garminProtocols = bluetoothDeviceFilter.getGarminManagedProtocols();
        // The permission supplier is a lambda, so each call asks the checker for the current
        // scan-and-connect state rather than the state at startup; the same protocol set
        // configures both the manager and its device filter.
        deviceConnectionManager = new BluetoothDeviceConnectionManager(broadcastReceiverHelper, garminProtocols,
                new BackoffConnectionPolicy(new DeviceRegistry(broadcastReceiverHelper), processLifecycle, broadcastReceiverHelper),
                bluetoothServiceStarter, new AsyncStreamFactory(), bluetoothAdapter,
                new ProtocolDeviceFilter(garminProtocols, bluetoothAdapter),
                () -> androidPermissionsChecker.hasBluetoothScanAndConnect(), processLifecycle);
        // Must come before the next statement, which passes SpeakBluetoothManager.getInstance() as
        // an argument.
        SpeakBluetoothManager.initialize(bluetoothServiceStarter);
        geckoConnectionManager = new GeckoConnectionManager(bluetoothAdapter, SpeakBluetoothManager.getInstance(), bluetoothServiceStarter,
                new KomodoConnectionFactory(bluetoothAdapter, bluetoothServiceStarter),
                BluetoothProtocols.LexProtocol::findByDevice, bluetoothDeviceFilter::isDeviceConnectable,
                broadcastReceiverHelper, processLifecycle);
        // Needs both managers built; the bonder and its UUID discovery then share this one
        // connector set.
        Set<Connector.Found> connectors = bluetoothDeviceFilter.getDeviceConnections(deviceConnectionManager, geckoConnectionManager);
        // One adapter-state logger is shared by UUID discovery, bonding, discovery and the bonder
        // itself.
        deviceBonder = new UuidDeviceBonder(connectors, bluetoothAdapter, new UuidDiscovery(this, connectors, bluetoothAdapterStateLogger),
                new BondingManager(this, bluetoothAdapterStateLogger),
                new BluetoothDiscoveryManager(this, bluetoothAdapter, new DiscoveredDeviceFilter(Collections.emptyList()), bluetoothAdapterStateLogger),
                bluetoothAdapterStateLogger);
        troubleshooterDelegate = new TroubleshooterDelegateImpl(this);
        // It opens the troubleshooter only while the app is in the foreground on a main screen.
        registerActivityLifecycleCallbacks(troubleshooterDelegate);
        // Besides the activity callbacks, it also receives the process-wide events the dispatcher
        // passes on.
        observerDispatcher.addObserver(troubleshooterDelegate);
        smartNotificationSettings = new SmartNotificationSettings(this);
        externalAppLauncher = new ExternalAppLauncher(this);
        // The manager and the launcher getters below all share this one launcher.
        appLaunchManager = new AppLaunchManager(externalAppLauncher);
        // The engine's Wi-Fi utilities get the platform objects before the monitor is read.
        CameraWifiMonitor cameraWifiMonitor = new CameraWifiMonitor();
        WiFiConnectionMonitor wiFiConnectionMonitor = new WiFiConnectionMonitor(WifiNetworkCallback.create(connectivityManager, getSystemService(WifiManager.class)), processToNetworkBinder, cameraWifiMonitor);
        WiFiUtilities.initWiFiPlatformUtils(new FiveGSupportInfoGetter(), wiFiConnectionMonitor, new WifiSwitcherProxy(cameraWifiMonitor, wiFiConnectionMonitor), new AvailableWifiListProvider());
        wiFiMonitor = WiFiMonitorIntf.getSingleton();

        // Runs last, once every service above is assigned, so the initializer can read any getter;
        // the network monitor and service discovery are set only later through their setters.
        appInitializer.initialize(this);
    }

    /** The application holds its own component (see refreshAppComponent). */
    public GeckoApplication getAppComponentHolder() {
        return this;
    }

    /** The app's cache, which the network dialog lets the user clear. */
    public CacheManager getCacheManager() {
        // A new manager on each call; it holds only the directory, so any instance clears the same
        // cache.
        return new CacheManager(getCacheDir());
    }

    /**
     * Clears a cache directory: everything in it is deleted, the directory itself stays.
     */
    public static final class CacheManager {
        private final File cacheDir;

        CacheManager(File cacheDir) {
            this.cacheDir = cacheDir;
        }

        public void clear() {
            // Each top-level entry is deleted with its children, so the directory itself stays.
            // listFiles gives null for a missing or unreadable directory, and then nothing is
            // deleted.
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    FilesKt.deleteRecursively(file);
                }
            }
        }
    }

    /**
     * Reports only that the install check has started, not that the initializer finished; the
     * field is volatile, so a value set on one thread is seen on others.
     */
    public boolean isApplicationReady() {
        return installCheckStarted;
    }

    /**
     * Passing false makes isApplicationReady false again.
     */
    public void setInstallCheckStarted(boolean started) {
        installCheckStarted = started;
    }

    public ObserverDispatcher getObserverDispatcher() {
        return observerDispatcher;
    }

    public AndroidPermissionsChecker getAndroidPermissionsChecker() {
        return androidPermissionsChecker;
    }

    public OnboardingManager getOnboardingManager() {
        return onboardingManager;
    }

    /**
     * Whether onboarding lets the user step back (its screens hide the back button otherwise).
     */
    public OnboardingStateListener getFeatureToggle() {
        // The same object as getOnboardingManager, seen through its listener interface.
        return onboardingManager;
    }

    public PositionUpdates getPositionUpdates() {
        return positionUpdates;
    }

    public PositionUpdates getPositionUpdate() {
        // An alias: both names return one instance, so changes through one show through the other.
        return getPositionUpdates();
    }

    public AdapterStateLogger getBluetoothAdapterStateLogger() {
        return bluetoothAdapterStateLogger;
    }

    public DeviceFactory getDeviceFactory() {
        return deviceFactory;
    }

    public MediaInfoDisplayImpl getMediaInfoDisplay() {
        return mediaInfoDisplay;
    }

    public NetworkBinder getProcessToNetworkBinder() {
        return processToNetworkBinder;
    }

    public BackgroundTaskSchedulerImpl getBackgroundTaskScheduler() {
        return backgroundTaskScheduler;
    }

    public ContactProviderIntf getContactProvider() {
        return contactProvider;
    }

    public BluetoothDeviceConnectionManager getDeviceConnectionManager() {
        return deviceConnectionManager;
    }

    public GeckoConnectionManager getGeckoConnectionManager() {
        return geckoConnectionManager;
    }

    /**
     * Bonds a device and hands it to the connection manager of its protocol.
     */
    public UuidDeviceBonder getDeviceBonder() {
        return deviceBonder;
    }

    public UuidDeviceBonder getGarminDeviceBonder() {
        // An alias for getDeviceBonder; there is one bonder for every protocol.
        return getDeviceBonder();
    }

    /**
     * Which Bluetooth protocols the app handles, as injected by the component.
     */
    public BluetoothDeviceFilter getAppBluetooth() {
        return bluetoothDeviceFilter;
    }

    public TroubleshooterDelegateImpl getTroubleshooterDelegate() {
        return troubleshooterDelegate;
    }

    public SmartNotificationSettings getSmartNotificationSettings() {
        return smartNotificationSettings;
    }

    public SmartNotificationSettings getSettings() {
        // An alias for getSmartNotificationSettings, returning the same settings object.
        return getSmartNotificationSettings();
    }

    public ExternalAppLauncher getExternalAppLauncher() {
        return externalAppLauncher;
    }

    public AppLaunchManager appLaunchManager() {
        return appLaunchManager;
    }

    public AppLaunchManager getAppRedirectionHandler() {
        // The same manager as appLaunchManager(), exposed under its redirection-listener role.
        return appLaunchManager;
    }

    public ExternalAppLauncher getAppLauncher() {
        // This and the launcher getters below all return the one launcher built in onCreate.
        return getExternalAppLauncher();
    }

    /** Opens the Alexa app (its store listing when it is not installed). */
    public ExternalAppLauncher getAlexaLauncher() {
        return getExternalAppLauncher();
    }

    /** Opens store listings, such as the system WebView's. */
    public ExternalAppLauncher getPlayStoreLauncher() {
        return getExternalAppLauncher();
    }

    /**
     * A copy, so a caller may walk it while observers are added or removed.
     */
    public ArrayList<RemoteControlEventsObserverIntf> getRemoteControlEventsObservers() {
        synchronized (remoteControlEventsObservers) {
            // Changes to the returned list register or remove no one; the observer objects
            // themselves are shared, not copied.
            return new ArrayList<>(remoteControlEventsObservers);
        }
    }

    public void setNetworkConnectivityMonitor(NetworkConnectivityMonitor monitor) {
        // Stored as the concrete monitor but handed out only as its broadcaster interface; a
        // second call replaces the first monitor.
        networkConnectivityMonitor = monitor;
    }

    /**
     * The monitor that the initializer started; null before it ran.
     */
    public NetworkConnectivityBroadcasterIntf getNetworkConnectivityBroadcaster() {
        return networkConnectivityMonitor;
    }

    public WifiResetMonitor getWifiResetMonitor() {
        // Built with the application object, so this never returns null, even before onCreate.
        return wifiResetMonitor;
    }

    public NavigationFeatures getNavigationFeatures() {
        return navigationFeatures;
    }

    public WiFiMonitorIntf getWiFiMonitor() {
        // Null until onCreate has initialized the Wi-Fi utilities and read the singleton.
        return wiFiMonitor;
    }

    public void setServiceDiscoveryManager(ServiceDiscoveryManager manager) {
        // A later call replaces the stored manager; nothing else in this class assigns it.
        serviceDiscoveryManager = manager;
    }

    public ServiceDiscovery getServiceDiscovery() {
        // Null until the setter has been called.
        return serviceDiscoveryManager;
    }
}
