/*
 * Gives the lazy grid a content type for each index by looking up the list entry and passing it to
 * the given content-type function.
 */
package app.devicesetup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemContentTypeLambda extends Lambda implements Function1 {
   final Function1 $contentType;
   final List $items;

   public ItemContentTypeLambda(Function1 contentType, List items) {
      super(1);
      this.$contentType = contentType;
      this.$items = items;
   }

   public final Object contentTypeAt(int index) {
      // The index must be inside the captured list, or List.get throws.
      return this.$contentType.invoke(this.$items.get(index));
   }

   @Override
   public Object invoke(Object index) {
      return contentTypeAt(((Number) index).intValue());
   }
}
