/*
 * Hosts the media-library fragment in a data-bound frame whose model is a DisclaimerViewModel,
 * activated on resume and deactivated on pause. Back presses are handed to the fragment when it
 * implements BackNavigable. Otherwise the callback disables itself and redispatches the press so
 * the default back handling runs.
 */
package com.garmin.android.apps.gecko.medialibrary

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.aldatro.DisclaimerViewModel
import app.ui.binding.FrameContainerBinding
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.main.BaseActivity
import com.garmin.android.lib.base.FragmentTransactionUtils

class ReviewFootageActivity : BaseActivity() {

    private val viewModel: DisclaimerViewModel by viewModels()

    @Suppress("ProtectedInFinal")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<FrameContainerBinding>(this, R.layout.activity_review_footage)
        binding.setFrameModel(viewModel)
        binding.lifecycleOwner = this

        // reuse the fragment restored by the fragment manager, otherwise create a new one
        @Suppress("REDUNDANT_ELVIS")
        (supportFragmentManager.findFragmentByTag(MEDIALIBRARYFRAGMENT_TAG) as? MediaLibraryFragment
            ?: MediaLibraryFragment.newInstance()).also { fragment ->
            FragmentTransactionUtils.addFragment(supportFragmentManager, R.id.frame_container, fragment, false, MEDIALIBRARYFRAGMENT_TAG)
        }

        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val mediaLibraryFragment = supportFragmentManager.findFragmentByTag(MEDIALIBRARYFRAGMENT_TAG) as? MediaLibraryFragment?

            if (mediaLibraryFragment is BackNavigable) {
                mediaLibraryFragment.runPendingCommand()
            } else {
                // Disabling first is required, because otherwise the redispatched press would
                // reach this same callback again and loop.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onPause() {
        // The model is deactivated before the superclass pause and activated after the superclass
        // resume, bracketing the time the activity is in the foreground.
        viewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.activate()
    }

    override fun onCleanUp() {
        viewModel.prepare()
    }

    interface BackNavigable {
    }

    companion object {
        private const val MEDIALIBRARYFRAGMENT_TAG = "MEDIALIBRARYFRAGMENT"
    }
}
