/*
 * Shows the incident messaging contacts as rows, each with a border colour taken from the item's
 * selected state. create wraps every contact item view in an IncidentMessagingItemViewModel and
 * passes the list to the base adapter, which binds each one to the row layout. On bind, the row is
 * tagged with its item's id, and a click sends that id to the TextConsumer, which the adapter
 * holds only weakly.
 */
package app.onboarding

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.garmin.android.lib.base.BaseAdapter2
import app.adapter.ItemViewHolder
import app.ui.style.ColorUtils
import com.garmin.android.apps.app.vm.IncidentMessagingContactItemView
import com.garmin.android.lib.base.ApplicationContext
import java.lang.ref.WeakReference

/**
 * A recycler view adapter that presents the contacts configuration for incident messaging to the user.
 */

class IncidentMessagingContactAdapter private constructor(
    callbackIntf: TextConsumer,
    items: List<IncidentMessagingItemViewModel>
) : BaseAdapter2(82, items.toTypedArray<Any>()) { // the row binding's (IncidentMessagingContactEditItemBindingImpl) view-model variable

    /**
     * Weak so the adapter does not keep the consumer alive; once the consumer is collected, clicks
     * are dropped.
     */
    private val callbackRef: WeakReference<TextConsumer>

    init {
        callbackRef = WeakReference(callbackIntf)
    }

    // The row layout that the data-binding mapper maps to this row's binding (IncidentMessagingContactEditItemBindingImpl).
    override fun getLayoutId(position: Int): Int = R.layout.incident_messaging_contact_edit_item

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Runs first so data binding has filled the row before its tag, listener and border are
        // changed.
        super.onBindViewHolder(holder, position, payloads)
        val itemView = holder.itemView
        val itemViewModel = getItemAt(position) as IncidentMessagingItemViewModel
        // onItemClick casts this tag to String.
        itemView.tag = itemViewModel.getItemId()
        // Set on every bind, so a recycled row reports the item it shows now.
        itemView.setOnClickListener {
            onItemClick(itemView)
        }

        (itemView.findViewById<View>(R.id.cardBackground)?.background as? GradientDrawable)?.apply {
            // The dimension in pixels, cut down to a whole number for setStroke.
            val borderSize = ApplicationContext.getContext()
                .applicationContext
                .resources
                .getDimension(R.dimen.border_medium)
                .toInt()
            setStroke(
                borderSize,
                ColorUtils.toArgb(itemViewModel.selectedView.backgroundFill.colorFill)
            )
        }
    }

    private fun onItemClick(itemView: View) {
        callbackRef.get()?.run {
            onText(itemView.tag as String)
        }
    }

    companion object {
        private val TAG: String = IncidentMessagingContactAdapter::class.java.name

        private fun wrapItems(items: List<IncidentMessagingContactItemView>)
              : List<IncidentMessagingItemViewModel> = items.map {
            // One view model per item, kept in the same order.
            IncidentMessagingItemViewModel(it)
        }

        fun create(callbackIntf: TextConsumer,
                   items: List<IncidentMessagingContactItemView>
        ): IncidentMessagingContactAdapter {
            return IncidentMessagingContactAdapter(callbackIntf, wrapItems(items))
        }
    }
}
