package app.devicesetup;

import B0.b_2;

import K9.Unit;

import T0.MeasurePolicy;

import V0.g_2;

import X9.Function0;
import X9.Function1;
import X9.Function2;
import X9.Function3;

import Y9.Intrinsics;
import Y9.Lambda;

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

import e0.GridCells;
import e0.LazyGridScope;
import e0.h_2;

import java.util.ArrayList;

import p0.Composer;
import p0.ComposerKt;
import p0.CompositionLocalMap;
import p0.E0_2;
import p0.Q0_2;
import p0.ScopeUpdateScope;
import p0.SnapshotStateKt;
import p0.State;
import p0.Updater;

import x0.c_2;

/**
 * Compose screen for highlighted device setup: an icon button, two labels, a two-column feature
 * grid and a text button, stacked in one column.
 */
public abstract class HighlightedDeviceSetupComposeKt {
   /**
    * Each view-model stream is collected into State so the screen recomposes when any of them
    * emits; changed carries the caller's stability bits.
    */
   public static final void setupView(HighlightedDeviceSetupViewModel aVm, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(aVm, "aVm");
      Composer restartComposer = composer.i(-905713608);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-905713608, changed, -1, "com.garmin.android.apps.gecko.devicesetup.HighlightedDeviceSetupView (HighlightedDeviceSetupCompose.kt:33)");
      }

      // Every part reads its current value through these State holders, so they are collected once
      // at the top rather than inside each child.
      State iconButtonState = SnapshotStateKt.b(aVm.getIconButtonState(), null, restartComposer, 8, 1);
      State backgroundState = SnapshotStateKt.b(aVm.getBackgroundState(), null, restartComposer, 8, 1);
      State primaryLabelState = SnapshotStateKt.b(aVm.getPrimaryLabelState(), null, restartComposer, 8, 1);
      State secondaryLabelState = SnapshotStateKt.b(aVm.getSecondaryLabelState(), null, restartComposer, 8, 1);
      State textButtonState = SnapshotStateKt.b(aVm.getTextButtonState(), null, restartComposer, 8, 1);
      State featureListState = SnapshotStateKt.b(aVm.getFeatureListState(), null, restartComposer, 8, 1);
      androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
      // The background view style goes on the column itself, so it sits behind every child,
      // including the grid.
      androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.p_2.s(ButtonStyles.applyViewStyleDefaults(modifierCompanion, unwrapView(backgroundState), false, null, null, 0.0F, null, null, null, false, 510, null), null, false, 3, null);
      restartComposer.z(-483455358);
      c0.a_2.l_2 verticalArrangement = c0.a_2.a.f();
      b_2.a_2 alignment = b_2.a;
      MeasurePolicy measurePolicy = c0.f_2.a(verticalArrangement, alignment.h(), restartComposer, 0);
      restartComposer.z(-1323940314);
      int compositeKeyHash = p0.i_2.a(restartComposer, 0);
      CompositionLocalMap localMap = restartComposer.o();
      g_2.a_2 nodeCompanion = g_2.k;
      Function0 nodeFactory = nodeCompanion.a();
      Function3 materializer = T0.v_2.a(columnModifier);
      // A layout node can only be emitted under the expected applier; any other applier fails here
      // before nodes are created.
      if (!(restartComposer.k() instanceof p0.e_2)) {
         p0.i_2.c();
      }

      // While inserting, a new node is created from the factory; otherwise the existing node is
      // reused and only its properties are updated below.
      restartComposer.F();
      if (restartComposer.g()) {
         restartComposer.f(nodeFactory);
      } else {
         restartComposer.p();
      }

      Composer updater = Updater.a(restartComposer);
      Updater.b(updater, measurePolicy, nodeCompanion.c());
      Updater.b(updater, localMap, nodeCompanion.e());
      Function2 setCompositeKeyHash = nodeCompanion.b();
      // The composite key hash is written only on insert or when it has changed, so reuse does no
      // redundant writes.
      if (updater.g() || !Intrinsics.areEqual(updater.A(), compositeKeyHash)) {
         updater.q(compositeKeyHash);
         updater.I(compositeKeyHash, setCompositeKeyHash);
      }

      materializer.invoke(Q0_2.a(Q0_2.b(restartComposer)), restartComposer, 0);
      // Group opens and closes must pair up: the start groups opened above are closed, in reverse
      // order, by the Q/s/Q/Q calls after the text button.
      restartComposer.z(2058660585);
      c0.g_2 columnScope = c0.h_2.a;
      IconButton iconButton = unwrapIconButton(iconButtonState);
      androidx.compose.ui.Modifier iconButtonModifier = columnScope.b(modifierCompanion, alignment.g());
      // The same dimension resource gives the top and bottom padding, so the icon button has equal
      // space above and below.
      float iconButtonBottom = Y0.d_2.a(2131165422, restartComposer, 6);
      final class IconButtonClick extends Lambda implements Function0 {
         IconButtonClick() {
            super(0);
         }

         /**
          * The command is read when the click happens, not at composition time, so a command
          * posted later is still used; a null command makes the click do nothing.
          */
         public final void onClick() {
            VMCommandIntf command = (VMCommandIntf) aVm.getIconButtonCommand().e();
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
      // Passes 0 for start and end padding, so only top and bottom are set.
      UiElementsComposable.IconButton(iconButton, PaddingKt.l(iconButtonModifier, 0.0F, Y0.d_2.a(2131165422, restartComposer, 6), 0.0F, iconButtonBottom, 5, null), null, false, null, null, null, null, null, null, null, new IconButtonClick(), restartComposer, 8, 0, 2044);
      Label primaryLabel = unwrapPrimaryLabel(primaryLabelState);
      androidx.compose.ui.Modifier primaryModifier = columnScope.b(modifierCompanion, alignment.d());
      float primaryStart = Y0.d_2.a(2131165399, restartComposer, 6);
      float primaryEnd = Y0.d_2.a(2131165399, restartComposer, 6);
      float primaryBottom = Y0.d_2.a(2131165443, restartComposer, 6);
      UiElementsComposable.Label(primaryLabel, PaddingKt.k(primaryModifier, primaryStart, Y0.d_2.a(2131165443, restartComposer, 6), primaryEnd, primaryBottom), null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, restartComposer, 8, 0, 1048572);
      Label secondaryLabel = unwrapSecondaryLabel(secondaryLabelState);
      androidx.compose.ui.Modifier secondaryModifier = columnScope.b(modifierCompanion, alignment.d());
      float secondaryStart = Y0.d_2.a(2131165399, restartComposer, 6);
      float secondaryEnd = Y0.d_2.a(2131165399, restartComposer, 6);
      float secondaryBottom = Y0.d_2.a(2131165443, restartComposer, 6);
      UiElementsComposable.Label(secondaryLabel, PaddingKt.k(secondaryModifier, secondaryStart, Y0.d_2.a(2131165443, restartComposer, 6), secondaryEnd, secondaryBottom), null, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 0, 0, null, null, restartComposer, 8, 0, 1048572);
      // Forwards the tapped feature's id to the view model's string command, if one is set at
      // click time.
      final class FeatureClick extends Lambda implements Function1 {
         FeatureClick() {
            super(1);
         }

         public final void onFeatureClicked(String id) {
            Intrinsics.checkNotNullParameter(id, "id");
            VMStringCommandIntf command = (VMStringCommandIntf) aVm.getFeatureCommand().e();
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
      // The grid takes the list as collected; an empty list shows an empty grid.
      featureGrid(unwrapFeatureList(featureListState), new FeatureClick(), restartComposer, 8);
      androidx.compose.ui.Modifier textButtonAligned = columnScope.b(modifierCompanion, alignment.d());
      float textButtonStart = Y0.d_2.a(2131165443, restartComposer, 6);
      float textButtonEnd = Y0.d_2.a(2131165443, restartComposer, 6);
      float textButtonBottom = Y0.d_2.a(2131165443, restartComposer, 6);
      androidx.compose.ui.Modifier textButtonModifier = PaddingKt.k(textButtonAligned, textButtonStart, Y0.d_2.a(2131165443, restartComposer, 6), textButtonEnd, textButtonBottom);
      final class TextButtonClick extends Lambda implements Function0 {
         TextButtonClick() {
            super(0);
         }

         public final void onClick() {
            VMCommandIntf command = (VMCommandIntf) aVm.getTextButtonCommand().e();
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
      // The text button reads its command at click time, the same way as the icon button.
      UiElementsComposable.TextButton(unwrapTextButton(textButtonState), textButtonModifier, null, false, null, null, null, null, null, null, false, new TextButtonClick(), restartComposer, 8, 0, 2044);
      restartComposer.Q();
      restartComposer.s();
      restartComposer.Q();
      restartComposer.Q();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // A null scope means nothing here can be invalidated, so no restart lambda is registered.
      ScopeUpdateScope scope = restartComposer.l();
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
               // OR-ing 1 into changed forces the restarted call to recompose instead of skipping.
               HighlightedDeviceSetupComposeKt.setupView(aVm, nextComposer, E0_2.a(changed | 1));
            }
         }
         scope.a(new SetupViewRestart());
      }

   }

   /**
    * Lays out the feature states in a fixed two-column lazy grid; each cell reports taps through
    * aOnItemClicked with the feature id.
    */
   public static final void featureGrid(ArrayList aFeatureViewStateList, Function1 aOnItemClicked, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(aFeatureViewStateList, "aFeatureViewStateList");
      Intrinsics.checkNotNullParameter(aOnItemClicked, "aOnItemClicked");
      Composer restartComposer = composer.i(104810471);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(104810471, changed, -1, "com.garmin.android.apps.gecko.devicesetup.HighlightedDeviceFeatureGrid (HighlightedDeviceSetupCompose.kt:111)");
      }

      final class GridContent extends Lambda implements Function1 {
         GridContent() {
            super(1);
         }

         public final void content(LazyGridScope $this$LazyVerticalGrid) {
            Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
            ArrayList features = aFeatureViewStateList;
            // The span count of 2 must match GridCells.Fixed(2) below, so that an odd last item
            // spans the full row.
            ItemSpanLambda span = new ItemSpanLambda(features, 2);
            Function1 onItemClicked = aOnItemClicked;
            NullKeyLambda contentType = NullKeyLambda.INSTANCE;
            // No item keys are given, so items are tracked by position. Every content type is
            // null, so all cells share one type.
            $this$LazyVerticalGrid.a(features.size(), null, new ItemKeyLambda(span, features), new ItemContentTypeLambda(contentType, features), c_2.c(699646206, true, new ItemContentLambda(features, onItemClicked)));
         }

         @Override
         public Object invoke(Object scope) {
            content((LazyGridScope) scope);
            return Unit.INSTANCE;
         }
      }
      h_2.a(new GridCells.Fixed(2), null, null, null, false, null, null, null, false, new GridContent(), restartComposer, 0, 510);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartComposer.l();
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
               HighlightedDeviceSetupComposeKt.featureGrid(aFeatureViewStateList, aOnItemClicked, nextComposer, E0_2.a(changed | 1));
            }
         }
         scope.a(new FeatureGridRestart());
      }

   }

   /**
    * One grid cell: a clickable column holding the feature icon above its name. The whole cell
    * area, background included, handles the tap.
    */
   public static final void featureItem(HighlightedDeviceSetupFeatureViewState aFeatureViewState, Function0 aOnItemClicked, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(aFeatureViewState, "aFeatureViewState");
      Intrinsics.checkNotNullParameter(aOnItemClicked, "aOnItemClicked");
      Composer restartComposer = composer.i(-310068492);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-310068492, changed, -1, "com.garmin.android.apps.gecko.devicesetup.HighlightedDeviceFeatureItem (HighlightedDeviceSetupCompose.kt:143)");
      }

      View background = aFeatureViewState.getBackground();
      Intrinsics.checkNotNullExpressionValue(background, "getBackground(...)");
      ImageView iconImage = aFeatureViewState.getIconImage();
      Intrinsics.checkNotNullExpressionValue(iconImage, "getIconImage(...)");
      Label nameLabel = aFeatureViewState.getNameLabel();
      Intrinsics.checkNotNullExpressionValue(nameLabel, "getNameLabel(...)");
      androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
      // The click modifier is applied after the background and size modifiers, so the tap target
      // covers the styled area.
      androidx.compose.ui.Modifier itemModifier = androidx.compose.foundation.e_2.e(androidx.compose.foundation.layout.p_2.s(ButtonStyles.applyViewStyleDefaults(modifierCompanion, background, false, null, null, 0.0F, null, null, null, false, 510, null), null, false, 3, null), false, null, null, aOnItemClicked, 7, null);
      c0.a_2.e_2 verticalArrangement = c0.a_2.a.d();
      restartComposer.z(-483455358);
      b_2.a_2 alignment = b_2.a;
      MeasurePolicy measurePolicy = c0.f_2.a(verticalArrangement, alignment.h(), restartComposer, 6);
      restartComposer.z(-1323940314);
      int compositeKeyHash = p0.i_2.a(restartComposer, 0);
      CompositionLocalMap localMap = restartComposer.o();
      g_2.a_2 nodeCompanion = g_2.k;
      Function0 nodeFactory = nodeCompanion.a();
      Function3 materializer = T0.v_2.a(itemModifier);
      if (!(restartComposer.k() instanceof p0.e_2)) {
         p0.i_2.c();
      }

      restartComposer.F();
      if (restartComposer.g()) {
         restartComposer.f(nodeFactory);
      } else {
         restartComposer.p();
      }

      Composer updater = Updater.a(restartComposer);
      Updater.b(updater, measurePolicy, nodeCompanion.c());
      Updater.b(updater, localMap, nodeCompanion.e());
      Function2 setCompositeKeyHash = nodeCompanion.b();
      if (updater.g() || !Intrinsics.areEqual(updater.A(), compositeKeyHash)) {
         updater.q(compositeKeyHash);
         updater.I(compositeKeyHash, setCompositeKeyHash);
      }

      materializer.invoke(Q0_2.a(Q0_2.b(restartComposer)), restartComposer, 0);
      restartComposer.z(2058660585);
      c0.g_2 columnScope = c0.h_2.a;
      androidx.compose.ui.Modifier iconModifier = columnScope.b(modifierCompanion, alignment.d());
      float iconStart = Y0.d_2.a(2131165399, restartComposer, 6);
      float iconEnd = Y0.d_2.a(2131165399, restartComposer, 6);
      float iconBottom = Y0.d_2.a(2131165443, restartComposer, 6);
      UiElementsComposable.ImageView(iconImage, null, PaddingKt.k(iconModifier, iconStart, Y0.d_2.a(2131165443, restartComposer, 6), iconEnd, iconBottom), null, null, 0.0F, null, 0, restartComposer, 8, 250);
      androidx.compose.ui.Modifier nameModifier = columnScope.b(modifierCompanion, alignment.d());
      float nameStart = Y0.d_2.a(2131165399, restartComposer, 6);
      float nameEnd = Y0.d_2.a(2131165399, restartComposer, 6);
      float nameBottom = Y0.d_2.a(2131165443, restartComposer, 6);
      // Names are limited to three lines and end in an ellipsis when longer, which keeps row
      // heights bounded.
      UiElementsComposable.Label(nameLabel, PaddingKt.k(nameModifier, nameStart, Y0.d_2.a(2131165443, restartComposer, 6), nameEnd, nameBottom), TextUtils.TruncateAt.END, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, false, 3, 0, null, null, restartComposer, 392, 1572864, 983032);
      restartComposer.Q();
      restartComposer.s();
      restartComposer.Q();
      restartComposer.Q();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = restartComposer.l();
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
               HighlightedDeviceSetupComposeKt.featureItem(aFeatureViewState, aOnItemClicked, nextComposer, E0_2.a(changed | 1));
            }
         }
         scope.a(new FeatureItemRestart());
      }

   }

   /**
    * The unwrap helpers cast State values without checks; each State must hold the matching type.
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
