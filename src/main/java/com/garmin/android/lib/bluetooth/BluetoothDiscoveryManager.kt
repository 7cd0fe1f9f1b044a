/*
 * Runs Android Bluetooth discovery by registering broadcast receivers, asking the adapter to start
 * discovery, and reacting to the started, device-found and finished broadcasts. Each found device
 * goes to the collector, which decides whether it is kept, and the listener hears about every kept
 * device. When discovery finishes, either the collected list is delivered and everything is torn
 * down, or no devices are reported. Coroutines on one supervisor job drive the start timeout, the
 * short-discovery cutoff and the delayed restart, and the listener set by startDiscovery is the
 * shared state that later steps check.
 */
package com.garmin.android.lib.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garmin.android.lib.base.CompatUtils
import com.garmin.android.lib.base.system.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/**
 * This is responsible for kicking off and restarting the discovery process while in discovery
 * mode.
 *
 */
class BluetoothDiscoveryManager(
        aContext: Context,
        private val mBluetoothAdapter: BluetoothAdapter,
        private val mDiscoveryStrategy: DiscoveredDeviceCollector,
        private val mAdapterStateLogger: AdapterStateLogger
) : CoroutineScope {

    companion object {
        private val TAG = BluetoothDiscoveryManager::class.java.simpleName

        /**
         *  If the system does not signal that discovery has started within this time, starting
         *  is treated as failed.
         */
        private val DISCOVERY_FAIL_TO_START_TIMEOUT: Duration = Duration.ofSeconds(6L)

        /**
         *  During a short discovery, if this timeout expires and the discovery is still in
         *  effect, cancel it.
         */
        private val SHORT_DISCOVERY_TIMEOUT: Duration = Duration.ofSeconds(5L)

        /**
         * Delay before discovery is started again after it was stopped.
         */
        private val DELAY_BEFORE_RESTART_DISCOVERY: Duration = Duration.ofSeconds(3L)
    }

    /**
     * Being a SupervisorJob, a failing child does not cancel its siblings. cancelChildren clears
     * pending timers while the scope stays usable for later launches.
     */
    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext get() = Dispatchers.Default + job

    /**
     * If the context has been collected, registering and unregistering receivers is skipped
     * without error.
     */
    private val contextRef = WeakReference(aContext)

    /**
     * Read when the started broadcast arrives to decide whether to arm the five-second cutoff, and
     * reset when discovery finishes.
     */
    private var shortDiscovery : Boolean = false
    private var listener : DiscoveryListener? = null
    /**
     * Cancelled by the started broadcast. If its six-second delay elapses first, the start is
     * reported as failed.
     */
    private var startTimeoutJob : Job? = null

    /**
     * Children are cancelled inside ensureDiscoveryStopped before the restart is launched, so the
     * new three-second restart coroutine survives.
     */
    private fun ensureStoppedAndRestart() {
        log("ensureDiscoverStoppedAndRestart")
        ensureDiscoveryStopped()
        scheduleRestartDiscovery()
    }

    private fun ensureDiscoveryStopped() {
        log("ensureDiscoveryStopped")
        // Receivers are removed before the adapter is cancelled, so the finished broadcast caused
        // by this cancel never reaches handleDiscoveryFinished.
        unregisterReceivers()
        // Cancels the start timeout, the short-discovery cutoff and any scheduled restart.
        coroutineContext.cancelChildren()
        val theCancelResult = BluetoothExtensionsKt.cancelDiscoverySafe(mBluetoothAdapter)
        log("ensureDiscoveryStopped theCancelResult: $theCancelResult")
    }

    private fun handleDeviceFound(device: BluetoothDevice, signalStrength: Short) {
        log("handleDeviceFound device: ${BluetoothExtensionsKt.describeDevice(device)}, signal strength: $signalStrength")
        // The collector decides acceptance, for example by whitelist. Only accepted devices are
        // reported to the listener.
        val deviceAdded = mDiscoveryStrategy.addDiscoveredDevice(device, signalStrength)
        if (deviceAdded) {
            log("handleDeviceFound device added: ${BluetoothExtensionsKt.describeDevice(device)}")
            listener?.onDeviceAdded(device)
        } else {
            log("handleDeviceFound device not added: ${BluetoothExtensionsKt.describeDevice(device)}")
        }
    }

    private fun handleDiscoveryFinished() {
        mAdapterStateLogger.logAdapterState("handleDiscoveryFinished")
        log("handleDiscoveryFinished")

        shortDiscovery = false
        val devices = mDiscoveryStrategy.getDiscoveredDevices()
        // On an empty result the listener and receivers stay in place, and no restart is scheduled
        // here.
        if (devices.isNotEmpty()) {
            log("Discovery has finished some devices were found")
            // Captured first because stopSearching nulls the listener field before the callback is
            // made.
            val tmpListener = listener
            stopSearching()
            tmpListener?.onDevicesFound(devices)
        } else {
            log("Discovery has finished and no devices were found")
            listener?.onNoDevicesFound()
        }
    }

    private fun handleDiscoveryStarted() {
        log("handleDiscoveryStarted")
        mAdapterStateLogger.logAdapterState("handleDiscoveryStarted")

        // Discovery did start, so the fail-to-start timer must not fire.
        startTimeoutJob?.cancel()

        // Cancelling the adapter after five seconds makes the system send a finished broadcast.
        // That broadcast is still received here and delivers whatever was collected.
        if (shortDiscovery) {
            launch {
                delay(SHORT_DISCOVERY_TIMEOUT.toMillis())
                log("Short Discovery time expired - canceling discovery")
                BluetoothExtensionsKt.cancelDiscoverySafe(mBluetoothAdapter)
            }
        }
    }

    private fun log(aMessage: String) {
        AppLogger.areaDebug("log.bluetooth.device.bonding", TAG, aMessage)
    }

    private fun logWarning(aWarning: String) {
        AppLogger.error(TAG, aWarning)
    }

    private val discoveryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(aContext: Context, aIntent: Intent) {
            log("mBluetoothDiscoveryReceiver.onReceive")
            when (aIntent.action) {
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    log("mBluetoothDiscoveryReceiver.onReceive ACTION_DISCOVERY_STARTED")
                    handleDiscoveryStarted()
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    log("mBluetoothDiscoveryReceiver.onReceive ACTION_DISCOVERY_FINISHED")
                    handleDiscoveryFinished()
                }
            }
        }
    }

    private val deviceFoundReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(aContext: Context, aIntent: Intent) {
            log("mBluetoothDeviceFoundReceiver.onReceive")
            val device: BluetoothDevice? = CompatUtils.getParcelableExtraCompat(aIntent, BluetoothDevice.EXTRA_DEVICE,BluetoothDevice::class.java) as BluetoothDevice?
            if (device == null) {
                log("Null device received in action found receiver")
                return
            }
            // Falls back to Short.MIN_VALUE (-32768) when the intent carries no RSSI.
            val signalStrength = aIntent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE)
            handleDeviceFound(device, signalStrength)
        }
    }

    /**
     * Only the adapter scan is cancelled. Receivers and the listener remain, so the resulting
     * finished broadcast reports results as usual.
     */
    fun stopDiscoverySafely() {
        log("safeStopDiscovery client awaiting results")
        BluetoothExtensionsKt.cancelDiscoverySafe(mBluetoothAdapter)
    }

    fun startDiscovery(aShortDiscovery: Boolean,
              aWhitelist: Set<String>,
              aCallback : DiscoveryListener) {
        log("Starting Bluetooth Discovery")

        // State is set before restartDiscovery, which reads the listener to decide whether to
        // start at all.
        shortDiscovery = aShortDiscovery
        listener = aCallback
        mDiscoveryStrategy.setWhiteList(aWhitelist)

        restartDiscovery()
    }

    private fun registerReceivers() {
        // With no context, nothing is registered, yet discovery is still started. No started
        // broadcast then arrives, and the six-second timer reports onStartFailed.
        contextRef.get()?.run {
            this.registerReceiver(discoveryReceiver, IntentFilter().apply {
                addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
                addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            })

            registerReceiver(deviceFoundReceiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
        }
    }

    private fun restartDiscovery() {
        log("restartDiscovery")
        mAdapterStateLogger.logAdapterState("restartDiscovery")

        try {
            // A scan already running is stopped first, and this method runs again three seconds
            // later.
            when (mBluetoothAdapter.isDiscovering) {
                true -> {
                    log("restartDiscovery adapter is still discovering!")
                    ensureStoppedAndRestart()
                }
                else -> {
                    // With no listener nothing starts. For example, a restart scheduled before
                    // stopSearching does nothing.
                    listener?.let {
                        registerReceivers()
                        // A true return only means the request was accepted. Actual start is
                        // confirmed by the started broadcast, which cancels the timer armed below.
                        when (mBluetoothAdapter.startDiscovery()) {
                            true -> {
                                log("  startDiscovery returned true")
                                startTimeoutJob = launch {
                                    delay(DISCOVERY_FAIL_TO_START_TIMEOUT.toMillis())
                                    logWarning("  Bluetooth Discovery Failed to start in a timely manner")
                                    onDiscoveryStartFailed()
                                }
                            }
                            else -> {
                                logWarning("  startDiscovery returned false")
                                onDiscoveryStartFailed()
                            }
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            // Missing Bluetooth permissions are reported to the listener as a start failure rather
            // than thrown.
            AppLogger.errorWithThrowable(TAG, "restarted discovery called without needed Bluetooth permissions", e)
            onDiscoveryStartFailed()
        }
    }

    private fun scheduleRestartDiscovery() {
        log("scheduleRestartDiscover")
        launch {
            delay(DELAY_BEFORE_RESTART_DISCOVERY.toMillis())
            restartDiscovery()
        }
    }

    private fun onDiscoveryStartFailed() {
        log("startDiscoveryFailed")
        mAdapterStateLogger.logAdapterState("Device Discovery Failed to Start")
        // Safe to call after stopSearching, since a null listener just skips the callback.
        listener?.onStartFailed()
    }

    /**
     * Full teardown: discovery and timers are stopped first, then collected devices, the listener
     * and the whitelist are cleared. After this, a pending restart finds no listener and does
     * nothing.
     */
    fun stopSearching() {
        log("stopSearching")
        ensureDiscoveryStopped()
        mDiscoveryStrategy.clear()
        listener = null
        mDiscoveryStrategy.setWhiteList(emptySet<Any>())
    }

    private fun unregisterReceivers() {
        contextRef.get()?.let {
            // Each receiver is removed independently, so one that is not registered does not
            // prevent removal of the other.
            BluetoothExtensionsKt.unregisterReceiverQuietly(it, deviceFoundReceiver)
            BluetoothExtensionsKt.unregisterReceiverQuietly(it, discoveryReceiver)
        }
    }

    /**
     * Callbacks come from broadcast receivers on the main thread, except onStartFailed from the
     * timeout, which runs on a Default-dispatcher coroutine.
     */
    interface DiscoveryListener {
        fun onDevicesFound(aDevices: List<BluetoothDevice>)
        fun onNoDevicesFound()
        fun onStartFailed()
        fun onDeviceAdded(aDevice: BluetoothDevice)
    }
}
