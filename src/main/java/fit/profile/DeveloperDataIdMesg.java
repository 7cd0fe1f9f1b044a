/*
 * Types a decoded generic message as message 207 by passing it to the superclass constructor.
 */
package fit.profile;

/**
 * Message 207 (developer_data_id): names the application whose developer fields follow.
 */
public class DeveloperDataIdMesg extends Message3 {
    protected static final Message3 definition = new Message3("developer_data_id", 207);

    public DeveloperDataIdMesg(Message3 mesg) {
        super(mesg);
    }
}
