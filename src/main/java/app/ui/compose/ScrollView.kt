/*
 * Wraps Compose content in a framework ScrollView inside a vertical LinearLayout and embeds that
 * tree in composition through AndroidView. The factory builds the whole tree in one go: it turns
 * on edge and scrollbar fading, optionally replaces and tints the scrollbar thumb, and hosts the
 * content in a ComposeView added as the ScrollView's child. No update callback is given to
 * AndroidView.
 */
package app.ui.compose

import android.os.Build
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import app.ui.style.ColorUtils
import com.garmin.android.lib.userinterface.Color

/**
 * Hosts Compose content inside a classic Android ScrollView so the platform scrollbar, fading edge
 * and custom thumb can be used.
 */
@Composable
fun VerticalScrollView(
    modifier: Modifier = Modifier,
    thumbResId: Int? = null,
    thumbColor: Color? = null,
    content: @Composable () -> Unit,
) {
    // The LinearLayout is the root handed to AndroidView, and the modifier sizes that root rather
    // than the ScrollView.
    AndroidView(
        // Called once when the view is created; later argument changes do not rebuild this view
        // tree.
        factory = { context ->
            val scrollView = ScrollView(context)
            // The ScrollView fills its parent, while the wrapping LinearLayout below only wraps
            // content height.
            scrollView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scrollView.isVerticalFadingEdgeEnabled = true
            scrollView.isScrollbarFadingEnabled = true
            // Custom thumb drawables and reading the thumb back need API 29; on older devices both
            // thumb arguments are ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                thumbResId?.let {
                    // The drawable is resolved against the context's theme, so theme attributes
                    // inside it take effect.
                    scrollView.verticalScrollbarThumbDrawable = ResourcesCompat.getDrawable(context.resources, it, context.theme)
                }
                // Tint is applied to whatever thumb is current, so when thumbResId is also given
                // the tint lands on that custom drawable.
                thumbColor?.let { scrollView.verticalScrollbarThumbDrawable?.setTint(ColorUtils.toArgb(it)) }
            }
            val composeView = ComposeView(context)
            composeView.setContent {
                // Column stacks the content inside the single child that a ScrollView holds.
                Column {
                    content()
                }
            }
            scrollView.addView(composeView)
            val linearLayout = LinearLayout(context)
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayout.addView(scrollView)
            linearLayout
        },
        modifier = modifier,
    )
}
