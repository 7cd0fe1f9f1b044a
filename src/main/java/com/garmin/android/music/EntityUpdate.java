/*
 * Fixed record of one attribute value for one entity, with the value always kept as bytes and
 * never null.
 */
package com.garmin.android.music;

public class EntityUpdate {
   public final int entityId;
   public final int attributeId;
   public final int entityUpdateFlags;
   public final byte[] value;

   EntityUpdate(int entityId, int attributeId, @Entity.EntityUpdateFlags int entityUpdateFlags, String text) {
      this.entityId = entityId;
      this.attributeId = attributeId;
      this.entityUpdateFlags = entityUpdateFlags;
      // Text is encoded with the default charset; null text becomes an empty array.
      this.value = text != null ? text.getBytes() : new byte[0];
   }

   EntityUpdate(int entityId, int attributeId, @Entity.EntityUpdateFlags int entityUpdateFlags, byte[] bytes) {
      this.entityId = entityId;
      this.attributeId = attributeId;
      this.entityUpdateFlags = entityUpdateFlags;
      // A null array becomes empty; any other array is stored as given, not copied.
      this.value = (byte[])(bytes != null ? bytes : new byte[0]);
   }
}
