/*
 * Turns a UI description model of buttons, fills, border colors, text styles, image views and
 * corner styles into values that Compose draws with: colors, brushes, button colors, font
 * families, text styles, shapes and painters. For icon buttons, a resource key is chosen from the
 * enabled and highlighted state, then ButtonIconImpl turns it into a painter through
 * painterFromResourceKey and draws it as an Image. The fill, border and text-color helpers follow
 * one priority order: the disabled state first, then a highlighted value when one exists, and
 * otherwise the normal value. The text style builders all go through fontFamily, fontStyleOf,
 * fontWeightOf, textAlignOf and colorToLong. The composable helpers take a Composer and open a
 * group at entry that they close before returning, which keeps remembered values tied to their
 * call site.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.ColorPainter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import collections.CollectionsKt;

import com.garmin.android.lib.base.ResourceUtils;
import com.garmin.android.lib.userinterface.ButtonFills;
import com.garmin.android.lib.userinterface.ButtonTextStyle;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.CornerStyle;
import com.garmin.android.lib.userinterface.Corners;
import com.garmin.android.lib.userinterface.Fill;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.LinearGradient;
import com.garmin.android.lib.userinterface.Point;
import com.garmin.android.lib.userinterface.Rect;
import com.garmin.android.lib.userinterface.Shape;
import com.garmin.android.lib.userinterface.ShapeUtils;
import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextStyle;
import com.garmin.android.lib.userinterface.TextWeight;
import com.garmin.android.lib.userinterface.ViewAutoSizingMode;
import com.garmin.android.lib.userinterface.ViewColors;

import core.Unit;

import drawing.DrawScope;

import font.FontFamily;
import font.FontKt;
import font.FontLoadingStrategy;
import font.FontStyle;
import font.FontWeight;

import foundation.ImageKt;

import graphics.Brush;
import graphics.ColorKt;
import graphics.RectangleShapeKt;

import image.ImagePainters;

import internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import layout.ContentScale;

import material.ButtonColors;
import material.ButtonDefaults;
import material.MaterialTheme;

import resources.PainterResources_androidKt;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;

import shapes.RoundedCornerShapeKt;

import style.TextAlign;
import style.TextDecoration;
import style.TextOverflow;

import textlayout.AnnotatedString;
import textlayout.TextMeasurer;
import textlayout.TextMeasurerHelperKt;

import unit.Dp;
import unit.IntSize;
import unit.IntSizeKt;
import unit.TextUnit;
import unit.TextUnitKt;
import unit.TextUnitType;

/**
 * Holds only static helpers; being abstract, it cannot be instantiated directly.
 */
public abstract class UiElementsUtils {
    /**
     * Draws the icon of an IconButton for its current state. In the defaults mask, bit 4 means the
     * modifier was omitted and falls back to Modifier.Companion, and bit 8 means the content
     * description was omitted and becomes null. The resource key comes from iconResource, which
     * reads the button's own enabled flag.
     */
    public static final void ButtonIcon(IconButton button, boolean highlighted, Modifier modifier, String contentDescription, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(button, "button");
        Composer restartComposer = composer.startRestartGroup(943739481);
        if ((defaults & 4) != 0) {
            modifier = Modifier.Companion;
        }
        // Copied into a separate local because the restart lambda below can capture only a
        // variable that is never reassigned after capture.
        Modifier finalModifier = modifier;
        if ((defaults & 8) != 0) {
            contentDescription = null;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(943739481, changed, -1, "com.garmin.android.apps.gecko.ui.compose.ButtonIcon (UiElementsUtils.kt:347)");
        }
        // Each parameter owns three bits of the change flags, after a low bit. Shifting right by 3
        // moves the flags for this method's modifier (mask 896) and description (mask 7168) down
        // one slot, to 112 and 896, which are the modifier and description slots of
        // ButtonIconImpl. The resource key slot is left at zero, so ButtonIconImpl asks the
        // composer whether the key changed.
        ButtonIconImpl(iconResource(button, highlighted), finalModifier, contentDescription, restartComposer, ((changed >> 3) & 112) | ((changed >> 3) & 896), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own. The
        // lambda re-runs the whole call with the same arguments and defaults mask, with the low
        // bit of the change flags set.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captured after the default has been applied, so a recomposition passes the already
            // resolved value.
            String finalContentDescription = contentDescription;
            scope.updateScope((nextComposer, force) -> {
                UiElementsUtils.ButtonIcon(button, highlighted, finalModifier, finalContentDescription, (Composer) nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws only the icon part of an IconTextButton, using the same disabled, highlighted and
     * normal resource choice as ButtonIcon. Bit 4 of the defaults mask resets the modifier. No
     * content description is accepted.
     */
    public static final void IconTextButton(IconTextButton iconTextButton, boolean highlighted, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(iconTextButton, "button");
        Composer restartComposer = composer.startRestartGroup(236671817);
        if ((defaults & 4) != 0) {
            modifier = Modifier.Companion;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(236671817, changed, -1, "com.garmin.android.apps.gecko.ui.compose.ButtonIcon (UiElementsUtils.kt:351)");
        }
        // Shifting right by 3 moves this method's modifier flags (mask 896) into ButtonIconImpl's
        // modifier slot (112). Defaults value 4 marks the description as omitted, so
        // ButtonIconImpl resolves it to null itself.
        ButtonIconImpl(iconTextResource(iconTextButton, highlighted), modifier, null, restartComposer, (changed >> 3) & 112, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Copied because the modifier parameter may have been reassigned above, and the lambda
            // needs a variable that is never reassigned.
            Modifier finalModifier = modifier;
            scope.updateScope((nextComposer, force) -> {
                UiElementsUtils.IconTextButton(iconTextButton, highlighted, finalModifier, (Composer) nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws the painter for a resource key, skipping the work when none of its three inputs
     * changed. A dirty mask is built per parameter. An omitted parameter gets the static value (6,
     * 48 or 384). When the caller sent no flags for a slot, the composer is asked, which records
     * 4, 32 or 256 for changed and 2, 16 or 128 for unchanged. When the caller did send flags,
     * they are taken as they are.
     */
    public static final void ButtonIconImpl(String resourceKey, Modifier modifier, String contentDescription, Composer composer, int changed, int defaults) {
        Modifier currentModifier;
        String currentDescription;
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-1523014077);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(resourceKey) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else {
            if ((changed & 112) == 0) {
                currentModifier = modifier;
                dirty |= restartComposer.changed(currentModifier) ? 32 : 16;
            } else {
                currentModifier = modifier;
            }
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            currentDescription = contentDescription;
        } else {
            if ((changed & 896) == 0) {
                currentDescription = contentDescription;
                dirty |= restartComposer.changed(currentDescription) ? 256 : 128;
            } else {
                currentDescription = contentDescription;
            }
        }
        // Mask 731 keeps two bits of each slot plus the low bit, and 146 is the unchanged value
        // (2|16|128) for all three slots. Worked example: all static gives 6|48|384 = 438, and 438
        // & 731 = 146, so the body is skipped. A changed key gives 4|16|128, which masks to 144,
        // so the image is drawn again. Skipping also requires getSkipping() to be true.
        if ((dirty & 731) != 146 || !restartComposer.getSkipping()) {
            // Defaults are resolved only inside the body, so the value compared for change
            // detection stays the one the caller actually passed.
            Modifier resolvedModifier = (defaults & 2) != 0 ? Modifier.Companion : currentModifier;
            String resolvedDescription = (defaults & 4) != 0 ? null : currentDescription;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1523014077, dirty, -1, "com.garmin.android.apps.gecko.ui.compose.ButtonIconImpl (UiElementsUtils.kt:354)");
            }
            // A null key draws nothing. The group still closes normally, so the composition
            // structure does not depend on the key.
            if (resourceKey != null) {
                // The description flags (slot mask 896) are shifted down to 112 and the modifier
                // flags (slot mask 112) are shifted up to 896. This matches Image's parameter
                // order, where the description comes before the modifier.
                ImageKt.Image(painterFromResourceKey(resourceKey, restartComposer, 0), resolvedDescription, resolvedModifier, null, null, 0.0f, null, restartComposer, 8 | ((dirty >> 3) & 112) | ((dirty << 3) & 896), 120);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved values are stored so that the restart lambda passes what was actually
            // drawn. The defaults mask is passed again as well.
            currentModifier = resolvedModifier;
            currentDescription = resolvedDescription;
        } else {
            // Nothing changed, so the output from the previous composition is kept as it is.
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = currentModifier;
            String finalDescription = currentDescription;
            scope.updateScope((nextComposer, force) -> {
                UiElementsUtils.ButtonIconImpl(resourceKey, finalModifier, finalDescription, (Composer) nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Picks the border color of a text button, or null when no source supplies one. The normal
     * border is the normal fill's alternate border color, falling back to the button's own border
     * color. The disabled border follows the same rule with the disabled fill. The three fills are
     * dereferenced directly, so the button's fills and each of its three fills must be non-null.
     */
    public static final com.garmin.android.lib.userinterface.Color buttonBorder(TextButton button, boolean highlighted, boolean enabled, Composer composer, int changed) {
        Object normalBorder;
        Object disabledBorder;
        Intrinsics.checkNotNullParameter(button, "button");
        composer.startReplaceableGroup(-2010801271);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2010801271, changed, -1, "com.garmin.android.apps.gecko.ui.compose.buttonBorder (UiElementsUtils.kt:314)");
        }
        ButtonFills backgroundFills = button.getBackgroundFills();
        Intrinsics.checkNotNullExpressionValue(backgroundFills, "getBackgroundFills(...)");
        Color highlightedAlternateColor = backgroundFills.getHighlightedFill().getAlternateBorderColor();
        Color normalAlternateColor = backgroundFills.getNormalFill().getAlternateBorderColor();
        Color disabledAlternateColor = backgroundFills.getDisabledFill().getAlternateBorderColor();
        // Stays null unless the button is both enabled and highlighted with a highlighted
        // alternate color, so by default the normal border is kept.
        com.garmin.android.lib.userinterface.Color highlightedBorder = null;
        if (normalAlternateColor != null) {
            normalBorder = com.garmin.android.lib.userinterface.Color.box(UiElementsUtils.colorToLong(normalAlternateColor));
        } else {
            Color borderColor = button.getBorderColor();
            com.garmin.android.lib.userinterface.Color border = borderColor != null ? com.garmin.android.lib.userinterface.Color.box(UiElementsUtils.colorToLong(borderColor)) : null;
            normalBorder = border;
        }
        if (disabledAlternateColor != null) {
            disabledBorder = com.garmin.android.lib.userinterface.Color.box(UiElementsUtils.colorToLong(disabledAlternateColor));
        } else {
            Color borderColor2 = button.getBorderColor();
            com.garmin.android.lib.userinterface.Color border2 = borderColor2 != null ? com.garmin.android.lib.userinterface.Color.box(UiElementsUtils.colorToLong(borderColor2)) : null;
            disabledBorder = border2;
        }
        // Worked example: enabled, not highlighted, no normal alternate, button border color set.
        // highlightedBorder stays null, so the button border color is returned.
        if (enabled) {
            com.garmin.android.lib.userinterface.Color highlightedCandidate = highlightedAlternateColor != null ? com.garmin.android.lib.userinterface.Color.box(UiElementsUtils.colorToLong(highlightedAlternateColor)) : null;
            if (highlighted) {
                highlightedBorder = highlightedCandidate;
            }
            if (highlightedBorder != null) {
                normalBorder = highlightedBorder;
            }
        } else {
            // When disabled, a highlighted alternate still wins, but only while highlighted.
            // Otherwise the disabled border, or the button border behind it, is returned.
            com.garmin.android.lib.userinterface.Color highlightedCandidate2 = highlightedAlternateColor != null ? com.garmin.android.lib.userinterface.Color.box(UiElementsUtils.colorToLong(highlightedAlternateColor)) : null;
            if (!highlighted) {
                highlightedCandidate2 = null;
            }
            normalBorder = highlightedCandidate2 == null ? disabledBorder : highlightedCandidate2;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return (com.garmin.android.lib.userinterface.Color) normalBorder;
    }

    /**
     * Builds the background brush of a button. It starts from two transparent colors and replaces
     * them with the gradient colors of whichever fill applies. A null fills object or a fill
     * without a linear gradient leaves the transparent pair in place.
     */
    public static final Brush buttonBrush(ButtonFills buttonFills, boolean highlighted, boolean enabled, Composer composer, int changed) {
        composer.startReplaceableGroup(1015506973);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1015506973, changed, -1, "com.garmin.android.apps.gecko.ui.compose.buttonBrush (UiElementsUtils.kt:253)");
        }
        // Transparent until a gradient fill is found.
        com.garmin.android.lib.userinterface.Color[] transparentColors = new com.garmin.android.lib.userinterface.Color[2];
        com.garmin.android.lib.userinterface.Color.Companion colorCompanion = com.garmin.android.lib.userinterface.Color.Companion;
        transparentColors[0] = com.garmin.android.lib.userinterface.Color.box(colorCompanion.getTransparent());
        transparentColors[1] = com.garmin.android.lib.userinterface.Color.box(colorCompanion.getTransparent());
        List colors = CollectionsKt.listOf(transparentColors);
        // The enabled flag picks between the normal and disabled gradients. Only one of the two is
        // ever considered per call.
        if (enabled) {
            Fill normalFill = buttonFills != null ? buttonFills.getNormalFill() : null;
            LinearGradient linearGradientFill = normalFill != null ? normalFill.getLinearGradientFill() : null;
            if (linearGradientFill != null) {
                ArrayList<Color> gradientColors = linearGradientFill.getColors();
                Intrinsics.checkNotNullExpressionValue(gradientColors, "getColors(...)");
                colors = UiElementsUtils.colorsToBrushes(gradientColors);
            }
        } else {
            Fill disabledFill = buttonFills != null ? buttonFills.getDisabledFill() : null;
            LinearGradient linearGradientFill2 = disabledFill != null ? disabledFill.getLinearGradientFill() : null;
            if (linearGradientFill2 != null) {
                ArrayList<Color> gradientColors2 = linearGradientFill2.getColors();
                Intrinsics.checkNotNullExpressionValue(gradientColors2, "getColors(...)");
                colors = UiElementsUtils.colorsToBrushes(gradientColors2);
            }
        }
        // Checked after the enabled choice, so a highlighted gradient replaces either the normal
        // or the disabled gradient, even on a disabled button.
        if (highlighted) {
            Fill highlightedFill = buttonFills != null ? buttonFills.getHighlightedFill() : null;
            LinearGradient linearGradientFill3 = highlightedFill != null ? highlightedFill.getLinearGradientFill() : null;
            if (linearGradientFill3 != null) {
                ArrayList<Color> gradientColors3 = linearGradientFill3.getColors();
                Intrinsics.checkNotNullExpressionValue(gradientColors3, "getColors(...)");
                colors = UiElementsUtils.colorsToBrushes(gradientColors3);
            }
        }
        // colors is never null here: it holds either the transparent pair or a converted gradient
        // list, with the gradient colors in their original order.
        Brush brush = Brush.Companion.d(Brush.Companion, colors, 0.0f, 0.0f, 0, 14, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return brush;
    }

    /**
     * Builds Material ButtonColors from the button's fills. The enabled background is the normal
     * solid fill, replaced by the highlighted solid fill when highlighted. The disabled background
     * is the disabled solid fill. Any fill that has a gradient forces its background to
     * transparent, because buttonBrush draws the gradient. Missing values fall back to the theme.
     */
    public static final ButtonColors buttonColors(ButtonFills buttonFills, boolean highlighted, Composer composer, int changed) {
        Color normalColorFill;
        Color highlightedColorFill;
        com.garmin.android.lib.userinterface.Color normalBackground;
        Color disabledColorFill;
        com.garmin.android.lib.userinterface.Color disabledBackground;
        com.garmin.android.lib.userinterface.Color highlightedBackground;
        com.garmin.android.lib.userinterface.Color selectedHighlight;
        long backgroundColor;
        composer.startReplaceableGroup(103056909);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(103056909, changed, -1, "com.garmin.android.apps.gecko.ui.compose.buttonColors (UiElementsUtils.kt:280)");
        }
        // Each fill is looked up on its own with null checks, so a null fills object leaves every
        // solid and gradient value null.
        Fill normalFill = buttonFills != null ? buttonFills.getNormalFill() : null;
        LinearGradient disabledGradientFill = null;
        if (normalFill != null) {
            normalColorFill = normalFill.getColorFill();
        } else {
            normalColorFill = null;
        }
        Fill normalFill2 = buttonFills != null ? buttonFills.getNormalFill() : null;
        LinearGradient normalGradientFill = normalFill2 != null ? normalFill2.getLinearGradientFill() : null;
        Fill highlightedFill = buttonFills != null ? buttonFills.getHighlightedFill() : null;
        if (highlightedFill != null) {
            highlightedColorFill = highlightedFill.getColorFill();
        } else {
            highlightedColorFill = null;
        }
        Fill highlightedFill2 = buttonFills != null ? buttonFills.getHighlightedFill() : null;
        LinearGradient highlightedGradientFill = highlightedFill2 != null ? highlightedFill2.getLinearGradientFill() : null;
        Fill disabledFill = buttonFills != null ? buttonFills.getDisabledFill() : null;
        if (disabledFill != null) {
            disabledColorFill = disabledFill.getColorFill();
        } else {
            disabledColorFill = null;
        }
        Fill disabledFill2 = buttonFills != null ? buttonFills.getDisabledFill() : null;
        if (disabledFill2 != null) {
            disabledGradientFill = disabledFill2.getLinearGradientFill();
        }
        if (normalColorFill != null) {
            normalBackground = com.garmin.android.lib.userinterface.Color.box(colorToLong(normalColorFill));
        } else {
            normalBackground = null;
        }
        if (disabledColorFill != null) {
            disabledBackground = com.garmin.android.lib.userinterface.Color.box(colorToLong(disabledColorFill));
        } else {
            disabledBackground = null;
        }
        if (highlightedColorFill != null) {
            highlightedBackground = com.garmin.android.lib.userinterface.Color.box(colorToLong(highlightedColorFill));
        } else {
            highlightedBackground = null;
        }
        // Gradient fills are drawn by the brush, so the solid background stays transparent.
        if (highlightedGradientFill != null) {
            highlightedBackground = com.garmin.android.lib.userinterface.Color.box(com.garmin.android.lib.userinterface.Color.Companion.getTransparent());
        }
        if (normalGradientFill != null) {
            normalBackground = com.garmin.android.lib.userinterface.Color.box(com.garmin.android.lib.userinterface.Color.Companion.getTransparent());
        }
        if (disabledGradientFill != null) {
            disabledBackground = com.garmin.android.lib.userinterface.Color.box(com.garmin.android.lib.userinterface.Color.Companion.getTransparent());
        }
        // The highlighted background replaces the normal one only while highlighted is true. When
        // not highlighted, the normal background is kept unchanged.
        if (highlightedBackground != null) {
            highlightedBackground.unbox();
            if (highlighted) {
                selectedHighlight = highlightedBackground;
            } else {
                selectedHighlight = null;
            }
            if (selectedHighlight != null) {
                normalBackground = selectedHighlight;
            }
        }
        // The theme lookup happens on only one branch, so it sits in its own replaceable group.
        // This keeps the group structure stable when the branch taken changes between
        // compositions.
        composer.startReplaceableGroup(548287082);
        // Worked example: no fills object at all leaves normalBackground null, so the theme's
        // primary color is used.
        if (normalBackground == null) {
            backgroundColor = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).getPrimary();
        } else {
            backgroundColor = normalBackground.unbox();
        }
        composer.endReplaceableGroup();
        // With no disabled solid fill and no disabled gradient, the normal solid fill is reused
        // for the disabled state. A normal gradient does not count here, because only
        // normalColorFill is consulted.
        if (disabledBackground == null) {
            if (normalColorFill != null) {
                disabledBackground = com.garmin.android.lib.userinterface.Color.box(colorToLong(normalColorFill));
            } else {
                disabledBackground = null;
            }
        }
        composer.startReplaceableGroup(548291432);
        long disabledColor;
        if (disabledBackground == null) {
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            // Last fallback: the theme's onSurface color at alpha 0.12 is composited over the
            // theme's surface color.
            disabledColor = ColorKt.compositeOver(com.garmin.android.lib.userinterface.Color.copy(theme.getColors(composer, themeStable).getOnSurface(), 0.12f, 0.0f, 0.0f, 0.0f, 14, null), theme.getColors(composer, themeStable).getSurface());
        } else {
            disabledColor = disabledBackground.unbox();
        }
        composer.endReplaceableGroup();
        // The defaults mask 10 sets bits 1 and 3, so the two 0L content colors are ignored and
        // ButtonDefaults supplies its own content colors.
        ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors(backgroundColor, 0L, disabledColor, 0L, composer, ButtonDefaults.$stable << 12, 10);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colors;
    }

    /**
     * Picks an icon resource key for a button. A disabled button uses its disabled resource when
     * one exists, and a highlighted button uses its highlighted resource when one exists.
     * Otherwise the base resource is used. Worked example: disabled, no disabled resource,
     * highlighted, with a highlighted resource, returns the highlighted resource.
     */
    public static final String iconResource(IconButton iconButton, boolean highlighted) {
        Intrinsics.checkNotNullParameter(iconButton, "button");
        if (!iconButton.getIsEnabled() && iconButton.getDisabledResource() != null) {
            return iconButton.getDisabledResource();
        }
        if (!highlighted || iconButton.getHighlightedResource() == null) {
            return iconButton.getResource();
        }
        return iconButton.getHighlightedResource();
    }

    /**
     * Same choice as iconResource, applied to an IconTextButton and based on the button's own
     * enabled flag.
     */
    public static final String iconTextResource(IconTextButton iconTextButton, boolean highlighted) {
        Intrinsics.checkNotNullParameter(iconTextButton, "button");
        if (!iconTextButton.getIsEnabled() && iconTextButton.getDisabledResource() != null) {
            return iconTextButton.getDisabledResource();
        }
        if (!highlighted || iconTextButton.getHighlightedResource() == null) {
            return iconTextButton.getResource();
        }
        return iconTextButton.getHighlightedResource();
    }

    /**
     * Converts a model shape into a shape made of points normalized to the unit square. A null
     * shape returns null. Each size that is zero or negative is replaced with 1, so the rectangle
     * passed to ShapeUtils.path is never empty and the division below never divides by zero.
     */
    public static final com.garmin.android.lib.userinterface.Shape shapeToPath(Shape shape, long size, boolean pathFlag) {
        if (shape == null) {
            return null;
        }
        Integer width = IntSize.getWidth(size);
        // Starts at 1 so that a non-positive height keeps this fallback.
        int height = 1;
        if (width.intValue() <= 0) {
            width = null;
        }
        int widthValue = width != null ? width.intValue() : 1;
        Integer measuredHeight = IntSize.getHeight(size);
        if (measuredHeight.intValue() <= 0) {
            measuredHeight = null;
        }
        if (measuredHeight != null) {
            height = measuredHeight.intValue();
        }
        long pathSize = IntSizeKt.IntSize(widthValue, height);
        // The path is computed in the clamped size, not the original size, so the divisors below
        // match the rectangle the points were laid out in.
        Iterable points = ShapeUtils.path(shape, new Rect(0.0f, 0.0f, IntSize.getWidth(pathSize), IntSize.getHeight(pathSize)), pathFlag);
        Intrinsics.checkNotNullExpressionValue(points, "path(...)");
        ArrayList normalizedPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
        // Scale the points into the unit square.
        Iterator<Point> it = points.iterator();
        while (it.hasNext()) {
            Point point = it.next();
            // Worked example: a size of 0 by 50 becomes 1 by 50, and a path point (1, 25) becomes
            // (1, 0.5).
            normalizedPoints.add(new Point(point.getX() / IntSize.getWidth(pathSize), point.getY() / IntSize.getHeight(pathSize)));
        }
        return new PointsShape(normalizedPoints);
    }

    /**
     * Chooses the state color of a view. Disabled wins over highlighted, which wins over normal.
     * checkNotNull throws when the chosen color is missing, even if another state has a color. The
     * local name covers whichever state was chosen.
     */
    public static final long resolveViewColor(ViewColors colors, boolean highlighted, boolean enabled) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        Color disabledColor = !enabled ? colors.getDisabledColor() : highlighted ? colors.getHighlightedColor() : colors.getNormalColor();
        Intrinsics.checkNotNull(disabledColor);
        return UiElementsUtils.colorToLong(disabledColor);
    }

    /**
     * Resolves a font family from a family name and weight. The font resource is named
     * "<family>_<weight in lower case>": a family "body" with weight BOLD looks up "body_bold". A
     * null name, a missing resource or resource id 0 all give the default family. The lookup is
     * remembered and redone only when the weight or the name changes.
     */
    public static final FontFamily fontFamily(TextWeight textWeight, String fontFamilyName, Composer composer, int changed) {
        FontFamily resolvedFamily;
        Intrinsics.checkNotNullParameter(textWeight, "textWeight");
        composer.startReplaceableGroup(-226281909);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-226281909, changed, -1, "com.garmin.android.apps.gecko.ui.compose.fontFamily (UiElementsUtils.kt:202)");
        }
        Integer fontResourceId = null;
        if (fontFamilyName != null) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(144301743);
            // Reads the caller's flags for the weight slot. Worked example: slot bits 0 give 0^6 =
            // 6 > 4, so the composer is asked. Bits 2 give 4, which is not greater than 4, and 2&6
            // is not 4, so the weight is unchanged. Bits 4 mean changed. Bits 6 mean static and
            // never changed. The name slot follows the same test on mask 112.
            boolean weightChanged = (((changed & 14) ^ 6) > 4 && composer.changed(textWeight)) || (changed & 6) == 4;
            boolean nameChanged = (((changed & 112) ^ 48) > 32 && composer.changed(fontFamilyName)) || (changed & 48) == 32;
            Object cached = composer.rememberedValue();
            // An empty slot means this is the first composition at this call site, so the lookup
            // always runs once.
            if ((weightChanged | nameChanged) || cached == Composer.Companion.getEmpty()) {
                String lowerCase = textWeight.toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                StringBuilder sb = new StringBuilder();
                sb.append(fontFamilyName);
                sb.append("_");
                sb.append(lowerCase);
                Integer resourceId = ResourceUtils.getFontResourceId(context, sb.toString());
                // A null id stays null and a zero id is dropped, leaving fontResourceId null, so
                // both cases lead to the default family.
                if (resourceId == null || resourceId.intValue() != 0) {
                    fontResourceId = resourceId;
                }
                if (fontResourceId != null) {
                    cached = FontKt.toFontFamily(FontKt.Font(fontResourceId.intValue(), UiElementsUtils.fontWeightOf(textWeight), UiElementsUtils.fontStyleOf(textWeight), FontLoadingStrategy.Companion.b()));
                } else {
                    cached = FontFamily.Companion.getDefault();
                }
                composer.updateRememberedValue(cached);
            }
            resolvedFamily = (FontFamily) cached;
            composer.endReplaceableGroup();
        } else {
            resolvedFamily = null;
        }
        // Reached as null only when no family name was given. That path skips the remember group
        // entirely.
        if (resolvedFamily == null) {
            resolvedFamily = FontFamily.Companion.getDefault();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return resolvedFamily;
    }

    /**
     * Maps a text weight to a font style. The four italic variants are italic and the four upright
     * ones are normal. Any value not listed throws NoWhenBranchMatchedException.
     */
    public static final int fontStyleOf(TextWeight textWeight) {
        int fontStyle;
        Intrinsics.checkNotNullParameter(textWeight, "textWeight");
        switch (textWeight) {
            case LIGHT:
            case REGULAR:
            case MEDIUM:
            case BOLD:
                fontStyle = FontStyle.Companion.getNormal();
                break;
            case ITALIC:
            case LIGHTITALIC:
            case MEDIUMITALIC:
            case BOLDITALIC:
                fontStyle = FontStyle.Companion.getItalic();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return fontStyle;
    }

    /**
     * Maps a text weight to a font weight. Each upright weight and its italic twin share a weight,
     * so LIGHT and LIGHTITALIC both give light.
     */
    public static final FontWeight fontWeightOf(TextWeight textWeight) {
        FontWeight fontWeight;
        Intrinsics.checkNotNullParameter(textWeight, "textWeight");
        switch (textWeight) {
            case LIGHT:
            case LIGHTITALIC:
                fontWeight = FontWeight.Companion.getLight();
                break;
            case REGULAR:
            case ITALIC:
                fontWeight = FontWeight.Companion.getNormal();
                break;
            case MEDIUM:
            case MEDIUMITALIC:
                fontWeight = FontWeight.Companion.getMedium();
                break;
            case BOLD:
            case BOLDITALIC:
                fontWeight = FontWeight.Companion.getBold();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return fontWeight;
    }

    /**
     * Looks up a drawable by resource name through the local context. A null or zero id yields a
     * transparent ColorPainter, so callers always get a painter back and never need a null check.
     */
    public static final Painter painterFromResourceKey(String resourceKey, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(resourceKey, "resourceKey");
        composer.startReplaceableGroup(862759013);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(862759013, changed, -1, "com.garmin.android.apps.gecko.ui.compose.painterFromResourceKey (UiElementsUtils.kt:86)");
        }
        Number drawableId = ResourceUtils.getDrawableResourceId((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), resourceKey);
        Painter painter = null;
        if (drawableId == null || drawableId.intValue() == 0) {
            drawableId = null;
        }
        if (drawableId != null) {
            // painterResource is called only when the drawable exists. This call sits inside the
            // replaceable group opened above, so the conditional call keeps group positions
            // stable.
            painter = PainterResources_androidKt.painterResource(drawableId.intValue(), composer, 0);
        }
        if (painter == null) {
            painter = new ColorPainter(com.garmin.android.lib.userinterface.Color.Companion.getTransparent(), null);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Finds the largest font size, at most the style's own, at which the text fits the given
     * constraints, line limit and wrapping mode. Bit 16 of the defaults mask means softWrap was
     * omitted and becomes false. The result is remembered and recomputed only when the text,
     * style, line limit, constraints or softWrap change, because each step of the search measures
     * the text once.
     */
    public static final com.garmin.android.lib.userinterface.TextStyle rememberAutoSizeTextStyle(String text, long constraints, com.garmin.android.lib.userinterface.TextStyle style, int maxLines, boolean softWrap, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(style, "style");
        composer.startReplaceableGroup(529177818);
        if ((defaults & 16) != 0) {
            softWrap = false;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(529177818, changed, -1, "com.garmin.android.apps.gecko.ui.compose.rememberAutoSizeTextStyle (UiElementsUtils.kt:111)");
        }
        // The measurer is remembered outside the inner group, so it survives changes to the
        // inputs.
        TextMeasurer measurer = TextMeasurerHelperKt.rememberTextMeasurer(0, composer, 0, 1);
        composer.startReplaceableGroup(2056682935);
        // The same flag test as in fontFamily, applied to each of the five inputs in its own slot.
        // An input whose slot bits are 0 is compared through the composer.
        boolean textChanged = (((changed & 14) ^ 6) > 4 && composer.changed(text)) || (changed & 6) == 4;
        boolean styleChanged = (((changed & 896) ^ 384) > 256 && composer.changed(style)) || (changed & 384) == 256;
        boolean maxLinesChanged = (((changed & 7168) ^ 3072) > 2048 && composer.changed(maxLines)) || (changed & 3072) == 2048;
        boolean constraintsChanged = (((changed & 112) ^ 48) > 32 && composer.changed(constraints)) || (changed & 48) == 32;
        boolean softWrapChanged = (((57344 & changed) ^ 24576) > 16384 && composer.changed(softWrap)) || (changed & 24576) == 16384;
        Object cached = composer.rememberedValue();
        if (textChanged | styleChanged | maxLinesChanged | constraintsChanged | softWrapChanged || cached == Composer.Companion.getEmpty()) {
            long minFontSize = TextUnitKt.getSp(8);
            long fontSize = style.getFontSize();
            // Shrink the font by 2sp until the text no longer overflows or the minimum size is reached.
            while (true) {
                // checkArithmetic checks that the current size and the 8sp minimum can be compared
                // before their values are read.
                TextUnitKt.checkArithmetic(fontSize, minFontSize);
                // The loop stops before measuring once the size is at or below 8sp. Worked
                // example: a 20sp style that overflows until 14sp is measured at 20, 18, 16 and
                // 14, and 14 is kept. If the text always overflows, the sizes 20 down to 10 are
                // measured and the loop ends at 8.
                if (Float.compare(TextUnit.getValue(fontSize), TextUnit.getValue(minFontSize)) <= 0 || !TextMeasurer.measure(measurer, new AnnotatedString(text, null, null, 6, null),
                        com.garmin.android.lib.userinterface.TextStyle.copy(style, 0L, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        0, 0, 0L, null, null, null, 0, 0, null, 16777213, null), TextOverflow.Companion.c(), softWrap, maxLines, null, constraints, null, null,
                        null, false, 1952, null).getHasVisualOverflow()) {
                    break;
                }
                fontSize = TextUnitKt.getSp(TextUnit.getValue(fontSize) - 2);
            }
            // Only the font size of the style is replaced. Every other property is carried over
            // from the given style.
            cached = com.garmin.android.lib.userinterface.TextStyle.copy(style, 0L, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
            composer.updateRememberedValue(cached);
        }
        com.garmin.android.lib.userinterface.TextStyle result = (com.garmin.android.lib.userinterface.TextStyle) cached;
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return result;
    }

    /**
     * Returns a painter for an image view. Bit 2 of the defaults mask derives the content scale
     * from the auto sizing mode: SCALECONTENTTOFILLVIEW selects ContentScale.Companion.b(), and
     * any other mode or null selects ContentScale.Companion.c(). Bit 4 selects the default filter
     * quality. An image path takes priority over a resource key.
     */
    public static final Painter rememberImageViewPainter(ImageView imageView, ContentScale contentScale, int filterQuality, Composer composer, int changed, int defaults) {
        ContentScale resolvedScale;
        int resolvedFilterQuality;
        ContentScale scale;
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        composer.startReplaceableGroup(1267403290);
        if ((defaults & 2) != 0) {
            ViewAutoSizingMode autoSizingMode = imageView.getAutoSizingMode();
            if (autoSizingMode == null) {
                scale = ContentScale.Companion.c();
            } else {
                switch (autoSizingMode) {
                    case SIZEVIEWTOCONTENT:
                        scale = ContentScale.Companion.c();
                        break;
                    case SCALECONTENTTOFILLVIEW:
                        scale = ContentScale.Companion.b();
                        break;
                    default:
                        scale = ContentScale.Companion.c();
                        break;
                }
            }
        } else {
            scale = contentScale;
        }
        if ((defaults & 4) != 0) {
            resolvedScale = scale;
            resolvedFilterQuality = DrawScope.Companion.getDefaultFilterQuality();
        } else {
            resolvedFilterQuality = filterQuality;
            resolvedScale = scale;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1267403290, changed, -1, "com.garmin.android.apps.gecko.ui.compose.rememberImageViewPainter (UiElementsUtils.kt:101)");
        }
        Painter painter;
        if (imageView.getImagePath() != null) {
            composer.startReplaceableGroup(-1724636059);
            // Shifting left by 6 moves the flags of the scale slot (112) to 7168 and of the filter
            // quality slot (896) to 57344, which are their positions in rememberImagePainter's
            // parameter list.
            painter = ImagePainters.rememberImagePainter(imageView.getImagePath(), null, null, resolvedScale, resolvedFilterQuality, null, composer, (changed << 6) & 7168 | (changed << 6) & 57344, 38);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-1724632163);
            // The scale and filter quality are not used on this branch. The resource must be
            // non-null, or the check on the next line throws.
            String resource = imageView.getResource();
            Intrinsics.checkNotNullExpressionValue(resource, "getResource(...)");
            painter = UiElementsUtils.painterFromResourceKey(resource, composer, 0);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Builds a rounded shape from a corner style. A null style is a plain rectangle. Each listed
     * corner gets the style's radius in dp, and the others get 0. Worked example: radius 8 with
     * TOPLEADING and BOTTOMTRAILING gives 8, 0, 8 and 0 for top start, top end, bottom end and
     * bottom start.
     */
    public static final com.garmin.android.lib.userinterface.Shape cornerShape(CornerStyle cornerStyle) {
        if (cornerStyle == null) {
            return RectangleShapeKt.getRectangleShape();
        }
        float radius = Dp.constructor(cornerStyle.getRadius());
        AbstractCollection affectedCorners = cornerStyle.getAffectedCorners();
        Intrinsics.checkNotNullExpressionValue(affectedCorners, "getAffectedCorners(...)");
        float topStart = affectedCorners.contains(Corners.TOPLEADING) ? radius : Dp.constructor(0);
        float topEnd = affectedCorners.contains(Corners.TOPTRAILING) ? radius : Dp.constructor(0);
        float bottomStart = affectedCorners.contains(Corners.BOTTOMLEADING) ? radius : Dp.constructor(0);
        // radius is reused for the bottom trailing corner. This must come after the three corners
        // above have read it, since zeroing it first would drop their rounding.
        if (!affectedCorners.contains(Corners.BOTTOMTRAILING)) {
            radius = Dp.constructor(0);
        }
        // The argument order is top start, top end, bottom end, bottom start, so the reused radius
        // lands on the bottom end corner.
        return RoundedCornerShapeKt.RoundedCornerShape(topStart, topEnd, radius, bottomStart);
    }

    /**
     * Leading and trailing map to start and end, which follow the layout direction rather than
     * fixed left and right. Any unlisted value throws.
     */
    public static final int textAlignOf(TextAlignment textAlignment) {
        int textAlign;
        Intrinsics.checkNotNullParameter(textAlignment, "textAlignment");
        switch (textAlignment) {
            case LEADING:
                textAlign = TextAlign.Companion.getStart();
                break;
            case CENTER:
                textAlign = TextAlign.Companion.getCenter();
                break;
            case TRAILING:
                textAlign = TextAlign.Companion.getEnd();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return textAlign;
    }

    public static final TextDecoration textDecorationOf(boolean underline) {
        return underline ? TextDecoration.Companion.getUnderline() : TextDecoration.Companion.getNone();
    }

    /**
     * Builds a Compose text style for a button label. Family, style and weight all derive from the
     * one text weight. The size is in sp, and the color is picked by resolveViewColor from the
     * enabled and highlighted state. Underline and alignment complete the style. fontFamily gets
     * change flags of 0, so it compares its inputs through the composer.
     */
    public static final com.garmin.android.lib.userinterface.TextStyle buttonTextStyle(ButtonTextStyle buttonTextStyle, boolean highlighted, boolean enabled, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(buttonTextStyle, "buttonTextStyle");
        composer.startReplaceableGroup(534252419);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(534252419, changed, -1, "com.garmin.android.apps.gecko.ui.compose.textStyle (UiElementsUtils.kt:236)");
        }
        TextWeight weight = buttonTextStyle.getWeight();
        Intrinsics.checkNotNullExpressionValue(weight, "getWeight(...)");
        FontFamily fontFamily = UiElementsUtils.fontFamily(weight, buttonTextStyle.getFontFamily(), composer, 0);
        long fontSize = TextUnitKt.getSp(buttonTextStyle.getSize());
        TextWeight weight2 = buttonTextStyle.getWeight();
        Intrinsics.checkNotNullExpressionValue(weight2, "getWeight(...)");
        int fontStyleOf = UiElementsUtils.fontStyleOf(weight2);
        TextWeight weight3 = buttonTextStyle.getWeight();
        Intrinsics.checkNotNullExpressionValue(weight3, "getWeight(...)");
        FontWeight fontWeightOf = UiElementsUtils.fontWeightOf(weight3);
        ViewColors textColors = buttonTextStyle.getTextColors();
        Intrinsics.checkNotNullExpressionValue(textColors, "getTextColors(...)");
        long resolveViewColor = UiElementsUtils.resolveViewColor(textColors, highlighted, enabled);
        TextDecoration textDecorationOf = UiElementsUtils.textDecorationOf(buttonTextStyle.getUnderline());
        TextAlignment alignment = buttonTextStyle.getAlignment();
        Intrinsics.checkNotNullExpressionValue(alignment, "getAlignment(...)");
        com.garmin.android.lib.userinterface.TextStyle textStyle = new com.garmin.android.lib.userinterface.TextStyle(resolveViewColor, fontSize, fontWeightOf, FontStyle.box(fontStyleOf), null, fontFamily, null, 0L, null, null, null, 0L, textDecorationOf, null, null,
                UiElementsUtils.textAlignOf(alignment), 0, 0L, null, null, null, 0, 0, null, 16740304, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return textStyle;
    }

    public static final com.garmin.android.lib.userinterface.TextStyle iconTextButtonTextStyle(IconTextButton iconTextButton, boolean highlighted, boolean enabled, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(iconTextButton, "button");
        composer.startReplaceableGroup(-659360199);
        // Bit 4 of the defaults mask means enabled was omitted, so the button's own enabled flag
        // is used.
        if ((defaults & 4) != 0) {
            enabled = iconTextButton.getIsEnabled();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-659360199, changed, -1, "com.garmin.android.apps.gecko.ui.compose.textStyle (UiElementsUtils.kt:247)");
        }
        ButtonTextStyle textStyle = iconTextButton.getTextStyle();
        Intrinsics.checkNotNullExpressionValue(textStyle, "getTextStyle(...)");
        // The highlighted (112) and enabled (896) slots sit at the same positions in
        // buttonTextStyle, so their flags pass through unshifted.
        com.garmin.android.lib.userinterface.TextStyle buttonTextStyle = UiElementsUtils.buttonTextStyle(textStyle, highlighted, enabled, composer, (changed & 896) | ((changed & 112) | 8));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return buttonTextStyle;
    }

    public static final com.garmin.android.lib.userinterface.TextStyle textButtonTextStyle(TextButton textButton, boolean highlighted, boolean enabled, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(textButton, "button");
        composer.startReplaceableGroup(-533801550);
        // Bit 4 of the defaults mask means enabled was omitted, so the text button's own enabled
        // flag is used.
        if ((defaults & 4) != 0) {
            enabled = textButton.getIsEnabled();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-533801550, changed, -1, "com.garmin.android.apps.gecko.ui.compose.textStyle (UiElementsUtils.kt:250)");
        }
        ButtonTextStyle textStyle = textButton.getTextStyle();
        Intrinsics.checkNotNullExpressionValue(textStyle, "getTextStyle(...)");
        // The flags of the highlighted and enabled slots pass through unshifted, as in
        // iconTextButtonTextStyle.
        com.garmin.android.lib.userinterface.TextStyle buttonTextStyle = UiElementsUtils.buttonTextStyle(textStyle, highlighted, enabled, composer, (changed & 896) | ((changed & 112) | 8));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return buttonTextStyle;
    }

    /**
     * Builds a Compose text style from a plain text style. It matches buttonTextStyle except that
     * it has a single fixed text color with no state, and the size goes through
     * fontSizeToTextUnit.
     */
    public static final com.garmin.android.lib.userinterface.TextStyle textStyleOf(TextStyle textStyle, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        composer.startReplaceableGroup(-1691751575);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1691751575, changed, -1, "com.garmin.android.apps.gecko.ui.compose.textStyle (UiElementsUtils.kt:225)");
        }
        TextWeight weight = textStyle.getWeight();
        Intrinsics.checkNotNullExpressionValue(weight, "getWeight(...)");
        FontFamily fontFamily = UiElementsUtils.fontFamily(weight, textStyle.getFontFamily(), composer, 0);
        long textUnit = UiElementsUtils.fontSizeToTextUnit(textStyle.getSize());
        TextWeight weight2 = textStyle.getWeight();
        Intrinsics.checkNotNullExpressionValue(weight2, "getWeight(...)");
        int fontStyleOf = UiElementsUtils.fontStyleOf(weight2);
        TextWeight weight3 = textStyle.getWeight();
        Intrinsics.checkNotNullExpressionValue(weight3, "getWeight(...)");
        FontWeight fontWeightOf = UiElementsUtils.fontWeightOf(weight3);
        Color textColor = textStyle.getTextColor();
        Intrinsics.checkNotNullExpressionValue(textColor, "getTextColor(...)");
        long longColor = UiElementsUtils.colorToLong(textColor);
        TextDecoration textDecorationOf = UiElementsUtils.textDecorationOf(textStyle.getUnderline());
        TextAlignment alignment = textStyle.getAlignment();
        Intrinsics.checkNotNullExpressionValue(alignment, "getAlignment(...)");
        com.garmin.android.lib.userinterface.TextStyle composeTextStyle = new com.garmin.android.lib.userinterface.TextStyle(longColor, textUnit, fontWeightOf, FontStyle.box(fontStyleOf), null, fontFamily, null, 0L, null, null, null, 0L, textDecorationOf, null, null,
                UiElementsUtils.textAlignOf(alignment), 0, 0L, null, null, null, 0, 0, null, 16740304, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return composeTextStyle;
    }

    /**
     * Builds a Compose color from the model color's red, green, blue and alpha components. The
     * color space argument is left to its default.
     */
    public static final long colorToLong(Color color) {
        Intrinsics.checkNotNullParameter(color, "<this>");
        return ColorKt.Color(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha(), null, 16, null);
    }

    /**
     * Converts each model color with colorToLong and boxes the result, keeping the input order.
     * The list is presized to the input's size when the input is a collection, and to 10
     * otherwise.
     */
    public static final List<com.garmin.android.lib.userinterface.Color> colorsToBrushes(Iterable<Color> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<Color> it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(com.garmin.android.lib.userinterface.Color.box(colorToLong(it.next())));
        }
        return arrayList;
    }

    /**
     * The number's float value is used as sp, so 14.5 becomes 14.5sp with no rounding.
     */
    public static final long fontSizeToTextUnit(Number number) {
        Intrinsics.checkNotNullParameter(number, "fontSizeSp");
        return TextUnitKt.TextUnit(number.floatValue(), TextUnitType.Companion.getSp());
    }
}
