/*
 * Defines the glucose message template, number 62, holding a timestamp, a concentration in mg/dL,
 * a marker, and the shared checksum and pad fields.
 */
package fit.profile;

public class GlucoseMesg extends Message3 {
  protected static final Message3 mesg = new Message3("glucose", 62);
  static {
    mesg.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));

    mesg.addField(new FieldDefinition2("concentration", 0, 132, 1.0, 0.0, "mg/dL", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("marker", 1, 0, 1.0, 0.0, "", false, BaseType.GLUCOSE_MARKER_TYPE));

    mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));

    mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  /**
   * Forwards the supplied Message3 to the superclass.
   */
  public GlucoseMesg(Message3 mesg) {
    super(mesg);
  }
}
