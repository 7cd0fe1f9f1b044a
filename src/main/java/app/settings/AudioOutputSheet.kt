/*
 * Shows a bottom sheet that lists audio output routes and lets the user pick one. onCreateView
 * gets the shared view-model interface singleton, wraps it in an AudioOutputViewModel, binds the
 * layout and starts observing. It then builds the adapter from the current routes. A tap in the
 * adapter goes through RouteSelectionHandler to the view model's selectRoute. When the view model
 * emits its route-selected event the sheet dismisses itself, and onDismiss notifies every
 * registered DismissListener.
 */
package app.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentAudioOutputBinding
import com.garmin.android.apps.app.spkvm.AudioOutputViewModelIntf
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.ToggleButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.concurrent.CopyOnWriteArrayList

class AudioOutputSheet : BottomSheetDialogFragment() {

    interface DismissListener {
        fun onDismissed()
    }

    private lateinit var viewModel: AudioOutputViewModel

    private lateinit var adapter: AudioOutputAdapter
    /**
     * Iteration works on a snapshot, so a listener may remove itself inside onDismissed without a
     * ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<DismissListener>()

    fun addDismissListener(aListener: DismissListener) {
        listeners.add(aListener)
    }

    fun removeDismissListener(aListener: DismissListener) {
        listeners.remove(aListener)
    }

    /**
     * Function object handed to the adapter; invoking it with a route string forwards that route
     * to the view model.
     */
    private class RouteSelectionHandler(
        private val viewModel: AudioOutputViewModel
    ) : (String) -> Unit {
        override fun invoke(route: String) {
            onRouteSelected(route)
        }
        fun onRouteSelected(route: String) {
            viewModel.selectRoute(route)
        }
    }

    private fun observeViewModel() {
        // Both observers are tied to the view lifecycle and stop when the view is destroyed; any
        // route-selected emission closes the sheet.
        viewModel.routeSelectedEvent.observe(viewLifecycleOwner) { refreshOnEvent(it as Unit) }
        viewModel.routes.observe(viewLifecycleOwner) { updateRoutes(it as List<*>) }
    }

    private fun refreshOnEvent(event: Unit) {
        dismiss()
    }

    private fun updateRoutes(routes: List<*>) {
        adapter.setRoutes(routes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Throws NullPointerException if the singleton is not yet available.
        val audioOutputViewModelIntf = AudioOutputViewModelIntf.getSingleton()!!
        // A custom factory is needed because the view model takes a constructor argument;
        // ViewModelProvider reuses an existing instance for this fragment, so the factory runs
        // only on first creation.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AudioOutputViewModel(audioOutputViewModelIntf) as T
        }).get(AudioOutputViewModel::class.java)
        val binding = DataBindingUtil.inflate<FragmentAudioOutputBinding>(
            inflater, com.garmin.android.apps.gecko.R.layout.fragment_audio_output, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = getViewLifecycleOwner()
        // LiveData delivers only once the view lifecycle is started, which comes after the adapter
        // below is assigned, so updateRoutes will not see an uninitialized adapter.
        observeViewModel()

        // With no routes value yet, the adapter starts empty and the routes observer fills it
        // later.
        val routes = viewModel.routes.value as List<*>? ?: emptyList<Any>()
        val onRouteSelected = RouteSelectionHandler(viewModel)

        // The title style and checkbox state are read once here and may be null if the view model
        // has not set them.
        adapter = AudioOutputAdapter(
            routes,
            onRouteSelected,
            (viewModel.titleLabelState.value as Label?)?.getStyle(),
            viewModel.routeCheckboxState.value as ToggleButton?
        )

        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setHasFixedSize(true)
        return binding.getRoot()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether it was triggered by a route selection or by the user
        // closing the sheet.
        listeners.forEach {
            it.onDismissed()
        }
    }

    companion object {
        fun create(): AudioOutputSheet {
            return AudioOutputSheet()
        }
    }
}
