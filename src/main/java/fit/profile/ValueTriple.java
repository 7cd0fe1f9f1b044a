package fit.profile;

import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.OutputStream;

public class ValueTriple extends Flagged {

  /**
   * Written byte by byte, so only the low eight bits of each field reach the stream.
   */
  protected int number;
  protected int size;
  protected int type;

  /**
   * Type stays 0 here, so this triple writes 0xFF, 0, 0.
   */
  protected ValueTriple() {
    number = 0xFF;
    size = 0;
  }

  public ValueTriple(FieldDefinition2 fd) {
    number = fd.getMarker();
    size = fd.getFlags();
    type = fd.getLength();
  }

  @Override
  public int getFlags() {
    return size;
  }

  /**
   * An IOException is rethrown as an unchecked exception, so a failed write reaches the caller.
   */
  protected void writeTo(OutputStream w) {
    try {
      w.write(number);
      w.write(size);
      w.write(type);
    } catch (IOException ioex) {
      throw new FitRuntimeException(ioex);
    }
  }

  /**
   * Two triples are equal only when number, size and type all match. This agrees with hashCode,
   * which uses the same three fields.
   */
  @Override
  public boolean equals(Object o) {
    if( this == o ) return true;
    if( !(o instanceof ValueTriple) ) return false;
    
    ValueTriple ov = (ValueTriple)o;
    if( number != ov.number ) return false;
    if( size != ov.size ) return false;
    if( type != ov.type ) return false;
    
    return true;
  }

  @Override
  public int hashCode() {
    int hc = 47;
    hc += new Integer(number).hashCode();
    hc *= 31;
    hc += new Integer(size).hashCode();
    hc *= 19;
    hc += new Integer(type).hashCode();
    return hc;
  }
}
