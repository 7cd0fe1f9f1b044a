/*
 * Music control commands, each pairing a key code with a one-byte id, where fromId turns a
 * received id back into its command.
 */
package com.garmin.android.music;

public enum MusicControlCommand {
   TOGGLE_PLAY_PAUSE(85, (byte)0),
   SKIP_TO_NEXT_ITEM(87, (byte)1),
   SKIP_TO_PREVIOUS_ITEM(88, (byte)2),
   VOLUME_UP(24, (byte)3),
   VOLUME_DOWN(25, (byte)4),
   PLAY(126, (byte)5),
   PAUSE(127, (byte)6),
   SKIP_FORWARD(272, (byte)7),
   SKIP_BACKWARDS(273, (byte)8);

   final int keyCode;
   final byte id;

   private MusicControlCommand(int keyCode, byte id) {
      this.keyCode = keyCode;
      this.id = id;
   }

   /**
    * Linear scan over all constants: ids 0 to 8 each map to one command, and any other id, such as
    * 9, throws IllegalArgumentException.
    */
   static MusicControlCommand fromId(byte id) {
      MusicControlCommand[] commands = values();
      int count = commands.length;

      for(int index = 0; index < count; ++index) {
         MusicControlCommand command = commands[index];
         if (command.id == id) {
            return command;
         }
      }

      throw new IllegalArgumentException("Unsupported ID: " + id);
   }
}
