/*
 * Turns the userinterface library's descriptions of buttons, images, text and shapes into Compose
 * colors, brushes, painters, text styles, fonts and shapes. Button helpers take the current
 * highlighted and enabled flags and pick one value for that state. For icons and text color,
 * disabled ranks above highlighted, while for backgrounds and borders a highlighted fill wins.
 * buttonColors and buttonBrush work as a pair: a gradient fill makes buttonColors return a
 * transparent solid background, so the gradient brush from buttonBrush shows through. Resource
 * keys become drawable and font ids through ResourceUtils at composition time, and missing
 * resources fall back to a transparent painter or the default font family.
 */
@file:JvmName("UiElementsUtils")

package app.ui.compose

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmin.android.lib.base.ResourceUtils
import com.garmin.android.lib.userinterface.ButtonFills
import com.garmin.android.lib.userinterface.ButtonTextStyle
import com.garmin.android.lib.userinterface.CornerStyle
import com.garmin.android.lib.userinterface.Corners
import com.garmin.android.lib.userinterface.IconButton
import com.garmin.android.lib.userinterface.IconTextButton
import com.garmin.android.lib.userinterface.ImageView
import com.garmin.android.lib.userinterface.Point
import com.garmin.android.lib.userinterface.Rect
import com.garmin.android.lib.userinterface.ShapeUtils
import com.garmin.android.lib.userinterface.TextAlignment
import com.garmin.android.lib.userinterface.TextButton
import com.garmin.android.lib.userinterface.TextWeight
import com.garmin.android.lib.userinterface.ViewAutoSizingMode
import com.garmin.android.lib.userinterface.ViewColors
import java.util.Locale

/**
 * Picks the state's resource through iconResource and passes the caller's description through;
 * with the default null description, Compose treats the image as decorative.
 */
@Composable
fun ButtonIcon(button: IconButton, highlighted: Boolean, modifier: Modifier = Modifier, contentDescription: String? = null) {
    ButtonIconImpl(iconResource(button, highlighted), modifier, contentDescription)
}

/**
 * The icon of an IconTextButton. It never has a content description; the button's text describes
 * it.
 */
@Composable
fun ButtonIcon(button: IconTextButton, highlighted: Boolean, modifier: Modifier = Modifier) {
    ButtonIconImpl(iconResource(button, highlighted), modifier, null)
}

/**
 * Shared by both ButtonIcon overloads, so both draw a resolved key the same way and skip drawing
 * when iconResource returns null.
 */
@Composable
fun ButtonIconImpl(resourceKey: String?, modifier: Modifier = Modifier, contentDescription: String? = null) {
    // A null key draws nothing.
    if (resourceKey != null) {
        // painterFromResourceKey never fails, so an unknown key still lays out an Image, drawn
        // transparent.
        Image(painterFromResourceKey(resourceKey), contentDescription, modifier)
    }
}

/**
 * Chooses the border color, or null for no border. When enabled, a highlighted alternate
 * border is used only while highlighted, and otherwise the normal alternate border applies.
 * When disabled, a highlighted alternate border still wins while highlighted, and otherwise
 * the disabled alternate border applies. Any missing alternate falls back to the button's
 * plain border color.
 */
@Composable
fun buttonBorder(button: TextButton, highlighted: Boolean, enabled: Boolean): Color? {
    val backgroundFills = button.backgroundFills
    val highlightedAlternateColor = backgroundFills.highlightedFill?.alternateBorderColor
    val normalAlternateColor = backgroundFills.normalFill.alternateBorderColor
    val disabledAlternateColor = backgroundFills.disabledFill?.alternateBorderColor
    // Falls back from the normal fill's alternate border to the button's borderColor; when both
    // are absent this is null and the button has no border.
    val normalBorder = normalAlternateColor?.colorToLong() ?: button.borderColor?.colorToLong()
    val disabledBorder = disabledAlternateColor?.colorToLong() ?: button.borderColor?.colorToLong()
    return if (enabled) {
        // Example: enabled and highlighted with no highlighted alternate gives null from the
        // chain, so normalBorder is used; with one set but highlighted false, takeIf also gives
        // null and normalBorder wins.
        highlightedAlternateColor?.colorToLong()?.takeIf { highlighted } ?: normalBorder
    } else {
        // A disabled but highlighted button keeps the highlighted alternate border when one
        // exists.
        highlightedAlternateColor?.colorToLong()?.takeIf { highlighted } ?: disabledBorder
    }
}

/**
 * Builds a horizontal gradient brush. The highlighted gradient is checked last, so it
 * overrides the normal or disabled gradient. With no gradient anywhere, the result is a
 * transparent two-stop brush, which lets the solid background from buttonColors show.
 */
@Composable
fun buttonBrush(buttonFills: ButtonFills?, highlighted: Boolean, enabled: Boolean): Brush {
    // Transparent until a gradient fill is found.
    var colors = listOf(Color.Transparent, Color.Transparent)
    if (enabled) {
        // A gradient is taken only from the fill for the current enabled state.
        buttonFills?.normalFill?.linearGradientFill?.let { colors = it.colors.colorsToBrushes() }
    } else {
        // A disabled button never borrows the normal gradient: with only a normal gradient and no
        // disabled gradient, the brush stays transparent.
        buttonFills?.disabledFill?.linearGradientFill?.let { colors = it.colors.colorsToBrushes() }
    }
    if (highlighted) {
        // Example: normal gradient red to blue and highlighted gradient green to yellow; when
        // enabled and highlighted, the brush runs green to yellow.
        buttonFills?.highlightedFill?.linearGradientFill?.let { colors = it.colors.colorsToBrushes() }
    }
    // With default start and end, the gradient spans the full width of the drawn area, and stops
    // are spaced evenly in list order.
    return Brush.horizontalGradient(colors)
}

/**
 * Builds Material button colors from the fills. A gradient in any state forces that state's
 * solid background to transparent so the brush is visible. A highlighted solid background
 * replaces the normal one only while highlighted.
 */
@Composable
fun buttonColors(buttonFills: ButtonFills?, highlighted: Boolean): ButtonColors {
    // Only each state's colorFill and linearGradientFill are read; any other fill content is
    // ignored here.
    val normalColorFill = buttonFills?.normalFill?.colorFill
    val normalGradientFill = buttonFills?.normalFill?.linearGradientFill
    val highlightedColorFill = buttonFills?.highlightedFill?.colorFill
    val highlightedGradientFill = buttonFills?.highlightedFill?.linearGradientFill
    val disabledColorFill = buttonFills?.disabledFill?.colorFill
    val disabledGradientFill = buttonFills?.disabledFill?.linearGradientFill
    // Each background starts as the state's solid color, or null when that fill or its colorFill
    // is missing.
    var normalBackground = normalColorFill?.colorToLong()
    var disabledBackground = disabledColorFill?.colorToLong()
    var highlightedBackground = highlightedColorFill?.colorToLong()
    // Gradient fills are drawn by the brush, so the solid background stays transparent.
    if (highlightedGradientFill != null) {
        highlightedBackground = Color.Transparent
    }
    if (normalGradientFill != null) {
        normalBackground = Color.Transparent
    }
    if (disabledGradientFill != null) {
        disabledBackground = Color.Transparent
    }
    // Example: a highlighted gradient makes highlightedBackground transparent, so while
    // highlighted the normal background also becomes transparent and the brush shows.
    if (highlightedBackground != null && highlighted) {
        normalBackground = highlightedBackground
    }
    // With no normal solid color or gradient, and no highlighted override, the theme's primary
    // color is used.
    val backgroundColor = normalBackground ?: MaterialTheme.colors.primary
    // A missing disabled fill falls back to the normal solid color, not the highlighted one.
    if (disabledBackground == null) {
        // Reads the raw normal colorFill, not normalBackground, so the transparent gradient
        // override and the highlighted swap are not carried into the disabled state.
        disabledBackground = normalColorFill?.colorToLong()
    }
    // The fallback is the theme's onSurface color at 12% alpha, composited over surface.
    val disabledColor = disabledBackground
        ?: MaterialTheme.colors.onSurface.copy(alpha = 0.12f).compositeOver(MaterialTheme.colors.surface)
    // Only the background and disabled background are set. Content colors come from the
    // library defaults.
    return ButtonDefaults.buttonColors(backgroundColor = backgroundColor, disabledBackgroundColor = disabledColor)
}

/**
 * Resource precedence: the disabled resource applies when the button is disabled and has one;
 * otherwise the highlighted resource applies when highlighted and present; otherwise the plain
 * resource is used.
 */
fun iconResource(button: IconButton, highlighted: Boolean): String? {
    // A disabled button with no disabledResource goes on to the highlighted check, so it can still
    // show the highlighted icon.
    if (!button.isEnabled && button.disabledResource != null) {
        return button.disabledResource
    }
    // Example: highlighted with highlightedResource null returns resource; not highlighted returns
    // resource even when a highlighted one exists.
    if (!highlighted || button.highlightedResource == null) {
        return button.resource
    }
    return button.highlightedResource
}

/**
 * Same precedence as for an IconButton: disabled resource, then highlighted resource, then the
 * plain resource.
 */
fun iconResource(button: IconTextButton, highlighted: Boolean): String? {
    // Kept line for line the same as the IconButton overload, so the two button kinds resolve
    // icons alike.
    if (!button.isEnabled && button.disabledResource != null) {
        return button.disabledResource
    }
    if (!highlighted || button.highlightedResource == null) {
        return button.resource
    }
    return button.highlightedResource
}

/**
 * Returns a shape whose path points are scaled to the unit square, so it can be stretched to
 * any size when drawn. A null shape gives null.
 */
fun shapeToPath(shape: com.garmin.android.lib.userinterface.Shape?, size: IntSize, pathFlag: Boolean): Shape? {
    if (shape == null) {
        return null
    }
    // A zero or negative dimension is treated as 1, so a not-yet-measured size still produces a
    // path.
    val pathSize = IntSize(size.width.takeIf { it > 0 } ?: 1, size.height.takeIf { it > 0 } ?: 1)
    // pathFlag is passed unchanged to ShapeUtils.path. Example: size 200x100 and a returned point
    // (100, 50) become (0.5, 0.5) after the division below.
    val points = ShapeUtils.path(shape, Rect(0.0f, 0.0f, pathSize.width.toFloat(), pathSize.height.toFloat()), pathFlag)
    // Scale the points into the unit square.
    return PointsShape(points.map { Point(it.x / pathSize.width, it.y / pathSize.height) })
}

/**
 * Disabled takes precedence over highlighted. The chosen color must be present.
 */
fun resolveViewColor(colors: ViewColors, highlighted: Boolean, enabled: Boolean): Color {
    // Disabled wins over highlighted, so a disabled and highlighted view always uses
    // disabledColor.
    val color = if (!enabled) colors.disabledColor else if (highlighted) colors.highlightedColor else colors.normalColor
    // If the chosen state's color is null this throws a NullPointerException, even when another
    // state's color is set.
    return color!!.colorToLong()
}

/**
 * Looks up a font resource named "<family>_<weight in lower case>". The family is remembered per
 * weight and name. A null name, or a lookup that returns no resource, gives the default family.
 */
@Composable
fun fontFamily(textWeight: TextWeight, fontFamilyName: String?): FontFamily {
    // Stays null only when fontFamilyName is null, which skips the context read and the remember.
    var resolvedFamily: FontFamily? = null
    if (fontFamilyName != null) {
        val context = LocalContext.current
        resolvedFamily = remember(textWeight, fontFamilyName) {
            // Example: name "body" with a weight whose string is "BOLD" looks up "body_bold"; the
            // family name keeps its case and only the weight is lowercased. An id of 0 counts as
            // not found.
            val resourceId = ResourceUtils.getFontResourceId(
                context,
                fontFamilyName + "_" + textWeight.toString().lowercase(Locale.ROOT)
            )?.takeIf { it != 0 }
            if (resourceId != null) {
                // The one Font carries both weight and style, so the family matches the fontWeight
                // and fontStyle that callers set from the same TextWeight. Blocking loading reads
                // the font synchronously on first use.
                Font(resourceId, fontWeightOf(textWeight), fontStyleOf(textWeight), FontLoadingStrategy.Blocking).toFontFamily()
            } else {
                FontFamily.Default
            }
        }
    }
    return resolvedFamily ?: FontFamily.Default
}

/**
 * An exhaustive when over the enum, so a new TextWeight value fails to compile until it is listed
 * here.
 */
fun fontStyleOf(textWeight: TextWeight): FontStyle = when (textWeight) {
    TextWeight.LIGHT, TextWeight.REGULAR, TextWeight.MEDIUM, TextWeight.BOLD -> FontStyle.Normal
    TextWeight.ITALIC, TextWeight.LIGHTITALIC, TextWeight.MEDIUMITALIC, TextWeight.BOLDITALIC -> FontStyle.Italic
}

/**
 * Each italic weight maps to the same FontWeight as its upright partner, and only fontStyleOf
 * tells them apart.
 */
fun fontWeightOf(textWeight: TextWeight): FontWeight = when (textWeight) {
    TextWeight.LIGHT, TextWeight.LIGHTITALIC -> FontWeight.Light
    TextWeight.REGULAR, TextWeight.ITALIC -> FontWeight.Normal
    TextWeight.MEDIUM, TextWeight.MEDIUMITALIC -> FontWeight.Medium
    TextWeight.BOLD, TextWeight.BOLDITALIC -> FontWeight.Bold
}

/**
 * Never returns null. A missing key yields a transparent painter, so callers always get
 * something they can draw.
 */
@Composable
fun painterFromResourceKey(resourceKey: String): Painter {
    // ResourceUtils may give null or 0 for an unknown key, and both are treated as missing.
    val drawableId = ResourceUtils.getDrawableResourceId(LocalContext.current, resourceKey)?.takeIf { it != 0 }
    // painterResource accepts both vector and raster drawables, so the key can name either.
    return drawableId?.let { painterResource(it) } ?: ColorPainter(Color.Transparent)
}

/**
 * An image path takes priority over the resource key. By default the content scale comes from
 * the view's auto-sizing mode, where a null or unlisted mode behaves like SIZEVIEWTOCONTENT, and
 * the filter quality is the draw scope's default.
 */
@Composable
fun rememberImageViewPainter(
    imageView: ImageView,
    contentScale: ContentScale = when (imageView.autoSizingMode) {
        // Every other mode, including null, uses Fit, which keeps the aspect ratio and fits inside
        // the bounds.
        ViewAutoSizingMode.SCALECONTENTTOFILLVIEW -> ContentScale.FillBounds
        else -> ContentScale.Fit
    },
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
): Painter {
    val imagePath = imageView.imagePath
    // With no image path and a null resource, the !! below throws a NullPointerException.
    return if (imagePath != null) {
        rememberImagePainter(imagePath, contentScale, filterQuality)
    } else {
        // When there is no image path, the resource must be non-null.
        painterFromResourceKey(imageView.resource!!)
    }
}

/**
 * Painter for an image file on the device, decoded once per path. A file that cannot be decoded
 * gives a transparent painter, like a missing resource key. The content scale is applied by the
 * Image that draws the painter.
 */
@Composable
private fun rememberImagePainter(imagePath: String, contentScale: ContentScale, filterQuality: FilterQuality): Painter {
    // Decoded at most once for each path value. BitmapFactory.decodeFile returns null for a
    // missing or undecodable file, which the safe call turns into a null bitmap.
    val bitmap = remember(imagePath) { BitmapFactory.decodeFile(imagePath)?.asImageBitmap() }
    // The filter quality is used by the BitmapPainter when it scales the bitmap to the draw size.
    return bitmap?.let { BitmapPainter(it, filterQuality = filterQuality) } ?: ColorPainter(Color.Transparent)
}

/**
 * Returns a copy of the style whose font size is the largest tried size at which the text fits
 * in the constraints. The result is remembered and recomputed only when the text, constraints,
 * style, maxLines or softWrap change.
 */
@Composable
fun rememberAutoSizeTextStyle(text: String, constraints: Constraints, style: TextStyle, maxLines: Int, softWrap: Boolean = false): TextStyle {
    // The measurer is remembered, so it is shared by every measuring pass of this call site.
    val measurer = rememberTextMeasurer()
    return remember(text, style, maxLines, constraints, softWrap) {
        // The loop stops at 8sp, however long the text is.
        val minFontSize = 8.sp
        // A starting size already at or below 8sp skips the loop without measuring, and the style
        // comes back with the same size.
        var fontSize = style.fontSize
        // Shrink the font by 2sp until the text no longer overflows or the minimum size is reached.
        while (fontSize > minFontSize &&
            measurer.measure(
                AnnotatedString(text),
                style.copy(fontSize = fontSize),
                TextOverflow.Visible,
                softWrap,
                maxLines,
                constraints = constraints,
            ).hasVisualOverflow
        ) {
            // Example: starting at 16sp, overflow at 16 and 14 and a fit at 12 return 12sp. Only
            // even steps from the start are tried, never sizes in between.
            fontSize = (fontSize.value - 2).sp
        }
        // Only fontSize changes; every other field of the style is kept.
        style.copy(fontSize = fontSize)
    }
}

/**
 * Each listed corner gets the style's radius and the other corners get 0dp. A null style gives
 * a plain rectangle.
 */
fun cornerShape(cornerStyle: CornerStyle?): Shape {
    if (cornerStyle == null) {
        return RectangleShape
    }
    // The radius number is taken as dp, so it scales with screen density.
    val radius = cornerStyle.radius.dp
    // An empty set leaves all four radii at 0dp, which draws like the null-style rectangle.
    val affectedCorners = cornerStyle.affectedCorners
    // Start and end corners follow layout direction, so in right-to-left layouts the leading
    // corners sit on the right.
    return RoundedCornerShape(
        topStart = if (affectedCorners.contains(Corners.TOPLEADING)) radius else 0.dp,
        topEnd = if (affectedCorners.contains(Corners.TOPTRAILING)) radius else 0.dp,
        bottomEnd = if (affectedCorners.contains(Corners.BOTTOMTRAILING)) radius else 0.dp,
        bottomStart = if (affectedCorners.contains(Corners.BOTTOMLEADING)) radius else 0.dp,
    )
}

/**
 * Start and End follow layout direction, so leading text aligns right in right-to-left layouts.
 */
fun textAlignOf(textAlignment: TextAlignment): TextAlign = when (textAlignment) {
    TextAlignment.LEADING -> TextAlign.Start
    TextAlignment.CENTER -> TextAlign.Center
    TextAlignment.TRAILING -> TextAlign.End
}

/**
 * Always sets an explicit decoration, None when not underlined, rather than leaving it
 * unspecified.
 */
fun textDecorationOf(underline: Boolean): TextDecoration = if (underline) TextDecoration.Underline else TextDecoration.None

/**
 * The highlighted and enabled flags affect only the text color. Size, weight and alignment are
 * the same in every state.
 */
@Composable
fun buttonTextStyle(buttonTextStyle: ButtonTextStyle, highlighted: Boolean, enabled: Boolean): TextStyle = TextStyle(
    color = resolveViewColor(buttonTextStyle.textColors, highlighted, enabled),
    fontSize = buttonTextStyle.size.toInt().sp,
    fontWeight = fontWeightOf(buttonTextStyle.weight),
    fontStyle = fontStyleOf(buttonTextStyle.weight),
    fontFamily = fontFamily(buttonTextStyle.weight, buttonTextStyle.fontFamily),
    textDecoration = textDecorationOf(buttonTextStyle.underline),
    textAlign = textAlignOf(buttonTextStyle.alignment),
)

/**
 * enabled defaults to the button's own flag, and a caller can pass another value to draw the text
 * in that state's color.
 */
@Composable
fun textButtonTextStyle(button: TextButton, highlighted: Boolean, enabled: Boolean = button.isEnabled): TextStyle =
    buttonTextStyle(button.textStyle, highlighted, enabled)

/**
 * Same as textButtonTextStyle, applied to an IconTextButton's text style.
 */
@Composable
fun iconTextButtonTextStyle(button: IconTextButton, highlighted: Boolean, enabled: Boolean = button.isEnabled): TextStyle =
    buttonTextStyle(button.textStyle, highlighted, enabled)

/**
 * Plain text has a single textColor, so unlike the button styles there is no state to resolve.
 */
@Composable
fun textStyleOf(textStyle: com.garmin.android.lib.userinterface.TextStyle): TextStyle = TextStyle(
    color = textStyle.textColor.colorToLong(),
    // Unlike buttonTextStyle, the size here is converted from a Number, so fractional sp values
    // are kept.
    fontSize = fontSizeToTextUnit(textStyle.size),
    fontWeight = fontWeightOf(textStyle.weight),
    fontStyle = fontStyleOf(textStyle.weight),
    fontFamily = fontFamily(textStyle.weight, textStyle.fontFamily),
    textDecoration = textDecorationOf(textStyle.underline),
    textAlign = textAlignOf(textStyle.alignment),
)

/**
 * The color's red, green, blue and alpha components are passed as given to the color
 * constructor, in the default color space.
 */
fun com.garmin.android.lib.userinterface.Color.colorToLong(): Color = Color(red, green, blue, alpha)

/**
 * Preserves the order of the input, which sets the order of the gradient stops.
 */
fun Iterable<com.garmin.android.lib.userinterface.Color>.colorsToBrushes(): List<Color> = map { it.colorToLong() }

/**
 * Example: 13.5 gives 13.5sp and 14 gives 14sp; a Double is narrowed to Float.
 */
fun fontSizeToTextUnit(fontSizeSp: Number): TextUnit = TextUnit(fontSizeSp.toFloat(), TextUnitType.Sp)
