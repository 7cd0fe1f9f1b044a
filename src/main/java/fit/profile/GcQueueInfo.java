package fit.profile;

/**
 * Original Message Name: gc_queue_info
 */
public class GcQueueInfo extends Message3{
  // Message Nr: 196
  protected static final Message3 profile = new Message3("gc_queue_info", 196);

  static {
      // Field Nr: 0, ReferenceName: oauth_token
      profile.addField(new FieldDefinition2( "oauth_token", 0, 7, 1d, 0d, "", false, BaseType.STRING));

      // Field Nr: 1, ReferenceName: oauth_secret
      profile.addField(new FieldDefinition2( "oauth_secret", 1, 7, 1d, 0d, "", false, BaseType.STRING));

      // Field Nr: 2, ReferenceName: queue_has_data
      profile.addField(new FieldDefinition2( "queue_has_data", 2, 0, 1d, 0d, "", false, BaseType.BOOL));

      // Field Nr: 252, ReferenceName: checksum
      profile.addField(new FieldDefinition2( "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));

      // Field Nr: 251, ReferenceName: pad
      profile.addField(new FieldDefinition2( "pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  /**
   * Wraps a frame already read as message 196. oauth_token and oauth_secret are variable-length
   * string fields with no scale or unit. queue_has_data is a BOOL stored in a single byte. The
   * checksum and pad entries match those of the other profiles.
   */
  public GcQueueInfo ( Message3 other){
      super(other);
  }
}
