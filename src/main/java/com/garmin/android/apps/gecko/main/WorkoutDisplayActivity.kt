/*
 * Hosts one workout display fragment and keeps the screen on while the window is shown. On
 * creation it wires a close receiver to the activity lifecycle. It then reuses the fragment found
 * by tag, or creates one, and adds it only if it is not already added. Last it installs a back
 * callback that finishes the activity when one back-stack entry remains and otherwise falls
 * through to default back handling. onBackRequested forwards to the fragment's refreshPager, and
 * close finishes the activity.
 */
package com.garmin.android.apps.gecko.main

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.garmin.android.lib.base.FragmentTransactionUtils
import app.external.CloseActionReceiver
import com.garmin.android.apps.gecko.main.CloseableActivity

class WorkoutDisplayActivity: AppCompatActivity(), CloseableActivity {

    //region Variables

    private lateinit var mCloseListener: CloseActionReceiver

    /**
     * Enabled at construction and registered in onCreate with this activity as owner, so it only
     * receives back presses while the activity is at least started.
     */
    private val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With exactly one entry, the activity is finished directly instead of popping
                // that entry.
                if (supportFragmentManager.backStackEntryCount == 1) {
                    // default behavior when only one fragment is in back stack (finish activity)
                    finish()
                } else {
                    // disable self and re-dispatch back pressed event to get default behavior
                    isEnabled = false
                    // Because isEnabled was cleared just before, the dispatcher skips this
                    // callback and uses the next enabled one or the default handling.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }

    //endregion

    //region CloseableActivity

    override fun onBackRequested() {
        (supportFragmentManager.findFragmentByTag(WORKOUT_DISPLAY_LAUNCHER_FRAGMENT) as WorkoutDisplayFragment)
            .refreshPager()
    }

    /**
     * Same effect as the close receiver's callback: the activity finishes.
     */
    override fun close() {
        finish()
    }

    //endregion

    //region Activity Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.workout_display_activity)
        // Applies to this activity's window for as long as it is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Added to the lifecycle as an observer so it gets this activity's lifecycle events; its
        // callback finishes the activity.
        mCloseListener = CloseActionReceiver(this) { finish() }
        lifecycle.addObserver(mCloseListener)

        // find/create the fragment
        val workoutDisplayFragment =
            supportFragmentManager.findFragmentByTag(WORKOUT_DISPLAY_LAUNCHER_FRAGMENT) ?:
            WorkoutDisplayFragment.FACTORY.newInstance()
        // After recreation the fragment manager restores the tagged fragment already added, so
        // this check prevents a second add into the container.
        if (!workoutDisplayFragment.isAdded) {
            FragmentTransactionUtils.addFragment(supportFragmentManager,
                    R.id.workout_display_fr,
                    workoutDisplayFragment,
                    true,
                    WORKOUT_DISPLAY_LAUNCHER_FRAGMENT)
        }

        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    //endregion

    companion object {

        /**
         * Shared by the lookup in onCreate and the cast in onBackRequested, so both reach the same
         * fragment instance.
         */
        private const val WORKOUT_DISPLAY_LAUNCHER_FRAGMENT = "WORKOUT_DISPLAY_LAUNCHER_FRAGMENT"
    }
}
