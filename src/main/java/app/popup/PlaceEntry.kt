/*
 * Builds a PopupWindow whose content is one vertical LinearLayout, filled by updateMenuItems from
 * PopupMenuItem data. create makes the popup and fills it once. The owner then calls
 * updateMenuItems with each new list, which clears and rebuilds every row. Each row's look comes
 * from ViewAdapters bound to the item's own data, and its click reports item.id, so the owner
 * never needs references to the rows.
 */
package app.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.binding.ViewAdapters
import com.garmin.android.lib.userinterface.PopupMenuItem
import com.garmin.android.lib.userinterface.PopupMenuItemType

/**
 * Drop-down popup that shows the media library's filter menu: toggle rows turn a filter on or off,
 * action rows pick the sort order and divider rows only separate the groups. A tap on a row is
 * passed to the [Listener] with the row's item id; the popup stays open so the engine's new menu
 * state can be applied through [updateMenuItems].
 */
class PlaceEntry private constructor(
    private val context: Context,
    private val listener: Listener
) : PopupWindow(context) {

    interface Listener {
        fun onFilterItemSelected(id: Int)
        fun onSortItemSelected(id: Int)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, menuItems: List<PopupMenuItem>, listener: Listener): PlaceEntry {
            return PlaceEntry(context, listener).apply { updateMenuItems(menuItems) }
        }
    }

    private val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        contentView = container
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable lets the popup take touch and key events, including back. With outside
        // touch also enabled, a tap outside the popup dismisses it.
        isFocusable = true
        isOutsideTouchable = true
    }

    /**
     * Rebuilds the rows from the given items, in their order.
     */
    fun updateMenuItems(menuItems: List<PopupMenuItem>) {
        // All rows are dropped first, so repeated updates never duplicate rows, and the click
        // listeners of the old rows go with them.
        container.removeAllViews()
        for (item in menuItems) {
            // A null row is skipped. That happens when the payload matching the item's type is
            // null, or when the type is none of the three; a TOGGLE item with no toggleItem, for
            // example, adds nothing.
            val row = when (item.type) {
                // Action rows report through onSortItemSelected and toggle rows through
                // onFilterItemSelected. Divider rows get no click listener.
                PopupMenuItemType.ACTION -> item.actionItem?.let { action ->
                    TextView(context).apply {
                        ViewAdapters.bindView(this, action.backgroundView)
                        ViewAdapters.bindLabel(this, action.text)
                        setOnClickListener { listener.onSortItemSelected(item.id) }
                    }
                }
                PopupMenuItemType.TOGGLE -> item.toggleItem?.let { toggle ->
                    AppCompatCheckBox(context).apply {
                        ViewAdapters.bindView(this, toggle.backgroundView)
                        // The checked state is set from enabledToggle on every rebuild, so the box
                        // follows the menu data passed in.
                        ViewAdapters.bindCheckBox(this, toggle.enabledToggle)
                        ViewAdapters.bindLabel(this, toggle.text)
                        setOnClickListener { listener.onFilterItemSelected(item.id) }
                    }
                }
                PopupMenuItemType.DIVIDER -> item.dividerItem?.let { divider ->
                    View(context).apply { ViewAdapters.bindView(this, divider.divider) }
                }
                else -> null
            }
            row?.let { container.addView(it) }
        }
    }
}
