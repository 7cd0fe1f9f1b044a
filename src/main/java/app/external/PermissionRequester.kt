/*
 * Turns app-level PermissionType requests into Android runtime permission arrays or
 * settings-screen intents, and maps the answers back into PermissionType/PermissionStatus pairs
 * sent to a singleton response observer. Subclasses supply how requests and intents are actually
 * launched and how a grant is checked, while this class only decides what to ask for and what to
 * report. Runtime answers come back through handleGrantResults, and returns from the settings
 * screen come through handleNotificationListenerResult, matched by REQUEST_PERMISSION_START. Every
 * launch and every response is started as a coroutine on the supplied scope.
 */
package app.external

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import com.garmin.android.apps.app.service.PermissionResponseObserverIntf
import com.garmin.android.apps.app.service.PermissionStatus
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.lib.base.system.AppLogger
import app.onboarding.AndroidPermissionsChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class PermissionRequester(
    private val mPermissionsChecker: AndroidPermissionsChecker,
    private val mScope: CoroutineScope
) :
    DefaultLifecycleObserver {

    companion object {
        /**
         * Inside the companion, this::class names the companion itself, so the enclosing class
         * name is used instead and the tag resolves to "PermissionRequester".
         */
        private val TAG: String = this::class.simpleName.let {
            if (it == "Companion" || it == null) Companion::class.java.enclosingClass.simpleName else it
        }

        /**
         * Both settings screens are launched with this code, and handleNotificationListenerResult
         * accepts any result carrying it.
         */
        private const val REQUEST_PERMISSION_START = 101
    }

    /**
     * The !! makes construction throw a NullPointerException if no singleton is available.
     */
    private val permissionResponseObserver = PermissionResponseObserverIntf.getSingleton()!!

    private fun openNotificationListenerSettings() {
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        // The catch only covers a throw from launchIntent inside this coroutine; when it fires, no
        // response is ever sent for the request.
        mScope.launch {
            try {
                launchIntent(intent, REQUEST_PERMISSION_START)
            } catch (e: ActivityNotFoundException) {
                // The settings screen is not available; ignore
            }
        }
    }

    private fun openOverlaySettings() {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        mScope.launch {
            try {
                launchIntent(intent, REQUEST_PERMISSION_START)
            } catch (e: ActivityNotFoundException) {
                // The settings screen is not available; ignore
            }
        }
    }

    private fun readCallLogPermissions(): Array<String> {
        return arrayOf(Manifest.permission.READ_CALL_LOG)
    }

    /**
     * CALL_PHONE and ANSWER_PHONE_CALLS are always included, and READ_PHONE_STATE is added only on
     * API 31 (S) and later, so on API 30 the array has two entries and on API 31 it has three.
     */
    private fun callingPermissions(): Array<String> {
        return buildList {
            add(Manifest.permission.CALL_PHONE)

            add(Manifest.permission.ANSWER_PHONE_CALLS)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.READ_PHONE_STATE)
            }
        }.toTypedArray()
    }

    private fun motionActivityPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.ACTIVITY_RECOGNITION
        )
    }

    private fun microphonePermissions(): Array<String> {
        return arrayOf(Manifest.permission.RECORD_AUDIO)
    }

    abstract fun isPermissionGranted(permissionType: PermissionType): Boolean

    protected abstract fun launchPermissionRequest(permissions: Array<String>, requestCode: Int = 0)

    protected abstract fun launchIntent(intent: Intent, permissionStart: Int)

    /**
     * Each response runs in its own coroutine, so their relative order depends on the scope's
     * dispatcher.
     */
    private fun notifyPermissionResponse(type: PermissionType, status: PermissionStatus) {
        mScope.launch {
            permissionResponseObserver.permissionResponse(type, status)
        }
    }

    /**
     * The outcome is read from the checker's current state, not from any result code, so GRANTED
     * is reported only if the listener is actually enabled.
     */
    fun handleNotificationListenerResult(requestCode: Int) {
        if (requestCode == REQUEST_PERMISSION_START) {
            if (mPermissionsChecker.isNotificationListenerEnabled()) {
                notifyPermissionResponse(
                    PermissionType.SMARTNOTIFICATIONS,
                    PermissionStatus.GRANTED
                )
            } else {
                notifyPermissionResponse(
                    PermissionType.SMARTNOTIFICATIONS,
                    PermissionStatus.DENIED
                )
            }
        }
    }

    /**
     * Maps one Android permission to zero or more responses, and permissions with no branch here,
     * such as ANSWER_PHONE_CALLS or READ_PHONE_STATE, produce nothing. For microphone, calling and
     * call log, a GRANTED status is reported only if the checker confirms it; otherwise DENIED is
     * sent.
     */
    private fun handlePermissionResult(permission: String, status: PermissionStatus) {
        when (permission) {
            Manifest.permission.CAMERA -> notifyPermissionResponse(
                PermissionType.CAMERA,
                status
            )


            Manifest.permission.RECORD_AUDIO -> if (status == PermissionStatus.GRANTED && mPermissionsChecker.hasMicrophonePermission()) {
                notifyPermissionResponse(
                    PermissionType.MICROPHONE,
                    status
                )
            } else {
                notifyPermissionResponse(
                    PermissionType.MICROPHONE,
                    PermissionStatus.DENIED
                )
            }

            // The two Bluetooth permissions are answered separately, so a request for both
            // produces two BLUETOOTH responses with the same status.
            Manifest.permission.BLUETOOTH_CONNECT ->
                notifyPermissionResponse(PermissionType.BLUETOOTH, status)

            Manifest.permission.BLUETOOTH_SCAN ->
                notifyPermissionResponse(PermissionType.BLUETOOTH, status)

            // Coarse location answers a LOCATIONINUSE request.
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                AppLogger.error(
                    TAG,
                    "User granted coarse location but the app needs fine location!"
                )
                notifyPermissionResponse(PermissionType.LOCATIONINUSE, status)
            }

            Manifest.permission.ACTIVITY_RECOGNITION ->
                notifyPermissionResponse(PermissionType.MOTIONACTIVITY, status)

            // Fine location answers LOCATION and WIFI, and before API 31 also BLUETOOTH, matching
            // the fine-location request that requestPermission uses for those types on older
            // versions.
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                notifyPermissionResponse(PermissionType.LOCATION, status)
                notifyPermissionResponse(PermissionType.WIFI, status)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    notifyPermissionResponse(PermissionType.BLUETOOTH, status)
                }
            }

            Manifest.permission.CALL_PHONE -> {
                if (status == PermissionStatus.GRANTED && mPermissionsChecker.hasCallPermissions()) {
                    notifyPermissionResponse(PermissionType.CALLING, status)
                } else {
                    notifyPermissionResponse(PermissionType.CALLING, PermissionStatus.DENIED)
                }
            }

            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                notifyPermissionResponse(PermissionType.SAVEMEDIA, status)
            }

            Manifest.permission.POST_NOTIFICATIONS -> {
                if (status == PermissionStatus.GRANTED) {
                    notifyPermissionResponse(PermissionType.NOTIFICATIONS, status)
                } else {
                    notifyPermissionResponse(PermissionType.NOTIFICATIONS, PermissionStatus.DENIED)
                }
            }

            Manifest.permission.READ_CALL_LOG -> {
                if (status == PermissionStatus.GRANTED && mPermissionsChecker.hasCallLogPermission()) {
                    notifyPermissionResponse(PermissionType.CALLERID, status)
                } else {
                    notifyPermissionResponse(PermissionType.CALLERID, PermissionStatus.DENIED)
                }
            }

            Manifest.permission.READ_CONTACTS -> {
                notifyPermissionResponse(PermissionType.CONTACTS, status)
            }
        }
    }

    fun handleGrantResults(aGrantResults: Map<String, @JvmSuppressWildcards Boolean>) {
        val status = if (aGrantResults.values.all { it }) {
            PermissionStatus.GRANTED
        } else {
            PermissionStatus.DENIED
        }
        aGrantResults.forEach { entry ->
            handlePermissionResult(entry.key, status)
        }
    }

    /**
     * The when expression must cover every PermissionType. The settings-based types,
     * SMARTNOTIFICATIONS, MEDIAINFO and SYSTEMALERT, open a screen and return early instead of
     * producing an array.
     */
    fun requestPermission(aPermission: PermissionType) {
        val permissionsToRequest: Array<String> = when (aPermission) {
            PermissionType.SMARTNOTIFICATIONS -> {
                openNotificationListenerSettings()
                return
            }

            PermissionType.MOTIONACTIVITY -> motionActivityPermissions()
            // Below API 29 (Q), ACCESS_FINE_LOCATION is requested instead. On API 29 only,
            // ACCESS_BACKGROUND_LOCATION is requested, and from API 30 the array is empty, so
            // nothing is launched.
            PermissionType.BACKGROUNDLOCATION -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            } else {
                arrayOf()
            }

            PermissionType.CALLERID -> readCallLogPermissions()
            PermissionType.MUSIC -> arrayOf()
            PermissionType.MICROPHONE -> microphonePermissions()
            PermissionType.MEDIAINFO -> {
                openNotificationListenerSettings()
                return
            }

            PermissionType.LOCATION -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            PermissionType.WIFI -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            // Before API 31, BLUETOOTH is requested through fine location, whose answer is mapped
            // back to BLUETOOTH in handlePermissionResult.
            PermissionType.BLUETOOTH -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                } else {
                    arrayOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN
                    )
                }
            }

            PermissionType.CAMERA -> arrayOf(Manifest.permission.CAMERA)
            PermissionType.LOCATIONINUSE -> arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
            PermissionType.SAVEMEDIA -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PermissionType.CALLING -> callingPermissions()
            PermissionType.NOTIFICATIONS -> arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            PermissionType.SYSTEMALERT -> {
                openOverlaySettings()
                return
            }

            PermissionType.CONTACTS -> arrayOf(Manifest.permission.READ_CONTACTS)
        }

        // An empty array, as for MUSIC, skips the launch entirely, and no response is ever sent
        // for that request.
        if (permissionsToRequest.isNotEmpty()) {
            mScope.launch {
                // The default request code 0 is used, because runtime answers arrive through
                // handleGrantResults, which does not check any code.
                launchPermissionRequest(permissionsToRequest)
            }
        }
    }
}
