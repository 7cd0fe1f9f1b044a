/*
 * Renders one row of a Compose lazy list: the shared bullet label, then this row's own label.
 * invoke unboxes the three lambda arguments and hands them to renderItem, which builds a Row node
 * by hand. It creates or reuses the node and sets its measure policy, composition locals and key
 * hash before running the modifier content and the two labels. Every group it opens is closed in
 * reverse order before tracing ends.
 */
package app.settings;

import app.ui.compose.UiElementsComposable;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.Arrangement;

import com.garmin.android.lib.userinterface.Label;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Lazy list row showing the shared bullet label followed by one item label. The item label is
 * fixed per row, while the bullet comes from a shared state.
 */
final class BulletItem extends Lambda implements Function3 {
    /**
     * Set once per row at construction and rendered second, after the bullet. The list element may
     * be null, so it is checked only just before rendering.
     */
    final Label $displayLabel;
    /**
     * The same state object is passed to every row, so all rows show one bullet. It is read during
     * composition rather than captured as a value.
     */
    final State $bulletLabelState;

    BulletItem(Label label, State bulletLabelState) {
        // Arity 3 matches what invoke receives: the item scope, the composer and the changed
        // flags.
        super(3);
        this.$displayLabel = label;
        this.$bulletLabelState = bulletLabelState;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The changed flags arrive boxed and are unboxed to int. Unit is returned because
        // Function3 must return a value.
        renderItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope item, Composer composer, int changed) {
        // A null receiver throws here, before any composer group is opened.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Nothing changed that this row depends on, so recomposition is skipped.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Only start and end events are emitted, and only while a trace runs. The matching end
        // sits behind the same check at the bottom.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-727028684, changed, -1, "com.garmin.android.apps.gecko.settings.NotificationSettingsCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NotificationSettingsComposable.kt:61)");
        }
        // The end padding equals the spacing between the bullet and the text. The same dimension
        // is used for both.
        Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.l(Modifier.Companion, 0.0f, 0.0f, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, composer, 6), 0.0f, 11, null);
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.m(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, composer, 6));
        Label label = this.$displayLabel;
        State bulletState = this.$bulletLabelState;
        // This group, the next one, the node and the 2058660585 group close in reverse order at
        // the end. Dropping any start or end call leaves the slot table out of step.
        composer.startReplaceableGroup(693286680);
        // Top alignment makes the bullet and a taller item label share the same top edge.
        MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 rowConstructor = nodeFactory.getConstructor();
        Function3 rowContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(rowModifier);
        // A composer with the wrong applier type fails here before any node is created.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A node is built only while inserting. On recomposition the existing row node is reused.
        if (composer.getInserting()) {
            composer.createNode(rowConstructor);
        } else {
            composer.useNode();
        }
        Composer rowUpdater = Updater.a(composer);
        Updater.b(rowUpdater, rowMeasurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.b(rowUpdater, rowLocals, nodeFactory.getSetResolvedCompositionLocals());
        Function2 rowSetHash = nodeFactory.getSetCompositeKeyHash();
        // The key hash is written only for a new node or when the stored hash differs, which skips
        // a redundant update on recomposition.
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowHash))) {
            rowUpdater.updateRememberedValue(Integer.valueOf(rowHash));
            rowUpdater.apply(Integer.valueOf(rowHash), rowSetHash);
        }
        // The modifier's content lambda must run after the node's policy, locals and hash are set.
        rowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Reading the state value here ties this row to it, so a new bullet label recomposes the
        // row.
        Label bulletLabel = NotificationSettingsComposableKt.readBulletLabel(bulletState);
        Intrinsics.checkNotNullExpressionValue(bulletLabel, "access$NotificationSettingsCompose$lambda$5(...)");
        // Emitted before the item label, so the row places the bullet at its start.
        UiElementsComposable.Label(bulletLabel, null, null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composer, 8, 0, 1048574);
        // The label came from the list element, so a null element fails here rather than inside
        // the label renderer.
        Intrinsics.checkNotNull(label);
        UiElementsComposable.Label(label, null, null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composer, 8, 0, 1048574);
        // Closes the content group, then the node, then the two groups opened before the node.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
