/*
 * Provides a base fragment that turns a table view model into a RecyclerView-style list of
 * spacing, section and row items through a TableAdapter. onResume creates the view model on first
 * use, either for a device or for a table id read from the arguments. It then registers the
 * subclass's observer, loads the header state and fills the adapter. onPause reverses the
 * activation. Row clicks and accessory toggles go to the view model, and the list is rebuilt after
 * each one. The fragment also opens the notification settings again after a
 * notifications-permission activity returns enabled, and it offers helpers that push other
 * settings fragments or start activities after the long animation delay.
 */
package com.garmin.android.apps.gecko.settings

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.FragmentSettingsBinding
import com.garmin.android.apps.app.spkvm.TableViewModelFactoryIntf
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.apps.gecko.main.MainActivity
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.userinterface.BR
import com.garmin.android.lib.userinterface.TableRow
import com.garmin.android.lib.userinterface.TableViewModelIntf
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf
import app.external.MainActivityCallbacks
import app.onboarding.AndroidPermissionsChecker
import app.table.RowItem
import app.table.SectionItem
import app.table.SpacingItem
import app.table.TableAdapter
import app.table.TableRowListener
import app.settings.SettingsViewModel
import java.lang.ref.WeakReference

/**
 * Base fragment for screens that display a table view model
 */
abstract class BaseTableFragment : Fragment() {
    companion object

    /**
     * Defaults to "settings-root" when the key is absent; requireArguments throws if the fragment
     * was created without an arguments bundle.
     */
    protected val tableId: String by lazy {
        requireArguments().getString("table_id_key", "settings-root")
    }

    /**
     * When present, onResume builds a device settings table from this id and ignores tableId.
     */
    private val deviceId: String? by lazy {
        requireArguments().getString("device_id")
    }

    protected var viewModel: TableViewModelIntf? = null
    protected var adapter: TableAdapter? = null
        private set
    private val viewState = SettingsViewModel()
    /**
     * Weak so the adapter helpers never keep a binding alive; they do nothing once the binding is
     * gone.
     */
    private var bindingRef: WeakReference<FragmentSettingsBinding?> = WeakReference(null)
    /**
     * Set by onPermissionResult and checked in onResume to reopen the notification settings;
     * showNotificationsFragment clears it so it fires once.
     */
    private var permissionGranted = false
    /**
     * Written in onPause and read in onResume: true skips the adapter rebuild on the next resume.
     */
    private var keepAdapter = false
    protected lateinit var mPermissionsChecker: AndroidPermissionsChecker
    /**
     * Registered as a field initializer, which meets the Activity Result API rule that
     * registration happens before the fragment is created.
     */
    protected val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPermissionResult(it) }
    private fun onPermissionResult(result: ActivityResult) {
        // The result code is not checked; only the current notification state decides the flag.
        if(mPermissionsChecker.areNotificationsEnabled()) {
            permissionGranted = true
        }
    }

    /**
     * Runs when the view state's back command source emits.
     */
    private fun onBackPressedRequested(event: Any?) {
        val activity = requireActivity()
        if (isInMainHost()) {
            (activity as MainActivity).onPostResumeHook()
        } else {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun isSubPage() = !hasCustomHeader()

    // Requires an attached activity, but is always false
    private fun hasCustomHeader(): Boolean {
        requireActivity()
        return false
    }

    // Requires an attached activity, but is always false
    private fun isInMainHost(): Boolean {
        requireActivity()
        return false
    }

    private fun isTopLevelTab(): Boolean {
        return isInMainHost()
    }

    private fun isNavigationRoot(): Boolean {
        return isInMainHost()
    }

    private fun isHeaderHidden(): Boolean {
        return false
    }

    /**
     * Flattens the view model into adapter items. For example, with spacing set, an untitled first
     * section holding 2 rows and a titled second section holding 1 row, it yields 9 items:
     * titleTop, noTitleTop, section0, row 0/2, row 1/2, titleTableSection, section1, row 0/1,
     * bottom. With no spacing, only section and row items appear. With no view model, the list is
     * empty.
     */
    protected fun buildItemList(): ArrayList<Any> {
        val items = arrayListOf<Any>()
        val vm = viewModel ?: return items
        val spacing = vm.spacing
        if (spacing != null) {
            items.add(SpacingItem(spacing.titleTopSpacing))
        }
        val sections = vm.sections
        if (sections.isNotEmpty() && spacing != null) {
            if (sections[0].title == null) {
                items.add(SpacingItem(spacing.noTitleTopSpacing))
            }
        }
        for (i in sections.indices) {
            val section = sections[i]
            if (i != 0 && spacing != null) {
                if (section.title == null) {
                    items.add(SpacingItem(spacing.noTitleTableSectionSpacing))
                } else {
                    items.add(SpacingItem(spacing.titleTableSectionSpacing))
                }
            }
            items.add(SectionItem(section))
            val rows = section.rows
            for (j in rows.indices) {
                items.add(RowItem(rows[j], j, rows.size))
            }
        }
        if (spacing != null) {
            items.add(SpacingItem(spacing.bottomSpacing))
        }
        return items
    }

    /**
     * Reuses the existing adapter and refreshes it in full; creates a new one when onDestroyView
     * has cleared it.
     */
    private fun applyItemsToAdapter() {
        val adapter = adapter
        if (adapter != null) {
            adapter.setItems(context, buildItemList())
            adapter.notifyDataSetChanged()
        } else {
            rebuildAdapter()
        }
    }

    private fun rebuildAdapter() {
        // binding variable ids followed by the cell layout resources
        adapter = TableAdapter.create(
            context,
            rowListener,
            BR.itemModel,
            BR.actionHandler,
            R.layout.settings_row_item,
            R.layout.settings_section_item,
            R.layout.settings_spacing_item,
            buildItemList()
        )
        // The adapter is built even if the binding is gone; it is attached only to a live list.
        bindingRef.get()?.itemList?.adapter = adapter
    }

    private val rowListener = object : TableRowListener {
        override fun onRowClick(aTableRow: TableRow) {
            viewModel?.run {
                // these rows are ignored while the UI is driven by the Monkey test tool
                if ((aTableRow.id == "settings-developer" ||
                            aTableRow.id == "settings-forgetdevice") && ActivityManager.isUserAMonkey()) {
                    // This is a non-local return from onRowClick, so the row is neither selected
                    // nor refreshed.
                    return
                }
                rowSelected(aTableRow)
                applyItemsToAdapter()
            }
        }

        // No list refresh follows, unlike row and accessory clicks.
        override fun onSliderChanged(aTableRow: TableRow, aValue: Float) {
            val vm = viewModel
            if (vm != null) {
                vm.sliderValueChanged(aTableRow, aValue)
            }
        }

        override fun onAccessoryClick(aTableRow: TableRow) {
            viewModel?.run {
                rowAccessoryToggled(aTableRow)
                applyItemsToAdapter()
            }
        }
    }


    // Observer registered with the table view model while the fragment is resumed
    abstract fun createObserver(): TableViewModelObserverIntf

    /**
     * The delay is the platform long animation time plus 150; for example, 500 gives 650.
     */
    fun runAfterAnimation() {
        val activity = requireActivity()
        if (activity is MainActivity) {
            val animationTime = resources.getInteger(android.R.integer.config_longAnimTime)
            activity.postLiveFeedDelayed(animationTime + 150)
        }
    }

    fun showDefaultFragment() {
        val settingsFrag: Fragment = SettingsFragment.newInstance()
        // The fragment's own tag is passed here, while the other show helpers use fixed tags.
        FragmentTransactionUtils.addFragment(requireActivity().supportFragmentManager, R.id.fragment_holder, settingsFrag, true, settingsFrag.tag)

    }

    fun showNotificationsFragment() {
        // Cleared so onResume does not push this fragment again on every later resume.
        permissionGranted = false
        val notificationsFrag: Fragment = NotificationSettingsFragment.newInstance()
        FragmentTransactionUtils.addFragment(
            requireActivity().supportFragmentManager,
            R.id.fragment_holder,
            notificationsFrag,
            true,
            "NOTIFICATIONS_FRAG"
        )
    }

    fun showSettingsFragment() {
        val settingsFrag: Fragment = TtsSettingsFragment.newInstance()
        FragmentTransactionUtils.addFragment(
            requireActivity().supportFragmentManager,
            R.id.fragment_holder,
            settingsFrag,
            true,
            "SETTINGS_FRAGMENT"
        )
    }

    override fun onCreate(aSavedInstanceState: Bundle?) {
        super.onCreate(aSavedInstanceState)
        // Must run before any permission result arrives, because onPermissionResult uses this
        // lateinit field.
        mPermissionsChecker = (requireActivity().application as GeckoApplication).androidPermissionsChecker
    }


    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int
    ): Animation? {
        var result = super.onCreateAnimation(transit, enter, nextAnim)
        // Only the app-switch-out animation is replaced; every other transition keeps the default.
        if (nextAnim == R.anim.app_switch_out) {
            //transitioning out of the application
            result = AnimationUtils.loadAnimation(requireActivity(), nextAnim)
            result.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    /* unused */
                }

                override fun onAnimationEnd(animation: Animation) {
                    //make sure the animation is finished and the activity is attached
                    val activity = activity
                    if (activity != null && activity is MainActivity)  {
                        activity.onPreFinishHook()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                    /* unused */
                }
            })
        }
        return result
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View? {
        // Removes any views already in the container before this fragment's layout is inflated
        // into it.
        aContainer?.removeAllViews()
        val binding = FragmentSettingsBinding.inflate(aInflater, aContainer, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewState
        bindingRef = WeakReference(binding)
        // A fresh view always gets a fresh adapter, because onDestroyView drops the old one.
        rebuildAdapter()
        viewState.backCommandSource.observe(viewLifecycleOwner, ::onBackPressedRequested)
        return binding.root
    }


    /**
     * {@inheritDoc}
     */
    override fun onDestroy() {
        val vm = viewModel
        vm?.cleanup()
        super.onDestroy()
    }


    /**
     * {@inheritDoc}
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the list's adapter and the field together means the next onCreateView or
        // applyItemsToAdapter builds a new adapter.
        bindingRef.get()?.itemList?.adapter = null // release reference to TableAdapter
        adapter = null // ensure table adapter is reset
    }

    /**
     * {@inheritDoc}
     */
    override fun onPause() {
        viewModel?.run {
            deactivate()
            unregisterObserver(createObserver())
        }
        // A pause caused by a configuration change leaves this false, so the next resume rebuilds
        // the adapter. A plain pause sets it true and keeps the adapter.
        keepAdapter = !(activity?.isChangingConfigurations ?: false)
        super.onPause()
    }


    /**
     * {@inheritDoc}
     */
    override fun onResume() {
        super.onResume()
        if (viewModel == null) {
            // An empty table id, as opposed to a missing one, pops every back stack entry and
            // skips all setup.
            if (tableId.isEmpty()) {
                activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                return
            }
            val newViewModel = deviceId?.let { TableViewModelFactoryIntf.createDeviceSettingsTableViewModel(it) }
                ?: TableViewModelFactoryIntf.createTableViewModel(tableId)
            viewModel = newViewModel
            // initialize runs only when the view model is first created, not on later resumes.
            requireNotNull(newViewModel).initialize()
        }

        viewModel?.run {
            registerObserver(createObserver())
            // Header state is loaded only when the view model has a title.
            title?.run {
                viewState.loadSettings(
                    this,
                    tableId,
                    isSubPage(),
                    isHeaderHidden(),
                    isNavigationRoot(),
                    isTopLevelTab()
                )
            }
            activate()
            applyItemsToAdapter()
        }
        // Also true on the first resume, because the flag starts false.
        if (!keepAdapter) {
            keepAdapter = false
            rebuildAdapter()
        }
        // True only if a permission result found notifications enabled since
        // showNotificationsFragment last ran.
        if (permissionGranted) {
            showNotificationsFragment()
        }
    }

    fun navigateBackToMain() {
        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.popBackToDashboard()
        }
    }

    fun startActivityWithAnimation(aClass: Class<*>) {
        val activity = requireActivity()
        // Does nothing unless the activity implements MainActivityCallbacks; navigateBackToMain
        // then acts only for a MainActivity.
        if( activity is MainActivityCallbacks) {
            val intent = Intent(activity, aClass)
            val animationTime = resources.getInteger(android.R.integer.config_longAnimTime)
            activity.startActivityDelayed(intent, animationTime + 150)
            navigateBackToMain()
        }
    }
}
