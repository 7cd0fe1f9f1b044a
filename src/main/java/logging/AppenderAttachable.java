package logging;

import ch.qos.logback.core.Appender;

/**
 * This interface is implemented by components that can contain attached appenders.
 */
public interface AppenderAttachable {

  /**
   * Add a new Appender.
   *
   * @param newAppender new appender to be added
   */
  void addAppender(Appender newAppender);
}
