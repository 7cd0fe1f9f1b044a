/*
 * Registers the "dog_bark" message layout (number 223) on the static messageType when the class
 * first initializes. It holds a timestamp, a bark quality factor typed by its own BaseType, then
 * checksum and pad entries.
 */
package fit.profile;

public class DogBarkMesg extends Message3 {

    protected static final Message3 messageType = new Message3("dog_bark", 223);

    public DogBarkMesg(Message3 msg) {
        super(msg);
    }

    static {
        Double scale = Double.valueOf(1.0d);
        Double offset = Double.valueOf(0.0d);
        // One empty units string is shared by all four fields.
        String noUnits = "";
        messageType.addField(new FieldDefinition2("timestamp", 253, 134, scale, offset, noUnits, false, BaseType.DATE_TIME));
        messageType.addField(new FieldDefinition2("bark_quality_factor", 0, 0, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.BARK_QUALITY_FACTOR));
        messageType.addField(new FieldDefinition2("checksum", 252, 2, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.CHECKSUM));
        messageType.addField(new FieldDefinition2("pad", 251, 13, Double.valueOf(1.0d), Double.valueOf(0.0d), noUnits, false, BaseType.BYTE));
    }
}
