/*
 * Supplies a Compose Shape for dimming everything around a viewfinder. Its outline is the layout's
 * full rectangle minus a fixed rounded cutout, so filling it leaves the cutout uncovered.
 */
package deviceselection

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Covers the whole area except a rounded rectangular hole, like a scanner mask. The corner radius
 * is used as a raw pixel value.
 */
class ViewfinderOverlayShape(private val cutoutRect: Rect, private val cornerRadius: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Full-size rectangle starting at the origin, sized to the current layout.
        val fullPath = Path().apply { addRect(Rect(Offset(0f, 0f), size)) }
        // The cutout is not scaled to the layout size. If it lies partly outside the layout, only
        // the overlapping part is removed from the fill.
        val cutoutPath = Path().apply {
            addRoundRect(RoundRect(cutoutRect, CornerRadius(cornerRadius.value, cornerRadius.value)))
        }
        // The rounded cutout region is taken out of the full rectangle.
        return Outline.Generic(Path.combine(PathOperation.Difference, fullPath, cutoutPath))
    }
}
