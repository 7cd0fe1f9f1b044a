package fit.profile;

/**
 * Original Message Name: garmin_iop_data
 */
public class GarminIopData extends Message3{
  // Message Nr: 176
  protected static final Message3 profile = new Message3("garmin_iop_data", 176);

  static {
      // Field Nr: 253, ReferenceName: timestamp
      profile.addField(new FieldDefinition2( "timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));

      // Field Nr: 0, ReferenceName: timestamp_ms
      profile.addField(new FieldDefinition2( "timestamp_ms", 0, 132, 1d, 0d, "ms", false, BaseType.UINT16));

      // Field Nr: 1, ReferenceName: fragment_index
      profile.addField(new FieldDefinition2( "fragment_index", 1, 132, 1d, 0d, "", false, BaseType.UINT16));

      // Field Nr: 2, ReferenceName: fragment_count
      profile.addField(new FieldDefinition2( "fragment_count", 2, 132, 1d, 0d, "", false, BaseType.UINT16));

      // Field Nr: 3, ReferenceName: data
      profile.addField(new FieldDefinition2( "data", 3, 13, 1d, 0d, "", false, BaseType.BYTE));

      // Field Nr: 4, ReferenceName: data_size
      profile.addField(new FieldDefinition2( "data_size", 4, 2, 1d, 0d, "", false, BaseType.UINT8));

      // Field Nr: 252, ReferenceName: checksum
      profile.addField(new FieldDefinition2( "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));

      // Field Nr: 251, ReferenceName: pad
      profile.addField(new FieldDefinition2( "pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  /**
   * Wraps a frame already read as message 176. The static table lists eight fields. fragment_index
   * and fragment_count are UINT16, so one payload can span up to 65535 fragments. data_size is a
   * single UINT8 next to the data bytes. timestamp_ms gives the millisecond part that the
   * whole-second timestamp cannot hold.
   */
  public GarminIopData ( Message3 other){
      super(other);
  }
}
