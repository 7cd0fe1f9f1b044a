/*
 * Declares the course message (number 31) as one static Message3 shared by all CourseMessage
 * instances, with its six field definitions added once when the class initializes.
 */
package fit.profile;

public class CourseMessage extends Message3 {

  // Fields
  protected static final Message3 message = new Message3("course", 31);
    
  static {
    // message is already set here, since its initializer comes before this block in the text.
    message.addField(new FieldDefinition2("sport", 4, 0, 1.0, 0.0, "", false, BaseType.SPORT));
    message.addField(new FieldDefinition2("name", 5, 7, 1.0, 0.0, "", false, BaseType.STRING));
    message.addField(new FieldDefinition2("capabilities", 6, 140, 1.0, 0.0, "", false, BaseType.COURSE_CAPABILITIES));
    message.addField(new FieldDefinition2("sub_sport", 7, 0, 1.0, 0.0, "", false, BaseType.SUB_SPORT));
    message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  public CourseMessage(Message3 parent) {
      super( parent );
  }
  
}
