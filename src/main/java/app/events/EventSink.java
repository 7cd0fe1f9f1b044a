/*
 * Accepts an event for a transport context and reports the scheduling result through the callback.
 */
package app.events;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventSink {
  void dispatch(TransportContext transportContext, EventInternal payload, TransportScheduleCallback callback);
}
