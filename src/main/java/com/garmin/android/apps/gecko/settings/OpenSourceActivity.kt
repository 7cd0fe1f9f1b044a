/*
 * Creates its own view model, binds it to the open source layout and feeds it the full text of one
 * JSON asset. The activity finishes when the view model's back command fires.
 */
package com.garmin.android.apps.gecko.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.settings.OpenSourceViewModel
import app.ui.binding.ScrollableContentBinding

/**
 * Shows the open source licenses, read from the app's assets; its back button closes it.
 */
class OpenSourceActivity : AppCompatActivity() {
    companion object {
        private const val LICENSES_ASSET = "open_source_licenses.json"

        fun createIntent(aContext: Context): Intent = Intent(aContext, OpenSourceActivity::class.java)
    }

    private lateinit var viewModel: OpenSourceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built directly rather than through a ViewModelProvider, so every creation, including one
        // after rotation, gets a new instance.
        viewModel = OpenSourceViewModel()
        val binding = DataBindingUtil.setContentView<ScrollableContentBinding>(this, R.layout.activity_open_source)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        viewModel.backCommandSource.observe(this) { finish() }
        // The asset is read whole on the main thread, and use closes the reader; a missing asset
        // makes open throw.
        viewModel.loadOpenSourceText(assets.open(LICENSES_ASSET).bufferedReader().use { it.readText() })
    }
}
