package fit.profile;

/**
 * Original Message Name: beat_intervals
 */
public class BeatIntervals extends Message3{
  // Message Nr: 290
  protected static final Message3 profile = new Message3("beat_intervals", 290);

  static {
      // Field Nr: 253, ReferenceName: timestamp
      profile.addField(new FieldDefinition2( "timestamp", 253, 134, 1d, 0d, "", false, BaseType.DATE_TIME));

      // Field Nr: 0, ReferenceName: timestamp_ms
      profile.addField(new FieldDefinition2( "timestamp_ms", 0, 132, 1d, 0d, "ms", false, BaseType.UINT16));

      // Field Nr: 1, ReferenceName: time
      profile.addField(new FieldDefinition2( "time", 1, 132, 1d, 0d, "ms", false, BaseType.UINT16));

      // Field Nr: 252, ReferenceName: checksum
      profile.addField(new FieldDefinition2( "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));

      // Field Nr: 251, ReferenceName: pad
      profile.addField(new FieldDefinition2( "pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  /**
   * Wraps a frame already read as message 290. timestamp_ms refines the whole-second timestamp.
   * time is a separate UINT16 millisecond value, so one interval cannot exceed 65535 ms. Neither
   * field is scaled, so both values stay as raw milliseconds.
   */
  public BeatIntervals ( Message3 other){
      super(other);
  }
}
