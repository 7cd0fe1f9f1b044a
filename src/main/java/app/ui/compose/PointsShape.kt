/*
 * Turns a list of relative points into a Compose Shape whose outline scales with the element.
 * createOutline maps each point by the current size, so one list gives the same polygon at any
 * size, and returns a generic outline that clip, border and shadow code can use.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.garmin.android.lib.userinterface.Point

/**
 * Draws a closed polygon whose points are fractions of the shape's size, so 0.5, 0.5 is the
 * centre.
 */
class PointsShape(private val points: List<Point>) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        // Points are relative to the shape's size
        val offsets = points.map { Offset(it.x * size.width, it.y * size.height) }
        // An empty points list throws here, since a path needs a start point.
        path.moveTo(offsets.first().x, offsets.first().y)
        // The first point is visited again, which draws a zero-length segment before the path is
        // closed.
        for (offset in offsets) {
            path.lineTo(offset.x, offset.y)
        }
        path.close()
        // For example, points (0,0), (1,0) and (0,1) on a 100 by 50 size give a triangle with
        // corners at (0,0), (100,0) and (0,50).
        return Outline.Generic(path)
    }
}
