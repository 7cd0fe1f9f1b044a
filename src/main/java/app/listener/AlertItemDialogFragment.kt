/*
 * Builds a dialog from an AlertItemDialog model. Header items go into a vertical layout, then a
 * ScrollView holding the scroll items. The model's button list goes either into a flex footer row
 * (two buttons or fewer) or below the scroll view. Each AlertItem becomes one view, chosen by its
 * first non-null field. Composite images are layered in a ConstraintLayout, where each overlay is
 * pinned to an invisible copy of itself placed at the requested alignment and then shifted by a
 * density-scaled offset. Button clicks report an index to the action observer and dismiss the
 * dialog, while an HTML message click opens its first href.
 */
package app.listener

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import app.bindingadapters.ViewBinder
import app.ui.binding.FlexLayoutBinding
import com.garmin.android.apps.app.ui.DialogServiceIntf
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf
import com.garmin.android.lib.userinterface.AlertItem
import com.garmin.android.lib.userinterface.AlertItemDialog
import com.garmin.android.lib.userinterface.Alignment
import com.garmin.android.lib.userinterface.CompositeImageView
import com.garmin.android.lib.userinterface.ImageView
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.Point
import com.google.android.flexbox.FlexboxLayout
import ui.layout.DialogSizeKt

class AlertItemDialogFragment : DialogFragment() {
    private var alertDialog: AlertItemDialog? = null
    private var actionObserver: AlertDialogActionObserverIntf? = null
    /**
     * Counts buttons placed among the header and scroll items while populating. Each such button
     * captures the count before the increment as its own index. Footer listeners read the final
     * value at click time, so with two item buttons the first list button reports 2.
     */
    private var buttonIndex: Int = 0

    private enum class Orientation {
        HORIZONTAL,
        VERTICAL,
        UNKNOWN
    }

    companion object {
        private val TAG = AlertItemDialogFragment::class.java.simpleName
        fun getTag(): String = TAG

        /**
         * Sets the model and observer directly on the new instance. onCreateView and
         * populateDialog read both, so a fragment created any other way has neither and builds
         * only an empty scroll view and footer.
         */
        fun newInstance(
                aAlertDialog: AlertItemDialog,
                intf: AlertDialogActionObserverIntf?
        ): AlertItemDialogFragment {
            val fragment = AlertItemDialogFragment()
            fragment.alertDialog = aAlertDialog
            fragment.actionObserver = intf
            return fragment
        }

        /**
         * Reports the index captured when the item button was built, then dismisses the dialog
         * whether or not an observer is attached.
         */
        private fun onActionClicked(owner: AlertItemDialogFragment, i: Int, view: View) {
            owner.actionObserver?.alertDialogActionSelected(i)
            owner.dismiss()
        }

        // Footer button indices follow those of the buttons placed among the items.
        private fun onScrollButtonClicked(owner: AlertItemDialogFragment, i: Int, view: View) {
            owner.actionObserver?.alertDialogActionSelected(i + owner.buttonIndex)
            owner.dismiss()
        }

        /**
         * Takes the first href value, in single or double quotes, from the raw HTML text. With two
         * links, only the first is opened wherever the user taps. If nothing matches, nothing
         * happens and the dialog stays open. The !! holds because this listener is attached only
         * to items whose htmlMessage is non-null.
         */
        private fun onHtmlLinkClicked(aItem: AlertItem, owner: AlertItemDialogFragment, view: View) {
            val regex = """href=["']([^"']+)["']""".toRegex()
            val matchResult = regex.find(aItem.htmlMessage!!.text)
            val url = matchResult?.groups?.get(1)?.value
            url?.let { link ->
                owner.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                owner.dismiss()
            }
        }
    }

    /**
     * Copies the layout's current constraints, connects each listed side of the view to the same
     * side of the parent, and applies the set back. Connecting both opposite sides on one axis
     * centers the view on that axis.
     */
    private fun constrainToAlignment(
            aView: View,
            aLayout: ConstraintLayout,
            aAlignment: Alignment
    ) {
        val alignSides= getAlignSides(aAlignment)
        ConstraintSet().apply {
            clone(aLayout)
            for (side in alignSides) {
                connect(aView.id, side, aLayout.id, side)
            }
            applyTo(aLayout)
        }
    }

    /**
     * Adds two copies of the same image. The invisible one still takes layout space and sits at
     * the alignment; the visible one is tied to the invisible one's sides with offset margins. The
     * offset is therefore measured from where the image would sit unshifted.
     */
    private fun addImageOverlay(aImageView: ImageView, aAlignment: Alignment, aOffset: Point, aCompositeLayout: ConstraintLayout) {
        val anchorImageView = android.widget.ImageView(activity).apply {
            ViewBinder.bindImage(this, aImageView)
            id = View.generateViewId()
            visibility = View.INVISIBLE
        }
        aCompositeLayout.addView(anchorImageView)
        constrainToAlignment(anchorImageView, aCompositeLayout, aAlignment)

        val overlayImageView = android.widget.ImageView(activity).apply {
            ViewBinder.bindImage(this, aImageView)
            id = View.generateViewId()
        }

        aCompositeLayout.addView(overlayImageView)
        constrainOverlay(overlayImageView, anchorImageView, aCompositeLayout, aAlignment, aOffset)
    }

    /**
     * Same anchor-and-overlay pattern as addImageOverlay, using two TextViews bound to the same
     * label.
     */
    private fun addTextOverlay(aLabel: Label, aAlignment: Alignment, aOffset: Point, aCompositeLayout: ConstraintLayout) {
        val anchorTextView = TextView(activity).apply {
            ViewBinder.bindLabel(this, aLabel)
            id = View.generateViewId()
            visibility = View.INVISIBLE
        }
        aCompositeLayout.addView(anchorTextView)
        constrainToAlignment(anchorTextView, aCompositeLayout, aAlignment)

        val overlayTextView = TextView(activity). apply {
            ViewBinder.bindLabel(this, aLabel)
            id = View.generateViewId()
        }
        aCompositeLayout.addView(overlayTextView)
        constrainOverlay(overlayTextView, anchorTextView, aCompositeLayout, aAlignment, aOffset)
    }

    /**
     * Adds nothing when detached from an activity or when the composite is not visible. The base
     * image is built from the composite's resource with a value of 1f and centered. Overlays are
     * added after it, so they are drawn above it in child order.
     */
    private fun addCompositeImage(aCompositeImage: CompositeImageView, aLinearLayout: LinearLayout) {
        val activity = activity ?: return
        if (!aCompositeImage.isVisible) return

        val compositeLayout = ConstraintLayout(activity).apply {
            id = View.generateViewId()
        }
        aLinearLayout.addView(compositeLayout)
        // Wrap-content width, so the constraint box takes the size of its content rather than the
        // full row.
        applyItemMargins(compositeLayout, true)

        val imageView = android.widget.ImageView(activity).apply {
            id = View.generateViewId()
            ViewBinder.bindImage(this, ImageView(
                    aCompositeImage.isVisible,
                    1f,
                    aCompositeImage.resource,
                    null,
                    null,
                    null,
                    null))

        }
        compositeLayout.addView(imageView)
        constrainToAlignment(imageView, compositeLayout, Alignment.CENTER)

        // An overlay with both image and text set shows only the image; one with neither adds
        // nothing.
        aCompositeImage.overlays.forEach{ view ->
            when {
                view.image != null -> {
                    addImageOverlay(view.image!!, view.anchor, view.offset, compositeLayout)
                }
                view.text != null -> {
                    addTextOverlay(view.text!!, view.anchor, view.offset, compositeLayout)
                }
            }
        }
    }


    /**
     * For each anchor side, the margin is the offset's x or y according to that side's axis. It is
     * positive on centered sides, negated on negated sides and zero otherwise, then multiplied by
     * display density and truncated to Int. Example: ordinal 8 with offset (4, 6) and density 2
     * gives a BOTTOM margin of -12 and an END margin of -8. Ordinal 0 with the same values gives
     * START 8 and BOTTOM -12.
     */
    private fun constrainOverlay(
            aOffsetView: View,
            aCenteredView: View,
            aLayout: ConstraintLayout,
            aAlignment: Alignment,
            aOffset: Point
    ) {
        val anchorSides = getOffsetAnchorSides(aAlignment)
        val centeredSides = getCenteredSides(aAlignment)
        val negatedSides = getNegatedSides(aAlignment)

        ConstraintSet().apply {
            clone(aLayout)

            for (side in anchorSides) {
                var amount = 0f

                if (centeredSides.contains(side)) {
                    amount = when(getSideOrientation(side)) {
                        Orientation.VERTICAL -> aOffset.y
                        Orientation.HORIZONTAL -> aOffset.x
                        Orientation.UNKNOWN -> amount
                    }
                } else if (negatedSides.contains(side)){
                    amount = -1 * when(getSideOrientation(side)) {
                        Orientation.VERTICAL -> aOffset.y
                        Orientation.HORIZONTAL -> aOffset.x
                        Orientation.UNKNOWN -> amount
                    }
                }
                // Falls back to a density of 1 when detached, leaving the margins unscaled.
                val density = activity?.resources?.displayMetrics?.density ?: 1f
                amount *= density
                connect(
                        aOffsetView.id, side, aCenteredView.id, side,
                        amount.toInt()
                )
            }
            applyTo(aLayout)
        }
    }

    // Sides of the parent layout that the invisible anchor view is constrained to.
    private fun getAlignSides(aAlignment: Alignment): List<Int> {
        // Maps on the enum's ordinal, so reordering Alignment's constants changes every mapping
        // here and in the three side tables below. Any ordinal above 14 throws.
        return when (aAlignment.ordinal) {
            0 -> listOf(
                ConstraintSet.BOTTOM, ConstraintSet.START, ConstraintSet.END)
            1 -> listOf(
                ConstraintSet.TOP, ConstraintSet.START, ConstraintSet.END)
            2 -> listOf(
                ConstraintSet.TOP, ConstraintSet.BOTTOM, ConstraintSet.START, ConstraintSet.END)
            3 -> listOf(
                ConstraintSet.TOP, ConstraintSet.BOTTOM, ConstraintSet.START)
            4 -> listOf(
                ConstraintSet.TOP, ConstraintSet.BOTTOM, ConstraintSet.END)
            5 -> listOf(
                ConstraintSet.TOP, ConstraintSet.BOTTOM, ConstraintSet.LEFT)
            6 -> listOf(
                ConstraintSet.TOP, ConstraintSet.BOTTOM, ConstraintSet.RIGHT)
            7 -> listOf(
                ConstraintSet.BOTTOM, ConstraintSet.START)
            8 -> listOf(
                ConstraintSet.BOTTOM, ConstraintSet.END)
            9 -> listOf(
                ConstraintSet.TOP, ConstraintSet.START)
            10 -> listOf(
                ConstraintSet.TOP, ConstraintSet.END)
            11 -> listOf(
                ConstraintSet.BOTTOM, ConstraintSet.LEFT)
            12 -> listOf(
                ConstraintSet.BOTTOM, ConstraintSet.RIGHT)
            13 -> listOf(
                ConstraintSet.TOP, ConstraintSet.LEFT)
            14 -> listOf(
                ConstraintSet.TOP, ConstraintSet.RIGHT)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Sides of the overlay view constrained to the same sides of the anchor view.
    private fun getOffsetAnchorSides(aAlignment: Alignment): List<Int> {
        // Every ordinal yields exactly one vertical and one horizontal side, so the overlay is
        // fully positioned by its anchor.
        return when (aAlignment.ordinal) {
            0, 7 -> listOf(ConstraintSet.BOTTOM, ConstraintSet.START)
            1, 2, 3, 9 -> listOf(ConstraintSet.TOP, ConstraintSet.START)
            4, 10 -> listOf(ConstraintSet.TOP, ConstraintSet.END)
            5, 13 -> listOf(ConstraintSet.TOP, ConstraintSet.LEFT)
            6, 14 -> listOf(ConstraintSet.TOP, ConstraintSet.RIGHT)
            8 -> listOf(ConstraintSet.BOTTOM, ConstraintSet.END)
            11 -> listOf(ConstraintSet.BOTTOM, ConstraintSet.LEFT)
            12 -> listOf(ConstraintSet.BOTTOM, ConstraintSet.RIGHT)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Sides whose margin takes the negated offset.
    private fun getNegatedSides(aAlignment: Alignment): List<Int> {
        // For every ordinal, each anchor side appears in exactly one of this list and
        // getCenteredSides. constrainOverlay checks centered sides first, so a side in both lists
        // would take the positive offset.
        return when (aAlignment.ordinal) {
            0 -> listOf(ConstraintSet.BOTTOM)
            1, 2, 3, 5, 9, 13 -> listOf()
            4, 10 -> listOf(ConstraintSet.END)
            6, 14 -> listOf(ConstraintSet.RIGHT)
            7, 11 -> listOf(ConstraintSet.BOTTOM)
            8 -> listOf(ConstraintSet.BOTTOM, ConstraintSet.END)
            12 -> listOf(ConstraintSet.BOTTOM, ConstraintSet.RIGHT)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Sides whose margin takes the offset as it is.
    private fun getCenteredSides(aAlignment: Alignment): List<Int> {
        return when (aAlignment.ordinal) {
            0, 7 -> listOf(ConstraintSet.START)
            1, 2, 3, 9 -> listOf(ConstraintSet.TOP, ConstraintSet.START)
            4, 6, 10, 14 -> listOf(ConstraintSet.TOP)
            5, 13 -> listOf(ConstraintSet.TOP, ConstraintSet.LEFT)
            8, 12 -> listOf()
            11 -> listOf(ConstraintSet.LEFT)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Renders only the first non-null field, in the order image, message, composite image, button,
     * spacer, HTML message; an item with none of them adds nothing. Images, messages and HTML
     * messages get full-width item margins, while buttons and spacers get none.
     */
    private fun addItem(aItem: AlertItem, aLayout: LinearLayout) {
        val activity = activity ?: return
        if (aItem.image != null) {
            val imageView = android.widget.ImageView(activity)
            aLayout.addView(imageView)
            ViewBinder.bindImage(imageView, aItem.image)
            applyItemMargins(imageView, false)
        } else if (aItem.message != null) {
            val textView = TextView(activity)
            aLayout.addView(textView)
            ViewBinder.bindLabel(textView, aItem.message)
            applyItemMargins(textView, false)
        } else if (aItem.compositeImage != null) {
            addCompositeImage(aItem.compositeImage!!, aLayout)
        } else if (aItem.button != null) {
            val myButton = Button(activity).apply {
                aLayout.addView(this)
                ViewBinder.bindTextButton(this, aItem.button!!.button)
                // Captured before the increment so each item button keeps its own index; reading
                // buttonIndex inside the listener would give the final count instead.
                val i = buttonIndex
                setOnClickListener {
                    onActionClicked(this@AlertItemDialogFragment, i, it)
                }
            }
            ++buttonIndex
        } else if (aItem.spacer != null) {
            val spacer = Space(activity)
            aLayout.addView(spacer)
            // The minimum height comes from a dimension resource, truncated from float pixels to
            // Int.
            ViewBinder.setSpaceMinHeight(spacer, resources.getDimension(2131166048).toInt())
        } else if (aItem.htmlMessage != null) {
            val htmlTextView = TextView(activity)
            aLayout.addView(htmlTextView)
            ViewBinder.bindHtmlLabel(htmlTextView, aItem.htmlMessage)
            applyItemMargins(htmlTextView, false)
            htmlTextView.setOnClickListener {
                onHtmlLinkClicked(aItem, this@AlertItemDialogFragment, it)
            }
        }
    }

    /**
     * Replaces any existing layout params with new LinearLayout params. The width is wrap-content
     * for composite images and match-parent for other items. Top and bottom margins come from one
     * dimension resource, truncated to Int.
     */
    private fun applyItemMargins(aView: View, aWrapContent: Boolean) {
        val defaultMarginSize = resources.getDimension(2131165443).toInt()
        val width = if (aWrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        val layoutParams = LinearLayout.LayoutParams(
            width, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = defaultMarginSize
        layoutParams.bottomMargin = defaultMarginSize
        aView.layoutParams = layoutParams
    }

    /**
     * START and END count as horizontal, like LEFT and RIGHT, so they take the x offset. Any other
     * value yields UNKNOWN, which leaves the margin at zero.
     */
    private  fun getSideOrientation(aSide: Int): Orientation {
        return when(aSide) {
            ConstraintSet.LEFT     -> Orientation.HORIZONTAL
            ConstraintSet.RIGHT    -> Orientation.HORIZONTAL
            ConstraintSet.TOP      -> Orientation.VERTICAL
            ConstraintSet.BOTTOM   -> Orientation.VERTICAL
            ConstraintSet.START    -> Orientation.HORIZONTAL
            ConstraintSet.END      -> Orientation.HORIZONTAL
            else -> Orientation.UNKNOWN
        }
    }

    /**
     * Binds the background to the model's main view, then clears both layouts before adding, so a
     * repeated call does not duplicate views. The vertical layout is then filled in order: header
     * items, a ScrollView of scroll items, and list buttons when there are more than two.
     */
    private fun populateDialog(aBackground: View, aVerticalLayout: LinearLayout, aHorizontalLayout: FlexboxLayout) {
        val activity = activity ?: return

        ViewBinder.bindViewPlain(aBackground, alertDialog?.mainView)

        aVerticalLayout.removeAllViews()
        aHorizontalLayout.removeAllViews()

        alertDialog?.headerItems?.let { items ->
            for (item in items) {
                addItem(item!!, aVerticalLayout)
            }
        }

        // The inner vertical layout is created inside a ScrollView that has weight 1 and
        // scrollbars that do not fade; scroll items go into the inner layout.
        val thisLayout = LinearLayout(activity).apply {
            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f)
            val scroll = ScrollView(activity).apply {
                layoutParams = params
                isScrollbarFadingEnabled = false
            }
            orientation = LinearLayout.VERTICAL
            scroll.addView(this)
            aVerticalLayout.addView(scroll)
        }

        alertDialog?.scrollItems?.let { items ->
            for (item in items) {
                addItem(item!!, thisLayout)
            }
        }

        // A null button list counts as zero. Zero to two buttons go to the flex footer, which is
        // shown. Three or more go below the scroll view with item margins, and the footer is
        // hidden.
        val moveToFooter = (alertDialog?.buttonList?.size ?: 0) <= 2

        aHorizontalLayout.visibility = if (moveToFooter) View.VISIBLE else View.GONE

        alertDialog?.buttonList?.let { buttonList ->
            for ((index, button) in buttonList.withIndex()) {
                AppCompatButton(activity).apply {
                    if (moveToFooter) {
                        aHorizontalLayout.addView(this)
                    } else {
                        aVerticalLayout.addView(this)
                    }
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, 1)
                    ViewBinder.bindTextButton(this, button.button)
                    if (!moveToFooter) {
                        applyItemMargins(this, false)
                    }
                    // Reports index plus buttonIndex as read at click time, so list buttons are
                    // numbered after all item buttons.
                    setOnClickListener {
                        onScrollButtonClicked(this@AlertItemDialogFragment, index, it)
                    }
                }
            }
        }

        // Falls back to not cancelable when no model is set.
        dialog?.setCancelable(alertDialog?.isDismissable ?: false)
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. populateDialog receives rootLayout as the
        // background, footerPanel as the vertical item layout and tagFlow as the flex button row.
        val binding = FlexLayoutBinding.inflate(aInflater, aContainer, false)

        val rootLayout = binding.rootLayout
        val footerPanel = binding.footerPanel
        val tagFlow = binding.tagFlow
        populateDialog(rootLayout, footerPanel, tagFlow)

        // Only a non-empty scroll list triggers the height call, with 60 passed; an empty or null
        // list leaves the size unchanged.
        alertDialog?.scrollItems?.let { items ->
            if (!items.isEmpty()) {
                DialogSizeKt.setDialogHeightPercent(this@AlertItemDialogFragment, 60)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the model and observer once the view is gone; a view later recreated on this same
        // instance would build without items.
        alertDialog = null
        actionObserver = null
    }

    override fun onStop() {
        // Asks the dialog service singleton, when one exists, to dismiss the alert item dialog
        // before the base onStop runs.
        val dialogServiceIntf: DialogServiceIntf? = DialogServiceIntf.getSingleton()
        dialogServiceIntf?.dismissAlertItemDialog()
        super.onStop()
    }
}
