package app.devicesetup;

import K9.Unit;

import X9.Function0;
import X9.Function1;
import X9.Function4;

import Y9.Lambda;

import com.garmin.android.apps.app.vm.HighlightedDeviceSetupFeatureViewState;

import e0.LazyGridItemScope;

import java.util.List;

import p0.Composer;
import p0.ComposerKt;

/**
 * Composes the grid cell at a given index, building its click handler from that item.
 */
public final class ItemContentLambda extends Lambda implements Function4 {
   final List $items;
   final Function1 $onItemClicked;

   public ItemContentLambda(List items, Function1 onItemClicked) {
      super(4);
      this.$items = items;
      this.$onItemClicked = onItemClicked;
   }

   public final void content(LazyGridItemScope $this$items, int index, Composer $composer, int $dirty) {
      int scopeDirty = $dirty;
      // If the caller has not marked the scope's stability in the low bits, check it here: 4 means
      // changed, 2 means unchanged.
      if (($dirty & 14) == 0) {
         scopeDirty = $dirty | ($composer.R($this$items) ? 4 : 2);
      }

      int indexDirty = scopeDirty;
      // The index gets the same treatment in bits 4 to 6: 32 means changed, 16 means unchanged.
      if (($dirty & 112) == 0) {
         indexDirty = scopeDirty | ($composer.d(index) ? 32 : 16);
      }

      // If both arguments are unchanged and the composer allows skipping, the previous content is
      // reused without calling featureItem.
      if ((indexDirty & 731) == 146 && $composer.j()) {
         $composer.J();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(699646206, indexDirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)");
         }

         HighlightedDeviceSetupFeatureViewState state = (HighlightedDeviceSetupFeatureViewState)this.$items.get(index);
         $composer.z(2034342815);
         // A new click lambda is created on every composition of this cell, tied to the item at
         // this index.
         Function0 onClick = new ItemClickLambda(this.$onItemClicked, state);
         HighlightedDeviceSetupComposeKt.featureItem(state, onClick, $composer, 8);
         $composer.Q();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }

   @Override
   public Object invoke(Object scope, Object index, Object composer, Object dirty) {
      content((LazyGridItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) dirty).intValue());
      return Unit.INSTANCE;
   }
}
