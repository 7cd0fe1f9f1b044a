/*
 * Decides how many grid columns a feature cell spans: an entry whose list position starts a row
 * and is also the last entry takes the full span count, and every other entry takes one column.
 */
package app.devicesetup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.vm.HighlightedDeviceSetupFeatureViewState;

import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import java.util.ArrayList;

final class ItemSpanLambda extends Lambda implements Function2 {
   final ArrayList $aFeatureViewStateList;
   final int $spanCount;

   ItemSpanLambda(ArrayList featureViewStateList, int spanCount) {
      super(2);
      this.$aFeatureViewStateList = featureViewStateList;
      this.$spanCount = spanCount;
   }

   // A last item that starts a new row takes the whole row; all others take one cell.
   public final long spanOf(LazyGridItemSpanScope $this$items, HighlightedDeviceSetupFeatureViewState featureViewState) {
      Intrinsics.checkNotNullParameter($this$items, "$this$items");
      Intrinsics.checkNotNullParameter(featureViewState, "featureViewState");
      // indexOf finds the first equal entry, so a duplicate takes the position of its first copy;
      // an entry not in the list gives -1, which is odd and so spans 1.
      int index = this.$aFeatureViewStateList.indexOf(featureViewState);
      boolean startsRow;
      // Row starts are found by dividing by 2, matching the two fixed grid columns.
      if (index % 2 == 0) {
         startsRow = true;
      } else {
         startsRow = false;
      }

      int lastIndex = this.$aFeatureViewStateList.size() - 1;
      int span;
      // With five entries, index 4 is even and last, so it spans 2 and fills the bottom row; with
      // four entries, index 3 is odd and spans 1.
      if (startsRow && index == lastIndex) {
         span = this.$spanCount;
      } else {
         span = 1;
      }

      return LazyGridSpanKt.GridItemSpan(span);
   }

   @Override
   public Object invoke(Object scope, Object featureViewState) {
      return GridItemSpan.a(spanOf((LazyGridItemSpanScope) scope, (HighlightedDeviceSetupFeatureViewState) featureViewState));
   }
}
