package logging;

import core.Context2;

/**
 * Receives a context and reports info and error messages through it.
 */
public interface ContextAware {

  void addInfo(String msg);

  void setContext(Context2 context);

  void addError(String msg, Throwable ex);
}
