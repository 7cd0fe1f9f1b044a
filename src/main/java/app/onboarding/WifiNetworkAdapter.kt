/*
 * Adapts a list of WifiNetwork values for BaseItemAdapter by wrapping each one in a
 * WifiNetworkBinding, which binds to one row layout through BR.model. Both create and submitItems
 * go through toAdapterItems. When a row is bound, it stores the binding's name text as its view
 * tag and wires its button visuals. A click reads the tag back and passes it to a weakly held
 * StringCallback.
 */
package app.onboarding

import android.view.View
import app.adapter.BaseItemAdapter
import app.adapter.ItemViewHolder
import com.garmin.android.apps.app.vm.WifiNetwork
import com.garmin.android.lib.userinterface.widget.ButtonComponentBinder
import com.garmin.android.lib.userinterface.widget.ButtonViewComponent
import com.garmin.android.lib.userinterface.widget.ConstraintLayoutButtonCoordinator
import java.lang.ref.WeakReference

/**
 * A [android.widget.Adapter] that connects [WifiNetwork] into a [fragment_wifi_list_item]
 */

internal class WifiNetworkAdapter private constructor(
    callback: StringCallback,
    items: List<WifiNetworkBinding>

) : BaseItemAdapter(
    BR.model,
    items.toTypedArray()
) {

    /**
     * The adapter does not keep the callback alive; once it is collected, clicks are ignored.
     */
    private val callbackRef = WeakReference(callback)

    /**
     * Every position uses the same row layout.
     */
    override fun getItemViewType(position: Int): Int = R.layout.wifi_connections_list_item
    /**
     * Replaces the whole item set with fresh bindings, one per network.
     */
    fun submitItems(items: List<WifiNetwork>) = super.replaceItems(toAdapterItems(items).toTypedArray())

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val containerView = holder.itemView

        // Bind each item in the list to the data item
        val item = getItem(position)

        // Only WifiNetworkBinding rows are bound; the click listener below is attached for every
        // row.
        if (item is WifiNetworkBinding) {
            // Set the SSID-based tag for use in the click listener.
            containerView.tag = item.name?.text

            var background: ConstraintLayoutButtonCoordinator =
                containerView.findViewById<ConstraintLayoutButtonCoordinator>(R.id.button_coordinator)!!
            val buttonViewComponent: ButtonViewComponent =
                containerView.findViewById<ButtonViewComponent>(R.id.shape_group)!!
            val dividerButtonViewComponent: ButtonViewComponent = containerView.findViewById<ButtonViewComponent>(R.id.divider)!!
            // States are cleared first, so a recycled row keeps no earlier state when this item
            // has no coordinator.
            buttonViewComponent.setViewState(null)
            dividerButtonViewComponent.setViewState(null)
            // The background and divider are bound only when the item has a coordinator.
            item.coordinator?.let { buttonCoordinator ->
                ButtonComponentBinder(background,buttonCoordinator).apply {
                    this.bindView(buttonViewComponent, item.background)
                    this.bindView(dividerButtonViewComponent, item.divider)
                }
            }
        }

        containerView.setOnClickListener {
            // The tag is read at click time, so it reflects the latest bind; a null or non-String
            // tag sends nothing.
            val tag = containerView.tag
            if (tag is String){
                callbackRef.get()?.onResult(tag)
            }
        }
    }

    companion object {
        /**
         * Example: three networks become three bindings, passed to the base class as an array.
         */
        fun create(callback: StringCallback, items: List<WifiNetwork>) = WifiNetworkAdapter(callback, toAdapterItems(items))

        private fun toAdapterItems(list: List<WifiNetwork>): List<WifiNetworkBinding> {
            return list.map{
                WifiNetworkBinding(it)
            }
        }

        private val TAG = WifiNetworkAdapter::class.java.name

    }
}
