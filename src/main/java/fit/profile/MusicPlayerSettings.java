/*
 * Defines the music_player_settings message (number 242) as one static Message3, filled once with
 * field definitions, and wraps a given Message3 as MusicPlayerSettings.
 */
package fit.profile;

public class MusicPlayerSettings extends Message3 {

	protected static final Message3 musicPlayerSettings = new Message3("music_player_settings",242);

	static {
		// music_source and channel_type use their own base types, MUSIC_SOURCE and MUSIC_CHANNELS,
		// rather than plain integer types.
		musicPlayerSettings.addField(new FieldDefinition2("music_source",0,0,1.000000,0.000000,"",false,BaseType.MUSIC_SOURCE));

		musicPlayerSettings.addField(new FieldDefinition2("music_source_data",1,2,1.000000,0.000000,"",false,BaseType.UINT8));

		musicPlayerSettings.addField(new FieldDefinition2("channel_type",2,0,1.000000,0.000000,"",false,BaseType.MUSIC_CHANNELS));

		musicPlayerSettings.addField(new FieldDefinition2("checksum",252,2,1.000000,0.000000,"",false,BaseType.CHECKSUM));

		musicPlayerSettings.addField(new FieldDefinition2("pad",251,13,1.000000,0.000000,"",false,BaseType.BYTE));

	}
	
	public MusicPlayerSettings(Message3 message) {
		super(message);
	}

}
