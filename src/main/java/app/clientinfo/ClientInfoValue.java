/*
 * Pairs a ClientType with an optional AndroidClientInfo as an immutable ClientInfo, built through
 * the nested builder in the same way as the Android record. Either part may be null. equals and
 * hashCode fold both parts in turn, and the nested comparison uses the equals of the stored
 * AndroidClientInfo.
 */
package app.clientinfo;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;

final class ClientInfoValue extends ClientInfo {
  private final ClientType clientType;
  private final AndroidClientInfo androidClientInfo;

  /**
   * Private; only ClientInfoValueBuilder.build() calls it, with clientType first and
   * androidClientInfo second.
   */
  private ClientInfoValue(
      ClientType clientType,
      AndroidClientInfo androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public ClientType getClientType() {
    return clientType;
  }

  @Override
  public AndroidClientInfo getAndroidClientInfo() {
    return androidClientInfo;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType=" + clientType + ", "
        + "androidClientInfo=" + androidClientInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ClientInfo implementation whose getters return equal parts counts as equal, with null
    // matching null.
    if (o instanceof ClientInfo) {
      ClientInfo that = (ClientInfo) o;
      return ((this.clientType == null) ? (that.getClientType() == null) : this.clientType.equals(that.getClientType()))
           && ((this.androidClientInfo == null) ? (that.getAndroidClientInfo() == null) : this.androidClientInfo.equals(that.getAndroidClientInfo()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003 and XOR fold as the Android record, clientType first, with 0
   * for a null part.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (clientType == null) ? 0 : clientType.hashCode();
    h *= 1000003;
    h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h;
  }

  /**
   * Unset parts stay null; setters overwrite and return this builder for chaining.
   */
  static final class ClientInfoValueBuilder extends ClientInfo.Builder {
    private ClientType clientType;
    private AndroidClientInfo androidClientInfo;
    @Override
    public ClientInfo.Builder setClientType(ClientType clientType) {
      this.clientType = clientType;
      return this;
    }
    @Override
    public ClientInfo.Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
      return this;
    }
    @Override
    public ClientInfo build() {
      return new ClientInfoValue(
          this.clientType,
          this.androidClientInfo);
    }
  }

}
