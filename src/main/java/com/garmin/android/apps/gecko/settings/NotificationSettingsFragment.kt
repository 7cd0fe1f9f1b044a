/*
 * Shows the smart notification settings screen. onCreateView inflates a data-bound layout,
 * attaches a view model that wraps a singleton, and fills a list with the notification categories
 * the settings mark as visible. Each back command from the view model is passed to the activity's
 * back dispatcher.
 */
package com.garmin.android.apps.gecko.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmin.android.apps.app.spkvm.SmartNotificationsSettingsViewModelIntf
import com.garmin.android.apps.gecko.main.GeckoApplication
import app.ui.binding.FragmentSmartNotificationsSettingsBinding
import app.bluetooth.komodo.SmartNotificationHandler
import app.settings.SmartNotificationsViewModel
import java.lang.ref.WeakReference

class NotificationSettingsFragment : Fragment() {

    /**
     * Holds the binding only weakly, so once it is collected get() returns null and setupRecycler
     * does nothing.
     */
    private var bindingRef: WeakReference<FragmentSmartNotificationsSettingsBinding?> = WeakReference(null)

    private val viewModel: SmartNotificationsViewModel by lazy {
        // The double-bang throws if the singleton is still null on first access, which happens in
        // onCreateView.
        SmartNotificationsViewModel(SmartNotificationsSettingsViewModelIntf.getSingleton()!!)
    }

    /**
     * Sets up the list of notification categories.
     */
    private fun setupRecycler() {
        bindingRef.get()?.let { binding ->

            val linearLayoutManager = LinearLayoutManager(binding.listView.context)
            binding.listView.layoutManager = linearLayoutManager

            // show only the categories supported by the notification category settings
            val application = requireActivity().application as GeckoApplication

            // Each category must be a NotificationCategory or the cast throws, and the settings
            // decide by key which ones stay.
            val categories = SmartNotificationHandler.companion.allCategories.filter {
                application.smartNotificationSettings.isCategoryVisible((it as SmartNotificationSettings.NotificationCategory).key)
            }

            binding.listView.adapter = CategoryAdapter(application.smartNotificationSettings, categories)
        }
    }

    private fun observeViewModel() {
        // The view lifecycle owner limits observation to the view's lifetime, and each emission
        // triggers one back press.
        viewModel.backCommandSource.observe(viewLifecycleOwner) { popBackStack(Unit) }
    }

    private fun popBackStack(unit: Unit) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCreateView(
        aInflater: LayoutInflater, aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        val binding = FragmentSmartNotificationsSettingsBinding.inflate(aInflater, aContainer, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // This must be set before setupRecycler runs, because that method reads the binding
        // through this reference.
        bindingRef = WeakReference(binding)
        observeViewModel()
        setupRecycler()
        return binding.root
    }

    companion object {

        fun newInstance(): NotificationSettingsFragment {
            val fragment = NotificationSettingsFragment()
            return fragment
        }
    }
}
