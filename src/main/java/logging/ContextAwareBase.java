/*
 * Turns info and error messages into status objects tagged with the origin object and adds them to
 * the context's status manager. The context can be given at construction or set once later.
 */
package logging;

import ch.qos.logback.core.Context;
import ch.qos.logback.core.status.ErrorStatus;
import ch.qos.logback.core.status.InfoStatus;
import ch.qos.logback.core.status.Status;
import ch.qos.logback.core.status.StatusManager;

public class ContextAwareBase implements ContextAware {

  private int noContextWarned = 0;

  protected Context context;
  final Object origin;


  public ContextAwareBase(Context context, Object origin) {
    this.context = context;
    this.origin = origin;
  }

  public void doAppend(Status loggingEvent) {
    if (context == null) {
      // Without a context the status is dropped. The console notice prints only on the first such
      // call because the counter is post-incremented.
      if (noContextWarned++ == 0) {
        System.out.println(
            "LOGBACK: No context given for " + this);
      }
      return;
    }

    StatusManager eventSink = context.getStatusManager();
    if (eventSink != null) {
      eventSink.add(loggingEvent);
    }
  }

  public void logThrowable(String message, Throwable throwable) {
    doAppend(new ErrorStatus(message, getOrigin(), throwable));
  }

  @Override
  public void addInfo(String message) {
    doAppend(new InfoStatus(message, getOrigin()));
  }

  protected Object getOrigin() {
    return origin;
  }

  @Override
  public void setContext(Context context) {
    // A repeat call with the same context is accepted silently, while a different context throws.
    if (this.context == null) {
      this.context = context;
    } else if (this.context != context) {
      throw new IllegalStateException(
          "Context has been already set");
    }
  }


  @Override
  public void addError(String message, Throwable ex) {
    doAppend(new ErrorStatus(message, getOrigin(), ex));
  }

}
