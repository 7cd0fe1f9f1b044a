package fit.profile;

/**
 * Implemented by ValueTriple. Callers read the flag bits through getFlags.
 */
public abstract class Flagged {
  /**
   * @return les bits de flags
   */
  public abstract int getFlags();
}
