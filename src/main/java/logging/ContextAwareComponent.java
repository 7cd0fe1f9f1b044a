package logging;

/**
 * Adds no members. Implementing it only tags a ContextAware type.
 */
public interface ContextAwareComponent extends
    ContextAware {
  // marker interface
}
