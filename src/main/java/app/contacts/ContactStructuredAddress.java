/*
 * Immutable value holding one formatted address and its label under a contact id; the provider
 * maps each into an AddressRecord, passing the label first and then the address.
 */
package app.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class ContactStructuredAddress {
  /**
   * Only equals, hashCode and toString read the id; no getter exposes it.
   */
  private final int id;
  private final String address;
  private final String label;

  public ContactStructuredAddress(int id, String address, String label) {
    // Both strings must be non-null, which lets hashCode call hashCode on them directly.
    Intrinsics.checkNotNullParameter(address, "address");
    Intrinsics.checkNotNullParameter(label, "label");
    this.id = id;
    this.address = address;
    this.label = label;
  }

  public String getAddress() {
    return address;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public boolean equals(Object other) {
    boolean result;
    if (this == other) {
      result = true;
    } else if (!(other instanceof ContactStructuredAddress)) {
      result = false;
    } else {
      ContactStructuredAddress rhs = (ContactStructuredAddress) other;

      if (id != rhs.id) {
        result = false;
      } else if (!Intrinsics.areEqual(address, rhs.address)) {
        result = false;
      } else if (!Intrinsics.areEqual(label, rhs.label)) {
        result = false;
      } else {
        result = true;
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Uses the same 31-based fold as the other contact values: (id*31 + address hash)*31 + label
    // hash.
    return (Integer.hashCode(id) * 31 + address.hashCode()) * 31 + label.hashCode();
  }

  @Override
  public String toString() {
    return "ContactStructuredAddress(ID=" + id + ", address=" + address + ", label=" + label + ")";
  }
}
