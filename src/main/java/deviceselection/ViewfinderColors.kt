package deviceselection

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Colours and border width of the viewfinder: the overlay's fill, the border around the
 * viewfinder and its width, and the corner guides.
 */
internal data class ViewfinderColors(
    val overlayFillColor: Color,
    val overlayBorderColor: Color,
    val overlayBorderWidth: Dp,
    val cornerGuideColor: Color
)
