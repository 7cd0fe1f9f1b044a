/*
 * Defines the gun_profile layout under number 299: a static initializer registers twelve fields in
 * one shared Message3, and the constructor wraps decoded data to be read through it.
 */
package fit.profile;

public class GunProfile extends Message3
{
	protected static final Message3	profile;
	
	public GunProfile(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("gun_profile", 299);
		// gauge, choke and the three shot_ fields take their own enumerated base types instead of
		// plain integers, and carry no units.
		profile.addField(new FieldDefinition2("gauge", 0, 0, 1, 0, "", false, BaseType.GAUGE));
		profile.addField(new FieldDefinition2("barrel_length", 1, 134, 1, 0, "cm", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("choke", 2, 0, 1, 0, "", false, BaseType.CHOKE));
		profile.addField(new FieldDefinition2("shell_length", 3, 132, 1, 0, "mm", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("shot_size", 4, 0, 1, 0, "", false, BaseType.SHOT_SIZE));
		profile.addField(new FieldDefinition2("shot_weight", 5, 0, 1, 0, "", false, BaseType.SHOT_WEIGHT));
		profile.addField(new FieldDefinition2("shot_material", 6, 0, 1, 0, "", false, BaseType.SHOT_MATERIAL));
		// gun_name and ammunition_name are the only STRING fields in this layout.
		profile.addField(new FieldDefinition2("gun_name", 7, 7, 1, 0, "", false, BaseType.STRING));
		profile.addField(new FieldDefinition2("ammunition_name", 8, 7, 1, 0, "", false, BaseType.STRING));
		// id is field 9, added after the two name fields rather than first.
		profile.addField(new FieldDefinition2("id", 9, 134, 1, 0, "", false, BaseType.UINT32));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
