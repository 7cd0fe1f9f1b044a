/*
 * Declares the bike_radar_settings message, number 203, as one shared Message3 whose three
 * settings fields, plus checksum and pad entries, are registered once when the class initializes.
 */
package fit.profile;

public class BikeRadarSettingsMessage extends Message3 {
protected static final Message3 bikeRadarSettings = new Message3("bike_radar_settings", 203);

static {
	bikeRadarSettings.addField(new FieldDefinition2("bike_radar_vehicles_display_side", 0, 0, 1.0, 0.0, "", false, BaseType.BIKE_RADAR_VEHICLES_DISPLAY_SIDE));
	bikeRadarSettings.addField(new FieldDefinition2("bike_radar_halo_display", 1, 0, 1.0, 0.0, "", false, BaseType.BIKE_RADAR_HALO_DISPLAY));
	bikeRadarSettings.addField(new FieldDefinition2("bike_radar_tone_frequency", 2, 0, 1.0, 0.0, "", false, BaseType.TONE_FREQUENCY));
	bikeRadarSettings.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
	bikeRadarSettings.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
}

/**
 * Delegates wholly to Message3; this subclass holds no instance state of its own.
 */
public BikeRadarSettingsMessage(Message3 message) {
	super(message);
}
}
