package fit.profile;

/**
 * Message 129 (weather_alert). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class MesgType82 extends Message3 {
    protected static final Message3 definition = new Message3("weather_alert", 129);

    public MesgType82(Message3 mesg) {
        super(mesg);
    }
}
