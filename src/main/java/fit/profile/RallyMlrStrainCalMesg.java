/*
 * Defines the rally_mlr_strain_cal message template, number 351, as flat calibration values with
 * no components. Most entries are FLOAT32 with scale 1.0, so their stored values are used as read,
 * with units such as N, N/lsb and N*mm/lsb. Temperature is the exception: a UINT16 with scale 32.0
 * in K.
 */
package fit.profile;

public class RallyMlrStrainCalMesg extends Message3 {
  protected static final Message3 mesg = new Message3("rally_mlr_strain_cal", 351);
  static {
    mesg.addField(new FieldDefinition2("force", 0, 136, 1.0, 0.0, "N", false, BaseType.FLOAT32));

    mesg.addField(new FieldDefinition2("hanger", 1, 136, 1.0, 0.0, "N", false, BaseType.FLOAT32));

    mesg.addField(new FieldDefinition2("pedal_weight", 2, 136, 1.0, 0.0, "N", false, BaseType.FLOAT32));

    mesg.addField(new FieldDefinition2("offset", 3, 136, 1.0, 0.0, "lsb", false, BaseType.FLOAT32));

    mesg.addField(new FieldDefinition2("fp_coef", 4, 136, 1.0, 0.0, "N/lsb", false, BaseType.FLOAT32));

    mesg.addField(new FieldDefinition2("fn_coef", 5, 136, 1.0, 0.0, "N/lsb", false, BaseType.FLOAT32));

    mesg.addField(new FieldDefinition2("mp_coef", 6, 136, 1.0, 0.0, "N*mm/lsb", false, BaseType.FLOAT32));

    mesg.addField(new FieldDefinition2("mn_coef", 7, 136, 1.0, 0.0, "N*mm/lsb", false, BaseType.FLOAT32));

    mesg.addField(new FieldDefinition2("vex_offset", 8, 132, 1.0, 0.0, "lsb", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("pedal_pco", 9, 136, 1.0, 0.0, "mm", false, BaseType.FLOAT32));

    // The only scaled entry here; the 32.0 differs from the 1.0 used by every other field in this
    // message.
    mesg.addField(new FieldDefinition2("temperature", 10, 132, 32.0, 0.0, "K", false, BaseType.UINT16));

    mesg.addField(new FieldDefinition2("g_range", 11, 2, 1.0, 0.0, "g", false, BaseType.UINT8));

    // Typed as SIDE rather than a plain integer, like the other enum-typed fields in these
    // templates.
    mesg.addField(new FieldDefinition2("handedness", 12, 0, 1.0, 0.0, "", false, BaseType.SIDE));

    mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));

    mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  /**
   * Passes the supplied Message3 to the superclass; the static template is not involved here.
   */
  public RallyMlrStrainCalMesg(Message3 mesg) {
    super(mesg);
  }
}
