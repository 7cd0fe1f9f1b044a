/*
 * Opens one launcher fragment for each topic. The first topic and device id come from the
 * launching intent, and later calls to onAction can add more. The per-topic tag stops a topic from
 * being added twice, including after recreation, when the fragment manager has already restored
 * its fragments. With a single back stack entry, a back press finishes the activity; otherwise it
 * falls through to the default handling.
 */
package com.garmin.android.apps.gecko.troubleshooter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.trouble.TroubleshooterListener
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.FragmentTransactionUtils

/**
 * Activity that houses the troubleshooter flow
 */
class TroubleshooterLauncherActivity : AppCompatActivity(), TroubleshooterListener {
    override fun onAction(aTopic: String, aDeviceId: String?) {
        // Does nothing when a fragment is already registered for this topic instead of making a
        // second one. The tag is unique per topic.
        if (supportFragmentManager.findFragmentByTag("TROUBLESHOOTER_LAUNCHER_FRAGMENT." + aTopic) != null) return
        val fragment: Fragment = TroubleshooterLauncherFragment.newInstance(aTopic, aDeviceId)
        FragmentTransactionUtils.addFragment(
            supportFragmentManager,
            R.id.container,
            fragment,
            true,
            "TROUBLESHOOTER_LAUNCHER_FRAGMENT." + aTopic
        )
    }

    override fun close() {
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        (application as? GeckoApplication)?.troubleshooterDelegate?.getLaunchState()?.observe(this) {
            finish()
        }

        // These keys match the ones createIntent writes; without a topic, no fragment is added.
        val topic = intent?.getStringExtra("troubleshooterLauncher.TOPIC")
        val deviceId = intent?.getStringExtra("troubleshooterLauncher.DEVICE_ID")

        topic?.let {
            onAction(topic, deviceId)
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (supportFragmentManager.backStackEntryCount == 1) {
                finish()
            } else {
                // Disabling the callback first keeps the re-sent back press from coming back to
                // it, so the default handling runs.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * deviceId may be null, and onCreate then reads it back as null.
         */
        fun createIntent(aContext: Context, aTopic: String, deviceId: String?): Intent =
            Intent(aContext, TroubleshooterLauncherActivity::class.java)
                .putExtra("troubleshooterLauncher.TOPIC", aTopic)
                .putExtra("troubleshooterLauncher.DEVICE_ID", deviceId)
    }
}
