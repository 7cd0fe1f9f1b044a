package app.ui.compose;

import H0.V0_2;
import H0.X0_2;
import H0.o0_2;
import H0.p0_2;

import K9.w_2;

import T0.C_2;

import X9.l_2;
import X9.p_2;
import X9.q_2;

import Y.t_2;

import Y9.s_2;
import Y9.u_2;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import b0.m_2;
import b0.r_2;

import b1.J_2;

import c0.D_2;
import c0.E_2;
import c0.G_2;

import com.garmin.android.lib.base.DeviceUtils;
import com.garmin.android.lib.userinterface.ButtonFills;
import com.garmin.android.lib.userinterface.ButtonTextStyle;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.IconTextImageLocation;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.ProgressBarType;
import com.garmin.android.lib.userinterface.SubmissionLabel;
import com.garmin.android.lib.userinterface.TextAlignment;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextStyle;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.ViewAutoSizingMode;
import com.garmin.android.lib.userinterface.ViewOrientation;

import g1.A_2;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import l0.x_2;

import n0.V_2;
import n0.Y_2;
import n0.Z_2;
import n0.j_2;
import n0.n0_2;

import p0.E0_2;
import p0.O0_2;
import p0.Q0_2;
import p0.f1_2;
import p0.k0_2;
import p0.k_2;
import p0.n_2;
import p0.p1_2;
import p0.u1_2;
import p0.v_2;

public abstract class UiElementsComposable {
    /**
     * Wraps a PreviewView in a composable. The factory is cached and rebuilt only when
     * factoryCallback changes or nothing has been cached yet.
     */
    public static final void CameraPreview(l_2 factoryCallback, k_2 outerComposer, int changed) {
        k_2 composer = outerComposer.i(-1554522463);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.C(factoryCallback) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 0xb) == 2 && composer.j()) {
            composer.J();
        } else {
            if (n_2.G()) {
                n_2.S(-1554522463, dirty, -1,
                        "com.garmin.android.apps.gecko.ui.compose.CameraPreview (UiElementsComposable.kt:908)");
            }
            composer.z(600069637);
            // The low three bits of dirty belong to factoryCallback. A value of 4 in those bits
            // means it differs from the previous call.
            boolean callbackChanged = (dirty & 0xe) == 4;
            Object cachedFactory = composer.A();
            // Rebuilding the factory whenever the callback changes means a new callback always
            // gets the view it is handed. A stale factory would keep calling the old one.
            if (callbackChanged || cachedFactory == k_2.a.a()) {
                // Builds the camera preview view and hands it to the caller
                final class PreviewFactory extends u_2 implements l_2 {
                    PreviewFactory() {
                        super(1);
                    }

                    public final PreviewView create(Context context) {
                        PreviewView view = new PreviewView(context);
                        view.setScaleType(PreviewView.e_2.FILL_CENTER);
                        // The two -1 values are MATCH_PARENT for both width and height, so the
                        // preview fills the space it is given.
                        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        view.setImplementationMode(PreviewView.c_2.COMPATIBLE);
                        // The callback runs only after scale type, layout params and
                        // implementation mode are set. The caller therefore always receives a
                        // fully configured view and can bind a camera to it right away.
                        factoryCallback.invoke(view);
                        return view;
                    }

                    @Override
                    public Object invoke(Object context) {
                        return create((Context) context);
                    }
                }
                cachedFactory = new PreviewFactory();
                composer.q(cachedFactory);
            }
            l_2 factory = (l_2) cachedFactory;
            composer.Q();
            androidx.compose.ui.viewinterop.e_2.b(factory, null, null, composer, 0, 6);
            if (n_2.G()) {
                n_2.R();
            }
        }
        O0_2 restartScope = composer.l();
        if (restartScope != null) {
            final class CameraPreviewRestart extends u_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((k_2) composerArg, ((Number) forceArg).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    // The restart passes the original changed value with bit 1 set and the same
                    // factoryCallback, so a recomposition takes exactly the same path.
                    UiElementsComposable.CameraPreview(factoryCallback, restartComposer, E0_2.a(changed | 1));
                }

                CameraPreviewRestart() {
                    super(2);
                }
            }
            restartScope.a(new CameraPreviewRestart());
        }
    }

    /**
     * Draws a ToggleButton model as a checkbox with an optional label to its right. Every defaults
     * bit that is set takes that parameter from the model instead of from the argument.
     */
    public static final void Checkbox(ToggleButton toggleButton, androidx.compose.ui.d_2 modifier, boolean enabled,
            m_2 interactionSource, j_2 colors, String label, J_2 textStyle, float spacing, l_2 onCheckedChange,
            k_2 outerComposer, int changed, int defaults) {
        int dirty = changed;
        k_2 composer = outerComposer.i(33610441);
        androidx.compose.ui.d_2 resolvedModifier;
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.d_2.a_5;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 4) != 0) {
            enabled = toggleButton.getIsEnabled();
            // enabled now comes from the model, so its bits in dirty are cleared.
            dirty = changed & ~0x380;
        }
        m_2 source;
        if ((defaults & 8) != 0) {
            composer.z(-331846331);
            Object cachedSource = composer.A();
            if (cachedSource == k_2.a.a()) {
                cachedSource = b0.l_2.a();
                composer.q(cachedSource);
            }
            source = (m_2) cachedSource;
            composer.Q();
        } else {
            source = interactionSource;
        }
        j_2 checkboxColors;
        if ((defaults & 0x10) != 0) {
            n0.k_2 checkboxDefaults = n0.k_2.a;
            Color onColor = toggleButton.getOnColor();
            long checkedColor = UiElementsUtils.colorToLong(onColor);
            Color offColor = toggleButton.getOffColor();
            long uncheckedColor = UiElementsUtils.colorToLong(offColor);
            Color disabledColor = toggleButton.getDisabledColor();
            // Checked, unchecked and disabled colors come from the model's on, off and disabled
            // colors. The two 0L slots are left for the library defaults.
            checkboxColors = checkboxDefaults.a(checkedColor, uncheckedColor, 0L,
                    UiElementsUtils.colorToLong(disabledColor), 0L, composer, n0.k_2.b << 15, 20);
            dirty &= ~0xe000;
        } else {
            checkboxColors = colors;
        }
        String text;
        if ((defaults & 0x20) != 0) {
            text = toggleButton.getText();
            // An empty model text becomes null, so no label and no spacing are drawn (see the
            // labelText check below).
            if (text.length() <= 0) {
                text = null;
            }
            dirty &= ~0x70000;
        } else {
            text = label;
        }
        J_2 styleOverride;
        if ((defaults & 0x40) != 0) {
            styleOverride = null;
        } else {
            styleOverride = textStyle;
        }
        if ((defaults & 0x80) != 0) {
            // The default gap between the box and the label is 8dp.
            spacing = o1.h_2.i(8);
        }
        l_2 callback;
        if ((defaults & 0x100) != 0) {
            callback = null;
        } else {
            callback = onCheckedChange;
        }
        if (n_2.G()) {
            n_2.S(33610441, dirty, -1, "com.garmin.android.apps.gecko.ui.compose.Checkbox (UiElementsComposable.kt:1278)");
        }
        // A hidden checkbox draws nothing and returns early. It still registers a restart with the
        // same resolved values so it can reappear when the model changes.
        if (!toggleButton.getIsVisible()) {
            if (n_2.G()) {
                n_2.R();
            }
            O0_2 restartScope = composer.l();
            if (restartScope != null) {
                boolean hiddenEnabled = enabled;
                String hiddenText = text;
                float hiddenSpacing = spacing;
                final class HiddenCheckboxRestart extends u_2 implements p_2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((k_2) composerArg, ((Number) forceArg).intValue());
                        return w_2.a;
                    }

                    public final void invoke(k_2 restartComposer, int force) {
                        UiElementsComposable.Checkbox(toggleButton, resolvedModifier, hiddenEnabled, source,
                                checkboxColors, hiddenText, styleOverride, hiddenSpacing, callback, restartComposer,
                                E0_2.a(changed | 1), defaults);
                    }

                    HiddenCheckboxRestart() {
                        super(2);
                    }
                }
                restartScope.a(new HiddenCheckboxRestart());
            }
            return;
        }
        composer.z(-331828026);
        boolean buttonChanged = composer.R(toggleButton);
        Object cachedState = composer.A();
        // The checked state is seeded from getIsOn and rebuilt only when buttonChanged is true.
        // Until then, user toggles live in this cached state rather than in the model.
        if (buttonChanged || cachedState == k_2.a.a()) {
            cachedState = f1_2.i(toggleButton.getIsOn(), null, 2, null);
            composer.q(cachedState);
        }
        k0_2 checkedState = (k0_2) cachedState;
        composer.Q();
        boolean checked = (Boolean) checkedState.l();
        l_2 setChecked = checkedState.h();
        p1_2 pressedState = r_2.a(source, composer, dirty >> 9 & 0xe);
        composer.z(-331822838);
        J_2 buttonStyle;
        // An explicit textStyle always wins. Otherwise the model's button styling is used with the
        // current pressed and enabled state. Without either, the ambient style read just below is
        // used.
        if (styleOverride == null) {
            ButtonTextStyle textStyling = toggleButton.getTextStyling();
            if (textStyling == null) {
                buttonStyle = null;
            } else {
                buttonStyle = UiElementsUtils.buttonTextStyle(textStyling, readCheckboxState(pressedState), enabled,
                        composer, 8 | dirty & 0x380);
            }
        } else {
            buttonStyle = styleOverride;
        }
        composer.Q();
        composer.z(-331822812);
        J_2 resolvedStyle = buttonStyle == null ? (J_2) composer.P(n0_2.d()) : buttonStyle;
        composer.Q();
        // Row holding the checkbox and its optional label
        B0.b_2.c_2 verticalAlignment = B0.b_2.a.f();
        composer.z(693286680);
        androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_5;
        C_2 measurePolicy = c0.C_2.a(c0.a_2.a.e(), verticalAlignment, composer, 48);
        composer.z(-1323940314);
        int compositeKeyHash = p0.i_2.a(composer, 0);
        v_2 localMap = composer.o();
        V0.g_2.a_2 nodeCompanion = V0.g_2.k;
        X9.a_2 nodeConstructor = nodeCompanion.a();
        String labelText = text;
        q_2 materializer = T0.v_2.a(companion);
        if (!(composer.k() instanceof p0.e_2)) {
            p0.i_2.c();
        }
        composer.F();
        if (composer.g()) {
            composer.f(nodeConstructor);
        } else {
            composer.p();
        }
        k_2 updater = u1_2.a(composer);
        u1_2.b(updater, measurePolicy, nodeCompanion.c());
        u1_2.b(updater, localMap, nodeCompanion.e());
        p_2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.g() || !s_2.a(updater.A(), compositeKeyHash)) {
            updater.q(compositeKeyHash);
            updater.I(compositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
        composer.z(2058660585);
        composer.z(-1566481572);
        // The handler is rebuilt when setChecked or the caller's callback changes, so the stored
        // handler never holds an outdated callback.
        boolean handlerChanged = composer.R(setChecked) | ((0xe000000 & changed ^ 0x6000000) > 67108864
                && composer.R(callback) || (changed & 0x6000000) == 67108864);
        Object cachedHandler = composer.A();
        if (handlerChanged || cachedHandler == k_2.a.a()) {
            l_2 userCallback = callback;
            // Updates the local state, then forwards to the caller's callback
            final class CheckedChangeHandler extends u_2 implements l_2 {
                CheckedChangeHandler() {
                    super(1);
                }

                public final void onChange(boolean value) {
                    // Local state is updated before the caller is notified. The box reflects the
                    // new value even when callback is null or throws.
                    setChecked.invoke(value);
                    l_2 target = userCallback;
                    if (target != null) {
                        target.invoke(value);
                    }
                }

                @Override
                public Object invoke(Object value) {
                    onChange((Boolean) value);
                    return w_2.a;
                }
            }
            cachedHandler = new CheckedChangeHandler();
            composer.q(cachedHandler);
        }
        l_2 onChange = (l_2) cachedHandler;
        composer.Q();
        int shifted = dirty << 3;
        n0.l_2.a(checked, onChange, resolvedModifier, enabled, source, checkboxColors, composer,
                shifted & 0x70000 | (shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted), 0);
        // Only non-empty text is drawn. The spacing is applied as start padding on the label, not
        // on the box.
        if (labelText != null) {
            n0_2.b(labelText, androidx.compose.foundation.layout.m_2.l(companion, spacing, 0.0F, 0.0F, 0.0F, 14, null),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, resolvedStyle, composer,
                    dirty >> 15 & 0xe, 0, 65532);
        }
        composer.Q();
        composer.s();
        composer.Q();
        composer.Q();
        if (n_2.G()) {
            n_2.R();
        }
        O0_2 restartScope = composer.l();
        if (restartScope != null) {
            boolean restartEnabled = enabled;
            float restartSpacing = spacing;
            final class CheckboxRestart extends u_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((k_2) composerArg, ((Number) forceArg).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    UiElementsComposable.Checkbox(toggleButton, resolvedModifier, restartEnabled, source,
                            checkboxColors, labelText, styleOverride, restartSpacing, callback, restartComposer,
                            E0_2.a(changed | 1), defaults);
                }

                CheckboxRestart() {
                    super(2);
                }
            }
            restartScope.a(new CheckboxRestart());
        }
    }

    /**
     * Reads the pressed flag from the interaction source's state. It feeds the button text style.
     */
    private static final boolean readCheckboxState(p1_2 pressedState) {
        return (Boolean) pressedState.getValue();
    }

    /**
     * Draws an IconButton model as a button whose content is only the model's image. Background,
     * pressed state and visibility come from the model.
     */
    public static final void IconButton(IconButton button, androidx.compose.ui.d_2 modifier,
            androidx.compose.ui.d_2 contentModifier, boolean enabled, m_2 interactionSource, n0.g_2 elevation,
            V0_2 shape, Y.g_2 border, n0.e_2 colors, c0.v_2 contentPadding, String contentDescription,
            X9.a_2 onClick, k_2 outerComposer, int changed, int changed1, int defaults) {
        k_2 composer = outerComposer.i(127551828);
        androidx.compose.ui.d_2 resolvedModifier;
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.d_2.a_5;
        } else {
            resolvedModifier = modifier;
        }
        androidx.compose.ui.d_2 resolvedContentModifier;
        if ((defaults & 4) != 0) {
            resolvedContentModifier = androidx.compose.ui.d_2.a_5;
        } else {
            resolvedContentModifier = contentModifier;
        }
        int dirty;
        if ((defaults & 8) != 0) {
            enabled = button.getIsEnabled();
            // enabled now comes from the model, so its bits in dirty are cleared.
            dirty = changed & ~0x1c00;
        } else {
            dirty = changed;
        }
        m_2 source;
        if ((defaults & 0x10) != 0) {
            composer.z(-742788179);
            Object cachedSource = composer.A();
            if (cachedSource == k_2.a.a()) {
                cachedSource = b0.l_2.a();
                composer.q(cachedSource);
            }
            source = (m_2) cachedSource;
            composer.Q();
        } else {
            source = interactionSource;
        }
        n0.g_2 resolvedElevation;
        if ((defaults & 0x20) != 0) {
            resolvedElevation = null;
        } else {
            resolvedElevation = elevation;
        }
        V0_2 resolvedShape;
        if ((defaults & 0x40) != 0) {
            resolvedShape = V_2.a.b(composer, V_2.b).b();
            dirty &= ~0x380000;
        } else {
            resolvedShape = shape;
        }
        Y.g_2 resolvedBorder;
        if ((defaults & 0x80) != 0) {
            resolvedBorder = null;
        } else {
            resolvedBorder = border;
        }
        n0.e_2 resolvedColors;
        if ((defaults & 0x100) != 0) {
            resolvedColors = null;
        } else {
            resolvedColors = colors;
        }
        c0.v_2 resolvedPadding;
        if ((defaults & 0x200) != 0) {
            // The default content padding is zero, so the image fills the button up to its own
            // size.
            resolvedPadding = androidx.compose.foundation.layout.m_2.a(o1.h_2.i(0));
        } else {
            resolvedPadding = contentPadding;
        }
        String description = (defaults & 0x400) != 0 ? null : contentDescription;
        boolean tracing = n_2.G();
        String capturedDescription = description;
        if (tracing) {
            n_2.S(127551828, dirty, changed1, "com.garmin.android.apps.gecko.ui.compose.IconButton (UiElementsComposable.kt:248)");
        }
        // A hidden button draws nothing and returns early. It keeps the same resolved arguments
        // for the next restart.
        if (!button.getIsVisible()) {
            if (n_2.G()) {
                n_2.R();
            }
            O0_2 restartScope = composer.l();
            if (restartScope != null) {
                boolean hiddenEnabled = enabled;
                final class HiddenIconButtonRestart extends u_2 implements p_2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((k_2) composerArg, ((Number) forceArg).intValue());
                        return w_2.a;
                    }

                    public final void invoke(k_2 restartComposer, int force) {
                        UiElementsComposable.IconButton(button, resolvedModifier, resolvedContentModifier,
                                hiddenEnabled, source, resolvedElevation, resolvedShape, resolvedBorder,
                                resolvedColors, resolvedPadding, capturedDescription, onClick, restartComposer,
                                E0_2.a(changed | 1), E0_2.a(changed1), defaults);
                    }

                    HiddenIconButtonRestart() {
                        super(2);
                    }
                }
                restartScope.a(new HiddenIconButtonRestart());
            }
            return;
        }
        p1_2 pressedState = r_2.a(source, composer, dirty >> 12 & 0xe);
        androidx.compose.ui.d_2 buttonModifier = ButtonModifiers.iconButtonModifier(resolvedModifier, button);
        ButtonFills backgroundFills = button.getBackgroundFills();
        boolean pressed = readIconButtonState(pressedState);
        int shiftedDirty = dirty >> 3;
        int shapeBits = shiftedDirty & 0x380;
        // The background brush depends on the pressed and enabled state. The caller's
        // contentModifier is applied after the background, so it cannot replace it.
        androidx.compose.ui.d_2 backgroundModifier = androidx.compose.foundation.c_2.b(buttonModifier,
                UiElementsUtils.backgroundBrush(backgroundFills, pressed, enabled, composer, shapeBits | 8),
                null, 0.0F, 6, null).then(resolvedContentModifier);
        composer.z(-742760897);
        // Caller colors win. Otherwise the colors follow the model's background fills and the
        // pressed state.
        n0.e_2 buttonColors = resolvedColors == null
                ? UiElementsUtils.buttonColors(button.getBackgroundFills(), readIconButtonState(pressedState), composer, 8)
                : resolvedColors;
        composer.Q();
        final class IconButtonContent extends u_2 implements q_2 {
            IconButtonContent() {
                super(3);
            }

            public final void content(D_2 rowScope, k_2 contentComposer, int contentChanged) {
                if ((contentChanged & 0x51) == 16 && contentComposer.j()) {
                    contentComposer.J();
                } else {
                    if (n_2.G()) {
                        n_2.S(1868537700, contentChanged, -1,
                                "com.garmin.android.apps.gecko.ui.compose.IconButton.<anonymous> (UiElementsComposable.kt:269)");
                    }
                    // The pressed state is read inside the content lambda, so the image follows
                    // presses while the button is held.
                    UiElementsUtils.IconButtonImage(button, UiElementsComposable.isIconButtonPressed(pressedState),
                            null, capturedDescription, contentComposer, 8, 4);
                    if (n_2.G()) {
                        n_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                content((D_2) scopeArg, (k_2) composerArg, ((Number) changedArg).intValue());
                return w_2.a;
            }
        }
        n0.h_2.a(onClick, backgroundModifier, enabled, source, resolvedElevation, resolvedShape, resolvedBorder,
                buttonColors, resolvedPadding, x0.c_2.b(composer, 1868537700, true, new IconButtonContent()), composer,
                changed1 >> 3 & 0xe | 0x30000000 | shapeBits | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty
                | 0x70000 & shiftedDirty | 0x380000 & shiftedDirty | 0xe000000 & shiftedDirty, 0);
        if (n_2.G()) {
            n_2.R();
        }
        O0_2 restartScope = composer.l();
        if (restartScope != null) {
            boolean restartEnabled = enabled;
            final class IconButtonRestart extends u_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((k_2) composerArg, ((Number) forceArg).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    UiElementsComposable.IconButton(button, resolvedModifier, resolvedContentModifier, restartEnabled,
                            source, resolvedElevation, resolvedShape, resolvedBorder, resolvedColors, resolvedPadding,
                            capturedDescription, onClick, restartComposer, E0_2.a(changed | 1), E0_2.a(changed1),
                            defaults);
                }

                IconButtonRestart() {
                    super(2);
                }
            }
            restartScope.a(new IconButtonRestart());
        }
    }

    private static final boolean readIconButtonState(p1_2 pressedState) {
        return (Boolean) pressedState.getValue();
    }

    /**
     * Draws an IconTextButton model as a button holding an icon and text laid out by
     * IconTextButtonBody. Width is sized to the content's maximum intrinsic width.
     */
    public static final void IconTextButton(IconTextButton button, androidx.compose.ui.d_2 modifier,
            androidx.compose.ui.d_2 contentModifier, boolean enabled, m_2 interactionSource, n0.g_2 elevation,
            V0_2 shape, Y.g_2 border, n0.e_2 colors, c0.v_2 contentPadding, o1.k_2 iconSize, float spacing,
            X9.a_2 onClick, k_2 outerComposer, int changed, int changed1, int defaults) {
        k_2 composer = outerComposer.i(356760038);
        androidx.compose.ui.d_2 resolvedModifier;
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.d_2.a_5;
        } else {
            resolvedModifier = modifier;
        }
        androidx.compose.ui.d_2 resolvedContentModifier;
        if ((defaults & 4) != 0) {
            resolvedContentModifier = androidx.compose.ui.d_2.a_5;
        } else {
            resolvedContentModifier = contentModifier;
        }
        int dirty;
        if ((defaults & 8) != 0) {
            enabled = button.getIsEnabled();
            dirty = changed & ~0x1c00;
        } else {
            dirty = changed;
        }
        m_2 source;
        if ((defaults & 0x10) != 0) {
            composer.z(-515026982);
            Object cachedSource = composer.A();
            if (cachedSource == k_2.a.a()) {
                cachedSource = b0.l_2.a();
                composer.q(cachedSource);
            }
            source = (m_2) cachedSource;
            composer.Q();
        } else {
            source = interactionSource;
        }
        n0.g_2 resolvedElevation;
        if ((defaults & 0x20) != 0) {
            resolvedElevation = null;
        } else {
            resolvedElevation = elevation;
        }
        V0_2 resolvedShape;
        if ((defaults & 0x40) != 0) {
            resolvedShape = V_2.a.b(composer, V_2.b).b();
            dirty &= ~0x380000;
        } else {
            resolvedShape = shape;
        }
        Y.g_2 resolvedBorder;
        if ((defaults & 0x80) != 0) {
            resolvedBorder = null;
        } else {
            resolvedBorder = border;
        }
        n0.e_2 resolvedColors;
        if ((defaults & 0x100) != 0) {
            resolvedColors = null;
        } else {
            resolvedColors = colors;
        }
        c0.v_2 resolvedPadding;
        if ((defaults & 0x200) != 0) {
            // The default padding is the library's standard button padding. The high bits of dirty
            // for that slot are cleared because the value is no longer the caller's.
            resolvedPadding = n0.f_2.a.c();
            dirty &= 0x8fffffff;
        } else {
            resolvedPadding = contentPadding;
        }
        o1.k_2 resolvedIconSize;
        if ((defaults & 0x400) != 0) {
            resolvedIconSize = null;
        } else {
            resolvedIconSize = iconSize;
        }
        if ((defaults & 0x800) != 0) {
            // The default gap between the icon and the text is 8dp.
            spacing = o1.h_2.i(8);
        }
        if (n_2.G()) {
            n_2.S(356760038, dirty, changed1,
                    "com.garmin.android.apps.gecko.ui.compose.IconTextButton (UiElementsComposable.kt:306)");
        }
        // A hidden button draws nothing and returns early. It keeps the resolved values for the
        // next restart.
        if (!button.getIsVisible()) {
            if (n_2.G()) {
                n_2.R();
            }
            O0_2 restartScope = composer.l();
            if (restartScope != null) {
                boolean hiddenEnabled = enabled;
                float hiddenSpacing = spacing;
                final class HiddenIconTextButtonRestart extends u_2 implements p_2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((k_2) composerArg, ((Number) forceArg).intValue());
                        return w_2.a;
                    }

                    public final void invoke(k_2 restartComposer, int force) {
                        UiElementsComposable.IconTextButton(button, resolvedModifier, resolvedContentModifier,
                                hiddenEnabled, source, resolvedElevation, resolvedShape, resolvedBorder,
                                resolvedColors, resolvedPadding, resolvedIconSize, hiddenSpacing, onClick,
                                restartComposer, E0_2.a(changed | 1), E0_2.a(changed1), defaults);
                    }

                    HiddenIconTextButtonRestart() {
                        super(2);
                    }
                }
                restartScope.a(new HiddenIconTextButtonRestart());
            }
            return;
        }
        p1_2 pressedState = r_2.a(source, composer, dirty >> 12 & 0xe);
        // Max intrinsic width lets the icon and text rows size the button instead of stretching to
        // the available width.
        androidx.compose.ui.d_2 intrinsicModifier = androidx.compose.foundation.layout.h_2.a(resolvedModifier, c0.r_2.Max);
        ButtonFills backgroundFills = button.getBackgroundFills();
        boolean pressed = readIconTextButtonState(pressedState);
        int shiftedDirty = dirty >> 3;
        int shapeBits = shiftedDirty & 0x380;
        androidx.compose.ui.d_2 buttonModifier = ButtonModifiers.iconTextButtonModifier(
                androidx.compose.foundation.c_2.b(intrinsicModifier,
                        UiElementsUtils.backgroundBrush(backgroundFills, pressed, enabled, composer, shapeBits | 8),
                        null, 0.0F, 6, null), button).then(resolvedContentModifier);
        composer.z(-514997588);
        n0.e_2 buttonColors = resolvedColors == null
                ? UiElementsUtils.buttonColors(button.getBackgroundFills(), readIconTextButtonState(pressedState), composer, 8)
                : resolvedColors;
        composer.Q();
        boolean contentEnabled = enabled;
        float contentSpacing = spacing;
        final class IconTextButtonContent extends u_2 implements q_2 {
            IconTextButtonContent() {
                super(3);
            }

            public final void content(D_2 rowScope, k_2 contentComposer, int contentChanged) {
                if ((contentChanged & 0x51) == 16 && contentComposer.j()) {
                    contentComposer.J();
                } else {
                    if (n_2.G()) {
                        n_2.S(-1190725162, contentChanged, -1,
                                "com.garmin.android.apps.gecko.ui.compose.IconTextButton.<anonymous> (UiElementsComposable.kt:328)");
                    }
                    UiElementsComposable.invokeIconTextButtonBody(button,
                            UiElementsComposable.isIconTextButtonPressed(pressedState), contentEnabled, contentSpacing,
                            resolvedIconSize, contentComposer, 8, 0);
                    if (n_2.G()) {
                        n_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                content((D_2) scopeArg, (k_2) composerArg, ((Number) changedArg).intValue());
                return w_2.a;
            }
        }
        x0.a_2 content = x0.c_2.b(composer, -1190725162, true, new IconTextButtonContent());
        n0.h_2.a(onClick, buttonModifier, enabled, source, resolvedElevation, resolvedShape, resolvedBorder,
                buttonColors, resolvedPadding, content, composer,
                changed1 >> 6 & 0xe | 0x30000000 | shapeBits | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty
                | 0x70000 & shiftedDirty | 0x380000 & shiftedDirty | shiftedDirty & 0xe000000, 0);
        if (n_2.G()) {
            n_2.R();
        }
        O0_2 restartScope = composer.l();
        if (restartScope != null) {
            final class IconTextButtonRestart extends u_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((k_2) composerArg, ((Number) forceArg).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    UiElementsComposable.IconTextButton(button, resolvedModifier, resolvedContentModifier,
                            contentEnabled, source, resolvedElevation, resolvedShape, resolvedBorder, resolvedColors,
                            resolvedPadding, resolvedIconSize, contentSpacing, onClick, restartComposer,
                            E0_2.a(changed | 1), E0_2.a(changed1), defaults);
                }

                IconTextButtonRestart() {
                    super(2);
                }
            }
            restartScope.a(new IconTextButtonRestart());
        }
    }

    /**
     * Lays out the icon and text of an IconTextButton in the position the model asks for. It
     * returns early, drawing nothing, when no icon size is given and the model has no icon name
     * for the current pressed state.
     */
    private static final void IconTextButtonBody(IconTextButton button, boolean pressed, boolean enabled, float spacing,
            o1.k_2 iconSize, k_2 outerComposer, int changed, int defaults) {
        k_2 composer = outerComposer.i(301546454);
        o1.k_2 resolvedIconSize;
        if ((defaults & 0x10) != 0) {
            resolvedIconSize = null;
        } else {
            resolvedIconSize = iconSize;
        }
        if (n_2.G()) {
            n_2.S(301546454, changed, -1,
                    "com.garmin.android.apps.gecko.ui.compose.IconTextButtonBody (UiElementsComposable.kt:339)");
        }
        androidx.compose.ui.d_2 iconModifier;
        // An explicit iconSize fixes the icon's size. Only when it is absent is the size taken
        // from the icon itself.
        if (resolvedIconSize != null) {
            long packedSize = resolvedIconSize.k();
            iconModifier = androidx.compose.foundation.layout.p_2.m(androidx.compose.ui.d_2.a_5, packedSize);
        } else {
            iconModifier = null;
        }
        composer.z(-1599120960);
        if (iconModifier == null) {
            o1.d_2 density = (o1.d_2) composer.P(androidx.compose.ui.platform.n0_2.e());
            String iconName = UiElementsUtils.iconName(button, pressed);
            // Without an icon name there is nothing to measure or draw, so the text is skipped
            // too.
            if (iconName == null) {
                composer.Q();
                if (n_2.G()) {
                    n_2.R();
                }
                O0_2 restartScope = composer.l();
                if (restartScope != null) {
                    final class IconlessBodyRestart extends u_2 implements p_2 {
                        @Override
                        public Object invoke(Object composerArg, Object forceArg) {
                            invoke((k_2) composerArg, ((Number) forceArg).intValue());
                            return w_2.a;
                        }

                        public final void invoke(k_2 restartComposer, int force) {
                            UiElementsComposable.invokeIconTextButtonBody(button, pressed, enabled, spacing,
                                    resolvedIconSize, restartComposer, E0_2.a(changed | 1), defaults);
                        }

                        IconlessBodyRestart() {
                            super(2);
                        }
                    }
                    restartScope.a(new IconlessBodyRestart());
                }
                return;
            }
            long intrinsicSize = UiElementsUtils.iconPainter(iconName, composer, 0).getIntrinsicSize_NH_jbRc();
            // Use the painter's own size unless it has none, otherwise fall back to 24dp
            if (!G0.l_2.f(intrinsicSize, G0.l_2.b.a()) && (!Float.isInfinite(G0.l_2.i(intrinsicSize))
                    || !Float.isInfinite(G0.l_2.g(intrinsicSize)))) {
                // The intrinsic size is in pixels, so it is converted through the current density.
                // For example, 48x48 px at density 2 gives 24x24 dp.
                iconModifier = androidx.compose.foundation.layout.p_2.m(androidx.compose.ui.d_2.a_5, density.u(intrinsicSize));
            } else {
                // When the painter reports an unspecified size, or both dimensions are infinite,
                // the icon gets a fixed 24dp square.
                iconModifier = androidx.compose.foundation.layout.p_2.l(androidx.compose.ui.d_2.a_5, o1.h_2.i(24));
            }
        }
        composer.Q();
        IconTextImageLocation iconLocation = button.getIconLocation();
        // Leading and trailing swap sides in right-to-left layouts
        if (DeviceUtils.isRTL()) {
            IconTextImageLocation leading = IconTextImageLocation.LEADING;
            if (iconLocation == leading) {
                iconLocation = IconTextImageLocation.TRAILING;
            } else if (iconLocation == IconTextImageLocation.TRAILING) {
                iconLocation = leading;
            }
        }
        switch (iconLocation) {
            case TOP:
                {
                    composer.z(-1599094721);
                    androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_5;
                    // The icon is placed above the text in a full-width column.
                    androidx.compose.ui.d_2 fillWidth = androidx.compose.foundation.layout.p_2.g(companion, 0.0F, 1, null);
                    B0.b_2.a_2 alignments = B0.b_2.a;
                    B0.b_2.b_3 horizontalAlignment = alignments.d();
                    composer.z(-483455358);
                    C_2 measurePolicy = c0.f_2.a(c0.a_2.a.f(), horizontalAlignment, composer, 48);
                    composer.z(-1323940314);
                    int compositeKeyHash = p0.i_2.a(composer, 0);
                    v_2 localMap = composer.o();
                    V0.g_2.a_2 nodeCompanion = V0.g_2.k;
                    X9.a_2 nodeConstructor = nodeCompanion.a();
                    q_2 materializer = T0.v_2.a(fillWidth);
                    if (!(composer.k() instanceof p0.e_2)) {
                        p0.i_2.c();
                    }
                    composer.F();
                    if (composer.g()) {
                        composer.f(nodeConstructor);
                    } else {
                        composer.p();
                    }
                    k_2 updater = u1_2.a(composer);
                    u1_2.b(updater, measurePolicy, nodeCompanion.c());
                    u1_2.b(updater, localMap, nodeCompanion.e());
                    p_2 setCompositeKeyHash = nodeCompanion.b();
                    if (updater.g() || !s_2.a(updater.A(), compositeKeyHash)) {
                        updater.q(compositeKeyHash);
                        updater.I(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
                    composer.z(2058660585);
                    c0.g_2 columnScope = c0.h_2.a;
                    androidx.compose.ui.d_2 imageModifier = columnScope.b(companion, alignments.d());
                    // The changed bits passed to the image and text helpers always set 8, plus the
                    // pressed bit taken from this call.
                    int imageChanged = changed & 0x70 | 8;
                    UiElementsUtils.IconTextButtonImage(button, pressed, imageModifier, composer, imageChanged, 0);
                    TextAlignment alignment = button.getTextStyle().getAlignment();
                    B0.b_2.b_3 textHorizontalAlignment;
                    // The text's horizontal position in the column follows the model's text
                    // alignment. Any other alignment value throws.
                    switch (alignment) {
                        case LEADING:
                            textHorizontalAlignment = alignments.h();
                            break;
                        case CENTER:
                            textHorizontalAlignment = alignments.d();
                            break;
                        case TRAILING:
                            textHorizontalAlignment = alignments.g();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    androidx.compose.ui.d_2 textModifier = columnScope.b(companion, textHorizontalAlignment);
                    String text = button.getText();
                    TextAlignment textAlignment = button.getTextStyle().getAlignment();
                    int textAlign = UiElementsUtils.toTextAlign(textAlignment);
                    J_2 style = UiElementsUtils.iconTextButtonTextStyle(button, pressed, enabled, composer,
                            imageChanged | changed & 0x380, 0);
                    n0_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, m1.i_2.h(textAlign), 0L, 0, false,
                            0, 0, null, style, composer, 0, 0, 65020);
                    composer.Q();
                    composer.s();
                    composer.Q();
                    composer.Q();
                    composer.Q();
                    break;
                }
            case LEADING:
                {
                    composer.z(1968509660);
                    androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_5;
                    androidx.compose.ui.d_2 fillWidth = androidx.compose.foundation.layout.p_2.g(companion, 0.0F, 1, null);
                    B0.b_2.a_2 alignments = B0.b_2.a;
                    B0.b_2.c_2 verticalAlignment = alignments.f();
                    c0.a_2.e_2 arrangement = c0.a_2.a.b();
                    composer.z(693286680);
                    C_2 measurePolicy = c0.C_2.a(arrangement, verticalAlignment, composer, 54);
                    composer.z(-1323940314);
                    int compositeKeyHash = p0.i_2.a(composer, 0);
                    v_2 localMap = composer.o();
                    V0.g_2.a_2 nodeCompanion = V0.g_2.k;
                    X9.a_2 nodeConstructor = nodeCompanion.a();
                    q_2 materializer = T0.v_2.a(fillWidth);
                    if (!(composer.k() instanceof p0.e_2)) {
                        p0.i_2.c();
                    }
                    composer.F();
                    if (composer.g()) {
                        composer.f(nodeConstructor);
                    } else {
                        composer.p();
                    }
                    k_2 updater = u1_2.a(composer);
                    u1_2.b(updater, measurePolicy, nodeCompanion.c());
                    u1_2.b(updater, localMap, nodeCompanion.e());
                    p_2 setCompositeKeyHash = nodeCompanion.b();
                    if (updater.g() || !s_2.a(updater.A(), compositeKeyHash)) {
                        updater.q(compositeKeyHash);
                        updater.I(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
                    composer.z(2058660585);
                    // The icon comes first in the row, with the spacing as its end padding.
                    androidx.compose.ui.d_2 imageModifier = E_2.a.c(androidx.compose.foundation.layout.m_2.l(companion,
                            0.0F, 0.0F, spacing, 0.0F, 11, null), alignments.f());
                    int imageChanged = changed & 0x70 | 8;
                    UiElementsUtils.IconTextButtonImage(button, pressed, imageModifier, composer, imageChanged, 0);
                    String text = button.getText();
                    TextAlignment alignment = button.getTextStyle().getAlignment();
                    n0_2.b(text, null, 0L, 0L, null, null, null, 0L, null, m1.i_2.h(UiElementsUtils.toTextAlign(alignment)),
                            0L, 0, false, 0, 0, null,
                            UiElementsUtils.iconTextButtonTextStyle(button, pressed, enabled, composer,
                                    imageChanged | changed & 0x380, 0), composer, 0, 0, 65022);
                    composer.Q();
                    composer.s();
                    composer.Q();
                    composer.Q();
                    composer.Q();
                    break;
                }
            case CENTER:
                {
                    composer.z(1969109045);
                    c0.a_2.e_2 arrangement = c0.a_2.a.b();
                    B0.b_2.a_2 alignments = B0.b_2.a;
                    B0.b_2.c_2 verticalAlignment = alignments.f();
                    androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_5;
                    androidx.compose.ui.d_2 fillWidth = androidx.compose.foundation.layout.p_2.g(companion, 0.0F, 1, null);
                    composer.z(693286680);
                    C_2 measurePolicy = c0.C_2.a(arrangement, verticalAlignment, composer, 54);
                    composer.z(-1323940314);
                    int compositeKeyHash = p0.i_2.a(composer, 0);
                    v_2 localMap = composer.o();
                    V0.g_2.a_2 nodeCompanion = V0.g_2.k;
                    X9.a_2 nodeConstructor = nodeCompanion.a();
                    q_2 materializer = T0.v_2.a(fillWidth);
                    if (!(composer.k() instanceof p0.e_2)) {
                        p0.i_2.c();
                    }
                    composer.F();
                    if (composer.g()) {
                        composer.f(nodeConstructor);
                    } else {
                        composer.p();
                    }
                    k_2 updater = u1_2.a(composer);
                    u1_2.b(updater, measurePolicy, nodeCompanion.c());
                    u1_2.b(updater, localMap, nodeCompanion.e());
                    p_2 setCompositeKeyHash = nodeCompanion.b();
                    if (updater.g() || !s_2.a(updater.A(), compositeKeyHash)) {
                        updater.q(compositeKeyHash);
                        updater.I(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
                    composer.z(2058660585);
                    // In the CENTER case the icon is still drawn before the text, and the text
                    // alignment is always forced to centered.
                    androidx.compose.ui.d_2 imageModifier = E_2.a.c(androidx.compose.foundation.layout.m_2.l(iconModifier,
                            0.0F, 0.0F, spacing, 0.0F, 11, null), alignments.f());
                    int imageChanged = changed & 0x70 | 8;
                    UiElementsUtils.IconTextButtonImage(button, pressed, imageModifier, composer, imageChanged, 0);
                    String text = button.getText();
                    int textAlign = UiElementsUtils.toTextAlign(TextAlignment.CENTER);
                    J_2 style = UiElementsUtils.iconTextButtonTextStyle(button, pressed, enabled, composer,
                            imageChanged | changed & 0x380, 0);
                    n0_2.b(text, companion, 0L, 0L, null, null, null, 0L, null, m1.i_2.h(textAlign), 0L, 0, false, 0,
                            0, null, style, composer, 48, 0, 65020);
                    composer.Q();
                    composer.s();
                    composer.Q();
                    composer.Q();
                    composer.Q();
                    break;
                }
            case TRAILING:
                {
                    composer.z(-1599027604);
                    androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_5;
                    androidx.compose.ui.d_2 fillWidth = androidx.compose.foundation.layout.p_2.g(companion, 0.0F, 1, null);
                    B0.b_2.a_2 alignments = B0.b_2.a;
                    B0.b_2.c_2 verticalAlignment = alignments.f();
                    composer.z(693286680);
                    C_2 measurePolicy = c0.C_2.a(c0.a_2.a.e(), verticalAlignment, composer, 48);
                    composer.z(-1323940314);
                    int compositeKeyHash = p0.i_2.a(composer, 0);
                    v_2 localMap = composer.o();
                    V0.g_2.a_2 nodeCompanion = V0.g_2.k;
                    X9.a_2 nodeConstructor = nodeCompanion.a();
                    q_2 materializer = T0.v_2.a(fillWidth);
                    if (!(composer.k() instanceof p0.e_2)) {
                        p0.i_2.c();
                    }
                    composer.F();
                    if (composer.g()) {
                        composer.f(nodeConstructor);
                    } else {
                        composer.p();
                    }
                    k_2 updater = u1_2.a(composer);
                    u1_2.b(updater, measurePolicy, nodeCompanion.c());
                    u1_2.b(updater, localMap, nodeCompanion.e());
                    p_2 setCompositeKeyHash = nodeCompanion.b();
                    if (updater.g() || !s_2.a(updater.A(), compositeKeyHash)) {
                        updater.q(compositeKeyHash);
                        updater.I(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
                    composer.z(2058660585);
                    D_2 rowScope = E_2.a;
                    composer.z(357638090);
                    // Centered text gets a leading spacer matching the icon so it stays centered
                    if (button.getTextStyle().getAlignment() == TextAlignment.CENTER) {
                        G_2.a(androidx.compose.foundation.layout.m_2.l(iconModifier, 0.0F, 0.0F, spacing, 0.0F, 11, null),
                                composer, 0);
                    }
                    composer.Q();
                    // The text takes all remaining width (weight 1), pushing the icon to the
                    // trailing edge.
                    androidx.compose.ui.d_2 textModifier = D_2.b(rowScope, companion, 1.0F, false, 2, null);
                    String text = button.getText();
                    TextAlignment alignment = button.getTextStyle().getAlignment();
                    int textAlign = UiElementsUtils.toTextAlign(alignment);
                    int imageChanged = changed & 0x70 | 8;
                    J_2 style = UiElementsUtils.iconTextButtonTextStyle(button, pressed, enabled, composer,
                            imageChanged | changed & 0x380, 0);
                    n0_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, m1.i_2.h(textAlign), 0L, 0, false,
                            0, 0, null, style, composer, 0, 0, 65020);
                    UiElementsUtils.IconTextButtonImage(button, pressed,
                            rowScope.c(androidx.compose.foundation.layout.m_2.l(iconModifier, spacing, 0.0F, 0.0F, 0.0F,
                                    14, null), alignments.f()),
                            composer, imageChanged, 0);
                    composer.Q();
                    composer.s();
                    composer.Q();
                    composer.Q();
                    composer.Q();
                    break;
                }
            // The text is placed above the icon in a full-width column.
            case BOTTOM:
                {
                    composer.z(-1599002913);
                    androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_5;
                    androidx.compose.ui.d_2 fillWidth = androidx.compose.foundation.layout.p_2.g(companion, 0.0F, 1, null);
                    B0.b_2.a_2 alignments = B0.b_2.a;
                    B0.b_2.b_3 horizontalAlignment = alignments.d();
                    composer.z(-483455358);
                    C_2 measurePolicy = c0.f_2.a(c0.a_2.a.f(), horizontalAlignment, composer, 48);
                    composer.z(-1323940314);
                    int compositeKeyHash = p0.i_2.a(composer, 0);
                    v_2 localMap = composer.o();
                    V0.g_2.a_2 nodeCompanion = V0.g_2.k;
                    X9.a_2 nodeConstructor = nodeCompanion.a();
                    q_2 materializer = T0.v_2.a(fillWidth);
                    if (!(composer.k() instanceof p0.e_2)) {
                        p0.i_2.c();
                    }
                    composer.F();
                    if (composer.g()) {
                        composer.f(nodeConstructor);
                    } else {
                        composer.p();
                    }
                    k_2 updater = u1_2.a(composer);
                    u1_2.b(updater, measurePolicy, nodeCompanion.c());
                    u1_2.b(updater, localMap, nodeCompanion.e());
                    p_2 setCompositeKeyHash = nodeCompanion.b();
                    if (updater.g() || !s_2.a(updater.A(), compositeKeyHash)) {
                        updater.q(compositeKeyHash);
                        updater.I(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(Q0_2.a(Q0_2.b(composer)), composer, 0);
                    composer.z(2058660585);
                    c0.g_2 columnScope = c0.h_2.a;
                    TextAlignment alignment = button.getTextStyle().getAlignment();
                    B0.b_2.b_3 textHorizontalAlignment;
                    switch (alignment) {
                        case LEADING:
                            textHorizontalAlignment = alignments.h();
                            break;
                        case CENTER:
                            textHorizontalAlignment = alignments.d();
                            break;
                        case TRAILING:
                            textHorizontalAlignment = alignments.g();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    androidx.compose.ui.d_2 textModifier = columnScope.b(companion, textHorizontalAlignment);
                    String text = button.getText();
                    TextAlignment textAlignment = button.getTextStyle().getAlignment();
                    int textAlign = UiElementsUtils.toTextAlign(textAlignment);
                    int imageChanged = changed & 0x70 | 8;
                    J_2 style = UiElementsUtils.iconTextButtonTextStyle(button, pressed, enabled, composer,
                            imageChanged | changed & 0x380, 0);
                    n0_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, m1.i_2.h(textAlign), 0L, 0, false,
                            0, 0, null, style, composer, 0, 0, 65020);
                    UiElementsUtils.IconTextButtonImage(button, pressed, columnScope.b(companion, alignments.d()),
                            composer, imageChanged, 0);
                    composer.Q();
                    composer.s();
                    composer.Q();
                    composer.Q();
                    composer.Q();
                    break;
                }
            // An unmapped location draws nothing.
            default:
                {
                    composer.z(1971301613);
                    composer.Q();
                    break;
                }
        }
        if (n_2.G()) {
            n_2.R();
        }
        O0_2 restartScope = composer.l();
        if (restartScope != null) {
            final class IconTextButtonBodyRestart extends u_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((k_2) composerArg, ((Number) forceArg).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    UiElementsComposable.invokeIconTextButtonBody(button, pressed, enabled, spacing, resolvedIconSize,
                            restartComposer, E0_2.a(changed | 1), defaults);
                }

                IconTextButtonBodyRestart() {
                    super(2);
                }
            }
            restartScope.a(new IconTextButtonBodyRestart());
        }
    }

    private static final boolean readIconTextButtonState(p1_2 pressedState) {
        return (Boolean) pressedState.getValue();
    }

    /**
     * Draws an ImageView model as an image. Scale, opacity and visibility come from the model
     * unless the caller supplies them.
     */
    public static final void ImageView(ImageView imageView, String contentDescription, androidx.compose.ui.d_2 modifier,
            B0.b_2 alignment, T0.f_2 contentScale, float alpha, p0_2 colorFilter, int filterQuality,
            k_2 outerComposer, int changed, int defaults) {
        k_2 composer = outerComposer.i(-501426089);
        String description;
        if ((defaults & 2) != 0) {
            description = null;
        } else {
            description = contentDescription;
        }
        androidx.compose.ui.d_2 resolvedModifier;
        if ((defaults & 4) != 0) {
            resolvedModifier = androidx.compose.ui.d_2.a_5;
        } else {
            resolvedModifier = modifier;
        }
        B0.b_2 resolvedAlignment;
        if ((defaults & 8) != 0) {
            resolvedAlignment = B0.b_2.a.b();
        } else {
            resolvedAlignment = alignment;
        }
        T0.f_2 resolvedScale;
        int dirty;
        if ((defaults & 0x10) != 0) {
            ViewAutoSizingMode autoSizingMode = imageView.getAutoSizingMode();
            int mapping;
            // A missing auto-sizing mode maps to -1 and is handled like SIZEVIEWTOCONTENT. Only
            // SCALECONTENTTOFILLVIEW (mapping 2) picks the other content scale.
            if (autoSizingMode == null) {
                mapping = -1;
            } else {
                mapping = WhenMappings.$SwitchMap$com$garmin$android$lib$userinterface$ViewAutoSizingMode[autoSizingMode.ordinal()];
            }
            if (mapping != 1) {
                if (mapping != 2) {
                    resolvedScale = T0.f_2.a.c();
                } else {
                    resolvedScale = T0.f_2.a.b();
                }
            } else {
                resolvedScale = T0.f_2.a.c();
            }
            dirty = changed & ~0xe000;
        } else {
            resolvedScale = contentScale;
            dirty = changed;
        }
        if ((defaults & 0x20) != 0) {
            // Opacity from the model becomes the draw alpha.
            alpha = imageView.getOpacity();
            dirty &= ~0x70000;
        }
        p0_2 resolvedColorFilter;
        if ((defaults & 0x40) != 0) {
            resolvedColorFilter = null;
        } else {
            resolvedColorFilter = colorFilter;
        }
        if ((defaults & 0x80) != 0) {
            filterQuality = J0.f_2.f.b();
            dirty &= 0xfe3fffff;
        }
        if (n_2.G()) {
            n_2.S(-501426089, dirty, -1,
                    "com.garmin.android.apps.gecko.ui.compose.ImageView (UiElementsComposable.kt:473)");
        }
        // A hidden image draws nothing and returns early. It keeps the resolved values for the
        // next restart.
        if (!imageView.getIsVisible()) {
            if (n_2.G()) {
                n_2.R();
            }
            O0_2 restartScope = composer.l();
            if (restartScope != null) {
                float hiddenAlpha = alpha;
                int hiddenFilterQuality = filterQuality;
                final class HiddenImageViewRestart extends u_2 implements p_2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((k_2) composerArg, ((Number) forceArg).intValue());
                        return w_2.a;
                    }

                    public final void invoke(k_2 restartComposer, int force) {
                        UiElementsComposable.ImageView(imageView, description, resolvedModifier, resolvedAlignment,
                                resolvedScale, hiddenAlpha, resolvedColorFilter, hiddenFilterQuality, restartComposer,
                                E0_2.a(changed | 1), defaults);
                    }

                    HiddenImageViewRestart() {
                        super(2);
                    }
                }
                restartScope.a(new HiddenImageViewRestart());
            }
            return;
        }
        // The painter is built with the same content scale and filter quality used to draw it.
        t_2.a(UiElementsUtils.imagePainter(imageView, resolvedScale, filterQuality, composer,
                dirty >> 9 & 0x70 | 8 | dirty >> 15 & 0x380, 0), description, resolvedModifier, resolvedAlignment,
                resolvedScale, alpha, resolvedColorFilter, composer,
                dirty & 0x70 | 8 | dirty & 0x380 | dirty & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty | 0x380000 & dirty, 0);
        if (n_2.G()) {
            n_2.R();
        }
        O0_2 restartScope = composer.l();
        if (restartScope != null) {
            float restartAlpha = alpha;
            int restartFilterQuality = filterQuality;
            final class ImageViewRestart extends u_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((k_2) composerArg, ((Number) forceArg).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    UiElementsComposable.ImageView(imageView, description, resolvedModifier, resolvedAlignment,
                            resolvedScale, restartAlpha, resolvedColorFilter, restartFilterQuality, restartComposer,
                            E0_2.a(changed | 1), defaults);
                }

                ImageViewRestart() {
                    super(2);
                }
            }
            restartScope.a(new ImageViewRestart());
        }
    }

    /**
     * Draws a Label model as text. It is optionally auto-sized inside a box and optionally wrapped
     * in a selection container so it can be copied.
     */
    public static final void Label(Label label, androidx.compose.ui.d_2 modifier, TextUtils.TruncateAt truncateAt,
            String text, long color, long fontSize, g1.v_2 fontStyle, A_2 fontWeight, g1.k_2 fontFamily,
            long letterSpacing, m1.j_2 textDecoration, m1.i_2 textAlign, long lineHeight, int overflow,
            boolean softWrap, boolean autoSizeText, int maxLines, int minLines, l_2 onTextLayout, J_2 style,
            k_2 outerComposer, int changed, int changed1, int defaults) {
        k_2 composer = outerComposer.i(-1139956945);
        androidx.compose.ui.d_2 resolvedModifier;
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.d_2.a_5;
        } else {
            resolvedModifier = modifier;
        }
        TextUtils.TruncateAt resolvedTruncateAt;
        if ((defaults & 4) != 0) {
            resolvedTruncateAt = null;
        } else {
            resolvedTruncateAt = truncateAt;
        }
        String resolvedText;
        int dirty;
        if ((defaults & 8) != 0) {
            resolvedText = label.getText();
            dirty = changed & ~0x1c00;
        } else {
            resolvedText = text;
            dirty = changed;
        }
        if ((defaults & 0x10) != 0) {
            color = o0_2.b.g();
        }
        if ((defaults & 0x20) != 0) {
            fontSize = o1.v_2.b.a();
        }
        g1.v_2 resolvedFontStyle;
        if ((defaults & 0x40) != 0) {
            resolvedFontStyle = null;
        } else {
            resolvedFontStyle = fontStyle;
        }
        A_2 resolvedFontWeight;
        if ((defaults & 0x80) != 0) {
            resolvedFontWeight = null;
        } else {
            resolvedFontWeight = fontWeight;
        }
        g1.k_2 resolvedFontFamily;
        if ((defaults & 0x100) != 0) {
            resolvedFontFamily = null;
        } else {
            resolvedFontFamily = fontFamily;
        }
        if ((defaults & 0x200) != 0) {
            letterSpacing = o1.v_2.b.a();
        }
        m1.j_2 resolvedDecoration;
        if ((defaults & 0x400) != 0) {
            resolvedDecoration = null;
        } else {
            resolvedDecoration = textDecoration;
        }
        m1.i_2 resolvedTextAlign;
        if ((defaults & 0x800) != 0) {
            resolvedTextAlign = null;
        } else {
            resolvedTextAlign = textAlign;
        }
        if ((defaults & 0x1000) != 0) {
            lineHeight = o1.v_2.b.a();
        }
        int dirty1;
        if ((defaults & 0x2000) != 0) {
            m1.q_2.a_2 overflowValues = m1.q_2.a;
            // The overflow default depends on truncateAt being resolved first. Any truncateAt
            // picks the first overflow value; none picks the other.
            overflow = resolvedTruncateAt != null ? overflowValues.b() : overflowValues.a();
            dirty1 = changed1 & ~0x1c00;
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 0x4000) != 0) {
            softWrap = true;
        }
        if ((0x8000 & defaults) != 0) {
            autoSizeText = false;
        }
        if ((0x10000 & defaults) != 0) {
            dirty1 &= ~0x380000;
            // The maxLines default depends on autoSizeText, so autoSizeText must be resolved
            // before this. Auto-sized text is one line; otherwise it is effectively unlimited.
            maxLines = autoSizeText ? 1 : Integer.MAX_VALUE;
        }
        if ((0x20000 & defaults) != 0) {
            minLines = 1;
        }
        l_2 resolvedOnTextLayout;
        if ((0x40000 & defaults) != 0) {
            resolvedOnTextLayout = null;
        } else {
            resolvedOnTextLayout = onTextLayout;
        }
        J_2 resolvedStyle;
        if ((0x80000 & defaults) != 0) {
            TextStyle labelStyle = label.getStyle();
            // The default style comes from the model's TextStyle.
            resolvedStyle = UiElementsUtils.toComposeTextStyle(labelStyle, composer, 8);
            dirty1 &= 0x8fffffff;
        } else {
            resolvedStyle = style;
        }
        if (n_2.G()) {
            n_2.S(-1139956945, dirty, dirty1, "com.garmin.android.apps.gecko.ui.compose.Label (UiElementsComposable.kt:555)");
        }
        // A hidden label draws nothing and returns early. It keeps every resolved value for the
        // next restart.
        if (!label.getIsVisible()) {
            if (n_2.G()) {
                n_2.R();
            }
            O0_2 restartScope = composer.l();
            if (restartScope != null) {
                long hiddenColor = color;
                long hiddenFontSize = fontSize;
                long hiddenLetterSpacing = letterSpacing;
                long hiddenLineHeight = lineHeight;
                int hiddenOverflow = overflow;
                boolean hiddenSoftWrap = softWrap;
                boolean hiddenAutoSize = autoSizeText;
                int hiddenMaxLines = maxLines;
                int hiddenMinLines = minLines;
                final class HiddenLabelRestart extends u_2 implements p_2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((k_2) composerArg, ((Number) forceArg).intValue());
                        return w_2.a;
                    }

                    public final void invoke(k_2 restartComposer, int force) {
                        UiElementsComposable.Label(label, resolvedModifier, resolvedTruncateAt, resolvedText,
                                hiddenColor, hiddenFontSize, resolvedFontStyle, resolvedFontWeight, resolvedFontFamily,
                                hiddenLetterSpacing, resolvedDecoration, resolvedTextAlign, hiddenLineHeight,
                                hiddenOverflow, hiddenSoftWrap, hiddenAutoSize, hiddenMaxLines, hiddenMinLines,
                                resolvedOnTextLayout, resolvedStyle, restartComposer, E0_2.a(changed | 1),
                                E0_2.a(changed1), defaults);
                    }

                    HiddenLabelRestart() {
                        super(2);
                    }
                }
                restartScope.a(new HiddenLabelRestart());
            }
            return;
        }
        boolean autoSize = autoSizeText;
        long textColor = color;
        long textFontSize = fontSize;
        long textLetterSpacing = letterSpacing;
        long textLineHeight = lineHeight;
        int textOverflow = overflow;
        boolean textSoftWrap = softWrap;
        int textMaxLines = maxLines;
        int textMinLines = minLines;
        final class LabelContent extends u_2 implements p_2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((k_2) composerArg, ((Number) changedArg).intValue());
                return w_2.a;
            }

            public final void invoke(k_2 contentComposer, int contentChanged) {
                if ((contentChanged & 0xb) == 2 && contentComposer.j()) {
                    contentComposer.J();
                } else {
                    if (n_2.G()) {
                        n_2.S(-1567265829, contentChanged, -1,
                                "com.garmin.android.apps.gecko.ui.compose.Label.<anonymous> (UiElementsComposable.kt:561)");
                    }
                    // Auto-sized text goes through LabelBoxContent inside a box. Every other label
                    // is a plain text call with the same arguments.
                    if (autoSize) {
                        contentComposer.z(-579705134);
                        c0.c_2.a(null, null, false,
                                x0.c_2.b(contentComposer, -1957293300, true,
                                new LabelBoxContent(resolvedText, resolvedStyle, textMaxLines, resolvedModifier,
                                        textColor, textFontSize, resolvedFontStyle, resolvedFontWeight,
                                        resolvedFontFamily, textLetterSpacing, resolvedDecoration, resolvedTextAlign,
                                        textLineHeight, textOverflow, textSoftWrap, textMinLines,
                                        resolvedOnTextLayout)), contentComposer, 3072, 7);
                        contentComposer.Q();
                    } else {
                        contentComposer.z(-578575587);
                        n0_2.b(resolvedText, resolvedModifier, textColor, textFontSize, resolvedFontStyle,
                                resolvedFontWeight, resolvedFontFamily, textLetterSpacing, resolvedDecoration,
                                resolvedTextAlign, textLineHeight, textOverflow, textSoftWrap, textMaxLines,
                                textMinLines, resolvedOnTextLayout, resolvedStyle, contentComposer, 0, 0, 0);
                        contentComposer.Q();
                    }
                    if (n_2.G()) {
                        n_2.R();
                    }
                }
            }

            LabelContent() {
                super(2);
            }
        }
        p_2 content = x0.c_2.b(composer, -1567265829, true, new LabelContent());
        // Copyable labels are wrapped in a selection container. Both paths draw the same content
        // lambda.
        if (label.getIsCopyable()) {
            composer.z(1637389438);
            // Copyable labels are wrapped in a selection container
            final class SelectableLabelContent extends u_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((k_2) composerArg, ((Number) changedArg).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 contentComposer, int contentChanged) {
                    if ((contentChanged & 0xb) == 2 && contentComposer.j()) {
                        contentComposer.J();
                    } else {
                        if (n_2.G()) {
                            n_2.S(1315258522, contentChanged, -1,
                                    "com.garmin.android.apps.gecko.ui.compose.Label.<anonymous> (UiElementsComposable.kt:615)");
                        }
                        content.invoke(contentComposer, 6);
                        if (n_2.G()) {
                            n_2.R();
                        }
                    }
                }

                SelectableLabelContent() {
                    super(2);
                }
            }
            x_2.a(null, x0.c_2.b(composer, 1315258522, true, new SelectableLabelContent()), composer, 48, 1);
            composer.Q();
        } else {
            composer.z(1637468457);
            content.invoke(composer, 6);
            composer.Q();
        }
        if (n_2.G()) {
            n_2.R();
        }
        O0_2 restartScope = composer.l();
        if (restartScope != null) {
            final class LabelRestart extends u_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((k_2) composerArg, ((Number) forceArg).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    UiElementsComposable.Label(label, resolvedModifier, resolvedTruncateAt, resolvedText, textColor,
                            textFontSize, resolvedFontStyle, resolvedFontWeight, resolvedFontFamily, textLetterSpacing,
                            resolvedDecoration, resolvedTextAlign, textLineHeight, textOverflow, textSoftWrap, autoSize,
                            textMaxLines, textMinLines, resolvedOnTextLayout, resolvedStyle, restartComposer,
                            E0_2.a(changed | 1), E0_2.a(changed1), defaults);
                }

                LabelRestart() {
                    super(2);
                }
            }
            restartScope.a(new LabelRestart());
        }
    }

    /**
     * Draws a ProgressBar model as a linear, circular or indeterminate indicator. Determinate
     * values animate toward the model's value.
     */
    public static final void ProgressBar(ProgressBar progressBar, X.i_2 animationSpec, androidx.compose.ui.d_2 modifier,
            long color, float strokeWidth, long trackColor, int strokeCap, k_2 outerComposer, int changed,
            int defaults) {
        k_2 composer = outerComposer.i(-2106535269);
        int dirty;
        X.i_2 resolvedSpec;
        if ((defaults & 2) != 0) {
            resolvedSpec = Y_2.a.a();
            dirty = changed & ~0x70;
        } else {
            resolvedSpec = animationSpec;
            dirty = changed;
        }
        androidx.compose.ui.d_2 resolvedModifier;
        if ((defaults & 4) != 0) {
            resolvedModifier = androidx.compose.ui.d_2.a_5;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 8) != 0) {
            Color controlColor = progressBar.getControlColor();
            // The control color must be resolved before the track default below, which is derived
            // from it.
            color = UiElementsUtils.colorToLong(controlColor);
            dirty &= ~0x1c00;
        }
        if ((defaults & 0x10) != 0) {
            strokeWidth = Y_2.a.b();
            dirty &= ~0xe000;
        }
        if ((defaults & 0x20) != 0) {
            Color backgroundColor = progressBar.getBackgroundColor();
            // Without a background color the track is a faded control color
            trackColor = backgroundColor != null ? UiElementsUtils.colorToLong(backgroundColor)
                    : o0_2.q(color, 0.24F, 0.0F, 0.0F, 0.0F, 14, null);
            dirty &= ~0x70000;
        }
        if ((defaults & 0x40) != 0) {
            // Indeterminate bars get one stroke cap; linear and circular bars get the other.
            strokeCap = progressBar.getType() == ProgressBarType.INDETERMINANT ? X0_2.a.c() : X0_2.a.a();
            dirty &= ~0x380000;
        }
        if (n_2.G()) {
            n_2.S(-2106535269, dirty, -1,
                    "com.garmin.android.apps.gecko.ui.compose.ProgressBar (UiElementsComposable.kt:962)");
        }
        // A hidden bar draws nothing and returns early. It keeps the resolved values for the next
        // restart.
        if (!progressBar.getIsVisible()) {
            if (n_2.G()) {
                n_2.R();
            }
            O0_2 restartScope = composer.l();
            if (restartScope != null) {
                long hiddenColor = color;
                float hiddenStrokeWidth = strokeWidth;
                long hiddenTrackColor = trackColor;
                int hiddenStrokeCap = strokeCap;
                final class HiddenProgressBarRestart extends u_2 implements p_2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((k_2) composerArg, ((Number) forceArg).intValue());
                        return w_2.a;
                    }

                    public final void invoke(k_2 restartComposer, int force) {
                        UiElementsComposable.ProgressBar(progressBar, resolvedSpec, resolvedModifier, hiddenColor,
                                hiddenStrokeWidth, hiddenTrackColor, hiddenStrokeCap, restartComposer,
                                E0_2.a(changed | 1), defaults);
                    }

                    HiddenProgressBarRestart() {
                        super(2);
                    }
                }
                restartScope.a(new HiddenProgressBarRestart());
            }
            return;
        }
        float value = progressBar.getValue();
        // The animation label comes from the type name in lowercase, e.g. "progress_linear".
        // Locale.ROOT keeps it stable across device locales.
        String typeName = progressBar.getType().name().toLowerCase(Locale.ROOT);
        p1_2 progressState = X.c_2.c(value, resolvedSpec, 0.0F, "progress_" + typeName, null, composer, 64, 20);
        ProgressBarType type = progressBar.getType();
        switch (type) {
            case LINEAR:
                {
                    composer.z(1813381303);
                    float progress = readProgressValue(progressState);
                    int shifted3 = dirty >> 3;
                    int shifted6 = dirty >> 6;
                    Z_2.g(progress, resolvedModifier, color, trackColor, strokeCap, composer,
                            shifted3 & 0x380 | shifted3 & 0x70 | shifted6 & 0x1c00 | shifted6 & 0xe000, 0);
                    composer.Q();
                    break;
                }
            case CIRCULAR:
                {
                    composer.z(1813674346);
                    float progress = readProgressValue(progressState);
                    int shifted3 = dirty >> 3;
                    Z_2.a(progress, resolvedModifier, color, strokeWidth, trackColor, strokeCap, composer,
                            shifted3 & 0x70 | shifted3 & 0x380 | shifted3 & 0x1c00 | shifted3 & 0xe000 | shifted3 & 0x70000, 0);
                    composer.Q();
                    break;
                }
            case INDETERMINANT:
                {
                    // The indeterminate bar ignores the animated value and the model's value.
                    composer.z(1814014447);
                    int shifted6 = dirty >> 6;
                    Z_2.b(resolvedModifier, color, strokeWidth, trackColor, strokeCap, composer,
                            shifted6 & 0xe | shifted6 & 0x70 | shifted6 & 0x380 | shifted6 & 0x1c00 | shifted6 & 0xe000, 0);
                    composer.Q();
                    break;
                }
            // An unmapped type draws nothing.
            default:
                composer.z(1814274103);
                composer.Q();
                break;
        }
        if (n_2.G()) {
            n_2.R();
        }
        O0_2 restartScope = composer.l();
        if (restartScope != null) {
            long restartColor = color;
            float restartStrokeWidth = strokeWidth;
            long restartTrackColor = trackColor;
            int restartStrokeCap = strokeCap;
            final class ProgressBarRestart extends u_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((k_2) composerArg, ((Number) forceArg).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    UiElementsComposable.ProgressBar(progressBar, resolvedSpec, resolvedModifier, restartColor,
                            restartStrokeWidth, restartTrackColor, restartStrokeCap, restartComposer,
                            E0_2.a(changed | 1), defaults);
                }

                ProgressBarRestart() {
                    super(2);
                }
            }
            restartScope.a(new ProgressBarRestart());
        }
    }

    private static final float readProgressValue(p1_2 progressState) {
        return ((Number) progressState.getValue()).floatValue();
    }

    /**
     * Draws a TextButton model as a button showing its title. It has a minimum height from a
     * dimension resource and an optional border taken from the model.
     */
    public static final void TextButton(TextButton button, androidx.compose.ui.d_2 modifier,
            androidx.compose.ui.d_2 contentModifier, boolean enabled, m_2 interactionSource, n0.g_2 elevation,
            V0_2 shape, Y.g_2 border, n0.e_2 colors, c0.v_2 contentPadding, boolean autoSizeText, X9.a_2 onClick,
            k_2 outerComposer, int changed, int changed1, int defaults) {
        k_2 composer = outerComposer.i(1097802121);
        androidx.compose.ui.d_2 resolvedModifier;
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.d_2.a_5;
        } else {
            resolvedModifier = modifier;
        }
        androidx.compose.ui.d_2 resolvedContentModifier;
        if ((defaults & 4) != 0) {
            resolvedContentModifier = androidx.compose.ui.d_2.a_5;
        } else {
            resolvedContentModifier = contentModifier;
        }
        int dirty;
        if ((defaults & 8) != 0) {
            enabled = button.getIsEnabled();
            dirty = changed & ~0x1c00;
        } else {
            dirty = changed;
        }
        m_2 source;
        if ((defaults & 0x10) != 0) {
            composer.z(1649606753);
            Object cachedSource = composer.A();
            if (cachedSource == k_2.a.a()) {
                cachedSource = b0.l_2.a();
                composer.q(cachedSource);
            }
            source = (m_2) cachedSource;
            composer.Q();
        } else {
            source = interactionSource;
        }
        n0.g_2 resolvedElevation;
        if ((defaults & 0x20) != 0) {
            resolvedElevation = null;
        } else {
            resolvedElevation = elevation;
        }
        V0_2 resolvedShape;
        if ((defaults & 0x40) != 0) {
            // The default shape comes from H0.Q0_2.a() rather than from the theme shape used by
            // the icon buttons.
            resolvedShape = H0.Q0_2.a();
        } else {
            resolvedShape = shape;
        }
        Y.g_2 resolvedBorder;
        if ((defaults & 0x80) != 0) {
            resolvedBorder = null;
        } else {
            resolvedBorder = border;
        }
        n0.e_2 resolvedColors;
        if ((defaults & 0x100) != 0) {
            resolvedColors = null;
        } else {
            resolvedColors = colors;
        }
        c0.v_2 resolvedPadding;
        if ((defaults & 0x200) != 0) {
            resolvedPadding = n0.f_2.a.c();
            dirty &= 0x8fffffff;
        } else {
            resolvedPadding = contentPadding;
        }
        boolean resolvedAutoSize = (defaults & 0x400) != 0 ? false : autoSizeText;
        boolean tracing = n_2.G();
        boolean autoSize = resolvedAutoSize;
        if (tracing) {
            n_2.S(1097802121, dirty, changed1,
                    "com.garmin.android.apps.gecko.ui.compose.TextButton (UiElementsComposable.kt:169)");
        }
        // A hidden button draws nothing and returns early. It keeps the resolved values for the
        // next restart.
        if (!button.getIsVisible()) {
            if (n_2.G()) {
                n_2.R();
            }
            O0_2 restartScope = composer.l();
            if (restartScope != null) {
                boolean hiddenEnabled = enabled;
                final class HiddenTextButtonRestart extends u_2 implements p_2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((k_2) composerArg, ((Number) forceArg).intValue());
                        return w_2.a;
                    }

                    public final void invoke(k_2 restartComposer, int force) {
                        UiElementsComposable.TextButton(button, resolvedModifier, resolvedContentModifier,
                                hiddenEnabled, source, resolvedElevation, resolvedShape, resolvedBorder,
                                resolvedColors, resolvedPadding, autoSize, onClick, restartComposer,
                                E0_2.a(changed | 1), E0_2.a(changed1), defaults);
                    }

                    HiddenTextButtonRestart() {
                        super(2);
                    }
                }
                restartScope.a(new HiddenTextButtonRestart());
            }
            return;
        }
        p1_2 pressedState = r_2.a(source, composer, dirty >> 12 & 0xe);
        androidx.compose.ui.d_2 buttonModifier = ButtonModifiers.textButtonModifier(resolvedModifier, button);
        ButtonFills backgroundFills = button.getBackgroundFills();
        boolean pressed = readTextButtonState(pressedState);
        int shiftedDirty = dirty >> 3;
        int shapeBits = shiftedDirty & 0x380;
        int fillChanged = shapeBits | 8;
        androidx.compose.ui.d_2 backgroundModifier = androidx.compose.foundation.c_2.b(buttonModifier,
                UiElementsUtils.backgroundBrush(backgroundFills, pressed, enabled, composer, fillChanged), null, 0.0F,
                6, null);
        float minHeight = Y0.d_2.a(2131165321, composer, 6);
        Y.g_2 buttonBorder = null;
        // The minimum height is applied after the background, and the caller's contentModifier is
        // applied after both.
        androidx.compose.ui.d_2 sizedModifier = androidx.compose.foundation.layout.p_2.j(backgroundModifier, minHeight,
                0.0F, 2, null).then(resolvedContentModifier);
        composer.z(1649635709);
        // A caller border always wins. Otherwise a border is drawn only when the model yields a
        // border color for the current state, using the model's border width in dp.
        if (resolvedBorder == null) {
            o0_2 borderColor = UiElementsUtils.borderColor(button, readTextButtonState(pressedState), enabled, composer,
                    fillChanged);
            if (borderColor != null) {
                long colorValue = borderColor.A();
                buttonBorder = Y.h_2.a(o1.h_2.i(button.getBorderWidth()), colorValue);
            }
        } else {
            buttonBorder = resolvedBorder;
        }
        composer.Q();
        composer.z(1649639443);
        n0.e_2 buttonColors = resolvedColors == null
                ? UiElementsUtils.buttonColors(button.getBackgroundFills(), readTextButtonState(pressedState), composer, 8)
                : resolvedColors;
        composer.Q();
        boolean contentEnabled = enabled;
        final class TextButtonContent extends u_2 implements q_2 {
            TextButtonContent() {
                super(3);
            }

            public final void content(D_2 rowScope, k_2 contentComposer, int contentChanged) {
                if ((contentChanged & 0x51) == 16 && contentComposer.j()) {
                    contentComposer.J();
                } else {
                    if (n_2.G()) {
                        n_2.S(-766210695, contentChanged, -1,
                                "com.garmin.android.apps.gecko.ui.compose.TextButton.<anonymous> (UiElementsComposable.kt:191)");
                    }
                    // Auto-sized titles go through TextButtonBoxContent in a box. Otherwise the
                    // title is drawn directly with the model's alignment and a style that follows
                    // the pressed state.
                    if (autoSize) {
                        contentComposer.z(102732236);
                        c0.c_2.a(null, null, false, x0.c_2.b(contentComposer, -1301931736, true,
                                new TextButtonBoxContent(button, contentEnabled, pressedState)), contentComposer, 3072, 7);
                        contentComposer.Q();
                    } else {
                        contentComposer.z(103265436);
                        String title = button.getTitle();
                        TextAlignment alignment = button.getTextStyle().getAlignment();
                        n0_2.b(title, null, 0L, 0L, null, null, null, 0L, null,
                                m1.i_2.h(UiElementsUtils.toTextAlign(alignment)), 0L, 0, false, 0, 0, null,
                                UiElementsUtils.textButtonTextStyle(button,
                                        UiElementsComposable.isTextButtonPressed(pressedState), contentEnabled,
                                        contentComposer, 8, 0), contentComposer, 0, 0, 65022);
                        contentComposer.Q();
                    }
                    if (n_2.G()) {
                        n_2.R();
                    }
                }
            }

            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                content((D_2) scopeArg, (k_2) composerArg, ((Number) changedArg).intValue());
                return w_2.a;
            }
        }
        n0.h_2.a(onClick, sizedModifier, enabled, source, resolvedElevation, resolvedShape, buttonBorder,
                buttonColors, resolvedPadding, x0.c_2.b(composer, -766210695, true, new TextButtonContent()), composer,
                changed1 >> 3 & 0xe | 0x30000000 | shapeBits | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty
                | 0x70000 & shiftedDirty | 0xe000000 & shiftedDirty, 0);
        if (n_2.G()) {
            n_2.R();
        }
        O0_2 restartScope = composer.l();
        if (restartScope != null) {
            final class TextButtonRestart extends u_2 implements p_2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((k_2) composerArg, ((Number) forceArg).intValue());
                    return w_2.a;
                }

                public final void invoke(k_2 restartComposer, int force) {
                    UiElementsComposable.TextButton(button, resolvedModifier, resolvedContentModifier, contentEnabled,
                            source, resolvedElevation, resolvedShape, resolvedBorder, resolvedColors, resolvedPadding,
                            autoSize, onClick, restartComposer, E0_2.a(changed | 1), E0_2.a(changed1), defaults);
                }

                TextButtonRestart() {
                    super(2);
                }
            }
            restartScope.a(new TextButtonRestart());
        }
    }

    private static final boolean readTextButtonState(p1_2 pressedState) {
        return (Boolean) pressedState.getValue();
    }

    /**
     * Public bridge so the content lambdas can read the pressed flag through the private reader.
     */
    public static final boolean isIconButtonPressed(p1_2 pressedState) {
        return readIconButtonState(pressedState);
    }

    /**
     * Public bridge so content lambdas and restarts can call the private body composable with the
     * same arguments.
     */
    public static final void invokeIconTextButtonBody(IconTextButton button, boolean pressed, boolean enabled,
            float spacing, o1.k_2 iconSize, k_2 composer, int changed, int defaults) {
        IconTextButtonBody(button, pressed, enabled, spacing, iconSize, composer, changed, defaults);
    }

    public static final boolean isIconTextButtonPressed(p1_2 pressedState) {
        return readIconTextButtonState(pressedState);
    }

    public static final boolean isTextButtonPressed(p1_2 pressedState) {
        return readTextButtonState(pressedState);
    }

    /**
     * Maps each enum's ordinal to a 1-based case number used by the switches above. An entry left
     * at 0 falls to a default branch.
     */
    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$TextAlignment;
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$IconTextImageLocation;
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$ViewAutoSizingMode;
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$SubmissionLabel;
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$ProgressBarType;
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$ViewOrientation;

        static {
            int[] alignmentMap = new int[TextAlignment.values().length];
            // Each entry is guarded separately, so a constant missing from the enum at runtime
            // only leaves its slot at 0 instead of failing the whole table.
            try {
                alignmentMap[TextAlignment.LEADING.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                alignmentMap[TextAlignment.CENTER.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                alignmentMap[TextAlignment.TRAILING.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$garmin$android$lib$userinterface$TextAlignment = alignmentMap;
            int[] locationMap = new int[IconTextImageLocation.values().length];
            try {
                locationMap[IconTextImageLocation.TOP.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                locationMap[IconTextImageLocation.LEADING.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                locationMap[IconTextImageLocation.CENTER.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                locationMap[IconTextImageLocation.TRAILING.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                locationMap[IconTextImageLocation.BOTTOM.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$garmin$android$lib$userinterface$IconTextImageLocation = locationMap;
            int[] sizingMap = new int[ViewAutoSizingMode.values().length];
            try {
                sizingMap[ViewAutoSizingMode.SIZEVIEWTOCONTENT.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                sizingMap[ViewAutoSizingMode.SCALECONTENTTOFILLVIEW.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$garmin$android$lib$userinterface$ViewAutoSizingMode = sizingMap;
            int[] submissionMap = new int[SubmissionLabel.values().length];
            try {
                submissionMap[SubmissionLabel.RETURN.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                submissionMap[SubmissionLabel.DONE.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                submissionMap[SubmissionLabel.GO.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                submissionMap[SubmissionLabel.NEXT.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                submissionMap[SubmissionLabel.SEARCH.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            try {
                submissionMap[SubmissionLabel.SEND.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$garmin$android$lib$userinterface$SubmissionLabel = submissionMap;
            int[] progressMap = new int[ProgressBarType.values().length];
            try {
                progressMap[ProgressBarType.LINEAR.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                progressMap[ProgressBarType.CIRCULAR.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                progressMap[ProgressBarType.INDETERMINANT.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$garmin$android$lib$userinterface$ProgressBarType = progressMap;
            int[] orientationMap = new int[ViewOrientation.values().length];
            try {
                orientationMap[ViewOrientation.HORIZONTAL.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                orientationMap[ViewOrientation.VERTICAL.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$garmin$android$lib$userinterface$ViewOrientation = orientationMap;
        }
    }
}
