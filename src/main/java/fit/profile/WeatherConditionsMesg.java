/*
 * Typed wrapper for message 128: the static prototype pairs its profile name with that number, and
 * the constructor forwards a Message3 upward.
 */
package fit.profile;

/**
 * Message 128 (weather_conditions). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class WeatherConditionsMesg extends Message3 {
    protected static final Message3 definition = new Message3("weather_conditions", 128);

    public WeatherConditionsMesg(Message3 mesg) {
        super(mesg);
    }
}
