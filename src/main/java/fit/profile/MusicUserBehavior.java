/*
 * Builds the field list for message 292, "music_user_behavior": a timestamp, a music event and its
 * context (source, category, entry points, provider, headphone name, song count and storage). A
 * single local baseType is reassigned before each addField, so each call takes the type set just
 * above it. Fields are appended as 253, then 0 through 13, then checksum and pad. Instances wrap
 * an existing Message3 passed to the superclass.
 */
package fit.profile;

public class MusicUserBehavior extends Message3 {

	protected static final Message3 definition = new Message3("music_user_behavior", 292); static {
		Message3 message = definition;

		BaseType baseType = BaseType.DATE_TIME;
		// Unlike the timestamps in the other messages here, this one has an empty unit string
		// rather than "s".
		message.addField(new FieldDefinition2("timestamp", 253, 134, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.MUSIC_EVENT;
		message.addField(new FieldDefinition2("music_event", 0, 140, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.MUSIC_POPUP;
		message.addField(new FieldDefinition2("music_popup", 1, 0, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.MUSIC_SOURCE;
		message.addField(new FieldDefinition2("music_source", 2, 0, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.MUSIC_ENTRY_POINT;
		message.addField(new FieldDefinition2("music_entry_point", 3, 0, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.HEADPHONE_PAIRING_ENTRY_POINT;
		message.addField(new FieldDefinition2("headphone_pairing_entry_point", 4, 0, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.MUSIC_CATEGORY;
		message.addField(new FieldDefinition2("music_category", 5, 0, 1.0, 0.0, "", false, baseType));
		// music_provider and hp_name are the only STRING fields; hp_name gets STRING by setting
		// baseType again just before it.
		baseType = BaseType.STRING;
		message.addField(new FieldDefinition2("music_provider", 6, 7, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.UINT8;
		message.addField(new FieldDefinition2("ciq_app_id", 7, 2, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.UINT32;
		message.addField(new FieldDefinition2("num_songs", 8, 134, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.STRING;
		message.addField(new FieldDefinition2("hp_name", 9, 7, 1.0, 0.0, "", false, baseType));
		// address passes BaseType.UINT8 directly, so baseType keeps STRING here until it is
		// reassigned for field 11.
		message.addField(new FieldDefinition2("address", 10, 2, 1.0, 0.0, "", false, BaseType.UINT8));
		baseType = BaseType.MUSIC_OPTION_ENTRY_POINT;
		message.addField(new FieldDefinition2("music_option_entry_point", 11, 0, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.MUSIC_SOURCE_ENTRY_POINT;
		message.addField(new FieldDefinition2("music_source_entry_point", 12, 0, 1.0, 0.0, "", false, baseType));
		// num_songs and music_storage both use UINT32.
		baseType = BaseType.UINT32;
		message.addField(new FieldDefinition2("music_storage", 13, 134, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.CHECKSUM;
		message.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, baseType));
		baseType = BaseType.BYTE;
		message.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, baseType));	
	}

	public MusicUserBehavior(Message3 message) {
		super(message);
	}
}
