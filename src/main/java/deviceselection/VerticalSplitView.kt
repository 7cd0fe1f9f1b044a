/*
 * Provides a resizable top and bottom split and the handle used to drag it. VerticalSplitView
 * measures its box and keeps the bottom pane's height in remembered state. It gives the top slot
 * that height and the bottom slot a listener that changes it. The bottom slot is expected to place
 * a VerticalDragHandle and pass the listener on as its dragUpdate. Each pixel delta from the
 * handle's draggable then reaches the clamping code unchanged. Both panes share one box, so the
 * bottom pane is stacked over the top slot rather than placed below it.
 */
package deviceselection

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex

/**
 * Draws a full-width drag handle; every vertical drag delta in pixels is passed to dragUpdate
 * unchanged.
 */
@Composable
fun VerticalDragHandle(dragUpdate: (Float) -> Unit) {
    // Fills the width, wraps the height and is drawn with an elevation of 2.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .zIndex(2f)
            .draggable(
                rememberDraggableState { delta -> dragUpdate(delta) },
                Orientation.Vertical,
                startDragImmediately = true,
            )
    ) {
        // Pill of 90 by 10 dp with a corner radius equal to its height, centred horizontally
        // within the column.
        val handleHeight = 10.dp
        // The padding is applied before the clip and background, so it sits outside the white
        // pill. It enlarges the draggable column, and so the touch area, without enlarging the
        // drawn pill.
        Box(
            modifier = Modifier
                .padding(dimensionResource(2131165399))
                .size(90.dp, handleHeight)
                .clip(RoundedCornerShape(handleHeight))
                .background(Color.White)
                .align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Top view receives the current split position in dp; bottom view receives the drag listener
 * and is expected to forward drag deltas to it.
 */
@Composable
fun VerticalSplitView(
    topView: @Composable (Dp) -> Unit,
    bottomView: @Composable ((Float) -> Unit) -> Unit,
) {
    // The constraints give the height from which the starting split and both clamp bounds are
    // computed.
    BoxWithConstraints(modifier = Modifier.clipToBounds()) {
        // Density is captured during composition because the drag listener converts pixel deltas
        // later, outside composition, where LocalDensity cannot be read.
        val density = LocalDensity.current
        // Box height in dp, taken from the max height constraint; with an unbounded height this
        // value is not finite.
        val maxHeight = with(density) { constraints.maxHeight.toDp() }
        // Lowest split is 20% of the height, e.g. 800 dp gives 800 - 640 = 160 dp.
        val minSplitPosition = maxHeight - 0.8f * maxHeight
        // Created once at 40% of the height (800 dp gives 320) and kept afterwards; a later size
        // change does not reset it.
        var splitPosition by remember { mutableStateOf(0.4f * maxHeight) }
        Column {
            // Filling the box lets the bottom pane align to the box's bottom edge, so a larger
            // splitPosition makes the pane grow upward. The clamp allows it to reach the full box
            // height.
            Box(modifier = Modifier.fillMaxSize()) {
                // Passing the position to the top view makes it recompose whenever the split
                // moves.
                topView(splitPosition)
                // Bottom pane is aligned to the bottom of the box, padded down by the split
                // position, and drawn at elevation 1 above the top view.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .height(splitPosition)
                        .zIndex(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // Listener is rebuilt when density or either bound changes, so clamping
                    // always uses the current height.
                    val dragListener: (Float) -> Unit = remember(density, minSplitPosition, maxHeight) {
                        { delta ->
                            // Delta is in pixels and converted to dp; it is subtracted, so
                            // dragging up moves the split up.
                            val newPosition = splitPosition - with(density) { delta.toDp() }
                            // Clamped to [min, max], e.g. 160 and 800: a result of 100 becomes 160.
                            splitPosition = min(max(newPosition, minSplitPosition), maxHeight)
                        }
                    }
                    // The listener is the only way the split changes, so a bottom view that never
                    // calls it keeps the starting height. For example, at density 2 an upward drag
                    // of -30 px becomes -15 dp and raises the pane from 320 to 335 dp.
                    bottomView(dragListener)
                }
            }
        }
    }
}
