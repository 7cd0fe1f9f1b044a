/*
 * Connects an options model, fetched by ID from a singleton factory, to a host screen that shows
 * it. While the holder is active, a delegate passes the model's change events here. The holder
 * then rebinds single rows, swaps the adapter's items, refreshes the background, expand and
 * visibility LiveData, or asks the host to open a list dialog or date picker. The host is held
 * weakly. For the list to fill, loadViewModel, setHost and activate must be called in that order,
 * and deactivate stops the events.
 */
package app.listener

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.lib.userinterface.ListOptionViewState
import com.garmin.android.lib.userinterface.OptionsPanelViewModelFactoryIntf
import com.garmin.android.lib.userinterface.OptionsPanelViewModelIntf
import com.garmin.android.lib.userinterface.OptionsPanelViewState
import com.garmin.android.lib.userinterface.TimeGranularity
import java.lang.ref.WeakReference
import java.util.Date

class OptionsPanelViewModelHolder : ViewModel(), OptionsPanelDelegate.Callbacks {

    companion object {
        private val TAG = OptionsPanelViewModelHolder::class.java.simpleName
    }

    interface OptionsPanelHost {
        fun getOptionsList(): RecyclerView?
        fun openListOptions(aId: String, aViewState: ListOptionViewState)
        fun onDateTimeRequested(aId: String, aStartingTime: Date, aMinTime: Date?, aMaxTime: Date?, aGranularity: TimeGranularity)
    }

    private var viewModel: OptionsPanelViewModelIntf? = null
    private val delegateHolder: OptionsPanelDelegate = OptionsPanelDelegate()
    private var hostRef = WeakReference<OptionsPanelHost>(null)


    fun setHost(host: OptionsPanelHost?) {
        hostRef = WeakReference(host)
    }

    // Set an adapter for the options on the host's list
    private fun populateOptionsList() {
        val optionsList = hostRef.get()?.getOptionsList()
        val listDataSet = viewModel?.options
        if (optionsList != null && listDataSet != null) {
            // A new adapter is built on every activation where both the host list and the options
            // exist; otherwise any earlier adapter stays in place.
            optionsAdapter = OptionsPanelAdapter.create(itemClickListener, listDataSet)
            optionsList.adapter = optionsAdapter
        }
    }

    fun activate() {
        delegateHolder.setCallbacks(this)
        viewModel?.setDelegate(delegateHolder)
        populateOptionsList()
        refreshLiveData()
    }

    fun deactivate() {
        viewModel?.clearDelegate()
        delegateHolder.setCallbacks(null)
    }

    override fun onOptionChanged(index: Int) {
        updateOptionItem(index)
    }

    private fun updateOptionItem(index: Int) {
        // Skips the update if no adapter has been created yet, meaning this change arrived before
        // the list was ever populated.
        val updatingBindings = optionsAdapter?.items ?: return

        val listData = viewModel?.options
        // Only the row at this index is rebound, from the model's current entry. An index outside
        // the adapter's current items is dropped.
        if (index in updatingBindings.indices && listData != null) {

                (updatingBindings[index] as OptionsPanelItemBinding).setPanelItem(listData[index])

        }

    }

    override fun onOptionsChanged() {
        // Replaces all items at once, and does nothing before the first adapter exists.
        viewModel?.options?.let { newItems ->
            optionsAdapter?.setItems(newItems)
        }
    }

    override fun onViewStateChanged() {
        refreshLiveData()
    }

    override fun onDateTimeSelectionRequested(
        aId: String,
        aStartingTime: Date,
        aMinTime: Date?,
        aMaxTime: Date?,
        aGranulatrity: TimeGranularity
    ) {
        hostRef.get()?.onDateTimeRequested(aId, aStartingTime, aMinTime, aMaxTime, aGranulatrity)
    }

    fun cleanup() {
        viewModel?.cleanup()
    }

    fun loadViewModel(aId: String) {
        viewModel = OptionsPanelViewModelFactoryIntf.GetSingleton().getOptionsPanelViewModel(aId)
    }

    fun setDateOption(aId: String, aNewValue: Date) {
        viewModel?.setDateOption(aId,  aNewValue)
    }

    fun setListOption(aId: String, aNewIndex: Int) {
        viewModel?.setListOption(aId, aNewIndex)
    }

    override fun onListSelectionRequested(aId: String, aViewState: ListOptionViewState) {
        hostRef.get()?.openListOptions(aId, aViewState)
    }

    // LifeData and related functions
    private val backgroundLiveData = MutableLiveData<Any>()
    val backgroundResource: MutableLiveData<Any>
    get() = backgroundLiveData

    private val expandCollapseLiveData = MutableLiveData<Any>()
    val expandCollapseResource: MutableLiveData<Any>
    get() = expandCollapseLiveData

    private val expandCommandLiveData = MutableLiveData<Any>()
    val expandCommandResource: MutableLiveData<Any>
        get() = expandCommandLiveData

    private var optionsAdapter: OptionsPanelAdapter? = null

    private fun getExpandedVisibility(): Int {
        // Returns GONE both when the panel is collapsed and when there is no view state yet.
        return if (getViewState()?.expanded == true) View.VISIBLE else View.GONE
    }

    private val itemClickListener: StringSelectedListener = object : StringSelectedListener {
        override fun onStringSelected(aId: String) {
            viewModel?.optionItemClicked(aId)
        }
    }

    private fun getViewState(): OptionsPanelViewState? {
        return viewModel?.viewState
    }

    private val visibilityLiveData = MutableLiveData<Int>()
    val visibilityResource: MutableLiveData<Int>
        get() = visibilityLiveData

    /**
     * Every value is read again from the model, so without a model the background and button
     * values become null and visibility becomes GONE. It sets value rather than posting, so it has
     * to run on the main thread.
     */
    private fun refreshLiveData() {
        backgroundLiveData.value = getViewState()?.background
        expandCollapseLiveData.value = getViewState()?.expandCollapseButton
        visibilityLiveData.value = getExpandedVisibility()
        expandCommandLiveData.value = viewModel?.expandCollapseButtonClickedCommand()
    }


}
