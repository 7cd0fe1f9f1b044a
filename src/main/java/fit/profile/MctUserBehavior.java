package fit.profile;

/**
 * Original Message Name: mct_user_behavior
 */
public class MctUserBehavior extends Message3{
  // Message Nr: 320
  protected static final Message3 profile = new Message3("mct_user_behavior", 320);

  static {
      // Field Nr: 253, ReferenceName: timestamp
      profile.addField(new FieldDefinition2( "timestamp", 253, 134, 1d, 0d, "", false, BaseType.DATE_TIME));

      // Field Nr: 0, ReferenceName: mct_event
      profile.addField(new FieldDefinition2( "mct_event", 0, 140, 1d, 0d, "", false, BaseType.MCT_EVENT));

      // Field Nr: 1, ReferenceName: mct_popup
      profile.addField(new FieldDefinition2( "mct_popup", 1, 0, 1d, 0d, "", false, BaseType.MCT_POPUP));

      // Field Nr: 252, ReferenceName: checksum
      profile.addField(new FieldDefinition2( "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));

      // Field Nr: 251, ReferenceName: pad
      profile.addField(new FieldDefinition2( "pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  /**
   * Wraps a frame already read as message 320. The field definitions come from the static table: a
   * timestamp, an mct_event and an mct_popup. No field has a scale or offset, so raw values pass
   * through unchanged, plus the shared checksum and pad entries.
   */
  public MctUserBehavior ( Message3 other){
      super(other);
  }
}
