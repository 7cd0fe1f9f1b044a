/*
 * Main screen built on GeckoMainActivity: it inflates the data-bound frame layout and binds the
 * root view to the themed page background from the static view state provider. The other methods
 * are thin hooks over the superclass.
 */
package com.garmin.android.apps.gecko.main

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.bindingadapters.ViewBinder
import app.ui.binding.FrameBinding
import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf

class MainActivity : GeckoMainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: FrameBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val view = binding.relativeLayout
        ViewBinder.bindViewPlain(view, StaticViewStateProviderIntf.getSingleton()?.themedPageBackground)
    }

    override fun handleIntent(intent: Intent) {
        // An ACTION_VIEW intent for one specific host and path is consumed here and never reaches
        // the superclass; every other intent goes to super.handleIntent.
        val handled = intent.action == Intent.ACTION_VIEW && intent.data?.host == "app-links.example" && intent.data?.path == "/app"
        if (!handled) {
            super.handleIntent(intent)
        }
    }

    fun showDeviceSetup(aDeviceId: String) {
        showHighlightedDeviceSetup(aDeviceId)
    }

    // This main screen has no navigation drawer and no dual-view monitoring screen in the tree,
    // so the dashboard's transitions to them open nothing.
    fun openDrawer() {
    }

    fun startDualViewMonitoring() {
    }

    companion object {
    }
}
