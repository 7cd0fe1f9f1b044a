/*
 * Connects the shared call-control interface to Android telephony: it answers or ends calls
 * through TelecomManager and dials numbers with an ACTION_CALL intent. Each action first checks
 * its runtime permission against the weakly held context, so a missing permission or a collected
 * context turns the call into a no-op. Registered observers receive the number just before a dial
 * intent starts.
 */
package app.audio

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telecom.TelecomManager
import com.garmin.android.apps.app.spk.CallControlIntf
import com.garmin.android.apps.app.spk.CallControlObserverIntf
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class TelephonyCallControl(aContext: Context) : CallControlIntf() {

    companion object

    private val contextRef = WeakReference(aContext)

    /**
     * Copy-on-write lets observers be added or removed while notifyObservers iterates; duplicates
     * are kept, so an observer added twice is notified twice.
     */
    private var observers = CopyOnWriteArrayList<CallControlObserverIntf>()

    private fun notifyObservers(aNumber: String) {

        for(observer in observers) {
            observer.callingPhoneNumber(aNumber)
        }
    }

    override fun addObserver(intf: CallControlObserverIntf) {
        observers.add(intf)
    }

    @SuppressLint("MissingPermission")
    override fun answerPhoneCall() {
        // Safe cast: if the context is gone, the lookup yields null and nothing is answered.
        val telecomManager = contextRef.get()?.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager

        if (contextRef.get()?.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
            telecomManager?.acceptRingingCall()
        }
    }

    override fun answerPhoneCallIsSupported(): Boolean {
        // A cleared context gives null, which never equals PERMISSION_GRANTED, so this returns
        // false.
        return contextRef.get()?.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED
    }

    override fun callPhoneNumber(aNumber: String) {

        // Blank input such as "" or " " returns before the permission check and before observers
        // are told.
        if (aNumber.isBlank()) {
            return
        }

        val dialString = "tel:$aNumber"

        if (contextRef.get()?.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {

            // Notify observers about the act of calling a phone number
            notifyObservers(aNumber)

            val intent = Intent(Intent.ACTION_CALL, Uri.parse(dialString))
            // This flag is needed to start an activity from a context that may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            contextRef.get()?.startActivity(intent)
        }
    }

    override fun callPhoneNumberIsSupported(): Boolean {
        return contextRef.get()?.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    override fun hangUpPhoneCall() {
        val telecomManager: TelecomManager? =
            contextRef.get()?.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager

        // Ending a call is gated on ANSWER_PHONE_CALLS, the permission that TelecomManager.endCall
        // requires.
        if (contextRef.get()?.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
            @Suppress("DEPRECATION")
            telecomManager?.endCall()
        }
    }

    override fun hangUpPhoneCallIsSupported(): Boolean {
        return true
    }

    override fun removeObserver(intf: CallControlObserverIntf) {
        observers.remove(intf)
    }
}
