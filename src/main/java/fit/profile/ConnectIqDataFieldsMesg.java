/*
 * Types a decoded Message3 by handing it to the superclass constructor; the static prototype
 * carries only this message's name and number.
 */
package fit.profile;

/**
 * Message 170 (connect_iq_data_fields). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class ConnectIqDataFieldsMesg extends Message3 {
    protected static final Message3 definition = new Message3("connect_iq_data_fields", 170);

    public ConnectIqDataFieldsMesg(Message3 mesg) {
        super(mesg);
    }
}
