/*
 * Turns media-library footage items into list rows by wrapping each one in a FootageItemBinder,
 * both when the Factory creates the adapter and whenever items are added or replaced. Binding a
 * row stores the item's id in the view tag and wires click, long-click and attach/detach listeners
 * that report that id to a weakly held FootageCallbacks. A WeakHashMap tracks the attach listener
 * for each view, so rebinding a reused view swaps the old listener for the new one instead of
 * stacking them. If the callback has been garbage-collected, every event is dropped.
 */
package com.garmin.android.apps.gecko.medialibrary

import android.view.View
import com.garmin.android.apps.app.vm.MediaLibraryFootageItem
import com.garmin.android.apps.gecko.R
import com.garmin.android.lib.base.BaseAdapter2
import app.adapter.ItemViewHolder
import com.garmin.android.apps.gecko.medialibrary.footage.FootageCallbacks
import com.garmin.android.apps.gecko.medialibrary.footage.FootageItemBinder
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class FootageAdapter private constructor(callbackIntf: FootageCallbacks, items: List<FootageItemBinder>) : BaseAdapter2(
    102, items.toTypedArray()) {

    // held weakly so the adapter does not keep the callback alive
    private val callbackRef = WeakReference<FootageCallbacks>(callbackIntf)

    // attach listener currently registered on each bound item view
    private val attachListeners = WeakHashMap<View, View.OnAttachStateChangeListener>()

    override fun getLayoutId(aItemPos: Int): Int {
        return R.layout.media_library_footage_item
    }

    /**
     * Items that are not MediaLibraryFootageItem are silently ignored rather than added.
     */
    override fun addItem(aItem: Any) {
        (aItem as? MediaLibraryFootageItem)?.also { item ->
            super.addItem(FootageItemBinder(item))
        }
    }
    
    fun removeItemById(aId: String) {
        // Only the first binder with a matching id is found; if none matches, the adapter is left
        // unchanged.
        val item = items.firstOrNull { (it as? FootageItemBinder)?.id == aId }

        item?.also { super.removeItem(it) }
    }

    // replaces the adapter's items with binders for the given footage items.
    fun setItems(aItems: List<MediaLibraryFootageItem>) {
        super.replaceAll(aItems.let(FootageAdapter.Factory::toBinders).toTypedArray())
    }

    protected override fun onBindItem(aHolder: ItemViewHolder, aItemPos: Int, aItems: List<Any>) {
        super.onBindItem(aHolder, aItemPos, aItems)
        val itemView = aHolder.itemView
        val item = getItemAt(aItemPos) as FootageItemBinder

        // The listeners read the id from the tag when they fire, so a view rebound to another item
        // reports the new item's id.
        itemView.tag = item.id

        val onClick = View.OnClickListener { _ ->
            callbackRef.get()?.also { it.onItemClick(itemView.tag as String) }
        }

        val onLongClick = View.OnLongClickListener { _ ->
            callbackRef.get()?.also {
                it.onItemLongClick(itemView.tag as String)
            }
            // Returning true marks the long press as consumed, so a normal click is not also
            // delivered for the same touch.
            true
        }

        var onStateChangeListener = object: View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                callbackRef.get()?.also { it.onItemDisplay(v.tag as String) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                callbackRef.get()?.also { it.onItemEndDisplay(v.tag as String) }
            }
        }

        itemView.setOnClickListener(onClick)
        itemView.setOnLongClickListener(onLongClick)
        // put returns the listener stored earlier for this view, which is removed first so a
        // recycled view never carries more than one attach listener.
        attachListeners.put(itemView, onStateChangeListener)?.also { itemView.removeOnAttachStateChangeListener(it) }
        itemView.addOnAttachStateChangeListener(onStateChangeListener)
    }

    companion object Factory {
        private val TAG = FootageAdapter::class.java.name

        fun create(aCallbackIntf: FootageCallbacks, aItems: List<MediaLibraryFootageItem>): FootageAdapter {
            return aItems.let(::toBinders).let {
                FootageAdapter(aCallbackIntf, it)
            }
        }

        private fun toBinders(items: List<MediaLibraryFootageItem>): List<FootageItemBinder> {
            return items.map(::FootageItemBinder)
        }
    }
}
