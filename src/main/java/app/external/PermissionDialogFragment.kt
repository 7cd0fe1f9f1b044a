/*
 * Tells one weakly held listener that the dialog was dismissed, but only once the fragment is no
 * longer started. Dismissal sets a flag and then either notifies at once, if the fragment is
 * already below STARTED, or leaves the notification to onStop.
 */
package app.external

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference

open class PermissionDialogFragment : DialogFragment() {

    interface DismissListener {
        fun onDismissed()
    }

    private var dismissed = false
    private var observerRef = WeakReference<DismissListener>(null)

    private fun notifyObserverDismissed() {
        observerRef.get()?.onDismissed()
        // Clearing the reference after the call means a later call from onStop or onDismiss finds
        // nothing and does nothing.
        observerRef.clear()
    }

    fun setObserver(aObserver: DismissListener?) {
        observerRef = WeakReference(aObserver)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed = true
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            notifyObserverDismissed()
        }
    }

    override fun onStop() {
        super.onStop()
        if (dismissed) {
            notifyObserverDismissed()
        }
    }
}
