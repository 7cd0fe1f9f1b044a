/*
 * Gives message 201 a class of its own: the constructor copies an already decoded Message3 through
 * the superclass, and definition is its empty named prototype.
 */
package fit.profile;

/**
 * Message 201 (exd_data_field_configuration). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ExdDataFieldConfigurationMesg extends Message3 {
    protected static final Message3 definition = new Message3("exd_data_field_configuration", 201);

    public ExdDataFieldConfigurationMesg(Message3 mesg) {
        super(mesg);
    }
}
