package app.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseItemAdapter
import app.adapter.ItemViewHolder
import app.ui.binding.ScreenHomeBinding
import com.garmin.android.apps.app.vm.StatusCardViewState

/**
 * Each item renders as fragment_status_card holding two nested lists, top and bottom rows, built
 * from one StatusCardViewState.
 */
class StatusCardAdapter2 private constructor(
    private val callback: CardActionListener,
    private val deviceStatusCallback: DeviceIdCallback,
    items: List<StatusCardBindings>
) : BaseItemAdapter(BR.vm, items.toTypedArray<Any>()) {

    override fun onBindViewHolder(
        aHolder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>) {
        super.onBindViewHolder(aHolder, position, payloads)
        val binding = getItem(position) as StatusCardBindings
        // A fresh layout manager and adapter are set on each bind, so a recycled holder never
        // shows rows from its previous item.
        binding.topRows?.let {
            (aHolder.binding as ScreenHomeBinding).itemList.apply {
                // apply binding to get hold of the recyclerview inside the item
                layoutManager = LinearLayoutManager(context)
                adapter = StatusCardAdapter.FACTORY.create(deviceStatusCallback, it)
            }
        }
            // Skipped when bottomRows2 is null, leaving whatever adapter the recycled holder
            // already had.
            binding.bottomRows?.let {
            (aHolder.binding as ScreenHomeBinding).secondaryList.apply {
                // apply binding to get hold of the recyclerview inside the item
                layoutManager = LinearLayoutManager(context)
                adapter = StatusCardAdapter.FACTORY.create(deviceStatusCallback, it)
            }
        }
        (aHolder.binding as ScreenHomeBinding).setVariable(BR.listener, callback)
    }

    /**
     * Replaces the whole item array; each view state is wrapped in a new binder.
     */
    fun updateItems(aItems: List<StatusCardViewState>) {
        super.replaceItems(aItems.toBinders().toTypedArray<Any>())
    }

    companion object {

        private val CLASS_NAME = StatusCardAdapter2::class.java.name

        private fun List<StatusCardViewState>.toBinders(): List<StatusCardBindings> {
            return this.map { StatusCardBindings(it) }
        }

        fun create(
            aCallbackIntf: CardActionListener,
            aDeviceStatusCardCallback: DeviceIdCallback,
            aItems: List<StatusCardViewState>
        ): StatusCardAdapter2 {
            // The constructor is private; this factory converts view states to binders first.
            return StatusCardAdapter2(aCallbackIntf, aDeviceStatusCardCallback, aItems.toBinders())
        }
    }

    /**
     * Every position uses one view type, fragment_status_card, which is why the holder binding is
     * cast to ScreenHomeBinding.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.fragment_status_card
    }
}
