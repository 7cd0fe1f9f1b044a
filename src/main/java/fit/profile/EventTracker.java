/*
 * Tracks running timers from TimedRecord events and forwards each event to its listeners. onEvent
 * picks a queue from the device index, or 255 when there is none, and maps deprecated types. It
 * then updates that queue: START ends matching entries and appends itself, STOP removes matches,
 * and the stop-all types flush the queue. Timers ended by a START or a stop-all are announced as
 * synthetic STOP or STOP_DISABLE records before the triggering event. The queues persist between
 * calls, so results depend on event order.
 */
package fit.profile;

import java.util.ArrayList;
import java.util.LinkedList;

public class EventTracker implements EventListener {
    /**
     * There is one list per index from 0 through 255; the 255 and 254 below are ordinary indices
     * too, so device indices 254 and 255 share those lists.
     */
    private int queueCount = 256;
    private int defaultQueue = 255;
    private int stopQueue = 254;

    private ArrayList listeners = new ArrayList();
    /**
     * Each list holds the START records still running on that index; later events match against
     * them through getState.
     */
    private ArrayList queues = new ArrayList();

    public EventTracker() {
        for (int i = 0; i < queueCount; i++) {
            queues.add(new LinkedList());
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Calls every listener synchronously, in the order added; an exception from one skips the
     * remaining listeners and propagates out of onEvent.
     */
    private void notifyListeners(TimedRecord event) {
        for (EventListener listener : (ArrayList<EventListener>) listeners) {
            listener.onEvent(event);
        }
    }

    @Override
    public void onEvent(TimedRecord record) {

        TimedRecord section;
        int queueNum;
        DateTime timestamp;

        TimedRecord e = (TimedRecord) TypeRegistry.copyByKind((Message3) record);

        queueNum = defaultQueue;

        if (e.getDeviceIndex() != null) {
            queueNum = e.getDeviceIndex().shortValue();
        }

        // A record without a type ends here: nothing is queued and no listener hears of it.
        if (e.getDeviceType() == null) {
            return;
        }

        // Map deprecated event types to their current equivalents
        switch (e.getDeviceType()) {
            // BEGIN, END and END_ALL also move to queue 254 whatever the device index, while
            // CONSECUTIVE keeps its queue; for example, END_ALL_DEPRECIATED is then flushed as
            // STOP_ALL on queue 254.
            case BEGIN_DEPRECIATED:
                queueNum = stopQueue;
                e.setDeviceType(EventType.START);
                break;
            case END_DEPRECIATED:
                queueNum = stopQueue;
                e.setDeviceType(EventType.STOP);
                break;
            case CONSECUTIVE_DEPRECIATED:
                e.setDeviceType(EventType.STOP);
                break;
            case END_ALL_DEPRECIATED:
                queueNum = stopQueue;
                e.setDeviceType(EventType.STOP_ALL);
                break;
            default:
                break;
        }


        switch (e.getDeviceType()) {
            // Example: queue 3 holds a START with state A, and a new START with state A arrives;
            // listeners get a STOP copy of the old entry carrying the new timestamp, then the new
            // START, and queue 3 keeps only the new entry.
            case START:
                //
                // Stop any similar timers
                //
                for (int i = 0; i < ((LinkedList) queues.get(queueNum)).size(); i++) {
                    TimedRecord o = (TimedRecord) ((LinkedList) queues.get(queueNum)).get(i);

                    if (o.getState() == e.getState()) {
                        section = (TimedRecord) TypeRegistry.copyByKind((Message3) ((LinkedList) queues.get(queueNum)).get(i));
                        timestamp = e.getTimestamp();
                        section.setDeviceType(EventType.STOP);
                        if (timestamp != null) {
                            section.setTimestamp(timestamp);
                        }
                        notifyListeners(section);
                        ((LinkedList) queues.get(queueNum)).remove(i);
                    }
                }

                //
                // Start this timer
                //
                ((LinkedList) queues.get(queueNum)).add((TimedRecord) TypeRegistry.copyByKind((Message3) e));
                break;

            // Matching entries are dropped silently; only the event itself reaches listeners, so
            // no extra STOP record is generated.
            case STOP_DISABLE:
            case STOP:
                //
                // Stop similar timer
                //
                for (int i = 0; i < ((LinkedList) queues.get(queueNum)).size(); i++) {
                    TimedRecord o = (TimedRecord) ((LinkedList) queues.get(queueNum)).get(i);

                    if (o.getState() == e.getState()) {
                        ((LinkedList) queues.get(queueNum)).remove(i);
                    }
                }
                break;

            // Entries whose state differs get a STOP copy stamped with the event's time; the
            // matching entry gets none, since the whole queue is then cleared and the event itself
            // goes out as STOP.
            case STOP_ALL:
                //
                // Stop all timers on the queue except for similar timer
                //
                for (int i = 0; i < ((LinkedList) queues.get(queueNum)).size(); i++) {
                    TimedRecord o = (TimedRecord) ((LinkedList) queues.get(queueNum)).get(i);
                    if (o.getState() != e.getState()) {

                        section = (TimedRecord) TypeRegistry.copyByKind((Message3) ((LinkedList) queues.get(queueNum)).get(i));
                        timestamp = e.getTimestamp();
                        section.setDeviceType(EventType.STOP);
                        if (timestamp != null) {
                            section.setTimestamp(timestamp);
                        }
                        notifyListeners(section);
                    }
                }
                ((LinkedList) queues.get(queueNum)).clear();
                e.setDeviceType(EventType.STOP);
                break;
            // Mirrors STOP_ALL, but stamps both the copies and the event as STOP_DISABLE.
            case STOP_DISABLE_ALL:
                //
                // Stop all timers on the queue except for similar timer
                //
                for (int i = 0; i < ((LinkedList) queues.get(queueNum)).size(); i++) {
                    TimedRecord o = (TimedRecord) ((LinkedList) queues.get(queueNum)).get(i);
                    if (o.getState() != e.getState()) {

                        section = (TimedRecord) TypeRegistry.copyByKind((Message3) ((LinkedList) queues.get(queueNum)).get(i));
                        timestamp = e.getTimestamp();
                        section.setDeviceType(EventType.STOP_DISABLE);
                        if (timestamp != null) {
                            section.setTimestamp(timestamp);
                        }
                        notifyListeners(section);
                    }
                }
                ((LinkedList) queues.get(queueNum)).clear();
                e.setDeviceType(EventType.STOP_DISABLE);
                break;
            // Other types touch no queue and pass straight to the listeners.
            default:
                break;
        }

        //
        // Notify listeners of propagated message
        //
        notifyListeners(e);
    }

}
