/*
 * Builds the scrolling body of the Explore feature screen from a view state. It is a full-height
 * column with a title label on top, a lazy list of two text items in the middle and an enable
 * button at the bottom. The column takes its background from the view state, and the list is
 * weighted so it fills whatever height the title and button leave. Every group opened on the
 * composer is closed in reverse order before the restart scope is registered, which lets Compose
 * run the function again with the same arguments.
 */
package app.onboarding;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.garmin.android.apps.app.vm.GarminExploreFeatureViewState;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import app.ui.compose.UiElementsComposable;
import ui.ViewStyleModifier;

public abstract class GarminExploreComposableKt {
    /**
     * Composable entry point. defaults and changed are the Compose bookkeeping words: bit 0 of
     * defaults means no modifier was passed, and changed is forwarded to the button and to the
     * restart lambda. The view state and the callback must be non-null, and the checks below throw
     * at once if they are not.
     */
    public static final void GarminExploreFeatureScrolling(Modifier modifier,
                                                           final GarminExploreFeatureViewState garminExploreFeatureViewState,
                                                           final Function0 onEnableClicked,
                                                           Composer composer,
                                                           final int changed,
                                                           final int defaults) {
        Intrinsics.checkNotNullParameter(garminExploreFeatureViewState, "aViewState");
        Intrinsics.checkNotNullParameter(onEnableClicked, "aOnEnableClicked");
        // Each group opened from here must be closed in reverse order below: this restart group,
        // three replaceable groups and the node. Returning early without closing them would leave
        // the composer's group structure unbalanced.
        Composer restartComposer = composer.startRestartGroup(1742134192);
        Modifier modifier2;
        // Example: a caller that omits the modifier passes defaults = 1, so modifier2 becomes
        // Modifier.Companion. With defaults = 0 the caller's modifier is used as given.
        if ((defaults & 1) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1742134192, changed, -1, "com.garmin.android.apps.gecko.onboarding.GarminExploreFeatureScrolling (GarminExploreComposable.kt:27)");
        }
        // The caller's modifier is extended, not replaced, so whatever the caller sets applies to
        // the whole column. Full height comes first, then the view-state background styling.
        Modifier fillModifier = SizeKt.fillMaxHeight$default(modifier2, 0.0F, 1, null);
        View viewBackground = garminExploreFeatureViewState.getViewBackground();
        // A null background throws here rather than reaching the style modifier.
        Intrinsics.checkNotNullExpressionValue(viewBackground, "getViewBackground(...)");
        Modifier columnModifier = PaddingKt.i(ViewStyleModifier.applyViewStyle$default(fillModifier, viewBackground, false, null, null, 0.0F, null,
                null, null, false, 510, null), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, restartComposer, 6));
        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = arrangement.c();
        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
        restartComposer.startReplaceableGroup(-483455358);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartComposer, 54);
        restartComposer.startReplaceableGroup(-1323940314);
        // The composite key hash and the current composition locals are read before the node is
        // emitted, so they can be written onto it just below.
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        androidx.compose.runtime.CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        Function0 constructor = nodeCompanion.getConstructor();
        Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(columnModifier);
        // Inlined Column: create or reuse the layout node and apply its policy and locals
        if (!(restartComposer.getApplier() instanceof Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        // On the first composition a new layout node is created from the constructor. On
        // recomposition the existing node is reused and only the values below are refreshed.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(constructor);
        } else {
            restartComposer.useNode();
        }
        Composer updater = androidx.compose.runtime.Updater.a(restartComposer);
        androidx.compose.runtime.Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        androidx.compose.runtime.Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written to the node only when inserting or when it differs from the
        // remembered value, so an unchanged hash causes no node update on recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        materializer.invoke(androidx.compose.runtime.SkippableUpdater.a(androidx.compose.runtime.SkippableUpdater.b(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        Label titleLabel = garminExploreFeatureViewState.getTitleLabel();
        // The title is required; a null label throws here.
        Intrinsics.checkNotNullExpressionValue(titleLabel, "getTitleLabel(...)");
        Modifier.Companion companion = Modifier.Companion;
        Modifier titleModifier = SizeKt.g(PaddingKt.l(companion, 0.0F, 0.0F,
                0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, restartComposer, 6), 7, null), 0.0F, 1, null);
        // modifier2 is assigned in two branches, so this final copy is what the restart lambda can
        // capture.
        final Modifier restartModifier = modifier2;
        UiElementsComposable.Label(titleLabel, titleModifier, null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null,
                null, restartComposer, 8, 0, 1048572);
        // The list is weighted 1.0 inside the column, so it grows or shrinks to fill the height
        // left by the title and the button. It scrolls when its items do not fit.
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(androidx.compose.foundation.layout.ColumnScope.weight$default(columnScope, companion, 1.0F, false, 2, null), null, null, false,
                arrangement.n(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6), alignment.getTop()), null, null, false,
                new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        invoke((LazyListScope) obj);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(LazyListScope lazyListScope) {
                        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                        // First item: the feature label is optional, so when the view state
                        // returns null this item emits nothing.
                        LazyListScope.item$default(lazyListScope, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1103556966, true, new Function3() {
                            @Override
                            public Object invoke(Object obj, Object obj2, Object obj3) {
                                invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(LazyItemScope itemScope, Composer itemComposer, int itemChanged) {
                                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                                // The body runs unless the changed flags report no change and the
                                // composer allows skipping. In that case skipToGroupEnd keeps the
                                // previous output.
                                if (!((itemChanged & 81) == 16) || !itemComposer.getSkipping()) {
                                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                        androidx.compose.runtime.ComposerKt.traceEventStart(1103556966, itemChanged, -1, "com.garmin.android.apps.gecko.onboarding.GarminExploreFeatureScrolling.<anonymous>.<anonymous>.<anonymous> (GarminExploreComposable.kt:52)");
                                    }
                                    Label garminExploreFeatureLabel = garminExploreFeatureViewState.getGarminExploreFeatureLabel();
                                    if (garminExploreFeatureLabel != null) {
                                        UiElementsComposable.Label(garminExploreFeatureLabel, SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, itemComposer, 56, 0, 1048572);
                                    }
                                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                                    }
                                } else {
                                    itemComposer.skipToGroupEnd();
                                }
                            }
                        }), 3, null);
                        LazyListScope.item$default(lazyListScope, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-453483313, true, new Function3() {
                            @Override
                            public Object invoke(Object obj, Object obj2, Object obj3) {
                                invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(LazyItemScope itemScope, Composer itemComposer, int itemChanged) {
                                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                                if (!((itemChanged & 81) == 16) || !itemComposer.getSkipping()) {
                                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                        androidx.compose.runtime.ComposerKt.traceEventStart(-453483313, itemChanged, -1, "com.garmin.android.apps.gecko.onboarding.GarminExploreFeatureScrolling.<anonymous>.<anonymous>.<anonymous> (GarminExploreComposable.kt:61)");
                                    }
                                    // Unlike the feature label, the description is required; a
                                    // null value throws here.
                                    Label garminExploreDescription = garminExploreFeatureViewState.getGarminExploreDescription();
                                    Intrinsics.checkNotNullExpressionValue(garminExploreDescription, "getGarminExploreDescription(...)");
                                    UiElementsComposable.Label(garminExploreDescription, SizeKt.g(PaddingKt.l(Modifier.Companion, 0.0F, 0.0F, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165418, itemComposer, 6), 7, null), 0.0F, 1, null), null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, itemComposer, 8, 0, 1048572);
                                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                                    }
                                } else {
                                    itemComposer.skipToGroupEnd();
                                }
                            }
                        }), 3, null);
                    }
                }, restartComposer, 0, 238);
        float topPadding = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165418, restartComposer, 6);
        Modifier buttonModifier = SizeKt.g(PaddingKt.l(companion,
                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165418, restartComposer, 6), topPadding, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165418, restartComposer, 6), 0.0F, 8, null), 0.0F, 1, null);
        TextButton enableExploreButton = garminExploreFeatureViewState.getEnableExploreButton();
        // A null enable button throws here, so the view state must supply one whenever this screen
        // is composed.
        Intrinsics.checkNotNull(enableExploreButton);
        // TextButton's second changed-flags word is derived from this function's own flags.
        // Example: changed = 0x180 gives (0x180 >> 3) & 0x70 = 0x30.
        UiElementsComposable.TextButton(enableExploreButton, buttonModifier, null, false, null, null, null, null, null, null, false, onEnableClicked, restartComposer, 8,
                changed >> 3 & 0x70, 2044);
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // endRestartGroup can return null when there is no scope to restart; the restart lambda is
        // registered only otherwise.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Recompose with the same arguments
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    // Bit 0 is set on the changed flags, and defaults is passed unchanged, so the
                    // modifier is resolved the same way as on the first call.
                    GarminExploreComposableKt.GarminExploreFeatureScrolling(restartModifier, garminExploreFeatureViewState, onEnableClicked, nextComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            });
        }
    }
}
