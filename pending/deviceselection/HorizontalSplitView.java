/*
 * Lays out two caller-supplied composable slots side by side inside a clipped BoxWithConstraints,
 * sizing them from the measured maximum width. horizontalSplit checks its arguments and uses the
 * change flags to decide whether it can skip. Otherwise it hands the SplitContent lambda to
 * BoxWithConstraints. That lambda computes both widths and emits a Row holding a full-size Box,
 * placing the leading slot at the centre-start edge and the trailing slot at the centre-end edge.
 * Once the restart group closes, a RestartScope is registered so the runtime can call
 * horizontalSplit again with the same two slots.
 */
package deviceselection;

import kotlin.Unit;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class HorizontalSplitView {
    /**
     * changed carries the caller's per-parameter change flags: leadingView's bits sit under mask
     * 14 and trailingView's under mask 112. Both slots are later invoked with a flag of 0, so they
     * receive no change information from here.
     */
    public static final void horizontalSplit(final kotlin.jvm.functions.Function2 leadingView, final kotlin.jvm.functions.Function2 trailingView, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leadingView, "leadingView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trailingView, "trailingView");
        // Both the run path and the skip path must reach endRestartGroup below, so the group
        // opened here stays balanced.
        androidx.compose.runtime.Composer $composer = composer.startRestartGroup(-1866576536);
        int $dirty = changed;
        // When the caller reported nothing for leadingView, its instance is compared with the
        // remembered one: 4 marks it changed and 2 unchanged. The next block does the same for
        // trailingView with 32 and 16.
        if ((changed & 14) == 0) {
            $dirty |= $composer.changedInstance(leadingView) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            $dirty |= $composer.changedInstance(trailingView) ? 32 : 16;
        }
        // Worked case: changed = 0 and both slots are the same instances, so $dirty = 2 | 16 = 18
        // and 18 & 91 = 18, and the body is skipped when the composer allows skipping. A changed
        // slot (4 or 32) or a set lowest bit makes the masked value differ from 18 and forces a
        // run.
        if (($dirty & 91) != 18 || !$composer.getSkipping()) {
            // The trace start here is paired with the trace end after BoxWithConstraints returns.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1866576536, $dirty, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.HorizontalSplitView (HorizontalSplitView.kt:30)");
            }
            // Content of the BoxWithConstraints. It runs with the box's constraints as its
            // receiver, so the widths come from the space actually available instead of a fixed
            // size.
            final class SplitContent extends Lambda implements kotlin.jvm.functions.Function3 {
                SplitContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((androidx.compose.foundation.layout.BoxWithConstraintsScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.foundation.layout.BoxWithConstraintsScope BoxWithConstraints, androidx.compose.runtime.Composer composer2, int contentChanged) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
                    // Same change test as the outer function, applied to the scope object: if the
                    // scope is unchanged and skipping is allowed, the whole split is skipped.
                    if ((contentChanged & 14) == 0) {
                        contentChanged |= composer2.changed(BoxWithConstraints) ? 4 : 2;
                    }
                    if ((contentChanged & 91) != 18 || !composer2.getSkipping()) {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(1893226686, contentChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.HorizontalSplitView.<anonymous> (HorizontalSplitView.kt:35)");
                        }
                        // The leading view gets two thirds of the available width, the trailing view the remaining third.
                        float totalWidth = ((androidx.compose.ui.unit.Density) composer2.consume(CompositionLocalsKt.getLocalDensity())).L0(androidx.compose.ui.unit.Constraints.n(BoxWithConstraints.a()));
                        // Worked on the plain floats, a total of 360 gives trailingWidth 120 and
                        // leadingWidth 360 - 120 = 240. The leading share is derived by
                        // subtraction from the same total rather than by a second division.
                        float trailingWidth = androidx.compose.ui.unit.Dp.i(totalWidth / 3.0f);
                        float leadingWidth = androidx.compose.ui.unit.Dp.i(totalWidth - trailingWidth);
                        // Every group and node opened from here on is closed in reverse order by
                        // the run of end calls after the trailing slot. Adding a start without its
                        // matching end, or reordering them, corrupts the slot table.
                        composer2.startReplaceableGroup(693286680);
                        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
                        // The Row is arranged from the start edge, aligned to the top, and carries
                        // no modifier of its own.
                        androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalArrangement, alignment.getTop(), composer2, 0);
                        composer2.startReplaceableGroup(-1323940314);
                        int rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0 rowFactory = companion.getConstructor();
                        kotlin.jvm.functions.Function3 rowMaterializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifier);
                        // Nodes may only be emitted through an applier; otherwise the runtime
                        // fails here before anything is created.
                        if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        // On first composition a new layout node is built from the factory; on
                        // recomposition the node already at this position is reused instead.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(rowFactory);
                        } else {
                            composer2.useNode();
                        }
                        androidx.compose.runtime.Composer rowUpdater = Updater.a(composer2);
                        Updater.b(rowUpdater, rowMeasurePolicy, companion.getSetMeasurePolicy());
                        Updater.b(rowUpdater, rowLocalMap, companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 rowSetKeyHash = companion.getSetCompositeKeyHash();
                        // The composite key hash is written only when the node is new or the
                        // remembered hash differs, so an unchanged node is not rewritten on every
                        // recomposition.
                        if (rowUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                            rowUpdater.updateRememberedValue(rowKeyHash);
                            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
                        }
                        // Applies the Row's modifier to the node just emitted before any children
                        // are composed into it.
                        rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                        // The Box fills the whole Row, so the centre-start and centre-end
                        // alignments of the two slots are measured against the full available
                        // width.
                        androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.SizeKt.fillMaxSize$default(modifier, 0.0f, 1, null);
                        composer2.startReplaceableGroup(733328855);
                        androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer2, 0);
                        composer2.startReplaceableGroup(-1323940314);
                        int boxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap boxLocalMap = composer2.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0 boxFactory = companion.getConstructor();
                        kotlin.jvm.functions.Function3 boxMaterializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifier2);
                        if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(boxFactory);
                        } else {
                            composer2.useNode();
                        }
                        androidx.compose.runtime.Composer boxUpdater = Updater.a(composer2);
                        Updater.b(boxUpdater, boxMeasurePolicy, companion.getSetMeasurePolicy());
                        Updater.b(boxUpdater, boxLocalMap, companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 boxSetKeyHash = companion.getSetCompositeKeyHash();
                        if (boxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                            boxUpdater.updateRememberedValue(boxKeyHash);
                            boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                        }
                        boxMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        // Leading slot modifier: full height, aligned to the start edge at
                        // vertical centre of the outer Box, given leadingWidth through SizeKt.q,
                        // and raised to z-index 1.
                        androidx.compose.ui.Modifier modifier3 = androidx.compose.ui.ZIndexModifierKt.zIndex(androidx.compose.foundation.layout.SizeKt.q(boxScope.align(androidx.compose.foundation.layout.SizeKt.fillMaxHeight$default(modifier,
                                0.0f, 1, null), alignment.getCenterStart()), leadingWidth), 1.0f);
                        androidx.compose.ui.Alignment contentAlignment = alignment.getCenterStart();
                        composer2.startReplaceableGroup(733328855);
                        // Content inside each slot box is aligned centre-start; the trailing slot
                        // uses the same content alignment.
                        androidx.compose.ui.layout.MeasurePolicy leadingMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composer2, 6);
                        composer2.startReplaceableGroup(-1323940314);
                        int leadingKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap leadingLocalMap = composer2.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0 leadingFactory = companion.getConstructor();
                        kotlin.jvm.functions.Function3 leadingMaterializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifier3);
                        if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(leadingFactory);
                        } else {
                            composer2.useNode();
                        }
                        androidx.compose.runtime.Composer leadingUpdater = Updater.a(composer2);
                        Updater.b(leadingUpdater, leadingMeasurePolicy, companion.getSetMeasurePolicy());
                        Updater.b(leadingUpdater, leadingLocalMap, companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 leadingSetKeyHash = companion.getSetCompositeKeyHash();
                        if (leadingUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(leadingUpdater.rememberedValue(), leadingKeyHash)) {
                            leadingUpdater.updateRememberedValue(leadingKeyHash);
                            leadingUpdater.apply(leadingKeyHash, leadingSetKeyHash);
                        }
                        leadingMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        // The leading slot is composed inside its own box node, so whatever it
                        // emits is laid out by that box's measure policy.
                        leadingView.invoke(composer2, 0);
                        composer2.endReplaceableGroup();
                        // Closes the leading box's node and the two groups around it before the
                        // trailing box is built as a sibling in the same outer Box.
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        // The trailing slot modifier mirrors the leading one but aligns to the end
                        // edge. Because the two widths come from the same total, the boxes sit at
                        // opposite edges and meet in between.
                        androidx.compose.ui.Modifier modifier4 = androidx.compose.ui.ZIndexModifierKt.zIndex(androidx.compose.foundation.layout.SizeKt.q(boxScope.align(androidx.compose.foundation.layout.SizeKt.fillMaxHeight$default(modifier,
                                0.0f, 1, null), alignment.getCenterEnd()), trailingWidth), 1.0f);
                        androidx.compose.ui.Alignment contentAlignment2 = alignment.getCenterStart();
                        composer2.startReplaceableGroup(733328855);
                        androidx.compose.ui.layout.MeasurePolicy trailingMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(contentAlignment2, false, composer2, 6);
                        composer2.startReplaceableGroup(-1323940314);
                        int trailingKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                        CompositionLocalMap trailingLocalMap = composer2.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0 trailingFactory = companion.getConstructor();
                        kotlin.jvm.functions.Function3 trailingMaterializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifier4);
                        if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(trailingFactory);
                        } else {
                            composer2.useNode();
                        }
                        androidx.compose.runtime.Composer trailingUpdater = Updater.a(composer2);
                        Updater.b(trailingUpdater, trailingMeasurePolicy, companion.getSetMeasurePolicy());
                        Updater.b(trailingUpdater, trailingLocalMap, companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 trailingSetKeyHash = companion.getSetCompositeKeyHash();
                        if (trailingUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(trailingUpdater.rememberedValue(), trailingKeyHash)) {
                            trailingUpdater.updateRememberedValue(trailingKeyHash);
                            trailingUpdater.apply(trailingKeyHash, trailingSetKeyHash);
                        }
                        trailingMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
                        composer2.startReplaceableGroup(2058660585);
                        // The trailing slot is composed last, after its box node is set up.
                        trailingView.invoke(composer2, 0);
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        // These blocks unwind, in turn, the outer Box and then the Row: each
                        // closes its content group, its node, and the two groups opened around it.
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                        composer2.endReplaceableGroup();
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipped content leaves the previously emitted nodes in place.
                        composer2.skipToGroupEnd();
                    }
                }
            }
            // Clipping to bounds keeps either slot from drawing outside the split area. The
            // SplitContent lambda is wrapped with a key so the runtime can track it across
            // recompositions.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(androidx.compose.ui.draw.ClipKt.clipToBounds(androidx.compose.ui.Modifier.Companion), null, false, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 1893226686, true, new SplitContent()), $composer, 3078, 6);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the earlier output untouched but still falls through to close the
            // restart group.
            $composer.skipToGroupEnd();
        }
        // A null result means no restart scope is needed, so nothing is registered.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable with the same views when its scope is recomposed.
            final class RestartScope extends Lambda implements kotlin.jvm.functions.Function2 {
                RestartScope() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer composer2, int changedFlags) {
                    // The lowest bit is set on the original flags before the runtime adjusts them,
                    // which asks for a forced run instead of a skip. The captured slots are passed
                    // through unchanged.
                    HorizontalSplitView.horizontalSplit(leadingView, trailingView, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            // Registration has to follow endRestartGroup, because that call is what yields the
            // scope object.
            endRestartGroup.updateScope(new RestartScope());
        }
    }
}
