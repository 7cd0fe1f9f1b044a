/*
 * Builds a device-selection screen in Jetpack Compose from two view models whose streams are
 * collected as State. DeviceSelectionView puts a navigation bar at the top of a column. Below it,
 * the current top display option decides the content: the device list alone, a horizontal
 * scanner-and-list split in landscape, a vertical split in portrait, or nothing.
 * DeviceSelectionListView draws a background, then either an optional drag handle with a title or
 * a spacer, then a scrolling list with one item per device. Nested lambda classes capture the
 * collected states and view models and read them through the public accessors. Both composables
 * open a restart group first and, on closing it, register a restarter that calls the same function
 * again with the stored arguments.
 */
package deviceselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui.compose.ButtonStyles;
import app.ui.compose.NavigationBarComposable;
import app.ui.compose.ScrollViewKt;
import app.ui.compose.UiElementsComposable;
import app.ui.compose.UiElementsUtils;

import com.garmin.android.apps.app.vm.DeviceSelectionInfo;
import com.garmin.android.apps.app.vm.DeviceSelectionTopDisplayOption;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.View;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Compose screens for choosing a device, built from view-model state. Every composer.z group
 * opened here has a matching composer.Q, and the pairs must stay balanced on every branch.
 */
public abstract class DeviceSelectionView {
    /**
     * Each getter reads State.getValue and casts the result. Because the read happens during
     * composition, Compose records it and recomposes the reading scope when the value changes.
     */
    private static final Color getColor(State<Color> state) {
        return (Color)state.getValue();
    }

    private static final ImageView getImageView(State<ImageView> state) {
        return (ImageView)state.getValue();
    }

    private static final Label getLabel(State<Label> state) {
        return (Label)state.getValue();
    }

    private static final List<DeviceSelectionInfo> getList(State<? extends List<DeviceSelectionInfo>> state) {
        return (List)state.getValue();
    }

    private static final NavigationBar getNavigationBar(State<NavigationBar> state) {
        return (NavigationBar)state.getValue();
    }

    private static final DeviceSelectionTopDisplayOption getTopDisplayOption(State<? extends DeviceSelectionTopDisplayOption> state) {
        return (DeviceSelectionTopDisplayOption)state.getValue();
    }

    private static final View getView(State<View> state) {
        return (View)state.getValue();
    }

    /**
     * Draws the device list with its background and title. Bit 4 of defaults means no drag
     * listener was passed, so a no-op stands in for it. When the display option is QRCODESCANNER
     * and the screen is portrait, a drag handle is shown above the title.
     */
    public static final void DeviceSelectionListView(DeviceSelectionTopDisplayOption topDisplayOption, DeviceSelectionComponent viewModel, Function1 onFloatChanged, androidx.compose.runtime.Composer parentComposer, int changed, int defaults) {
        // Both arguments are checked before the restart group opens, so a null fails without
        // leaving a half-open group in the composer.
        Intrinsics.checkNotNullParameter(topDisplayOption, "topDisplayOption");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The key 664502476 marks this function's restart group and is reused as the trace key.
        // endRestartGroup closes it near the end, after every inner group below has closed.
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(664502476);
        // When bit 4 of defaults is set, onFloatChanged is ignored, even if it is null, as the
        // landscape caller passes it.
        Function1 dragListener = (defaults & 4) == 0 ? onFloatChanged : NoOpFloatListener.INSTANCE;
        // Tracing runs only while a trace is active. The matching traceEventEnd sits just before
        // endRestartGroup, so both are skipped together when no trace runs.
        if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(664502476, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionListView (DeviceSelectionView.kt:110)");
        }
        // Each view-model stream is collected as state, so a new value makes this function
        // recompose.
        State backgroundImageState = SnapshotStateKt.collectAsState(viewModel.getBackgroundImage6(), null, composer, 8, 1);
        State selectionListBackgroundState = SnapshotStateKt.collectAsState(viewModel.getSelectionListBackground2(), null, composer, 8, 1);
        State titleLabelState = SnapshotStateKt.collectAsState(viewModel.getDeviceListTitleLabel2(), null, composer, 8, 1);
        State deviceListState = SnapshotStateKt.collectAsState(viewModel.getDeviceList3(), null, composer, 8, 1);
        State scrollbarColorState = SnapshotStateKt.collectAsState(viewModel.getAndroidScrollbarColor5(), null, composer, 8, 1);
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        // fillModifier is the base for both backgrounds. The chosen background is chained after it
        // with then, so the column fills its parent in either mode.
        androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null);
        // Configuration orientation 2 is landscape. The drag handle is left out in landscape,
        // where the split runs side by side.
        boolean isLandscape = ((Configuration)composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2;
        // Both branches below assign this, so it is set before the column uses it.
        androidx.compose.ui.Modifier backgroundModifier;
        // In scanner mode the background is the list's styled view, clipped to a shape that uses
        // the same dimension at two of its corners. In the other mode it is a painted image
        // resource.
        if(topDisplayOption == DeviceSelectionTopDisplayOption.QRCODESCANNER) {
            // The two branches use different group keys, so switching modes replaces the other
            // branch's slots instead of reusing them.
            composer.startReplaceableGroup(-887621020);
            // The view read from selectionListBackgroundState supplies the style, so a new
            // background value from the view model re-runs this branch. The styled modifier is
            // built on a clipped companion and then appended to fillModifier.
            backgroundModifier = fillModifier.then(ButtonStyles.applyViewStyleDefaults(androidx.compose.ui.draw.ClipKt.clip(modifierCompanion, RoundedCornerShapeKt.e(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165447, composer, 6), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165447, composer, 6), 0.0f, 0.0f, 12, null)), getView(selectionListBackgroundState), false, null, null, 0.0f, null, null, null, false, 510, null));
            composer.endReplaceableGroup();
        }
        else {
            composer.startReplaceableGroup(-887178278);
            String resource = getImageView(backgroundImageState).getResource();
            // This throws if the background image has no resource key, rather than painting
            // nothing.
            Intrinsics.checkNotNullExpressionValue(resource, "getResource(...)");
            // The background image's resource key is turned into a painter by UiElementsUtils
            // during composition and painted centred over the filled area.
            backgroundModifier = fillModifier.then(androidx.compose.ui.draw.PainterModifierKt.paint$default(modifierCompanion, UiElementsUtils.painterFromResourceKey(resource, composer, 0), false, androidx.compose.ui.Alignment.Companion.getCenter(), androidx.compose.ui.layout.ContentScale.Companion.a(), 0.0f, null, 50, null));
            composer.endReplaceableGroup();
        }
        // A Column is expanded here into three nested groups: -483455358 for the column,
        // -1323940314 for its layout node and 2058660585 for its content. After the scroll view
        // they close in reverse order, with endNode between the content group and the layout
        // group.
        composer.startReplaceableGroup(-483455358);
        // Children are placed top to bottom and aligned to the start edge: the handle or spacer,
        // then the title, then the scroll view.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // The hash identifies this position in the composition. It is written to the node below,
        // but only on insert or when it differs from the remembered copy.
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        // The composition locals in effect at this call are captured and handed to the node.
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        Function0 nodeFactory = nodeCompanion.getConstructor();
        // The materializer applies backgroundModifier to the node. It is invoked only after the
        // node exists and its measure policy, locals and hash are set.
        Function3 skippableContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(backgroundModifier);
        // This column node only attaches under the expected applier. Otherwise the call at the
        // next line reports an error.
        if(!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // startReusableNode pairs with the endNode call after the scroll view. Every child emitted
        // between them becomes a child of this column.
        composer.startReusableNode();
        // When inserting, the node is created. Otherwise the existing node is reused, and only its
        // changed properties are updated below.
        if(composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        androidx.compose.runtime.Composer updater = Updater.a(composer);
        Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written only on insert or when it differs, which avoids redundant
        // updates.
        if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        // Running the materializer here attaches the fill and background to the column node before
        // any child is emitted.
        skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        // The scope is used only to centre the title horizontally.
        androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // The same option test as for the background runs again. So scanner mode pairs the clipped
        // styled background with the handle and title, and the other mode pairs the painted image
        // with a spacer.
        if(topDisplayOption == DeviceSelectionTopDisplayOption.QRCODESCANNER) {
            composer.startReplaceableGroup(-113693370);
            // This group wraps the optional handle, so the title that follows keeps the same slot
            // position whether or not the handle is emitted.
            composer.startReplaceableGroup(134879939);
            if(!isLandscape) {
                // This inner group holds only the remembered forwarder and closes before the
                // handle is drawn.
                composer.startReplaceableGroup(134881692);
                // The listener counts as changed if its bits in changed say so, or if they are
                // uncertain and the composer sees a new instance. Either case rebuilds the
                // remembered forwarder.
                boolean listenerChanged = (((changed & 0x380) ^ 0x180) > 256 && composer.changed(dragListener)) || (changed & 0x180) == 256;
                Object remembered = composer.rememberedValue();
                // A new forwarder is built when none is stored yet or the listener changed.
                // Otherwise the remembered one is reused, so the drag handle does not see a new
                // lambda on each recomposition.
                if(listenerChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The forwarder captures dragListener from this call. A stored forwarder keeps
                    // calling that listener until listenerChanged is true and a new forwarder
                    // replaces it.
                    class FloatForwarder extends Lambda implements Function1 {
                        FloatForwarder() {
                            super(1);
                        }

                        public void onFloatChanged(float value) {
                            dragListener.invoke(value);
                        }

                        @Override
                        public Object invoke(Object value) {
                            // The boxed argument is unboxed through Number, so any numeric box is
                            // accepted, while a non-number fails with ClassCastException.
                            this.onFloatChanged(((Number)value).floatValue());
                            return Unit.INSTANCE;
                        }
                    }

                    remembered = new FloatForwarder();
                    composer.updateRememberedValue(remembered);
                }

                // The slot at this position only ever receives a FloatForwarder from the branch
                // above, so the cast holds on both first composition and reuse.
                Function1 dragHandler = (Function1)remembered;
                composer.endReplaceableGroup();
                // The handle is emitted after the inner group closes, so the remembered slot and
                // the handle's own groups stay separate.
                VerticalSplitViewKt.VerticalDragHandle(dragHandler, composer, 0);
            }

            composer.endReplaceableGroup();
            // Only the label and its modifier are passed. The mask 0x000FFFFC sets bits 2 to 19,
            // which marks the eighteen arguments after the modifier as defaulted. The modifier
            // starts from fillMaxWidth and is centred in the column through columnScope.align.
            UiElementsComposable.Label(getLabel(titleLabelState), columnScope.align(PaddingKt.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165447, composer, 6)), androidx.compose.ui.Alignment.Companion.getCenterHorizontally()), null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, composer, 8, 0, 0x000FFFFC);
            composer.endReplaceableGroup();
        }
        else {
            // In device-only mode, a spacer takes the place of the drag handle and title.
            composer.startReplaceableGroup(-113223689);
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.h(modifierCompanion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165447, composer, 6)), composer, 0);
            composer.endReplaceableGroup();
        }

        // The list content runs as its own composable lambda, and it reads the list inside itself
        // through readDeviceList. That read is therefore recorded against this lambda's scope.
        class DeviceListContent extends Lambda implements Function2 {
            DeviceListContent() {
                super(2);
            }

            public void invoke(androidx.compose.runtime.Composer childComposer, int childChanged) {
                // Bits 11 equal to 2 means nothing changed. Then, if the composer can skip, the
                // item emission is skipped.
                if(((childChanged & 11) == 2 ? 0 : 1) != 0 || !childComposer.getSkipping()) {
                    if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-665317538, childChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionListView.<anonymous>.<anonymous> (DeviceSelectionView.kt:176)");
                    }

                    // One item is emitted per device, each followed by a spacer, so the last item
                    // also ends with a spacer. An empty list gives an empty scroll view.
                    Iterator iterator = readDeviceList(deviceListState).iterator();
                    // Items follow the list's iteration order. No key is given per item, so on
                    // recomposition items are matched to earlier slots by position.
                    while(iterator.hasNext()) {
                        DeviceSelectionInfo info = (DeviceSelectionInfo)iterator.next();
                        // Each item gets its own handler, and picking one sends a pairing request
                        // to the view model.
                        DeviceSelectionItem.deviceViewProvider(info, new SelectionTypeHandler(viewModel), childComposer, 8);
                        androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.h(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165447, childComposer, 6)), childComposer, 0);
                    }

                    if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }

                    return;
                }

                // Skipping leaves the items from the previous composition in place.
                childComposer.skipToGroupEnd();
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                this.invoke(((androidx.compose.runtime.Composer)composerArg), ((Number)changedArg).intValue());
                return Unit.INSTANCE;
            }
        }

        // composableLambda wraps the content under key -665317538, the same key its body traces
        // with. The scrollbar colour is read here in the outer body, so a new colour recomposes
        // this function rather than only the list content.
        ScrollViewKt.VerticalScrollView(androidx.compose.foundation.layout.SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null), 2131231616, getColor(scrollbarColorState), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -665317538, true, new DeviceListContent()), composer, 3638, 0);
        // Closes the content group, then the node, then the layout and column groups, in the
        // reverse of the order they were opened.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }

        // This registers a restart that recomposes with the same arguments. The changed value gets
        // bit 1 forced on, and the resolved drag listener is stored in place of the raw one.
        ScopeUpdateScope scope = composer.endRestartGroup();
        // endRestartGroup returns null when this scope needs no restart, and then no restarter is
        // registered.
        if(scope != null) {
            // The restarter keeps the arguments so the scope can rerun this function on its own,
            // without its caller.
            class ListViewRestarter extends Lambda implements Function2 {
                final Function1 onFloatChanged;
                final DeviceSelectionComponent viewModel;
                final DeviceSelectionTopDisplayOption topDisplayOption;
                final int changedFlags;
                final int defaultFlags;

                ListViewRestarter(DeviceSelectionTopDisplayOption topDisplayOption, DeviceSelectionComponent viewModel, Function1 onFloatChanged, int changedFlags, int defaultFlags) {
                    super(2);
                    this.topDisplayOption = topDisplayOption;
                    this.viewModel = viewModel;
                    this.onFloatChanged = onFloatChanged;
                    this.changedFlags = changedFlags;
                    this.defaultFlags = defaultFlags;
                }

                public final void invoke(androidx.compose.runtime.Composer childComposer, int childChanged) {
                    // The childChanged passed by the scope is ignored. The stored flags, with bit
                    // value 1 set, go through updateChangedFlags before the call.
                    DeviceSelectionListView(this.topDisplayOption, this.viewModel, this.onFloatChanged, childComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    this.invoke(((androidx.compose.runtime.Composer)composerArg), ((Number)changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            // The resolved listener is stored together with the original defaults. With defaults
            // 4, the restart passes the no-op listener but keeps bit 4 set, so the re-run picks
            // NoOpFloatListener.INSTANCE again. With defaults 0, the caller's listener is passed
            // through as it was.
            scope.updateScope(new ListViewRestarter(topDisplayOption, viewModel, dragListener, changed, defaults));
        }
    }

    /**
     * This reads the current list from the state. It is public so the nested content lambda can
     * reach it.
     */
    public static final List readDeviceList(State state) {
        return getList(state);
    }

    /**
     * Root screen: a navigation bar above content that depends on the top display option. For
     * device-only, just the list is shown. For the QR scanner, it is a horizontal split in
     * landscape or a vertical split in portrait. Any other option shows nothing below the bar.
     */
    public static final void DeviceSelectionView(DeviceQrCodeScannerComponent scannerViewModel, DeviceSelectionComponent selectionViewModel, androidx.compose.runtime.Composer parentComposer, int changed) {
        // Both view models are checked before the restart group opens, as in the list view.
        Intrinsics.checkNotNullParameter(scannerViewModel, "scannerViewModel");
        Intrinsics.checkNotNullParameter(selectionViewModel, "selectionViewModel");
        // Restart group key 807831861 is also the trace key. endRestartGroup closes this group
        // after the column groups close.
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(807831861);
        if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(807831861, changed, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionView (DeviceSelectionView.kt:36)");
        }

        // Only the navigation bar and the top display option are collected here; the list view
        // collects its own streams.
        State navigationBarState = SnapshotStateKt.collectAsState(selectionViewModel.getAndroidNavBar14(), null, composer, 8, 1);
        State topDisplayOptionState = SnapshotStateKt.collectAsState(selectionViewModel.getTopDisplayOption2(), null, composer, 8, 1);
        // orientation == 2 is the landscape value of Configuration. It is read once per
        // composition and chooses the split type below.
        boolean isLandscape = ((Configuration)composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2;
        // This is the same three-group column expansion as in the list view, closed in reverse
        // order after the switch.
        composer.startReplaceableGroup(-483455358);
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        composer.startReplaceableGroup(-1323940314);
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        Function0 nodeFactory = nodeCompanion.getConstructor();
        // The column gets the bare Modifier companion, so it has no fill or background of its own.
        Function3 skippableContent = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(modifierCompanion);
        if(!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }

        composer.startReusableNode();
        if(composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }

        androidx.compose.runtime.Composer updater = Updater.a(composer);
        Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }

        skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // Each action class captures selectionViewModel, and new instances are created on every
        // composition of this function.
        class SelectionChangeAction extends Lambda implements Function0 {
            SelectionChangeAction() {
                super(0);
            }

            public final void selectionChange() {
                // Each tap emits one signal on the selection-change stream, with no payload.
                selectionViewModel.getSelectionChanges().emitValue();
            }

            @Override
            public Object invoke() {
                this.selectionChange();
                return Unit.INSTANCE;
            }
        }

        class CancelAction extends Lambda implements Function0 {
            CancelAction() {
                super(0);
            }

            public final void execute() {
                // The cancel command may be absent. A tap is ignored in that case.
                VMCommandIntf command = (VMCommandIntf)selectionViewModel.getCancelCommand().getValue();
                if(command != null) {
                    command.execute();
                }
            }

            @Override
            public Object invoke() {
                this.execute();
                return Unit.INSTANCE;
            }
        }

        class DismissAction extends Lambda implements Function0 {
            DismissAction() {
                super(0);
            }

            public final void dismiss() {
                // Dismiss only emits on the view model's dismiss stream; this view does not remove
                // itself.
                selectionViewModel.getDismissRequests().emitValue();
            }

            @Override
            public Object invoke() {
                this.dismiss();
                return Unit.INSTANCE;
            }
        }

        // The mask 0x2D9 sets bits 0, 3, 4, 6, 7 and 9, so the parameters at those six positions
        // take the callee's defaults. The bar, the true flag and the three actions sit at
        // positions not marked.
        NavigationBarComposable.NavigationBar(null, DeviceSelectionView.getNavigationBar(navigationBarState), true, false, false, new SelectionChangeAction(), null, null, new CancelAction(), null, new DismissAction(), composer, 0x1C0, 0, 0x2D9);
        // The option is read here in the outer body, so a new value recomposes this function and
        // picks another case. Each case opens its own replaceable group with a distinct key.
        switch(DeviceSelectionView.getTopDisplayOption(topDisplayOptionState)) {
            case DEVICESELECTIONONLY: {
                composer.startReplaceableGroup(1642950975);
                // A no-op callback is passed, since device-only mode shows no drag handle.
                DeviceSelectionView.DeviceSelectionListView(DeviceSelectionView.getTopDisplayOption(topDisplayOptionState), selectionViewModel, NoOpFloatCallback.INSTANCE, composer, 0x1C0, 0);
                composer.endReplaceableGroup();
                break;
            }
            case QRCODESCANNER: {
                composer.startReplaceableGroup(1643237074);
                // Landscape gets a horizontal split with a fixed scanner height. Portrait gets a
                // vertical split whose list side receives a drag callback.
                if(isLandscape) {
                    composer.startReplaceableGroup(1643245072);
                    // This is the scanner side of the landscape split. It captures
                    // scannerViewModel and passes a fixed height rather than one from the split.
                    class LandscapeScannerContent extends Lambda implements Function2 {
                        LandscapeScannerContent() {
                            super(2);
                        }

                        public void invoke(androidx.compose.runtime.Composer childComposer, int childChanged) {
                            if(((childChanged & 11) == 2 ? 0 : 1) != 0 || !childComposer.getSkipping()) {
                                if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventStart(515161367, childChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionView.<anonymous>.<anonymous> (DeviceSelectionView.kt:68)");
                                }

                                // The landscape scanner gets a height of 0 dp from here.
                                DeviceSelectionQRCodeScannerViewKt.deviceSelectionQrCodeScannerView(scannerViewModel, androidx.compose.ui.unit.Dp.i(0.0f), childComposer, 56);
                                if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                                }

                                return;
                            }

                            childComposer.skipToGroupEnd();
                        }

                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            this.invoke(((androidx.compose.runtime.Composer)composerArg), ((Number)changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }

                    // This is the list side of the landscape split. It reads the option through
                    // readTopDisplayOption inside its own scope.
                    class LandscapeListContent extends Lambda implements Function2 {
                        LandscapeListContent() {
                            super(2);
                        }

                        public void invoke(androidx.compose.runtime.Composer childComposer, int childChanged) {
                            if(((childChanged & 11) == 2 ? 0 : 1) != 0 || !childComposer.getSkipping()) {
                                if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventStart(1716302710, childChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionView.<anonymous>.<anonymous> (DeviceSelectionView.kt:74)");
                                }

                                // Defaults bit 4 with a null listener means the list uses its own
                                // no-op listener. In landscape the list also draws no drag handle.
                                DeviceSelectionListView(DeviceSelectionView.readTopDisplayOption(topDisplayOptionState), selectionViewModel, null, childComposer, 0x40, 4);
                                if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                                }

                                return;
                            }

                            childComposer.skipToGroupEnd();
                        }

                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            this.invoke(((androidx.compose.runtime.Composer)composerArg), ((Number)changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }

                    // The two lambdas are keyed 515161367 and 1716302710, the same keys their
                    // bodies trace with. The scanner lambda is the first argument and the list the
                    // second.
                    HorizontalSplitView.horizontalSplit(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 515161367, true, new LandscapeScannerContent()), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1716302710, true, new LandscapeListContent()), composer, 54);
                    composer.endReplaceableGroup();
                }
                else {
                    composer.startReplaceableGroup(1643883393);
                    // This is the portrait scanner side. VerticalSplitView supplies the height as
                    // a Dp, which the generic invoke unboxes.
                    class PortraitScannerContent extends Lambda implements Function3 {
                        PortraitScannerContent() {
                            super(3);
                        }

                        public final void showScanner(float height, androidx.compose.runtime.Composer childComposer, int childChanged) {
                            // If the caller did not give the height's stability, the composer is
                            // asked whether it changed. 4 means changed and 2 means unchanged.
                            if((childChanged & 14) == 0) {
                                childChanged = (childComposer.changed(height) ? 4 : 2) | childChanged;
                            }

                            // Bits 91 equal to 18 means no parameter changed. In that case the
                            // draw is skipped when the composer allows it.
                            if((childChanged & 91) == 18 && childComposer.getSkipping()) {
                                // Starting from childChanged 16, an unchanged height adds 2 to
                                // give 18, and 18 & 91 is 18, so the scanner is skipped. A changed
                                // height adds 4 to give 20, and 20 & 91 is 16, so the scanner is
                                // drawn.
                                childComposer.skipToGroupEnd();
                            }
                            else {
                                if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventStart(1482465018, childChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionView.<anonymous>.<anonymous> (DeviceSelectionView.kt:84)");
                                }

                                // The height's change bits move from slot 0 to slot 1, to match
                                // the scanner view's parameter order.
                                DeviceSelectionQRCodeScannerViewKt.deviceSelectionQrCodeScannerView(scannerViewModel, height, childComposer, ((childChanged & 14) << 3 & 0x70 | 8));
                                if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object heightArg, Object composerArg, Object changedArg) {
                            this.showScanner(((androidx.compose.ui.unit.Dp)heightArg).getValue(), ((androidx.compose.runtime.Composer)composerArg), ((Number)changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }

                    // This is the portrait list side. VerticalSplitView passes it dragUpdate,
                    // which changedInstance compares by identity rather than by equals.
                    class PortraitListContent extends Lambda implements Function3 {
                        PortraitListContent() {
                            super(3);
                        }

                        public final void invoke(Function1 dragUpdate, androidx.compose.runtime.Composer childComposer, int childChanged) {
                            // A null dragUpdate throws here, before this lambda opens any group.
                            Intrinsics.checkNotNullParameter(dragUpdate, "dragUpdate");
                            if((childChanged & 14) == 0) {
                                childChanged |= (childComposer.changedInstance(dragUpdate) ? 4 : 2);
                            }

                            if((childChanged & 91) == 18 && childComposer.getSkipping()) {
                                childComposer.skipToGroupEnd();
                            }
                            else {
                                if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventStart(-87737200, childChanged, -1, "com.garmin.android.apps.gecko.onboarding.deviceselection.DeviceSelectionView.<anonymous>.<anonymous> (DeviceSelectionView.kt:90)");
                                }

                                // The option is read before the remember group, so the read is
                                // recorded against this lambda's scope.
                                DeviceSelectionTopDisplayOption option = DeviceSelectionView.readTopDisplayOption(topDisplayOptionState);
                                childComposer.startReplaceableGroup(80004629);
                                // The forwarder is rebuilt only when dragUpdate changed, so the
                                // list keeps a stable listener between drags.
                                boolean dragUpdateChanged = (childChanged & 14) == 4;
                                Object remembered = childComposer.rememberedValue();
                                if(dragUpdateChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                    // The new DragUpdateForwarder wraps the current dragUpdate and
                                    // is stored in this slot for later compositions.
                                    remembered = new DragUpdateForwarder(dragUpdate);
                                    childComposer.updateRememberedValue(remembered);
                                }

                                Function1 dragListener = (Function1)remembered;
                                childComposer.endReplaceableGroup();
                                // Defaults 0 leaves bit 4 clear, so the list uses dragListener as
                                // given. Changed 0x40 leaves the listener bits at 0, so the list
                                // asks its composer whether the listener changed. When the same
                                // stored forwarder comes back, it compares equal and the list
                                // keeps its own forwarder as well.
                                DeviceSelectionListView(option, selectionViewModel, dragListener, childComposer, 0x40, 0);
                                if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object dragUpdateArg, Object composerArg, Object changedArg) {
                            this.invoke(((Function1)dragUpdateArg), ((androidx.compose.runtime.Composer)composerArg), ((Number)changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }

                    // Keys 1482465018 and -87737200 match the trace keys in the two bodies. The
                    // scanner lambda is the first argument and the list the second.
                    VerticalSplitViewKt.VerticalSplitView(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1482465018, true, new PortraitScannerContent()), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -87737200, true, new PortraitListContent()), composer, 54);
                    composer.endReplaceableGroup();
                }

                composer.endReplaceableGroup();
                break;
            }
            default: {
                // An empty group is still opened and closed, so leaving another case removes that
                // case's content and nothing is drawn below the bar.
                composer.startReplaceableGroup(1644667352);
                composer.endReplaceableGroup();
            }
        }

        // The closing order mirrors the opening order: content group, node, layout group, column
        // group.
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if(androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        // As in the list view, a null scope means no restarter is registered.
        if(scope != null) {
            // Stores both view models and the caller's changed flags. No defaults field is kept,
            // since this function takes no defaults mask.
            class ViewRestarter extends Lambda implements Function2 {
                final DeviceQrCodeScannerComponent scannerViewModel;
                final DeviceSelectionComponent selectionViewModel;
                final int changedFlags;

                public ViewRestarter(DeviceQrCodeScannerComponent scannerViewModel, DeviceSelectionComponent selectionViewModel, int changedFlags) {
                    super(2);
                    this.scannerViewModel = scannerViewModel;
                    this.selectionViewModel = selectionViewModel;
                    this.changedFlags = changedFlags;
                }

                public void invoke(androidx.compose.runtime.Composer childComposer, int childChanged) {
                    // The childChanged passed by the scope is ignored. The stored flags, with bit
                    // value 1 set, go through updateChangedFlags before the call.
                    DeviceSelectionView(this.scannerViewModel, this.selectionViewModel, childComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    this.invoke(((androidx.compose.runtime.Composer)composerArg), ((Number)changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }

            // The restarter gets the original arguments, so a restart rebuilds the whole screen
            // from the same two view models.
            scope.updateScope(new ViewRestarter(scannerViewModel, selectionViewModel, changed));
        }
    }

    /**
     * Public accessor used by the nested content lambdas to read the current top display option.
     */
    public static final DeviceSelectionTopDisplayOption readTopDisplayOption(State state) {
        // Forwards to the private getter; the content lambdas call this instead of reading the
        // State themselves.
        return getTopDisplayOption(state);
    }
}
