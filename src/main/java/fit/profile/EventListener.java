/*
 * Callback for TimedRecords; EventTracker both receives records and re-broadcasts them through it.
 */
package fit.profile;

public interface EventListener {
    public void onEvent ( TimedRecord record ) ;
}
