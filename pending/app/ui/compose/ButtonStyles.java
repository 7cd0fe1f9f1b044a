/*
 * Builds Compose modifiers that style a view or button: hidden via zero alpha, or given a drop
 * shadow, a solid or gradient background, a clip to its shape, a border and an optional shimmer.
 * The three button entry points read their button's properties and call applyViewStyle, while
 * applyViewStyleDefaults takes missing arguments from the view according to a bitmask.
 * createStyledModifier wraps a StyleModifierLambda in composed, so the styling is built during
 * composition for each element. That lambda remembers a MutableState of the element's measured
 * size. ColorStateUpdater writes that state from onSizeChanged, and both the outline computation
 * and ShadowDrawer read it back.
 */
package app.ui.compose;

import graphics.Brush;

import layout.OnRemeasuredModifierKt;

import functions.Function1;
import functions.Function3;

import internal.Intrinsics;
import internal.Lambda;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.CornerStyle;
import com.garmin.android.lib.userinterface.Fill;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.LinearGradient;
import com.garmin.android.lib.userinterface.Shadow;
import com.garmin.android.lib.userinterface.Shape;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import draw.AlphaKt;
import draw.ClipKt;

import foundation.BorderKt;

import java.util.ArrayList;
import java.util.List;

import unit.Dp;
import unit.IntSize;
import unit.LayoutDirection;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.MutableState;
import runtime.SnapshotStateKt;

import shimmer.ShimmerModifiers;

public abstract class ButtonStyles {

	/**
	 * Copies the button's visibility, shadow, border and shape into applyViewStyle, but passes a
	 * Fill built from three nulls instead of any fill of its own, and passes shimmer as off. A
	 * missing border color becomes a null brush, so createModifier attaches no border.
	 */
	public static final Modifier iconButtonModifier(Modifier modifier, IconButton iconButton) {
		Intrinsics.checkNotNullParameter(modifier, "<this>");
		Intrinsics.checkNotNullParameter(iconButton, "iconButton");
		boolean isVisible = iconButton.getIsVisible();
		Fill fill = new Fill(null, null, null);
		Shadow buttonShadow = iconButton.getButtonShadow();
		// The button's raw border width is taken as a value in dp.
		float borderWidth = Dp.constructorImpl(iconButton.getBorderWidth());
		Color borderColor = iconButton.getBorderColor();
		return applyViewStyle(modifier, iconButton, isVisible, fill, buttonShadow, borderWidth, borderColor != null ? com.garmin.android.lib.userinterface.Color.boxImpl(UiElementsUtils.colorToLong(borderColor)) : null, iconButton.getCornerRadius(), iconButton.getClipShape(), false);
	}

	/**
	 * Same mapping as iconButtonModifier, applied to an IconTextButton.
	 */
	public static final Modifier iconTextButtonModifier(Modifier modifier, IconTextButton iconTextButton) {
		Intrinsics.checkNotNullParameter(modifier, "<this>");
		Intrinsics.checkNotNullParameter(iconTextButton, "iconTextButton");
		boolean isVisible = iconTextButton.getIsVisible();
		Fill fill = new Fill(null, null, null);
		Shadow buttonShadow = iconTextButton.getButtonShadow();
		float borderWidth = Dp.constructorImpl(iconTextButton.getBorderWidth());
		Color borderColor = iconTextButton.getBorderColor();
		return applyViewStyle(modifier, iconTextButton, isVisible, fill, buttonShadow, borderWidth, borderColor != null ? com.garmin.android.lib.userinterface.Color.boxImpl(UiElementsUtils.colorToLong(borderColor)) : null, iconTextButton.getCornerRadius(), iconTextButton.getClipShape(), false);
	}

	/**
	 * Same mapping as iconButtonModifier, applied to a TextButton.
	 */
	public static final Modifier textButtonModifier(Modifier modifier, TextButton textButton) {
		Intrinsics.checkNotNullParameter(modifier, "<this>");
		Intrinsics.checkNotNullParameter(textButton, "textButton");
		boolean isVisible = textButton.getIsVisible();
		Fill fill = new Fill(null, null, null);
		Shadow buttonShadow = textButton.getButtonShadow();
		float borderWidth = Dp.constructorImpl(textButton.getBorderWidth());
		Color borderColor = textButton.getBorderColor();
		return applyViewStyle(modifier, textButton, isVisible, fill, buttonShadow, borderWidth, borderColor != null ? com.garmin.android.lib.userinterface.Color.boxImpl(UiElementsUtils.colorToLong(borderColor)) : null, textButton.getCornerRadius(), textButton.getClipShape(), false);
	}

	/**
	 * Rejects a null receiver, view or fill, then hands all of the explicit style values to
	 * createStyledModifier.
	 */
	public static final Modifier applyViewStyle(Modifier modifier, View view, final boolean isVisible, final Fill backgroundFill, final Shadow shadow, final float borderWidth, final com.garmin.android.lib.userinterface.Color borderBrush, final CornerStyle cornerStyle, final Shape shape, final boolean shimmerEnabled) {
		Intrinsics.checkNotNullParameter(modifier, "$this$style");
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(backgroundFill, "backgroundFill");
		return createStyledModifier(modifier, isVisible, backgroundFill, shadow, borderWidth, borderBrush, cornerStyle, shape, shimmerEnabled);
	}

	/**
	 * Each set bit in i replaces one argument with the view's own value: 2 visibility, 4 fill, 8
	 * shadow, 16 border width, 32 border color, 64 corner style, 128 clip shape, 256 shimmer. For
	 * example, i = 34 (2 | 32) takes visibility and border color from the view and keeps the other
	 * arguments as passed.
	 */
	public static Modifier applyViewStyleDefaults(Modifier modifier, View view, boolean isVisible, Fill fill, Shadow shadow, float f, com.garmin.android.lib.userinterface.Color borderBrush, CornerStyle cornerStyle, Shape shape, boolean shimmerEnabled, int i, Object defaultsMarker) {
		if ((i & 2) != 0) {
			isVisible = view.getIsVisible();
		}
		if ((i & 4) != 0) {
			// The fill is checked here because applyViewStyle throws on a null fill.
			fill = view.getBackgroundFill();
			Intrinsics.checkNotNullExpressionValue(fill, "getBackgroundFill(...)");
		}
		if ((i & 8) != 0) {
			shadow = view.getViewShadow();
		}
		if ((i & 16) != 0) {
			f = Dp.constructorImpl(view.getBorderWidth());
		}
		if ((i & 32) != 0) {
			Color borderColor = view.getBorderColor();
			// The color is packed into a long and boxed; when the view has no border color the
			// brush stays null and no border is drawn.
			borderBrush = borderColor != null ? com.garmin.android.lib.userinterface.Color.boxImpl(UiElementsUtils.colorToLong(borderColor)) : null;
		}
		if ((i & 64) != 0) {
			cornerStyle = view.getCornerRadius();
		}
		if ((i & 128) != 0) {
			shape = view.getClipShape();
		}
		if ((i & 256) != 0) {
			shimmerEnabled = view.getShimmerEnabled();
		}
		return applyViewStyle(modifier, view, isVisible, fill, shadow, f, borderBrush, cornerStyle, shape, shimmerEnabled);
	}

	private static final Modifier createStyledModifier(Modifier modifier, final boolean visible, final Fill backgroundFill, final Shadow shadow, final float borderWidth, final com.garmin.android.lib.userinterface.Color borderBrush, final CornerStyle cornerStyle, final Shape shape, final boolean shimmerEnabled) {
		// composed delays building the modifier until composition, so the remember calls inside
		// StyleModifierLambda run separately for each element that uses it.
		return ComposedModifierKt.composed$default(modifier, null, new StyleModifierLambda(visible, backgroundFill, shadow, borderWidth, borderBrush, cornerStyle, shape, shimmerEnabled), 1, null);
	}

	/**
	 * Holds the style values captured at creation and, when composed calls it with the modifier,
	 * composer and change flags, returns the finished modifier chain.
	 */
	static final class StyleModifierLambda extends Lambda implements Function3 {
		private final boolean visible;
		private final Fill backgroundFill;
		private final Shadow shadow;
		private final float borderWidth;
		private final com.garmin.android.lib.userinterface.Color borderBrush;
		private final CornerStyle cornerStyle;
		private final Shape shape;
		private final boolean shimmerEnabled;

		StyleModifierLambda(boolean visible, Fill backgroundFill, Shadow shadow, float borderWidth, com.garmin.android.lib.userinterface.Color borderBrush, CornerStyle cornerStyle, Shape shape, boolean shimmerEnabled) {
			super(3);
			this.visible = visible;
			this.backgroundFill = backgroundFill;
			this.shadow = shadow;
			this.borderWidth = borderWidth;
			this.borderBrush = borderBrush;
			this.cornerStyle = cornerStyle;
			this.shape = shape;
			this.shimmerEnabled = shimmerEnabled;
		}

		/**
		 * Public accessor that ShadowDrawer uses to read the remembered size.
		 */
		public static final long currentColor(MutableState colorState) {
			return readColor(colorState);
		}

		/**
		 * Public accessor that ColorStateUpdater uses to store a newly measured size.
		 */
		public static final void writeColor(MutableState colorState, long j) {
			storeColor(colorState, j);
		}

		// The state holds the element's last measured size
		private static final long readColor(MutableState colorState) {
			// The IntSize is unboxed to its packed long form, which holds both width and height.
			return ((IntSize) colorState.getValue()).unboxImpl();
		}

		private static final void storeColor(MutableState colorState, long j) {
			colorState.setValue(IntSize.boxImpl(j));
		}

		/**
		 * Remembers the size state, returns an alpha-0 modifier when hidden, and otherwise
		 * resolves the outline and builds the shadow, background, clip, border and shimmer
		 * modifiers before chaining them.
		 */
		public final Modifier createModifier(final Modifier composed, Composer composer, int i) {
			com.garmin.android.lib.userinterface.Shape shapeOutline;
			Modifier backgroundModifier;
			Modifier borderModifier;
			Modifier shadowModifier;
			Modifier baseModifier;
			Intrinsics.checkNotNullParameter(composed, "$this$composed");
			// This group is ended on both return paths, the hidden early return and the normal
			// end, so the composer's groups stay balanced.
			composer.startReplaceableGroup(-1483530396);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1483530396, i, -1, "com.garmin.android.apps.gecko.ui.compose.style.<anonymous> (ModifierExtensions.kt:54)");
			}
			composer.startReplaceableGroup(1262064478);
			Object rememberedState = composer.rememberedValue();
			Composer.Companion companion = Composer.Companion;
			if (rememberedState == companion.getEmpty()) {
				// The size starts at zero, so the first outline is computed for a zero size; once
				// onSizeChanged stores the real size, the state change recomposes with correct
				// geometry.
				rememberedState = SnapshotStateKt.mutableStateOf$default(IntSize.boxImpl(IntSize.Companion.getZero()), null, 2, null);
				composer.updateRememberedValue(rememberedState);
			}
			MutableState colorState = (MutableState) rememberedState;
			composer.endReplaceableGroup();
			if (!visible) {
				// Alpha 0 keeps the element's layout space but draws nothing, and no background,
				// border, shadow or size tracking is attached.
				Modifier transparentComposed = AlphaKt.alpha(composed, 0.0f);
				if (ComposerKt.isTraceInProgress()) {
					ComposerKt.traceEventEnd();
				}
				composer.endReplaceableGroup();
				return transparentComposed;
			}
			// The clip shape is resolved against the last measured size and the RTL flag. When
			// that yields null, the corner style supplies the outline instead.
			shapeOutline = UiElementsUtils.shapeToPath(shape, readColor(colorState), ((LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection())) == LayoutDirection.Rtl);
			if (shapeOutline == null) {
				shapeOutline = UiElementsUtils.cornerShape(cornerStyle);
			}
			Color colorFill = backgroundFill.getColorFill();
			Modifier baseModifier2 = Modifier.Companion;
			com.garmin.android.lib.userinterface.Color fillColor;
			if (colorFill != null) {
				fillColor = com.garmin.android.lib.userinterface.Color.boxImpl(UiElementsUtils.colorToLong(colorFill));
			} else {
				fillColor = null;
			}
			LinearGradient linearGradientFill = backgroundFill.getLinearGradientFill();
			ArrayList<Color> colors;
			List colorsToBrushes;
			if (linearGradientFill != null && (colors = linearGradientFill.getColors()) != null) {
				colorsToBrushes = UiElementsUtils.colorsToBrushes(colors);
			} else {
				colorsToBrushes = null;
			}
			// A solid color takes priority over a gradient; when neither is set, the background is
			// the empty Modifier.
			if (fillColor != null) {
				backgroundModifier = BackgroundKt.background(baseModifier2, fillColor.unboxImpl(), shapeOutline);
			} else if (colorsToBrushes != null) {
				// The mask 14 leaves the gradient's start, end and tile mode at their defaults, so
				// only the brush colors are specified.
				backgroundModifier = BackgroundKt.background$default(baseModifier2, Brush.Companion.linearGradient$default(Brush.Companion, colorsToBrushes, 0L, 0L, 0, 14, null), shapeOutline, 0.0f, 4, null);
			} else {
				backgroundModifier = baseModifier2;
			}
			Modifier clipModifier = ClipKt.clip(baseModifier2, shapeOutline);
			// A border is drawn only for a width above 0 dp with a brush present, so a width of 0
			// or a null brush adds nothing.
			if (Dp.compareToImpl(borderWidth, Dp.constructorImpl(0)) <= 0 || borderBrush == null) {
				borderModifier = baseModifier2;
			} else {
				borderModifier = BorderKt.border(baseModifier2, borderWidth, borderBrush.unboxImpl(), shapeOutline);
			}
			if (shadow != null) {
				// The shadow is painted behind the content at draw time and reads the size state
				// then, so it follows the latest measurement.
				shadowModifier = DrawModifierKt.drawBehind(baseModifier2, new ShadowDrawer(shapeOutline, shadow, colorState));
			} else {
				shadowModifier = baseModifier2;
			}

			if (!shimmerEnabled) {
				baseModifier = baseModifier2;
			} else {
				baseModifier = ShimmerModifiers.shimmer$default(baseModifier2, null, 1, null);
			}
			// The shimmer, when enabled, sits ahead of the incoming modifier chain.
			Modifier result = baseModifier.then(composed);
			composer.startReplaceableGroup(1262162198);
			Object rememberedUpdater = composer.rememberedValue();
			if (rememberedUpdater == companion.getEmpty()) {
				// The updater is remembered so that onSizeChanged receives the same callback
				// instance on every recomposition.
				rememberedUpdater = new ColorStateUpdater(colorState);
				composer.updateRememberedValue(rememberedUpdater);
			}
			composer.endReplaceableGroup();

			// Modifiers apply outermost first: size tracking, then the shadow behind, then the
			// background, and only then the clip, so the shadow is not cut off by the clip while
			// the border falls inside the clipped shape.
			result = OnRemeasuredModifierKt.onSizeChanged(result, (Function1) rememberedUpdater).then(shadowModifier).then(backgroundModifier).then(clipModifier).then(borderModifier);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
			composer.endReplaceableGroup();
			return result;
		}

		@Override
		public Object invoke(Object o, Object o2, Object o3) {
			// Unboxes composed's three generic arguments and delegates to createModifier.
			return createModifier((Modifier) o, (Composer) o2, ((Number) o3).intValue());
		}
	}

}
