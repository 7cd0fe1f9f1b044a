/*
 * Turns the model library's view styling into Compose modifiers: visibility, background fill,
 * shadow, border, corner style and clip shape. The three button helpers and applyViewStyle all end
 * in createStyledModifier, the button helpers with an empty Fill. createStyledModifier remembers
 * the element's measured size, builds a single outline from the clip shape or the corner style,
 * and chains the resulting modifiers onto the caller's. drawShadow reuses that outline and size to
 * paint either a blurred shadow layer or a solid copy of the shape moved by the offset.
 */
@file:JvmName("ButtonStyles")

package app.ui.compose

import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.garmin.android.lib.userinterface.CornerStyle
import com.garmin.android.lib.userinterface.Fill
import com.garmin.android.lib.userinterface.IconButton
import com.garmin.android.lib.userinterface.IconTextButton
import com.garmin.android.lib.userinterface.Shadow
import com.garmin.android.lib.userinterface.TextButton
import com.garmin.android.lib.userinterface.View

/**
 * The model's border width is a plain number turned into dp here, and the icon button's shadow,
 * corner style and clip shape are passed through unchanged.
 */
fun Modifier.iconButtonModifier(iconButton: IconButton): Modifier =
    // Buttons never get a background fill from this path; only shadow, border, corners and clip
    // apply. A null border colour suppresses the border entirely.
    createStyledModifier(
        iconButton.isVisible, Fill(null, null, null), iconButton.buttonShadow, iconButton.borderWidth.dp,
        iconButton.borderColor?.colorToLong(), iconButton.cornerRadius, iconButton.clipShape
    )

/**
 * Same mapping as the icon button, read from an IconTextButton.
 */
fun Modifier.iconTextButtonModifier(iconTextButton: IconTextButton): Modifier =
    createStyledModifier(
        iconTextButton.isVisible, Fill(null, null, null), iconTextButton.buttonShadow, iconTextButton.borderWidth.dp,
        iconTextButton.borderColor?.colorToLong(), iconTextButton.cornerRadius, iconTextButton.clipShape
    )

/**
 * Same mapping again for a TextButton; the button composables add their own state-dependent
 * background on top of this styling.
 */
fun Modifier.textButtonModifier(textButton: TextButton): Modifier =
    createStyledModifier(
        textButton.isVisible, Fill(null, null, null), textButton.buttonShadow, textButton.borderWidth.dp,
        textButton.borderColor?.colorToLong(), textButton.cornerRadius, textButton.clipShape
    )

/**
 * Styles an element as the view model's View describes it; each argument defaults to the view's
 * own value.
 */
fun Modifier.applyViewStyle(
    view: View,
    isVisible: Boolean = view.isVisible,
    backgroundFill: Fill = view.backgroundFill,
    shadow: Shadow? = view.viewShadow,
    borderWidth: Dp = view.borderWidth.dp,
    borderBrush: Color? = view.borderColor?.colorToLong(),
    cornerStyle: CornerStyle? = view.cornerRadius,
    shape: com.garmin.android.lib.userinterface.Shape? = view.clipShape,
): Modifier = createStyledModifier(isVisible, backgroundFill, shadow, borderWidth, borderBrush, cornerStyle, shape)

/**
 * Builds the styled modifier inside composition so the remembered size state survives
 * recompositions.
 */
private fun Modifier.createStyledModifier(
    visible: Boolean,
    backgroundFill: Fill,
    shadow: Shadow?,
    borderWidth: Dp,
    borderBrush: Color?,
    cornerStyle: CornerStyle?,
    shape: com.garmin.android.lib.userinterface.Shape?,
): Modifier = composed {
    // The state holds the element's last measured size; it starts at zero until the first
    // measure.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Invisible elements keep their layout space and are only faded to fully transparent, with
    // no other styling.
    if (!visible) {
        // While hidden, onSizeChanged is not attached, so the remembered size keeps its last value
        // until the element is shown again.
        return@composed alpha(0.0f)
    }
    // The clip shape is built from the last measured size, so the first frame uses a zero size
    // and later frames follow size changes. With no usable clip shape, the corner style decides
    // the outline.
    val outline = shapeToPath(shape, size, LocalLayoutDirection.current == LayoutDirection.Rtl)
        ?: cornerShape(cornerStyle)
    // The button helpers pass an empty Fill, so both values are null for them and no background is
    // added here.
    val fillColor = backgroundFill.colorFill?.colorToLong()
    val gradientColors = backgroundFill.linearGradientFill?.colors?.colorsToBrushes()
    // A solid colour takes precedence over a gradient when both are set.
    val backgroundModifier = when {
        fillColor != null -> Modifier.background(fillColor, outline)
        gradientColors != null -> Modifier.background(Brush.linearGradient(gradientColors), outline)
        else -> Modifier
    }
    // The clip is applied even with no background or border, so later content is always cut to the
    // outline.
    val clipModifier = Modifier.clip(outline)
    // A border is drawn only for a positive width and a non-null colour.
    val borderModifier = if (borderWidth <= 0.dp || borderBrush == null) Modifier else Modifier.border(borderWidth, borderBrush, outline)
    // The lambda reads size when it draws, so the shadow follows the latest measure without the
    // modifier being rebuilt.
    val shadowModifier = if (shadow != null) Modifier.drawBehind { drawShadow(outline, shadow, size) } else Modifier
    // Order matters: the size is recorded first, the shadow is drawn behind, then background,
    // then the clip, so the border drawn last is also clipped to the shape.
    Modifier.then(this)
        .onSizeChanged { size = it }
        .then(shadowModifier)
        .then(backgroundModifier)
        .then(clipModifier)
        .then(borderModifier)
}

/**
 * Draws the shadow behind the element, using the same outline and the element's last measured
 * size.
 */
private fun DrawScope.drawShadow(shape: Shape, shadow: Shadow, size: IntSize) {
    // The outline is rebuilt at draw time from the stored size, so it tracks the latest measure.
    val outline = shape.createOutline(Size(size.width.toFloat(), size.height.toFloat()), layoutDirection, this)
    // Offsets and blur radius are plain dp numbers, converted to pixels with the current density.
    val offsetX = shadow.offsetX.dp.toPx()
    val offsetY = shadow.offsetY.dp.toPx()
    val blurRadius = shadow.blurRadius.dp.toPx()
    // Rectangles and rounded rectangles are added to a fresh path so that one drawPath call covers
    // every outline kind.
    val path = when (outline) {
        is Outline.Rectangle -> Path().apply { addRect(outline.rect) }
        is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
        // A generic outline's path is used as is, not copied into the new path.
        is Outline.Generic -> outline.path
    }
    // setShadowLayer belongs to the framework Paint, which is why the path is drawn through the
    // native canvas below.
    val paint = Paint()
    val shadowColor = shadow.shadowColor.colorToLong()
    // With a blur the shape itself is transparent and only its shadow layer shows
    if (blurRadius > 0.0f) {
        // The shadow layer carries the offset itself, so the path is not translated in this case;
        // for example, a blur of 4 dp with offsets of 2 and 2 draws only a soft shadow shifted 2
        // dp right and down from an invisible shape.
        paint.color = shadowColor.copy(alpha = 0.0f).toArgb()
        paint.setShadowLayer(blurRadius, offsetX, offsetY, shadowColor.toArgb())
    } else {
        paint.color = shadowColor.toArgb()
    }
    withTransform({
        // Without a blur the solid shape itself is the shadow, so it is moved by the offset
        // instead.
        if (blurRadius <= 0.0f) {
            translate(offsetX, offsetY)
        }
    }) {
        drawIntoCanvas { it.nativeCanvas.drawPath(path.asAndroidPath(), paint) }
    }
}
