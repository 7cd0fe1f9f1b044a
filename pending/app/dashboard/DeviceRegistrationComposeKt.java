/*
 * Draws a device registration screen with Jetpack Compose from a view model that publishes one
 * flow per widget and holds commands for back, marketing opt-in and submit. DeviceRegistrationView
 * collects every flow into Compose State and reads it through small cast helpers. It then emits a
 * root column holding the nav bar, a scrolling column with the product image, the labels and the
 * opt-in checkbox, a row with the progress bar and the submit button, and a "maybe later" button.
 * Clicks reach the view model only through its commands, which are fetched when the click happens
 * and skipped when null. Every group and node that is opened must be closed in reverse nesting
 * order.
 */
package app.dashboard;

import androidx.compose.foundation.layout.RowScopeInstance;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import app.ui.compose.ButtonStyles;
import H4.NavBarComposableKt;
import app.ui.compose.UiElementsComposable;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;

/**
 * Composable screen for device registration, built on the Jetpack Compose runtime: a root column
 * holding the nav bar, a scrolling content column, a row with progress and submit, and a "maybe
 * later" button.
 */
public abstract class DeviceRegistrationComposeKt {

    /**
     * The state accessors below cast the observed value to the widget type the view model
     * publishes; a wrong type in a flow fails here with ClassCastException.
     */
    private static final View getBackground(State state) {
        return (View) state.getValue();
    }

    /**
     * Reading State.getValue inside the composable body subscribes the current recompose scope, so
     * a new value re-runs DeviceRegistrationView; a null value passes the cast unchanged.
     */
    private static final NavigationBar getNavBar(State state) {
        return (NavigationBar) state.getValue();
    }

    private static final TextButton getMaybeLaterButton(State state) {
        return (TextButton) state.getValue();
    }

    private static final ProgressBar getProgressBar(State state) {
        return (ProgressBar) state.getValue();
    }

    private static final Label getExplanationLabel(State state) {
        return (Label) state.getValue();
    }

    private static final View getProductImageBackground(State state) {
        return (View) state.getValue();
    }

    private static final ImageView getProductImage(State state) {
        return (ImageView) state.getValue();
    }

    private static final Label getProductIdInfoLabel(State state) {
        return (Label) state.getValue();
    }

    private static final Label getProductIdLabel(State state) {
        return (Label) state.getValue();
    }

    private static final Label getMarketingCommunicationsLabel(State state) {
        return (Label) state.getValue();
    }

    private static final ToggleButton getMarketingOptInButton(State state) {
        return (ToggleButton) state.getValue();
    }

    private static final TextButton getSubmitButton(State state) {
        return (TextButton) state.getValue();
    }

    /**
     * Renders the registration screen from aVm; changed carries the Compose change bits and is
     * passed on, ORed with 1, when the scope recomposes.
     */
    public static final void DeviceRegistrationView(DeviceRegistrationViewModel aVm, Composer composer, int changed) {
        // The null check runs before any group is opened, so a null view model throws without
        // leaving the composer half-built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aVm, "aVm");
        // The restart group opened here is closed by endRestartGroup near the end, which returns
        // the scope used for targeted recomposition; the integer key must stay the same between
        // compositions.
        Composer composerI = composer.startRestartGroup(-1572235136);
        // Tracing happens only when a trace is active, and each traceEventStart here is matched by
        // the traceEventEnd after the root column closes.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1572235136, changed, -1,
                    "com.garmin.android.apps.gecko.dashboard.DeviceRegistrationView (DeviceRegistrationCompose.kt:35)");
        }
        // Each flow is collected as Compose state so a new view state published by the view model
        // triggers recomposition of this function.
        State backgroundState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getBackgroundState(), null, composerI, 8, 1);
        // No initial value is passed, so each flow's current value is the first state shown and
        // later emissions replace it. The final 1 marks the context argument as defaulted, so the
        // null given for it is replaced by the default.
        State navBarState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getNavBarState(), null, composerI, 8, 1);
        // All twelve collectAsState calls run unconditionally and in a fixed order, because the
        // composer matches each remembered collector to its slot by position.
        State explanationLabelState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getExplanationLabelState(), null, composerI, 8, 1);
        State productImageBackgroundState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getProductImageBackgroundState(), null, composerI, 8, 1);
        State productImageState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getProductImageState(), null, composerI, 8, 1);
        State productIdInfoLabelState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getProductIdInfoLabelState(), null, composerI, 8, 1);
        State productIdLabelState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getProductIdLabelState(), null, composerI, 8, 1);
        State marketingCommunicationsLabelState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getMarketingCommunicationsLabelState(), null, composerI, 8, 1);
        State marketingOptInButtonState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getMarketingOptInButtonState(), null, composerI, 8, 1);
        State submitButtonState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getSubmitButtonState(), null, composerI, 8, 1);
        State maybeLaterButtonState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getMaybeLaterButtonState(), null, composerI, 8, 1);
        State progressState = androidx.compose.runtime.SnapshotStateKt.collectAsState(aVm.getProgressState(), null, composerI, 8, 1);
        // Every modifier chain below starts from this empty Modifier companion.
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // The screen background style is applied to the root column, so it spans the nav bar, the
        // scroll area and the bottom buttons.
        androidx.compose.ui.Modifier modifierApplyViewStyle = ButtonStyles.applyViewStyle$default(companion,
                getBackground(backgroundState), false, null, null, 0.0F, null, null, null, false, 510, null);
        // Root column
        composerI.startReplaceableGroup(-483455358);
        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
        androidx.compose.foundation.layout.Arrangement.Vertical vertical = arrangement.getTop();
        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
        // The root column stacks its children from the top and aligns them to the start edge,
        // unless a child sets its own alignment through columnScope.align.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, alignment.getStart(), composerI, 0);
        // This group wraps the layout node emitted for the root column and is one of the three
        // groups closed after the "maybe later" button.
        composerI.startReplaceableGroup(-1323940314);
        // The hash identifies this node's position in the composition and is stored on the node
        // further down.
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerI, 0);
        // The composition locals at this point are captured so the node and its modifiers resolve
        // the same values that this composable sees.
        androidx.compose.runtime.CompositionLocalMap compositionLocalMap = composerI.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        // The constructor factory is only invoked when the node is being inserted for the first
        // time.
        kotlin.jvm.functions.Function0 nodeFactory = nodeCompanion.getConstructor();
        // The materializer resolves the styled modifier against this composer and is invoked only
        // after the node exists.
        kotlin.jvm.functions.Function3 content = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifierApplyViewStyle);
        // The node can only be emitted when the applier is the expected type; otherwise the
        // runtime reports an invalid applier.
        if (!(composerI.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the root layout node; everything emitted until the matching endNode becomes a
        // child of it.
        composerI.startReusableNode();
        // Creates the layout node while inserting for the first time, and reuses the existing node
        // on later recompositions.
        if (composerI.getInserting()) {
            composerI.createNode(nodeFactory);
        } else {
            composerI.useNode();
        }
        Composer updater = Updater.a(composerI);
        Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(updater, compositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The composite key hash is written only on insert or when it changed, so unchanged
        // recompositions skip the setter.
        if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            // apply queues the setter to run against the node through the applier instead of
            // calling it immediately.
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        // Runs the modifier materializer built earlier, now that the node is current; the trailing
        // 0 is its change mask.
        content.invoke(SkippableUpdater.a(SkippableUpdater.b(composerI)), composerI, 0);
        // Innermost group around the root column's children, closed first of the three groups at
        // the end.
        composerI.startReplaceableGroup(2058660585);
        // The same column scope instance serves the scrolling column's children and the "maybe
        // later" button, because align only needs a column as parent.
        androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // The nav bar is read here, so a change in its flow recomposes this whole function.
        NavigationBar navBar = getNavBar(navBarState);
        // The nav bar back action and the "maybe later" button both run the same back command; a
        // null command makes the click do nothing.
        final class BackCommandAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            /**
             * Arity 0 matches Function0, which the nav bar expects as its back callback.
             */
            BackCommandAction() {
                super(0);
            }

            public final void onClick() {
                // The command is fetched when the click happens, not during composition, so a
                // command the view model swaps later is the one that runs.
                VMCommandIntf command = aVm.getBackCommand();
                if (command != null) {
                    command.execute();
                }
            }

            @Override
            public Object invoke() {
                // invoke adapts the click to the Function0 contract by returning Unit.
                onClick();
                return kotlin.Unit.INSTANCE;
            }
        }
        // A new action object is built on every recomposition because nothing remembers it.
        BackCommandAction backCommandAction = new BackCommandAction();
        // The nav bar receives the view state and the back action; the trailing integers are the
        // Compose change and default masks for this call.
        NavBarComposableKt.NavBar(null, navBar, true, false, false, backCommandAction, null, null, null, null, null,
                composerI, 448, 0, 2009);
        // Scrollable content column
        androidx.compose.ui.Modifier modifierScroll = androidx.compose.foundation.ScrollKt.verticalScroll(companion, androidx.compose.foundation.ScrollKt.rememberScrollState(0, composerI, 0, 1), true, null,
                false);
        // The scrolling column starts here, nested inside the still-open root node. Its scroll
        // state starts at offset 0 and, being remembered at this slot, keeps its position across
        // recompositions.
        composerI.startReplaceableGroup(-483455358);
        // Uses the same top/start measure policy as the root column.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composerI, 0);
        composerI.startReplaceableGroup(-1323940314);
        int compositeKeyHash2 = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerI, 0);
        androidx.compose.runtime.CompositionLocalMap compositionLocalMap2 = composerI.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function0 nodeFactory2 = nodeCompanion.getConstructor();
        // This repeats the root column's emission sequence; the new node becomes a child of the
        // root because the root node has not been ended yet.
        kotlin.jvm.functions.Function3 content2 = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifierScroll);
        if (!(composerI.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the scrolling column's node, which is closed by the endNode after the checkbox.
        composerI.startReusableNode();
        if (composerI.getInserting()) {
            composerI.createNode(nodeFactory2);
        } else {
            composerI.useNode();
        }
        Composer updater2 = Updater.a(composerI);
        Updater.b(updater2, measurePolicy2, nodeCompanion.getSetMeasurePolicy());
        Updater.b(updater2, compositionLocalMap2, nodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
        if (updater2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater2.rememberedValue(), compositeKeyHash2)) {
            updater2.updateRememberedValue(compositeKeyHash2);
            updater2.apply(compositeKeyHash2, setCompositeKeyHash2);
        }
        content2.invoke(SkippableUpdater.a(SkippableUpdater.b(composerI)), composerI, 0);
        // Group around the scrolling column's children; it is the first one closed once the
        // checkbox has been emitted.
        composerI.startReplaceableGroup(2058660585);
        // The product image fills the width and takes 0.3 of that as height, centred, with the
        // same padding resource as the explanation label.
        UiElementsComposable.ImageView(getProductImage(productImageState), null,
                androidx.compose.foundation.layout.PaddingKt.h(columnScope.align(androidx.compose.foundation.layout.SizeKt.b(
                        androidx.compose.foundation.layout.SizeKt.g(ButtonStyles.applyViewStyle$default(companion,
                                getProductImageBackground(productImageBackgroundState), false, null, null, 0.0F, null,
                                null, null, false, 510, null), 0.0F, 1, null), 0.3F), alignment.getCenterHorizontally()),
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165418, composerI, 6)),
                null, null, 0.0F, null, 0, composerI, 8, 250);
        // The explanation label fills the column's width and uses the same dimension resource as
        // the product image.
        UiElementsComposable.IconTextButton(getExplanationLabel(explanationLabelState),
                androidx.compose.foundation.layout.PaddingKt.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F),
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165418, composerI, 6)),
                null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composerI,
                8, 0, 1048572);
        // The product ID info label is centred through columnScope.align and sized from one
        // dimension resource, which the product ID label below shares.
        UiElementsComposable.IconTextButton(getProductIdInfoLabel(productIdInfoLabelState),
                androidx.compose.foundation.layout.PaddingKt.l(columnScope.align(companion, alignment.getCenterHorizontally()), 0.0F, 0.0F, 0.0F,
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, composerI, 6), 7, null),
                null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composerI,
                8, 0, 1048572);
        // Reads the same dimension resource as the info label above, so the two centred labels
        // stay in step.
        UiElementsComposable.IconTextButton(getProductIdLabel(productIdLabelState),
                androidx.compose.foundation.layout.PaddingKt.l(columnScope.align(companion, alignment.getCenterHorizontally()), 0.0F, 0.0F, 0.0F,
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, composerI, 6), 7, null),
                null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composerI,
                8, 0, 1048572);
        Label marketingCommunicationsLabel = getMarketingCommunicationsLabel(marketingCommunicationsLabelState);
        // The top value is read into a local before the call, and the same dimension resource is
        // read again for the other sides.
        float paddingTop = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, composerI, 6);
        UiElementsComposable.IconTextButton(marketingCommunicationsLabel,
                androidx.compose.foundation.layout.PaddingKt.l(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, composerI, 6), paddingTop,
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, composerI, 6), 0.0F, 8, null),
                null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composerI,
                8, 0, 1048572);
        // The new checked value is ignored; the command alone toggles the opt-in, and the shown
        // state comes back through the view state.
        final class MarketingOptInToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            /**
             * Arity 1 matches Function1, whose single argument is the checkbox's new value.
             */
            MarketingOptInToggleAction() {
                super(1);
            }

            public final void onToggle(boolean checked) {
                // Looked up on each toggle, so a missing command turns the checkbox into a no-op.
                VMCommandIntf command = aVm.getMarketingOptInClickedCommand();
                if (command != null) {
                    command.execute();
                }
            }

            @Override
            public Object invoke(Object value) {
                // The boxed argument is cast to Boolean before it is handed to onToggle.
                onToggle((Boolean) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        // The opt-in checkbox is centred and gets the toggle action as its change callback.
        UiElementsComposable.Checkbox(getMarketingOptInButton(marketingOptInButtonState),
                androidx.compose.foundation.layout.PaddingKt.j(columnScope.align(companion, alignment.getCenterHorizontally()),
                        androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166048, composerI, 6), 0.0F, 2, null),
                false, null, null, null, null, 0.0F, new MarketingOptInToggleAction(), composerI, 8, 252);
        // Closes the scrolling column's groups and node, in reverse order of how they were opened.
        composerI.endReplaceableGroup();
        // Ends the scrolling column's node; the two groups closed after it are those opened before
        // the node.
        composerI.endNode();
        composerI.endReplaceableGroup();
        composerI.endReplaceableGroup();
        // Row with the progress indicator and the submit button
        androidx.compose.ui.Modifier modifierFillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
        // The row's top value and its side values come from a single dimension resource.
        float rowPaddingTop = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166048, composerI, 6);
        androidx.compose.ui.Modifier modifierRow = androidx.compose.foundation.layout.PaddingKt.l(modifierFillWidth,
                androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166048, composerI, 6), rowPaddingTop, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166048, composerI, 6), 0.0F, 8, null);
        androidx.compose.foundation.layout.Arrangement.Horizontal horizontal = arrangement.getStart();
        // Group around the row's layout node; its layout sequence mirrors the columns, with a row
        // measure policy.
        composerI.startReplaceableGroup(693286680);
        // The row lays out the progress bar and the submit button with the horizontal arrangement
        // and vertical alignment given here.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy3 = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontal, alignment.getTop(), composerI, 6);
        // From here on the row node goes through the same hash, locals and modifier steps as the
        // columns did.
        composerI.startReplaceableGroup(-1323940314);
        int compositeKeyHash3 = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerI, 0);
        androidx.compose.runtime.CompositionLocalMap compositionLocalMap3 = composerI.getCurrentCompositionLocalMap();
        kotlin.jvm.functions.Function0 nodeFactory3 = nodeCompanion.getConstructor();
        kotlin.jvm.functions.Function3 content3 = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifierRow);
        if (!(composerI.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the row node as a child of the root column, since the scrolling column has already
        // been ended.
        composerI.startReusableNode();
        if (composerI.getInserting()) {
            composerI.createNode(nodeFactory3);
        } else {
            composerI.useNode();
        }
        Composer updater3 = Updater.a(composerI);
        Updater.b(updater3, measurePolicy3, nodeCompanion.getSetMeasurePolicy());
        Updater.b(updater3, compositionLocalMap3, nodeCompanion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash3 = nodeCompanion.getSetCompositeKeyHash();
        if (updater3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater3.rememberedValue(), compositeKeyHash3)) {
            updater3.updateRememberedValue(compositeKeyHash3);
            updater3.apply(compositeKeyHash3, setCompositeKeyHash3);
        }
        content3.invoke(SkippableUpdater.a(SkippableUpdater.b(composerI)), composerI, 0);
        // Group around the row's children, closed before the row node.
        composerI.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // The progress bar is emitted first, so with start arrangement it sits at the row's start
        // and the submit button follows it.
        UiElementsComposable.ProgressBar(getProgressBar(progressState), null, null, 0L, 0.0F, 0L, 0, composerI, 8, 126);
        // The submit button fills the remaining width of the row and wraps its own content height.
        androidx.compose.ui.Modifier modifierSubmit = androidx.compose.foundation.layout.SizeKt.s(
                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), null, false, 3, null);
        // Same shape as the back action, but it runs the submit command.
        final class SubmitCommandAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            SubmitCommandAction() {
                super(0);
            }

            public final void onClick() {
                // Fetched on each click, so a null command makes the submit button do nothing.
                VMCommandIntf command = aVm.getSubmitButtonClickedCommand();
                if (command != null) {
                    command.execute();
                }
            }

            @Override
            public Object invoke() {
                onClick();
                return kotlin.Unit.INSTANCE;
            }
        }
        // Submit receives the width-filling, content-height modifier and the submit action.
        UiElementsComposable.TextButton(getSubmitButton(submitButtonState), modifierSubmit, null, false, null, null,
                null, null, null, null, false, new SubmitCommandAction(), composerI, 56, 0, 2044);
        // Closes the row's groups before the "maybe later" button, which belongs to the root
        // column.
        composerI.endReplaceableGroup();
        // Ends the row node; the button after this is emitted directly into the root column.
        composerI.endNode();
        composerI.endReplaceableGroup();
        composerI.endReplaceableGroup();
        // The "maybe later" button is centred in the root column and padded vertically by the same
        // dimension resource used for the marketing label's sides.
        androidx.compose.ui.Modifier modifierMaybeLater = androidx.compose.foundation.layout.PaddingKt.j(
                androidx.compose.foundation.layout.SizeKt.s(androidx.compose.foundation.layout.SizeKt.g(
                        columnScope.align(companion, alignment.getCenterHorizontally()), 0.0F, 1, null), null, false, 3, null),
                0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, composerI, 6), 1, null);
        // A second instance of the back behaviour, so the "maybe later" button and the nav bar
        // both run getBackCommand.
        final class BackButtonAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            BackButtonAction() {
                super(0);
            }

            /**
             * Same click-time lookup and null skip as the nav bar's back action.
             */
            public final void onClick() {
                VMCommandIntf command = aVm.getBackCommand();
                if (command != null) {
                    command.execute();
                }
            }

            @Override
            public Object invoke() {
                onClick();
                return kotlin.Unit.INSTANCE;
            }
        }
        // Emitted after the row, so the button sits at the bottom of the root column, below the
        // submit row.
        UiElementsComposable.TextButton(getMaybeLaterButton(maybeLaterButtonState), modifierMaybeLater, null, false,
                null, null, null, null, null, null, false, new BackButtonAction(), composerI, 8, 0, 2044);
        // Closes the root column; this has to come last so the nesting opened at the top is
        // undone.
        composerI.endReplaceableGroup();
        // Ends the root node that was opened first; after this no node is open in this function.
        composerI.endNode();
        composerI.endReplaceableGroup();
        composerI.endReplaceableGroup();
        // Closes the trace event started at the top of this function.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // Registers how to rerun this function when only this scope has to recompose; the scope is
        // null when nothing read here can change.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope = composerI.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The recompose lambda captures aVm and changed from this call, so a targeted rerun
            // rebuilds the screen with the same view model.
            final class RecomposeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object innerComposer, Object force) {
                    invoke((Composer) innerComposer, ((Number) force).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void invoke(Composer innerComposer, int force) {
                    // updateChangedFlags turns the ORed flags into the form expected for a restart
                    // before the function is called again.
                    DeviceRegistrationComposeKt.DeviceRegistrationView(aVm, innerComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                RecomposeAction() {
                    // Arity 2 matches the composer and flags that the recompose scope passes in.
                    super(2);
                }
            }
            // The scope stores this lambda and calls it when only this function's reads have
            // changed.
            scopeUpdateScope.updateScope(new RecomposeAction());
        }
    }
}
