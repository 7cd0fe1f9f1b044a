package fit.profile;

/**
 * Message 323 (tank_summary). The tree holds no field table for this message, so its prototype has none:
 * decoded fields take their base type and size from the file's own definition message.
 */
public class TankSummaryMesg extends Message3 {
    protected static final Message3 definition = new Message3("tank_summary", 323);

    public TankSummaryMesg(Message3 mesg) {
        super(mesg);
    }
}
