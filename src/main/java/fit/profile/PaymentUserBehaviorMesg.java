/*
 * Declares the payment_user_behavior message, number 293. It holds a timestamp, then fields 0 to
 * 13 covering a payment event, card counts and card lists, two times and several status values,
 * each with its own BaseType. As in the other message classes, the layout is one static Message3
 * that the static block fills at class load and that all instances share.
 */
package fit.profile;

public class PaymentUserBehaviorMesg extends Message3 {
    protected static final Message3 mesg = new Message3("payment_user_behavior", 293);
    static {
        mesg.addField(new FieldDefinition2("timestamp", 253, 134, 1.0d, 0.0d, "", false, BaseType.DATE_TIME));
        mesg.addField(new FieldDefinition2("payment_event", 0, 140, 1.0d, 0.0d, "", false, BaseType.UINT32Z));
        mesg.addField(new FieldDefinition2("payment_popup", 1, 0, 1.0d, 0.0d, "", false, BaseType.PAYMENT_POPUP));
        mesg.addField(new FieldDefinition2("wallet_status", 2, 0, 1.0d, 0.0d, "", false, BaseType.WALLET_STATUS));
        mesg.addField(new FieldDefinition2("payment_entry_point", 3, 0, 1.0d, 0.0d, "", false, BaseType.PAYMENT_ENTRY_POINT));
        mesg.addField(new FieldDefinition2("card_type", 4, 0, 1.0d, 0.0d, "", false, BaseType.CARD_TYPE));
        // The card counts are UINT8 fields and pass 2 as their third argument, as alipay_state
        // does, while payment_popup, wallet_status and the other custom-typed fields pass 0.
        mesg.addField(new FieldDefinition2("active_card_count", 5, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        mesg.addField(new FieldDefinition2("inactive_card_count", 6, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        mesg.addField(new FieldDefinition2("transit_provider", 7, 0, 1.0d, 0.0d, "", false, BaseType.TRANSIT_PROVIDER));
        // topup_time and transaction_time are typed UINT32 rather than DATE_TIME like timestamp,
        // although all three pass 134.
        mesg.addField(new FieldDefinition2("topup_time", 8, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        mesg.addField(new FieldDefinition2("transaction_time", 9, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        mesg.addField(new FieldDefinition2("express_status", 10, 0, 1.0d, 0.0d, "", false, BaseType.EXPRESS_STATUS));
        mesg.addField(new FieldDefinition2("alipay_state", 11, 2, 1.0d, 0.0d, "", false, BaseType.ALIPAY_STATE));
        // The two card lists are STRING fields, and each passes 7 as its third argument.
        mesg.addField(new FieldDefinition2("active_card_list", 12, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        mesg.addField(new FieldDefinition2("inactive_card_list", 13, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public PaymentUserBehaviorMesg(Message3 message) {
        super(message);
    }
}
