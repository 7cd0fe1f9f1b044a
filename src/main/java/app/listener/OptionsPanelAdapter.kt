/*
 * Feeds a list of OptionsPanelItem values into a recycler view and reports the id of a tapped row
 * to a StringSelectedListener. Items are wrapped in OptionsPanelItemBinding objects before they
 * reach BaseItemAdapter, both in create and in setItems. On each bind, the row view's tag is set
 * to its item's id, and the click handler reads that tag back later. The tag is therefore the only
 * link between a click and its item.
 */
package app.listener

import app.adapter.BaseItemAdapter
import app.adapter.ItemViewHolder
import android.view.View
import com.garmin.android.lib.userinterface.OptionsPanelItem
import com.garmin.android.apps.gecko.R
import java.lang.ref.WeakReference

class OptionsPanelAdapter private constructor(
        aCallbackIntf: StringSelectedListener,
        aItems: List<OptionsPanelItemBinding>
) : BaseItemAdapter(115, aItems.toTypedArray()) {

    /**
     * Held weakly; if the listener has been collected, clicks do nothing.
     */
    private val callbackRef: WeakReference<StringSelectedListener?> = WeakReference(aCallbackIntf)

    override fun onBindViewHolder(aHolder: ItemViewHolder?, aPosition: Int, aPayloads: MutableList<Any>?) {
        super.onBindViewHolder(aHolder, aPosition, aPayloads)
        val view = aHolder?.itemView
        view?.apply {
            tag = (getItem(aPosition) as OptionsPanelItemBinding).id
        }
        view?.setOnClickListener { aView -> onItemClick(view, aView) }
    }

    /**
     * Every position uses this one row layout, so there is a single view type.
     */
    override fun getItemViewType(aPosition: Int): Int {
        return R.layout.options_panel_item
    }

    companion object {
        private val TAG = OptionsPanelAdapter::class.java.simpleName

        private fun wrapItems(aItems: List<OptionsPanelItem>): List<OptionsPanelItemBinding> {
            return aItems.map { item ->
                OptionsPanelItemBinding(item)
            }
        }

        fun create(aCallbackIntf: StringSelectedListener, aItems: List<OptionsPanelItem>): OptionsPanelAdapter {
            return OptionsPanelAdapter(aCallbackIntf, wrapItems(aItems))
        }
    }

    fun setItems(aItems: List<OptionsPanelItem>) {
        super.replaceItems(wrapItems(aItems).toTypedArray())
    }

    private fun onItemClick(aPanelView: View, aView: View) {
        val callback = callbackRef.get()
        callback?.apply {
            onStringSelected(aPanelView.tag as String)
        }
    }
}
