package fit.profile;

import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Describes one field of a message: its local number, its size in the message buffer, the
 * definition it reads its type data from, and the message that owns it.
 */
public class FieldDefinition extends Flagged  {

	private short localNum;
	private MesgDefinition definition; //Defines the type information for this field
	private int count;  //Number of primitive elements
	private int size; //Message buffer size
	private DeveloperDataIdMesg owner;

	public FieldDefinition() {
		this.definition = null;
		// With no definition set, the count starts at 2. setDefinition replaces it with the
		// definition's field count.
		this.count = 2;
	}

	public FieldDefinition(FieldWrapper from) {
		this(from.getInfo());
		this.size = from.getSize();
	}

	/**
	 * Copies the definition, the owner and the size. The source must have a definition, because
	 * setDefinition dereferences it.
	 */
	public FieldDefinition(FieldDefinition from) {
		setDefinition(from.definition);
		owner = from.owner;
		size = from.getFlags();
	}

	/**
	 * The flags are the buffer size itself, so setSize also changes what getFlags returns.
	 */
	@Override
	public int getFlags() {
		return size;
	}

	public FieldWrapper newReader() {
		return new FieldWrapper(this);
	}

	/**
	 * Get the Global Field Base Type
	 */
	public short getBaseType() {
		Short ret = null;
		if (isValid()) {
			ret = definition.getGlobalNum();
		}

		// Falls back to INVALID_SHORT when the field is not valid, or when the definition has no
		// global number.
		if (ret == null)
			ret = InvalidValues.INVALID_SHORT;

		return ret;
	}

	/**
	 * Get the field name given a field definition
	 *
	 * @return Field name, or null if the field is not valid
	 */
	public String getName() {
		if( isValid() ) {
			return definition.getMesgName(0);
		}

		return null;
	}

	/**
	 * Get the local field number of a field
	 *
	 * @return Local field number
	 */
	public short getLocalNum() {
		return localNum;
	}

	/**
	 * Get the field binary scale offset.
	 *
	 * @return binary scale offset
	 */
	public short getOffset() {
		short ret = 0;

		if( isValid() ) {
			// An architecture that is missing or equal to INVALID_BYTE leaves the offset at 0.
			if( (definition.getArchitecture() != null) && !definition.getArchitecture().equals(InvalidValues.INVALID_BYTE) ) {
				ret = (short) definition.getArchitecture().byteValue();
			}
		}

		return ret;
	}

	/**
	 * Get the field binary scale
	 *
	 * @return binary scale
	 */
	public short getScale() {
		short ret = 1;

		if( isValid() ) {
			// A scale that is missing or equal to INVALID_SHORT leaves the scale at 1, so scaling
			// does nothing.
			if( (definition.getScaleValue() != null) && !definition.getScaleValue().equals(InvalidValues.INVALID_SHORT) ) {
				ret = definition.getScaleValue();
			}
		}

		return ret;
	}

	/**
	 * Get the count of primitive elements in the field
	 *
	 * @return Primitive element count
	 */
	public int getCount() {
		return count;
	}


	/**
	 * Returns true if this field is a valid field
	 *
	 * This means that a message definition pointer has set
	 * in the field and that the owning message is also set
	 *
	 * @return true if the field is valid
	 */
	public boolean isValid() {
		// Both the definition and the owner are needed. A field that has only one of them still
		// reports invalid.
		return (definition != null) && (owner != null);
	}


	/**
	 * Set the owning message
	 *
	 * @param owner New owner message
	 */
	void setOwner(DeveloperDataIdMesg owner) {
		this.owner = owner;
	}


	/**
	 * Set the message definition pointer
	 *
	 * @param def New message definition
	 */
	void setDefinition(MesgDefinition def) {
		definition = def;
		localNum = def.getLocalNum();
		// The count is narrowed to short and then widened, so a field count above 32767 becomes
		// negative.
		count = definition.getFieldCount().shortValue();
	}


	/**
	 * Set the local field number
	 *
	 * @param num New local field number
	 */
	public void setLocalNum(short num) {
		localNum = num;
	}


	/**
	 * Set the size of the field in the message buffer
	 *
	 * @param size New field size
	 */
	public void setSize(int size) {
		this.size = size;
	}


	/**
	 * Writes this field definition to the output stream
	 *
	 * @param out Output stream to write this definition
	 */
	protected void writeDefinition(OutputStream out) {
		try {
			// OutputStream.write keeps only the low 8 bits of each value, so a size of 300 is
			// written as 44.
			out.write(definition.getLocalNum());
			out.write(size);
			out.write(definition.getGlobalNum());
		}
		catch (IOException ex) {
			// Turns the checked IOException into an unchecked one, so callers need no throws
			// clause.
			throw new FitRuntimeException(ex);
		}
	}
}
