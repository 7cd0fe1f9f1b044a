package fit.profile;

/**
 * Original Message Name: spindle_enter_cal_mode
 */
public class SpindleEnterCalMode extends Message3{
  // Message Nr: 90
  protected static final Message3 profile = new Message3("spindle_enter_cal_mode", 90);

  static {
      // Field Nr: 253, ReferenceName: timestamp
      profile.addField(new FieldDefinition2( "timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));

      // Field Nr: 0, ReferenceName: fractional_timestamp
      profile.addField(new FieldDefinition2( "fractional_timestamp", 0, 132, 32768d, 0d, "s", false, BaseType.UINT16));

      // Field Nr: 1, ReferenceName: handedness
      profile.addField(new FieldDefinition2( "handedness", 1, 0, 1d, 0d, "", false, BaseType.SIDE));

      // Field Nr: 2, ReferenceName: flash_key
      profile.addField(new FieldDefinition2( "flash_key", 2, 2, 1d, 0d, "", false, BaseType.UINT8));

      // Field Nr: 3, ReferenceName: g_range
      profile.addField(new FieldDefinition2( "g_range", 3, 2, 1d, 0d, "", false, BaseType.UINT8));

      // Field Nr: 252, ReferenceName: checksum
      profile.addField(new FieldDefinition2( "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));

      // Field Nr: 251, ReferenceName: pad
      profile.addField(new FieldDefinition2( "pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  /**
   * Wraps a frame already read as message 90. fractional_timestamp has scale 32768, so raw 16384
   * adds 0.5 s to the whole-second timestamp. Its UINT16 range keeps the fraction just under 2 s.
   * flash_key and g_range are plain UINT8 values with no scale or unit.
   */
  public SpindleEnterCalMode ( Message3 other){
      super(other);
  }
}
