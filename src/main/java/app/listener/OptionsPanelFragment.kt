/*
 * Shows an options panel as a list and lets the user change its entries through list dialogs and
 * date or time pickers. The panel ID from the arguments goes to a view model holder scoped to this
 * fragment, which talks to the options model and calls back through the host interface. onResume
 * registers this fragment as host before activating the holder, and onPause deactivates it before
 * clearing the host, so callbacks arrive only while the fragment is resumed. Picker results and
 * list choices go back into the holder, which forwards them to the options model.
 */
package app.listener

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.external.BaseCleanupFragment
import app.ui.binding.RecyclerListBinding
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.userinterface.ListOptionViewState
import com.garmin.android.lib.userinterface.TimeGranularity
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

class OptionsPanelFragment : BaseCleanupFragment(), OptionsPanelViewModelHolder.OptionsPanelHost, ListOptionFragment.Listener {

    companion object {
        private val TAG = OptionsPanelFragment::class.java.simpleName

        /**
         * The ID is kept in the arguments bundle so onCreateView can read it back, including after
         * the fragment is recreated.
         */
        fun newInstance(aId: String): OptionsPanelFragment {
            val fragment = OptionsPanelFragment()
            val args = Bundle()
            args.putString("options_panel_id", aId)
            fragment.arguments = args
            return fragment
        }

        private fun setDateFromPicker(
            calendar: Calendar,
            fragment: OptionsPanelFragment,
            aId: String,
            view: DatePicker,
            year: Int,
            month: Int,
            day: Int
        ) {
            // Month is zero-based, as DatePicker and Calendar both use it. The time of day is
            // reset to midnight, while milliseconds keep whatever the starting time held.
            calendar.set(year, month, day, 0, 0, 0)
            fragment.viewModel.setDateOption(aId, calendar.time)
        }

        private fun setDateTimeFromPicker(
            calendar: Calendar,
            year: Int,
            month: Int,
            day: Int,
            fragment: OptionsPanelFragment,
            aId: String,
            view: TimePicker,
            hourOfDay: Int,
            minute: Int
        ) {
            // Only date, hour and minute come from the pickers; seconds and milliseconds stay as
            // they were in the starting time.
            calendar.set(year, month, day, hourOfDay, minute)
            fragment.viewModel.setDateOption(aId, calendar.time)
        }

        private fun showTimePicker(
            calendar: Calendar,
            context: Context,
            fragment: OptionsPanelFragment,
            aId: String,
            view: DatePicker,
            year: Int,
            month: Int,
            day: Int
        ) {
            // Only the date fields change here, so the time picker opens on the starting time's
            // hour and minute. For example, a start of 14:30 opens the dialog at 14:30 whatever
            // day was picked.
            calendar.set(year, month, day)
            // The picked year, month and day are applied again together with the time, so the
            // stored value combines both dialogs.
            val onTimeSet = TimePickerDialog.OnTimeSetListener { timeView, hourOfDay, minute ->
                setDateTimeFromPicker(calendar, year, month, day, fragment, aId, timeView, hourOfDay, minute)
            }
            TimePickerDialog(
                context,
                onTimeSet,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(context)
            ).show()
        }

    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        // The binding's adapter variable receives the holder itself. The lifecycle owner lets the
        // layout observe the holder's LiveData only while the view exists.
        val optionsPanel = RecyclerListBinding.inflate(aInflater, aContainer, false)
        optionsPanel.setAdapter(viewModel)
        optionsPanel.lifecycleOwner = viewLifecycleOwner
        // If the ID is missing, only an error is logged. The holder then has no options model, and
        // its forwarding calls do nothing.
        arguments?.getString("options_panel_id")?.let { aId ->
            viewModel.loadViewModel(aId)
        } ?: AppLogger.error(TAG, "Unable to recover Options Panel Id from arguments")
        // The binding is held weakly, and getOptionsList returns null once it is gone.
        optionsListRef = WeakReference(optionsPanel)
        return optionsPanel.root
    }

    private var optionsListRef = WeakReference<RecyclerListBinding>(null)
    override fun getOptionsList(): RecyclerView? {
        return optionsListRef.get()?.recyclerView
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The holder outlives the view and keeps its adapter, so the adapter is detached from this
        // RecyclerView before the view is dropped.
        optionsListRef.get()?.let { listBinding ->
            listBinding.recyclerView.adapter = null
            listBinding.recyclerView.layoutManager = null
            listBinding.setAdapter(null)
        }
    }

    private fun showDatePicker(aListener: DatePickerDialog.OnDateSetListener, aCalendar: Calendar, aMinTime: Date?, aMaxTime: Date?) {
        // Nothing is shown when the fragment has no context. Min and max bounds, in epoch
        // milliseconds, are applied only when they are given.
        this.context?.let { c ->
            val datePickerDialog = DatePickerDialog(
                c,
                aListener,
                aCalendar.get(Calendar.YEAR),
                aCalendar.get(Calendar.MONTH),
                aCalendar.get(Calendar.DAY_OF_MONTH)
            )
            aMinTime?.let { minTime ->
                datePickerDialog.datePicker.minDate = minTime.time
            }
            aMaxTime?.let { maxTime ->
                datePickerDialog.datePicker.maxDate = maxTime.time
            }
            datePickerDialog.show()
        }
    }

    override fun onDateTimeRequested(
        aId: String,
        aStartingTime: Date,
        aMinTime: Date?,
        aMaxTime: Date?,
        aGranularity: TimeGranularity
    ) {
        this.context?.let { c ->
            val calendar = Calendar.getInstance().apply {
                time = aStartingTime
            }
            // DATEONLY stores the picked day at midnight, and DATEANDTIME chains a time picker
            // after the date picker. Any other granularity shows no dialog and changes nothing.
            when (aGranularity) {
                TimeGranularity.DATEONLY -> {
                    showDatePicker(
                        DatePickerDialog.OnDateSetListener { v, y, m, d ->
                            setDateFromPicker(
                                calendar,
                                this,
                                aId,
                                v,
                                y,
                                m,
                                d
                            )
                        },
                        calendar,
                        aMinTime,
                        aMaxTime
                    )
                }
                TimeGranularity.DATEANDTIME -> {
                    showDatePicker(
                        DatePickerDialog.OnDateSetListener { v, y, m, d ->
                            showTimePicker(
                                calendar,
                                c,
                                this,
                                aId,
                                v,
                                y,
                                m,
                                d
                            )
                        },
                        calendar,
                        aMinTime,
                        aMaxTime
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * The holder is deactivated before the host is cleared, so no model callback is routed to a
     * host that is pausing.
     */
    override fun onPause() {
        viewModel.deactivate()
        viewModel.setHost(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The host must be set before activate, because activate fills the list through the host's
        // getOptionsList.
        viewModel.setHost(this)
        viewModel.activate()
    }

    override fun onOptionSelected(aId: String, aNewIndex: Int) {
        viewModel.setListOption(aId, aNewIndex)
    }

    override fun onCleanUp() {
        viewModel.cleanup()
    }

    /**
     * The dialog reports the chosen index back through onOptionSelected, since this fragment is
     * registered as its listener.
     */
    override fun openListOptions(aId: String, aViewState: ListOptionViewState) {
        ListOptionFragment.newInstance().apply {
            isCancelable = true
            setListener(this@OptionsPanelFragment)
            setViewState(aViewState)
        }.show(parentFragmentManager, "list_fragment_tag")
    }

    /**
     * Using the fragment itself as store owner scopes the holder to this fragment, so it survives
     * configuration changes but is cleared when the fragment is finally destroyed.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    private val viewModelHolder: OptionsPanelViewModelHolder by createViewModelLazy(
        OptionsPanelViewModelHolder::class,
        { owner.viewModelStore },
        // NOTE: if no extras can be derived from the owner then CreationExtras.Empty is used.
        // Similarly, if no factory can be derived then the fragment's default factory is used.
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        },
    )

    val viewModel: OptionsPanelViewModelHolder
        get() = viewModelHolder


}
