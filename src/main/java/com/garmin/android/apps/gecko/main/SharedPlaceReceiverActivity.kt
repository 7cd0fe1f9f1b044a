/*
 * Receives places shared from other apps and hands them to the splash screen in a new intent that
 * copies the incoming action, data, MIME type and EXTRA_TEXT. Forwarding happens only when the
 * shared content handler exists and reports onboarded navigation devices; otherwise a long toast
 * is shown. The activity finishes in every case, so it never stays on screen.
 */
package com.garmin.android.apps.gecko.main

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garmin.android.apps.app.service.SharedContentHandlerIntf

class SharedPlaceReceiverActivity : AppCompatActivity() {
    private val sharedContentHandler = SharedContentHandlerIntf.getSingleton()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent != null) {
            if (null != sharedContentHandler && sharedContentHandler!!.hasOnboardedNavigationDevices()) {
                val viewIntent = Intent(this, SplashActivity::class.java)
                viewIntent.action = intent.action
                viewIntent.setDataAndType(intent.data, intent.type)
                viewIntent.putExtra(Intent.EXTRA_TEXT, intent.getStringExtra(Intent.EXTRA_TEXT))
                startActivity(viewIntent)
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.shared_place_no_onboarded_device), Toast.LENGTH_LONG
                ).show()
            }
        }
        finish()
    }
}
