/*
 * Hosts a data-bound launch card whose view model is scoped to this fragment, not the activity,
 * and is handed the fragment as its AppLaunchListener. Of the three launch callbacks, only the
 * Dezl one does anything here.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.GuidedButtonsBinding
import com.garmin.android.apps.gecko.main.GeckoApplication

class GeckoHostFragment : Fragment(), AppLaunchListener {

    companion object

    // Models
    private val viewModel: AppMigrationCardViewModel by viewModels()


    /**
     * Asks the application's launch manager to start the Dezl app; each safe call short-circuits,
     * so nothing happens when detached, when the application is not a GeckoApplication, or when
     * appLaunchManager() returns null.
     */
    override fun onDezlAppLaunch() {
        (activity?.application as? GeckoApplication)?.appLaunchManager()?.launchDezlApp()
    }

    override fun onDriveAppLaunch() {
    }

    override fun onTreadAppLaunch() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns no view when detached; the listener is registered on the view model before that
        // model is bound to the layout.
        return activity?.let {
            // Inflate
            DataBindingUtil.inflate<GuidedButtonsBinding>(inflater, R.layout.fragment_migration_app_launch_card, container, false)
                .apply {
                    // Setup the viewmodel and lifecycle owner for binding
                    this@GeckoHostFragment.viewModel.setCallbackRef(this@GeckoHostFragment)
                    this.setViewModel(this@GeckoHostFragment.viewModel)
                    lifecycleOwner = viewLifecycleOwner
                }.root
        }
    }
}
