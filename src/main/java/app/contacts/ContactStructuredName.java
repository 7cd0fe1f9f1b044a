/*
 * Immutable value holding the parts of one contact's name, each in plain and phonetic form, plus
 * prefix and suffix, under a contact id. The provider reads one of these per contact and copies
 * every field into a ContactRecord. It uses the id both as the numeric id and, as decimal text, as
 * the identifier that the provider's other lookups later receive. Equality, hashing and toString
 * cover all nine fields.
 */
package app.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class ContactStructuredName {
  private final int id;
  private final String firstName;
  private final String middleName;
  private final String lastName;
  private final String firstNamePhonetic;
  private final String middleNamePhonetic;
  private final String lastNamePhonetic;
  private final String prefix;
  private final String suffix;

  /**
   * Every string part is required; an absent part has to be passed as some non-null value, because
   * each check below rejects null.
   */
  public ContactStructuredName(int id, String firstName, String middleName, String lastName, String firstNamePhonetic, String middleNamePhonetic, String lastNamePhonetic, String prefix, String suffix) {
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(middleName, "middleName");
    Intrinsics.checkNotNullParameter(lastName, "lastName");
    Intrinsics.checkNotNullParameter(firstNamePhonetic, "firstNamePhonetic");
    Intrinsics.checkNotNullParameter(middleNamePhonetic, "middleNamePhonetic");
    Intrinsics.checkNotNullParameter(lastNamePhonetic, "lastNamePhonetic");
    Intrinsics.checkNotNullParameter(prefix, "prefix");
    Intrinsics.checkNotNullParameter(suffix, "suffix");
    this.id = id;
    this.firstName = firstName;
    this.middleName = middleName;
    this.lastName = lastName;
    this.firstNamePhonetic = firstNamePhonetic;
    this.middleNamePhonetic = middleNamePhonetic;
    this.lastNamePhonetic = lastNamePhonetic;
    this.prefix = prefix;
    this.suffix = suffix;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getFirstNamePhonetic() {
    return firstNamePhonetic;
  }

  public int getId() {
    return id;
  }

  public String getLastName() {
    return lastName;
  }

  public String getLastNamePhonetic() {
    return lastNamePhonetic;
  }

  @Override
  public boolean equals(Object other) {
    // Identity and type mismatch return early. The rest compares the id, then the eight strings in
    // declaration order, and stops at the first difference.
    boolean result;
    if (this == other) {
      return true;
    }
    if (!(other instanceof ContactStructuredName)) {
      return false;
    }
    ContactStructuredName rhs = (ContactStructuredName) other;

    if (id != rhs.id) {
      result = false;
    } else if (!Intrinsics.areEqual(firstName, rhs.firstName)) {
      result = false;
    } else if (!Intrinsics.areEqual(middleName, rhs.middleName)) {
      result = false;
    } else if (!Intrinsics.areEqual(lastName, rhs.lastName)) {
      result = false;
    } else if (!Intrinsics.areEqual(firstNamePhonetic, rhs.firstNamePhonetic)) {
      result = false;
    } else if (!Intrinsics.areEqual(middleNamePhonetic, rhs.middleNamePhonetic)) {
      result = false;
    } else if (!Intrinsics.areEqual(lastNamePhonetic, rhs.lastNamePhonetic)) {
      result = false;
    } else if (!Intrinsics.areEqual(prefix, rhs.prefix)) {
      result = false;
    } else if (!Intrinsics.areEqual(suffix, rhs.suffix)) {
      result = false;
    } else {
      result = true;
    }
    return result;
  }

  public String getMiddleName() {
    return middleName;
  }

  public String getMiddleNamePhonetic() {
    return middleNamePhonetic;
  }

  public String getPrefix() {
    return prefix;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 31 and adds the next field's hash, in the same
    // order that equals uses. Overflow wraps around as Java int arithmetic does.
    return (((((((Integer.hashCode(id) * 31 + firstName.hashCode()) * 31 + middleName.hashCode()) * 31 + lastName.hashCode()) * 31 + firstNamePhonetic.hashCode()) * 31 + middleNamePhonetic.hashCode()) * 31 + lastNamePhonetic.hashCode()) * 31 + prefix.hashCode()) * 31 + suffix.hashCode();
  }

  public String getSuffix() {
    return suffix;
  }

  @Override
  public String toString() {
    // Prints every field verbatim, so the full name appears in any log line that includes this
    // value.
    return "ContactStructuredName(ID=" + id + ", firstName=" + firstName + ", middleName=" + middleName + ", lastName=" + lastName + ", firstNamePhonetic=" + firstNamePhonetic + ", middleNamePhonetic=" + middleNamePhonetic + ", lastNamePhonetic=" + lastNamePhonetic + ", prefix=" + prefix + ", suffix=" + suffix + ")";
  }
}
