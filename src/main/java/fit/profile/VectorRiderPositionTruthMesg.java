/*
 * Defines the vector_rider_position_truth message template, number 163, keyed by time. It holds an
 * index, a rider position value and a free-text comments string. As in bike_radar_data, time256
 * carries one component whose destination is field number 1, fractional_timestamp.
 */
package fit.profile;

public class VectorRiderPositionTruthMesg extends Message3 {
  protected static final Message3 mesg = new Message3("vector_rider_position_truth", 163);
  static {
    mesg.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));

    // Sits at list index 1, which the component line that follows depends on.
    mesg.addField(new FieldDefinition2("time256", 0, 2, 256.0, 0.0, "s", false, BaseType.UINT8));

// components of the preceding field
mesg.fields.get(1).components.add(new Component(1, false, 8, 256.0, 0.0));

    mesg.addField(new FieldDefinition2("fractional_timestamp", 1, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("index", 2, 132, 1.0, 0.0, "", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("position_truth", 3, 0, 1.0, 0.0, "", false, BaseType.RIDER_POSITION));

    // The only STRING field in these templates.
    mesg.addField(new FieldDefinition2("comments", 4, 7, 1.0, 0.0, "", false, BaseType.STRING));

    mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));

    mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  public VectorRiderPositionTruthMesg(Message3 mesg) {
    super(mesg);
  }
}
