/*
 * Composes the caller's content as a column that stacks from the top and aligns to the start; it
 * is the body of the ComposeView built in ScrollViewKt. invoke creates or reuses a layout node,
 * sets its measure policy, composition locals and key hash, and applies an empty modifier. It then
 * calls the content lambda inside the node's group. Every start call is matched by an end call in
 * reverse order, which keeps the composer's groups balanced.
 */
package app.ui.compose;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;

final class VerticalScrollContent extends Lambda implements Function2 {
    /**
     * This is the caller's composable, invoked on every non-skipped run of this body.
     */
    final Function2 content;

    VerticalScrollContent(Function2 content) {
        super(2);
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer final_composer, int $changed) {
        // For example, changed 2 gives 2 & 11 = 2 and skips when the composer allows it, while
        // changed 3 gives 3 and composes.
        if ((($changed & 11) == 2) && final_composer.getSkipping()) {
            final_composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-142644865, $changed, -1, "com.garmin.android.apps.gecko.ui.compose.VerticalScrollView.<anonymous>.<anonymous>.<anonymous> (ScrollView.kt:68)");
            }
            Function2 contentLambda = content;
            // Group keys must stay the same between compositions so the composer can reuse slots.
            // This group is closed by the last endReplaceableGroup.
            final_composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Top arrangement and start alignment stack children downward from the leading edge.
            MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), final_composer, 0);
            final_composer.startReplaceableGroup(-1323940314);
            int restartGroup = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(final_composer, 0);
            CompositionLocalMap restartGroup2 = final_composer.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            Function3 viewConfiguration = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifierCompanion);
            // If the applier check fails, invalidApplier is called before any node work starts.
            if (!(final_composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            final_composer.startReusableNode();
            // On first composition a node is built from the factory. On later compositions the
            // existing node is reused instead.
            if (final_composer.getInserting()) {
                final_composer.createNode(factory);
            } else {
                final_composer.useNode();
            }
            Composer rememberComposer = Updater.constructorImpl(final_composer);
            // Updater.setImpl applies the measure policy and locals to the node. The key hash
            // below is handled separately, with its own remembered-value check.
            Updater.setImpl(rememberComposer, columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.setImpl(rememberComposer, restartGroup2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written only when inserting or when it differs from the remembered
            // value, so unchanged recompositions skip the apply.
            if (rememberComposer.getInserting() || !Intrinsics.areEqual(rememberComposer.rememberedValue(), restartGroup)) {
                rememberComposer.updateRememberedValue(restartGroup);
                rememberComposer.apply(restartGroup, setCompositeKeyHash);
            }
            // Modifier.Companion is the empty modifier, so the node gets no extra modifiers.
            viewConfiguration.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(final_composer)), final_composer, 0);
            final_composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Passing flags 0 gives the content no change information from this caller.
            contentLambda.invoke(final_composer, 0);
            final_composer.endReplaceableGroup();
            // endNode closes startReusableNode. The three endReplaceableGroup calls close the
            // groups opened at 2058660585, -1323940314 and -483455358, in that order.
            final_composer.endNode();
            final_composer.endReplaceableGroup();
            final_composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
