package logging;

import core.Context2;
import events.EventSink;
import events.LoggingEvent;
import events.MessageEvent;
import events.ThrowableMessageEvent;

public class ContextAwareBase implements ContextAware {

  private int noContextWarned = 0;

  protected Context2 context;
  final Object origin;


  public ContextAwareBase(Context2 context, Object origin) {
    this.context = context;
    this.origin = origin;
  }

  public void doAppend(LoggingEvent loggingEvent) {
    if (context == null) {
      // The post-increment prints the warning only for the first event without a context. That
      // event and all later ones are dropped.
      if (noContextWarned++ == 0) {
        System.out.println(
            "LOGBACK: No context given for " + this);
      }
      return;
    }

    EventSink eventSink = context.getEventSink();
    // Events are discarded when the context has no event sink.
    if (eventSink != null) {
      eventSink.add(loggingEvent);
    }
  }

  public void logThrowable(String message, Throwable throwable) {
    doAppend(new ThrowableMessageEvent(message, getOrigin(), throwable));
  }

  @Override
  public void addInfo(String message) {
    doAppend(new MessageEvent(message, getOrigin()));
  }

  protected Object getOrigin() {
    return origin;
  }

  @Override
  public void setContext(Context2 context) {
    // The context can be set once. Setting the same instance again does nothing, and a different
    // one throws.
    if (this.context == null) {
      this.context = context;
    } else if (this.context != context) {
      throw new IllegalStateException(
          "Context has been already set");
    }
  }


  @Override
  public void addError(String message, Throwable ex) {
    doAppend(new MessageEvent(message, getOrigin(), ex));
  }

}
