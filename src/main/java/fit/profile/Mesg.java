/*
 * Gives message 20 its own class: the constructor copies a decoded Message3, and definition is the
 * named prototype.
 */
package fit.profile;

/**
 * Message 20 (record). The tree holds no field table for it, so decoded fields take their base
 * type and size from the file's own definition message.
 */
public class Mesg extends Message3 {
    protected static final Message3 definition = new Message3("record", 20);

    public Mesg(Message3 mesg) {
        super(mesg);
    }
}
