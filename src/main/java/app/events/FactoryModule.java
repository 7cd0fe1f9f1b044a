/*
 * Supplies the data transport runtime's scheduler config with its default per-priority settings,
 * tied to the clock passed in.
 */
package app.events;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Builds the default upload schedule configuration on the given clock.
 */
public final class FactoryModule {
  private FactoryModule() {
  }

  public static SchedulerConfig create(Clock clock) {
    return SchedulerConfig.getDefault(clock);
  }
}
