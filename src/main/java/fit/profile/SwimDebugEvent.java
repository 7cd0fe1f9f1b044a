/*
 * Defines the swim_debug_event layout under number 89, in which the meaning of the data field
 * depends on the type field. The static initializer adds fields in order, then reaches back by
 * position into the fields and subFields lists, so those steps must follow the addField calls they
 * index.
 */
package fit.profile;

public class SwimDebugEvent extends Message3
{
	protected static final Message3	profile;
	
	public SwimDebugEvent(Message3 data)
	{
		super(data);
	}
	
	static
	{
		profile = new Message3("swim_debug_event", 89);
		profile.addField(new FieldDefinition2("timestamp", 253, 134, 1, 0, "", false, BaseType.DATE_TIME));
		profile.addField(new FieldDefinition2("type", 0, 0, 1, 0, "", false, BaseType.SWIM_DEBUG_EVENT_TYPE));
		profile.addField(new FieldDefinition2("fractional_timestamp", 1, 132, 32768, 0, "s", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("actual_event_timestamp", 2, 134, 1, 0, "", false, BaseType.DATE_TIME));
		profile.addField(new FieldDefinition2("actual_event_fractional_timestamp", 3, 132, 32768, 0, "s", false, BaseType.UINT16));
		profile.addField(new FieldDefinition2("data8", 4, 13, 1, 0, "", false, BaseType.BYTE));

		// Position 5 of fields is data8, the sixth field added, so this attaches to data8 a
		// component naming field number 5, the data field added next; adding or moving a field
		// above shifts this index.
		profile.fields.get(5).components.add(new Component(5, false, 8, 1, 0));
		
		profile.addField(new FieldDefinition2("data", 5, 134, 1, 0, "", false, BaseType.UINT32));
		// Position 6 is data, the seventh field added. Each SubField gets one reference to field
		// number 0, type; SubField.matches reads type's first value and compares it, so a record
		// whose type reads 20 matches turn_score, and one with no type or an unlisted value
		// matches none.
		profile.fields.get(6).subFields.add(new SubField("pool_length", 2, 1, 0, "m"));
		profile.fields.get(6).subFields.get(0).addReference(0, 17);
		// Each get(n) counts the subFields added so far, so every addReference must stay right
		// after its own add.
		profile.fields.get(6).subFields.add(new SubField("turn_score", 134, 1, 0, ""));
		profile.fields.get(6).subFields.get(1).addReference(0, 20);
		profile.fields.get(6).subFields.add(new SubField("core_index", 134, 1, 0, ""));
		profile.fields.get(6).subFields.get(2).addReference(0, 19);
		profile.fields.get(6).subFields.add(new SubField("stroke_count_x", 134, 1, 0, ""));
		profile.fields.get(6).subFields.get(3).addReference(0, 21);
		profile.fields.get(6).subFields.add(new SubField("stroke_count_y", 134, 1, 0, ""));
		profile.fields.get(6).subFields.get(4).addReference(0, 22);
		profile.fields.get(6).subFields.add(new SubField("pushoff_index", 134, 1, 0, ""));
		profile.fields.get(6).subFields.get(5).addReference(0, 23);
		profile.fields.get(6).subFields.add(new SubField("xz_y_power_ratio", 134, 1, 0, ""));
		profile.fields.get(6).subFields.get(6).addReference(0, 24);
		profile.fields.get(6).subFields.add(new SubField("power_3d", 134, 1, 0, ""));
		profile.fields.get(6).subFields.get(7).addReference(0, 25);
		profile.fields.get(6).subFields.add(new SubField("power_1d_ratios", 134, 1, 0, ""));
		profile.fields.get(6).subFields.get(8).addReference(0, 26);
		profile.fields.get(6).subFields.add(new SubField("last_cross_ratio", 134, 1, 0, ""));
		profile.fields.get(6).subFields.get(9).addReference(0, 27);
		
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}
}
