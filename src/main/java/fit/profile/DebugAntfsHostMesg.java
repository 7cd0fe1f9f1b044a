/*
 * Describes the debug_antfs_host message, number 73, as a flat list of 29 counters declared as
 * UINT16: one success count, four link_failed counts and 24 transfer_error counts, at field
 * numbers 0 to 28 in order. The layout lives in one static Message3 that is built when the class
 * is first loaded and shared by every instance, while each instance only wraps the Message3 handed
 * to its constructor.
 */
package fit.profile;

public class DebugAntfsHostMesg extends Message3 {
    /**
     * Built once when the class loads; the static block below fills it during the same
     * initialisation, so it holds the full layout before any constructor can run.
     */
    protected static final Message3 mesg = new Message3("debug_antfs_host", 73);
    static {
        // Field numbers run from 0 to 28 with no gaps and follow the order of the addField calls.
        // Every counter passes 132 as its third argument alongside UINT16, with 1.0, 0.0 and empty
        // units, so a new counter should copy that pattern.
        mesg.addField(new FieldDefinition2("success", 0, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("link_failed", 1, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("link_failed_rx_fail", 2, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("link_failed_rx_search", 3, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("link_failed_rx_timeout", 4, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        // From number 5 on, every field name starts with transfer_error, and from number 12 to 28
        // the names also carry transport.
        mesg.addField(new FieldDefinition2("transfer_error_beacon_timeout", 5, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_bad_state", 6, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_link_rx_fail", 7, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_link_rx_search", 8, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_link_rx_timeout", 9, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_auth_rx_timeout", 10, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_auth_rx_search", 11, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_rx_search", 12, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_rx_sync", 13, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_upl_resp_error", 14, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_upl_read_error", 15, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_tx_sync_error", 16, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_tx_error", 17, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_rx_error", 18, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_upl_resp_timeout", 19, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_down_requ_error", 20, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_uplr_requ_error", 21, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_disconnect_error", 22, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_down_resp_error", 23, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_crc_error", 24, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_write_error", 25, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_uplr_resp_error", 26, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_upl_error", 27, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        mesg.addField(new FieldDefinition2("transfer_error_transport_upl_requ_error", 28, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));
        // Like the other message classes, this one closes with checksum at number 252 and pad at
        // 251, added after the data fields; both numbers sit above the counters' range of 0 to 28,
        // so they never collide with it.
        mesg.addField(new FieldDefinition2("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        mesg.addField(new FieldDefinition2("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    /**
     * Passes the given Message3 on to the Message3 constructor; the static layout above is not
     * referenced here.
     */
    public DebugAntfsHostMesg(Message3 message) {
        super(message);
    }
}
