/*
 * Wraps a feature's click into a zero-argument callback that sends that feature view state's id to
 * the grid's one-argument handler.
 */
package app.devicesetup;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garmin.android.apps.app.vm.HighlightedDeviceSetupFeatureViewState;

final class ItemClickLambda extends Lambda implements Function0 {
   final Function1 $onItemClicked;
   final HighlightedDeviceSetupFeatureViewState $state;

   ItemClickLambda(Function1 onItemClicked, HighlightedDeviceSetupFeatureViewState state) {
      super(0);
      this.$onItemClicked = onItemClicked;
      this.$state = state;
   }

   public final void onClick() {
      Function1 onItemClicked = this.$onItemClicked;
      // The id is read when the tap happens and must be non-null, or the check throws before the
      // handler runs.
      String id = this.$state.getId();
      Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
      onItemClicked.invoke(id);
   }

   @Override
   public Object invoke() {
      onClick();
      return Unit.INSTANCE;
   }
}
