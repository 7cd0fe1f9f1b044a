package logging;

import ch.qos.logback.core.Appender;
import ch.qos.logback.core.util.COWArrayList;

/**
 * Implementation of AppenderAttachable interface.
 */
public class AppenderAttachableImpl implements AppenderAttachable {

  static final long START_TIME = System.currentTimeMillis();

  private final COWArrayList<Appender> appenderList = new COWArrayList<Appender>(new Appender[0]);

  /**
   * Passes the event to every attached appender.
   *
   * @return number of appenders called.
   */
  public int appendToAll(Object event) {
    int numberOfAppendersCalled = 0;
    // Each appender is called once per event, so the count is zero when none are attached.
    for (Appender appender : appenderList.asTypedArray()) {
      appender.doAppend(event);
      numberOfAppendersCalled++;
    }
    return numberOfAppendersCalled;
  }

  /**
   * Stop all the attached appenders, then detach them all.
   */
  public void detachAndStopAll() {
    // Every appender is stopped before the list is cleared, so each one gets stop() while it is
    // still attached.
    for (Appender appender : (Iterable<Appender>) this.appenderList) {
      appender.stop();
    }
    appenderList.clear();
  }

  /**
   * Remove the appender passed as parameter from the list of appenders.
   *
   * @param appender the appender to remove
   */
  public boolean detachAppender(Appender appender) {
    // Null is never attached, so removing null reports false without touching the list.
    if (appender == null) {
      return false;
    }
    return appenderList.remove(appender);
  }

  @Override
  public void addAppender(Appender newAppender) {
    // Rejecting null keeps every element callable in appendToAll and getAppender.
    if (newAppender == null) {
      throw new IllegalArgumentException("Null argument disallowed");
    }
    appenderList.addIfAbsent(newAppender);
  }

  /**
   * Returns the first attached appender with an equal name. Returns null for a null name or when
   * nothing matches.
   */
  public Appender getAppender(String name) {
    if (name == null) {
      return null;
    }
    for (Appender appender : (Iterable<Appender>) this.appenderList) {
      if (name.equals(appender.getName())) {
        return appender;
      }
    }
    return null;
  }
}
