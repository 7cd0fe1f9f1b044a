/*
 * Wraps DashcamCardViewModel's private updateViewState as a no-argument Function0: invoke calls it
 * on the receiver passed in at construction, by way of forwardUpdateViewState, and returns Unit.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class UpdateViewStateRef extends FunctionReferenceImpl implements Function0 {
   UpdateViewStateRef(Object receiver) {
      super(0, receiver, DashcamCardViewModel.class, "updateViewState", "updateViewState()V", 0);
   }

   @Override
   public Object invoke() {
      this.runUpdateViewState();
      return Unit.INSTANCE;
   }

   public final void runUpdateViewState() {
      DashcamCardViewModel.forwardUpdateViewState((DashcamCardViewModel)this.receiver);
   }
}
