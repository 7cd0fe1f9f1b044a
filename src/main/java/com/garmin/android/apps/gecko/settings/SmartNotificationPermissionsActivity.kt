package com.garmin.android.apps.gecko.settings

import android.os.Bundle
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.main.BaseActivity
import app.onboarding.SmartNotificationsPermissionsFragment

class SmartNotificationPermissionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // This transaction runs only on first creation; on recreation the
        // fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragmentContainer,
                    SmartNotificationsPermissionsFragment.newInstance(false)
                )
                .commit()
        }
    }

    override fun onCleanUp() {
        // No clean up necessary
    }
}
