/*
 * Defines the bike_data message, number 50, as one shared static Message3 whose fields are
 * registered once when the class initializes. The constructor only hands an existing Message3 to
 * the parent and does not touch that definition.
 */
package fit.profile;

public class BikeData extends Message3 {
    protected static final Message3 bikeDataMesg = new Message3("bike_data", (short)50);

    public BikeData(Message3 message) {
        super(message);
    }

    static {
        // Static initializers run in textual order, so bikeDataMesg is already assigned when this
        // block runs; placed above the field, these calls would hit null.
        bikeDataMesg.addField(new FieldDefinition2("timestamp", (short)253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        bikeDataMesg.addField(new FieldDefinition2("event_timestamp", (short)0, 132, 1024.0, 0.0, "s", false, BaseType.UINT16));
        bikeDataMesg.addField(new FieldDefinition2("event_count", (short)1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        bikeDataMesg.addField(new FieldDefinition2("type", (short)2, 0, 1.0, 0.0, "", false, BaseType.BIKE_DATA_TYPE));
        bikeDataMesg.addField(new FieldDefinition2("checksum", (short)252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        bikeDataMesg.addField(new FieldDefinition2("pad", (short)251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }
}
