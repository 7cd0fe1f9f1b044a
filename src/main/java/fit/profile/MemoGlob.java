package fit.profile;

/**
 * Original Message Name: memo_glob
 */
public class MemoGlob extends Message3{
  // Message Nr: 145
  protected static final Message3 profile = new Message3("memo_glob", 145);

  static {
      // Field Nr: 250, ReferenceName: part_index
      profile.addField(new FieldDefinition2( "part_index", 250, 134, 1d, 0d, "", false, BaseType.UINT32));

      // Field Nr: 0, ReferenceName: memo
      profile.addField(new FieldDefinition2( "memo", 0, 13, 1d, 0d, "", false, BaseType.BYTE));

      // Field Nr: 1, ReferenceName: message_number
      profile.addField(new FieldDefinition2( "message_number", 1, 132, 1d, 0d, "", false, BaseType.UINT16));

      // Field Nr: 2, ReferenceName: message_index
      profile.addField(new FieldDefinition2( "message_index", 2, 132, 1d, 0d, "", false, BaseType.MESSAGE_INDEX));

      // Field Nr: 252, ReferenceName: checksum
      profile.addField(new FieldDefinition2( "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));

      // Field Nr: 251, ReferenceName: pad
      profile.addField(new FieldDefinition2( "pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  /**
   * Wraps a frame already read as message 145. part_index uses field number 250 as a UINT32. memo
   * is raw bytes. message_number and message_index are both 16-bit values. Because none of these
   * fields carries a scale or unit, they are read exactly as stored.
   */
  public MemoGlob ( Message3 other){
      super(other);
  }
}
