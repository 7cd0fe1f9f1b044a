package ancs;

import com.garmin.android.ancs.ANCSInvalidFormatException;

/**
 * Receives inbound messages and payloads together with who sent them.
 */
public interface AncsListener {
	void onMessage(byte[] aMessage, String id);
	
	/**
	 * @throws ANCSInvalidFormatException - If the payload is not valid
	 */
	void onPayload(byte[] aPayload, String aSender) throws ANCSInvalidFormatException;
}
