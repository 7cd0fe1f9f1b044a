package app.ui.style;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.DisplayMetrics;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.DeviceUtils;
import com.garmin.android.lib.base.ResourceUtils;
import com.garmin.android.lib.userinterface.ButtonFills;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.CornerStyle;
import com.garmin.android.lib.userinterface.Corners;
import com.garmin.android.lib.userinterface.Fill;
import com.garmin.android.lib.userinterface.LinearGradient;
import com.garmin.android.lib.userinterface.Rect;
import com.garmin.android.lib.userinterface.Shadow;
import com.garmin.android.lib.userinterface.Shape;
import com.garmin.android.lib.userinterface.View;


import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds layered and state-dependent drawables for view backgrounds, borders and shadows
 *
 */
public abstract class DrawableBuilder {

    /**
     * State order matters because StateListDrawable picks the first matching entry: pressed wins
     * over disabled, and the empty state set must come last as the fallback. A null fills gives an
     * empty drawable.
     */
    public static StateListDrawable stateDrawable(ButtonFills fills, Shadow shadow, Color borderColor, float borderWidth, CornerStyle cornerStyle, Shape clipShape, Rect viewRect, boolean clipToBounds, String id) {
        StateListDrawable stateDrawable = new StateListDrawable();
        if (fills != null) {
            LayerDrawable pressed = fillDrawable(fills.getHighlightedFill(), shadow, borderColorFor(fills.getHighlightedFill(), borderColor), borderWidth, cornerStyle, clipShape, viewRect, clipToBounds, id);
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);

            LayerDrawable disabled = fillDrawable(fills.getDisabledFill(), shadow, borderColorFor(fills.getDisabledFill(), borderColor), borderWidth, cornerStyle, clipShape, viewRect, clipToBounds, id);
            stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);

            LayerDrawable normal = fillDrawable(fills.getNormalFill(), shadow, borderColorFor(fills.getNormalFill(), borderColor), borderWidth, cornerStyle, clipShape, viewRect, clipToBounds, id);
            stateDrawable.addState(new int[]{}, normal);
        }
        return stateDrawable;
    }

    /**
     * Create a StateListDrawable from the pressed, disabled, and normal resource IDs
     *
     * @param pressedResource  resource ID for the pressed appearance
     * @param disabledResource resource ID for the disabled appearance
     * @param normalResource   resource ID for the normal appearance
     * @return a StateListDrawable with the rendered appearances
     */
    public static StateListDrawable stateDrawableFromResources(String pressedResource, String disabledResource, String normalResource) {
        StateListDrawable states = new StateListDrawable();
        // Pressed and disabled are optional and skipped when null or empty; the normal resource
        // must not be null.
        if (pressedResource != null && !pressedResource.isEmpty()) {
            states.addState(new int[]{android.R.attr.state_pressed}, ResourceUtils.getSafeDrawable(ApplicationContext.getContext(), pressedResource));
        }

        if (disabledResource != null && !disabledResource.isEmpty()) {
            states.addState(new int[]{-android.R.attr.state_enabled}, ResourceUtils.getSafeDrawable(ApplicationContext.getContext(), disabledResource));
        }

        if (!normalResource.isEmpty()) {
            states.addState(new int[]{}, ResourceUtils.getSafeDrawable(ApplicationContext.getContext(), normalResource));
        }

        return states;
    }

    /**
     * Create a ColorStateList with pressed, disabled, and normal states
     *
     * @param pressedColor  color for the pressed text color
     * @param disabledColor color for the disabled text color
     * @param normalColor   color for the normal text color
     * @return a ColorStateList for the three states
     */
    public static ColorStateList textColorStates(Color pressedColor, Color disabledColor, Color normalColor) {
        // Rows and colors are matched by index, and the empty state set goes last as the
        // catch-all.
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{}
                },
                new int[]{
                        ColorUtils.toArgb(pressedColor),
                        ColorUtils.toArgb(disabledColor),
                        ColorUtils.toArgb(normalColor)
                }
        );
    }

    /**
     * A gradient fill takes precedence over a solid color fill when both are present.
     */
    public static LayerDrawable backgroundFor(View view, Rect viewRect, Boolean clipToBounds, String id) {
        if (view.getBackgroundFill().getLinearGradientFill() != null) {
            return gradientBackground(
                    view.getViewShadow(),
                    view.getBackgroundFill().getLinearGradientFill(),
                    borderColorFor(view.getBackgroundFill(), view.getBorderColor()),
                    view.getBorderWidth(),
                    view.getCornerRadius(),
                    view.getClipShape(),
                    viewRect,
                    clipToBounds,
                    id
            );
        }

        return solidBackground(
                view.getViewShadow(),
                view.getBackgroundFill().getColorFill(),
                borderColorFor(view.getBackgroundFill(), view.getBorderColor()),
                view.getBorderWidth(),
                view.getCornerRadius(),
                view.getClipShape(),
                viewRect,
                clipToBounds,
                id
        );
    }

    /**
     * Create a LayerDrawable for a solid color background with optional rounded corners
     * <p>
     * Background: backgroundColor or transparent
     * Border: borderColor and width or none
     * Shadow: shadow color, offset and blur radius or none
     *
     * @param shadow            background shadow
     * @param backgroundColor   color for the background fill
     * @param borderColor       color for the border, and null for no border
     * @param borderWidthPx     width of the border in dp
     * @param cornerStyle       corner style with optional radius
     * @param clipShape         shape to clip to, or null
     * @param clipRect          bounds of the view, or null
     * @param isClippedToBounds whether the shape is clipped to the bounds, or null
     * @param viewId            id of the view
     * @return a LayerDrawable built to match the parameters
     */
    public static LayerDrawable solidBackground(Shadow shadow, Color backgroundColor, Color borderColor, float borderWidthPx, CornerStyle cornerStyle, Shape clipShape, Rect clipRect, Boolean isClippedToBounds, String viewId) {

        // Layer order is shadow, then background, then border, so the shadow draws underneath and
        // the border on top.
        LayerDrawable loneLayerDrawable = new LayerDrawable(new Drawable[0]);
        addShadow(shadow, loneLayerDrawable);

        // A custom clip shape replaces the rounded rectangle only when shape, rect and clip flag
        // are all non-null.
        ViewShape viewShape = viewShape(clipShape, clipRect, isClippedToBounds, viewId);

        Drawable bgDrawable;
        if (backgroundColor != null) {
            ShapeDrawable shapeDrawable;

            if (viewShape != null) {
                shapeDrawable = new ShapeDrawable(viewShape);
            } else {
                shapeDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii(cornerStyle), null, null));
            }
            shapeDrawable.getPaint().setColor(ColorUtils.toArgb(backgroundColor));
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            bgDrawable = shapeDrawable;
        } else {
            // A transparent layer still exists, so addBorder can always inset the background
            // index.
            bgDrawable = new ColorDrawable(0x00000000);
        }

        int bgIndex = loneLayerDrawable.addLayer(bgDrawable);

        addBorder(loneLayerDrawable, borderColor, borderWidthPx, cornerStyle, viewShape, bgIndex);

        return loneLayerDrawable;
    }

    public static LayerDrawable gradientBackground(Shadow shadow, LinearGradient gradient, Color borderColor, float borderWidth, CornerStyle cornerStyle, Shape clipShape, Rect clipRect, Boolean isClippedToBounds, String viewId) {

        LayerDrawable loneLayerDrawable = new LayerDrawable(new Drawable[0]);
        addShadow(shadow, loneLayerDrawable);

        ViewShape viewShape = viewShape(clipShape, clipRect, isClippedToBounds, viewId);

        Drawable bgDrawable;
        if (gradient != null) {
            ShapeDrawable shapeDrawable;
            if (viewShape != null) {
                shapeDrawable = new ShapeDrawable(viewShape);
            } else {
                shapeDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii(cornerStyle), null, null));
            }

            // The gradient runs in pixel space across the clip rect; start and end points are
            // fractions of width and height. With no clip rect both are 0 and the gradient
            // collapses to a point at the origin.
            int[] colors = new int[gradient.getColors().size()];
            for (int i = 0; i < gradient.getColors().size(); i++) {
                Color color = gradient.getColors().get(i);
                colors[i] = ColorUtils.toArgb(color);
            }

            float width = 0;
            float height = 0;
            if (clipRect != null) {
                width = clipRect.getWidth();
            }

            if (clipRect != null) {
                height = clipRect.getHeight();
            }

            shapeDrawable.getPaint().setShader(new android.graphics.LinearGradient(
                            width * gradient.getStart().getX(),
                            height * gradient.getStart().getY(),
                            width * gradient.getEnd().getX(),
                            height * gradient.getEnd().getY(),
                            colors, null, Shader.TileMode.CLAMP)
            );

            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            bgDrawable = shapeDrawable;
        } else {
            bgDrawable = new ColorDrawable(0x00000000);
        }

        int bgIndex = loneLayerDrawable.addLayer(bgDrawable);

        addBorder(loneLayerDrawable, borderColor, borderWidth, cornerStyle, viewShape, bgIndex);

        return loneLayerDrawable;
    }

    /**
     * fill must not be null; its alternate border color, if set, has already replaced the default.
     */
    private static LayerDrawable fillDrawable(Fill fill, Shadow shadow, Color color, float borderWidth, CornerStyle cornerStyle, Shape clipShape, Rect clipRect, boolean clipToBounds, String id) {
        if (fill.getLinearGradientFill() != null) {
            return gradientBackground(shadow, fill.getLinearGradientFill(), color, borderWidth, cornerStyle, clipShape, clipRect, clipToBounds, id);
        } else {
            return solidBackground(shadow, fill.getColorFill(), color, borderWidth, cornerStyle, clipShape, clipRect, clipToBounds, id);
        }
    }

    private static ViewShape viewShape(Shape clipShape, Rect clipRect, Boolean isClippedToBounds, String viewId) {
        ViewShape viewShape = null;
        if (clipShape != null && clipRect != null && isClippedToBounds != null) {
            viewShape = new ViewShape(viewId, clipShape, clipRect.getWidth(), clipRect.getHeight(), isClippedToBounds);
        }
        return viewShape;
    }

    private static Color borderColorFor(Fill fill, Color defaultBorderColor) {
        return fill.getAlternateBorderColor() != null ? fill.getAlternateBorderColor() : defaultBorderColor;
    }


    /**
     * Colors go left to right in list order.
     */
    public static GradientDrawable gradientDrawable(ArrayList<Color> dartGradientColors) {
        int[] colors = new int[dartGradientColors.size()];
        int count = 0;
        for (Color color : dartGradientColors) {
            colors[count++] = ColorUtils.toArgb(color);
        }

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        return gradientDrawable;
    }

    private static void addShadow(Shadow shadow, LayerDrawable loneLayerDrawable) {
        if (shadow != null) {
            int shadowColor = ColorUtils.toArgb(shadow.getShadowColor());
            // Half the blur radius is added to the dp offset before converting, e.g. offset 2 dp
            // with blur 4 dp gives 4 dp, which is 12 px at density 3.
            int shadowOffsetX = (int) dpToPx(shadow.getOffsetX() + (shadow.getBlurRadius() / 2));
            int shadowOffsetY = (int) dpToPx(shadow.getOffsetY() + (shadow.getBlurRadius() / 2));

            loneLayerDrawable.addLayer(new ColorDrawable(shadowColor));
            // Index 0 is the shadow only because it is added first to the empty LayerDrawable.
            // Negative right and bottom insets shift the whole layer instead of shrinking it.
            loneLayerDrawable.setLayerInset(0, shadowOffsetX, shadowOffsetY, -shadowOffsetX, -shadowOffsetY);
        }
    }

    private static void addBorder(LayerDrawable loneLayerDrawable, Color borderColor, float borderWidthPx, CornerStyle cornerStyle, ViewShape viewShape, int bgIndex) {
        // A border is drawn only with a color and a positive width.
        if (borderColor != null && borderWidthPx > 0) {
            ShapeDrawable borderShapeDrawable;
            if (viewShape != null) {
                borderShapeDrawable = new ShapeDrawable(viewShape);
            } else {
                borderShapeDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii(cornerStyle), null, null));
            }

            int borderWidth = (int) dpToPx(borderWidthPx);
            borderShapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
            borderShapeDrawable.getPaint().setStrokeWidth(borderWidth);
            borderShapeDrawable.getPaint().setColor(ColorUtils.toArgb(borderColor));
            // A stroke is centred on the shape edge, so insetting by half the width keeps it
            // inside the bounds, e.g. 3 px gives an inset of 1. The background gets the same inset
            // to line up with the border.
            int borderInset = borderWidth / 2;


            int borderIndex = loneLayerDrawable.addLayer(borderShapeDrawable);

            loneLayerDrawable.setLayerInset(borderIndex, borderInset, borderInset, borderInset, borderInset);
            loneLayerDrawable.setLayerInset(bgIndex, borderInset, borderInset, borderInset, borderInset);
        }
    }

    /**
     * Return a float[] in the same format as required by RoundRectShape with defaults of 0 for no corners
     *
     * @param cornerStyle corner style with the affected corners and radius, or null
     * @return the corner radii in px, or null if no corner style is given
     */
    private static float[] cornerRadii(CornerStyle cornerStyle) {
        // Null radii give RoundRectShape a plain rectangle.
        float[] radii = null;

        if (cornerStyle != null) {
            AbstractCollection<Corners> corners = cornerStyle.getAffectedCorners();
            float radius = dpToPx(cornerStyle.getRadius());

            radii = new float[8];
            Arrays.fill(radii, 0.0f);

            // Leading and trailing become left and right by layout direction, so in RTL the
            // top-leading corner maps to the top-right pair.
            boolean isLTR = !DeviceUtils.isRTL();
            if ((corners.contains(Corners.TOPLEADING) && isLTR) ||
                    (corners.contains(Corners.TOPTRAILING) && !isLTR)) {
                // Each corner takes an x,y pair, clockwise from top-left: indices 0–1 top-left,
                // 2–3 top-right, 4–5 bottom-right, 6–7 bottom-left.
                radii[0] = radius;
                radii[1] = radius;
            }

            if ((corners.contains(Corners.TOPTRAILING) && isLTR) ||
                    (corners.contains(Corners.TOPLEADING) && !isLTR)) {
                radii[2] = radius;
                radii[3] = radius;
            }

            if ((corners.contains(Corners.BOTTOMTRAILING) && isLTR) ||
                    (corners.contains(Corners.BOTTOMLEADING) && !isLTR)) {
                radii[4] = radius;
                radii[5] = radius;
            }

            if ((corners.contains(Corners.BOTTOMLEADING) && isLTR) ||
                    (corners.contains(Corners.BOTTOMTRAILING) && !isLTR)) {
                radii[6] = radius;
                radii[7] = radius;
            }

        }

        return radii;
    }

    /**
     * Convert the dp value to pixels for the device.
     * <p>
     * A standard DP unit is equal to one pixel on a 160 dpi screen
     *
     * @param dp a value in dp you wish to convert to px
     * @return the equivalent value in px
     */
    private static float dpToPx(float dp) {
        Resources resources = ApplicationContext.getContext().getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // For example, 4 dp at density 2.0 gives 8 px.
        return (dp * metrics.density);
    }
}
