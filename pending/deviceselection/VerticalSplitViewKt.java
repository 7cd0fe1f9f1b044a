/*
 * Stacks two caller-supplied panes inside a box that fills and clips to the space it is given. The
 * top pane receives the current split position in dp. The bottom pane is a full-width box anchored
 * to the bottom edge, with a layout that depends on that position, and it receives a drag
 * listener. The position lives in one remembered MutableState that starts at 40% of the box
 * height; SplitDragListener writes it through setSplitPosition, clamped between 20% and 100% of
 * the height, and those writes recompose both panes. VerticalDragHandle is a separate pill-shaped
 * draggable that a bottom pane can place to feed vertical deltas into such a listener.
 */
package deviceselection;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Vertical split layout whose divider position is held in Compose state and moved by a drag handle
 * that the bottom view places itself.
 */
public abstract class VerticalSplitViewKt {
    /**
     * Draws a full-width drag handle; every vertical drag delta in pixels is passed to dragUpdate
     * unchanged.
     */
    public static final void VerticalDragHandle(Function1 dragUpdate, androidx.compose.runtime.Composer composer, int changed) {
        // The change mask after this call adds its own comparison for dragUpdate; it drives both
        // the skip check and the choice to rebuild the cached callback.
        int changed2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dragUpdate, "dragUpdate");
        // Opens the restart group keyed 685719746. endRestartGroup below closes it on both the
        // skip and the draw path, and that call also returns the restart scope.
        androidx.compose.runtime.Composer composer2 = composer.startRestartGroup(685719746);
        // Bit 4 means dragUpdate changed and bit 2 means it is unchanged; the bit is computed here
        // only when the caller left both clear.
        if ((changed & 14) == 0) {
            // changedInstance compares dragUpdate by identity with the value stored in this slot
            // last time, so a new lambda object counts as changed even if it behaves the same.
            changed2 = changed | (composer2.changedInstance(dragUpdate) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        // Skips the whole body when dragUpdate is known unchanged and the composer allows
        // skipping; the drawn handle is then reused.
        if ((changed2 & 11) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(685719746, changed2, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.VerticalDragHandle (VerticalSplitView.kt:47)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Fills the width, wraps the height and is drawn with an elevation of 2.
            androidx.compose.ui.Modifier handleModifier = androidx.compose.ui.ZIndexModifierKt.zIndex(androidx.compose.foundation.layout.SizeKt.s(androidx.compose.foundation.layout.SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), null, false, 3, null), 2.0f);
            // Drag deltas are measured only along the vertical axis, so horizontal finger movement
            // yields no calls.
            androidx.compose.foundation.gestures.Orientation orientation = androidx.compose.foundation.gestures.Orientation.Vertical;
            // The remembered callback sits in its own replaceable group, which keeps its slot at a
            // fixed place across recompositions.
            composer2.startReplaceableGroup(-1335030837);
            // The cached wrapper is rebuilt only when dragUpdate changed, so a stale lambda is
            // never kept after the caller swaps callbacks.
            boolean dragUpdateChanged = (changed2 & 14) == 4;
            // Holds the Empty marker on first composition and the wrapper stored by an earlier
            // pass after that.
            Object cachedCallback = composer2.rememberedValue();
            if (dragUpdateChanged || cachedCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final class DragUpdateLambda extends Lambda implements Function1 {
                    DragUpdateLambda() {
                        super(1);
                    }

                    public final void invoke(float delta) {
                        // Boxes the delta and forwards it to the dragUpdate that was captured when
                        // this wrapper was built.
                        dragUpdate.invoke(Float.valueOf(delta));
                    }

                    @Override
                    public Object invoke(Object obj) {
                        invoke(((Number) obj).floatValue());
                        return Unit.INSTANCE;
                    }
                }
                // Storing the wrapper lets later passes with an unchanged dragUpdate reuse the
                // same object, so rememberDraggableState receives a stable callback.
                cachedCallback = new DragUpdateLambda();
                composer2.updateRememberedValue(cachedCallback);
            }
            composer2.endReplaceableGroup();
            Function1 dragCallback = (Function1) cachedCallback;
            // Vertical draggable; the true flag and mask 236 select the non-default arguments, so
            // both have to change together if the call is edited.
            androidx.compose.ui.Modifier draggableModifier = androidx.compose.foundation.gestures.DraggableKt.draggable$default(handleModifier, androidx.compose.foundation.gestures.DraggableKt.rememberDraggableState(dragCallback, composer2, 0), orientation, false, null, true, null, null, false, 236, null);
            // Column group: the following lines emit the layout node that carries the draggable
            // modifier, using a top-arranged, start-aligned column policy.
            composer2.startReplaceableGroup(-483455358);
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer2, 0);
            composer2.startReplaceableGroup(-1323940314);
            // Hash of the current position in the composition; the node receives it below when it
            // is new or has changed.
            int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeOps = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeFactory = nodeOps.getConstructor();
            // Prepares the draggable modifier chain for the node; it is invoked only after the
            // measure policy, locals and key hash have been set.
            kotlin.jvm.functions.Function3 content = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(draggableModifier);
            // Emitting a layout node requires an applier of the expected type, otherwise
            // composition fails here.
            if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Begins a reusable node, which must be closed by the endNode call near the end of
            // this branch.
            composer2.startReusableNode();
            // While inserting, the node is created; on recomposition the existing node is reused
            // and only updated.
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            // Updater operations go through this composer and target the node that was just
            // created or reused.
            androidx.compose.runtime.Composer updater = Updater.a(composer2);
            Updater.b(updater, columnPolicy, nodeOps.getSetMeasurePolicy());
            Updater.b(updater, localMap, nodeOps.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = nodeOps.getSetCompositeKeyHash();
            // The composite key hash is written only on insert or when it differs, which avoids an
            // update on every recomposition.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setKeyHash);
            }
            // Applies the materialised modifier to the current node before its children are
            // composed.
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(composer2)), composer2, 0);
            // Group holding the column's only child, the pill-shaped box.
            composer2.startReplaceableGroup(2058660585);
            // The column scope supplies align, which centres the pill horizontally.
            androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // 2131165399 is a dimension resource id
            androidx.compose.ui.Modifier paddedModifier = PaddingKt.h(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, composer2, 6));
            // Pill of 90 by 10 dp with a corner radius equal to its height, centred horizontally
            // within the column.
            float handleWidth = androidx.compose.ui.unit.Dp.i(90);
            float handleHeight = 10;
            // The pill's modifier chain is built outward from paddedModifier, then aligned to the
            // column's horizontal centre; the Box has no content of its own.
            androidx.compose.foundation.layout.BoxKt.Box(columnScope.align(androidx.compose.foundation.BackgroundKt.d(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.n(paddedModifier, handleWidth, androidx.compose.ui.unit.Dp.i(handleHeight)), androidx.compose.foundation.shape.RoundedCornerShapeKt.c(androidx.compose.ui.unit.Dp.i(handleHeight))), Color.Companion.h(), null, 2, null), alignment.getCenterHorizontally()), composer2, 0);
            // These end calls must mirror the start calls above in reverse order, or the slot
            // table gets out of step.
            composer2.endReplaceableGroup();
            // Closes the layout node opened by startReusableNode; the column groups close after
            // it.
            composer2.endNode();
            composer2.endReplaceableGroup();
            composer2.endReplaceableGroup();
            // Trace end is called only when tracing is active, which pairs it with the start
            // above.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // A non-null restart scope re-invokes this function with the same arguments when state it
        // read changes.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        // A null scope means the runtime has registered no restart for this group, so no restart
        // lambda is attached.
        if (endRestartGroup != null) {
            final class DragHandleRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                DragHandleRestart() {
                    super(2);
                }

                /**
                 * The mask the runtime passes in is not used; the change value captured from the
                 * enclosing call is reused instead.
                 */
                public final void invoke(androidx.compose.runtime.Composer restartComposer, int ignored) {
                    // OR-ing in 1 marks the restart call as forced.
                    VerticalSplitViewKt.VerticalDragHandle(dragUpdate, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registers the restart lambda, which calls VerticalDragHandle again with the same
            // dragUpdate.
            endRestartGroup.updateScope(new DragHandleRestart());
        }
    }

    /**
     * Top view receives the current split position in dp; bottom view receives the drag listener
     * and is expected to forward drag deltas to it.
     */
    public static final void VerticalSplitView(kotlin.jvm.functions.Function3 topView, kotlin.jvm.functions.Function3 bottomView, androidx.compose.runtime.Composer composer, final int changed) {
        // A null pane throws here, before any group is opened, so the slot table is never left
        // half built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topView, "topView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomView, "bottomView");
        // Restart group for the whole split view; endRestartGroup after the if/else closes it on
        // both paths.
        androidx.compose.runtime.Composer composer2 = composer.startRestartGroup(1854121450);
        int changed2;
        // Bits 2 and 4 record whether topView is a different instance from the one seen in the
        // last composition; they are computed only when the caller left them unset.
        if ((changed & 14) == 0) {
            changed2 = changed | (composer2.changedInstance(topView) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        // Bits 32 and 16 play the same role for bottomView that 4 and 2 play for topView.
        if ((changed & 112) == 0) {
            changed2 |= composer2.changedInstance(bottomView) ? 32 : 16;
        }
        // Mask 91 covers the bits of both panes plus bits 1 and 8. The value 18 is 2 for topView
        // plus 16 for bottomView, so the body is skipped only when both panes are flagged
        // unchanged and the composer allows skipping.
        if ((changed2 & 91) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1854121450, changed2, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.VerticalSplitView (VerticalSplitView.kt:83)");
            }
            // Content of BoxWithConstraints. It runs with the box's current constraints, so
            // maxHeight and the bounds derived from it are read again on each pass.
            final class SplitContent extends Lambda implements kotlin.jvm.functions.Function3 {
                SplitContent() {
                    super(3);
                }

                public final void invoke(androidx.compose.foundation.layout.BoxWithConstraintsScope $this$BoxWithConstraints, androidx.compose.runtime.Composer composer3, int changed3) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$BoxWithConstraints, "$this$BoxWithConstraints");
                    if ((changed3 & 14) == 0) {
                        // Here the receiver scope is compared with changed, which tests equality,
                        // not with the identity-based changedInstance.
                        changed3 |= composer3.changed($this$BoxWithConstraints) ? 4 : 2;
                    }
                    if ((changed3 & 91) == 18 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(1256508480, changed3, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.VerticalSplitView.<anonymous> (VerticalSplitView.kt:88)");
                        }
                        // Consuming the local density ties this lambda to changes in density;
                        // density is also one of the inputs that decides whether the listener is
                        // rebuilt.
                        androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer3.consume(CompositionLocalsKt.getLocalDensity());
                        // Box height in dp, taken from the max height constraint; with an
                        // unbounded height this value is not finite.
                        float maxHeight = density.L0(androidx.compose.ui.unit.Constraints.m($this$BoxWithConstraints.a()));
                        // Lowest split is 20% of the height, e.g. 800 dp gives 800 - 640 = 160 dp.
                        float minSplitPosition = androidx.compose.ui.unit.Dp.i(maxHeight - androidx.compose.ui.unit.Dp.i(0.8f * maxHeight));
                        // Replaceable group around the remembered split state, which keeps its
                        // slot stable.
                        composer3.startReplaceableGroup(1027800322);
                        Object cachedPosition = composer3.rememberedValue();
                        androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
                        // Created once at 40% of the height (800 dp gives 320) and kept
                        // afterwards; a later size change does not reset it.
                        if (cachedPosition == composerCompanion.getEmpty()) {
                            cachedPosition = SnapshotStateKt.mutableStateOf$default(androidx.compose.ui.unit.Dp.e(androidx.compose.ui.unit.Dp.i(0.4f * maxHeight)), null, 2, null);
                            composer3.updateRememberedValue(cachedPosition);
                        }
                        // The one state shared by the top pane, the bottom modifier and the drag
                        // listener. Reading it during composition makes this scope recompose
                        // whenever the listener writes to it.
                        MutableState splitPosition = (MutableState) cachedPosition;
                        composer3.endReplaceableGroup();
                        kotlin.jvm.functions.Function3 top = topView;
                        kotlin.jvm.functions.Function3 bottom = bottomView;
                        // Column group: a single column node holds the outer box.
                        composer3.startReplaceableGroup(-483455358);
                        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer3, 0);
                        composer3.startReplaceableGroup(-1323940314);
                        int columnKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap columnLocalMap = composer3.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeOps = ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0 columnFactory = nodeOps.getConstructor();
                        // The column gets a bare Modifier, so it adds nothing beyond the default
                        // column measuring.
                        kotlin.jvm.functions.Function3 columnContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifierCompanion);
                        if (!(composer3.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(columnFactory);
                        } else {
                            composer3.useNode();
                        }
                        androidx.compose.runtime.Composer columnUpdater = Updater.a(composer3);
                        Updater.b(columnUpdater, columnPolicy, nodeOps.getSetMeasurePolicy());
                        Updater.b(columnUpdater, columnLocalMap, nodeOps.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 columnSetKeyHash = nodeOps.getSetCompositeKeyHash();
                        if (columnUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                            columnUpdater.updateRememberedValue(Integer.valueOf(columnKeyHash));
                            columnUpdater.apply(Integer.valueOf(columnKeyHash), columnSetKeyHash);
                        }
                        // Applies the column's modifier to its node before the children are
                        // emitted.
                        columnContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer3)), composer3, 0);
                        composer3.startReplaceableGroup(2058660585);
                        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        // The outer box fills the column, so both panes share the whole area and
                        // can overlap.
                        androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null);
                        composer3.startReplaceableGroup(733328855);
                        // Children of the outer box default to top-start; the bottom pane
                        // overrides this with its own align.
                        androidx.compose.ui.layout.MeasurePolicy outerBoxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer3, 0);
                        composer3.startReplaceableGroup(-1323940314);
                        int outerBoxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap outerBoxLocalMap = composer3.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0 outerBoxFactory = nodeOps.getConstructor();
                        kotlin.jvm.functions.Function3 outerBoxContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(fillModifier);
                        if (!(composer3.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(outerBoxFactory);
                        } else {
                            composer3.useNode();
                        }
                        // Sets the outer box's measure policy, locals and key hash in the same way
                        // as for the column.
                        androidx.compose.runtime.Composer outerBoxUpdater = Updater.a(composer3);
                        Updater.b(outerBoxUpdater, outerBoxPolicy, nodeOps.getSetMeasurePolicy());
                        Updater.b(outerBoxUpdater, outerBoxLocalMap, nodeOps.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 outerBoxSetKeyHash = nodeOps.getSetCompositeKeyHash();
                        if (outerBoxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(outerBoxUpdater.rememberedValue(), Integer.valueOf(outerBoxKeyHash))) {
                            outerBoxUpdater.updateRememberedValue(Integer.valueOf(outerBoxKeyHash));
                            outerBoxUpdater.apply(Integer.valueOf(outerBoxKeyHash), outerBoxSetKeyHash);
                        }
                        outerBoxContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer3)), composer3, 0);
                        composer3.startReplaceableGroup(2058660585);
                        // Box scope instance that provides align for the bottom pane.
                        androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        // Passing the position to the top view makes it recompose whenever the
                        // split moves.
                        top.invoke(androidx.compose.ui.unit.Dp.e(readSplitPosition(splitPosition)), composer3, 0);
                        // Bottom pane is aligned to the bottom of the box, padded down by the
                        // split position, and drawn at elevation 1 above the top view.
                        androidx.compose.ui.Modifier bottomModifier = androidx.compose.ui.ZIndexModifierKt.zIndex(androidx.compose.foundation.layout.SizeKt.h(boxScope.align(androidx.compose.foundation.layout.SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), alignment.getBottomCenter()), readSplitPosition(splitPosition)), 1.0f);
                        // Content of the bottom box, including a drag handle if the bottom view
                        // places one, is centred inside it.
                        androidx.compose.ui.Alignment bottomAlignment = alignment.getCenter();
                        composer3.startReplaceableGroup(733328855);
                        // rememberBoxMeasurePolicy keeps the same policy object while the
                        // alignment stays the same.
                        androidx.compose.ui.layout.MeasurePolicy bottomBoxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(bottomAlignment, false, composer3, 6);
                        composer3.startReplaceableGroup(-1323940314);
                        int bottomBoxKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap bottomBoxLocalMap = composer3.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0 bottomBoxFactory = nodeOps.getConstructor();
                        // Prepares the bottom pane's modifier, which includes the split position
                        // read during this pass.
                        kotlin.jvm.functions.Function3 bottomBoxContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(bottomModifier);
                        if (!(composer3.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(bottomBoxFactory);
                        } else {
                            composer3.useNode();
                        }
                        androidx.compose.runtime.Composer bottomBoxUpdater = Updater.a(composer3);
                        Updater.b(bottomBoxUpdater, bottomBoxPolicy, nodeOps.getSetMeasurePolicy());
                        Updater.b(bottomBoxUpdater, bottomBoxLocalMap, nodeOps.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 bottomBoxSetKeyHash = nodeOps.getSetCompositeKeyHash();
                        if (bottomBoxUpdater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(bottomBoxUpdater.rememberedValue(), Integer.valueOf(bottomBoxKeyHash))) {
                            bottomBoxUpdater.updateRememberedValue(Integer.valueOf(bottomBoxKeyHash));
                            bottomBoxUpdater.apply(Integer.valueOf(bottomBoxKeyHash), bottomBoxSetKeyHash);
                        }
                        // Applies the bottom box's modifier to its node before the bottom view
                        // composes inside it.
                        bottomBoxContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer3)), composer3, 0);
                        composer3.startReplaceableGroup(2058660585);
                        // Replaceable group around the remembered drag listener.
                        composer3.startReplaceableGroup(1815599952);
                        // Listener is rebuilt when density or either bound changes, so clamping
                        // always uses the current height.
                        boolean listenerInputsChanged = composer3.changed(density) | composer3.changed(minSplitPosition) | composer3.changed(maxHeight);
                        // Empty on first composition; otherwise the listener stored by an earlier
                        // pass.
                        Object cachedListener = composer3.rememberedValue();
                        if (listenerInputsChanged || cachedListener == composerCompanion.getEmpty()) {
                            // The listener captures the same splitPosition state, so its writes
                            // reach the top pane and the bottom modifier on the next pass.
                            // maxHeight is passed as the upper bound, so for an 800 dp box a drag
                            // can move the split anywhere from 160 to 800 dp.
                            cachedListener = new SplitDragListener(density, minSplitPosition, maxHeight, splitPosition);
                            composer3.updateRememberedValue(cachedListener);
                        }
                        Function1 dragListener = (Function1) cachedListener;
                        composer3.endReplaceableGroup();
                        // The bottom view composes inside the bottom box and receives the
                        // listener; a drag reaches the listener only if the bottom view forwards
                        // it.
                        bottom.invoke(dragListener, composer3, 0);
                        // Closes bottom box, outer box and column in that order; the counts must
                        // match the groups opened above.
                        composer3.endReplaceableGroup();
                        // Closes the bottom box node; the three end calls before the next endNode
                        // belong to the outer box.
                        composer3.endNode();
                        composer3.endReplaceableGroup();
                        composer3.endReplaceableGroup();
                        composer3.endReplaceableGroup();
                        // Closes the outer box node.
                        composer3.endNode();
                        composer3.endReplaceableGroup();
                        composer3.endReplaceableGroup();
                        composer3.endReplaceableGroup();
                        // Closes the column node; the two group ends that follow match the
                        // column's outer groups.
                        composer3.endNode();
                        composer3.endReplaceableGroup();
                        composer3.endReplaceableGroup();
                        // The trace end is paired with the conditional start at the top of the
                        // content lambda.
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    // Generic Function3 entry: casts the scope and composer, unboxes the mask and
                    // returns Unit.
                    invoke((androidx.compose.foundation.layout.BoxWithConstraintsScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Fills the available space and clips its content; 3078 and 6 are the changed and
            // default masks for this call.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(androidx.compose.ui.draw.ClipKt.clipToBounds(androidx.compose.ui.Modifier.Companion), null, false, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 1256508480, true, new SplitContent()), composer2, 3078, 6);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // Closes the restart group opened at the top. A non-null scope re-invokes this function
        // with the same panes when state it read changes.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class SplitViewRestart extends Lambda implements kotlin.jvm.functions.Function2 {
                SplitViewRestart() {
                    super(2);
                }

                public final void invoke(androidx.compose.runtime.Composer restartComposer, int ignored) {
                    // Re-enters with the captured panes and with the force bit set in the captured
                    // change value.
                    VerticalSplitViewKt.VerticalSplitView(topView, bottomView, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Registers the restart lambda with the scope.
            endRestartGroup.updateScope(new SplitViewRestart());
        }
    }

    /**
     * Reads a Dp state as a raw float.
     */
    public static final float getSplitPosition(MutableState splitPosition) {
        // Public entry used by SplitDragListener to read the position as a float.
        return readSplitPosition(splitPosition);
    }

    /**
     * Casts the stored value to Dp and returns its float. Calling getValue inside composition also
     * subscribes the caller to later writes.
     */
    private static final float readSplitPosition(MutableState splitPosition) {
        return ((androidx.compose.ui.unit.Dp) splitPosition.getValue()).getValue();
    }

    /**
     * Stores the raw float back as a Dp value.
     */
    public static final void setSplitPosition(MutableState splitPosition, float value) {
        // Public entry used by SplitDragListener to store the clamped position.
        writeSplitPosition(splitPosition, value);
    }

    private static final void writeSplitPosition(MutableState splitPosition, float value) {
        // Writes go through Dp.e, the same call used for the initial state, which keeps the value
        // in the form that readSplitPosition casts to Dp.
        splitPosition.setValue(androidx.compose.ui.unit.Dp.e(value));
    }
}
