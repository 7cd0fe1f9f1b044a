/*
 * Adapts a FieldDefinition to FieldBase by forwarding name, scale, offset and type lookups to the
 * held definition. The copy constructor passes the source to FieldBase and then points at the same
 * FieldDefinition object rather than creating a new one.
 */
package fit.profile;

public class FieldWrapper extends FieldBase {
  private FieldDefinition info;

  public FieldWrapper(FieldDefinition info) {
    this.info = info;
  }

  public FieldWrapper(FieldWrapper field) {
    super(field);
    this.info = field.info;
  }

  public short getNumber() {
    return info.getBaseType();
  }

  FieldDefinition getInfo() {
    return info;
  }

  public int getSize() {
    return info.getFlags();
  }

  @Override
  protected String getName() {
    return info.getName();
  }

  @Override
  protected double getScale() {
    return info.getScale();
  }

  @Override
  protected double getOffset() {
    return info.getOffset();
  }

  /**
   * Returns null for every index, so a wrapped field never resolves to a subfield.
   */
  @Override
  protected SubField getSubField(int index) {
    return null;
  }

  @Override
  public int getType() {
    return info.getBaseType();
  }
}
