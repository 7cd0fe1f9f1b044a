/*
 * Mirrors a singleton view model into LiveData and a list adapter for a things-to-try card. On
 * resume it installs the delegate, activates the singleton and refreshes. After that, each
 * onChanged callback from the delegate reloads the title, the group view and the list items from
 * the current view state. On pause it removes the delegate and deactivates, and onCleared removes
 * it again and calls cleanup.
 */
package app.dashboard

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmin.android.apps.app.vm.ThingsToTryCardViewModelIntf
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.View
import kotlinx.coroutines.launch

class ThingsToTryCardViewModel : ViewModel(), DefaultLifecycleObserver, ThingsToTryCardDelegate.ThingsToTryCallback {
    private val viewModel: ThingsToTryCardViewModelIntf = ThingsToTryCardViewModelIntf.getSingleton()
    private val delegate: ThingsToTryCardDelegate = ThingsToTryCardDelegate(this)
    /**
     * Both LiveData fields start from the view state at construction, so observers get a value
     * before the first refresh. The value is null if there is no view state yet.
     */
    private val titleData: MutableLiveData<Label?> = MutableLiveData(viewModel.viewState?.title)
    private val groupData: MutableLiveData<View?> = MutableLiveData(viewModel.viewState?.thingsToTryGroupView)
    private val itemClickListener = object : IndexCallback {
        override fun onIndexChanged(index: Int) {
            // A tapped item's index is passed to itemCommand; if itemCommand is null the tap does
            // nothing.
            viewModel.itemCommand?.execute(index)
        }
    }
    val listAdapter = ThingsToTryAdapter.companion.create(itemClickListener, listOf<Any>())

    val titleLiveData: LiveData<Label?>
        get() = titleData

    val groupLiveData: LiveData<View?>
        get() = groupData

    override fun onCleared() {
        super.onCleared()
        viewModel.clearDelegate()
        viewModel.cleanup()
    }

    private fun refreshViewState() {
        // The writes run on viewModelScope, whose main dispatcher makes setting .value legal
        // whichever thread onChanged arrives on.
        viewModelScope.launch {
            val viewState = viewModel.viewState
            titleData.value = viewState?.title
            groupData.value = viewState?.thingsToTryGroupView

            // A null list leaves the adapter's previous items in place.
            viewState?.thingsToTryList?.let { listAdapter.setItems(it.toList()) }
        }
    }

    override fun onChanged() {
        refreshViewState()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModel.setDelegate(delegate)
        viewModel.activate()
        // The refresh after activate picks up state that changed while no delegate was set.
        refreshViewState()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        viewModel.clearDelegate()
        viewModel.deactivate()
    }
}
