/*
 * Defines the "music_player_event" message, number 244, as a shared static definition holding
 * timestamp, player state, song time, checksum and pad fields, filled once when the class loads.
 */
package fit.profile;

public class MusicPlayerEventMessage extends Message3 {

	protected final static Message3 definition;

	static {
		definition = new Message3("music_player_event", 244);
		definition.addField(new FieldDefinition2("timestamp", 253, 134, 1, 0, "", false, BaseType.DATE_TIME));
		definition.addField(
				new FieldDefinition2("music_player_state", 1, 0, 1, 0, "s", false, BaseType.MUSIC_PLAYER_EVENT));
		definition.addField(new FieldDefinition2("song_time", 2, 132, 1, 0, "s", false, BaseType.UINT16));
		definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}

	/**
	 * Only wraps the supplied Message3; the static definition is not touched here.
	 */
	public MusicPlayerEventMessage(final Message3 msg) {
		super(msg);
	}

}
