package logging;

/**
 * The decision of a filter: ACCEPT, DENY or NEUTRAL.
 */

public enum FilterReply {
  /**
   * Declaration order fixes ordinal values, so reordering changes ordinal() and compareTo results.
   */
  DENY,
  NEUTRAL,
  ACCEPT;
}
