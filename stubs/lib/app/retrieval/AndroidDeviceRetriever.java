package app.retrieval;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;

import model.ConnectionInfo;
import model.DeviceSetupViewModel;

/**
 * Stand-in: the devices registered with the user's account live in an outside account service
 * (reached after sign-in) that can't be had here. This retriever is that service for an account
 * with no registered devices: it answers with none and keeps no uploaded connection details.
 */
public final class AndroidDeviceRetriever implements DeviceRetriever {
    public static final Companion Companion = new Companion();

    public AndroidDeviceRetriever(Context context) {
    }

    @Override
    public Collection<DeviceSetupViewModel> retrieve(Collection<String> productNumbers, Collection<Integer> connectionTypes) {
        return Collections.emptyList();
    }

    @Override
    public void updateConnectionInfo(long unitId, ConnectionInfo connectionInfo) {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
