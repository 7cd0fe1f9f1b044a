/*
 * Supplies a Compose Shape whose outline is always the same rounded rectangle, placed by the
 * caller. A border or clip drawn with it follows that fixed frame whatever the layout's size.
 */
package deviceselection

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * A fixed rectangle with rounded corners; the layout size is ignored. The border width is also
 * used, as a raw pixel value, for both corner radii.
 */
class ViewfinderBorderShape(private val borderRect: Rect, private val borderWidth: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path().apply {
            // The radius ignores density, so a 4 dp border width gives 4 px corners on every
            // screen.
            addRoundRect(RoundRect(borderRect, CornerRadius(borderWidth.value, borderWidth.value)))
        }
        return Outline.Generic(path)
    }
}
