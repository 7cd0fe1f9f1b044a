/*
 * Renders the model library's UI elements, such as checkboxes, buttons, images, labels and
 * progress bars, as Compose material components. Every composable returns early when its model is
 * hidden, then takes defaults such as colours, text style and enabled state from the model and
 * lets explicit arguments override them. Buttons collect the pressed state from their interaction
 * source and feed it, with the enabled flag, into shared helpers for the background brush,
 * colours, icon and text style, so the look follows presses. IconTextButtonBody places the icon
 * relative to the text, and labels and text buttons can shrink their text through
 * rememberAutoSizeTextStyle.
 */
package app.ui.compose

import android.text.TextUtils
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.garmin.android.lib.base.DeviceUtils
import com.garmin.android.lib.userinterface.IconButton
import com.garmin.android.lib.userinterface.IconTextButton
import com.garmin.android.lib.userinterface.IconTextImageLocation
import com.garmin.android.lib.userinterface.ImageView
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.ProgressBar
import com.garmin.android.lib.userinterface.ProgressBarType
import com.garmin.android.lib.userinterface.TextAlignment
import com.garmin.android.lib.userinterface.TextButton
import com.garmin.android.lib.userinterface.ToggleButton
import com.garmin.android.lib.userinterface.ViewAutoSizingMode
import java.util.Locale

/**
 * Several functions share names with the model types they take, such as IconButton taking an
 * IconButton; callers reach them through this object, as NavView does.
 */
object UiElementsComposable {

    /**
     * Draws a ToggleButton model as a checkbox with an optional label to its right. Colors, label
     * and enabled state default to the model's.
     */
    @Composable
    fun Checkbox(
        toggleButton: ToggleButton,
        modifier: Modifier = Modifier,
        enabled: Boolean = toggleButton.isEnabled,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        // Checked, unchecked and disabled colors come from the model's on, off and disabled
        // colors; the checkmark colors stay the library defaults.
        colors: CheckboxColors = CheckboxDefaults.colors(
            checkedColor = toggleButton.onColor!!.colorToLong(),
            uncheckedColor = toggleButton.offColor!!.colorToLong(),
            disabledColor = toggleButton.disabledColor!!.colorToLong(),
        ),
        // An empty model text becomes null, so no label and no spacing are drawn.
        label: String? = toggleButton.text.takeIf { it.isNotEmpty() },
        textStyle: TextStyle? = null,
        // The default gap between the box and the label is 8dp.
        spacing: Dp = 8.dp,
        onCheckedChange: ((Boolean) -> Unit)? = null,
    ) {
        // A hidden checkbox draws nothing.
        if (!toggleButton.isVisible) {
            return
        }
        // The checked state is seeded from isOn and rebuilt only when the model changes. Until
        // then, user toggles live in this state rather than in the model.
        val (checked, setChecked) = remember(toggleButton) { mutableStateOf(toggleButton.isOn) }
        // The pressed state comes from the same interaction source given to the material checkbox,
        // so the label style reacts while the box is held.
        val isPressed by interactionSource.collectIsPressedAsState()
        // An explicit textStyle always wins. Otherwise the model's button styling is used with the
        // current pressed and enabled state. Without either, the ambient text style is used.
        val resolvedStyle = textStyle
            ?: toggleButton.textStyling?.let { buttonTextStyle(it, isPressed, enabled) }
            ?: LocalTextStyle.current
        // The row puts the label after the box; the caller's modifier goes to the box only, not to
        // the row or the label.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The material checkbox is named in full because inside this object the bare name
            // Checkbox would resolve to this function.
            androidx.compose.material.Checkbox(
                checked = checked,
                // Local state is updated before the caller is notified, so the box shows the new
                // value even without a callback.
                onCheckedChange = {
                    setChecked(it)
                    onCheckedChange?.invoke(it)
                },
                modifier = modifier,
                enabled = enabled,
                interactionSource = interactionSource,
                colors = colors,
            )
            // The spacing is applied as start padding on the label, not on the box.
            if (label != null) {
                // The label is plain text with no click handling, so only the box itself toggles
                // the checked state.
                Text(label, Modifier.padding(start = spacing), style = resolvedStyle)
            }
        }
    }

    /**
     * Draws an IconButton model as a button showing the model's icon for its pressed and enabled
     * state.
     */
    @Composable
    fun IconButton(
        button: IconButton,
        modifier: Modifier = Modifier,
        contentModifier: Modifier = Modifier,
        enabled: Boolean = button.isEnabled,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        elevation: ButtonElevation? = null,
        shape: Shape = MaterialTheme.shapes.small,
        border: BorderStroke? = null,
        colors: ButtonColors? = null,
        // The default content padding is zero, so the image fills the button up to its own size.
        contentPadding: PaddingValues = PaddingValues(0.dp),
        contentDescription: String? = null,
        onClick: () -> Unit,
    ) {
        // A hidden button draws nothing.
        if (!button.isVisible) {
            return
        }
        // isPressed is state, so each press and release recomposes the button with the new brush,
        // colours and icon.
        val isPressed by interactionSource.collectIsPressedAsState()
        // The background brush depends on the pressed and enabled state. The caller's
        // contentModifier is applied after the background, so it cannot replace it.
        val backgroundModifier = modifier.iconButtonModifier(button)
            .background(buttonBrush(button.backgroundFills, isPressed, enabled))
            .then(contentModifier)
        // Caller colors win. Otherwise the colors follow the model's background fills and the
        // pressed state.
        val buttonColors = colors ?: buttonColors(button.backgroundFills, isPressed)
        // The same enabled value drives both the brush and the material button, so overriding
        // enabled changes the look and the click handling together.
        Button(
            onClick = onClick,
            modifier = backgroundModifier,
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = shape,
            border = border,
            colors = buttonColors,
            contentPadding = contentPadding,
        ) {
            // The pressed state is read inside the content lambda, so the image follows presses
            // while the button is held.
            ButtonIcon(button, isPressed, contentDescription = contentDescription)
        }
    }

    /**
     * Draws an IconTextButton model as a button holding an icon and text laid out by
     * IconTextButtonBody. Width is sized to the content's maximum intrinsic width.
     */
    @Composable
    fun IconTextButton(
        button: IconTextButton,
        modifier: Modifier = Modifier,
        contentModifier: Modifier = Modifier,
        enabled: Boolean = button.isEnabled,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        elevation: ButtonElevation? = null,
        shape: Shape = MaterialTheme.shapes.small,
        border: BorderStroke? = null,
        colors: ButtonColors? = null,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        iconSize: DpSize? = null,
        // The default gap between the icon and the text is 8dp.
        spacing: Dp = 8.dp,
        onClick: () -> Unit,
    ) {
        // A hidden button draws nothing.
        if (!button.isVisible) {
            return
        }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Max intrinsic width lets the icon and text size the button instead of stretching to the
        // available width. The caller's contentModifier is applied after the model's styling.
        val buttonModifier = modifier.width(IntrinsicSize.Max)
            .background(buttonBrush(button.backgroundFills, isPressed, enabled))
            .iconTextButtonModifier(button)
            .then(contentModifier)
        // Caller colors replace the model-derived colours as a whole; nothing is merged field by
        // field.
        val buttonColors = colors ?: buttonColors(button.backgroundFills, isPressed)
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = shape,
            border = border,
            colors = buttonColors,
            contentPadding = contentPadding,
        ) {
            // The body receives the button's pressed and enabled values, so the icon and text
            // follow its state.
            IconTextButtonBody(button, isPressed, enabled, spacing, iconSize)
        }
    }

    /**
     * Lays out the icon and text of an IconTextButton in the position the model asks for. It
     * draws nothing when no icon size is given and the model has no icon for the current pressed
     * state.
     */
    @Composable
    private fun IconTextButtonBody(
        button: IconTextButton,
        pressed: Boolean,
        enabled: Boolean,
        spacing: Dp,
        iconSize: DpSize? = null,
    ) {
        // An explicit iconSize fixes the icon's size. Only when it is absent is the size taken
        // from the icon itself.
        val iconModifier = if (iconSize != null) {
            // With an explicit size the icon resource is never looked up, so the text is drawn
            // even when the model has no icon for this state.
            Modifier.size(iconSize)
        } else {
            // The density is read only on this path, where the painter's pixel size must be turned
            // into dp.
            val density = LocalDensity.current
            // Without an icon there is nothing to measure or draw, so the text is skipped too.
            val iconName = iconResource(button, pressed) ?: return
            // The painter is built here only to read its intrinsic size; ButtonIcon draws the icon
            // itself.
            val intrinsicSize = painterFromResourceKey(iconName).intrinsicSize
            // Use the painter's own size (in pixels, converted through the density) unless it has
            // none; then the icon gets a fixed 24dp square.
            if (intrinsicSize != Size.Unspecified &&
                (!intrinsicSize.width.isInfinite() || !intrinsicSize.height.isInfinite())
            ) {
                // For example, a painter reporting 48 by 48 pixels at density 2 gives a 24 by 24
                // dp icon.
                Modifier.size(with(density) { intrinsicSize.toDpSize() })
            } else {
                // A painter whose intrinsic size is unspecified, or infinite on both sides, lands
                // here.
                Modifier.size(24.dp)
            }
        }
        // Leading and trailing swap sides in right-to-left layouts
        val iconLocation = when {
            // In left-to-right layouts the model's location is used unchanged, and TOP, BOTTOM and
            // CENTER are never swapped in either direction.
            !DeviceUtils.isRTL() -> button.iconLocation
            button.iconLocation == IconTextImageLocation.LEADING -> IconTextImageLocation.TRAILING
            button.iconLocation == IconTextImageLocation.TRAILING -> IconTextImageLocation.LEADING
            else -> button.iconLocation
        }
        // The model's text alignment is read once and used both for placing the text in a column
        // and for textAlign.
        val alignment = button.textStyle.alignment
        // In a column, the text's horizontal position follows the model's text alignment.
        val textHorizontalAlignment = when (alignment) {
            TextAlignment.LEADING -> Alignment.Start
            TextAlignment.CENTER -> Alignment.CenterHorizontally
            TextAlignment.TRAILING -> Alignment.End
        }
        // The text style is resolved once from the pressed and enabled state and shared by every
        // placement below.
        val style = iconTextButtonTextStyle(button, pressed, enabled)
        when (iconLocation) {
            // The icon is placed above the text in a full-width column.
            IconTextImageLocation.TOP -> Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The column placements ignore iconModifier and spacing, so no icon size or gap is
                // set from here.
                ButtonIcon(button, pressed, Modifier.align(Alignment.CenterHorizontally))
                // The text's position in the column follows the model alignment, and textAlign
                // applies the same alignment to wrapped lines.
                Text(button.text, Modifier.align(textHorizontalAlignment), textAlign = textAlignOf(alignment), style = style)
            }
            // The icon comes first in the row, with the spacing as its end padding.
            IconTextImageLocation.LEADING -> Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ButtonIcon(button, pressed, iconModifier.padding(end = spacing).align(Alignment.CenterVertically))
                // The text has no weight, so the row's centred arrangement decides where the pair
                // sits; textAlign only affects lines within the text's own width.
                Text(button.text, textAlign = textAlignOf(alignment), style = style)
            }
            // In the CENTER case the icon is still drawn before the text, and the text alignment
            // is always forced to centered.
            IconTextImageLocation.CENTER -> Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ButtonIcon(button, pressed, iconModifier.padding(end = spacing).align(Alignment.CenterVertically))
                Text(button.text, Modifier, textAlign = textAlignOf(TextAlignment.CENTER), style = style)
            }
            // Unlike LEADING and CENTER, this row has no centred arrangement; the weighted text
            // fills the free space instead.
            IconTextImageLocation.TRAILING -> Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Centered text gets a leading spacer matching the icon so it stays centered
                if (alignment == TextAlignment.CENTER) {
                    // The spacer gets the icon's size plus the same spacing, so both sides match;
                    // for example, a 24dp icon with 8dp spacing leaves 32dp on each side of the
                    // text.
                    Spacer(iconModifier.padding(end = spacing))
                }
                // The text takes all remaining width, pushing the icon to the trailing edge.
                Text(button.text, Modifier.weight(1f), textAlign = textAlignOf(alignment), style = style)
                // Here the spacing sits on the icon's start side, between the text and the icon.
                ButtonIcon(button, pressed, iconModifier.padding(start = spacing).align(Alignment.CenterVertically))
            }
            // The text is placed above the icon in a full-width column.
            IconTextImageLocation.BOTTOM -> Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(button.text, Modifier.align(textHorizontalAlignment), textAlign = textAlignOf(alignment), style = style)
                // As in TOP, the icon takes no iconModifier, so the spacing argument has no effect
                // in this placement.
                ButtonIcon(button, pressed, Modifier.align(Alignment.CenterHorizontally))
            }
        }
    }

    /**
     * Draws an ImageView model as an image. Scale, opacity and visibility come from the model
     * unless the caller supplies them.
     */
    @Composable
    fun ImageView(
        imageView: ImageView,
        contentDescription: String? = null,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        // Only SCALECONTENTTOFILLVIEW stretches the content; a missing mode or SIZEVIEWTOCONTENT
        // fits it.
        contentScale: ContentScale = when (imageView.autoSizingMode) {
            // Only the default scale is derived from the model; a contentScale passed by the
            // caller replaces it for both the painter and the drawn image.
            ViewAutoSizingMode.SCALECONTENTTOFILLVIEW -> ContentScale.FillBounds
            else -> ContentScale.Fit
        },
        // Opacity from the model becomes the draw alpha.
        alpha: Float = imageView.opacity,
        colorFilter: ColorFilter? = null,
        filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    ) {
        // A hidden image draws nothing.
        if (!imageView.isVisible) {
            return
        }
        // The painter is built with the same content scale and filter quality used to draw it.
        Image(
            rememberImageViewPainter(imageView, contentScale, filterQuality),
            contentDescription, modifier, alignment, contentScale, alpha, colorFilter,
        )
    }

    /**
     * Draws a Label model as text in the model's style; copyable labels are selectable.
     */
    @Composable
    fun Label(
        label: Label,
        modifier: Modifier = Modifier,
        truncateAt: TextUtils.TruncateAt? = null,
        text: String = label.text,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        // Any truncateAt ellipsizes; none clips.
        overflow: TextOverflow = if (truncateAt != null) TextOverflow.Ellipsis else TextOverflow.Clip,
        softWrap: Boolean = true,
        autoSizeText: Boolean = false,
        // Auto-sized text is one line; otherwise it is effectively unlimited.
        maxLines: Int = if (autoSizeText) 1 else Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        // The default style comes from the model's TextStyle.
        style: TextStyle = textStyleOf(label.style),
    ) {
        // A hidden label draws nothing.
        if (!label.isVisible) {
            return
        }
        // The text call is built as a lambda so the same content can run inside or outside a
        // SelectionContainer without being written twice.
        val content: @Composable () -> Unit = {
            // Auto-sized text shrinks its style to fit the measured box. Every other label is a
            // plain text call with the same arguments.
            if (autoSizeText) {
                // BoxWithConstraints exposes the incoming constraints, which the fitting step
                // needs to know how much room there is.
                BoxWithConstraints {
                    // The fitted style stands in for style; every other argument is passed to Text
                    // unchanged.
                    val fittedStyle = rememberAutoSizeTextStyle(text, constraints, style, maxLines)
                    Text(
                        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                        onTextLayout, fittedStyle
                    )
                }
            } else {
                Text(
                    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
                    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                    onTextLayout, style
                )
            }
        }
        // Copyable labels are wrapped in a selection container
        if (label.isCopyable) {
            // Inside the container the user can select and copy the text; the content itself is
            // identical in both branches.
            SelectionContainer {
                content()
            }
        } else {
            content()
        }
    }

    /**
     * Draws a ProgressBar model as a linear, circular or indeterminate indicator. Determinate
     * values animate toward the model's value.
     */
    @Composable
    fun ProgressBar(
        progressBar: ProgressBar,
        animationSpec: AnimationSpec<Float> = ProgressIndicatorDefaults.ProgressAnimationSpec,
        modifier: Modifier = Modifier,
        color: Color = progressBar.controlColor.colorToLong(),
        strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
        // Without a background color the track is a faded control color
        trackColor: Color = progressBar.backgroundColor?.colorToLong() ?: color.copy(alpha = 0.24f),
        // Indeterminate bars get a square stroke cap; linear and circular bars get a butt cap.
        strokeCap: StrokeCap = if (progressBar.type == ProgressBarType.INDETERMINANT) StrokeCap.Square else StrokeCap.Butt,
    ) {
        // A hidden bar draws nothing.
        if (!progressBar.isVisible) {
            return
        }
        // The animation label comes from the type name in lowercase, e.g. "progress_linear".
        val progress by animateFloatAsState(
            progressBar.value,
            animationSpec,
            label = "progress_" + progressBar.type.name.lowercase(Locale.ROOT),
        )
        // animateFloatAsState shows the first value directly and animates later changes; for
        // example, a model value moving from 0.2 to 0.6 slides the bar there using animationSpec.
        when (progressBar.type) {
            // strokeWidth applies only to the circular kinds; the linear indicator here takes only
            // colour, track colour and cap.
            ProgressBarType.LINEAR -> LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap)
            ProgressBarType.CIRCULAR -> CircularProgressIndicator(progress, modifier, color, strokeWidth, trackColor, strokeCap)
            // The indeterminate bar ignores the animated value and the model's value.
            ProgressBarType.INDETERMINANT -> CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
        }
    }

    /**
     * Draws a TextButton model as a button showing its title. It has a minimum height from a
     * dimension resource and an optional border taken from the model.
     */
    @Composable
    fun TextButton(
        button: TextButton,
        modifier: Modifier = Modifier,
        contentModifier: Modifier = Modifier,
        enabled: Boolean = button.isEnabled,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        elevation: ButtonElevation? = null,
        shape: Shape = RectangleShape,
        border: BorderStroke? = null,
        colors: ButtonColors? = null,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        autoSizeText: Boolean = false,
        onClick: () -> Unit,
    ) {
        // A hidden button draws nothing.
        if (!button.isVisible) {
            return
        }
        // Pressed state feeds the brush, the border colour and the text style, so all three change
        // while the button is held.
        val isPressed by interactionSource.collectIsPressedAsState()
        // The minimum height is applied after the background, and the caller's contentModifier is
        // applied after both.
        val sizedModifier = modifier.textButtonModifier(button)
            .background(buttonBrush(button.backgroundFills, isPressed, enabled))
            .heightIn(min = dimensionResource(2131165321))
            .then(contentModifier)
        // A caller border always wins. Otherwise a border is drawn only when the model yields a
        // border color for the current state, using the model's border width in dp.
        val buttonBorder = border ?: buttonBorder(button, isPressed, enabled)?.let { BorderStroke(button.borderWidth.dp, it) }
        val buttonColors = colors ?: buttonColors(button.backgroundFills, isPressed)
        // Unlike the icon buttons, the default shape is RectangleShape rather than the theme's
        // small shape, and the default border comes from the model rather than being absent.
        Button(
            onClick = onClick,
            modifier = sizedModifier,
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = shape,
            border = buttonBorder,
            colors = buttonColors,
            contentPadding = contentPadding,
        ) {
            // Auto-sized titles are fitted to one line of the available width. Otherwise the title
            // is drawn directly with the model's alignment and a style that follows the pressed
            // state.
            if (autoSizeText) {
                // BoxWithConstraints sits inside the button content, so its constraints are the
                // room left after contentPadding.
                BoxWithConstraints {
                    val textStyle = rememberAutoSizeTextStyle(
                        button.title, constraints, textButtonTextStyle(button, isPressed, enabled), 1
                    )
                    // The alignment still comes from the model, as in the plain branch; only the
                    // style is fitted.
                    Text(button.title, textAlign = textAlignOf(button.textStyle.alignment), style = textStyle)
                }
            } else {
                // Without auto-sizing, Text keeps its default line limit, so a long title wraps
                // rather than shrinking.
                Text(
                    button.title,
                    textAlign = textAlignOf(button.textStyle.alignment),
                    style = textButtonTextStyle(button, isPressed, enabled),
                )
            }
        }
    }
}
