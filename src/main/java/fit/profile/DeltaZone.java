package fit.profile;

/**
 * Original Message Name: delta_zone
 */
public class DeltaZone extends Message3{
  // Message Nr: 11
  protected static final Message3 profile = new Message3("delta_zone", 11);

  static {
      // Field Nr: 254, ReferenceName: message_index
      profile.addField(new FieldDefinition2( "message_index", 254, 132, 1d, 0d, "", false, BaseType.MESSAGE_INDEX));

      // Field Nr: 1, ReferenceName: type
      profile.addField(new FieldDefinition2( "type", 1, 0, 1d, 0d, "", false, BaseType.DELTA_TARGET));

      // Field Nr: 2, ReferenceName: value
      profile.addField(new FieldDefinition2( "value", 2, 134, 1d, 0d, "", false, BaseType.UINT32));

      // Field Nr: 3, ReferenceName: name
      profile.addField(new FieldDefinition2( "name", 3, 7, 1d, 0d, "", false, BaseType.STRING));

      // Field Nr: 4, ReferenceName: delta
      profile.addField(new FieldDefinition2( "delta", 4, 2, 1d, 0d, "", false, BaseType.UINT8));

      // Field Nr: 252, ReferenceName: checksum
      profile.addField(new FieldDefinition2( "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));

      // Field Nr: 251, ReferenceName: pad
      profile.addField(new FieldDefinition2( "pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  /**
   * Wraps a frame already read as message 11. message_index uses field number 254 and type 132, a
   * 16-bit index. value is an unscaled UINT32, and delta an unscaled UINT8, both with no units.
   * name is the only string field in this table.
   */
  public DeltaZone ( Message3 other){
      super(other);
  }
}
