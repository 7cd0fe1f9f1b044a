package fit.profile;

/**
 * Original Message Name: pr_event
 */
public class PersonalRecordEvent extends Message3{
  // Message Nr: 113
  protected static final Message3 profile = new Message3("pr_event", 113);

  static {
      // Field Nr: 253, ReferenceName: timestamp
      profile.addField(new FieldDefinition2( "timestamp", 253, 134, 1d, 0d, "", false, BaseType.DATE_TIME));

      // Field Nr: 0, ReferenceName: category
      profile.addField(new FieldDefinition2( "category", 0, 132, 1d, 0d, "", false, BaseType.PERSONAL_RECORD));

      // Field Nr: 1, ReferenceName: sport
      profile.addField(new FieldDefinition2( "sport", 1, 0, 1d, 0d, "", false, BaseType.SPORT));

      // Field Nr: 2, ReferenceName: duration
      profile.addField(new FieldDefinition2( "duration", 2, 134, 1d, 0d, "", false, BaseType.UINT32));

      // SubField: 3 Defines the duration for the value - duration_distance KEY: 0
      {
        // add the subfield to the field
        profile.fields.get(3).subFields.add(new SubField( "duration_distance", 134, 100d, 0d, "m"));
        // add this value to the reference
        profile.fields.get(3).subFields.get(0).addReference(0, 0L);
      }
      // SubField: 3 Defines the duration for the value - duration_time KEY: 1
      {
        // add the subfield to the field
        profile.fields.get(3).subFields.add(new SubField( "duration_time", 134, 1000d, 0d, "s"));
        // add this value to the references
        profile.fields.get(3).subFields.get(1).addReference(0, 1L);
        profile.fields.get(3).subFields.get(1).addReference(0, 2L);
        profile.fields.get(3).subFields.get(1).addReference(0, 3L);
      }

      // Field Nr: 3, ReferenceName: result
      profile.addField(new FieldDefinition2( "result", 3, 134, 1d, 0d, "", false, BaseType.UINT32));

      // SubField: 4 Defines the result for the value - result_time KEY: 0
      {
        // add the subfield to the field
        profile.fields.get(4).subFields.add(new SubField( "result_time", 134, 1000d, 0d, "s"));
        // add this value to the reference
        profile.fields.get(4).subFields.get(0).addReference(0, 0L);
      }
      // SubField: 4 Defines the result for the value - result_distance KEY: 1
      {
        // add the subfield to the field
        profile.fields.get(4).subFields.add(new SubField( "result_distance", 134, 100d, 0d, "m"));
        // add this value to the reference
        profile.fields.get(4).subFields.get(1).addReference(0, 1L);
      }
      // SubField: 4 Defines the result for the value - result_ascent KEY: 2
      {
        // add the subfield to the field
        profile.fields.get(4).subFields.add(new SubField( "result_ascent", 134, 1d, 0d, "m"));
        // add this value to the reference
        profile.fields.get(4).subFields.get(2).addReference(0, 2L);
      }
      // SubField: 4 Defines the result for the value - result_power KEY: 3
      {
        // add the subfield to the field
        profile.fields.get(4).subFields.add(new SubField( "result_power", 134, 1d, 0d, "watts"));
        // add this value to the reference
        profile.fields.get(4).subFields.get(3).addReference(0, 3L);
      }

      // Field Nr: 4, ReferenceName: start_time
      profile.addField(new FieldDefinition2( "start_time", 4, 134, 1d, 0d, "", false, BaseType.DATE_TIME));

      // Field Nr: 5, ReferenceName: new_record
      profile.addField(new FieldDefinition2( "new_record", 5, 0, 1d, 0d, "", false, BaseType.BOOL));

      // Field Nr: 252, ReferenceName: checksum
      profile.addField(new FieldDefinition2( "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));

      // Field Nr: 251, ReferenceName: pad
      profile.addField(new FieldDefinition2( "pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  /**
   * Wraps a frame already read as message 113. The subfield blocks reach the duration and result
   * fields through profile.fields.get(3) and get(4). Those indices only hold while addField keeps
   * its current order, so inserting a field earlier shifts them onto the wrong definitions. For
   * duration, reference value 0 selects duration_distance at scale 100, so raw 12345 reads as
   * 123.45 m. Values 1, 2 and 3 all select duration_time at scale 1000, so raw 5000 reads as 5 s.
   * For result, each value 0 to 3 picks exactly one subfield. result_time and result_distance are
   * scaled; ascent and power are kept raw.
   */
  public PersonalRecordEvent ( Message3 other){
      super(other);
  }
}
