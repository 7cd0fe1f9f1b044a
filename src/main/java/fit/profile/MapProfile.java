/*
 * Creates the static Message3 "map_profile" in its field initializer, and the static block that
 * follows adds 33 field definitions. They are message_index (254), numbers 0 through 18, numbers
 * 20 through 30, then checksum (252) and pad (251); no field uses 19. All BaseType constants are
 * referenced directly, with no shared locals. The constructor only forwards a Message3 to the
 * superclass.
 */
package fit.profile;

public class MapProfile extends Message3 {

    /**
     * Static initializers run in textual order, so this assignment completes before the block
     * below first calls addField on definition.
     */
    protected static final Message3 definition = new Message3("map_profile", 70);

    static {
        // message_index pairs 132 with MESSAGE_INDEX, the same pairing disabled_maps uses.
        definition.addField(new FieldDefinition2("message_index", 254, 132, 1, 0f, "", false, BaseType.MESSAGE_INDEX));
        // Every field from mode through map_track_color passes 0 as the third argument. Outside
        // that run, only message_index, disabled_maps, map_information, map_theme_filename,
        // checksum and pad pass anything other than 0.
        definition.addField(new FieldDefinition2("mode", 0, 0, 1, 0f, "", false, BaseType.MAP_PROFILE_MODE));
        definition.addField(new FieldDefinition2("detail", 1, 0, 1, 0f, "", false, BaseType.MAP_DETAIL));
        definition.addField(new FieldDefinition2("shaded_relief", 2, 0, 1, 0f, "", false, BaseType.SHADED_RELIEF));
        // The four *_zoom fields share ZOOM_LEVEL and the four *_text fields below share
        // TEXT_SIZE.
        definition.addField(new FieldDefinition2("points_zoom", 3, 0, 1, 0f, "", false, BaseType.ZOOM_LEVEL));
        definition.addField(new FieldDefinition2("locations_zoom", 4, 0, 1, 0f, "", false, BaseType.ZOOM_LEVEL));
        definition.addField(new FieldDefinition2("street_zoom", 5, 0, 1, 0f, "", false, BaseType.ZOOM_LEVEL));
        definition.addField(new FieldDefinition2("land_cover_zoom", 6, 0, 1, 0f, "", false, BaseType.ZOOM_LEVEL));
        definition.addField(new FieldDefinition2("points_text", 7, 0, 1, 0f, "", false, BaseType.TEXT_SIZE));
        definition.addField(new FieldDefinition2("locations_text", 8, 0, 1, 0f, "", false, BaseType.TEXT_SIZE));
        definition.addField(new FieldDefinition2("street_text", 9, 0, 1, 0f, "", false, BaseType.TEXT_SIZE));
        definition.addField(new FieldDefinition2("land_cover_text", 10, 0, 1, 0f, "", false, BaseType.TEXT_SIZE));
        definition.addField(new FieldDefinition2("map_orientation", 11, 0, 1, 0f, "", false, BaseType.MAP_ORIENTATION));
        definition.addField(new FieldDefinition2("map_show", 12, 0, 1, 0f, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("map_show_locations", 13, 0, 1, 0f, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("map_auto_zoom", 14, 0, 1, 0f, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("map_guidance", 15, 0, 1, 0f, "", false, BaseType.MAP_GUIDANCE));
        definition.addField(new FieldDefinition2("map_show_track", 16, 0, 1, 0f, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("use_device_settings", 17, 0, 1, 0f, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("map_track_color", 18, 0, 1, 0f, "", false, BaseType.TRACK_COLOR));
        // Counting addField calls from zero, positions run one ahead of field numbers up to
        // map_track_color (18 at 19). Because 19 is skipped, they match from here on:
        // turn_guidance is 20 at 20.
        definition.addField(new FieldDefinition2("turn_guidance", 20, 0, 1, 0f, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("disabled_maps", 21, 132, 1, 0f, "", false, BaseType.MESSAGE_INDEX));
        definition.addField(new FieldDefinition2("marine_chart_mode", 22, 0, 1, 0f, "", false, BaseType.MARINE_CHART_MODE));
        definition.addField(new FieldDefinition2("spot_soundings", 23, 0, 1, 0f, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("light_sectors", 24, 0, 1, 0f, "", false, BaseType.SWITCH));
        definition.addField(new FieldDefinition2("marine_symbol_set", 25, 0, 1, 0f, "", false, BaseType.MARINE_SYMBOL_SET));
        // UINT32 pairs with 134 here, as in the other profiles.
        definition.addField(new FieldDefinition2("map_information", 26, 134, 1, 0f, "", false, BaseType.UINT32));
        definition.addField(new FieldDefinition2("draw_segments", 27, 0, 1, 0f, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("draw_contour_lines", 28, 0, 1, 0f, "", false, BaseType.BOOL));
        // STRING pairs with 7; this is the only STRING field in these profiles.
        definition.addField(new FieldDefinition2("map_theme_filename", 29, 7, 1, 0f, "", false, BaseType.STRING));
        definition.addField(new FieldDefinition2("use_device_map_theme", 30, 0, 1, 0f, "", false, BaseType.BOOL));
        definition.addField(new FieldDefinition2("checksum", 252, 2, 1, 0f, "", false, BaseType.CHECKSUM));
        definition.addField(new FieldDefinition2("pad", 251, 13, 1, 0f, "", false, BaseType.BYTE));
    }

    /**
     * Forwards the message to Message3; the static definition is not consulted.
     */
    public MapProfile(final Message3 message) {
        super(message);

    }

}
