/*
 * Draws a camera viewfinder: a full-size surface with a border and corner guide strokes, plus
 * caller content stacked above and below a square area. The custom Layout measures the top and
 * bottom content, computes the square's rect and writes it into the remembered viewfinderInsets
 * state. The shapes, the drawing and the inside-check all read that state on the next pass. When
 * the detection's bounding box lies inside the square and DetectionRecognizer returns a match, the
 * guides move from the square's corners to the detection box, and after a 500 ms pause the match
 * is passed to onRecognized.
 */
package deviceselection

import android.content.res.Configuration
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import camera.CameraDetection
import com.garmin.android.lib.userinterface.Color
import com.garmin.android.lib.userinterface.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.max
import kotlin.math.min
import recognition.DetectionRecognizer
import uiutils.scaledDp
import uiutils.toComposeColor
import androidx.compose.ui.graphics.Color as ComposeColor

@Composable
fun ViewFinderView(
    cutout: CameraDetection?,
    viewfinderOverlay: StateFlow<View>,
    viewGuideView: StateFlow<View>,
    viewfinderCornerGuidesColor: StateFlow<Color>,
    insetsDp: Dp,
    overlayContent: @Composable () -> Unit = {},
    guideContent: @Composable () -> Unit = {},
    onRecognized: (DetectionRecognizer.Match) -> Unit = {}
) {
    // Each StateFlow is collected as Compose state, so a new overlay view, guide view or corner
    // color recomposes and, through the remember keys below, rebuilds the colors.
    val viewfinderOverlayView by viewfinderOverlay.collectAsState()
    val viewGuideViewValue by viewGuideView.collectAsState()
    val cornerGuidesColor by viewfinderCornerGuidesColor.collectAsState()

    val configuration = LocalConfiguration.current
    // Orientation selects which sizing branch the layout uses.
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    Box {
        val density = LocalDensity.current

        // Side length of the square viewfinder, recomputed on every layout pass
        var viewfinderSize = 1f
        // Starts as a 1x1 rect at the origin until the first layout pass replaces it; as snapshot
        // state, that write triggers recomposition and redraw of everything that reads it.
        var viewfinderInsets by remember {
            mutableStateOf(Rect(0f, 0f, viewfinderSize, viewfinderSize))
        }
        // Null unless the cutout box lies inside the current viewfinder rect and the recognizer
        // matches; rememberUpdatedState lets the delayed effect read the latest value instead of
        // the one seen at launch.
        val recognized by rememberUpdatedState(
            if (isCutoutInside(cutout, viewfinderInsets)) DetectionRecognizer.recognize(cutout) else null
        )

        if (recognized != null) {
            // Keyed on Unit, so the effect starts once when a match appears and is cancelled if
            // recognized turns null and this branch leaves composition; a match must therefore
            // persist for 500 ms, and it is re-read after the delay.
            LaunchedEffect(Unit) {
                delay(500L)
                recognized?.let { onRecognized(it) }
            }
        }

        // Colors are rebuilt only when one of the three collected values changes.
        val guideColors = remember(viewfinderOverlayView, viewGuideViewValue, cornerGuidesColor) {
            createGuideColors(viewfinderOverlayView, viewGuideViewValue, cornerGuidesColor)
        }

        val defaultCutoutRadius: Dp = scaledDp(dimensionResource(2131165970))
        val guideWidth: Dp = dimensionResource(2131165968)
        val guideGap: Dp = dimensionResource(2131165967)
        val guideStrokeWidth: Dp = dimensionResource(2131165969)

        // Both this shape and the border shape take the same insets and radius, so they follow the
        // rect set by the last layout pass.
        val viewfinderShape = ViewfinderOverlayShape(viewfinderInsets, defaultCutoutRadius)

        Surface(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    guideColors.overlayBorderWidth,
                    guideColors.overlayBorderColor,
                    ViewfinderBorderShape(viewfinderInsets, defaultCutoutRadius)
                )
                .drawWithCache {
                    // Guides are drawn after the surface content, so they sit on top; the match
                    // condition is re-evaluated here at draw time against the current insets.
                    onDrawWithContent {
                        drawContent()
                        if (isCutoutInside(cutout, viewfinderInsets) && DetectionRecognizer.recognize(cutout) != null) {
                            drawCutoutGuides(
                                cutout,
                                viewfinderInsets,
                                guideColors.overlayBorderWidth.toPx(),
                                guideWidth.toPx(),
                                guideGap.toPx()
                            )
                        } else {
                            // Deflate shrinks every side by the stroke width, e.g. insets 100..400
                            // with a 4 px stroke become 104..396.
                            drawCornerGuides(
                                viewfinderInsets.deflate(guideStrokeWidth.toPx()),
                                guideColors.cornerGuideColor,
                                guideColors.overlayBorderWidth.toPx(),
                                guideWidth.toPx()
                            )
                        }
                    }
                },
            shape = viewfinderShape,
            color = guideColors.overlayFillColor
        ) {}

        Layout(
            content = {
                overlayContent()
                Spacer(Modifier.height(with(density) { viewfinderInsets.height.toDp() }))
                guideContent()
            }
        ) { measurableChildViews, constraints ->
            val placeables = measurableChildViews.map { it.measure(constraints) }
            layout(constraints.maxWidth, constraints.maxHeight) {
                // Fails unless overlayContent and guideContent each emit exactly one layout node,
                // since indices 0 and 2 are read as the top and bottom content.
                check(placeables.size == 3)

                var topPadding = 0

                // Stack the top content, the viewfinder spacer and the bottom content vertically
                placeables.forEach { placeable ->
                    placeable.placeRelative(0, topPadding)
                    // Each child starts where the previous one ended; the spacer's height is the
                    // last computed viewfinder height, so guideContent lands just below the
                    // square.
                    topPadding += placeable.height
                }

                if (!isLandscape) {
                    // Portrait: the side is the available height clamped to 55%–85% of the width,
                    // e.g. width 1000, height 2000, insets 100 px, top 300, bottom 400 gives 1200
                    // available, clamped to 850.
                    val minViewfinderSize = constraints.maxWidth * 0.55f
                    val maxViewfinderSize = constraints.maxWidth * 0.85f
                    val availableHeight = constraints.maxHeight - insetsDp.toPx() -
                            placeables[0].height - placeables[2].height
                    viewfinderSize = max(minViewfinderSize, min(maxViewfinderSize, availableHeight))
                    // Centered horizontally, with the top edge at the bottom of the top content.
                    val x = (constraints.maxWidth - viewfinderSize) / 2.0f
                    viewfinderInsets = Rect(
                        Offset(x, placeables[0].height.toFloat()),
                        Size(viewfinderSize, viewfinderSize)
                    )
                } else {
                    // Landscape ignores the children's heights and uses 85% of the full height,
                    // e.g. 800 px tall gives a 680 px side.
                    viewfinderSize = constraints.maxHeight * 0.85f
                    val x = (constraints.maxWidth - viewfinderSize) / 2.0f
                    viewfinderInsets = Rect(
                        Offset(x, placeables[0].height.toFloat()),
                        Size(viewfinderSize, viewfinderSize)
                    )
                }
            }
        }
    }
}

/**
 * Draws two strokes from each corner of border, one vertical and one horizontal, each guideLength
 * long and pointing into the rect, forming four L shapes; lengths are not clamped to the rect's
 * size.
 */
private fun DrawScope.drawCornerGuides(
    border: Rect,
    color: ComposeColor,
    strokeWidth: Float,
    guideLength: Float
) {
    with(border) {
        // top left
        drawLine(color, topLeft, Offset(left, top + guideLength), strokeWidth)
        drawLine(color, topLeft, Offset(left + guideLength, top), strokeWidth)
        // bottom left
        drawLine(color, bottomLeft, Offset(left, bottom - guideLength), strokeWidth)
        drawLine(color, bottomLeft, Offset(left + guideLength, bottom), strokeWidth)
        // top right
        drawLine(color, topRight, Offset(right, top + guideLength), strokeWidth)
        drawLine(color, topRight, Offset(right - guideLength, top), strokeWidth)
        // bottom right
        drawLine(color, bottomRight, Offset(right, bottom - guideLength), strokeWidth)
        drawLine(color, bottomRight, Offset(right - guideLength, bottom), strokeWidth)
    }
}

/**
 * Draws nothing for a null cutout or an empty box; otherwise dims the viewfinder outside the box
 * and frames the box with white corner guides.
 */
private fun DrawScope.drawCutoutGuides(
    cutout: CameraDetection?,
    insets: Rect,
    strokeWidth: Float,
    guideLength: Float,
    guideGap: Float
) {
    if (cutout != null) {
        val cutoutRect = cutoutRectOrDefault(cutout)
        if (cutoutRect.isEmpty) {
            return
        }

        // Dim the viewfinder everywhere except over the detected cutout
        clipRect(
            cutoutRect.left,
            cutoutRect.top,
            cutoutRect.right,
            cutoutRect.bottom,
            ClipOp.Difference
        ) {
            // ClipOp.Difference excludes the cutout box, so only the viewfinder area around it
            // gets the 30% black layer.
            drawRect(ComposeColor.Black, insets.topLeft, insets.size, 0.3f)
        }

        // Inflate pushes each side out by guideGap, e.g. a box spanning 200..300 with an 8 px gap
        // is framed at 192..308.
        drawCornerGuides(
            cutoutRect.inflate(guideGap),
            ComposeColor.White,
            strokeWidth,
            guideLength
        )
    }
}

/**
 * Copies the bounding box coordinates unchanged into a float Rect, or returns Rect.Zero when the
 * cutout or its boundingBox is null; Rect.Zero is empty, which callers treat as no cutout.
 */
private fun cutoutRectOrDefault(cutout: CameraDetection?): Rect {
    return with(cutout?.boundingBox) {
        this?.let {
            Rect(
                it.left.toFloat(),
                it.top.toFloat(),
                it.right.toFloat(),
                it.bottom.toFloat()
            )
        } ?: Rect.Zero
    }
}

/**
 * Compose's Rect.contains includes the left and top edges but excludes the right and bottom, so a
 * box whose right edge equals the insets' right edge is not inside.
 */
private fun isCutoutInside(cutout: CameraDetection?, insets: Rect): Boolean {
    val cutoutRect = cutoutRectOrDefault(cutout)

    return cutoutRect.isEmpty.not() &&
            insets.contains(cutoutRect.topLeft) &&
            insets.contains(cutoutRect.bottomRight)
}

/**
 * Without a fill color the overlay uses a fixed ARGB fallback, and without a border color the
 * border is gray; borderWidth is read as a dp count.
 */
private fun createGuideColors(viewfinderOverlay: View, viewGuide: View, cornerColor: Color): ViewfinderColors =
    ViewfinderColors(
        overlayFillColor = viewfinderOverlay.backgroundFill.colorFill?.let { toComposeColor(it) }
            ?: ComposeColor(0x55000000),
        overlayBorderColor = viewGuide.borderColor?.let { toComposeColor(it) }
            ?: ComposeColor.Gray,
        overlayBorderWidth = viewGuide.borderWidth.dp,
        cornerGuideColor = toComposeColor(cornerColor)
    )
