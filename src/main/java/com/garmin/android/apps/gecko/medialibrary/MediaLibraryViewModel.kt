/*
 * Bridges the shared MediaLibraryViewModelIntf singleton to Android UI. It copies the singleton's
 * view state into LiveData fields, fills two footage adapters (group 0 and group 1), and turns UI
 * events into calls or commands on the singleton. Change notifications arrive through a
 * WeakMediaLibraryObserver that is registered in activate and removed in deactivate or cleanUp.
 * Each notification either re-reads the whole view state, reloads or patches an adapter list, or
 * is passed on to a weakly held listener. Callers must call activate before any state or items are
 * filled in.
 */
package com.garmin.android.apps.gecko.medialibrary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garmin.android.apps.app.vm.MediaLibraryDisplayMode
import com.garmin.android.apps.app.vm.MediaLibraryFilterMenuViewState
import com.garmin.android.apps.app.vm.MediaLibraryFootageGroupHeader
import com.garmin.android.apps.app.vm.MediaLibraryItemIndex
import com.garmin.android.apps.app.vm.MediaLibraryViewModelIntf
import com.garmin.android.apps.gecko.medialibrary.footage.FootageCallbacks
import com.garmin.android.apps.gecko.medialibrary.footage.FootageItemBinder
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.userinterface.Color
import com.garmin.android.lib.userinterface.IconButton
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.ProgressBar
import com.garmin.android.lib.userinterface.TextButton
import com.garmin.android.lib.userinterface.VMCommandIntf
import com.garmin.android.lib.userinterface.View
import com.garmin.android.lib.userinterface.VMInt32CommandIntf
import java.lang.ref.WeakReference

class MediaLibraryViewModel : ViewModel(), WeakMediaLibraryObserver.Callbacks {

    companion object {
        private val TAG = MediaLibraryViewModel::class.java.name
    }

    /**
     * Every instance of this class talks to the same singleton, so several live instances would
     * all drive and observe one shared state.
     */
    private val viewModel: MediaLibraryViewModelIntf = MediaLibraryViewModelIntf.getSingleton()
    /**
     * The observer is handed `this` once here and reused for every register and unregister call,
     * so unregistering always removes the same object that was registered.
     */
    private val observer = WeakMediaLibraryObserver(this)

    /**
     * The listener is held only through a WeakReference, so this view model never keeps a view
     * alive. Once the listener is collected, the getter returns null and each `?.` call on it
     * quietly does nothing.
     */
    private var viewListenerRef = WeakReference<ViewListener?>(null)
    var viewListener: ViewListener?
        get() = viewListenerRef.get()
        set(value) {
            viewListenerRef = WeakReference(value)
        }

    private var filterListenerRef = WeakReference<FilterListener?>(null)
    var filterListener: FilterListener?
        get() = filterListenerRef.get()
        set(aValue) {
            filterListenerRef = WeakReference(aValue)
        }

    /**
     * Nothing is stored here until dismiss posts true. Observers see no value before that.
     */
    private val _loaded = MutableLiveData<Boolean>()
    val loaded: LiveData<Boolean>
        get() = _loaded

    private var _libraryEnabled = MutableLiveData<Boolean>()
    val libraryEnabled: LiveData<Boolean>
        get() = _libraryEnabled

    private val _needToConnect = MutableLiveData<Int>()
    val needToConnect: LiveData<Int>
        get() = _needToConnect

    private val _footageLoading = MutableLiveData<Int>()
    val footageLoading: LiveData<Int>
        get() = _footageLoading

    private val _background = MutableLiveData<View>()
    val background: LiveData<View>
        get() = _background

    private val _navBar = MutableLiveData<View>()
    val navBar: LiveData<View>
        get() = _navBar

    private val _androidTitleLabel = MutableLiveData<Label>()
    val androidTitleLabel: LiveData<Label>
        get() = _androidTitleLabel

    private val _androidBackButton = MutableLiveData<IconButton>()
    val androidBackButton: LiveData<IconButton>
        get() = _androidBackButton

    /**
     * Command fields like this one are read once, when the object is built, and never posted
     * again. A command the singleton swaps in later is not seen here.
     */
    private val _backButtonClicked = MutableLiveData(viewModel.backButtonClickedCommand)
    val backButtonClicked: LiveData<VMCommandIntf?>
        get() = _backButtonClicked

    private val _selectButton = MutableLiveData<TextButton>()
    val selectButton: LiveData<TextButton>
        get() = _selectButton

    private val _selectButtonClicked = MutableLiveData(viewModel.selectButtonClickedCommand)
    val selectButtonClicked: LiveData<VMCommandIntf?>
        get() = _selectButtonClicked

    private val _shareButton = MutableLiveData<IconButton>()
    val shareButton: LiveData<IconButton>
        get() = _shareButton

    private val _shareButtonClicked = MutableLiveData(viewModel.shareButtonClickedCommand)
    val shareButtonClicked: LiveData<VMCommandIntf?>
        get() = _shareButtonClicked

    private val _filterButton = MutableLiveData<IconButton>()
    val filterButton: LiveData<IconButton>
        get() = _filterButton

    private val _filterButtonClicked = MutableLiveData(viewModel.filterButtonClickedCommand)
    val filterButtonClicked: LiveData<VMCommandIntf?>
        get() = _filterButtonClicked

    private val _deleteButton = MutableLiveData<IconButton>()
    val deleteButton: LiveData<IconButton>
        get() = _deleteButton

    private val _deleteButtonClicked = MutableLiveData(viewModel.deleteButtonClickedCommand)
    val deleteButtonClicked: LiveData<VMCommandIntf?>
        get() = _deleteButtonClicked

    private val _cancelButton = MutableLiveData<IconButton>()
    val cancelButton: LiveData<IconButton>
        get() = _cancelButton

    private val _cancelButtonClicked = MutableLiveData(viewModel.cancelButtonClickedCommand)
    val cancelButtonClicked: LiveData<VMCommandIntf?>
        get() = _cancelButtonClicked

    /**
     * Seeded from the view state at construction so the first observer gets a value at once.
     * Fields created with an empty MutableLiveData stay unset until refreshViewState runs.
     */
    private val _displayModeMedia =
        MutableLiveData(viewModel.viewState.displayMode == MediaLibraryDisplayMode.DISPLAYMEDIA)
    val displayModeMedia: MutableLiveData<Boolean>
        get() = _displayModeMedia

    private val _statusTitle = MutableLiveData(viewModel.viewState.statusTitle)
    val statusTitle: MutableLiveData<Label>
        get() = _statusTitle

    private val _statusProgress = MutableLiveData(viewModel.viewState.statusProgress)
    val statusProgress: MutableLiveData<ProgressBar>
        get() = _statusProgress

    private val _statusButton = MutableLiveData<TextButton>()
    val statusButton: LiveData<TextButton>
        get() = _statusButton

    private val _statusButtonClicked = MutableLiveData(viewModel.statusButtonClickedCommand)
    val statusButtonClicked: LiveData<VMCommandIntf?>
        get() = _statusButtonClicked

    private val _androidBackClicked = MutableLiveData(viewModel.androidBackClickedCommand)
    val androidBackClicked: LiveData<VMCommandIntf?>
        get() = _androidBackClicked

    private val _groupHeaderSelectClicked =
        MutableLiveData(viewModel.footageGroupHeaderSelectClicked)
    val groupHeaderSelectClicked: LiveData<VMInt32CommandIntf?>
        get() = _groupHeaderSelectClicked

    private val _group0HasItems = MutableLiveData<Boolean>()
    val group0HasItems: MutableLiveData<Boolean>
        get() = _group0HasItems

    private val _group0TitleLabel = MutableLiveData<Label>()
    val group0TitleLabel: LiveData<Label>
        get() = _group0TitleLabel

    private val _group0TitleBackground = MutableLiveData<View>()
    val group0TitleBackground: LiveData<View>
        get() = _group0TitleBackground

    private val _group0SelectButton = MutableLiveData<TextButton>()
    val group0SelectButton: LiveData<TextButton>
        get() = _group0SelectButton

    private val _group0DetailLabel = MutableLiveData<Label>()
    val group0DetailLabel: LiveData<Label>
        get() = _group0DetailLabel

    private val _group0HelpLabel = MutableLiveData<Label>()
    val group0HelpLabel: LiveData<Label>
        get() = _group0HelpLabel

    private val _group1HasItems = MutableLiveData<Boolean>()
    val group1HasItems: MutableLiveData<Boolean>
        get() = _group1HasItems

    private val _group1TitleLabel = MutableLiveData<Label>()
    val group1TitleLabel: LiveData<Label>
        get() = _group1TitleLabel

    private val _group1TitleBackground = MutableLiveData<View>()
    val group1TitleBackground: LiveData<View>
        get() = _group1TitleBackground

    private val _group1SelectButton = MutableLiveData<TextButton>()
    val group1SelectButton: LiveData<TextButton>
        get() = _group1SelectButton

    private val _group1DetailLabel = MutableLiveData<Label>()
    val group1DetailLabel: LiveData<Label>
        get() = _group1DetailLabel

    private val _group1HelpLabel = MutableLiveData<Label>()
    val group1HelpLabel: LiveData<Label>
        get() = _group1HelpLabel

    private val _needToConnectBackground = MutableLiveData<View>()
    val needToConnectBackground: LiveData<View>
        get() = _needToConnectBackground

    private val _needToConnectLabel = MutableLiveData<Label>()
    val needToConnectLabel: LiveData<Label>
        get() = _needToConnectLabel

    /**
     * Both group listeners send clicks, long presses and end-of-display events straight to the
     * singleton by item id. Only onItemDisplay depends on the group, because it has to pick which
     * adapter's binder to rebind.
     */
    private val group0Listener = object : FootageCallbacks {
        override fun onItemClick(aItemId: String) {
            viewModel.footageItemSelected(aItemId)
        }

        override fun onItemLongClick(aItemId: String) {
            viewModel.footageItemLongPressed(aItemId)
        }

        override fun onItemDisplay(aItemId: String) {
            updateFootageItem(0, aItemId)
        }

        override fun onItemEndDisplay(aItemId: String) {
            viewModel.footageItemDidEndDisplay(aItemId)
        }
    }

    private val group1Listener = object : FootageCallbacks {
        override fun onItemClick(aItemId: String) {
            viewModel.footageItemSelected(aItemId)
        }

        override fun onItemLongClick(aItemId: String) {
            viewModel.footageItemLongPressed(aItemId)
        }

        override fun onItemDisplay(aItemId: String) {
            updateFootageItem(1, aItemId)
        }

        override fun onItemEndDisplay(aItemId: String) {
            viewModel.footageItemDidEndDisplay(aItemId)
        }
    }

    /**
     * Both adapters start empty. They are filled by reloadLibrary and then patched by addItems,
     * removeItems and updateFootageItem.
     */
    val group0Adapter = FootageAdapter.create(group0Listener, emptyList())
    val group1Adapter = FootageAdapter.create(group1Listener, emptyList())

    /**
     * Finds the binder with a matching id in the chosen adapter and rebinds it with fresh data
     * from the singleton. If no binder matches, nothing happens. Any group other than 0 is treated
     * as group 1; for example, group 2 with id "x" searches group1Adapter.
     */
    private fun updateFootageItem(group: Int, itemId: String) {
        if (group == 0) {
            val item = (group0Adapter.items as List<FootageItemBinder>).firstOrNull { it.getId() == itemId }
            item?.bind(viewModel.getFootageItem(itemId))
        } else {
            val item = (group1Adapter.items as List<FootageItemBinder>).firstOrNull { it.getId() == itemId }
            item?.bind(viewModel.getFootageItem(itemId))
        }
    }

    /**
     * Takes one snapshot of viewState and posts every field from it. postValue delivers on the
     * main thread, and if several posts land before delivery, only the last value reaches
     * observers. This makes it safe to call from any thread.
     */
    private fun refreshViewState() {
        val state = viewModel.viewState

        _background.postValue(state.background)
        _navBar.postValue(state.navBar)
        _androidTitleLabel.postValue(state.androidTitleLabel)
        _androidBackButton.postValue(state.androidBackButton)
        _selectButton.postValue(state.selectButton)
        _filterButton.postValue(state.filterButton)
        _shareButton.postValue(state.shareButton)
        _deleteButton.postValue(state.deleteButton)
        _cancelButton.postValue(state.cancelButton)
        _displayModeMedia.postValue(state.displayMode == MediaLibraryDisplayMode.DISPLAYMEDIA)
        _statusTitle.postValue(state.statusTitle)
        _statusProgress.postValue(state.statusProgress)
        _statusButton.postValue(state.statusButton)
        _needToConnectBackground.postValue(state.needToConnectBackgroundView)
        _needToConnectLabel.postValue(state.needToConnectLabel)

        // The has-items flag comes from the singleton's current item list, not from the adapter.
        // Before reloadLibrary runs, the flag can be true while the adapter is still empty.
        var header = viewModel.getFootageGroupHeader(0)
        var items = viewModel.getFootageItemsForGroup(0)
        _group0HasItems.postValue(items.isNotEmpty())
        _group0TitleLabel.postValue(header.titleLabel)
        _group0TitleBackground.postValue(header.titleBackgroundView)
        _group0SelectButton.postValue(header.selectButton)
        _group0DetailLabel.postValue(header.detailLabel)
        _group0HelpLabel.postValue(header.helpLabel)

        header = viewModel.getFootageGroupHeader(1)
        items = viewModel.getFootageItemsForGroup(1)
        _group1HasItems.postValue(items.isNotEmpty())
        _group1TitleLabel.postValue(header.titleLabel)
        _group1TitleBackground.postValue(header.titleBackgroundView)
        _group1SelectButton.postValue(header.selectButton)
        _group1DetailLabel.postValue(header.detailLabel)
        _group1HelpLabel.postValue(header.helpLabel)
    }

    /**
     * The observer is registered before activate, so change callbacks raised while activation runs
     * can reach this object. The closing refreshViewState pulls the current state even if no
     * callback fires.
     */
    fun activate() {
        viewModel.registerMediaLibraryViewModelObserver(observer)
        viewModel.activate()
        refreshViewState()
    }

    /**
     * Teardown runs in the reverse order of activate: the singleton is deactivated first, then the
     * observer is removed.
     */
    fun deactivate(aResignActive: Boolean) {
        viewModel.deactivate(aResignActive)
        viewModel.unregisterMediaLibraryViewModelObserver(observer)
    }

    /**
     * Here the observer is removed before the singleton's cleanUp runs, so no callback from
     * cleanup reaches this object.
     */
    fun cleanUp() {
        viewModel.unregisterMediaLibraryViewModelObserver(observer)
        viewModel.cleanUp()
    }

    /**
     * Only a denial is passed on. A grant triggers nothing from this method.
     */
    fun onWiFiPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            viewModel.wiFiPermissionRequestDenied()
        }
    }

    fun onFilterItemClicked(filterIdx: Int) {
        // If the singleton exposes no filter command, the safe call makes this a no-op.
        viewModel.filterItemClickedCommand?.execute(filterIdx)
    }

    /**
     * Read from the live view state on each access rather than through LiveData, so callers get
     * the current colour but no change notification.
     */
    val scrollbarColor: Color
        get() = viewModel.viewState.scrollbarColor

    // WeakMediaLibraryObserver.Callbacks -----------------------------------

    override fun onViewStateChanged() {
        // Any state change rebuilds every posted field from one snapshot, instead of working out
        // which fields changed.
        refreshViewState()
    }

    override fun reloadLibrary() {
        // Replaces both adapter lists wholesale with the singleton's current items.
        group0Adapter.setItems(viewModel.getFootageItemsForGroup(0))
        group1Adapter.setItems(viewModel.getFootageItemsForGroup(1))
    }

    override fun dismiss() {
        // The only place loaded is set; it always posts true.
        _loaded.postValue(true)
    }

    /**
     * showFilterMenu forwards to applyFilterMenuState, while updateFilterMenu forwards to
     * showFilterMenu; the pairing is not by name.
     */
    override fun showFilterMenu(aViewState: MediaLibraryFilterMenuViewState) {
        filterListener?.applyFilterMenuState(aViewState)
    }

    override fun updateFilterMenu(aViewState: MediaLibraryFilterMenuViewState) {
        filterListener?.showFilterMenu(aViewState)
    }

    override fun openWiFiSettings(aSSID: String, aDeviceName: String) {
        filterListener?.onWiFiConnectionChanged(aSSID, aDeviceName)
    }

    override fun showPhotoEdit() {
        viewListener?.onRefreshRequested()
    }

    override fun showVideoEdit() {
        viewListener?.onScrollToTop()
    }

    override fun requestWiFiPermission() {
        filterListener?.onBackPressed()
    }

    override fun onLocationServicesDisabled() {
        filterListener?.onDismissRequested()
    }

    /**
     * Each changed index is rebound in place through updateFootageItem. Ids not present in the
     * adapter are skipped.
     */
    override fun onItemsChanged(aIndexes: ArrayList<MediaLibraryItemIndex>) {
        aIndexes.forEach {  index ->
            updateFootageItem(index.group, index.itemID)
        }
    }

    override fun onSelectionChanged() {
    }

    override fun onGroupHeadersChanged() {
        // Headers live in the same LiveData set as the rest of the view state, so a full refresh
        // is used to update them.
        refreshViewState()
    }

    /**
     * Each index fetches its item from the singleton and appends it to the adapter for its group;
     * any group other than 0 goes to group1Adapter.
     */
    override fun addItems(aIndexes: ArrayList<MediaLibraryItemIndex>) {
        aIndexes.forEach {  index ->
            when (index.group) {
                0 -> {
                    val item = viewModel.getFootageItem(index.itemID)
                    group0Adapter.addItem(item)
                }
                else -> {
                    val item = viewModel.getFootageItem(index.itemID)
                    group1Adapter.addItem(item)
                }
            }
        }
    }

    /**
     * If more than one index arrives, every affected group is reloaded in full rather than having
     * items removed one by one. For example, [(0,"a"),(1,"b")] reloads both adapters, while
     * [(0,"a"),(0,"c")] reloads only group 0. In that batch case, groups other than 0 or 1 are
     * ignored.
     */
    override fun removeItems(aIndexes: ArrayList<MediaLibraryItemIndex>) {
        if (aIndexes.size > 1) {
            if (aIndexes.any { it.group == 0 }) {
                group0Adapter.setItems(viewModel.getFootageItemsForGroup(0))
            }
            if (aIndexes.any { it.group == 1 }) {
                group1Adapter.setItems(viewModel.getFootageItemsForGroup(1))
            }
        } else {
            // A single index is removed by id. Here any non-zero group maps to group1Adapter, and
            // an empty list does nothing.
            val index = aIndexes.firstOrNull()
            if (index != null) {
                when (index.group) {
                    0 -> group0Adapter.removeItemById(index.itemID)
                    else -> group1Adapter.removeItemById(index.itemID)

                }
            }
        }
    }

    override fun addGroups(aGroups: ArrayList<MediaLibraryFootageGroupHeader>) {
        // Group insertion is not handled; the adapters stay fixed at two groups and only an error
        // is logged.
        AppLogger.error(TAG, "Unsupported mediaLibraryGroupsInserted")
    }

    override fun removeGroups(aGroups: ArrayList<MediaLibraryFootageGroupHeader>) {
        // Group removal is likewise only logged, and both adapters are left unchanged.
        AppLogger.error(TAG, "Unsupported mediaLibraryGroupsRemoved")
    }

    /**
     * Implemented by the hosting view and held weakly through viewListener.
     */
    interface ViewListener {
        fun onScrollToTop()
        fun onRefreshRequested()
    }

    /**
     * Implemented by whatever shows the filter menu and Wi-Fi prompts, and held weakly through
     * filterListener.
     */
    interface FilterListener {
        fun showFilterMenu(viewState: MediaLibraryFilterMenuViewState)
        fun onBackPressed()
        fun onWiFiConnectionChanged(ssid: String?, deviceName: String?)
        fun onDismissRequested()
        fun applyFilterMenuState(viewState: MediaLibraryFilterMenuViewState)
    }

    abstract class MediaLibraryBase {
    }
}
