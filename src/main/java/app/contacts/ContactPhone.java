/*
 * Immutable value holding one phone number and its type label under a contact id; the provider
 * turns each one into a PhoneRecord of label and number.
 */
package app.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class ContactPhone {
  /**
   * No getter exposes the id; it only takes part in equals, hashCode and toString, so the same
   * number and label under two ids stay distinct.
   */
  private final int id;
  private final String phoneNumber;
  private final String typeLabel;

  public ContactPhone(int id, String phoneNumber, String typeLabel) {
    Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
    Intrinsics.checkNotNullParameter(typeLabel, "typeLabel");
    this.id = id;
    this.phoneNumber = phoneNumber;
    this.typeLabel = typeLabel;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public String getTypeLabel() {
    return typeLabel;
  }

  @Override
  public boolean equals(Object other) {
    boolean result;
    if (this == other) {
      result = true;
    } else if (!(other instanceof ContactPhone)) {
      result = false;
    } else {
      ContactPhone rhs = (ContactPhone) other;

      if (id != rhs.id) {
        result = false;
      } else if (!Intrinsics.areEqual(phoneNumber, rhs.phoneNumber)) {
        result = false;
      } else if (!Intrinsics.areEqual(typeLabel, rhs.typeLabel)) {
        result = false;
      } else {
        result = true;
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Folds id, number and label left to right with multiplier 31, in the same field order that
    // equals compares them.
    return (Integer.hashCode(id) * 31 + phoneNumber.hashCode()) * 31 + typeLabel.hashCode();
  }

  @Override
  public String toString() {
    return "ContactPhone(ID=" + id + ", phoneNumber=" + phoneNumber + ", typeLabel=" + typeLabel + ")";
  }
}
