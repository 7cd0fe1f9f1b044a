/*
 * Decides when to start the troubleshooter screen by gating it on three flags: an open request,
 * the app being in the foreground, and a resumed MainActivity or OnboardingActivity.
 * openTroubleshooter, onResume and onActivityResumed each set their flag and then re-check the
 * gate, so whichever condition arrives last triggers the launch. A weak reference tracks the
 * resumed activity that implements TroubleshooterListener, so topic requests go to it directly
 * instead of starting a new launcher activity. closeTroubleshooter clears the request and emits on
 * launchState for observers, and no launch happens while every display is off.
 */
package com.garmin.android.apps.gecko.troubleshooter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.view.Display
import com.garmin.android.apps.app.trouble.TroubleshooterDelegateIntf
import com.garmin.android.apps.gecko.main.MainActivity
import com.garmin.android.apps.gecko.onboarding.OnboardingActivity
import com.garmin.android.lib.base.system.AppLogger
import app.external.ActivityLifecycleListener
import app.external.PauseResumeListener
import app.startup.LiveEventHolder
import app.trouble.TroubleshooterListener
import java.lang.ref.WeakReference

/**
 * Implementation of the [TroubleshooterDelegateIntf]. It receives [ActivityLifecycleListener]
 * and [PauseResumeListener] callbacks.
 */
class TroubleshooterDelegateImpl(private val mApplication: Application) : TroubleshooterDelegateIntf(), ActivityLifecycleListener, PauseResumeListener {
    /**
     * If an open for the [TroubleshooterActivity] was requested, the app is in the foreground, and
     * a main activity is resumed; then the troubleshooter will be displayed.
     */
    private var isOpenRequested = false
    /**
     * Set by onResume and cleared by onPause from the PauseResumeListener callbacks.
     */
    private var isForegrounded = false
    /**
     * Set only when a MainActivity or OnboardingActivity resumes.
     */
    private var isMainActivityResumed = false
    /**
     * A WeakReference does not stop a paused activity from being collected; onActivityPaused also
     * clears it explicitly.
     */
    private var activeTroubleshooter = WeakReference<TroubleshooterListener>(null)
    private val launchState = LiveEventHolder()

    /**
     * The decision to open the [TroubleshooterActivity] gate.
     *
     * @return True if the [TroubleshooterActivity] should be launched
     */
    private fun shouldLaunch() = isOpenRequested && isForegrounded && isMainActivityResumed

    private fun getActiveTroubleshooter() = activeTroubleshooter.get()

    /**
     * True if at least one display reports STATE_ON. When the screen is off, the launch is skipped
     * but isOpenRequested stays set, so a later onResume or main activity resume tries again.
     */
    private fun isDisplayOn() = (mApplication.applicationContext.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)
        .displays.any { it.state == Display.STATE_ON }

    private fun log(message: String) {
        AppLogger.debug(TroubleshooterDelegateImpl::class.java.simpleName, message)
    }

    private fun setActiveTroubleshooter(troubleshooter: TroubleshooterListener?) {
        activeTroubleshooter = WeakReference(troubleshooter)
    }

    private fun launchTroubleshooter() {
        if (isDisplayOn()) {
            // Starting an activity from the Application context rather than an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            mApplication.startActivity(Intent(mApplication, TroubleshooterActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    // PauseResumeListener

    override fun onPause() {
        log("Backgrounded")
        isForegrounded = false
    }

    override fun onResume() {
        log("Foregrounded")
        isForegrounded = true
        if (shouldLaunch()) {
            log("Launched from onForegrounded()")
            launchTroubleshooter()
        }
    }

    // TroubleshooterDelegateIntf

    fun getLaunchState() = launchState

    override fun closeTroubleshooter() {
        isOpenRequested = false
        // Emitted after the request flag is cleared, so observers see the closed state.
        launchState.emitValue()
        log("closeTroubleshooter called")
    }

    override fun launchForConnectionIssue() {
        // NO_HISTORY keeps this activity out of the back stack once the user leaves it.
        mApplication.startActivity(Intent(mApplication, ConnectionTroubleshooterActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY));
    }

    override fun launchForOnboardingIssue(aModels: ArrayList<String>) {
        mApplication.startActivity(OnboardingTroubleshooterActivity.createIntent(mApplication, aModels).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY));
    }

    override fun launchForTopic(aTopic: String, callerName: String?) {
        // With no listener activity resumed, a launcher activity is started for the topic.
        // Otherwise the topic is forwarded to the current troubleshooter through onAction.
        if (getActiveTroubleshooter() == null) {
            mApplication.startActivity(TroubleshooterLauncherActivity.createIntent(mApplication, aTopic, callerName).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY));
        } else {
            getActiveTroubleshooter()?.onAction(aTopic, callerName)
        }
    }

    override fun navigateBack() {
    }

    // ActivityLifecycleListener

    override fun onActivityPaused(activity: Activity) {
        if (activity is TroubleshooterActivity) {
            log("Paused")
            isMainActivityResumed = false
        }
        // Clears the tracked listener when that same activity pauses, so the next launchForTopic
        // starts a fresh launcher.
        if (activity == getActiveTroubleshooter()) {
            setActiveTroubleshooter(null)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        (activity as? TroubleshooterListener)?.also {
            setActiveTroubleshooter(it)
        }
        if (activity is MainActivity || activity is OnboardingActivity) {
            isMainActivityResumed = true
            if (shouldLaunch()) {
                log("Launched from onActivityResumed()")
                launchTroubleshooter()
            }
        }
    }

    override fun openTroubleshooter() {
        isOpenRequested = true
        log("openTroubleshooter called")
        if (shouldLaunch()) {
            log("Launched from openTroubleshooter()")
            // Closes any resumed troubleshooter before starting a new TroubleshooterActivity on
            // top.
            getActiveTroubleshooter()?.close()
            launchTroubleshooter()
        }
    }
}
