package app.ui.compose;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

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

import androidx.compose.ui.text.font.FontWeight;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.foundation.text.selection.SelectionContainerKt;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorDefaults;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.TextKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class UiElementsComposable {
    /**
     * Wraps a PreviewView in a composable. The factory is cached and rebuilt only when
     * factoryCallback changes or nothing has been cached yet.
     */
    public static final void CameraPreview(Function1 factoryCallback, Composer outerComposer, int changed) {
        // startRestartGroup pairs with the endRestartGroup at the bottom. Both the skip branch and
        // the drawing branch reach that call, so the group is always closed, and the runtime can
        // later rerun just this method through the restart lambda.
        Composer composer = outerComposer.startRestartGroup(-1554522463);
        int dirty;
        // A zero in the factoryCallback bits means the caller does not know whether it changed.
        // changedInstance then compares it by identity with the previous call and records 4 for
        // different or 2 for same. Otherwise the caller's bits are kept as they are.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(factoryCallback) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Masking with 0xb keeps the force bit and the callback's change bits. A result of 2 means
        // the callback is the same and no forced pass was asked for. When the composer also allows
        // skipping, nothing below runs and the preview built earlier stays on screen.
        if ((dirty & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // traceEventStart and the matching traceEventEnd further down run only while a
            // composition trace is being recorded. The same check guards both, so they stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1554522463, dirty, -1,
                        "com.garmin.android.apps.gecko.ui.compose.CameraPreview (UiElementsComposable.kt:908)");
            }
            // The replaceable group holds the one remembered slot for the factory. Closing it
            // right after the read or write keeps slot positions the same on every pass, whichever
            // branch is taken.
            composer.startReplaceableGroup(600069637);
            // The low three bits of dirty belong to factoryCallback. A value of 4 in those bits
            // means it differs from the previous call.
            boolean callbackChanged = (dirty & 0xe) == 4;
            // On the first composition the slot still holds Composer.Companion.getEmpty(). That
            // forces a factory to be built even when callbackChanged is false.
            Object cachedFactory = composer.rememberedValue();
            // Rebuilding the factory whenever the callback changes means a new callback always
            // gets the view it is handed. A stale factory would keep calling the old one.
            if (callbackChanged || cachedFactory == Composer.Companion.getEmpty()) {
                // Builds the camera preview view and hands it to the caller
                final class PreviewFactory extends Lambda implements Function1 {
                    PreviewFactory() {
                        super(1);
                    }

                    /**
                     * AndroidView calls this with the hosting context to create the view, and the
                     * returned PreviewView is what appears in the layout.
                     */
                    public final PreviewView create(Context context) {
                        PreviewView view = new PreviewView(context);
                        view.setScaleType(PreviewView.ScaleType.FILL_CENTER);
                        // The two -1 values are MATCH_PARENT for both width and height, so the
                        // preview fills the space it is given.
                        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                        view.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
                        // The callback runs only after scale type, layout params and
                        // implementation mode are set. The caller therefore always receives a
                        // fully configured view and can bind a camera to it right away.
                        factoryCallback.invoke(view);
                        return view;
                    }

                    @Override
                    public Object invoke(Object context) {
                        // The generic Function1 entry point casts its argument to Context and
                        // returns the view as an Object, which is the shape AndroidView's factory
                        // parameter takes.
                        return create((Context) context);
                    }
                }
                // The new factory is written into the slot right away, so later passes with an
                // unchanged callback reuse this same instance and AndroidView sees the same
                // factory object.
                cachedFactory = new PreviewFactory();
                composer.updateRememberedValue(cachedFactory);
            }
            Function1 factory = (Function1) cachedFactory;
            composer.endReplaceableGroup();
            // AndroidView receives the cached factory. The default mask 6 leaves its modifier and
            // update arguments at their defaults, so the two nulls passed for them are not used.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, null, null, composer, 0, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when the runtime keeps no restart scope for this group. In
        // that case no restart lambda is stored.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Registered as the group's restart action. The runtime calls it with a composer and a
            // force value when only this composable has to run again.
            final class CameraPreviewRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    // The boxed force value is unpacked here but not read by the typed invoke,
                    // which builds its flags from changed instead.
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    // The restart passes the original changed value with bit 1 set and the same
                    // factoryCallback, so a recomposition takes exactly the same path.
                    UiElementsComposable.CameraPreview(factoryCallback, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                CameraPreviewRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new CameraPreviewRestart());
        }
    }

    /**
     * Draws a ToggleButton model as a checkbox with an optional label to its right. Every defaults
     * bit that is set takes that parameter from the model instead of from the argument.
     */
    public static final void Checkbox(ToggleButton toggleButton, androidx.compose.ui.Modifier modifier, boolean enabled,
            MutableInteractionSource interactionSource, CheckboxColors colors, String label, androidx.compose.ui.text.TextStyle textStyle, float spacing, Function1 onCheckedChange,
            Composer outerComposer, int changed, int defaults) {
        // dirty starts as the caller's changed bits. Each parameter filled in below from the model
        // or a default loses its three bits, so the runtime never compares a substituted value
        // using bits that described the caller's argument.
        int dirty = changed;
        Composer composer = outerComposer.startRestartGroup(33610441);
        androidx.compose.ui.Modifier resolvedModifier;
        // Bits of defaults map to parameters: 2 is modifier, 4 enabled, 8 interactionSource, 0x10
        // colors, 0x20 label, 0x40 textStyle, 0x80 spacing and 0x100 onCheckedChange. The bit for
        // toggleButton is not tested here.
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 4) != 0) {
            // For example, a model whose getIsEnabled is false gives a disabled box even when
            // other arguments are passed, as long as the caller omitted enabled.
            enabled = toggleButton.getIsEnabled();
            // enabled now comes from the model, so its bits in dirty are cleared.
            dirty = changed & ~0x380;
        }
        MutableInteractionSource source;
        // When the caller gives no source, one is remembered in its own replaceable group. The
        // same MutableInteractionSource then survives recompositions, and press tracking is not
        // reset on each pass.
        if ((defaults & 8) != 0) {
            composer.startReplaceableGroup(-331846331);
            Object cachedSource = composer.rememberedValue();
            if (cachedSource == Composer.Companion.getEmpty()) {
                cachedSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(cachedSource);
            }
            source = (MutableInteractionSource) cachedSource;
            composer.endReplaceableGroup();
        } else {
            source = interactionSource;
        }
        CheckboxColors checkboxColors;
        if ((defaults & 0x10) != 0) {
            androidx.compose.material.CheckboxDefaults checkboxDefaults = androidx.compose.material.CheckboxDefaults.INSTANCE;
            // colorToLong turns each model Color into the long color value that
            // CheckboxDefaults.colors takes.
            Color onColor = toggleButton.getOnColor();
            long checkedColor = UiElementsUtils.colorToLong(onColor);
            Color offColor = toggleButton.getOffColor();
            long uncheckedColor = UiElementsUtils.colorToLong(offColor);
            Color disabledColor = toggleButton.getDisabledColor();
            // Checked, unchecked and disabled colors come from the model's on, off and disabled
            // colors. The two 0L slots are left for the library defaults.
            checkboxColors = checkboxDefaults.colors(checkedColor, uncheckedColor, 0L,
                    UiElementsUtils.colorToLong(disabledColor), 0L, composer, androidx.compose.material.CheckboxDefaults.$stable << 15, 20);
            // colors is parameter 4, whose bits are 0xe000. They are cleared because the colors
            // now come from the model.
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
            // label is parameter 5, with bits 0x70000. They are cleared because the text is now
            // the model's.
            dirty &= ~0x70000;
        } else {
            text = label;
        }
        androidx.compose.ui.text.TextStyle styleOverride;
        if ((defaults & 0x40) != 0) {
            // A null styleOverride stands for no caller style. The style is then resolved further
            // down, from the model's styling or else from the ambient text style.
            styleOverride = null;
        } else {
            styleOverride = textStyle;
        }
        if ((defaults & 0x80) != 0) {
            // The default gap between the box and the label is 8dp.
            spacing = androidx.compose.ui.unit.Dp.constructorImpl(8);
        }
        Function1 callback;
        if ((defaults & 0x100) != 0) {
            // With no callback the box still toggles its own remembered state. The change handler
            // just skips the forwarding step.
            callback = null;
        } else {
            callback = onCheckedChange;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(33610441, dirty, -1, "com.garmin.android.apps.gecko.ui.compose.Checkbox (UiElementsComposable.kt:1278)");
        }
        // A hidden checkbox draws nothing and returns early. It still registers a restart with the
        // same resolved values so it can reappear when the model changes.
        if (!toggleButton.getIsVisible()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Nothing is emitted on the hidden path, but the restart group is still closed, so the
            // composer's group stack stays balanced.
            ScopeUpdateScope restartScope = composer.endRestartGroup();
            if (restartScope != null) {
                // Java local classes can capture only effectively final locals, and enabled, text
                // and spacing may have been reassigned above, so final copies are taken. Because
                // the restart passes the same defaults mask, model-backed values such as enabled
                // are read from the model again on the next run.
                boolean hiddenEnabled = enabled;
                String hiddenText = text;
                float hiddenSpacing = spacing;
                final class HiddenCheckboxRestart extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((Composer) composerArg, ((Number) forceArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer restartComposer, int force) {
                        UiElementsComposable.Checkbox(toggleButton, resolvedModifier, hiddenEnabled, source,
                                checkboxColors, hiddenText, styleOverride, hiddenSpacing, callback, restartComposer,
                                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    }

                    HiddenCheckboxRestart() {
                        super(2);
                    }
                }
                restartScope.updateScope(new HiddenCheckboxRestart());
            }
            return;
        }
        // This group holds the remembered checked state. composer.changed(toggleButton) also uses
        // a slot, so it is called on every pass before rememberedValue is read.
        composer.startReplaceableGroup(-331828026);
        boolean buttonChanged = composer.changed(toggleButton);
        Object cachedState = composer.rememberedValue();
        // The checked state is seeded from getIsOn and rebuilt only when buttonChanged is true.
        // Until then, user toggles live in this cached state rather than in the model.
        if (buttonChanged || cachedState == Composer.Companion.getEmpty()) {
            // mutableStateOf$default with mask 2 leaves the snapshot policy at its default. Only
            // the initial value from getIsOn is supplied.
            cachedState = SnapshotStateKt.mutableStateOf$default(toggleButton.getIsOn(), null, 2, null);
            composer.updateRememberedValue(cachedState);
        }
        MutableState checkedState = (MutableState) cachedState;
        composer.endReplaceableGroup();
        // component1 reads the current value, which subscribes this composable to the state, so a
        // toggle redraws the box. component2 is the setter that the change handler calls.
        boolean checked = (Boolean) checkedState.component1();
        Function1 setChecked = checkedState.component2();
        // dirty >> 9 & 0xe moves interactionSource's bits (parameter 3, mask 0x1c00) down into the
        // first slot. That is where collectIsPressedAsState expects its source argument.
        State pressedState = PressInteractionKt.collectIsPressedAsState(source, composer, dirty >> 9 & 0xe);
        // The style group is entered on every pass, whether or not a caller style exists, so its
        // slot position does not depend on that choice.
        composer.startReplaceableGroup(-331822838);
        androidx.compose.ui.text.TextStyle buttonStyle;
        // An explicit textStyle always wins. Otherwise the model's button styling is used with the
        // current pressed and enabled state. Without either, the ambient style read just below is
        // used.
        if (styleOverride == null) {
            // getTextStyling may be null. A non-null styling is turned into a Compose style by
            // buttonTextStyle, using the pressed flag read from the source and the resolved
            // enabled value.
            ButtonTextStyle textStyling = toggleButton.getTextStyling();
            if (textStyling == null) {
                buttonStyle = null;
            } else {
                // 8 | dirty & 0x380 keeps enabled's bits in place, because enabled is the third
                // argument both in this method and in buttonTextStyle.
                buttonStyle = UiElementsUtils.buttonTextStyle(textStyling, readCheckboxState(pressedState), enabled,
                        composer, 8 | dirty & 0x380);
            }
        } else {
            buttonStyle = styleOverride;
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-331822812);
        // LocalTextStyle is consumed only when buttonStyle is null. A label with neither a caller
        // style nor a model style therefore follows the surrounding theme's text style.
        androidx.compose.ui.text.TextStyle resolvedStyle = buttonStyle == null ? (androidx.compose.ui.text.TextStyle) composer.consume(TextKt.getLocalTextStyle()) : buttonStyle;
        composer.endReplaceableGroup();
        // Row holding the checkbox and its optional label
        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        // From here to endNode, a Row layout node is built directly. Its measure policy,
        // composition locals and key hash are set on the node, its modifier is materialized, and
        // then the box and label are emitted as its children.
        composer.startReplaceableGroup(693286680);
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // The children start at the row's start edge and are centered vertically, so a label
        // taller or shorter than the box lines up with the box's middle.
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        // The composite key hash identifies this position in the composition and is handed to the
        // node a few steps further down.
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 nodeConstructor = nodeCompanion.getConstructor();
        String labelText = text;
        Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(companion);
        // The applier check runs before any node is created or reused, and invalidApplier is
        // called when the current applier is not an Applier.
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On the first pass createNode builds the node from nodeConstructor. On later passes
        // useNode reuses the node already recorded, so the box and label keep their layout node
        // between recompositions.
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        // Updater.setImpl writes each value into the node when inserting or when it differs from
        // the value set before, so an unchanged measure policy or locals map causes no node
        // update.
        Composer updater = Updater.constructorImpl(composer);
        Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written on insert and again whenever it differs from the remembered one,
        // and is left alone otherwise.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        // materializerOf receives the bare companion, so the row itself carries no caller
        // modifier. resolvedModifier is passed to the Material checkbox instead.
        materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // This inner group holds the remembered change handler. In the test below, the single |
        // evaluates composer.changed(setChecked) regardless of the callback part. The callback
        // part asks composer.changed only when the caller's bits for onCheckedChange (parameter 8,
        // mask 0xe000000) are not conclusive, and counts the callback as changed when those bits
        // report a difference.
        composer.startReplaceableGroup(-1566481572);
        // The handler is rebuilt when setChecked or the caller's callback changes, so the stored
        // handler never holds an outdated callback.
        boolean handlerChanged = composer.changed(setChecked) | ((0xe000000 & changed ^ 0x6000000) > 67108864
                && composer.changed(callback) || (changed & 0x6000000) == 67108864);
        Object cachedHandler = composer.rememberedValue();
        if (handlerChanged || cachedHandler == Composer.Companion.getEmpty()) {
            Function1 userCallback = callback;
            // Updates the local state, then forwards to the caller's callback
            final class CheckedChangeHandler extends Lambda implements Function1 {
                CheckedChangeHandler() {
                    super(1);
                }

                public final void onChange(boolean value) {
                    // Local state is updated before the caller is notified. The box reflects the
                    // new value even when callback is null or throws.
                    setChecked.invoke(value);
                    Function1 target = userCallback;
                    if (target != null) {
                        target.invoke(value);
                    }
                }

                @Override
                public Object invoke(Object value) {
                    onChange((Boolean) value);
                    return Unit.INSTANCE;
                }
            }
            // The new handler is stored in the slot, so later passes with the same setter and
            // callback reuse it rather than allocating another.
            cachedHandler = new CheckedChangeHandler();
            composer.updateRememberedValue(cachedHandler);
        }
        Function1 onChange = (Function1) cachedHandler;
        composer.endReplaceableGroup();
        // Shifting dirty left by three moves each slot up one parameter for the Material Checkbox,
        // which takes checked and onCheckedChange first. Modifier's bits 0x70 become 0x380,
        // enabled's 0x380 become 0x1c00, the source's 0x1c00 become 0xe000, and the colors' 0xe000
        // become 0x70000.
        int shifted = dirty << 3;
        androidx.compose.material.CheckboxKt.Checkbox(checked, onChange, resolvedModifier, enabled, source, checkboxColors, composer,
                shifted & 0x70000 | (shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted), 0);
        // Only non-empty text is drawn. The spacing is applied as start padding on the label, not
        // on the box.
        if (labelText != null) {
            // padding$default with mask 14 keeps top, end and bottom at their zero defaults, so
            // with the default 8dp spacing the label begins 8dp after the box. dirty >> 15 & 0xe
            // moves label's bits (parameter 5) into Text's first slot.
            TextKt.Text(labelText, androidx.compose.foundation.layout.PaddingKt.padding$default(companion, spacing, 0.0F, 0.0F, 0.0F, 14, null),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, resolvedStyle, composer,
                    dirty >> 15 & 0xe, 0, 65532);
        }
        // The four end calls close, innermost first, the child content group, the Row node, the
        // layout group and the Row group. Their count and order must match the starts above.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The normal restart passes labelText, the already resolved text, which is null for an
        // empty model text. Because defaults is unchanged, a restart reads the model text again
        // whenever label was omitted.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            boolean restartEnabled = enabled;
            float restartSpacing = spacing;
            final class CheckboxRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    UiElementsComposable.Checkbox(toggleButton, resolvedModifier, restartEnabled, source,
                            checkboxColors, labelText, styleOverride, restartSpacing, callback, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                CheckboxRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new CheckboxRestart());
        }
    }

    /**
     * Reads the pressed flag from the interaction source's state. It feeds the button text style.
     */
    private static final boolean readCheckboxState(State pressedState) {
        // The cast relies on the pressed State holding a Boolean, as collectIsPressedAsState
        // provides. Reading getValue during composition subscribes the reading composable to later
        // press changes.
        return (Boolean) pressedState.getValue();
    }

    /**
     * Draws an IconButton model as a button whose content is only the model's image. Background,
     * pressed state and visibility come from the model.
     */
    public static final void IconButton(IconButton button, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Modifier contentModifier, boolean enabled, MutableInteractionSource interactionSource, androidx.compose.material.ButtonElevation elevation,
            Shape shape, androidx.compose.foundation.BorderStroke border, androidx.compose.material.ButtonColors colors, androidx.compose.foundation.layout.PaddingValues contentPadding, String contentDescription,
            kotlin.jvm.functions.Function0 onClick, Composer outerComposer, int changed, int changed1, int defaults) {
        // In changed the parameters are button 0, modifier 1, contentModifier 2, enabled 3,
        // interactionSource 4, elevation 5, shape 6, border 7, colors 8 and contentPadding 9.
        // contentDescription and onClick follow in changed1. Defaults bits use the same numbering,
        // for example 8 for enabled and 0x400 for contentDescription.
        Composer composer = outerComposer.startRestartGroup(127551828);
        androidx.compose.ui.Modifier resolvedModifier;
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        androidx.compose.ui.Modifier resolvedContentModifier;
        if ((defaults & 4) != 0) {
            resolvedContentModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedContentModifier = contentModifier;
        }
        int dirty;
        if ((defaults & 8) != 0) {
            // When enabled is omitted it follows getIsEnabled each time this method runs, so
            // disabling the model disables the button on its next recomposition.
            enabled = button.getIsEnabled();
            // enabled now comes from the model, so its bits in dirty are cleared.
            dirty = changed & ~0x1c00;
        } else {
            dirty = changed;
        }
        MutableInteractionSource source;
        if ((defaults & 0x10) != 0) {
            // Remembering the source keeps press state across recompositions when the caller
            // supplies none.
            composer.startReplaceableGroup(-742788179);
            Object cachedSource = composer.rememberedValue();
            if (cachedSource == Composer.Companion.getEmpty()) {
                cachedSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(cachedSource);
            }
            source = (MutableInteractionSource) cachedSource;
            composer.endReplaceableGroup();
        } else {
            source = interactionSource;
        }
        androidx.compose.material.ButtonElevation resolvedElevation;
        if ((defaults & 0x20) != 0) {
            // A null elevation is handed to Material Button unchanged.
            resolvedElevation = null;
        } else {
            resolvedElevation = elevation;
        }
        Shape resolvedShape;
        if ((defaults & 0x40) != 0) {
            // The theme's small shape is the default. shape is parameter 6, so its bits 0x380000
            // are cleared.
            resolvedShape = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getSmall();
            dirty &= ~0x380000;
        } else {
            resolvedShape = shape;
        }
        androidx.compose.foundation.BorderStroke resolvedBorder;
        if ((defaults & 0x80) != 0) {
            // A null border is passed through to Button as it is.
            resolvedBorder = null;
        } else {
            resolvedBorder = border;
        }
        androidx.compose.material.ButtonColors resolvedColors;
        if ((defaults & 0x100) != 0) {
            resolvedColors = null;
        } else {
            // A null colors value is replaced further down by colors built from the model's
            // background fills and the pressed state.
            resolvedColors = colors;
        }
        androidx.compose.foundation.layout.PaddingValues resolvedPadding;
        if ((defaults & 0x200) != 0) {
            // The default content padding is zero, so the image fills the button up to its own
            // size.
            resolvedPadding = androidx.compose.foundation.layout.PaddingKt.PaddingValues(androidx.compose.ui.unit.Dp.constructorImpl(0));
        } else {
            resolvedPadding = contentPadding;
        }
        // An omitted description becomes null, and IconButtonImage receives that as the image's
        // content description.
        String description = (defaults & 0x400) != 0 ? null : contentDescription;
        boolean tracing = ComposerKt.isTraceInProgress();
        String capturedDescription = description;
        if (tracing) {
            ComposerKt.traceEventStart(127551828, dirty, changed1, "com.garmin.android.apps.gecko.ui.compose.IconButton (UiElementsComposable.kt:248)");
        }
        // A hidden button draws nothing and returns early. It keeps the same resolved arguments
        // for the next restart.
        if (!button.getIsVisible()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope restartScope = composer.endRestartGroup();
            if (restartScope != null) {
                boolean hiddenEnabled = enabled;
                final class HiddenIconButtonRestart extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((Composer) composerArg, ((Number) forceArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer restartComposer, int force) {
                        UiElementsComposable.IconButton(button, resolvedModifier, resolvedContentModifier,
                                hiddenEnabled, source, resolvedElevation, resolvedShape, resolvedBorder,
                                resolvedColors, resolvedPadding, capturedDescription, onClick, restartComposer,
                                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                    }

                    HiddenIconButtonRestart() {
                        super(2);
                    }
                }
                restartScope.updateScope(new HiddenIconButtonRestart());
            }
            return;
        }
        // dirty >> 12 & 0xe moves interactionSource's bits (parameter 4, mask 0xe000) into
        // collectIsPressedAsState's first slot.
        State pressedState = PressInteractionKt.collectIsPressedAsState(source, composer, dirty >> 12 & 0xe);
        // iconButtonModifier derives the outer modifier from resolvedModifier and the model before
        // the background is added. The background is then applied to its result.
        androidx.compose.ui.Modifier buttonModifier = ButtonModifiers.iconButtonModifier(resolvedModifier, button);
        ButtonFills backgroundFills = button.getBackgroundFills();
        boolean pressed = readIconButtonState(pressedState);
        // shiftedDirty moves every slot one place lower. Enabled's bits 0x1c00 become 0x380, the
        // third slot, which is where backgroundBrush takes enabled. shapeBits holds exactly those
        // enabled bits.
        int shiftedDirty = dirty >> 3;
        int shapeBits = shiftedDirty & 0x380;
        // The background brush depends on the pressed and enabled state. The caller's
        // contentModifier is applied after the background, so it cannot replace it.
        androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.BackgroundKt.background$default(buttonModifier,
                UiElementsUtils.backgroundBrush(backgroundFills, pressed, enabled, composer, shapeBits | 8),
                null, 0.0F, 6, null).then(resolvedContentModifier);
        // The colors group is entered on every pass, so its slot layout does not depend on whether
        // the caller gave colors.
        composer.startReplaceableGroup(-742760897);
        // Caller colors win. Otherwise the colors follow the model's background fills and the
        // pressed state.
        androidx.compose.material.ButtonColors buttonColors = resolvedColors == null
                ? UiElementsUtils.buttonColors(button.getBackgroundFills(), readIconButtonState(pressedState), composer, 8)
                : resolvedColors;
        composer.endReplaceableGroup();
        // The content lambda captures pressedState rather than a Boolean, so the image reads the
        // current press each time the content composes.
        final class IconButtonContent extends Lambda implements Function3 {
            IconButtonContent() {
                super(3);
            }

            public final void content(RowScope rowScope, Composer contentComposer, int contentChanged) {
                // When the runtime's flags say the row content is unchanged and skipping is
                // allowed, the image composed earlier is kept. IconButtonImage gets defaults 4, so
                // its modifier parameter takes its own default and the null passed for it is not
                // used.
                if ((contentChanged & 0x51) == 16 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1868537700, contentChanged, -1,
                                "com.garmin.android.apps.gecko.ui.compose.IconButton.<anonymous> (UiElementsComposable.kt:269)");
                    }
                    // The pressed state is read inside the content lambda, so the image follows
                    // presses while the button is held.
                    UiElementsUtils.IconButtonImage(button, UiElementsComposable.isIconButtonPressed(pressedState),
                            null, capturedDescription, contentComposer, 8, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                content((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        // composableLambda caches the content under a fixed key, so the same lambda instance is
        // reused between passes. The flags shift each caller slot down one place to match Button's
        // order and take onClick's bits from changed1 >> 3. They carry none for colors, whose
        // value may be built here.
        androidx.compose.material.ButtonKt.Button(onClick, backgroundModifier, enabled, source, resolvedElevation, resolvedShape, resolvedBorder,
                buttonColors, resolvedPadding, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1868537700, true, new IconButtonContent()), composer,
                changed1 >> 3 & 0xe | 0x30000000 | shapeBits | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty
                | 0x70000 & shiftedDirty | 0x380000 & shiftedDirty | 0xe000000 & shiftedDirty, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart passes resolvedColors, which may be null, rather than buttonColors.
        // Model-derived colors are therefore computed again on each restart.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            boolean restartEnabled = enabled;
            final class IconButtonRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    UiElementsComposable.IconButton(button, resolvedModifier, resolvedContentModifier, restartEnabled,
                            source, resolvedElevation, resolvedShape, resolvedBorder, resolvedColors, resolvedPadding,
                            capturedDescription, onClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                            defaults);
                }

                IconButtonRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new IconButtonRestart());
        }
    }

    /**
     * Reads the pressed flag for IconButton. isIconButtonPressed forwards to it from the content
     * lambda.
     */
    private static final boolean readIconButtonState(State pressedState) {
        return (Boolean) pressedState.getValue();
    }

    /**
     * Draws an IconTextButton model as a button holding an icon and text laid out by
     * IconTextButtonBody. Width is sized to the content's maximum intrinsic width.
     */
    public static final void IconTextButton(IconTextButton button, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Modifier contentModifier, boolean enabled, MutableInteractionSource interactionSource, androidx.compose.material.ButtonElevation elevation,
            Shape shape, androidx.compose.foundation.BorderStroke border, androidx.compose.material.ButtonColors colors, androidx.compose.foundation.layout.PaddingValues contentPadding, androidx.compose.ui.unit.DpSize iconSize, float spacing,
            kotlin.jvm.functions.Function0 onClick, Composer outerComposer, int changed, int changed1, int defaults) {
        // Parameters run from button 0 to contentPadding 9 as in IconButton, then iconSize 10,
        // spacing 11 and onClick 12. Defaults bit 0x400 is iconSize and 0x800 is spacing.
        Composer composer = outerComposer.startRestartGroup(356760038);
        androidx.compose.ui.Modifier resolvedModifier;
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        androidx.compose.ui.Modifier resolvedContentModifier;
        if ((defaults & 4) != 0) {
            resolvedContentModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedContentModifier = contentModifier;
        }
        int dirty;
        if ((defaults & 8) != 0) {
            enabled = button.getIsEnabled();
            // enabled's bits 0x1c00 are cleared because the value now comes from the model.
            dirty = changed & ~0x1c00;
        } else {
            dirty = changed;
        }
        MutableInteractionSource source;
        if ((defaults & 0x10) != 0) {
            composer.startReplaceableGroup(-515026982);
            Object cachedSource = composer.rememberedValue();
            if (cachedSource == Composer.Companion.getEmpty()) {
                cachedSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(cachedSource);
            }
            source = (MutableInteractionSource) cachedSource;
            composer.endReplaceableGroup();
        } else {
            source = interactionSource;
        }
        androidx.compose.material.ButtonElevation resolvedElevation;
        if ((defaults & 0x20) != 0) {
            resolvedElevation = null;
        } else {
            resolvedElevation = elevation;
        }
        Shape resolvedShape;
        if ((defaults & 0x40) != 0) {
            resolvedShape = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getSmall();
            // The default shape is the theme's small shape, and shape's bits 0x380000 are cleared.
            dirty &= ~0x380000;
        } else {
            resolvedShape = shape;
        }
        androidx.compose.foundation.BorderStroke resolvedBorder;
        if ((defaults & 0x80) != 0) {
            resolvedBorder = null;
        } else {
            resolvedBorder = border;
        }
        androidx.compose.material.ButtonColors resolvedColors;
        if ((defaults & 0x100) != 0) {
            resolvedColors = null;
        } else {
            resolvedColors = colors;
        }
        androidx.compose.foundation.layout.PaddingValues resolvedPadding;
        if ((defaults & 0x200) != 0) {
            // The default padding is the library's standard button padding. The high bits of dirty
            // for that slot are cleared because the value is no longer the caller's.
            resolvedPadding = androidx.compose.material.ButtonDefaults.INSTANCE.getContentPadding();
            dirty &= 0x8fffffff;
        } else {
            resolvedPadding = contentPadding;
        }
        androidx.compose.ui.unit.DpSize resolvedIconSize;
        if ((defaults & 0x400) != 0) {
            // A null icon size tells IconTextButtonBody to size the icon from its painter, falling
            // back to 24dp.
            resolvedIconSize = null;
        } else {
            resolvedIconSize = iconSize;
        }
        if ((defaults & 0x800) != 0) {
            // The default gap between the icon and the text is 8dp.
            spacing = androidx.compose.ui.unit.Dp.constructorImpl(8);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(356760038, dirty, changed1,
                    "com.garmin.android.apps.gecko.ui.compose.IconTextButton (UiElementsComposable.kt:306)");
        }
        // A hidden button draws nothing and returns early. It keeps the resolved values for the
        // next restart.
        if (!button.getIsVisible()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope restartScope = composer.endRestartGroup();
            if (restartScope != null) {
                boolean hiddenEnabled = enabled;
                float hiddenSpacing = spacing;
                final class HiddenIconTextButtonRestart extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((Composer) composerArg, ((Number) forceArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer restartComposer, int force) {
                        UiElementsComposable.IconTextButton(button, resolvedModifier, resolvedContentModifier,
                                hiddenEnabled, source, resolvedElevation, resolvedShape, resolvedBorder,
                                resolvedColors, resolvedPadding, resolvedIconSize, hiddenSpacing, onClick,
                                restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                    }

                    HiddenIconTextButtonRestart() {
                        super(2);
                    }
                }
                restartScope.updateScope(new HiddenIconTextButtonRestart());
            }
            return;
        }
        // The source's bits (parameter 4, 0xe000) move to collectIsPressedAsState's first slot.
        State pressedState = PressInteractionKt.collectIsPressedAsState(source, composer, dirty >> 12 & 0xe);
        // Max intrinsic width lets the icon and text rows size the button instead of stretching to
        // the available width.
        androidx.compose.ui.Modifier intrinsicModifier = androidx.compose.foundation.layout.IntrinsicKt.width(resolvedModifier, androidx.compose.foundation.layout.IntrinsicSize.Max);
        ButtonFills backgroundFills = button.getBackgroundFills();
        boolean pressed = readIconTextButtonState(pressedState);
        int shiftedDirty = dirty >> 3;
        int shapeBits = shiftedDirty & 0x380;
        // Here the model-derived modifier is built from the modifier that already has intrinsic
        // width and background, whereas IconButton builds it before the background.
        // contentModifier is chained after both.
        androidx.compose.ui.Modifier buttonModifier = ButtonModifiers.iconTextButtonModifier(
                androidx.compose.foundation.BackgroundKt.background$default(intrinsicModifier,
                        UiElementsUtils.backgroundBrush(backgroundFills, pressed, enabled, composer, shapeBits | 8),
                        null, 0.0F, 6, null), button).then(resolvedContentModifier);
        composer.startReplaceableGroup(-514997588);
        // Caller colors take priority. Otherwise the colors follow the model's background fills
        // and the current press.
        androidx.compose.material.ButtonColors buttonColors = resolvedColors == null
                ? UiElementsUtils.buttonColors(button.getBackgroundFills(), readIconTextButtonState(pressedState), composer, 8)
                : resolvedColors;
        composer.endReplaceableGroup();
        // Copies of enabled and spacing are needed because both parameters may be reassigned
        // above, and Java local classes capture only effectively final locals.
        boolean contentEnabled = enabled;
        float contentSpacing = spacing;
        final class IconTextButtonContent extends Lambda implements Function3 {
            IconTextButtonContent() {
                super(3);
            }

            public final void content(RowScope rowScope, Composer contentComposer, int contentChanged) {
                if ((contentChanged & 0x51) == 16 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1190725162, contentChanged, -1,
                                "com.garmin.android.apps.gecko.ui.compose.IconTextButton.<anonymous> (UiElementsComposable.kt:328)");
                    }
                    // Defaults 0 passes every argument as given, including a null
                    // resolvedIconSize, which the body treats as having no fixed size.
                    UiElementsComposable.invokeIconTextButtonBody(button,
                            UiElementsComposable.isIconTextButtonPressed(pressedState), contentEnabled, contentSpacing,
                            resolvedIconSize, contentComposer, 8, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                content((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        // The content lambda is cached under its key, so the same instance reaches Button on each
        // pass.
        androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1190725162, true, new IconTextButtonContent());
        // onClick is parameter 12, the third slot of changed1 (0x380), so changed1 >> 6 & 0xe
        // moves it into Button's first slot. The other slots shift down one place as in
        // IconButton.
        androidx.compose.material.ButtonKt.Button(onClick, buttonModifier, enabled, source, resolvedElevation, resolvedShape, resolvedBorder,
                buttonColors, resolvedPadding, (Function3) content, composer,
                changed1 >> 6 & 0xe | 0x30000000 | shapeBits | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty
                | 0x70000 & shiftedDirty | 0x380000 & shiftedDirty | shiftedDirty & 0xe000000, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart reuses contentEnabled and contentSpacing, the same final copies that the
        // content lambda holds.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final class IconTextButtonRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    UiElementsComposable.IconTextButton(button, resolvedModifier, resolvedContentModifier,
                            contentEnabled, source, resolvedElevation, resolvedShape, resolvedBorder, resolvedColors,
                            resolvedPadding, resolvedIconSize, contentSpacing, onClick, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                }

                IconTextButtonRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new IconTextButtonRestart());
        }
    }

    /**
     * Lays out the icon and text of an IconTextButton in the position the model asks for. It
     * returns early, drawing nothing, when no icon size is given and the model has no icon name
     * for the current pressed state.
     */
    private static final void IconTextButtonBody(IconTextButton button, boolean pressed, boolean enabled, float spacing,
            androidx.compose.ui.unit.DpSize iconSize, Composer outerComposer, int changed, int defaults) {
        // Parameters are button 0, pressed 1, enabled 2, spacing 3 and iconSize 4. So defaults
        // 0x10 marks iconSize, pressed's bits are 0x70 and enabled's are 0x380.
        Composer composer = outerComposer.startRestartGroup(301546454);
        androidx.compose.ui.unit.DpSize resolvedIconSize;
        if ((defaults & 0x10) != 0) {
            resolvedIconSize = null;
        } else {
            resolvedIconSize = iconSize;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(301546454, changed, -1,
                    "com.garmin.android.apps.gecko.ui.compose.IconTextButtonBody (UiElementsComposable.kt:339)");
        }
        androidx.compose.ui.Modifier iconModifier;
        // An explicit iconSize fixes the icon's size. Only when it is absent is the size taken
        // from the icon itself.
        if (resolvedIconSize != null) {
            // unboxImpl yields the packed width-and-height value that SizeKt.size takes, which
            // fixes both icon dimensions at once.
            long packedSize = resolvedIconSize.unboxImpl();
            iconModifier = androidx.compose.foundation.layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, packedSize);
        } else {
            iconModifier = null;
        }
        // This group is entered on every pass. Its contents differ only in whether the density and
        // the painter were read.
        composer.startReplaceableGroup(-1599120960);
        if (iconModifier == null) {
            // Density is read only on the measuring path, because only the painter's pixel size
            // needs converting.
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            // The icon name depends on pressed, so a model may show a different icon, or none,
            // while the button is held.
            String iconName = UiElementsUtils.iconName(button, pressed);
            // Without an icon name there is nothing to measure or draw, so the text is skipped
            // too.
            if (iconName == null) {
                // The replaceable group opened above is closed before endRestartGroup. Otherwise
                // the composer's group nesting would be unbalanced on this early exit.
                composer.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    final class IconlessBodyRestart extends Lambda implements Function2 {
                        @Override
                        public Object invoke(Object composerArg, Object forceArg) {
                            invoke((Composer) composerArg, ((Number) forceArg).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void invoke(Composer restartComposer, int force) {
                            // The restart repeats the same arguments. If the model later yields an
                            // icon name for this state, the next pass measures and lays it out.
                            UiElementsComposable.invokeIconTextButtonBody(button, pressed, enabled, spacing,
                                    resolvedIconSize, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                        }

                        IconlessBodyRestart() {
                            super(2);
                        }
                    }
                    restartScope.updateScope(new IconlessBodyRestart());
                }
                return;
            }
            // The painter is looked up by name only to read its intrinsic size, which is in
            // pixels. The icon itself is drawn later by IconTextButtonImage.
            long intrinsicSize = UiElementsUtils.iconPainter(iconName, composer, 0).getIntrinsicSize_NH_jbRc();
            // Use the painter's own size unless it has none, otherwise fall back to 24dp
            if (!androidx.compose.ui.geometry.Size.equalsImpl0(intrinsicSize, androidx.compose.ui.geometry.Size.Companion.getUnspecified()) && (!Float.isInfinite(androidx.compose.ui.geometry.Size.getWidthImpl(intrinsicSize))
                    || !Float.isInfinite(androidx.compose.ui.geometry.Size.getHeightImpl(intrinsicSize)))) {
                // The intrinsic size is in pixels, so it is converted through the current density.
                // For example, 48x48 px at density 2 gives 24x24 dp.
                iconModifier = androidx.compose.foundation.layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, density.toDpSize(intrinsicSize));
            } else {
                // When the painter reports an unspecified size, or both dimensions are infinite,
                // the icon gets a fixed 24dp square.
                iconModifier = androidx.compose.foundation.layout.SizeKt.size(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.unit.Dp.constructorImpl(24));
            }
        }
        composer.endReplaceableGroup();
        // The location is read after iconModifier is settled, because the TOP, LEADING, CENTER and
        // TRAILING branches all use it.
        IconTextImageLocation iconLocation = button.getIconLocation();
        // Leading and trailing swap sides in right-to-left layouts
        if (DeviceUtils.isRTL()) {
            // For example, in a right-to-left layout a LEADING request runs the TRAILING branch
            // and a TRAILING one runs LEADING, while TOP, CENTER and BOTTOM keep their branch.
            IconTextImageLocation leading = IconTextImageLocation.LEADING;
            if (iconLocation == leading) {
                iconLocation = IconTextImageLocation.TRAILING;
            } else if (iconLocation == IconTextImageLocation.TRAILING) {
                iconLocation = leading;
            }
        }
        // Each case opens its own replaceable group with a distinct key, so a change of location
        // replaces the previous layout instead of reusing its slots.
        switch (iconLocation) {
            case TOP:
                {
                    composer.startReplaceableGroup(-1599094721);
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    // The icon is placed above the text in a full-width column.
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
                    androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
                    androidx.compose.ui.Alignment.Horizontal horizontalAlignment = alignments.getCenterHorizontally();
                    composer.startReplaceableGroup(-483455358);
                    // The column stacks its children from the top and centers them horizontally
                    // unless a child sets its own alignment.
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    // The node set-up from here repeats the Checkbox row's steps: key hash, locals
                    // and measure policy are applied to a new or reused column node.
                    int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 nodeConstructor = nodeCompanion.getConstructor();
                    Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(fillWidth);
                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructorImpl(composer);
                    Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // The icon keeps the size held in iconModifier and is centered horizontally in
                    // the full-width column.
                    androidx.compose.ui.Modifier imageModifier = columnScope.align(iconModifier, alignments.getCenterHorizontally());
                    // The changed bits passed to the image and text helpers always set 8, plus the
                    // pressed bit taken from this call.
                    int imageChanged = changed & 0x70 | 8;
                    UiElementsUtils.IconTextButtonImage(button, pressed, imageModifier, composer, imageChanged, 0);
                    TextAlignment alignment = button.getTextStyle().getAlignment();
                    androidx.compose.ui.Alignment.Horizontal textHorizontalAlignment;
                    // The text's horizontal position in the column follows the model's text
                    // alignment. Any other alignment value throws.
                    switch (alignment) {
                        case LEADING:
                            textHorizontalAlignment = alignments.getStart();
                            break;
                        case CENTER:
                            textHorizontalAlignment = alignments.getCenterHorizontally();
                            break;
                        case TRAILING:
                            textHorizontalAlignment = alignments.getEnd();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // columnScope.align positions the text box within the column, while the
                    // textAlign below aligns lines inside that box. LEADING text therefore sits at
                    // the start edge and is also start-aligned within itself.
                    androidx.compose.ui.Modifier textModifier = columnScope.align(companion, textHorizontalAlignment);
                    String text = button.getText();
                    TextAlignment textAlignment = button.getTextStyle().getAlignment();
                    // toTextAlign converts the model alignment into a TextAlign value, which is
                    // boxed for the Text call.
                    int textAlign = UiElementsUtils.toTextAlign(textAlignment);
                    androidx.compose.ui.text.TextStyle style = UiElementsUtils.iconTextButtonTextStyle(button, pressed, enabled, composer,
                            imageChanged | changed & 0x380, 0);
                    TextKt.Text(text, textModifier, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.boxImpl(textAlign), 0L, 0, false,
                            0, 0, null, style, composer, 0, 0, 65020);
                    // Five end calls close, innermost first, the column's content group, the node,
                    // the layout group, the column group and this case's group.
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    break;
                }
            case LEADING:
                {
                    // The row spans the full width and centers its children both horizontally and
                    // vertically, with the icon placed before the text.
                    composer.startReplaceableGroup(1968509660);
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
                    androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 nodeConstructor = nodeCompanion.getConstructor();
                    Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(fillWidth);
                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructorImpl(composer);
                    Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    // The icon comes first in the row, with the spacing as its end padding.
                    androidx.compose.ui.Modifier imageModifier = RowScopeInstance.INSTANCE.align(androidx.compose.foundation.layout.PaddingKt.padding$default(iconModifier,
                            0.0F, 0.0F, spacing, 0.0F, 11, null), alignments.getCenterVertically());
                    // imageChanged keeps pressed's bits 0x70 in the second slot, because
                    // IconTextButtonImage and iconTextButtonTextStyle also take pressed second.
                    // The text style call adds enabled's bits 0x380 in the third slot.
                    int imageChanged = changed & 0x70 | 8;
                    UiElementsUtils.IconTextButtonImage(button, pressed, imageModifier, composer, imageChanged, 0);
                    String text = button.getText();
                    TextAlignment alignment = button.getTextStyle().getAlignment();
                    // The text gets no modifier, so it takes its natural width beside the icon.
                    // Its line alignment still follows the model.
                    TextKt.Text(text, null, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.boxImpl(UiElementsUtils.toTextAlign(alignment)),
                            0L, 0, false, 0, 0, null,
                            UiElementsUtils.iconTextButtonTextStyle(button, pressed, enabled, composer,
                                    imageChanged | changed & 0x380, 0), composer, 0, 0, 65022);
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    break;
                }
            case CENTER:
                {
                    // The layout matches LEADING: a full-width row centered both ways, with the
                    // icon first and separated from the text by end padding.
                    composer.startReplaceableGroup(1969109045);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
                    androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 nodeConstructor = nodeCompanion.getConstructor();
                    Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(fillWidth);
                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructorImpl(composer);
                    Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    // In the CENTER case the icon is still drawn before the text, and the text
                    // alignment is always forced to centered.
                    androidx.compose.ui.Modifier imageModifier = RowScopeInstance.INSTANCE.align(androidx.compose.foundation.layout.PaddingKt.padding$default(iconModifier,
                            0.0F, 0.0F, spacing, 0.0F, 11, null), alignments.getCenterVertically());
                    int imageChanged = changed & 0x70 | 8;
                    UiElementsUtils.IconTextButtonImage(button, pressed, imageModifier, composer, imageChanged, 0);
                    String text = button.getText();
                    int textAlign = UiElementsUtils.toTextAlign(TextAlignment.CENTER);
                    androidx.compose.ui.text.TextStyle style = UiElementsUtils.iconTextButtonTextStyle(button, pressed, enabled, composer,
                            imageChanged | changed & 0x380, 0);
                    // The text carries only the bare companion modifier, with no weight, so the
                    // row's center arrangement keeps the icon and text together in the middle.
                    TextKt.Text(text, companion, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.boxImpl(textAlign), 0L, 0, false, 0,
                            0, null, style, composer, 48, 0, 65020);
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    break;
                }
            case TRAILING:
                {
                    // The row starts at the start edge. The weighted text fills the middle, and
                    // the icon follows it at the end.
                    composer.startReplaceableGroup(-1599027604);
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
                    androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
                    composer.startReplaceableGroup(693286680);
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 nodeConstructor = nodeCompanion.getConstructor();
                    Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(fillWidth);
                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructorImpl(composer);
                    Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    RowScope rowScope = RowScopeInstance.INSTANCE;
                    // The optional spacer sits in its own replaceable group, so whether it is
                    // present does not shift the slots of the text and icon that follow it.
                    composer.startReplaceableGroup(357638090);
                    // Centered text gets a leading spacer matching the icon so it stays centered
                    if (button.getTextStyle().getAlignment() == TextAlignment.CENTER) {
                        // The spacer uses the same iconModifier size as the icon, with the spacing
                        // as end padding, mirroring the icon's start padding on the other side.
                        // For example, a 24dp icon with 8dp spacing takes 32dp on each side.
                        SpacerKt.Spacer(androidx.compose.foundation.layout.PaddingKt.padding$default(iconModifier, 0.0F, 0.0F, spacing, 0.0F, 11, null),
                                composer, 0);
                    }
                    composer.endReplaceableGroup();
                    // The text takes all remaining width (weight 1), pushing the icon to the
                    // trailing edge.
                    androidx.compose.ui.Modifier textModifier = androidx.compose.foundation.layout.RowScope.weight$default(rowScope, companion, 1.0F, false, 2, null);
                    String text = button.getText();
                    TextAlignment alignment = button.getTextStyle().getAlignment();
                    int textAlign = UiElementsUtils.toTextAlign(alignment);
                    int imageChanged = changed & 0x70 | 8;
                    androidx.compose.ui.text.TextStyle style = UiElementsUtils.iconTextButtonTextStyle(button, pressed, enabled, composer,
                            imageChanged | changed & 0x380, 0);
                    TextKt.Text(text, textModifier, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.boxImpl(textAlign), 0L, 0, false,
                            0, 0, null, style, composer, 0, 0, 65020);
                    // The icon is emitted after the text with the spacing as start padding. Mask
                    // 14 leaves top, end and bottom at zero, so the icon sits against the trailing
                    // edge.
                    UiElementsUtils.IconTextButtonImage(button, pressed,
                            rowScope.align(androidx.compose.foundation.layout.PaddingKt.padding$default(iconModifier, spacing, 0.0F, 0.0F, 0.0F,
                                    14, null), alignments.getCenterVertically()),
                            composer, imageChanged, 0);
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    break;
                }
            // The text is placed above the icon in a full-width column.
            case BOTTOM:
                {
                    // This is a full-width column centered horizontally, as in TOP, but with the
                    // text emitted before the icon.
                    composer.startReplaceableGroup(-1599002913);
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null);
                    androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
                    androidx.compose.ui.Alignment.Horizontal horizontalAlignment = alignments.getCenterHorizontally();
                    composer.startReplaceableGroup(-483455358);
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
                    composer.startReplaceableGroup(-1323940314);
                    int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 nodeConstructor = nodeCompanion.getConstructor();
                    Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(fillWidth);
                    if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructorImpl(composer);
                    Updater.setImpl(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.setImpl(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    materializer.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer)), composer, 0);
                    composer.startReplaceableGroup(2058660585);
                    androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    TextAlignment alignment = button.getTextStyle().getAlignment();
                    androidx.compose.ui.Alignment.Horizontal textHorizontalAlignment;
                    switch (alignment) {
                        case LEADING:
                            textHorizontalAlignment = alignments.getStart();
                            break;
                        case CENTER:
                            textHorizontalAlignment = alignments.getCenterHorizontally();
                            break;
                        case TRAILING:
                            textHorizontalAlignment = alignments.getEnd();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    androidx.compose.ui.Modifier textModifier = columnScope.align(companion, textHorizontalAlignment);
                    String text = button.getText();
                    TextAlignment textAlignment = button.getTextStyle().getAlignment();
                    int textAlign = UiElementsUtils.toTextAlign(textAlignment);
                    int imageChanged = changed & 0x70 | 8;
                    androidx.compose.ui.text.TextStyle style = UiElementsUtils.iconTextButtonTextStyle(button, pressed, enabled, composer,
                            imageChanged | changed & 0x380, 0);
                    TextKt.Text(text, textModifier, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.TextAlign.boxImpl(textAlign), 0L, 0, false,
                            0, 0, null, style, composer, 0, 0, 65020);
                    // In this branch the image is aligned from the bare companion modifier, so
                    // iconModifier is not passed to it.
                    UiElementsUtils.IconTextButtonImage(button, pressed, columnScope.align(companion, alignments.getCenterHorizontally()),
                            composer, imageChanged, 0);
                    composer.endReplaceableGroup();
                    composer.endNode();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    break;
                }
            // An unmapped location draws nothing.
            default:
                {
                    // An empty group keeps the group structure consistent even when this location
                    // draws nothing.
                    composer.startReplaceableGroup(1971301613);
                    composer.endReplaceableGroup();
                    break;
                }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart reuses resolvedIconSize and the same defaults mask, so the icon size is
        // resolved the same way on the next run.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final class IconTextButtonBodyRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    UiElementsComposable.invokeIconTextButtonBody(button, pressed, enabled, spacing, resolvedIconSize,
                            restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                IconTextButtonBodyRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new IconTextButtonBodyRestart());
        }
    }

    /**
     * Reads the pressed flag for IconTextButton. isIconTextButtonPressed forwards to it from the
     * content lambda.
     */
    private static final boolean readIconTextButtonState(State pressedState) {
        return (Boolean) pressedState.getValue();
    }

    /**
     * Draws an ImageView model as an image. Scale, opacity and visibility come from the model
     * unless the caller supplies them.
     */
    public static final void ImageView(ImageView imageView, String contentDescription, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha, ColorFilter colorFilter, int filterQuality,
            Composer outerComposer, int changed, int defaults) {
        // Parameters are imageView 0, contentDescription 1, modifier 2, alignment 3, contentScale
        // 4, alpha 5, colorFilter 6 and filterQuality 7. The defaults bits follow the same
        // numbering.
        Composer composer = outerComposer.startRestartGroup(-501426089);
        String description;
        if ((defaults & 2) != 0) {
            // A null description is handed to Image unchanged.
            description = null;
        } else {
            description = contentDescription;
        }
        androidx.compose.ui.Modifier resolvedModifier;
        if ((defaults & 4) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        androidx.compose.ui.Alignment resolvedAlignment;
        if ((defaults & 8) != 0) {
            // Without a caller alignment, the image is centered within its bounds.
            resolvedAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
        } else {
            resolvedAlignment = alignment;
        }
        androidx.compose.ui.layout.ContentScale resolvedScale;
        int dirty;
        if ((defaults & 0x10) != 0) {
            ViewAutoSizingMode autoSizingMode = imageView.getAutoSizingMode();
            int mapping;
            // A missing auto-sizing mode maps to -1 and is handled like SIZEVIEWTOCONTENT. Only
            // SCALECONTENTTOFILLVIEW (mapping 2) picks the other content scale.
            if (autoSizingMode == null) {
                mapping = -1;
            } else {
                // WhenMappings turns the mode's ordinal into a case number. SIZEVIEWTOCONTENT
                // gives 1 and Fit, SCALECONTENTTOFILLVIEW gives 2 and FillBounds, and a constant
                // with no entry gives 0 and also Fit.
                mapping = WhenMappings.$SwitchMap$com$garmin$android$lib$userinterface$ViewAutoSizingMode[autoSizingMode.ordinal()];
            }
            if (mapping != 1) {
                if (mapping != 2) {
                    resolvedScale = androidx.compose.ui.layout.ContentScale.Companion.getFit();
                } else {
                    resolvedScale = androidx.compose.ui.layout.ContentScale.Companion.getFillBounds();
                }
            } else {
                resolvedScale = androidx.compose.ui.layout.ContentScale.Companion.getFit();
            }
            // contentScale's bits 0xe000 are cleared because the scale is now chosen from the
            // model.
            dirty = changed & ~0xe000;
        } else {
            resolvedScale = contentScale;
            dirty = changed;
        }
        if ((defaults & 0x20) != 0) {
            // Opacity from the model becomes the draw alpha.
            alpha = imageView.getOpacity();
            // For example, a model opacity of 0.5 draws the image at half alpha. alpha's bits
            // 0x70000 are cleared.
            dirty &= ~0x70000;
        }
        ColorFilter resolvedColorFilter;
        if ((defaults & 0x40) != 0) {
            // The default is no color filter, so the image is drawn in its own colors.
            resolvedColorFilter = null;
        } else {
            resolvedColorFilter = colorFilter;
        }
        if ((defaults & 0x80) != 0) {
            // The draw scope's default filter quality is used. 0xfe3fffff clears filterQuality's
            // bits 0x1c00000.
            filterQuality = androidx.compose.ui.graphics.drawscope.DrawScope.Companion.getDefaultFilterQuality();
            dirty &= 0xfe3fffff;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-501426089, dirty, -1,
                    "com.garmin.android.apps.gecko.ui.compose.ImageView (UiElementsComposable.kt:473)");
        }
        // A hidden image draws nothing and returns early. It keeps the resolved values for the
        // next restart.
        if (!imageView.getIsVisible()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope restartScope = composer.endRestartGroup();
            if (restartScope != null) {
                float hiddenAlpha = alpha;
                int hiddenFilterQuality = filterQuality;
                final class HiddenImageViewRestart extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((Composer) composerArg, ((Number) forceArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer restartComposer, int force) {
                        UiElementsComposable.ImageView(imageView, description, resolvedModifier, resolvedAlignment,
                                resolvedScale, hiddenAlpha, resolvedColorFilter, hiddenFilterQuality, restartComposer,
                                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    }

                    HiddenImageViewRestart() {
                        super(2);
                    }
                }
                restartScope.updateScope(new HiddenImageViewRestart());
            }
            return;
        }
        // The painter is built with the same content scale and filter quality used to draw it.
        ImageKt.Image(UiElementsUtils.imagePainter(imageView, resolvedScale, filterQuality, composer,
                dirty >> 9 & 0x70 | 8 | dirty >> 15 & 0x380, 0), description, resolvedModifier, resolvedAlignment,
                resolvedScale, alpha, resolvedColorFilter, composer,
                dirty & 0x70 | 8 | dirty & 0x380 | dirty & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty | 0x380000 & dirty, 0);
        // In the Image call above, the flags line up without shifting, because Image's parameters
        // after the painter sit where this method's do. imagePainter gets contentScale's bits
        // moved from 0xe000 to 0x70 and filterQuality's from 0x1c00000 to 0x380.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart uses final copies of alpha and filterQuality, since both parameters may have
        // been reassigned above.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            float restartAlpha = alpha;
            int restartFilterQuality = filterQuality;
            final class ImageViewRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    UiElementsComposable.ImageView(imageView, description, resolvedModifier, resolvedAlignment,
                            resolvedScale, restartAlpha, resolvedColorFilter, restartFilterQuality, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                ImageViewRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new ImageViewRestart());
        }
    }

    /**
     * Draws a Label model as text. It is optionally auto-sized inside a box and optionally wrapped
     * in a selection container so it can be copied.
     */
    public static final void Label(Label label, androidx.compose.ui.Modifier modifier, TextUtils.TruncateAt truncateAt,
            String text, long color, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle, FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily,
            long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration, androidx.compose.ui.text.style.TextAlign textAlign, long lineHeight, int overflow,
            boolean softWrap, boolean autoSizeText, int maxLines, int minLines, Function1 onTextLayout, androidx.compose.ui.text.TextStyle style,
            Composer outerComposer, int changed, int changed1, int defaults) {
        // Parameters 0 to 9 (label to letterSpacing) use changed, and parameters 10 to 19
        // (textDecoration to style) use changed1, three bits each. Defaults bit 1 << i again marks
        // parameter i, up to 0x80000 for style.
        Composer composer = outerComposer.startRestartGroup(-1139956945);
        androidx.compose.ui.Modifier resolvedModifier;
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        TextUtils.TruncateAt resolvedTruncateAt;
        if ((defaults & 4) != 0) {
            // A null truncateAt also decides the overflow default further down.
            resolvedTruncateAt = null;
        } else {
            resolvedTruncateAt = truncateAt;
        }
        String resolvedText;
        int dirty;
        if ((defaults & 8) != 0) {
            resolvedText = label.getText();
            // text is parameter 3, so its bits 0x1c00 are cleared when the model text is used.
            dirty = changed & ~0x1c00;
        } else {
            resolvedText = text;
            dirty = changed;
        }
        if ((defaults & 0x10) != 0) {
            // Unspecified color, font size, letter spacing and line height let Text take those
            // values from the resolved style instead.
            color = androidx.compose.ui.graphics.Color.Companion.getUnspecified();
        }
        if ((defaults & 0x20) != 0) {
            fontSize = androidx.compose.ui.unit.TextUnit.Companion.getUnspecified();
        }
        androidx.compose.ui.text.font.FontStyle resolvedFontStyle;
        if ((defaults & 0x40) != 0) {
            resolvedFontStyle = null;
        } else {
            resolvedFontStyle = fontStyle;
        }
        FontWeight resolvedFontWeight;
        if ((defaults & 0x80) != 0) {
            resolvedFontWeight = null;
        } else {
            resolvedFontWeight = fontWeight;
        }
        androidx.compose.ui.text.font.FontFamily resolvedFontFamily;
        if ((defaults & 0x100) != 0) {
            resolvedFontFamily = null;
        } else {
            resolvedFontFamily = fontFamily;
        }
        if ((defaults & 0x200) != 0) {
            letterSpacing = androidx.compose.ui.unit.TextUnit.Companion.getUnspecified();
        }
        androidx.compose.ui.text.style.TextDecoration resolvedDecoration;
        if ((defaults & 0x400) != 0) {
            resolvedDecoration = null;
        } else {
            resolvedDecoration = textDecoration;
        }
        androidx.compose.ui.text.style.TextAlign resolvedTextAlign;
        if ((defaults & 0x800) != 0) {
            resolvedTextAlign = null;
        } else {
            resolvedTextAlign = textAlign;
        }
        if ((defaults & 0x1000) != 0) {
            lineHeight = androidx.compose.ui.unit.TextUnit.Companion.getUnspecified();
        }
        int dirty1;
        if ((defaults & 0x2000) != 0) {
            androidx.compose.ui.text.style.TextOverflow.Companion overflowValues = androidx.compose.ui.text.style.TextOverflow.Companion;
            // The overflow default depends on truncateAt being resolved first. Any truncateAt
            // picks the first overflow value; none picks the other.
            overflow = resolvedTruncateAt != null ? overflowValues.getEllipsis() : overflowValues.getClip();
            // overflow is parameter 13, the fourth slot of changed1, so its bits 0x1c00 there are
            // cleared. For example, TruncateAt.END selects Ellipsis, and a null truncateAt selects
            // Clip.
            dirty1 = changed1 & ~0x1c00;
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 0x4000) != 0) {
            // By default, text wraps at word boundaries.
            softWrap = true;
        }
        if ((0x8000 & defaults) != 0) {
            autoSizeText = false;
        }
        if ((0x10000 & defaults) != 0) {
            // maxLines is parameter 16, the seventh slot of changed1, with bits 0x380000.
            dirty1 &= ~0x380000;
            // The maxLines default depends on autoSizeText, so autoSizeText must be resolved
            // before this. Auto-sized text is one line; otherwise it is effectively unlimited.
            maxLines = autoSizeText ? 1 : Integer.MAX_VALUE;
        }
        if ((0x20000 & defaults) != 0) {
            minLines = 1;
        }
        Function1 resolvedOnTextLayout;
        if ((0x40000 & defaults) != 0) {
            resolvedOnTextLayout = null;
        } else {
            resolvedOnTextLayout = onTextLayout;
        }
        androidx.compose.ui.text.TextStyle resolvedStyle;
        if ((0x80000 & defaults) != 0) {
            // The model's TextStyle is converted with toComposeTextStyle. style is parameter 19,
            // whose bits in changed1 are 0x70000000.
            TextStyle labelStyle = label.getStyle();
            // The default style comes from the model's TextStyle.
            resolvedStyle = UiElementsUtils.toComposeTextStyle(labelStyle, composer, 8);
            dirty1 &= 0x8fffffff;
        } else {
            resolvedStyle = style;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Both flag words go to the trace, because the parameters span two ints.
            ComposerKt.traceEventStart(-1139956945, dirty, dirty1, "com.garmin.android.apps.gecko.ui.compose.Label (UiElementsComposable.kt:555)");
        }
        // A hidden label draws nothing and returns early. It keeps every resolved value for the
        // next restart.
        if (!label.getIsVisible()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope restartScope = composer.endRestartGroup();
            if (restartScope != null) {
                // Primitive locals are copied because these parameters may have been reassigned
                // above, and the local class can capture only effectively final variables.
                long hiddenColor = color;
                long hiddenFontSize = fontSize;
                long hiddenLetterSpacing = letterSpacing;
                long hiddenLineHeight = lineHeight;
                int hiddenOverflow = overflow;
                boolean hiddenSoftWrap = softWrap;
                boolean hiddenAutoSize = autoSizeText;
                int hiddenMaxLines = maxLines;
                int hiddenMinLines = minLines;
                final class HiddenLabelRestart extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((Composer) composerArg, ((Number) forceArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer restartComposer, int force) {
                        UiElementsComposable.Label(label, resolvedModifier, resolvedTruncateAt, resolvedText,
                                hiddenColor, hiddenFontSize, resolvedFontStyle, resolvedFontWeight, resolvedFontFamily,
                                hiddenLetterSpacing, resolvedDecoration, resolvedTextAlign, hiddenLineHeight,
                                hiddenOverflow, hiddenSoftWrap, hiddenAutoSize, hiddenMaxLines, hiddenMinLines,
                                resolvedOnTextLayout, resolvedStyle, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                    }

                    HiddenLabelRestart() {
                        super(2);
                    }
                }
                restartScope.updateScope(new HiddenLabelRestart());
            }
            return;
        }
        // The drawing path takes its own final copies for the content and restart lambdas. They
        // hold the fully resolved values.
        boolean autoSize = autoSizeText;
        long textColor = color;
        long textFontSize = fontSize;
        long textLetterSpacing = letterSpacing;
        long textLineHeight = lineHeight;
        int textOverflow = overflow;
        boolean textSoftWrap = softWrap;
        int textMaxLines = maxLines;
        int textMinLines = minLines;
        final class LabelContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }

            /**
             * When the runtime reports no change and skipping is allowed, the text composed
             * earlier is kept.
             */
            public final void invoke(Composer contentComposer, int contentChanged) {
                if ((contentChanged & 0xb) == 2 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1567265829, contentChanged, -1,
                                "com.garmin.android.apps.gecko.ui.compose.Label.<anonymous> (UiElementsComposable.kt:561)");
                    }
                    // Auto-sized text goes through LabelBoxContent inside a box. Every other label
                    // is a plain text call with the same arguments.
                    if (autoSize) {
                        contentComposer.startReplaceableGroup(-579705134);
                        // BoxWithConstraints runs with mask 7, which leaves modifier, content
                        // alignment and min-constraint propagation at their defaults. Every
                        // resolved text argument is handed to LabelBoxContent, which runs inside
                        // the box with its constraints available.
                        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(null, null, false,
                                (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(contentComposer, -1957293300, true,
                                new LabelBoxContent(resolvedText, resolvedStyle, textMaxLines, resolvedModifier,
                                        textColor, textFontSize, resolvedFontStyle, resolvedFontWeight,
                                        resolvedFontFamily, textLetterSpacing, resolvedDecoration, resolvedTextAlign,
                                        textLineHeight, textOverflow, textSoftWrap, textMinLines,
                                        resolvedOnTextLayout)), contentComposer, 3072, 7);
                        contentComposer.endReplaceableGroup();
                    } else {
                        contentComposer.startReplaceableGroup(-578575587);
                        // With mask 0, every resolved argument is passed as it is, so Text gets
                        // exactly the color, sizes, overflow and line limits computed above.
                        TextKt.Text(resolvedText, resolvedModifier, textColor, textFontSize, resolvedFontStyle,
                                resolvedFontWeight, resolvedFontFamily, textLetterSpacing, resolvedDecoration,
                                resolvedTextAlign, textLineHeight, textOverflow, textSoftWrap, textMaxLines,
                                textMinLines, resolvedOnTextLayout, resolvedStyle, contentComposer, 0, 0, 0);
                        contentComposer.endReplaceableGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            LabelContent() {
                super(2);
            }
        }
        // The content is cached under its key, and both the copyable path and the plain path below
        // call this same lambda.
        Function2 content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1567265829, true, new LabelContent());
        // Copyable labels are wrapped in a selection container. Both paths draw the same content
        // lambda.
        if (label.getIsCopyable()) {
            composer.startReplaceableGroup(1637389438);
            // Copyable labels are wrapped in a selection container
            final class SelectableLabelContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer contentComposer, int contentChanged) {
                    if ((contentChanged & 0xb) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1315258522, contentChanged, -1,
                                    "com.garmin.android.apps.gecko.ui.compose.Label.<anonymous> (UiElementsComposable.kt:615)");
                        }
                        content.invoke(contentComposer, 6);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                SelectableLabelContent() {
                    super(2);
                }
            }
            // SelectionContainer gets mask 1, so its modifier stays at the default and the null
            // passed for it is not used.
            SelectionContainerKt.SelectionContainer(null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1315258522, true, new SelectableLabelContent()), composer, 48, 1);
            composer.endReplaceableGroup();
        } else {
            // Non-copyable labels draw the content directly, in a group with its own key, so a
            // change in copyability replaces the group.
            composer.startReplaceableGroup(1637468457);
            content.invoke(composer, 6);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart passes the final copies captured by the content lambda together with the
        // same defaults mask.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final class LabelRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    UiElementsComposable.Label(label, resolvedModifier, resolvedTruncateAt, resolvedText, textColor,
                            textFontSize, resolvedFontStyle, resolvedFontWeight, resolvedFontFamily, textLetterSpacing,
                            resolvedDecoration, resolvedTextAlign, textLineHeight, textOverflow, textSoftWrap, autoSize,
                            textMaxLines, textMinLines, resolvedOnTextLayout, resolvedStyle, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                }

                LabelRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new LabelRestart());
        }
    }

    /**
     * Draws a ProgressBar model as a linear, circular or indeterminate indicator. Determinate
     * values animate toward the model's value.
     */
    public static final void ProgressBar(ProgressBar progressBar, androidx.compose.animation.core.AnimationSpec animationSpec, androidx.compose.ui.Modifier modifier,
            long color, float strokeWidth, long trackColor, int strokeCap, Composer outerComposer, int changed,
            int defaults) {
        // Parameters are progressBar 0, animationSpec 1, modifier 2, color 3, strokeWidth 4,
        // trackColor 5 and strokeCap 6.
        Composer composer = outerComposer.startRestartGroup(-2106535269);
        int dirty;
        androidx.compose.animation.core.AnimationSpec resolvedSpec;
        if ((defaults & 2) != 0) {
            // The library's progress animation spec is the default, and animationSpec's bits 0x70
            // are cleared.
            resolvedSpec = ProgressIndicatorDefaults.INSTANCE.getProgressAnimationSpec();
            dirty = changed & ~0x70;
        } else {
            resolvedSpec = animationSpec;
            dirty = changed;
        }
        androidx.compose.ui.Modifier resolvedModifier;
        if ((defaults & 4) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 8) != 0) {
            Color controlColor = progressBar.getControlColor();
            // The control color must be resolved before the track default below, which is derived
            // from it.
            color = UiElementsUtils.colorToLong(controlColor);
            // color's bits 0x1c00 are cleared because the value is the model's.
            dirty &= ~0x1c00;
        }
        if ((defaults & 0x10) != 0) {
            // strokeWidth falls back to the indicator default, and its bits 0xe000 are cleared.
            strokeWidth = ProgressIndicatorDefaults.INSTANCE.getStrokeWidth();
            dirty &= ~0xe000;
        }
        if ((defaults & 0x20) != 0) {
            Color backgroundColor = progressBar.getBackgroundColor();
            // Without a background color the track is a faded control color
            trackColor = backgroundColor != null ? UiElementsUtils.colorToLong(backgroundColor)
                    : androidx.compose.ui.graphics.Color.copy$default(color, 0.24F, 0.0F, 0.0F, 0.0F, 14, null);
            // copy$default with mask 14 keeps the red, green and blue of color and sets alpha to
            // 0.24, whatever the control color's own alpha was. trackColor's bits 0x70000 are
            // cleared either way.
            dirty &= ~0x70000;
        }
        if ((defaults & 0x40) != 0) {
            // Indeterminate bars get one stroke cap; linear and circular bars get the other.
            strokeCap = progressBar.getType() == ProgressBarType.INDETERMINANT ? StrokeCap.Companion.getSquare() : StrokeCap.Companion.getButt();
            // strokeCap's bits 0x380000 are cleared.
            dirty &= ~0x380000;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2106535269, dirty, -1,
                    "com.garmin.android.apps.gecko.ui.compose.ProgressBar (UiElementsComposable.kt:962)");
        }
        // A hidden bar draws nothing and returns early. It keeps the resolved values for the next
        // restart.
        if (!progressBar.getIsVisible()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope restartScope = composer.endRestartGroup();
            if (restartScope != null) {
                long hiddenColor = color;
                float hiddenStrokeWidth = strokeWidth;
                long hiddenTrackColor = trackColor;
                int hiddenStrokeCap = strokeCap;
                final class HiddenProgressBarRestart extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((Composer) composerArg, ((Number) forceArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer restartComposer, int force) {
                        UiElementsComposable.ProgressBar(progressBar, resolvedSpec, resolvedModifier, hiddenColor,
                                hiddenStrokeWidth, hiddenTrackColor, hiddenStrokeCap, restartComposer,
                                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    }

                    HiddenProgressBarRestart() {
                        super(2);
                    }
                }
                restartScope.updateScope(new HiddenProgressBarRestart());
            }
            return;
        }
        // The model's value is the animation target. animateFloatAsState moves from the previous
        // target toward it using resolvedSpec.
        float value = progressBar.getValue();
        // The animation label comes from the type name in lowercase, e.g. "progress_linear".
        // Locale.ROOT keeps it stable across device locales.
        String typeName = progressBar.getType().name().toLowerCase(Locale.ROOT);
        // The animation is set up on every visible pass before the type switch, so its state slot
        // exists even for the indeterminate type. Mask 20 leaves the visibility threshold and the
        // finished listener at their defaults.
        State progressState = androidx.compose.animation.core.AnimateAsStateKt.animateFloatAsState(value, resolvedSpec, 0.0F, "progress_" + typeName, null, composer, 64, 20);
        ProgressBarType type = progressBar.getType();
        // Each branch opens a replaceable group under a distinct key, so a type change swaps the
        // indicator rather than reusing its slots.
        switch (type) {
            case LINEAR:
                {
                    composer.startReplaceableGroup(1813381303);
                    // readProgressValue reads the animated State, so each animation frame
                    // recomposes this indicator.
                    float progress = readProgressValue(progressState);
                    int shifted3 = dirty >> 3;
                    int shifted6 = dirty >> 6;
                    // LinearProgressIndicator takes no stroke width, so the flags skip that slot.
                    // Modifier's 0x380 and color's 0x1c00 shift down by 3 to 0x70 and 0x380.
                    // trackColor's 0x70000 and strokeCap's 0x380000 shift down by 6 to 0x1c00 and
                    // 0xe000.
                    ProgressIndicatorKt.LinearProgressIndicator(progress, resolvedModifier, color, trackColor, strokeCap, composer,
                            shifted3 & 0x380 | shifted3 & 0x70 | shifted6 & 0x1c00 | shifted6 & 0xe000, 0);
                    composer.endReplaceableGroup();
                    break;
                }
            case CIRCULAR:
                {
                    composer.startReplaceableGroup(1813674346);
                    float progress = readProgressValue(progressState);
                    int shifted3 = dirty >> 3;
                    // After the progress value, CircularProgressIndicator's parameters follow this
                    // method's order, so every slot from modifier to strokeCap moves down by 3.
                    ProgressIndicatorKt.CircularProgressIndicator(progress, resolvedModifier, color, strokeWidth, trackColor, strokeCap, composer,
                            shifted3 & 0x70 | shifted3 & 0x380 | shifted3 & 0x1c00 | shifted3 & 0xe000 | shifted3 & 0x70000, 0);
                    composer.endReplaceableGroup();
                    break;
                }
            case INDETERMINANT:
                {
                    // The indeterminate bar ignores the animated value and the model's value.
                    composer.startReplaceableGroup(1814014447);
                    int shifted6 = dirty >> 6;
                    // With no progress argument, every slot moves down two places (>> 6).
                    // Modifier's 0x380 lands at 0xe and strokeCap's 0x380000 at 0xe000.
                    ProgressIndicatorKt.CircularProgressIndicator(resolvedModifier, color, strokeWidth, trackColor, strokeCap, composer,
                            shifted6 & 0xe | shifted6 & 0x70 | shifted6 & 0x380 | shifted6 & 0x1c00 | shifted6 & 0xe000, 0);
                    composer.endReplaceableGroup();
                    break;
                }
            // An unmapped type draws nothing.
            default:
                // An empty group keeps the group structure consistent for a type that has no case.
                composer.startReplaceableGroup(1814274103);
                composer.endReplaceableGroup();
                break;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart reuses final copies of the values resolved above, since those parameters may
        // have been reassigned.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            long restartColor = color;
            float restartStrokeWidth = strokeWidth;
            long restartTrackColor = trackColor;
            int restartStrokeCap = strokeCap;
            final class ProgressBarRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    UiElementsComposable.ProgressBar(progressBar, resolvedSpec, resolvedModifier, restartColor,
                            restartStrokeWidth, restartTrackColor, restartStrokeCap, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                ProgressBarRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new ProgressBarRestart());
        }
    }

    /**
     * Reads the animated progress as a float. It is called only in the LINEAR and CIRCULAR cases,
     * so the indeterminate indicator does not subscribe to animation frames.
     */
    private static final float readProgressValue(State progressState) {
        return ((Number) progressState.getValue()).floatValue();
    }

    /**
     * Draws a TextButton model as a button showing its title. It has a minimum height from a
     * dimension resource and an optional border taken from the model.
     */
    public static final void TextButton(TextButton button, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Modifier contentModifier, boolean enabled, MutableInteractionSource interactionSource, androidx.compose.material.ButtonElevation elevation,
            Shape shape, androidx.compose.foundation.BorderStroke border, androidx.compose.material.ButtonColors colors, androidx.compose.foundation.layout.PaddingValues contentPadding, boolean autoSizeText, kotlin.jvm.functions.Function0 onClick,
            Composer outerComposer, int changed, int changed1, int defaults) {
        // Parameters match IconButton up to contentPadding 9, then come autoSizeText 10 and
        // onClick 11. onClick's bits are the second slot of changed1.
        Composer composer = outerComposer.startRestartGroup(1097802121);
        androidx.compose.ui.Modifier resolvedModifier;
        if ((defaults & 2) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        androidx.compose.ui.Modifier resolvedContentModifier;
        if ((defaults & 4) != 0) {
            resolvedContentModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedContentModifier = contentModifier;
        }
        int dirty;
        if ((defaults & 8) != 0) {
            enabled = button.getIsEnabled();
            // enabled's bits 0x1c00 are cleared because the model's value is used.
            dirty = changed & ~0x1c00;
        } else {
            dirty = changed;
        }
        MutableInteractionSource source;
        if ((defaults & 0x10) != 0) {
            composer.startReplaceableGroup(1649606753);
            Object cachedSource = composer.rememberedValue();
            if (cachedSource == Composer.Companion.getEmpty()) {
                cachedSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(cachedSource);
            }
            source = (MutableInteractionSource) cachedSource;
            composer.endReplaceableGroup();
        } else {
            source = interactionSource;
        }
        androidx.compose.material.ButtonElevation resolvedElevation;
        if ((defaults & 0x20) != 0) {
            resolvedElevation = null;
        } else {
            resolvedElevation = elevation;
        }
        Shape resolvedShape;
        if ((defaults & 0x40) != 0) {
            // The default shape comes from androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape() rather than from the theme shape used by
            // the icon buttons.
            resolvedShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
        } else {
            resolvedShape = shape;
        }
        androidx.compose.foundation.BorderStroke resolvedBorder;
        if ((defaults & 0x80) != 0) {
            resolvedBorder = null;
        } else {
            resolvedBorder = border;
        }
        androidx.compose.material.ButtonColors resolvedColors;
        if ((defaults & 0x100) != 0) {
            resolvedColors = null;
        } else {
            resolvedColors = colors;
        }
        androidx.compose.foundation.layout.PaddingValues resolvedPadding;
        if ((defaults & 0x200) != 0) {
            // The default Material content padding is used, and contentPadding's bits 0x70000000
            // are cleared.
            resolvedPadding = androidx.compose.material.ButtonDefaults.INSTANCE.getContentPadding();
            dirty &= 0x8fffffff;
        } else {
            resolvedPadding = contentPadding;
        }
        // autoSizeText, marked by defaults bit 0x400, stays off unless the caller asks for it.
        boolean resolvedAutoSize = (defaults & 0x400) != 0 ? false : autoSizeText;
        boolean tracing = ComposerKt.isTraceInProgress();
        boolean autoSize = resolvedAutoSize;
        if (tracing) {
            ComposerKt.traceEventStart(1097802121, dirty, changed1,
                    "com.garmin.android.apps.gecko.ui.compose.TextButton (UiElementsComposable.kt:169)");
        }
        // A hidden button draws nothing and returns early. It keeps the resolved values for the
        // next restart.
        if (!button.getIsVisible()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ScopeUpdateScope restartScope = composer.endRestartGroup();
            if (restartScope != null) {
                boolean hiddenEnabled = enabled;
                final class HiddenTextButtonRestart extends Lambda implements Function2 {
                    @Override
                    public Object invoke(Object composerArg, Object forceArg) {
                        invoke((Composer) composerArg, ((Number) forceArg).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer restartComposer, int force) {
                        UiElementsComposable.TextButton(button, resolvedModifier, resolvedContentModifier,
                                hiddenEnabled, source, resolvedElevation, resolvedShape, resolvedBorder,
                                resolvedColors, resolvedPadding, autoSize, onClick, restartComposer,
                                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                    }

                    HiddenTextButtonRestart() {
                        super(2);
                    }
                }
                restartScope.updateScope(new HiddenTextButtonRestart());
            }
            return;
        }
        // The source's bits (parameter 4, 0xe000) move to collectIsPressedAsState's first slot.
        State pressedState = PressInteractionKt.collectIsPressedAsState(source, composer, dirty >> 12 & 0xe);
        // textButtonModifier derives the outer modifier from resolvedModifier and the model, and
        // the background brush is applied to its result.
        androidx.compose.ui.Modifier buttonModifier = ButtonModifiers.textButtonModifier(resolvedModifier, button);
        ButtonFills backgroundFills = button.getBackgroundFills();
        boolean pressed = readTextButtonState(pressedState);
        int shiftedDirty = dirty >> 3;
        int shapeBits = shiftedDirty & 0x380;
        // fillChanged puts enabled's bits in the third slot plus 8. It is shared by
        // backgroundBrush and borderColor, which both take enabled as their third argument.
        int fillChanged = shapeBits | 8;
        androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.BackgroundKt.background$default(buttonModifier,
                UiElementsUtils.backgroundBrush(backgroundFills, pressed, enabled, composer, fillChanged), null, 0.0F,
                6, null);
        // The minimum height comes from a dimension resource read through the composer, so it
        // follows the current resource configuration.
        float minHeight = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165321, composer, 6);
        // buttonBorder stays null when neither the caller nor the model supplies a border, and
        // Button then draws none.
        androidx.compose.foundation.BorderStroke buttonBorder = null;
        // The minimum height is applied after the background, and the caller's contentModifier is
        // applied after both.
        androidx.compose.ui.Modifier sizedModifier = androidx.compose.foundation.layout.SizeKt.heightIn$default(backgroundModifier, minHeight,
                0.0F, 2, null).then(resolvedContentModifier);
        composer.startReplaceableGroup(1649635709);
        // A caller border always wins. Otherwise a border is drawn only when the model yields a
        // border color for the current state, using the model's border width in dp.
        if (resolvedBorder == null) {
            // borderColor may return null for the current pressed and enabled state, in which case
            // no border is built.
            androidx.compose.ui.graphics.Color borderColor = UiElementsUtils.borderColor(button, readTextButtonState(pressedState), enabled, composer,
                    fillChanged);
            if (borderColor != null) {
                long colorValue = borderColor.unboxImpl();
                // For example, a model border width of 2 gives a 2dp stroke in the border color
                // returned above.
                buttonBorder = androidx.compose.foundation.BorderStrokeKt.BorderStroke(androidx.compose.ui.unit.Dp.constructorImpl(button.getBorderWidth()), colorValue);
            }
        } else {
            buttonBorder = resolvedBorder;
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(1649639443);
        androidx.compose.material.ButtonColors buttonColors = resolvedColors == null
                ? UiElementsUtils.buttonColors(button.getBackgroundFills(), readTextButtonState(pressedState), composer, 8)
                : resolvedColors;
        composer.endReplaceableGroup();
        // A final copy of enabled is kept for the content and restart lambdas, since enabled may
        // be reassigned above.
        boolean contentEnabled = enabled;
        final class TextButtonContent extends Lambda implements Function3 {
            TextButtonContent() {
                super(3);
            }

            public final void content(RowScope rowScope, Composer contentComposer, int contentChanged) {
                if ((contentChanged & 0x51) == 16 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-766210695, contentChanged, -1,
                                "com.garmin.android.apps.gecko.ui.compose.TextButton.<anonymous> (UiElementsComposable.kt:191)");
                    }
                    // Auto-sized titles go through TextButtonBoxContent in a box. Otherwise the
                    // title is drawn directly with the model's alignment and a style that follows
                    // the pressed state.
                    if (autoSize) {
                        contentComposer.startReplaceableGroup(102732236);
                        // TextButtonBoxContent receives the model, the enabled flag and the
                        // pressed State. It runs inside BoxWithConstraints, with modifier,
                        // alignment and constraint propagation left at their defaults.
                        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(null, null, false, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(contentComposer, -1301931736, true,
                                new TextButtonBoxContent(button, contentEnabled, pressedState)), contentComposer, 3072, 7);
                        contentComposer.endReplaceableGroup();
                    } else {
                        contentComposer.startReplaceableGroup(103265436);
                        // This button shows the model's title.
                        String title = button.getTitle();
                        TextAlignment alignment = button.getTextStyle().getAlignment();
                        // textButtonTextStyle gets the current press each time the content
                        // composes, so the title's style follows a held press.
                        TextKt.Text(title, null, 0L, 0L, null, null, null, 0L, null,
                                androidx.compose.ui.text.style.TextAlign.boxImpl(UiElementsUtils.toTextAlign(alignment)), 0L, 0, false, 0, 0, null,
                                UiElementsUtils.textButtonTextStyle(button,
                                        UiElementsComposable.isTextButtonPressed(pressedState), contentEnabled,
                                        contentComposer, 8, 0), contentComposer, 0, 0, 65022);
                        contentComposer.endReplaceableGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                content((RowScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        // Slots shift down one place to match Button, with onClick's bits taken from changed1 >>
        // 3. Border and colors carry no caller bits, because both may be computed here.
        androidx.compose.material.ButtonKt.Button(onClick, sizedModifier, enabled, source, resolvedElevation, resolvedShape, buttonBorder,
                buttonColors, resolvedPadding, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -766210695, true, new TextButtonContent()), composer,
                changed1 >> 3 & 0xe | 0x30000000 | shapeBits | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty
                | 0x70000 & shiftedDirty | 0xe000000 & shiftedDirty, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart passes resolvedBorder and resolvedColors, not the computed buttonBorder and
        // buttonColors, so the model-derived border and colors are rebuilt on each restart.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final class TextButtonRestart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int force) {
                    UiElementsComposable.TextButton(button, resolvedModifier, resolvedContentModifier, contentEnabled,
                            source, resolvedElevation, resolvedShape, resolvedBorder, resolvedColors, resolvedPadding,
                            autoSize, onClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                }

                TextButtonRestart() {
                    super(2);
                }
            }
            restartScope.updateScope(new TextButtonRestart());
        }
    }

    private static final boolean readTextButtonState(State pressedState) {
        return (Boolean) pressedState.getValue();
    }

    /**
     * Public bridge so the content lambdas can read the pressed flag through the private reader.
     */
    public static final boolean isIconButtonPressed(State pressedState) {
        return readIconButtonState(pressedState);
    }

    /**
     * Public bridge so content lambdas and restarts can call the private body composable with the
     * same arguments.
     */
    public static final void invokeIconTextButtonBody(IconTextButton button, boolean pressed, boolean enabled,
            float spacing, androidx.compose.ui.unit.DpSize iconSize, Composer composer, int changed, int defaults) {
        IconTextButtonBody(button, pressed, enabled, spacing, iconSize, composer, changed, defaults);
    }

    /**
     * Public form of readIconTextButtonState. IconTextButton's content lambda calls it to pass the
     * pressed flag to the body.
     */
    public static final boolean isIconTextButtonPressed(State pressedState) {
        return readIconTextButtonState(pressedState);
    }

    /**
     * Public form of readTextButtonState. TextButton's content lambda calls it when building the
     * title style.
     */
    public static final boolean isTextButtonPressed(State pressedState) {
        return readTextButtonState(pressedState);
    }

    /**
     * Maps each enum's ordinal to a 1-based case number used by the switches above. An entry left
     * at 0 falls to a default branch.
     */
    public abstract static class WhenMappings {
        /**
         * Indexed by TextAlignment ordinal: LEADING 1, CENTER 2, TRAILING 3.
         */
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$TextAlignment;
        /**
         * Indexed by IconTextImageLocation ordinal, numbering TOP, LEADING, CENTER, TRAILING and
         * BOTTOM from 1 to 5.
         */
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$IconTextImageLocation;
        /**
         * ImageView reads this table to choose a content scale from the auto-sizing mode.
         */
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$ViewAutoSizingMode;
        /**
         * Numbers the SubmissionLabel constants RETURN, DONE, GO, NEXT, SEARCH and SEND from 1 to
         * 6.
         */
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$SubmissionLabel;
        /**
         * Numbers LINEAR, CIRCULAR and INDETERMINANT from 1 to 3.
         */
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$ProgressBarType;
        /**
         * Numbers HORIZONTAL as 1 and VERTICAL as 2.
         */
        public static final int[] $SwitchMap$com$garmin$android$lib$userinterface$ViewOrientation;

        static {
            // Each table is sized to the enum's constant count at run time, so any constant not
            // listed below keeps 0.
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
            // A table is assigned to its field only after all its entries are set. The static
            // initializer runs once, when WhenMappings is first used.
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
