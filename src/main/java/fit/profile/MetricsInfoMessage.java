/*
 * Builds the metrics_info template, number 241, once at class load: a timestamp and a local
 * timestamp, both in seconds, a training_paused flag, then checksum and pad. The constructor
 * passes a Message3 to the superclass.
 */
package fit.profile;

public class MetricsInfoMessage extends Message3{

  protected static final Message3 metricsInfo;
  static {
    metricsInfo = new Message3("metrics_info", 241);
    metricsInfo.addField(new FieldDefinition2("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
    metricsInfo.addField(new FieldDefinition2("local_timestamp", 0, 134, 1.0D, 0.0D, "s", false, BaseType.LOCAL_DATE_TIME));
    metricsInfo.addField(new FieldDefinition2("training_paused", 1, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
    metricsInfo.addField(new FieldDefinition2("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    metricsInfo.addField(new FieldDefinition2("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }
  
	public MetricsInfoMessage(Message3 message) {
		super(message);
	}

}
