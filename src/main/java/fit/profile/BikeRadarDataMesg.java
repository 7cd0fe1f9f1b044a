/*
 * Builds, once at class initialisation, one shared static Message3 template named bike_radar_data
 * with number 214. Each field is added in turn, and the packed fields then get components
 * attached. Five packed fields (threat_level, threat_side, target_range, target_speed, target_id)
 * each get four components. Each component's first argument equals the field number of the
 * matching per-target field, 1 to 4. The constructor only passes a Message3 to the superclass and
 * does not touch this template.
 */
package fit.profile;

public class BikeRadarDataMesg extends Message3 {
  /**
   * Static and shared by the class; the static block below fills it completely during class
   * initialisation, before any constructor of this class can run.
   */
  protected static final Message3 mesg = new Message3("bike_radar_data", 214);
  static {
    // The fields list is indexed in insertion order, so this entry is index 0 and each field
    // numbered 0 to 27 lands at index number+1. For example, time256 (number 0) is at index 1 and
    // target_id (number 27) is at index 28.
    mesg.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));

    // The component line that follows reads fields.get(1), which is this entry only because
    // exactly one field was added before it; inserting a field above shifts every later get(n).
    mesg.addField(new FieldDefinition2("time256", 0, 2, 256.0, 0.0, "s", false, BaseType.UINT8));

// components of the preceding field
mesg.fields.get(1).components.add(new Component(1, false, 8, 256.0, 0.0));

    // Field number 1 is the destination named by time256's component just above.
    mesg.addField(new FieldDefinition2("fractional_timestamp", 1, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("targets", 2, 10, 1.0, 0.0, "", false, BaseType.RADAR_TARGETS));

    // The four threat_level_targetN fields carry numbers 3 to 6, the destinations of the
    // threat_level components below.
    mesg.addField(new FieldDefinition2("threat_level_target1", 3, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_LEVEL));

    mesg.addField(new FieldDefinition2("threat_level_target2", 4, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_LEVEL));

    mesg.addField(new FieldDefinition2("threat_level_target3", 5, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_LEVEL));

    mesg.addField(new FieldDefinition2("threat_level_target4", 6, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_LEVEL));

    // Lands at list index 8, the index the following component lines read.
    mesg.addField(new FieldDefinition2("threat_level", 7, 2, 1.0, 0.0, "", false, BaseType.UINT8));

// components of the preceding field
mesg.fields.get(8).components.add(new Component(3, false, 2, 1.0, 0.0));
// The first Component argument is a destination field number, not a list index, so these lines
// feed threat_level_target2 to threat_level_target4 (numbers 4, 5, 6).
mesg.fields.get(8).components.add(new Component(4, false, 2, 1.0, 0.0));
mesg.fields.get(8).components.add(new Component(5, false, 2, 1.0, 0.0));
mesg.fields.get(8).components.add(new Component(6, false, 2, 1.0, 0.0));

    // The per-target side fields take numbers 8 to 11, matching the threat_side components.
    mesg.addField(new FieldDefinition2("threat_side_target1", 8, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_SIDE));

    mesg.addField(new FieldDefinition2("threat_side_target2", 9, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_SIDE));

    mesg.addField(new FieldDefinition2("threat_side_target3", 10, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_SIDE));

    mesg.addField(new FieldDefinition2("threat_side_target4", 11, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_SIDE));

    // Lands at index 13, because the fields numbered 0 to 11 plus timestamp fill indices 0 to 12.
    mesg.addField(new FieldDefinition2("threat_side", 12, 2, 1.0, 0.0, "", false, BaseType.UINT8));

// components of the preceding field
mesg.fields.get(13).components.add(new Component(8, false, 2, 1.0, 0.0));
// Destinations 9, 10 and 11 are threat_side_target2 to threat_side_target4.
mesg.fields.get(13).components.add(new Component(9, false, 2, 1.0, 0.0));
mesg.fields.get(13).components.add(new Component(10, false, 2, 1.0, 0.0));
mesg.fields.get(13).components.add(new Component(11, false, 2, 1.0, 0.0));

    // Range fields take numbers 13 to 16, the destinations of the target_range components.
    mesg.addField(new FieldDefinition2("range_target1", 13, 134, 1000.0, 0.0, "m", false, BaseType.UINT32));

    mesg.addField(new FieldDefinition2("range_target2", 14, 134, 1000.0, 0.0, "m", false, BaseType.UINT32));

    mesg.addField(new FieldDefinition2("range_target3", 15, 134, 1000.0, 0.0, "m", false, BaseType.UINT32));

    mesg.addField(new FieldDefinition2("range_target4", 16, 134, 1000.0, 0.0, "m", false, BaseType.UINT32));

    // Index 18; its four components differ only in destination number, so all four targets use the
    // same component arguments.
    mesg.addField(new FieldDefinition2("target_range", 17, 13, 1.0, 0.0, "", false, BaseType.BYTE));

// components of the preceding field
mesg.fields.get(18).components.add(new Component(13, false, 6, 0.319999993, 0.0));
// Feeds range_target2 to range_target4 (numbers 14, 15, 16).
mesg.fields.get(18).components.add(new Component(14, false, 6, 0.319999993, 0.0));
mesg.fields.get(18).components.add(new Component(15, false, 6, 0.319999993, 0.0));
mesg.fields.get(18).components.add(new Component(16, false, 6, 0.319999993, 0.0));

    // Speed fields take numbers 18 to 21, the destinations of the target_speed components.
    mesg.addField(new FieldDefinition2("speed_target1", 18, 132, 100.0, 0.0, "m/s", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("speed_target2", 19, 132, 100.0, 0.0, "m/s", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("speed_target3", 20, 132, 100.0, 0.0, "m/s", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("speed_target4", 21, 132, 100.0, 0.0, "m/s", false, BaseType.UINT16));

    // Index 23; the components below spread this one UINT16 field over four per-target speed
    // fields.
    mesg.addField(new FieldDefinition2("target_speed", 22, 132, 1.0, 0.0, "", false, BaseType.UINT16));

// components of the preceding field
mesg.fields.get(23).components.add(new Component(18, false, 4, 0.328947365, 0.0));
// Destinations 19, 20 and 21 are speed_target2 to speed_target4.
mesg.fields.get(23).components.add(new Component(19, false, 4, 0.328947365, 0.0));
mesg.fields.get(23).components.add(new Component(20, false, 4, 0.328947365, 0.0));
mesg.fields.get(23).components.add(new Component(21, false, 4, 0.328947365, 0.0));

    // Id fields take numbers 23 to 26, matching the target_id components.
    mesg.addField(new FieldDefinition2("id_target1", 23, 2, 1.0, 0.0, "", false, BaseType.UINT8));

    mesg.addField(new FieldDefinition2("id_target2", 24, 2, 1.0, 0.0, "", false, BaseType.UINT8));

    mesg.addField(new FieldDefinition2("id_target3", 25, 2, 1.0, 0.0, "", false, BaseType.UINT8));

    mesg.addField(new FieldDefinition2("id_target4", 26, 2, 1.0, 0.0, "", false, BaseType.UINT8));

    // Index 28, the last packed field; every get(n) above relies on the order of additions up to
    // here.
    mesg.addField(new FieldDefinition2("target_id", 27, 2, 1.0, 0.0, "", false, BaseType.UINT8));

// components of the preceding field
mesg.fields.get(28).components.add(new Component(23, false, 8, 1.0, 0.0));
// Destinations 24, 25 and 26 are id_target2 to id_target4.
mesg.fields.get(28).components.add(new Component(24, false, 8, 1.0, 0.0));
mesg.fields.get(28).components.add(new Component(25, false, 8, 1.0, 0.0));
mesg.fields.get(28).components.add(new Component(26, false, 8, 1.0, 0.0));

    // Checksum and pad are appended after all packed fields, at indices 29 and 30, so they shift
    // none of the indices used by the component lines.
    mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));

    mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  /**
   * Hands the given Message3 to the superclass unchanged.
   */
  public BikeRadarDataMesg(Message3 mesg) {
    super(mesg);
  }
}
