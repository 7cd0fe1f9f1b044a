/*
 * Two callbacks that ObserverDispatcher calls when the lifecycle pauses and resumes.
 */
package app.external;

public interface PauseResumeListener {
    void onPause();

    void onResume();
}
