/*
 * Builds the composable content of one grid cell: it takes the feature view state at the cell's
 * index from the captured list, wraps the click handler so it will receive that state's id, and
 * calls featureItem. When Compose reports that neither the item scope nor the index changed and
 * skipping is allowed, it keeps the earlier output instead.
 */
package app.devicesetup;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.vm.HighlightedDeviceSetupFeatureViewState;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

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
      // When the caller has not already settled the scope's change bits, they are computed here by
      // comparing with the previous composition; the index is checked the same way below.
      if (($dirty & 14) == 0) {
         scopeDirty = $dirty | ($composer.changed($this$items) ? 4 : 2);
      }

      int indexDirty = scopeDirty;
      if (($dirty & 112) == 0) {
         indexDirty = scopeDirty | ($composer.changed(index) ? 32 : 16);
      }

      // Skips the body only when both arguments are known unchanged and the composer allows
      // skipping.
      if ((indexDirty & 731) == 146 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(699646206, indexDirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)");
         }

         // The index comes from the grid's item count, which is the list size, so it stays in
         // range only while the list is not changed after items was called.
         HighlightedDeviceSetupFeatureViewState state = (HighlightedDeviceSetupFeatureViewState)this.$items.get(index);
         $composer.startReplaceableGroup(2034342815);
         // A new click wrapper is created on each composition, tied to the state found at this
         // index.
         Function0 onClick = new ItemClickLambda(this.$onItemClicked, state);
         HighlightedDeviceSetupComposeKt.featureItem(state, onClick, $composer, 8);
         $composer.endReplaceableGroup();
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
