package app.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ScreenHomeBinding
import com.garmin.android.apps.app.vm.StatusCardViewState

/**
 * Each item renders as screen_home holding two nested lists, top and bottom rows, built from one
 * StatusCardViewState.
 */
class StatusCardAdapter2 private constructor(
    private val callback: StatusCardAdapter.CardActionListener,
    private val deviceStatusCallback: DeviceIdentificationCardAdapter.DeviceIdCallback,
    items: List<StatusCardBinder>
) : BaseItemAdapter<StatusCardBinder>(BR.vm, items.toTypedArray()) {

    override fun onBindViewHolder(
        aHolder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any?>) {
        super.onBindViewHolder(aHolder, position, payloads)
        val binding = items[position] as StatusCardBinder
        // A fresh layout manager and adapter are set on each bind, so a recycled holder never
        // shows rows from its previous item.
        binding.topRows2?.let {
            (aHolder.binding as ScreenHomeBinding).deviceTopListRecyclerView.apply {
                // apply binding to get hold of the recyclerview inside the item
                layoutManager = LinearLayoutManager(context)
                adapter = StatusCardAdapter.FACTORY.create(deviceStatusCallback, it)
            }
        }
            // Skipped when bottomRows2 is null, leaving whatever adapter the recycled holder
            // already had.
            binding.bottomRows2?.let {
            (aHolder.binding as ScreenHomeBinding).deviceBottomListRecyclerView.apply {
                // apply binding to get hold of the recyclerview inside the item
                layoutManager = LinearLayoutManager(context)
                adapter = StatusCardAdapter.FACTORY.create(deviceStatusCallback, it)
            }
        }
        (aHolder.binding as ScreenHomeBinding).setVariable(com.garmin.android.apps.app.BR.listener, callback)
    }

    /**
     * Replaces the whole item array; each view state is wrapped in a new binder.
     */
    fun updateItems(aItems: List<StatusCardViewState>) {
        super.setItems(aItems.toBinders().toTypedArray())
    }

    companion object {

        private val CLASS_NAME = StatusCardAdapter2::class.java.name

        private fun List<StatusCardViewState>.toBinders(): List<StatusCardBinder> {
            return this.map { StatusCardBinder(it) }
        }

        fun create(
            aCallbackIntf: StatusCardAdapter.CardActionListener,
            aDeviceStatusCardCallback: DeviceIdentificationCardAdapter.DeviceIdCallback,
            aItems: List<StatusCardViewState>
        ): StatusCardAdapter2 {
            // The constructor is private; this factory converts view states to binders first.
            return StatusCardAdapter2(aCallbackIntf, aDeviceStatusCardCallback, aItems.toBinders())
        }
    }

    /**
     * Every position uses one view type, screen_home, which is why the holder binding is cast to
     * ScreenHomeBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.screen_home
    }
}
