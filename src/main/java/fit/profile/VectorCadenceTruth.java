package fit.profile;

/**
 * Original Message Name: vector_cadence_truth
 */
public class VectorCadenceTruth extends Message3{
  // Message Nr: 153
  protected static final Message3 profile = new Message3("vector_cadence_truth", 153);

  static {
      // Field Nr: 253, ReferenceName: timestamp
      profile.addField(new FieldDefinition2( "timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));

      // Field Nr: 0, ReferenceName: time256
      profile.addField(new FieldDefinition2( "time256", 0, 2, 256d, 0d, "s", false, BaseType.UINT8));
      // Component: 0 time256
      profile.fields.get(1).components.add(new Component(4, false, 8, 256d, 0d));

      // Field Nr: 1, ReferenceName: crank_angle
      profile.addField(new FieldDefinition2( "crank_angle", 1, 132, 65536d, 0d, "brads", false, BaseType.UINT16));

      // Field Nr: 2, ReferenceName: revolution_count
      profile.addField(new FieldDefinition2( "revolution_count", 2, 131, 1d, 0d, "", false, BaseType.SINT16));

      // Field Nr: 4, ReferenceName: fractional_timestamp
      profile.addField(new FieldDefinition2( "fractional_timestamp", 4, 132, 32768d, 0d, "s", false, BaseType.UINT16));

      // Field Nr: 252, ReferenceName: checksum
      profile.addField(new FieldDefinition2( "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));

      // Field Nr: 251, ReferenceName: pad
      profile.addField(new FieldDefinition2( "pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  /**
   * Wraps a frame already read as message 153. time256 has scale 256, so raw 128 is 0.5 s. Its
   * component entry targets field number 4, fractional_timestamp, at that same scale. The
   * component is reached through fields.get(1), which relies on time256 being the second field
   * added. crank_angle has scale 65536, so raw 32768 reads as 0.5.
   */
  public VectorCadenceTruth ( Message3 other){
      super(other);
  }
}
