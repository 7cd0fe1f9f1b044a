/*
 * Renders one tappable device row in Compose from a DeviceSelectionInfo. deviceViewProvider
 * remembers a wrapper around the caller's click handler and passes it to dezlDeviceView.
 * dezlDeviceView lays out a full-width row that holds the device thumbnail and the name label. A
 * click on the styled background goes through clickableNoRipple and calls the handler with the
 * row's device type. Each composable opens a restart group and registers a lambda that calls the
 * same function again, so Compose can recompose either one on its own with the same captured
 * arguments.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import app.ui.compose.ButtonStyles;
import app.ui.compose.UiElementsComposable;

import com.garmin.android.apps.app.vm.DeviceSelectionInfo;
import com.garmin.android.apps.app.vm.DeviceSelectionType;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class DeviceViewProviderKt {
    public static final void deviceViewProvider(final DeviceSelectionInfo deviceSelectionInfo, final Function1 clickHandler, androidx.compose.runtime.Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(deviceSelectionInfo, "deviceSelectionInfo");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        // The restart group opened here is closed by endRestartGroup, after the two replaceable
        // groups opened below are closed in reverse order.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1901232411);
        // Tracing calls run only while a trace is being recorded and do not change what is
        // composed.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1901232411, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceViewProvider (DeviceViewProvider.kt:29)");
        }
        restartComposer.startReplaceableGroup(810473910);
        restartComposer.startReplaceableGroup(441789100);
        // The remembered click wrapper is rebuilt when the click handler has changed
        int invalid = ((changed & 0x70) ^ 0x30) > 32 && restartComposer.changed(clickHandler) || (changed & 0x30) == 32 ? 1 : 0;
        Object remembered = restartComposer.rememberedValue();
        // The empty marker means nothing is stored yet, as on the first composition, so a wrapper
        // is always built then.
        if (invalid != 0 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new Function1() {
                // The wrapper only forwards to the clickHandler captured when it was built, so a
                // new handler takes effect only after invalid triggers a rebuild.
                public final void invoke(DeviceSelectionType deviceSelectionType) {
                    Intrinsics.checkNotNullParameter(deviceSelectionType, "deviceSelectionType");
                    clickHandler.invoke(deviceSelectionType);
                }

                @Override
                public Object invoke(Object obj) {
                    invoke((DeviceSelectionType) obj);
                    return Unit.INSTANCE;
                }
            };
            restartComposer.updateRememberedValue(remembered);
        }
        Function1 onDeviceClick = (Function1) remembered;
        restartComposer.endReplaceableGroup();
        // Passing the remembered wrapper instead of clickHandler keeps the same function instance
        // across recompositions while the handler is unchanged.
        dezlDeviceView(deviceSelectionInfo, onDeviceClick, restartComposer, 8);
        restartComposer.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when there is no scope to restart, and then no restart
        // lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final void invoke(androidx.compose.runtime.Composer nextComposer, int force) {
                    // On recomposition this re-enters with the same captured arguments, and with
                    // changed given its lowest bit set and passed through updateChangedFlags.
                    DeviceViewProviderKt.deviceViewProvider(deviceSelectionInfo, clickHandler, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void dezlDeviceView(final DeviceSelectionInfo deviceSelectionInfo, final Function1 clickHandler, androidx.compose.runtime.Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(deviceSelectionInfo, "deviceSelectionInfo");
        Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(841235939);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(841235939, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DezlDeviceView (DeviceViewProvider.kt:50)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Starts from a full-width modifier and passes it, together with a dimension resource
        // looked up in this composition, to PaddingKt.j. Styling and click handling are added on
        // top of the result.
        Modifier paddedModifier = PaddingKt.j(androidx.compose.foundation.layout.SizeKt.fillMaxWidth$default(companion, 0.0F, 1, null), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165447, restartComposer, 6), 0.0F, 2, null);
        View idle = deviceSelectionInfo.getBackground().getIdle();
        Intrinsics.checkNotNullExpressionValue(idle, "getIdle(...)");
        // The device type is read from deviceSelectionInfo when the click happens, not while
        // composing.
        Function0 onBackgroundClick = new Function0() {
            public final void performClick() {
                DeviceSelectionType deviceType = deviceSelectionInfo.getDeviceType();
                Intrinsics.checkNotNullExpressionValue(deviceType, "getDeviceType(...)");
                clickHandler.invoke(deviceType);
            }

            @Override
            public Object invoke() {
                performClick();
                return Unit.INSTANCE;
            }
        };
        // The idle background view supplies the style defaults, and clickableNoRipple then wraps
        // the styled modifier, so click handling comes after the style in the modifier chain.
        Modifier modifier = clickableNoRipple(ButtonStyles.applyViewStyleDefaults$default(paddedModifier, idle, false, null, null, 0.0F, null, null, null, false, 510, null), onBackgroundClick);
        androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
        restartComposer.startReplaceableGroup(693286680);
        // Children are packed from the start edge and centred vertically.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartComposer, 54);
        restartComposer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0 constructor = nodeFactory.getConstructor();
        Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifier);
        // invalidApplier is called before any node is touched when the composer's applier is not
        // an Applier.
        if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        // A node is created only while new content is being inserted; on recomposition the
        // existing node is reused and only updated.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(constructor);
        } else {
            restartComposer.useNode();
        }
        androidx.compose.runtime.Composer updater = Updater.a(restartComposer);
        Updater.b(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.b(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
        // The key hash is pushed to the node only when inserting or when it differs from the
        // remembered value, so recompositions with an unchanged key skip the update.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        // The materializer built from modifier is applied to the node here, after the measure
        // policy and composition locals are set.
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, Integer.valueOf(0));
        restartComposer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.RowScope rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        ImageView thumbnailView = deviceSelectionInfo.getThumbnailImage().getIdle();
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "getIdle(...)");
        // The thumbnail takes weight 1 in the row without being forced to fill it. Aspect ratio
        // 0.75 makes its width three quarters of its height; for example, a height of 120 gives a
        // width of 90.
        UiElementsComposable.ImageView(thumbnailView, null, androidx.compose.foundation.layout.AspectRatioKt.aspectRatio$default(rowScope.weight(companion, 1.0F, false), 0.75F, false, 2, null), null, null, 0.0F, null, 0, restartComposer, 8, 250);
        Label label = deviceSelectionInfo.getNameLabel().getIdle();
        Intrinsics.checkNotNullExpressionValue(label, "getIdle(...)");
        // The label has no weight, so the row measures it before the weighted thumbnail, and the
        // thumbnail works with the space that is left.
        UiElementsComposable.Label(label, PaddingKt.j(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6), 0.0F, 2, null), null, null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, false, 0, 0, null, null, restartComposer, 8, 0, 1048572);
        // These closes mirror the opens in reverse: the content group, the row node, then the two
        // outer replaceable groups. A missing or reordered end throws the composer's group stack
        // out of step.
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final void invoke(androidx.compose.runtime.Composer nextComposer, int force) {
                    DeviceViewProviderKt.dezlDeviceView(deviceSelectionInfo, clickHandler, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    // Clickable without an indication, so no ripple is drawn.
    private static final Modifier clickableNoRipple(Modifier modifier, final Function0 onClick) {
        // A new MutableInteractionSource is made on each call, and the final lambda forwards every
        // click to onClick and returns Unit.
        return androidx.compose.foundation.ClickableKt.c(modifier, androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource(), null, false, null, null, new Function0() {
            public final void performClick() {
                onClick.invoke();
            }

            @Override
            public Object invoke() {
                performClick();
                return Unit.INSTANCE;
            }
        }, 28, null);
    }
}
