/*
 * A RecyclerView adapter for the vault gallery that wraps each VaultMediaItem in a MediaItemBinder
 * and hands the binders to BaseItemAdapter. Binding stores the item id in the row view's tag. The
 * click, long-press and button listeners then read that tag and pass the id to a MediaItemListener
 * that is held only weakly. Each bind also tints the row's border from the item's selected-view
 * colour.
 */
package app.vault

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import app.adapter.BaseItemAdapter
import app.adapter.ItemViewHolder
import app.ui.style.ColorUtils
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.app.vm.VaultMediaItem
import com.garmin.android.lib.base.ApplicationContext
import java.lang.ref.WeakReference

class VaultMediaAdapter private constructor(
    callback: MediaItemListener,
    items: List<MediaItemBinder>
) : BaseItemAdapter(
    203,
    items.toTypedArray()
) {

    /**
     * Held weakly so the adapter does not keep the listener alive; once the listener is collected,
     * all dispatch calls become no-ops.
     */
    private val callbackRef: WeakReference<MediaItemListener> = WeakReference(callback)

    /**
     * Replaces the whole item set, converting to binders the same way create does.
     */
    fun setItems(aItems: List<VaultMediaItem>) {
        super.replaceItems(
            toBinders(aItems).toTypedArray()
        )
    }

    private fun dispatchItemClick(itemView: View) {
        val callback = callbackRef.get()
        if (callback != null) {
            // The id comes from the tag rather than a captured position, so a recycled row always
            // reports the item it is currently bound to.
            val itemId = itemView.tag as String
            callback.onItemClicked(itemId)
        }
    }

    private fun dispatchItemLongClick(itemView: View): Boolean {
        val callback = callbackRef.get()
        if (callback != null) {
            val itemId = itemView.tag as String
            callback.onItemLongPressed(itemId)
        }
        // Returns true even when the listener is gone, so the long press is always consumed and
        // never falls through to a click.
        return true
    }

    private fun dispatchButtonClick(itemView: View) {
        val callback = callbackRef.get()
        if (callback != null) {
            val itemId = itemView.tag as String
            callback.onUploadNowClicked(itemId)
        }
    }

    override fun onBindViewHolder(aHolder: ItemViewHolder, position: Int, aItems: MutableList<Any>) {
        super.onBindViewHolder(aHolder, position, aItems)

        val itemView = aHolder.itemView
        val item = getItem(position) as MediaItemBinder
        val itemId = item.id

        // Listeners are reassigned on every bind, including partial binds with payloads, so they
        // always match the current tag.
        itemView.tag = itemId
        itemView.setOnClickListener {
            dispatchItemClick(itemView)
        }

        itemView.setOnLongClickListener {
            dispatchItemLongClick(itemView)
        }

        (aHolder.itemView.findViewById<View>(R.id.media_item_button) as? Button)?.setOnClickListener {
            dispatchButtonClick(itemView)
        }

        aHolder.itemView.findViewById<View>(R.id.item_base)?.let {
            (it.background as? GradientDrawable)?.let { drawable ->
                val context = ApplicationContext.getContext().applicationContext
                // The dimension is truncated to whole pixels, for example 2.75 becomes a 2 px
                // stroke.
                val borderSize = context.resources.getDimension(R.dimen.vault_border_size).toInt()
                val color = ColorUtils.toArgb(item.selectedView.borderColor)
                drawable.setStroke(borderSize, color)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so the view type does not depend on position.
        return R.layout.vault_gallery_media_item
    }

    companion object {
        private val TAG = VaultMediaAdapter::class.java.simpleName

        private fun toBinders(items: List<VaultMediaItem>): List<MediaItemBinder> {
            val binders: MutableList<MediaItemBinder> = ArrayList(items.size)
            for (item in items) {
                binders.add(MediaItemBinder(item))
            }
            return binders
        }

        /**
         * The constructor is private, so this factory is the only way to build the adapter.
         */
        fun create(aCallbackIntf: MediaItemListener, aItems: List<VaultMediaItem>): VaultMediaAdapter {
            return VaultMediaAdapter(
                aCallbackIntf,
                toBinders(aItems)
            )
        }
    }
}
