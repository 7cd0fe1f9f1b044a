/*
 * Lets a component take a logging context and report status messages.
 */
package logging;

import ch.qos.logback.core.Context;

public interface ContextAware {

  void addInfo(String msg);

  void setContext(Context context);

  void addError(String msg, Throwable ex);
}
