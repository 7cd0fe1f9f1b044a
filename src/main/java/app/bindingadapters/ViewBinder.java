package app.bindingadapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.TextViewCompat;

import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.CompatUtils;
import com.garmin.android.lib.base.DeviceUtils;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.userinterface.ButtonTextStyle;
import com.garmin.android.lib.userinterface.ButtonType;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.HtmlLabel;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.IconTextImageLocation;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBarType;
import com.garmin.android.lib.userinterface.Shadow;
import com.garmin.android.lib.userinterface.Slider;
import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputStyle;
import com.garmin.android.lib.userinterface.TextStyle;
import com.garmin.android.lib.userinterface.TextWeight;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;
import com.garmin.android.lib.userinterface.ViewColors;
import com.garmin.android.lib.userinterface.ViewOrientation;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;

import app.ui.style.ButtonStyles;
import app.ui.style.ColorUtils;
import app.ui.style.DrawableBuilder;
import app.ui.style.ImageDrawables;
import ui.layout.ViewInsetsApplier;

import java.io.File;
import java.util.ArrayList;

/**
 * ViewBinder translates userInterface model objects into Android View operations.
 *
 * <p>Each public method receives a View (the Android widget) and a model object (the
 * userInterface POJO). It reads properties from the model and applies them to the view:
 * text, colors, visibility, dimensions, padding, background drawables, and click listeners.
 *
 * <p>Created buttons are also handed to the ButtonRegistry.
 */
public abstract class ViewBinder {
    /**
     * Tag passed to every debug log call in this class; logging only happens while debugEnabled is
     * true.
     */
    private static final String logTag = "k";
    /**
     * One registry shared by all binders; every text, icon-text and image button is registered
     * here before it is styled.
     */
    private static ButtonRegistry buttonStyler = new ButtonRegistry();

    /**
     * Gates the extra log lines in bindTextButton and bindIconTextButton; nothing in this class
     * sets it to true.
     */
    private static boolean debugEnabled = false;

    /**
     * Key for the View tag that holds a ViewInsetsApplier. A view that already carries this tag
     * never gets a second applier, so the first model's margin and padding stay in place on
     * rebinds.
     */
    private static int marginTagKey = -1239366808;

    /**
     * State order matters because a ColorStateList takes the first matching entry: disabled wins
     * over checked, and the empty set at the end catches every other state as unchecked.
     */
    private static ColorStateList buildCheckedColorStates(Color disabledColor, Color checkedColor, Color uncheckedColor) {
        return new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        ColorUtils.toArgb(disabledColor),
                        ColorUtils.toArgb(checkedColor),
                        ColorUtils.toArgb(uncheckedColor)
                });
    }

    /**
     * Returns true when the caller should stop binding. A null view is left alone, and a null
     * model hides the view with GONE so stale content is not shown.
     */
    private static boolean skipIfNull(View view, Object element) {
        if (view == null)
            return true;

        if (element == null) {
            view.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Reads the layout direction from the application configuration, not from the view, so every
     * view gets the same answer whatever its own layoutDirection is.
     */
    private static boolean isRtl() {
        return ApplicationContext.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Returns the display density of the application context. */
    public static float getDensity() {
        // Goes through getApplicationContext() so the value does not depend on an activity
        // context. Example: a density of 2.0 turns 4 dp into 8 px.
        return ApplicationContext.getContext().getApplicationContext().getResources().getDisplayMetrics().density;
    }

    /**
     * General binder for a full View model object. Handles common View properties:
     * margins, shadows, borders, backgrounds, and visibility. When roundHelperCorner is set,
     * the border padding gets no extra inset.
     */
    private static void applyViewStyle(View view, com.garmin.android.lib.userinterface.View viewElement, boolean roundHelperCorner) {
        // From here on the model is known to be non-null.
        if (skipIfNull(view, viewElement))
            return;
        // An explicit margin replaces the shadow and border insets entirely. In that case the
        // ViewInsetsApplier is only attached once per view, because of the tag check.
        if (viewElement.getMargin() != null) {
            if (view.getTag(marginTagKey) == null) {
                view.setTag(marginTagKey, new ViewInsetsApplier(view, viewElement.getMargin(), null, null));
            }
        } else {
            applyShadowMargins(view, viewElement.getViewShadow());
            applyBorderPaddingInset(view, viewElement.getBorderColor(), viewElement.getBorderWidth(), roundHelperCorner);
        }
        // The background is rebuilt from the current drawing rect. A view that has not been laid
        // out yet may pass an empty rect.
        view.setBackground(DrawableBuilder.backgroundFor(viewElement, ViewBounds.drawingRect(view), isRtl(), null));
        view.setVisibility(viewElement.getIsVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * Makes room for a shadow by growing only the margin on the side the shadow falls toward.
     * Margins are never reduced. Example: offsetX = -3 at density 2 gives a left margin of at
     * least 6 px.
     */
    private static void applyShadowMargins(View view, Shadow viewShadow) {
        // instanceof is false for null, so a view without layout params is left as it is.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (viewShadow != null && margins != null) {
                int left = 0;
                int right = 0;
                int top = 0;
                int bottom = 0;
                if (viewShadow.getOffsetX() > 0) {
                    // The int cast truncates toward zero before abs, so at density 1.5 an offset
                    // of 1 gives 1 px, not 2.
                    right = Math.abs((int)(viewShadow.getOffsetX()*getDensity()));
                } else if (viewShadow.getOffsetX() < 0) {
                    left = Math.abs((int)(viewShadow.getOffsetX()*getDensity()));
                }
                if (viewShadow.getOffsetY() > 0) {
                    bottom = Math.abs((int)(viewShadow.getOffsetY()*getDensity()));
                } else if (viewShadow.getOffsetY() < 0) {
                    top = Math.abs((int)(viewShadow.getOffsetY()*getDensity()));
                }
                // setMargins takes left, top, right, bottom; each side keeps the larger of the
                // existing margin and the shadow offset.
                margins.setMargins(Math.max(margins.leftMargin, left),
                                    Math.max(margins.topMargin, top),
                                    Math.max(margins.rightMargin, right),
                                    Math.max(margins.bottomMargin, bottom));
                // Setting the layout params again makes the parent apply the changed margins.
                view.setLayoutParams(margins);
            }
        }
    }

    /**
     * Border padding with the default 4 dp top/bottom and 7 dp side insets added to the border
     * width.
     */
    private static void applyBorderPadding(View view, Color borderColor, float borderWidth) {
        applyBorderPaddingInset(view, borderColor, borderWidth, false);
    }

    /**
     * Nothing happens unless there is a border color and a positive width. Padding only grows:
     * each side becomes the max of its current value and border plus inset.
     */
    private static void applyBorderPaddingInset(View view, Color borderColor, float borderWidth, boolean roundHelperCorner) {
        if (borderColor != null && borderWidth > 0) {
            // The round-corner helper turns off the extra inset, so only the border width itself
            // is reserved.
            int insetTop = roundHelperCorner ? 0 : 4;
            int insetSide = roundHelperCorner ? 0 : 7;
            int currentPaddingTop = view.getPaddingTop();
            int currentPaddingBottom = view.getPaddingBottom();
            int currentPaddingLeft = view.getPaddingLeft();
            int currentPaddingRight = view.getPaddingRight();

            // Example: width 1 at density 3 gives w = 3, h = 3 + 12 = 15 and v = 3 + 21 = 24 px.
            int w = Math.abs((int)(borderWidth * getDensity()));
            // h is the top and bottom padding, built from the top inset.
            int h = w + Math.abs((int)(insetTop*getDensity()));
            // v is the left and right padding, built from the side inset.
            int v = w + Math.abs((int)(insetSide*getDensity()));

            view.setPadding(Math.max(currentPaddingLeft, v),
                    Math.max(currentPaddingTop, h),
                    Math.max(currentPaddingRight, v),
                    Math.max(currentPaddingBottom, h));
        }
    }

    /**
     * Low-level helper that sets width and height on a View's LayoutParams.
     * Called internally when explicit pixel dimensions are needed.
     */
    private static void setViewSize(View view, int width, int height) {
        // This always replaces the params with LinearLayout params, which drops any margins
        // already set. Only parents that accept LinearLayout.LayoutParams should get these views.
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
    }
    /**
     * Applies a full userInterface.View model to a View. This delegates to applyViewStyle()
     * with the corner helper enabled, which handles margins, shadows, borders, background,
     * and visibility.
     */
    public static void bindViewStyled(View view, com.garmin.android.lib.userinterface.View viewElement) {
        // true turns off the extra 4/7 dp border inset.
        applyViewStyle(view, viewElement, true);
    }
    /**
     * Applies a full userInterface.View model to a View with the corner helper disabled.
     */
    public static void bindViewPlain(View view, com.garmin.android.lib.userinterface.View viewElement) {
        // false keeps the extra 4/7 dp border inset around the border.
        applyViewStyle(view, viewElement, false);
    }
    /**
     * Applies userInterface.ProgressBar properties: control color, background color,
     * progress value, and fill mode (indeterminant / linear / circular).
     */
    public static void bindProgressBar(ProgressBar view, com.garmin.android.lib.userinterface.ProgressBar viewElement) {
        if (skipIfNull(view, viewElement))
            return;

        // A type not listed here still gets visibility, enabled and indeterminate set below.
        switch (viewElement.getType()) {
            case INDETERMINANT:
                // Only the indeterminate drawable is tinted, with MULTIPLY blending. The
                // background color and value are ignored for this type.
                CompatUtils.setTintCompat(view.getIndeterminateDrawable(), ColorUtils.toArgb(viewElement.getControlColor()), PorterDuff.Mode.MULTIPLY);
                break;

            case LINEAR:
            case CIRCULAR:
                ColorStateList stateList = ColorStateList.valueOf(ColorUtils.toArgb(viewElement.getControlColor()));

                view.setProgressTintList(stateList);
                view.setSecondaryProgressTintList(stateList);
                if (viewElement.getBackgroundColor() != null) {
                    view.setProgressBackgroundTintList(ColorStateList.valueOf(ColorUtils.toArgb(viewElement.getBackgroundColor())));
                	// SRC mode makes the background tint replace the drawable's own colors instead
                	// of blending with them.
                	view.setProgressBackgroundTintMode(PorterDuff.Mode.SRC);
                }

                // The model value is a fraction of the bar's max. Example: 0.25 with max 100 gives
                // progress 25. The cast truncates, so 0.999 gives 99.
                view.setProgress((int) ((viewElement.getValue() * view.getMax())));
                break;
        }

        view.setVisibility(viewElement.getIsVisible() ? View.VISIBLE : View.GONE);
        view.setEnabled(viewElement.getIsEnabled());
        // Set last, so the mode always matches the model type even when the switch matched no
        // case.
        view.setIndeterminate(viewElement.getType() == ProgressBarType.INDETERMINANT ? true : false);
    }
    /**
     * Paints a determinate progress bar model with a horizontal color gradient. The gradient
     * is scaled to the model's value. Indeterminant bars and bars without gradient colors
     * are left unchanged.
     */
    public static void bindGradientProgressBar(View view, com.garmin.android.lib.userinterface.ProgressBar viewElement) {
        if (skipIfNull(view, viewElement))
            return;

        // Visibility is updated only on this path. An indeterminant bar or an empty gradient list
        // leaves the view completely untouched.
        if (viewElement.getType() != ProgressBarType.INDETERMINANT && !viewElement.getControlColorGradient().isEmpty()) {
            view.setVisibility(viewElement.getIsVisible() ? View.VISIBLE : View.GONE);
            ArrayList<Integer> colorList = new ArrayList<>();
            for (Color color : viewElement.getControlColorGradient()) {
                colorList.add(ColorUtils.toArgb(color));
            }
            int[] colors = new int[colorList.size()];
            for (int i = 0; i < colorList.size(); i++) {
                colors[i] = colorList.get(i);
            }
            // The gradient runs over the filled part only. Example: width 400 px and value 0.5 end
            // it at x = 200, and CLAMP repeats the last color past that point.
            float gradientEnd = view.getWidth() * viewElement.getValue();
            LinearGradient gradient = new LinearGradient(0, 0, gradientEnd, 0, colors, null, Shader.TileMode.CLAMP);
            ShapeDrawable shape = new ShapeDrawable(new RectShape());
            shape.getPaint().setShader(gradient);
            // Level 10000 means fully drawn. The -1 vertical scale keeps the full height, so only
            // the width follows the level.
            ScaleDrawable scaled = new ScaleDrawable(shape, Gravity.LEFT, 1.0f, -1.0f);
            // The current background is expected here, because its bounds are reused for the new
            // drawable.
            scaled.setBounds(view.getBackground().getBounds());
            // Example: value 0.3 becomes level 3000, so 30% of the width is drawn.
            scaled.setLevel((int) (viewElement.getValue() * 10000));
            view.setBackground(scaled);
        }
    }
    /**
     * Builds a horizontal row of TextButtons at equal weight, with integer index
     * callbacks (VMInt32Command). The layout weight sum
     * is set to the number of buttons, and each button's LayoutParams weight divides
     * the row equally. Buttons are inflated individually and bound via bindTextButton.
     */
    public static void bindWeightedButtonRow(LinearLayout view, ArrayList<TextButton> elementArray, VMInt32CommandIntf vmCommand) {
        // A width of 0 with weight 1 lets the weight split the row equally.
        buildButtonRow(view, elementArray, vmCommand, 0);
    }

    /**
     * Wrap-content variant of bindWeightedButtonRow, using ViewGroup.LayoutParams.WRAP_CONTENT
     * as the width of each button.
     */
    public static void bindWrapButtonRow(LinearLayout view, ArrayList<TextButton> elementArray, VMInt32CommandIntf vmCommand) {
        // The buttons keep their text width, but still carry weight 1 for the leftover space.
        buildButtonRow(view, elementArray, vmCommand, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds a weighted row of TextButtons whose callbacks receive string button IDs.
     */
    public static void bindWeightedButtonRowWithIds(LinearLayout view, ArrayList<TextButton> elementArray, ArrayList<String> elementButtonIds, VMStringCommandIntf vmCommand) {
        // Width 0: the buttons share the row equally by weight.
        buildButtonRowWithIds(view, elementArray, elementButtonIds, vmCommand, 0);
    }

    /**
     * Common helper for building button rows (used by both weighted and wrap-content variants).
     * Inflates button layouts from R.layout.textbutton, binds each TextButton model to a
     * button view, sets click listeners, and adds them to the parent LinearLayout.
     */
    private static void buildButtonRow(LinearLayout view, ArrayList<TextButton> elementArray, VMInt32CommandIntf vmCommand, int width) {
        // Returns without clearing the row, so existing buttons stay when any argument is null.
        if (view == null || elementArray == null || vmCommand == null)
            return;

        // Existing children are cleared before rebuilding, so the same row can be rebound without
        // doubling its buttons.
        view.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(ApplicationContext.getContext().getApplicationContext());
        // The weight sum equals the element count and each button has weight 1. Example: 3 buttons
        // each take a third.
        view.setWeightSum(elementArray.size());
        int index = 0;
        // One LayoutParams instance is shared by every button in the row.
        LinearLayout.LayoutParams layoutParamsWeighted = new LinearLayout.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
        );
        for (TextButton element : elementArray) {
            // Passing the parent with attachToRoot false lets the inflater resolve layout
            // attributes without adding the view yet.
            Button button = (Button)inflater.inflate(com.garmin.android.lib.userinterface.R.layout.textbutton, view, false);
            if (button != null) {
                bindTextButton(button, element);
                // The index is the button's position in elementArray, not its position among the
                // added children.
                ViewListeners.bindClickInt(button, vmCommand, index);
                button.setLayoutParams(layoutParamsWeighted);
                view.addView(button);
            }
            // The index moves on even when inflation returns null, so the callbacks keep matching
            // the model positions.
            index++;
        }
    }

    /**
     * Same as buildButtonRow but uses String button IDs instead of integer indices.
     * Each button gets an explicit string identifier for the command callback.
     */
    private static void buildButtonRowWithIds(LinearLayout view, ArrayList<TextButton> elementArray, ArrayList<String> elementButtonIds, VMStringCommandIntf vmCommand, int width) {
        // Mismatched list sizes leave the row unchanged. A null elementButtonIds with a non-null
        // elementArray throws here.
        if (view == null || elementArray == null || vmCommand == null || elementArray.size() != elementButtonIds.size())
            return;

        view.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(ApplicationContext.getContext().getApplicationContext());
        view.setWeightSum(elementArray.size());
        int index = 0;
        LinearLayout.LayoutParams layoutParamsWeighted = new LinearLayout.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
        );
        for (TextButton element : elementArray) {
            Button button = (Button)inflater.inflate(com.garmin.android.lib.userinterface.R.layout.textbutton, view, false);
            if (button != null) {
                bindTextButton(button, element);
                // The ID comes from elementButtonIds at the same position as the model in
                // elementArray.
                ViewListeners.bindClickString(button, vmCommand, elementButtonIds.get(index));
                button.setLayoutParams(layoutParamsWeighted);
                view.addView(button);
            }
            index++;
        }
    }

    private static void executeCommand(VMCommandIntf command, View view) {
        command.execute();
    }

    private static void executeButtonCommand(VMStringCommandIntf command, IconButton vmButton, View view) {
        // The callback gets the button model's resource name as its argument.
        command.execute(vmButton.getResource());
    }

    private static ImageButton createIconButton(Context context, IconButton vmButton, int desiredWidth, int desiredHeight) {
        ImageButton button = new ImageButton(context);
        // Sizes are in raw pixels and use LinearLayout params, so the parent is expected to be a
        // LinearLayout.
        setViewSize(button, desiredWidth, desiredHeight);
        bindImageButton(button, vmButton);

        return button;
    }
    /**
     * Builds a horizontal row of IconButtons (image buttons). Creates a fresh
     * ImageButton for each icon, binds it via bindImageButton, and wires up a click
     * listener that passes the button's resource string to the callback.
     */
    public static void bindIconButtonRow(LinearLayout viewGroup, ArrayList<IconButton> elements, VMStringCommandIntf vmClickCommand, float width, float height) {
        // A null argument leaves any existing buttons in place.
        if (viewGroup == null || viewGroup.getContext() == null || elements == null || vmClickCommand == null)
            return;

        viewGroup.removeAllViews();

        for (IconButton element : elements) {
            // Width and height are truncated to whole pixels.
            ImageButton button = createIconButton(viewGroup.getContext(), element, (int)width, (int)height);
            // The lambda captures this loop's element, so each button reports its own resource.
            button.setOnClickListener((view)-> { executeButtonCommand(vmClickCommand, element, view); });
            viewGroup.addView(button);
        }

    }
    /**
     * Binds a single IconButton with an optional click command, then fills the remaining
     * row slots with empty Space widgets. The totalButtonCount parameter ensures uniform
     * button sizing in the row by padding with invisible spaces.
     */
    public static void bindSingleIconButton(LinearLayout viewGroup, IconButton element, VMCommandIntf vmClickCommand, float width, float height, int totalButtonCount) {
        // Children are cleared even when element or command is null; the row then fills with
        // spaces only.
        if (viewGroup == null || viewGroup.getContext() == null)
            return;

        viewGroup.removeAllViews();

        // The button is only added when both the model and the command are present.
        if (element != null && vmClickCommand != null) {
            ImageButton button = createIconButton(viewGroup.getContext(), element, (int) width, (int) height);
            button.setOnClickListener((view) -> { executeCommand(vmClickCommand, view); });

            viewGroup.addView(button);
        }

        // Zero or a negative count adds no spaces. Example: a total of 3 with one button adds 2
        // spaces of the same size.
        int spaceCount = totalButtonCount - viewGroup.getChildCount();
        for (int i = 0; i < spaceCount; i++) {
            Space space = new Space(viewGroup.getContext());
            setViewSize(space, (int) width, (int) height);
            viewGroup.addView(space);
        }
    }

    /**
     * Renders a RadioButton with text styling. Checked and tint states
     * come from the model.
     */
    public static void bindRadioButton(RadioButton view, ToggleButton element) {
        if (skipIfNull(view, element))
            return;

        view.setEnabled(element.getIsEnabled());
        view.setVisibility(element.getIsVisible() ? View.VISIBLE : View.GONE);
        view.setChecked(element.getIsOn());
        // State colors are given as disabled, checked (on) and then unchecked (off).
        view.setButtonTintList(buildCheckedColorStates(element.getDisabledColor(), element.getOnColor(), element.getOffColor()));
        applyButtonTextStyle(view, element.getTextStyling());
        view.setText(element.getText());
    }
    /**
     * Renders an AppCompatCheckBox with custom tint colors and centered text styling.
     */
    public static void bindCheckBox(AppCompatCheckBox view, ToggleButton element) {
        if (skipIfNull(view, element))
            return;
        view.setEnabled(element.getIsEnabled());
        view.setVisibility(element.getIsVisible() ? View.VISIBLE : View.GONE);

        CompoundButtonCompat.setButtonTintList(view, buildCheckedColorStates(element.getDisabledColor(), element.getOnColor(), element.getOffColor()));
        // The model's text style is copied with its alignment forced to CENTER. A null style
        // throws here.
        ButtonTextStyle buttonTextStyle = element.getTextStyling();
        applyButtonTextStyle(view, new ButtonTextStyle(buttonTextStyle.getFontFamily(),
                            buttonTextStyle.getWeight(),
                            buttonTextStyle.getUnderline(),
                             buttonTextStyle.getSize(),
                             buttonTextStyle.getTextColors(),
                            TextAlignment.CENTER));
        view.setText(element.getText());
        // Clearing the checked state first makes setChecked(true) an actual change, so listeners
        // and the button drawable update on every bind.
        view.setChecked(false);
        view.setChecked(element.getIsOn());
    }
    /**
     * Renders an Android Button with text styling from the model. Without an explicit
     * margin or padding, the button type, shadow and border adjust the padding; otherwise
     * the insets are applied once through a ViewInsetsApplier tag.
     */
    public static void bindTextButton(Button view, TextButton element) {
        if (skipIfNull(view, element))
            return;

        // The button is registered before any styling is applied.
        buttonStyler.registerTextButton(view, element);

        view.setVisibility(element.getIsVisible() ? View.VISIBLE : View.GONE);

        // setAllCaps(false) keeps the title exactly as the model gives it.
        view.setAllCaps(false);
        view.setText(element.getTitle());

        applyButtonTextStyle(view, element.getTextStyle());
        // Either explicit margin or explicit padding skips all the type-based, shadow and border
        // adjustments below.
        if (element.getMargin() != null || element.getPadding() != null) {
            if (view.getTag(marginTagKey) == null) {
                view.setTag(marginTagKey, new ViewInsetsApplier(view, element.getMargin(), element.getPadding(), element.getTitle()));
            }
        } else {
            if (element.getType() == ButtonType.FLATSYSTEM) {
                // Text colors set here replace the ones applyButtonTextStyle set just above, so
                // the order of these two steps matters.
                view.setTextColor(ButtonStyles.textColors(element));
            } else if (element.getType() == ButtonType.RAISEDPUSH) {
                // A raised push button keeps at least 8 dp of padding on every side; larger
                // existing padding is kept.
                int pad = (int) (8f * ViewBinder.getDensity());
                int left = Math.max(view.getPaddingLeft(), pad);
                int right = Math.max(view.getPaddingRight(), pad);
                int top = Math.max(view.getPaddingTop(), pad);
                int bottom = Math.max(view.getPaddingBottom(), pad);
                view.setPadding(left, top, right, bottom);
            }
            // Shadow margins and border padding apply to every button type on this path, not only
            // raised buttons.
            applyShadowMargins(view, element.getButtonShadow());
            applyBorderPadding(view, element.getBorderColor(), element.getBorderWidth());
        }
        // The title is also passed to the background builder.
        view.setBackground(DrawableBuilder.stateDrawable(element.getBackgroundFills(), element.getButtonShadow(), element.getBorderColor(), element.getBorderWidth(), element.getCornerRadius(), element.getClipShape(), ViewBounds.drawingRect(view), isRtl(), element.getTitle()));
        view.setEnabled(element.getIsEnabled());
        if (debugEnabled) {
            AppLogger.debug(logTag, "setTextButton " + element.getTitle());
            AppLogger.debug(logTag, "setTextButton detail " + element.toString());
        }
    }
    /**
     * Renders an IconTextButton: a button that displays both an icon image and
     * a text label simultaneously. The icon is positioned relative to the text
     * (leading/trailing/top/bottom) based on the model's IconLocation.
     */
    public static void bindIconTextButton(Button view, IconTextButton element) {
        if (skipIfNull(view, element))
            return;

        buttonStyler.registerIconTextButton(view, element);

        view.setVisibility(element.getIsVisible() ? View.VISIBLE : View.GONE);

        view.setAllCaps(false);
        view.setText(element.getText());

        applyButtonTextStyle(view, element.getTextStyle());
        view.setBackground(DrawableBuilder.stateDrawable(element.getBackgroundFills(), element.getButtonShadow(), element.getBorderColor(), element.getBorderWidth(), element.getCornerRadius(), element.getClipShape(), ViewBounds.drawingRect(view), isRtl(), element.getText()));

        IconTextImageLocation imageLocation = element.getIconLocation();
        // Uses DeviceUtils.isRTL(), not isRtl() from this class. In RTL, leading and trailing are
        // swapped so the icon sits on the reading-start side. Top and bottom are not changed.
        if (DeviceUtils.isRTL()) {
            if (imageLocation == IconTextImageLocation.LEADING) {
                imageLocation = IconTextImageLocation.TRAILING;
            } else if (imageLocation == IconTextImageLocation.TRAILING) {
                imageLocation = IconTextImageLocation.LEADING;
            }
        }

        if (element.getImagePath() != null && !element.getImagePath().isEmpty()) {
            // A file that fails to load gives a null drawable, and the button then shows no icon.
            Drawable grapic = Drawable.createFromPath(element.getImagePath());
            view.setCompoundDrawablesWithIntrinsicBounds((imageLocation == IconTextImageLocation.LEADING) ? grapic : null, (imageLocation == IconTextImageLocation.TOP) ? grapic : null, (imageLocation == IconTextImageLocation.TRAILING) ? grapic : null, (imageLocation == IconTextImageLocation.BOTTOM) ? grapic : null);
        } else {
            // The icon drawable is only built for the single slot it goes in; the other three
            // slots get null.
            view.setCompoundDrawablesWithIntrinsicBounds((imageLocation == IconTextImageLocation.LEADING) ? ButtonStyles.iconTextStateDrawable(element) : null, (imageLocation == IconTextImageLocation.TOP) ? ButtonStyles.iconTextStateDrawable(element) : null, (imageLocation == IconTextImageLocation.TRAILING) ? ButtonStyles.iconTextStateDrawable(element) : null, (imageLocation == IconTextImageLocation.BOTTOM) ? ButtonStyles.iconTextStateDrawable(element) : null);
        }
        if (element.getMargin() != null || element.getPadding() != null) {
            if (view.getTag(marginTagKey) == null) {
                view.setTag(marginTagKey, new ViewInsetsApplier(view, element.getMargin(), element.getPadding(), element.getText()));
            }
        } else {
            applyShadowMargins(view, element.getButtonShadow());
            applyBorderPadding(view, element.getBorderColor(), element.getBorderWidth());

            // Padding is applied after the shadow and border adjustments. It is a raw 20 px, not
            // scaled by density, and only on the icon's side.
            switch (imageLocation) {
                case LEADING:
                    view.setPadding(Math.max(20, view.getPaddingLeft()), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                    break;
                case TRAILING:
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), Math.max(20, view.getPaddingRight()), view.getPaddingBottom());
                    break;
            }
        }

        view.setEnabled(element.getIsEnabled());
        if (debugEnabled) {
            AppLogger.debug(logTag, "setIconTextButton " + element.getText());
            AppLogger.debug(logTag, "setIconTextButton detail" + element.toString());
        }
    }
    /**
     * Renders the core ImageButton binding, also used by the icon button rows.
     * Registers the button with ButtonRegistry, sets the icon
     * image (from file path or resource name), applies margins/padding/shadows,
     * and sets the background drawable.
     */
    public static void bindImageButton(ImageButton view, IconButton element) {
        if (skipIfNull(view, element))
            return;

        buttonStyler.registerIconButton(view, element);

        Drawable buttonDrawable = null;

        String path = element.getImagePath();

        view.setVisibility(element.getIsVisible() ? View.VISIBLE : View.GONE);
        if (element.getMargin() != null || element.getPadding() != null) {
            if (view.getTag(marginTagKey) == null) {
                // The path is preferred as the label even when it is empty; the resource is used
                // only when the path is null.
                String imageLabel = (path != null) ? path : element.getResource();
                view.setTag(marginTagKey, new ViewInsetsApplier(view, element.getMargin(), element.getPadding(), imageLabel));
            }
        } else {
            applyShadowMargins(view, element.getButtonShadow());
            applyBorderPadding(view, element.getBorderColor(), element.getBorderWidth());
        }
        if (path != null && !path.isEmpty()) {
            // A failed file load clears the image, because null is set as the drawable.
            buttonDrawable = Drawable.createFromPath(path);
            view.setImageDrawable(buttonDrawable);
        } else {
            view.setImageDrawable(ButtonStyles.iconStateDrawable(element));
        }
        // The label uses the resource only when the path is null, which matches the inset label
        // above.
        view.setBackground(DrawableBuilder.stateDrawable(element.getBackgroundFills(), element.getButtonShadow(), element.getBorderColor(), element.getBorderWidth(), element.getCornerRadius(), element.getClipShape(), ViewBounds.drawingRect(view), isRtl(), (path == null) ? element.getResource() : path));
        view.setEnabled(element.getIsEnabled());
    }

    /**
     * Binds an Android WebView to load a URL.
     */
    public static void bindWebView(WebView view, com.garmin.android.lib.userinterface.WebView element) {
        if (skipIfNull(view, element))
            return;

        view.setVisibility(element.getIsVisible() ? View.VISIBLE : View.GONE);
        String url = element.getUrl();
        // An empty URL leaves the current page in place; a null URL throws.
        if (!url.isEmpty()) {
            // A plain WebViewClient makes links open inside this view instead of being handed to
            // another app.
            view.setWebViewClient(new WebViewClient());
            view.loadUrl(url);
        }
    }

    /**
     * Builds a row of ImageViews. Inflates a fresh ImageView from
     * R.layout.icon for each element in the list and binds it via bindImage. The
     * existing child views are removed first to avoid duplicates on model change.
     */
    public static void bindImageViews(LinearLayout view, ArrayList<com.garmin.android.lib.userinterface.ImageView> elementArray) {
        if (view == null || elementArray == null)
            return;

        view.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(ApplicationContext.getContext().getApplicationContext());

        for (com.garmin.android.lib.userinterface.ImageView element : elementArray) {
            // Inflated with no parent, so layout attributes from the XML root are ignored and
            // addView gives default params.
            ImageView image = (ImageView)inflater.inflate(com.garmin.android.lib.userinterface.R.layout.icon, null);
            if (image != null) {
                bindImage(image, element);
                view.addView(image);
            }
        }
    }
    /**
     * Configures a SeekBar (Slider) widget. On first bind (guarded by the view's tag),
     * sets up the custom thumb/knob image and the gradient or solid-color progress track.
     * On every bind it updates enabled state, visibility, max value,
     * progress value and vertical orientation.
     */
    public static void bindSlider(SeekBar view, Slider element) {
        if (skipIfNull(view, element))
            return;

        // Any non-null tag counts as already set up, so a tag put there by other code also skips
        // the thumb and track setup. Later model changes to the knob or track colors are not
        // applied.
        Object firstTime = view.getTag();
        if (firstTime == null) {
            if (element.getKnobResource() != null && !element.getKnobResource().isEmpty()) {
                // The highlighted knob resource goes in the pressed slot and the normal knob
                // resource is the default.
                Drawable thumb = DrawableBuilder.stateDrawableFromResources(element.getHighlightedKnobResouce(), null, element.getKnobResource());
                view.setThumb(thumb);
            }

            if (element.getTrackGradientColorSet().isEmpty()) {
                if (element.getLeftTrackColor() != null)
                    view.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(ColorUtils.toArgb(element.getLeftTrackColor()),
                            PorterDuff.Mode.SRC_IN));
            } else {
                // A non-empty gradient set replaces the whole progress drawable; otherwise the
                // existing one is only tinted with the left track color.
                view.setProgressDrawable(DrawableBuilder.gradientDrawable(element.getTrackGradientColorSet()));
            }
            view.setTag(Boolean.TRUE);
        }
        view.setEnabled(element.getIsEnabled());
        view.setVisibility(element.getIsVisible() ? View.VISIBLE : View.GONE);

        if (element.getMaxValue() != null) {
            view.setMax(element.getMaxValue());
            // With an explicit max, the value is in the same units and is rounded.
            view.setProgress(Math.round(element.getValue()));
        } else {
            // Without a max, the value is a fraction scaled to 10000 steps. Example: 0.42 gives
            // progress 4200.
            view.setMax(10000);
            view.setProgress((Float.valueOf(element.getValue() * 10000).intValue()));
        }

        // Rotation is only ever set to 270; switching back to horizontal does not reset it.
        if (element.getOrientation() == ViewOrientation.VERTICAL)
            view.setRotation(270);
    }

    /** Registers an OnSeekBarChangeListener on a SeekBar for user interaction callbacks. */
    public static void setSeekListener(SeekBar seekbar, SeekBar.OnSeekBarChangeListener listener) {
        if (seekbar != null && listener != null)
            seekbar.setOnSeekBarChangeListener(listener);
    }
    /** Sets the maximum value on a SeekBar. */
    public static void setSeekMax(SeekBar seekbar, int max) {
        if ((seekbar == null))
            return;

        seekbar.setMax(max);
    }
    /** Sets the current progress value on a SeekBar. */
    public static void setSeekProgress(SeekBar seekbar, int value) {
        if ((seekbar == null))
            return;

        seekbar.setProgress(value);
    }
    /** Sets a custom drawable (from an ImageView model) as the SeekBar's thumb. */
    public static void setSeekThumb(SeekBar seekbar, com.garmin.android.lib.userinterface.ImageView value) {
        if (seekbar == null || value == null)
            return;

        Drawable thumb = ImageDrawables.fromView(value);
        seekbar.setThumb(thumb);
    }
    /**
     * Binds an image (or GIF/animated drawable) to an ImageView.
     *
     * If the model has a path, it is loaded as a file; otherwise the drawable is built from
     * the model. If the drawable is an AnimatedImageDrawable (API 28+) it is
     * started immediately so GIFs animate.
     *
     * <p>The auto-sizing mode of the model decides the layout size and scale type.
     */
    public static void bindImage(ImageView view, com.garmin.android.lib.userinterface.ImageView imageElement) {
        if (skipIfNull(view, imageElement))
            return;

        view.setVisibility(imageElement.getIsVisible() ? View.VISIBLE : View.GONE);
        Drawable buttonDrawable = null;

        String path = imageElement.getImagePath();
        if (path != null && !path.isEmpty()) {
            buttonDrawable = Drawable.createFromPath(path);
        } else {
            buttonDrawable = ImageDrawables.fromView(imageElement);
        }

        if (buttonDrawable != null) {
            // AnimatedImageDrawable exists only on API 28 and later.
            if (buttonDrawable instanceof AnimatedImageDrawable) {
                AnimatedImageDrawable animatedDrawable = (AnimatedImageDrawable)buttonDrawable;
                // An animated drawable is started before it is set, otherwise a GIF shows only its
                // first frame.
                animatedDrawable.start();
            }
            view.setImageDrawable(buttonDrawable);
        }
        // Opacity is applied even when no drawable could be built.
        view.setAlpha(imageElement.getOpacity());

        if (imageElement.getAutoSizingMode() != null) {
            switch (imageElement.getAutoSizingMode()) {
                case SIZEVIEWTOCONTENT:
                    // Assumes the view already has layout params; a view without them throws here.
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(lp);
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;

                case SCALECONTENTTOFILLVIEW:
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;

                default:
                    break;
            }
        }
    }
    /**
     * Loads an image from the given path string into an ImageView using Picasso.
     */
    public static void loadImageUrl(ImageView view, String value) {

        if (value == null || value.isEmpty())
            return;

        // No null check on the view; a null view with a non-empty value throws.
        Picasso.with(view.getContext()).load(value).into(view);
    }
    /**
     * Loads an image from a local file path into an ImageView using Picasso,
     * decoded with the RGB_565 bitmap config.
     */
    public static void loadImageFile(ImageView view, String value) {

        if (view == null || value == null || value.isEmpty())
            return;

        // RGB_565 uses half the memory of ARGB_8888 but drops alpha, so transparent areas of the
        // file are not kept.
        Picasso.with(view.getContext()).load(new File(value)).config(Bitmap.Config.RGB_565).fit().into(view);
    }
    /**
     * Displays a Label model as an Android TextView. Gets the text from the model,
     * applies text styling (font, color, size, alignment) and visibility.
     */
    public static void bindLabel(TextView view, Label element) {
        if (skipIfNull(view, element))
            return;

        // Copyable text is also selected in full when it gains focus.
        view.setTextIsSelectable(element.getIsCopyable());
        view.setSelectAllOnFocus(element.getIsCopyable());
        view.setVisibility(element.getIsVisible() ? View.VISIBLE : View.GONE);

        applyTextStyle(view, element.getStyle());
        view.setText(element.getText());
    }
    /**
     * Renders an HtmlLabel model by parsing HTML markup from the model's text
     * using Html.fromHtml and displaying the result in a TextView.
     */
    public static void bindHtmlLabel(TextView view, HtmlLabel htmlLabel ) {
        if (skipIfNull(view, htmlLabel))
            return;

        applyTextStyle(view, htmlLabel.getStyle());

        view.setTextIsSelectable(htmlLabel.getIsCopyable());
        view.setSelectAllOnFocus(htmlLabel.getIsCopyable());
        view.setVisibility(htmlLabel.getIsVisible() ? View.VISIBLE : View.GONE);

        String textString = htmlLabel.getText();
        // A null text passed here makes fromHtml throw.
        Spanned formatedText = Html.fromHtml(textString, Html.FROM_HTML_MODE_LEGACY);
        view.setText(formatedText);
    }
    /**
     * Sets a minimum height on a Space view, used for vertical spacing in layouts.
     */
    public static void setSpaceMinHeight(Space view, int height) {
        if (view == null)
            return;

        view.setMinimumHeight(height);
    }
    /**
     * Sets a raw pixel height on any View's LayoutParams. Accepts a float and casts to int.
     */
    public static void setViewHeight(View view, float value) {
        // The height is only written into the existing params and is not set back on the view, so
        // the change shows on the next layout pass. The value is truncated to whole pixels.
        ViewGroup.LayoutParams lp = view.getLayoutParams();

        lp.height = (int)value;
    }
    // clicking the group hides the soft keyboard of a focused EditText
    public static void setClickToHideKeyboard(ViewGroup view, Boolean value) {
        // Unboxing a null Boolean throws.
        if (value) {
            view.setOnClickListener((View v)-> hideKeyboard(v));
            // The click sound is turned off, since this click only dismisses the keyboard.
            view.setSoundEffectsEnabled(false);
        } else {
            view.setOnClickListener(null);
            view.setSoundEffectsEnabled(true);
        }
    }
    private static void hideKeyboard(View view) {
        // Only a focused EditText inside the clicked view counts; other focused views are left
        // alone.
        View currentFocus = view.findFocus();
        if(currentFocus instanceof EditText) {
            InputMethodManager inputManager = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            // Focus is cleared so the keyboard does not come back right away.
            currentFocus.clearFocus();
        }        
    }

    /**
     * Binds an Android EditText to a TextInput model: visibility, enabled state, hint,
     * input type, capitalization, prefilled text, transformation and IME action.
     * Tracks cursor selection and restores it after the update.
     */
    public static void bindTextInput(EditText view, TextInput inputElement) {
        if (skipIfNull(view, inputElement))
            return;

        // The selection is read before any change so the caret can be put back after the update.
        int selectionStart = view.getSelectionStart();
        int selectionEnd = view.getSelectionEnd();

        view.setVisibility(inputElement.getIsVisible() ? View.VISIBLE : View.GONE);

        // The enabled state is only set when it differs from the model.
        if (view.isEnabled() != inputElement.getIsEnabled())
            view.setEnabled(inputElement.getIsEnabled());

        // Inside a TextInputLayout the hint goes to the layout so it can float. Note the non-empty
        // hint is later also set on the EditText itself.
        if (view.getParent() instanceof TextInputLayout)
            ((TextInputLayout) view.getParent()).setHint(inputElement.getHintText());
        else
            view.setHint(inputElement.getHintText());

        view.setMaxLines(inputElement.getMaxLines());

        int inputTypeFlags = InputType.TYPE_CLASS_TEXT;
        TransformationMethod transformation = HideReturnsTransformationMethod.getInstance();

        switch (inputElement.getType()) {
            case NUMBER:
                inputTypeFlags = InputType.TYPE_CLASS_NUMBER;
                break;

            case PASSWORD:
                // The password, email, name and no-suggestion values are combined with
                // TYPE_CLASS_TEXT.
                inputTypeFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                transformation = PasswordTransformationMethod.getInstance();
                break;

            case EMAIL:
                inputTypeFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;

            case PHONE:
                inputTypeFlags = InputType.TYPE_CLASS_PHONE;
                break;

            case MULTILINETEXT:
                inputTypeFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                break;

            case NAME:
                inputTypeFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
                break;

            case TEXTNOAUTOCORRECT:
                inputTypeFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
                break;

            case DECIMAL:
                inputTypeFlags = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                break;
        }

        switch (inputElement.getCapitalization()) {
            case WORDS:
                inputTypeFlags |= InputType.TYPE_TEXT_FLAG_CAP_WORDS;
                break;

            case SENTENCES:
                inputTypeFlags |= InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
                break;

            case CHARACTERS:
                inputTypeFlags |= InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                break;
        }

        // setInputType is only called on a change, since it can restart input and reset the
        // keyboard.
        if (view.getInputType() != inputTypeFlags) {
            view.setInputType(inputTypeFlags);
        }
        applyEditTextStyle(view, inputElement);
        // The text is only replaced when it differs from the model, which keeps typing and the
        // caret steady. After a replacement the caret moves to the end.
        if (inputElement.getPrefilledValue() != null && !view.getText().toString().equals(inputElement.getPrefilledValue())) {
            view.setText(inputElement.getPrefilledValue());
            selectionStart = view.getText().length();
            selectionEnd = selectionStart;
        }
        if (inputElement.getHintText() != null && !inputElement.getHintText().isEmpty()) {
            view.setHint(inputElement.getHintText());
        }
        view.setTransformationMethod(transformation);
        switch (inputElement.getSubmitLabel()) {
            case DONE:
                view.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;

            case GO:
                view.setImeOptions(EditorInfo.IME_ACTION_GO);
                break;

            case NEXT:
                view.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                break;

            case SEARCH:
                view.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                break;

            case SEND:
                view.setImeOptions(EditorInfo.IME_ACTION_SEND);
                break;
        }

        // The saved or moved selection is applied last; if the text got shorter than the saved
        // selection, this throws.
        view.setSelection(selectionStart, selectionEnd);
    }

    /**
     * Applies the default or, while focused, the editing style of a TextInput: caret color
     * (API 29+ via custom drawable), text color, size, typeface, alignment, border and background.
     */
    static void applyEditTextStyle(EditText view, TextInput inputElement) {
        // Only the view is checked for null; inputElement is assumed to be non-null.
        if (skipIfNull(view, view)) {
            return;
        }

        TextInputStyle style = inputElement.getDefaultStyle();

        // The editing style is used only while the view is focused, so each bind picks the style
        // for the current focus state.
        if (view.isFocused() && inputElement.getEditingStyle() != null) {
            style = inputElement.getEditingStyle();
        }

        Color backgroundColor = style.getBackgroundColor();
        Color borderColor = style.getBorderColor();
        float borderWidth = style.getBorderWidth();
        Color caretColor = style.getCaretColor();
        if (caretColor != null) {
            Color caret = style.getCaretColor();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                int colorCaret = ColorUtils.toArgb(caret);
                ShapeDrawable drawable = new ShapeDrawable();
                drawable.getPaint().setColor(colorCaret);
                // The caret is 4 px wide.
                drawable.setIntrinsicWidth(4);
                view.setTextCursorDrawable(drawable);
            }
            // The selection highlight is the caret color at 25% opacity.
            view.setHighlightColor(ColorUtils.toArgb(new Color(caret.getRed(), caret.getGreen(), caret.getBlue(), 0.25f)));
        }
        view.setTextColor(ColorUtils.toArgb(style.getTextStyling().getTextColor()));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextStyling().getSize());
        Color hintcolor = style.getHintTextColor();
        if (hintcolor != null) {
            view.setHintTextColor(ColorUtils.toArgb(hintcolor));
        }

        Pair<Typeface, Integer> typeface = Fonts.resolveWeight(style.getTextStyling().getWeight(), style.getTextStyling().getFontFamily());
        if (typeface != null) {
            final Integer typefaceStyle = typeface.second;
            final Typeface typefaceRegistered = typeface.first;
            Typeface tface = typefaceRegistered;
            // A null typeface from the resolver keeps the current one and applies only the style.
            if (tface == null) {
                tface = view.getTypeface();
            }
            if (typefaceStyle != null) {
                view.setTypeface(tface, typefaceStyle);
            } else {
                view.setTypeface(tface);
            }
        }

        int gravity;
        int textAlignment;
        switch (style.getTextStyling().getAlignment()) {
            case CENTER:
                gravity = Gravity.CENTER;
                textAlignment = View.TEXT_ALIGNMENT_CENTER;
                break;
            case TRAILING:
                gravity = Gravity.END;
                textAlignment = View.TEXT_ALIGNMENT_TEXT_END;
                break;
            default: // Leading
                gravity = Gravity.START;
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START;
        }
        view.setGravity(gravity);
        view.setTextAlignment(textAlignment);

        if (style.getTextStyling().getUnderline()) {
            // Underline is only ever added; a later style without underline does not remove it.
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        // Border padding only grows, so switching to a thinner border keeps the wider padding.
        applyBorderPadding(view, borderColor, borderWidth);

        if (view.getParent() instanceof ViewGroup) {
            // let the parent draw the input's background outside its bounds
            ViewGroup vGroup = (ViewGroup)view.getParent();
            // This changes the parent's clipping for all of its children, not just this one.
            vGroup.setClipChildren(false);
        }
        // The background is rebuilt on every call, so it follows the focus-dependent style.
        Drawable drawable = DrawableBuilder.solidBackground(null, backgroundColor, borderColor, borderWidth, style.getCornerRadius(), null, ViewBounds.drawingRect(view), isRtl(), view.getText().toString());
        view.setBackground(drawable);
    }

    private static void applyTextStyle(TextView view, TextStyle style) {
        view.setTextColor(ColorUtils.toArgb(style.getTextColor()));

        applyTypography(view, style.getWeight(), style.getFontFamily(), style.getAlignment(), style.getSize(), style.getUnderline());
    }

    private static void applyButtonTextStyle(TextView view, ButtonTextStyle style) {
        ViewColors viewColors = style.getTextColors();

        ColorStateList list = DrawableBuilder.textColorStates(viewColors.getHighlightedColor(),
                viewColors.getDisabledColor(),
				viewColors.getNormalColor());
        // The color states are given as highlighted, disabled and normal.
        view.setTextColor(list);
        applyTypography(view, style.getWeight(), style.getFontFamily(), style.getAlignment(), style.getSize(), style.getUnderline());
    }

    /**
     * Common typography helper shared by text and button text styling. Resolves the font
     * family and weight, maps the alignment to gravity and text alignment, applies the
     * text size in SP units (as the auto-size maximum when uniform auto-sizing is on),
     * and optional underline.
     */
    private static void applyTypography(TextView view, TextWeight textWeight, String fontFamily, TextAlignment alignment, byte size, boolean underline) {
        Pair<Typeface, Integer> typeface = Fonts.resolveWeight(textWeight, fontFamily);
        if (typeface != null) {
            final Integer typefaceStyle = typeface.second;
            final Typeface typefaceRegistered = typeface.first;
            Typeface tface = typefaceRegistered;
            if (tface == null) {
                tface = view.getTypeface();
            }
            if (typefaceStyle != null) {
                view.setTypeface(tface, typefaceStyle);
            } else {
                view.setTypeface(tface);
            }
        }

        int gravity;
        int textAlignment;
        switch (alignment) {
            case CENTER:
                gravity = Gravity.CENTER;
                textAlignment = View.TEXT_ALIGNMENT_CENTER;
                break;
            case TRAILING:
                gravity = Gravity.END;
                textAlignment = View.TEXT_ALIGNMENT_TEXT_END;
                break;
            default: // Leading
                gravity = Gravity.START;
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START;
        }
        if (view instanceof Button) {
            // buttons also center their text vertically
            view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        } else {
            view.setGravity(gravity);
        }
        view.setTextAlignment(textAlignment);

		// When the view uses uniform auto-size, the model size becomes the upper limit, with a 1
		// sp minimum and 1 sp steps, instead of a fixed size.
		if (TextViewCompat.getAutoSizeTextType(view) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 1, size, 1,
                    TypedValue.COMPLEX_UNIT_SP);
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }

        if (underline) {
            // Underline is only ever added and never cleared here.
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /** Sets the background drawable and border padding of an IconTextButton on a TextView. */
    public static void bindIconTextBackground(TextView view, IconTextButton element) {
        if (skipIfNull(view, element))
            return;

        // The clip shape is passed as null here, unlike the full button binders, and the label is
        // a fixed string.
        view.setBackground(DrawableBuilder.stateDrawable(element.getBackgroundFills(), element.getButtonShadow(), element.getBorderColor(), element.getBorderWidth(), element.getCornerRadius(), null, ViewBounds.drawingRect(view), isRtl(), "buttonBackground"));
        // Border padding uses the default 4/7 dp insets.
        applyBorderPadding(view, element.getBorderColor(), element.getBorderWidth());
    }
}
