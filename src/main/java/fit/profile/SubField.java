package fit.profile;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Describes another reading of a field that applies only when one of its references matches a
 * field value in the message.
 */
public class SubField
{
	protected String				name;
	protected int					number;
	protected double				scale;
	protected double				offset;
	protected String				units;
	private ArrayList				references;
	protected ArrayList				components;
	
	/**
	 * Used to describe sub field data if certain conditions are met.
	 * 
	 * @param name the name of the field.
	 * @param number the type code of the sub field.
	 * @param scale the scale of the sub field.
	 * @param offset the offset of the sub field.
	 * @param units the units of the sub field.
	 */
	protected SubField(String name, int number, double scale, double offset, String units)
	{
		// Copies the name and units, so later changes to the caller's strings cannot reach this
		// sub field.
		this.name = new String(name);
		this.number = number;
		this.scale = scale;
		this.offset = offset;
		this.units = new String(units);
		// Both lists start empty, so a sub field with no references never matches any message.
		references = new ArrayList();
		components = new ArrayList();
	}
	
	/**
	 * Add a component to the sub field.
	 * 
	 * @param component
	 */
	protected void addComponent(Component component)
	{
		components.add(component);
	}
	
	/**
	 * Add a reference to the sub field.
	 * 
	 * @param fieldNum
	 * @param fieldValue
	 */
	protected void addReference(int fieldNum, long fieldValue)
	{
		references.add(new Reference(fieldNum, fieldValue));
	}
	
	/**
	 * Test if any of the references within this sub field matches the supplied message.
	 * 
	 * @param message
	 * @return <b>true</b> if a reference matches, <b>false</b> otherwise
	 */
	public boolean matches(Message3 message)
	{
		// References are ORed: the first one that matches ends the search, and their order only
		// affects how soon it stops.
		Iterator iter = references.iterator();
		while (iter.hasNext())
		{
			Reference reference = (Reference) iter.next();
			if (reference.matches(message))
			{
				return true;
			}
		}
		
		//  No reference matched
		return false;
	}
	
	/**
	 * Get the type code of this sub field.
	 */
	protected int getNumber()
	{
		return number;
	}
	
	private class Reference
	{
		private int		fieldNumber;
		private long	value;
		
		/**
		 * A reference for this sub field
		 * 
		 * @param fieldNum the number of the field.
		 * @param fieldValue the value that field has to be to make the sub field valid for this message.
		 */
		protected Reference(int fieldNum, long fieldValue)
		{
			fieldNumber = fieldNum;
			value = fieldValue;
		}
		
		/**
		 * Test if this reference is valid for this message.
		 * 
		 * @param message
		 * @return <b>true</b> if the reference matches, <b>false</b> otherwise.
		 */
		protected boolean matches(Message3 message)
		{
			//  Find the field for this reference
			FieldBase field = message.getField(fieldNumber);
			// A message that lacks the referenced field counts as no match rather than an error.
			if (field != null)
			{
				// A null value, meaning the field could not be read as a number, is treated as no
				// match.
				Long tmpValue = field.getLong(0, FieldBase.MAIN_FIELD);
				if (tmpValue != null && tmpValue.longValue() == value)
				{
					return true;
				}
			}
			
			//  Either reference not found or it did not match
			return false;
		}
	}
}
