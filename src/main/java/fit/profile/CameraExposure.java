/*
 * Defines the camera_exposure message (number 272) as one static Message3, filled once with field
 * definitions, and wraps a given Message3 as CameraExposure.
 */
package fit.profile;

public class CameraExposure extends Message3 {

	protected static final Message3 cameraExposure = new Message3("camera_exposure",272);

	static {
		// timestamp uses field number 253 and the DATE_TIME base type, unlike the data fields
		// numbered 0 to 2.
		cameraExposure.addField(new FieldDefinition2("timestamp",253,134,1.000000,0.000000,"s",false,BaseType.DATE_TIME));

		cameraExposure.addField(new FieldDefinition2("timestamp_ms",0,132,1.000000,0.000000,"ms",false,BaseType.UINT16));

		cameraExposure.addField(new FieldDefinition2("sample_time_offset",1,132,1.000000,0.000000,"ms",false,BaseType.UINT16));

		cameraExposure.addField(new FieldDefinition2("camera_exposure_frame_time",2,136,1.000000,0.000000,"s",false,BaseType.FLOAT32));

		cameraExposure.addField(new FieldDefinition2("checksum",252,2,1.000000,0.000000,"",false,BaseType.CHECKSUM));

		cameraExposure.addField(new FieldDefinition2("pad",251,13,1.000000,0.000000,"",false,BaseType.BYTE));

	}

	/**
	 * Hands the message to Message3 unchanged; nothing here checks it against cameraExposure.
	 */
	public CameraExposure(Message3 message) {
		super(message);
	}

}
