/*
 * Declares the csv_info message, number 134, whose shared static table holds a column index, a
 * column name string, checksum and pad; the constructor wraps a given Message3.
 */
package fit.profile;

public class CsvInfoMesg extends Message3
{
	protected static final Message3 profile = new Message3("csv_info", 134);

	static
	{
		profile.addField(new FieldDefinition2("col_index", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
		profile.addField(new FieldDefinition2("col_name", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	};

	public CsvInfoMesg(Message3 mesg)
	{
		super(mesg);
	}
}
