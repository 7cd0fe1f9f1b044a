package fit.profile;

import com.garmin.fit.FitRuntimeException;

import java.io.IOException;
import java.io.OutputStream;

public class ValueTriple extends Flagged {

  /**
   * Written byte by byte, so only the low eight bits of each field reach the stream.
   */
  protected int marker;
  protected int flags;
  protected int length;

  /**
   * Length stays 0 here, so this triple writes 0xFF, 0, 0.
   */
  protected ValueTriple() {
    marker = 0xFF;
    flags = 0;
  }

  public ValueTriple(FieldDefinition2 fd) {
    marker = fd.getMarker();
    flags = fd.getFlags();
    length = fd.getLength();
  }

  @Override
  public int getFlags() {
    return flags;
  }

  /**
   * An IOException is rethrown as an unchecked exception, so a failed write reaches the caller.
   */
  protected void writeTo(OutputStream w) {
    try {
      w.write(marker);
      w.write(flags);
      w.write(length);
    } catch (IOException ioex) {
      throw new FitRuntimeException(ioex);
    }
  }

  /**
   * Two triples are equal only when marker, flags and length all match. This agrees with hashCode,
   * which uses the same three fields.
   */
  @Override
  public boolean equals(Object o) {
    if( this == o ) return true;
    if( !(o instanceof ValueTriple) ) return false;
    
    ValueTriple ov = (ValueTriple)o;
    if( marker != ov.marker ) return false;
    if( flags != ov.flags ) return false;
    if( length != ov.length ) return false;
    
    return true;
  }

  @Override
  public int hashCode() {
    int hc = 47;
    hc += new Integer(marker).hashCode();
    hc *= 31;
    hc += new Integer(flags).hashCode();
    hc *= 19;
    hc += new Integer(length).hashCode();
    return hc;
  }
}
