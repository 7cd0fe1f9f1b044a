/*
 * Describes message 43, "inertial_state", as one shared Message3 built by the class initializer,
 * including a component that links the time256 field to field number 3.
 */
package fit.profile;

public class InertialState extends Message3 {
    protected static final Message3 inertialState;

    static {
        inertialState = new Message3("inertial_state", 43);
        inertialState.addField(
                new FieldDefinition2("timestamp", (short) 253, 134,(double) 1, (double) 0, "s", Boolean.valueOf(false), BaseType.DATE_TIME));

        // time256 is the second field added, so it sits at list index 1, which the component code
        // below reaches through fields.get(1); adding a field above it would attach the component
        // to a different field. At scale 256 a raw 128 reads as 0.5 s.
        inertialState.addField(
                new FieldDefinition2("time256", (short) 0, 2, (double) 256, (double) 0, "s",Boolean.valueOf(false), BaseType.UINT8));

            // time256 expands into field 3 (8 bits, scale 256)
            inertialState.fields.get(1).components.add(
                    new Component(3, Boolean.valueOf(false), 8, (double) 256, (double) 0));

        // A scale of 256 on counts means a raw 512 reads as 2 counts.
        inertialState.addField(
                new FieldDefinition2("accel_offset", (short) 1, 134,(double) 256, (double) 0, "counts", Boolean.valueOf(false), BaseType.UINT32));

        inertialState.addField(
                new FieldDefinition2("accel_offset_updates", (short) 2, 132, (double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.UINT16));

        // Field number 3 is the number passed to the time256 component above; at scale 32768 a raw
        // 16384 is 0.5 s.
        inertialState.addField(
                new FieldDefinition2("fractional_timestamp", (short) 3, 132, (double) 32768, (double) 0,"s", Boolean.valueOf(false), BaseType.UINT16));

        inertialState.addField(
                new FieldDefinition2("checksum", (short) 252, 2,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.CHECKSUM));

        inertialState.addField(
                new FieldDefinition2("pad", (short) 251, 13,(double) 1, (double) 0, "", Boolean.valueOf(false), BaseType.BYTE));

    }

    public InertialState(Message3 frame) {
        super(frame);
    }
}
