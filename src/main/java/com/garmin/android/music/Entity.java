/*
 * Integer ids that label music data: entities, their attributes, update flags, and shuffle, repeat
 * and playback modes. Attribute ids restart at 0 for each entity, so an attribute id only has
 * meaning with its entity id; 2 is volume for the player, shuffle mode for the queue and title for
 * a track. The nested annotations keep source retention only, mark int parameters such as those of
 * EntityUpdate, and carry nothing at run time.
 */
package com.garmin.android.music;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Entity {
   public static final int ENTITY_ID_PLAYER = 0;
   public static final int ENTITY_ID_QUEUE = 1;
   public static final int ENTITY_ID_TRACK = 2;
   public static final int PLAYER_ATTRIBUTE_ID_NAME = 0;
   public static final int PLAYER_ATTRIBUTE_ID_PLAYBACK_INFO = 1;
   public static final int PLAYER_ATTRIBUTE_ID_VOLUME = 2;
   public static final int QUEUE_ATTRIBUTE_ID_INDEX = 0;
   public static final int QUEUE_ATTRIBUTE_ID_COUNT = 1;
   public static final int QUEUE_ATTRIBUTE_ID_SHUFFLE_MODE = 2;
   public static final int QUEUE_ATTRIBUTE_ID_REPEAT_MODE = 3;
   public static final int TRACK_ATTRIBUTE_ID_ARTIST = 0;
   public static final int TRACK_ATTRIBUTE_ID_ALBUM = 1;
   public static final int TRACK_ATTRIBUTE_ID_TITLE = 2;
   public static final int TRACK_ATTRIBUTE_ID_DURATION = 3;
   public static final int TRACK_ATTRIBUTE_ID_ALBUM_ART = 4;
   public static final int ENTITY_UPDATE_FLAG_TRUNCATED = 1;
   /**
    * Shuffle and repeat modes share the same values 0 to 2.
    */
   public static final int SHUFFLE_MODE_OFF = 0;
   public static final int SHUFFLE_MODE_ONE = 1;
   public static final int SHUFFLE_MODE_ALL = 2;
   public static final int REPEAT_MODE_OFF = 0;
   public static final int REPEAT_MODE_ONE = 1;
   public static final int REPEAT_MODE_ALL = 2;
   public static final int PLAYBACK_STATE_PAUSED = 0;
   public static final int PLAYBACK_STATE_PLAYING = 1;
   public static final int PLAYBACK_STATE_REWINDING = 2;
   public static final int PLAYBACK_STATE_FAST_FORWARDING = 3;

   /**
    * Private constructor: the class only holds constants and is never instantiated.
    */
   private Entity() {
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface TrackAttributeId {
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface RepeatMode {
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface ShuffleMode {
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface QueueAttributeId {
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface PlaybackState {
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface PlayerAttributeId {
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface EntityUpdateFlags {
   }

   @Retention(RetentionPolicy.SOURCE)
   public @interface EntityId {
   }
}
