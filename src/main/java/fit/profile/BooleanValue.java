/*
 * Gives false, true and invalid the short codes 0, 1 and 255.
 */
package fit.profile;

public enum BooleanValue {
	FALSE ( (short)0 ),
	TRUE ( (short)1 ),
	INVALID ( (short)255 );
	
	protected short value;
	
	private BooleanValue ( short value ) {
		this.value = value;
	}

}
