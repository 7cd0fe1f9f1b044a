/*
 * Defines start, stop and a started-state query for a component.
 */
package logging;

public interface Lifecycle {

  boolean isStarted();

  void start();

  void stop();
}
