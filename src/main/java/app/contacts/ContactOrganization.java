/*
 * Immutable value pairing a contact id with a company name; the provider finds it by id and passes
 * the company on as the contact's organization.
 */
package app.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class ContactOrganization {
  private final int id;
  private final String company;

  public ContactOrganization(int id, String company) {
    // A null company is rejected here, so equals and hashCode never meet a null field.
    Intrinsics.checkNotNullParameter(company, "company");
    this.id = id;
    this.company = company;
  }

  public String getCompany() {
    return company;
  }

  public int getId() {
    return id;
  }

  @Override
  public boolean equals(Object other) {
    boolean result;
    if (this == other) {
      result = true;
    } else if (!(other instanceof ContactOrganization)) {
      result = false;
    } else {
      ContactOrganization rhs = (ContactOrganization) other;

      // The id is compared first, so entries for different contacts never compare equal even when
      // they share a company.
      if (id != rhs.id) {
        result = false;
      } else if (!Intrinsics.areEqual(company, rhs.company)) {
        result = false;
      } else {
        result = true;
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(id) * 31 + company.hashCode();
  }

  @Override
  public String toString() {
    return "ContactOrganization(ID=" + id + ", company=" + company + ")";
  }
}
