/*
 * Gives message 36 its own type: the constructor only hands a Message3 to the base class; the
 * static prototype holds name and number.
 */
package fit.profile;

/**
 * Message 36 (sdm_field_data). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class SdmFieldDataMesg extends Message3 {
    protected static final Message3 definition = new Message3("sdm_field_data", 36);

    public SdmFieldDataMesg(Message3 mesg) {
        super(mesg);
    }
}
