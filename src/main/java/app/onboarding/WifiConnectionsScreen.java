/*
 * Contract for one Wi-Fi connection screen: lifecycle calls, system back handling, and a listener
 * told of navigation or of completion.
 */
package app.onboarding;

import com.garmin.android.apps.app.vm.NavigationAction;

public interface WifiConnectionsScreen {

    public interface NavigationListener {
        void onFinished();

        void onNavigate(NavigationAction navigationAction);
    }

    void activate();

    void cleanUp();

    void deactivate();

    boolean onSystemBackPressed();

    void setListener(NavigationListener navigationListener);
}
