/*
 * Lays out two composable slots side by side inside a clipped box, with the box's measured width
 * deciding their sizes. Both slots are children of one filling Box, one aligned to the start edge
 * and one to the end edge. Each has a fixed dp width and the full height, so they do not overlap
 * while their widths sum to the box width. Content in both slots starts at the left edge of its
 * own area.
 */
package deviceselection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.zIndex

/**
 * Side-by-side split: the leading view gets two thirds of the available width, the trailing view
 * the remaining third.
 */
@Composable
fun HorizontalSplitView(
    leadingView: @Composable () -> Unit,
    trailingView: @Composable () -> Unit,
) {
    // The BoxWithConstraints is used because the split depends on the measured width rather than
    // on a fixed size.
    BoxWithConstraints(modifier = Modifier.clipToBounds()) {
        // The pixel width from the constraints is turned into dp with the current density, e.g.
        // 900 px at density 3 gives 300 dp.
        val totalWidth = with(LocalDensity.current) { constraints.maxWidth.toDp() }
        // The trailing width is taken first and the leading width is derived from it, so both
        // always sum to the full width. For example, a 300 dp box gives 100 dp trailing and
        // 200 dp leading, with no rounding gap.
        val trailingWidth = totalWidth / 3f
        val leadingWidth = totalWidth - trailingWidth
        Row {
            // The outer box fills the row's width so the two child boxes below can be aligned
            // within the full width.
            Box(modifier = Modifier.fillMaxSize()) {
                // Both children have zIndex 1, so neither is drawn above the other. Only their
                // start and end alignment keeps them apart.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterStart)
                        .width(leadingWidth)
                        .zIndex(1f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    leadingView()
                }
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .width(trailingWidth)
                        .zIndex(1f),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    trailingView()
                }
            }
        }
    }
}
