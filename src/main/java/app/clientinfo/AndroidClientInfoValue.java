/*
 * Holds one immutable record of twelve client fields (SDK level, device and build strings, locale,
 * country, network code, app build) behind the library's AndroidClientInfo abstract type. The
 * nested builder collects the fields through chained setters, and build() passes them in fixed
 * order to the private constructor. No field is checked, so any of them may be null, and equals,
 * hashCode and toString all treat null as an ordinary value. Equality is defined against any
 * AndroidClientInfo through its getters, not only against this class.
 */
package app.clientinfo;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;

final class AndroidClientInfoValue extends AndroidClientInfo {
  private final Integer sdkVersion;
  private final String model;
  private final String hardware;
  private final String device;
  private final String product;
  private final String osBuild;
  private final String manufacturer;
  private final String fingerprint;
  private final String locale;
  private final String country;
  private final String mccMnc;
  private final String applicationBuild;

  /**
   * Private, so instances come only from the builder; the argument order must match the order
   * build() passes its fields in.
   */
  private AndroidClientInfoValue(
      Integer sdkVersion,
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String mccMnc,
      String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public Integer getSdkVersion() {
    return sdkVersion;
  }

  @Override
  public String getModel() {
    return model;
  }

  @Override
  public String getHardware() {
    return hardware;
  }

  @Override
  public String getDevice() {
    return device;
  }

  @Override
  public String getProduct() {
    return product;
  }

  @Override
  public String getOsBuild() {
    return osBuild;
  }

  @Override
  public String getManufacturer() {
    return manufacturer;
  }

  @Override
  public String getFingerprint() {
    return fingerprint;
  }

  @Override
  public String getLocale() {
    return locale;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getMccMnc() {
    return mccMnc;
  }

  @Override
  public String getApplicationBuild() {
    return applicationBuild;
  }

  /**
   * Null fields print as the text null; sdkVersion prints as its decimal number.
   */
  @Override
  public String toString() {
    return "AndroidClientInfo{"
        + "sdkVersion=" + sdkVersion + ", "
        + "model=" + model + ", "
        + "hardware=" + hardware + ", "
        + "device=" + device + ", "
        + "product=" + product + ", "
        + "osBuild=" + osBuild + ", "
        + "manufacturer=" + manufacturer + ", "
        + "fingerprint=" + fingerprint + ", "
        + "locale=" + locale + ", "
        + "country=" + country + ", "
        + "mccMnc=" + mccMnc + ", "
        + "applicationBuild=" + applicationBuild
        + "}";
  }

  /**
   * Each field pair counts as equal when both are null or when this side's equals accepts the
   * other's getter value, and the chain of && stops at the first mismatch.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AndroidClientInfo is accepted, so another implementation with the same twelve getter
    // values compares equal.
    if (o instanceof AndroidClientInfo) {
      AndroidClientInfo that = (AndroidClientInfo) o;
      return ((this.sdkVersion == null) ? (that.getSdkVersion() == null) : this.sdkVersion.equals(that.getSdkVersion()))
           && ((this.model == null) ? (that.getModel() == null) : this.model.equals(that.getModel()))
           && ((this.hardware == null) ? (that.getHardware() == null) : this.hardware.equals(that.getHardware()))
           && ((this.device == null) ? (that.getDevice() == null) : this.device.equals(that.getDevice()))
           && ((this.product == null) ? (that.getProduct() == null) : this.product.equals(that.getProduct()))
           && ((this.osBuild == null) ? (that.getOsBuild() == null) : this.osBuild.equals(that.getOsBuild()))
           && ((this.manufacturer == null) ? (that.getManufacturer() == null) : this.manufacturer.equals(that.getManufacturer()))
           && ((this.fingerprint == null) ? (that.getFingerprint() == null) : this.fingerprint.equals(that.getFingerprint()))
           && ((this.locale == null) ? (that.getLocale() == null) : this.locale.equals(that.getLocale()))
           && ((this.country == null) ? (that.getCountry() == null) : this.country.equals(that.getCountry()))
           && ((this.mccMnc == null) ? (that.getMccMnc() == null) : this.mccMnc.equals(that.getMccMnc()))
           && ((this.applicationBuild == null) ? (that.getApplicationBuild() == null) : this.applicationBuild.equals(that.getApplicationBuild()));
    }
    return false;
  }

  /**
   * Fields are folded in a fixed order, each by multiplying by 1000003 and then XORing in the
   * field's hash, with 0 for null. For example, with sdkVersion 29 the first field step gives
   * 1000003 ^ 29 = 1000030, and later fields continue from there. Because the fold depends on
   * order, the same values in different fields give different hashes. Int overflow wraps silently,
   * which is expected. Equal objects give equal hashes because each step uses the same fields that
   * equals compares.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    h *= 1000003;
    h ^= (model == null) ? 0 : model.hashCode();
    h *= 1000003;
    h ^= (hardware == null) ? 0 : hardware.hashCode();
    h *= 1000003;
    h ^= (device == null) ? 0 : device.hashCode();
    h *= 1000003;
    h ^= (product == null) ? 0 : product.hashCode();
    h *= 1000003;
    h ^= (osBuild == null) ? 0 : osBuild.hashCode();
    h *= 1000003;
    h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
    h *= 1000003;
    h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : locale.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
    h *= 1000003;
    h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
    return h;
  }

  /**
   * Every field starts as null and keeps that value unless its setter is called. Each setter
   * overwrites the stored value and returns this builder, so calls can be chained, and a repeated
   * call keeps only the last value.
   */
  static final class AndroidClientInfoValueBuilder extends AndroidClientInfo.Builder {
    private Integer sdkVersion;
    private String model;
    private String hardware;
    private String device;
    private String product;
    private String osBuild;
    private String manufacturer;
    private String fingerprint;
    private String locale;
    private String country;
    private String mccMnc;
    private String applicationBuild;
    @Override
    public Builder setSdkVersion(Integer sdkVersion) {
      this.sdkVersion = sdkVersion;
      return this;
    }
    @Override
    public Builder setModel(String model) {
      this.model = model;
      return this;
    }
    @Override
    public Builder setHardware(String hardware) {
      this.hardware = hardware;
      return this;
    }
    @Override
    public Builder setDevice(String device) {
      this.device = device;
      return this;
    }
    @Override
    public Builder setProduct(String product) {
      this.product = product;
      return this;
    }
    @Override
    public Builder setOsBuild(String osBuild) {
      this.osBuild = osBuild;
      return this;
    }
    @Override
    public Builder setManufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }
    @Override
    public Builder setFingerprint(String fingerprint) {
      this.fingerprint = fingerprint;
      return this;
    }
    @Override
    public Builder setLocale(String locale) {
      this.locale = locale;
      return this;
    }
    @Override
    public Builder setCountry(String country) {
      this.country = country;
      return this;
    }
    @Override
    public Builder setMccMnc(String mccMnc) {
      this.mccMnc = mccMnc;
      return this;
    }
    @Override
    public Builder setApplicationBuild(String applicationBuild) {
      this.applicationBuild = applicationBuild;
      return this;
    }
    /**
     * Can be called more than once; each call makes a new value from the fields set so far. Setter
     * calls made after a build do not change values already built.
     */
    @Override
    public AndroidClientInfo build() {
      return new AndroidClientInfoValue(
          this.sdkVersion,
          this.model,
          this.hardware,
          this.device,
          this.product,
          this.osBuild,
          this.manufacturer,
          this.fingerprint,
          this.locale,
          this.country,
          this.mccMnc,
          this.applicationBuild);
    }
  }

}
