/*
 * Draws the notification settings screen with Jetpack Compose from a NotificationSettingsScreen.
 * Six fields of the view model's state are observed through the screen's view-state handler, each
 * as a Compose State. The layout is a Column holding a navigation bar, a weighted Box with a
 * LazyColumn (a title header, then one bullet row per label in the item list), and an action
 * button at the bottom. Navigation-bar dismiss calls the screen's dismiss(), and the action button
 * runs whatever command the screen's LiveData holds at click time. The public read* helpers let
 * the separate item lambda classes read the same States.
 */
package app.settings;

import androidx.compose.ui.Alignment;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import app.ui.compose.ButtonStyles;
import app.ui.compose.NavigationBarComposable;
import app.ui.compose.UiElementsComposable;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class NotificationSettingsComposableKt {
    /**
     * Must be called during composition with the composer passed in; changed carries the caller's
     * change flags, which go to tracing and, ORed with 1, to the restart lambda. Every start group
     * and startReusableNode call below is paired with an end call in reverse order, so adding or
     * removing a child must keep that nesting balanced.
     */
    public static final void NotificationSettingsCompose(final NotificationSettingsScreen aNotificationSettingsVM, Composer parentComposer, final int changed) {
        Intrinsics.checkNotNullParameter(aNotificationSettingsVM, "aNotificationSettingsVM");
        // Opens a restart group under a fixed key; the matching endRestartGroup near the end
        // returns the scope that lets Compose re-run just this function.
        Composer composer = parentComposer.startRestartGroup(-785838078);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-785838078, changed, -1, "com.garmin.android.apps.gecko.settings.NotificationSettingsCompose (NotificationSettingsComposable.kt:29)");
        }
        // Each observe call takes a selector object that picks one field out of the view state and
        // returns a State; reading its value during composition ties this function to changes in
        // that field.
        final State backgroundState = aNotificationSettingsVM.getViewStateHandler().observe(BackgroundSelector.INSTANCE, composer, 70);
        final State actionButtonState = aNotificationSettingsVM.getViewStateHandler().observe(ActionButtonSelector.INSTANCE, composer, 70);
        final State navBarState = aNotificationSettingsVM.getViewStateHandler().observe(NavBarSelector.INSTANCE, composer, 70);
        final State titleLabelState = aNotificationSettingsVM.getViewStateHandler().observe(TitleLabelSelector.INSTANCE, composer, 70);
        final State itemListState = aNotificationSettingsVM.getViewStateHandler().observe(ItemListSelector.INSTANCE, composer, 70);
        final State bulletLabelState = aNotificationSettingsVM.getViewStateHandler().observe(BulletLabelSelector.INSTANCE, composer, 70);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The background is read at the top level, so a change to it recomposes the whole screen;
        // a null value fails the check on the next line.
        View background = backgroundViewOf(backgroundState);
        Intrinsics.checkNotNullExpressionValue(background, "NotificationSettingsCompose$lambda$0(...)");
        // Turns the background View into the Column's modifier; every other style argument is left
        // at its default.
        Modifier screenModifier = ButtonStyles.applyViewStyleDefaults(modifierCompanion, background, false, null, null, 0.0F, null, null, null, false, 510, null);
        composer.startReplaceableGroup(-483455358);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        // Column children are stacked from the top and aligned to the start edge.
        MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int columnHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 columnConstructor = nodeFactory.getConstructor();
        Function3 columnContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(screenModifier);
        // Checks that the composer has an Applier before a layout node is emitted.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // On first composition a new layout node is made with the factory constructor; on
        // recomposition the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(columnConstructor);
        } else {
            composer.useNode();
        }
        Composer columnUpdater = Updater.a(composer);
        // Measure policy and composition locals are pushed to the node on every pass, but the
        // composite key hash is written only when the node is new or the remembered hash differs;
        // a remembered 42 against a current 42 skips the write.
        Updater.b(columnUpdater, columnMeasurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.b(columnUpdater, columnLocals, nodeFactory.getSetResolvedCompositionLocals());
        Function2 columnSetHash = nodeFactory.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), Integer.valueOf(columnHash))) {
            columnUpdater.updateRememberedValue(Integer.valueOf(columnHash));
            columnUpdater.apply(Integer.valueOf(columnHash), columnSetHash);
        }
        // Applies screenModifier to the node before its children are composed.
        columnContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // Read inside the Column, so a nav-bar change recomposes from here.
        NavigationBar navBar = navBarOf(navBarState);
        Intrinsics.checkNotNullExpressionValue(navBar, "NotificationSettingsCompose$lambda$2(...)");
        // Callback for the bar's dismiss action; it forwards to the screen's dismiss(), which asks
        // the view model to dismiss.
        final class DismissAction extends Lambda implements kotlin.jvm.functions.Function0 {
            DismissAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                aNotificationSettingsVM.dismiss();
                return Unit.INSTANCE;
            }
        }
        // Only the NavigationBar model and the dismiss callback are supplied; the other arguments
        // take their defaults.
        NavigationBarComposable.navigationBar(null, navBar, false, false, false, new DismissAction(), null, null, null, null, null, composer, 64, 0, 2013);
        // A weight of 1 with fill set to true gives the Box all the height left after the
        // navigation bar and action button are measured, which pushes the button to the bottom.
        Modifier boxModifier = columnScope.weight(androidx.compose.foundation.layout.PaddingKt.h(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, composer, 6)), 1.0F, true);
        composer.startReplaceableGroup(733328855);
        // Box children are placed at the top-start corner; false means minimum constraints are not
        // passed on to the content.
        MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // Same node creation and update sequence as the Column above, keyed by the Box's own
        // composite hash.
        int boxHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function0 boxConstructor = nodeFactory.getConstructor();
        Function3 boxContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(boxModifier);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(boxConstructor);
        } else {
            composer.useNode();
        }
        Composer boxUpdater = Updater.a(composer);
        Updater.b(boxUpdater, boxMeasurePolicy, nodeFactory.getSetMeasurePolicy());
        Updater.b(boxUpdater, boxLocals, nodeFactory.getSetResolvedCompositionLocals());
        Function2 boxSetHash = nodeFactory.getSetCompositeKeyHash();
        if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxHash))) {
            boxUpdater.updateRememberedValue(Integer.valueOf(boxHash));
            boxUpdater.apply(Integer.valueOf(boxHash), boxSetHash);
        }
        boxContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        Modifier listModifier = androidx.compose.foundation.layout.PaddingKt.h(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165447, composer, 6));
        // Spacing between list items uses the same dimension resource as the Box modifier.
        Arrangement.Vertical listArrangement = arrangement.n(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, composer, 6), alignment.getTop());
        composer.startReplaceableGroup(-1185420674);
        // The non-short-circuit | makes changed() run for all three States on every pass, so the
        // composer's slot reads stay in the same order across recompositions.
        boolean stateChanged = composer.changed(titleLabelState) | composer.changed(itemListState) | composer.changed(bulletLabelState);
        Object listContent = composer.rememberedValue();
        // The content lambda is rebuilt only when one of those State objects differs from the last
        // composition or no lambda has been remembered yet; otherwise the remembered one is
        // reused.
        if (stateChanged || listContent == Composer.Companion.getEmpty()) {
            final class ListContent extends Lambda implements Function1 {
                ListContent() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    // LazyColumn calls this with its LazyListScope receiver to declare the items.
                    androidx.compose.foundation.lazy.LazyListScope lazyColumn = (androidx.compose.foundation.lazy.LazyListScope) obj;
                    Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                    // One header item always comes first; with an empty item list the column shows
                    // only that header.
                    lazyColumn.item(null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-162522350, true, new TitleHeaderItem(titleLabelState)));
                    // Each label adds one row that also gets the shared bullet-label State, so
                    // three labels give four items in total; the list read here must not be null.
                    for (Label label : (ArrayList<Label>) NotificationSettingsComposableKt.readItemList(itemListState)) {
                        lazyColumn.item(null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-727028684, true, new BulletItem(label, bulletLabelState)));
                    }
                    return Unit.INSTANCE;
                }
            }
            listContent = new ListContent();
            composer.updateRememberedValue(listContent);
        }
        // Closes the remember group before LazyColumn is emitted with the list modifier and
        // spacing; the end calls that follow close the Box's groups and node in reverse order of
        // opening.
        composer.endReplaceableGroup();
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(listModifier, null, null, false, listArrangement, null, null, false, (Function1) listContent, composer, 0, 238);
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // Read after the Box is closed, so the button sits below the weighted list.
        TextButton actionButton = actionButtonOf(actionButtonState);
        Intrinsics.checkNotNullExpressionValue(actionButton, "NotificationSettingsCompose$lambda$1(...)");
        final class ActionButtonClick extends Lambda implements kotlin.jvm.functions.Function0 {
            ActionButtonClick() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The command is read when the button is clicked, so whatever the LiveData holds
                // at that moment runs; a null command makes the click do nothing.
                VMCommandIntf command = (VMCommandIntf) aNotificationSettingsVM.getActionButtonClickedCommand().getValue();
                if (command != null) {
                    command.execute();
                }
                return Unit.INSTANCE;
            }
        }
        // The modifier chain is built from dimension resources, and the click handler is the only
        // callback given.
        UiElementsComposable.TextButton(actionButton, androidx.compose.foundation.layout.SizeKt.j(androidx.compose.foundation.layout.SizeKt.g(androidx.compose.foundation.layout.PaddingKt.l(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166048, composer, 6), 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166048, composer, 6), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166048, composer, 6), 2, null), 0.0F, 1, null), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165321, composer, 6), 0.0F, 2, null), null, false, null, null, null, null, null, null, false, new ActionButtonClick(), composer, 8, 0, 2044);
        // Closes the Column's groups and node, mirroring the order they were opened.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // A scope comes back only when Compose may need to re-run this function, and only then is
        // the restart lambda registered.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer restartComposer = (Composer) obj;
                    // Re-runs the whole screen with the same view model; changed is ORed with 1
                    // and passed through updateChangedFlags first.
                    NotificationSettingsComposableKt.NotificationSettingsCompose(aNotificationSettingsVM, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new Restart());
        }
    }

    /**
     * Each helper casts the State's current value to the type its selector returns; a value of any
     * other type throws ClassCastException.
     */
    private static final View backgroundViewOf(State state) {
        return (View) state.getValue();
    }

    private static final TextButton actionButtonOf(State state) {
        return (TextButton) state.getValue();
    }

    private static final NavigationBar navBarOf(State state) {
        return (NavigationBar) state.getValue();
    }

    private static final Label titleLabelOf(State state) {
        return (Label) state.getValue();
    }

    private static final ArrayList itemListOf(State state) {
        return (ArrayList) state.getValue();
    }

    private static final Label bulletLabelOf(State state) {
        return (Label) state.getValue();
    }

    // Accessors for the list item lambdas, which live in their own classes.
    public static final Label readTitleLabel(State state) {
        return titleLabelOf(state);
    }

    public static final ArrayList readItemList(State state) {
        return itemListOf(state);
    }

    public static final Label readBulletLabel(State state) {
        return bulletLabelOf(state);
    }
}
