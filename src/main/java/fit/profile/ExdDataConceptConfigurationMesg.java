/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only the message's name and its number.
 */
package fit.profile;

/**
 * Message 202 (exd_data_concept_configuration). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ExdDataConceptConfigurationMesg extends Message3 {
    protected static final Message3 definition = new Message3("exd_data_concept_configuration", 202);

    public ExdDataConceptConfigurationMesg(Message3 mesg) {
        super(mesg);
    }
}
