/*
 * Declares the software_as_medical_device_info message, number 345, whose static table holds only
 * a uuid string, checksum and pad; the constructor wraps a given Message3.
 */
package fit.profile;

public class SoftwareAsMedicalDeviceInfoMesg extends Message3
{
	protected static final Message3 profile = new Message3("software_as_medical_device_info", 345);

	static
	{
		profile.addField(new FieldDefinition2("uuid", 0, 7, 1.0, 0.0, "", false, BaseType.STRING));
		profile.addField(new FieldDefinition2("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		profile.addField(new FieldDefinition2("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	};

	public SoftwareAsMedicalDeviceInfoMesg(Message3 mesg)
	{
		super(mesg);
	}
}
