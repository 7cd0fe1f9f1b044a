/*
 * Defines the shared "callback_delay" layout, number 197: a timestamp and a true-up time, both
 * DATE_TIME in seconds, followed by checksum and pad entries.
 */
package fit.profile;

public class CallbackDelayMessage extends Message3 {
  protected static final Message3 definition = new Message3("callback_delay", 197);

  static {
    BaseType dateTimeType, trueUpTimeType;
    // The chain gives both locals DATE_TIME, so the two time fields share one type.
    trueUpTimeType = dateTimeType = BaseType.DATE_TIME;

    definition.addField(new FieldDefinition2("timestamp", 253, 134, 1, 0, "s", false, dateTimeType));
    definition.addField(new FieldDefinition2("true_up_time", 0, 134, 1, 0, "s", false, trueUpTimeType));

    definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0.0, "", false, BaseType.CHECKSUM));

    definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0.0, "", false, BaseType.BYTE));
  }

  public CallbackDelayMessage(Message3 message) {
    super(message);
  }
}
