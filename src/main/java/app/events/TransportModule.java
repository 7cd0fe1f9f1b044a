/*
 * Creates the data transport scheduler that runs uploads of stored events as platform JobScheduler
 * jobs. The event store and config given decide what is pending and how retries are spaced. The
 * clock argument is not passed on.
 */
package app.events;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Builds the work scheduler that uploads the stored events, through the platform's job scheduler.
 */
public final class TransportModule {
  private TransportModule() {
  }

  public static WorkScheduler create(Context context, EventStore writer, SchedulerConfig schedulerConfig, Clock clock) {
    return new JobInfoScheduler(context, writer, schedulerConfig);
  }
}
