/*
 * Renders a device-setup screen from a view model as one Compose column: an end-aligned icon
 * button, two centred labels, a two-column feature grid and a centred text button. setupView
 * collects six view-model flows as State and unwraps each with a small cast helper; reading those
 * values during composition makes the screen recompose when a flow emits. Taps never act directly:
 * each click handler reads the view model's current command at tap time and runs it only if it is
 * non-null, and feature taps pass the tapped item's id. featureGrid lays the feature list out in a
 * LazyVerticalGrid whose cells are built by ItemContentLambda, which calls featureItem for each
 * entry. Each of the three composables opens a restart group and registers a lambda that re-runs
 * it with the same arguments when Compose invalidates it.
 */
package app.devicesetup;

import androidx.compose.ui.Alignment;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.text.TextUtils;

import androidx.compose.foundation.layout.PaddingKt;

import app.ui.compose.ButtonStyles;
import app.ui.compose.UiElementsComposable;

import com.garmin.android.apps.app.vm.HighlightedDeviceSetupFeatureViewState;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;
import com.garmin.android.lib.userinterface.View;

import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds only static composables and private State-unwrapping helpers, with no fields, so every
 * call works only from its arguments and the view model's flows.
 */
public abstract class HighlightedDeviceSetupComposeKt {
   /**
    * Requires a non-null view model; composer and changed come from the Compose runtime, and
    * changed carries the caller's parameter-change flags, which are reused when the function is
    * restarted.
    */
   public static final void setupView(HighlightedDeviceSetupViewModel aVm, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(aVm, "aVm");
      // Opens the restart group that the matching endRestartGroup call closes at the end; the keys
      // and the order of every start and end call below must stay balanced or composition fails.
      Composer restartComposer = composer.startRestartGroup(-905713608);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-905713608, changed, -1, "com.garmin.android.apps.gecko.devicesetup.HighlightedDeviceSetupView (HighlightedDeviceSetupCompose.kt:33)");
      }

      // Collecting all six flows here, before any layout, puts every read inside this restart
      // scope, so any emission re-runs the whole function rather than a single child.
      State iconButtonState = SnapshotStateKt.collectAsState(aVm.getIconButtonState(), null, restartComposer, 8, 1);
      State backgroundState = SnapshotStateKt.collectAsState(aVm.getBackgroundState(), null, restartComposer, 8, 1);
      State primaryLabelState = SnapshotStateKt.collectAsState(aVm.getPrimaryLabelState(), null, restartComposer, 8, 1);
      State secondaryLabelState = SnapshotStateKt.collectAsState(aVm.getSecondaryLabelState(), null, restartComposer, 8, 1);
      State textButtonState = SnapshotStateKt.collectAsState(aVm.getTextButtonState(), null, restartComposer, 8, 1);
      State featureListState = SnapshotStateKt.collectAsState(aVm.getFeatureListState(), null, restartComposer, 8, 1);
      androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
      // The background View's style is applied first, then the height wraps its content, so the
      // column is only as tall as its children need.
      androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.SizeKt.wrapContentHeight$default(ButtonStyles.applyViewStyleDefaults(modifierCompanion, unwrapView(backgroundState), false, null, null, 0.0F, null, null, null, false, 510, null), null, false, 3, null);
      // This replaceable group, the one opened after it and the one opened after the node is
      // materialised are closed in reverse order after the text button, together with endNode; new
      // children must be added between the innermost open and close.
      restartComposer.startReplaceableGroup(-483455358);
      androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
      Alignment.Companion alignment = Alignment.Companion;
      // Children are stacked from the top and default to start alignment; each child below
      // overrides horizontal placement with align.
      MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), restartComposer, 0);
      restartComposer.startReplaceableGroup(-1323940314);
      int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
      CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0 nodeFactory = nodeCompanion.getConstructor();
      Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(columnModifier);
      // Throws through invalidApplier if this composable is run under an applier that is not a
      // Compose Applier, before any node is touched.
      if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }

      restartComposer.startReusableNode();
      // The first composition creates a new layout node from the factory; later recompositions
      // reuse the node already in the slot table.
      if (restartComposer.getInserting()) {
         restartComposer.createNode(nodeFactory);
      } else {
         restartComposer.useNode();
      }

      // The measure policy and composition locals are pushed to the node through Updater, which
      // writes them only when they differ from what is stored.
      Composer updater = Updater.a(restartComposer);
      Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
      Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
      Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
      // The composite key hash is written when inserting or when it changed since the remembered
      // value, so an unchanged node is not updated again.
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
         updater.updateRememberedValue(compositeKeyHash);
         updater.apply(compositeKeyHash, setCompositeKeyHash);
      }

      // Applies the column modifier chain to the node; this must follow node creation and precede
      // the children.
      materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
      restartComposer.startReplaceableGroup(2058660585);
      androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
      IconButton iconButton = unwrapIconButton(iconButtonState);
      // Overrides the column's start alignment so the icon button sits at the end edge.
      androidx.compose.ui.Modifier iconButtonModifier = columnScope.align(modifierCompanion, alignment.getEnd());
      float iconButtonBottom = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165422, restartComposer, 6);
      // Reads the command when tapped, not when composed, so a command the view model replaces
      // later is still the one run; a null command makes the tap do nothing.
      final class IconButtonClick extends Lambda implements Function0 {
         IconButtonClick() {
            super(0);
         }

         public final void onClick() {
            VMCommandIntf command = (VMCommandIntf) aVm.getIconButtonCommand().getValue();
            if (command != null) {
               command.execute();
            }
         }

         @Override
         public Object invoke() {
            onClick();
            return Unit.INSTANCE;
         }
      }
      // The icon button gets top and bottom padding from one dimension resource, with zero passed
      // for both horizontal sides.
      UiElementsComposable.IconButton(iconButton, PaddingKt.l(iconButtonModifier, 0.0F, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165422, restartComposer, 6), 0.0F, iconButtonBottom, 5, null), null, false, null, null, null, null, null, null, null, new IconButtonClick(), restartComposer, 8, 0, 2044);
      Label primaryLabel = unwrapPrimaryLabel(primaryLabelState);
      androidx.compose.ui.Modifier primaryModifier = columnScope.align(modifierCompanion, alignment.getCenterHorizontally());
      // Both labels use one dimension resource for start and end padding and another for top and
      // bottom, so they stay symmetric.
      float primaryStart = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, restartComposer, 6);
      float primaryEnd = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, restartComposer, 6);
      float primaryBottom = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6);
      UiElementsComposable.Label(primaryLabel, PaddingKt.k(primaryModifier, primaryStart, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6), primaryEnd, primaryBottom), null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, restartComposer, 8, 0, 1048572);
      Label secondaryLabel = unwrapSecondaryLabel(secondaryLabelState);
      androidx.compose.ui.Modifier secondaryModifier = columnScope.align(modifierCompanion, alignment.getCenterHorizontally());
      float secondaryStart = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, restartComposer, 6);
      float secondaryEnd = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, restartComposer, 6);
      float secondaryBottom = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6);
      UiElementsComposable.Label(secondaryLabel, PaddingKt.k(secondaryModifier, secondaryStart, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6), secondaryEnd, secondaryBottom), null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, restartComposer, 8, 0, 1048572);
      // Receives a feature id from ItemClickLambda and hands it to the view model's current
      // feature command, ignoring the tap if that command is null.
      final class FeatureClick extends Lambda implements Function1 {
         FeatureClick() {
            super(1);
         }

         public final void onFeatureClicked(String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            VMStringCommandIntf command = (VMStringCommandIntf) aVm.getFeatureCommand().getValue();
            if (command != null) {
               command.execute(id);
            }
         }

         @Override
         public Object invoke(Object id) {
            onFeatureClicked((String) id);
            return Unit.INSTANCE;
         }
      }
      // The unwrapped list goes straight to featureGrid, which rejects a null list through its
      // parameter check; an empty list draws an empty grid.
      featureGrid(unwrapFeatureList(featureListState), new FeatureClick(), restartComposer, 8);
      // The text button is centred and padded on all four sides by the same dimension resource.
      androidx.compose.ui.Modifier textButtonAligned = columnScope.align(modifierCompanion, alignment.getCenterHorizontally());
      float textButtonStart = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6);
      float textButtonEnd = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6);
      float textButtonBottom = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6);
      androidx.compose.ui.Modifier textButtonModifier = PaddingKt.k(textButtonAligned, textButtonStart, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6), textButtonEnd, textButtonBottom);
      // Like the icon button handler, this fetches the text-button command at tap time and skips a
      // null command.
      final class TextButtonClick extends Lambda implements Function0 {
         TextButtonClick() {
            super(0);
         }

         public final void onClick() {
            VMCommandIntf command = (VMCommandIntf) aVm.getTextButtonCommand().getValue();
            if (command != null) {
               command.execute();
            }
         }

         @Override
         public Object invoke() {
            onClick();
            return Unit.INSTANCE;
         }
      }
      UiElementsComposable.TextButton(unwrapTextButton(textButtonState), textButtonModifier, null, false, null, null, null, null, null, null, false, new TextButtonClick(), restartComposer, 8, 0, 2044);
      restartComposer.endReplaceableGroup();
      // Ends the column's layout node; it must be closed after all its children and before the
      // outer groups.
      restartComposer.endNode();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // endRestartGroup returns null when nothing in this scope can be invalidated, and then no
      // restart lambda is registered.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         // Re-runs this composable when its scope is invalidated.
         final class SetupViewRestart extends Lambda implements Function2 {
            SetupViewRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object nextComposer, Object force) {
               invoke((Composer) nextComposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer nextComposer, int force) {
               // Re-enters setupView with the same view model and the original flags passed
               // through updateChangedFlags with the low bit set.
               HighlightedDeviceSetupComposeKt.setupView(aVm, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
         }
         scope.updateScope(new SetupViewRestart());
      }

   }

   /**
    * Both arguments must be non-null; the grid has one item per list entry, so an empty list
    * yields no cells and each tap reports the entry's id to aOnItemClicked.
    */
   public static final void featureGrid(ArrayList aFeatureViewStateList, Function1 aOnItemClicked, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(aFeatureViewStateList, "aFeatureViewStateList");
      Intrinsics.checkNotNullParameter(aOnItemClicked, "aOnItemClicked");
      Composer restartComposer = composer.startRestartGroup(104810471);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(104810471, changed, -1, "com.garmin.android.apps.gecko.devicesetup.HighlightedDeviceFeatureGrid (HighlightedDeviceSetupCompose.kt:111)");
      }

      // Runs inside the grid's scope to register its items; it captures the list and click
      // handler, so a recomposition with a new list builds new lambdas.
      final class GridContent extends Lambda implements Function1 {
         GridContent() {
            super(1);
         }

         public final void content(LazyGridScope $this$LazyVerticalGrid) {
            Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
            ArrayList features = aFeatureViewStateList;
            // The span count 2 matches the two fixed grid columns, letting a lone last item fill a
            // whole row.
            ItemSpanLambda span = new ItemSpanLambda(features, 2);
            Function1 onItemClicked = aOnItemClicked;
            NullKeyLambda contentType = NullKeyLambda.INSTANCE;
            // No key function is given, so cells are identified by position; the item-based span
            // function is adapted to an index-based one, every item shares the content type from
            // NullKeyLambda, and each cell's content is a composable lambda.
            $this$LazyVerticalGrid.items(features.size(), null, new ItemKeyLambda(span, features), new ItemContentTypeLambda(contentType, features), ComposableLambdaKt.composableLambdaInstance(699646206, true, new ItemContentLambda(features, onItemClicked)));
         }

         @Override
         public Object invoke(Object scope) {
            content((LazyGridScope) scope);
            return Unit.INSTANCE;
         }
      }
      // GridCells.Fixed(2) always gives two equal columns whatever the width, which is what the
      // span rule assumes.
      LazyGridDslKt.LazyVerticalGrid(new GridCells.Fixed(2), null, null, null, false, null, null, null, false, new GridContent(), restartComposer, 0, 510);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         final class FeatureGridRestart extends Lambda implements Function2 {
            FeatureGridRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object nextComposer, Object force) {
               invoke((Composer) nextComposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer nextComposer, int force) {
               // Restarts featureGrid with the same list and click handler it was first called
               // with.
               HighlightedDeviceSetupComposeKt.featureGrid(aFeatureViewStateList, aOnItemClicked, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
         }
         scope.updateScope(new FeatureGridRestart());
      }

   }

   /**
    * Draws one grid cell; the view state and the zero-argument click callback must both be
    * non-null.
    */
   public static final void featureItem(HighlightedDeviceSetupFeatureViewState aFeatureViewState, Function0 aOnItemClicked, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(aFeatureViewState, "aFeatureViewState");
      Intrinsics.checkNotNullParameter(aOnItemClicked, "aOnItemClicked");
      Composer restartComposer = composer.startRestartGroup(-310068492);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-310068492, changed, -1, "com.garmin.android.apps.gecko.devicesetup.HighlightedDeviceFeatureItem (HighlightedDeviceSetupCompose.kt:143)");
      }

      // Each getter result is checked, so a view state missing its background, icon or name label
      // fails here instead of deeper inside the UI helpers.
      View background = aFeatureViewState.getBackground();
      Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
      ImageView iconImage = aFeatureViewState.getIconImage();
      Intrinsics.checkNotNullExpressionValue(iconImage, "getIconImage(...)");
      Label nameLabel = aFeatureViewState.getNameLabel();
      Intrinsics.checkNotNullExpressionValue(nameLabel, "getNameLabel(...)");
      androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
      // The clickable modifier wraps the styled, content-height box, so a tap anywhere on the
      // cell's background runs aOnItemClicked.
      androidx.compose.ui.Modifier itemModifier = androidx.compose.foundation.ClickableKt.e(androidx.compose.foundation.layout.SizeKt.wrapContentHeight$default(ButtonStyles.applyViewStyleDefaults(modifierCompanion, background, false, null, null, 0.0F, null, null, null, false, 510, null), null, false, 3, null), false, null, null, aOnItemClicked, 7, null);
      androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.d();
      restartComposer.startReplaceableGroup(-483455358);
      Alignment.Companion alignment = Alignment.Companion;
      // Children default to start alignment, but both the icon and the name override it with
      // centre alignment.
      MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), restartComposer, 6);
      restartComposer.startReplaceableGroup(-1323940314);
      int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
      CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0 nodeFactory = nodeCompanion.getConstructor();
      Function3 materializer = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(itemModifier);
      if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }

      // Same node creation and reuse sequence as the outer column, run once for each cell.
      restartComposer.startReusableNode();
      if (restartComposer.getInserting()) {
         restartComposer.createNode(nodeFactory);
      } else {
         restartComposer.useNode();
      }

      Composer updater = Updater.a(restartComposer);
      Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
      Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
      Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
         updater.updateRememberedValue(compositeKeyHash);
         updater.apply(compositeKeyHash, setCompositeKeyHash);
      }

      materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
      restartComposer.startReplaceableGroup(2058660585);
      androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
      androidx.compose.ui.Modifier iconModifier = columnScope.align(modifierCompanion, alignment.getCenterHorizontally());
      float iconStart = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, restartComposer, 6);
      float iconEnd = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, restartComposer, 6);
      float iconBottom = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6);
      // The icon is centred with one dimension resource as horizontal padding and another as
      // vertical padding.
      UiElementsComposable.ImageView(iconImage, null, PaddingKt.k(iconModifier, iconStart, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6), iconEnd, iconBottom), null, null, 0.0F, null, 0, restartComposer, 8, 250);
      androidx.compose.ui.Modifier nameModifier = columnScope.align(modifierCompanion, alignment.getCenterHorizontally());
      float nameStart = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, restartComposer, 6);
      float nameEnd = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165399, restartComposer, 6);
      float nameBottom = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6);
      // The name label is ellipsized at its end through TextUtils.TruncateAt.END rather than
      // running past the cell.
      UiElementsComposable.Label(nameLabel, PaddingKt.k(nameModifier, nameStart, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131165443, restartComposer, 6), nameEnd, nameBottom), TextUtils.TruncateAt.END, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 3, 0, null, null, restartComposer, 392, 1572864, 983032);
      restartComposer.endReplaceableGroup();
      restartComposer.endNode();
      restartComposer.endReplaceableGroup();
      restartComposer.endReplaceableGroup();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         final class FeatureItemRestart extends Lambda implements Function2 {
            FeatureItemRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object nextComposer, Object force) {
               invoke((Composer) nextComposer, ((Number) force).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer nextComposer, int force) {
               // Restarts featureItem for the same view state and click callback.
               HighlightedDeviceSetupComposeKt.featureItem(aFeatureViewState, aOnItemClicked, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }
         }
         scope.updateScope(new FeatureItemRestart());
      }

   }

   /**
    * Each helper casts the State's current value; reading it during composition subscribes the
    * caller to changes, a null value passes the cast, and a value of another type throws
    * ClassCastException.
    */
   private static final IconButton unwrapIconButton(State $this$unwrapIconButton_u24delegate_u240) {
      return (IconButton)$this$unwrapIconButton_u24delegate_u240.getValue();
   }

   private static final View unwrapView(State $this$unwrapView_u24delegate_u240) {
      return (View)$this$unwrapView_u24delegate_u240.getValue();
   }

   private static final Label unwrapPrimaryLabel(State $this$unwrapPrimaryLabel_u24delegate_u240) {
      return (Label)$this$unwrapPrimaryLabel_u24delegate_u240.getValue();
   }

   private static final Label unwrapSecondaryLabel(State $this$unwrapSecondaryLabel_u24delegate_u240) {
      return (Label)$this$unwrapSecondaryLabel_u24delegate_u240.getValue();
   }

   private static final TextButton unwrapTextButton(State $this$unwrapTextButton_u24delegate_u240) {
      return (TextButton)$this$unwrapTextButton_u24delegate_u240.getValue();
   }

   private static final ArrayList unwrapFeatureList(State $this$unwrapFeatureList_u24delegate_u240) {
      return (ArrayList)$this$unwrapFeatureList_u24delegate_u240.getValue();
   }
}
