/*
 * Decides when to start the workout display activity. Three flags must all hold: open was
 * requested, the app is in the foreground, and MainActivity or OnboardingActivity has resumed. At
 * least one display must also report STATE_ON. open(), onResume() and onActivityResumed() each
 * check these, so whichever call completes the conditions does the launch, in any order. A weak
 * reference to the last resumed CloseableActivity is cleared when that activity pauses. It lets
 * open() close the old activity before relaunching and lets viewStateChanged() pass back requests
 * on. close() clears the open flag and tells closeListener.
 */
package app.external

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.view.Display
import com.garmin.android.apps.app.WorkoutDisplayDelegateIntf
import com.garmin.android.apps.gecko.main.MainActivity
import com.garmin.android.apps.gecko.main.CloseableActivity
import com.garmin.android.apps.gecko.main.WorkoutDisplayActivity
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity
import com.garmin.android.lib.base.system.AppLogger
import java.lang.ref.WeakReference

/*
 * Manages the launching and closing of the secondary workout display
 */
class WorkoutDisplayController(
    private val application: Application,
    private val closeListener: CloseActionReceiver
) : WorkoutDisplayDelegateIntf(), ActivityLifecycleListener, PauseResumeListener {
    /**
     * The weak reference keeps the stored activity from being held alive by this controller, and
     * it starts empty.
     */
    private var workoutActivityRef: WeakReference<CloseableActivity> = WeakReference(null)
    private var isOpen = false
    private var isForeground = false
    private var mainResumed = false

    // Even though the display is marked open when open() is called, launching
    // waits until the app is in the foreground and the main activity is resumed.
    private val shouldLaunch: Boolean
        get() = this.isOpen && this.isForeground && this.mainResumed


    /*
     * Gets the currently stored workout activity or null if no such activity is stored
     */
    private fun getWorkoutActivity(): CloseableActivity? {
        return this.workoutActivityRef.get()
    }

    private val isSecondaryDisplayOn: Boolean
        get() {
            val displayManager =
                    this.application.applicationContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val displays = displayManager.displays
            // Every returned display is checked, so one display in STATE_ON is enough.
            val isOn = displays.any { display ->
                val state = display.state
                state == Display.STATE_ON
            }
            return isOn
        }

    private fun log(message: String) {
        // DEBUG is a constant false, so nothing is logged.
        if (DEBUG) {
            AppLogger.debug(TAG, message)
        }
    }

    private fun setWorkoutActivity(workoutActivity: CloseableActivity?) {
        this.workoutActivityRef = WeakReference(workoutActivity)
    }

    override fun onPause() {
        log("Backgrounded")
        this.isForeground = false
    }

    override fun onResume() {
        log("Foregrounded")
        this.isForeground = true
        if (this.shouldLaunch) {
            log("Launched from onForegrounded()")
            launchWorkoutDisplay()
        }
    }

    private fun launchWorkoutDisplay() {
        if (isSecondaryDisplayOn) {
            // Starting from the application context, not an activity, needs
            // FLAG_ACTIVITY_NEW_TASK.
            this.application.startActivity(
                    Intent(this.application, WorkoutDisplayActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Only a paused WorkoutDisplayActivity clears mainResumed; MainActivity pausing leaves it
        // set.
        if (activity is WorkoutDisplayActivity) {
            log("Paused")
            this.mainResumed = false
        }

        // Cleared only when the paused activity is the stored one, so a newer stored activity
        // survives an older one pausing.
        if (activity == getWorkoutActivity()) {
            setWorkoutActivity(null)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Any resumed activity implementing CloseableActivity replaces the stored one, whatever
        // its class.
        if (activity is CloseableActivity) {
            setWorkoutActivity(activity)
        }

        // For example, if open() ran while backgrounded and onResume() followed, the launch waits
        // until MainActivity resumes here.
        if (activity is MainActivity || activity is OnboardingActivity) {
            this.mainResumed = true
            if (this.shouldLaunch) {
                log("Launched from onActivityResumed()")
                launchWorkoutDisplay()
            }
        }
    }

    override fun open() {
        this.isOpen = true
        log("openWorkoutDisplay called")
        // When the conditions fail, only the flag is set and a later resume performs the launch.
        if (this.shouldLaunch) {
            log("Launched from openWorkoutDisplay()")

            val workoutActivity = getWorkoutActivity()
            // Any still-referenced workout activity is closed before a new one is started.
            workoutActivity?.close()

            launchWorkoutDisplay()
        }
    }

    override fun close() {
        isOpen = false
        // The listener is notified even if the display was never opened.
        closeListener.close()
        log("closeWorkoutDisplay called")
    }

    override fun viewStateChanged() {
        // Does nothing when no CloseableActivity is stored.
        getWorkoutActivity()?.onBackRequested()
    }

    companion object {
        private val TAG = WorkoutDisplayController::class.java.simpleName
        private const val DEBUG = false
    }
}
