/*
 * Typed wrapper for message 129: the static prototype pairs its profile name with that number, and
 * the constructor forwards a Message3 upward.
 */
package fit.profile;

/**
 * Message 129 (weather_alert). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class WeatherAlertMesg extends Message3 {
    protected static final Message3 definition = new Message3("weather_alert", 129);

    public WeatherAlertMesg(Message3 mesg) {
        super(mesg);
    }
}
