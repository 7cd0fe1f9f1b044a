/*
 * Content-type function that returns null for every item, so all grid cells share one type.
 */
package app.devicesetup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullKeyLambda extends Lambda implements Function1 {
   /**
    * One shared instance serves every grid, since the function keeps no state.
    */
   public static final NullKeyLambda INSTANCE = new NullKeyLambda();

   public NullKeyLambda() {
      super(1);
   }

   @Override
   public final Void invoke(Object item) {
      return null;
   }
}
