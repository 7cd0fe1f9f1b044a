/*
 * Immutable value pairing a contact id with one nickname. Equality, hashing and toString all cover
 * both fields, and the provider attaches a nickname to a name by comparing ids.
 */
package app.contacts;

import kotlin.jvm.internal.Intrinsics;

public final class ContactNickname {
  private final int id;
  private final String nickname;

  public ContactNickname(int id, String nickname) {
    // A null nickname is rejected here, so hashCode and toString use the field without a null
    // check.
    Intrinsics.checkNotNullParameter(nickname, "nickname");
    this.id = id;
    this.nickname = nickname;
  }

  public int getId() {
    return id;
  }

  public String getNickname() {
    return nickname;
  }

  @Override
  public boolean equals(Object other) {
    boolean result;
    if (this == other) {
      result = true;
    } else if (!(other instanceof ContactNickname)) {
      result = false;
    } else {
      ContactNickname rhs = (ContactNickname) other;

      if (id != rhs.id) {
        result = false;
      } else if (!Intrinsics.areEqual(nickname, rhs.nickname)) {
        result = false;
      } else {
        result = true;
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Multiplies the id by 31 and adds the nickname's hash; for id 2 and nickname "a" (hash 97)
    // the result is 2*31+97=159.
    return Integer.hashCode(id) * 31 + nickname.hashCode();
  }

  @Override
  public String toString() {
    return "ContactNickname(ID=" + id + ", nickname=" + nickname + ")";
  }
}
