package app.devicesetup;

import K9.Unit;

import X9.Function0;
import X9.Function1;

import Y9.Intrinsics;
import Y9.Lambda;

import com.garmin.android.apps.app.vm.HighlightedDeviceSetupFeatureViewState;

/**
 * Turns a tap on one cell into the grid callback, passing that feature's id.
 */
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
      // The id must be non-null; a null id throws here before the callback runs.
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
