/*
 * Adapts the item-based span function from ItemSpanLambda into the index-based one the grid calls,
 * looking up the list entry at the given index before asking for its span.
 */
package app.devicesetup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import java.util.List;

public final class ItemKeyLambda extends Lambda implements Function2 {
   final Function2 $key;
   final List $items;

   public ItemKeyLambda(Function2 key, List items) {
      super(2);
      this.$key = key;
      this.$items = items;
   }

   /**
    * The span is unwrapped to its packed long here, and invoke wraps it back into a GridItemSpan
    * for the grid.
    */
   public final long spanAt(LazyGridItemSpanScope $this$items, int index) {
      return ((GridItemSpan)this.$key.invoke($this$items, this.$items.get(index))).g();
   }

   @Override
   public Object invoke(Object scope, Object index) {
      return GridItemSpan.a(spanAt((LazyGridItemSpanScope) scope, ((Number) index).intValue()));
   }
}
