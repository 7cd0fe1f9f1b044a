/*
 * Answers the GFDI layer's per-device queries by scanning the supplied GfdiConfig set and
 * returning the feature set, protobuf handlers or data handlers of the first entry whose
 * isSupportedDevice accepts the device. When no entry matches, it returns an empty set or list.
 * Authentication lookups share one BondingKeyStore for every connection ID. GUID status, the
 * secret and session creation are delegated to DeviceConnector.Defaults, with this instance passed
 * in.
 */
package app.config;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.garmin.android.lib.gfdi.BondingKeyStore;
import com.garmin.android.lib.gfdi.GfdiConfig;
import com.garmin.proto.generated.GDICore;

import gfdi.auth.AuthStorage;

import app.gdi.transport.DeviceConnector;
import app.gdi.transport.DeviceInfo;
import app.gdi.transport.GuidOverwriter;
import app.gdi.transport.TransportListener;

import java.util.List;
import java.util.Set;

/**
 * `DezlAppConfig` is a configuration class for the GFDI communication layer. It serves the data of the first
 * configuration that supports the given device.
 */
public final class DezlAppConfig implements DeviceConnector {
	/**
	 * A single store is created per instance, and getConnectionInfo returns it whatever connection
	 * ID is asked for.
	 */
	private final BondingKeyStore gfdiSupport = new BondingKeyStore();
	private final Set<GfdiConfig> configs;

	public DezlAppConfig(Set<GfdiConfig> aConfigs) {
		super();
		configs = aConfigs;
	}

	@Override
	public void updateGuidStatus(DeviceInfo aDeviceInfo, GDICore.FeatureCapabilitiesResponse.GuidStatus aNewStatus, GuidOverwriter aGuidOverwriter) {
		DeviceConnector.Defaults.handleDefaultGuidStatus(this, aDeviceInfo, aNewStatus, aGuidOverwriter);
	}

	@Override
	public Set getSupportedFeatures(DeviceInfo aDeviceInfo) {
		// The scan stops at the first match, and getApps and getDeviceApps scan the same set in
		// the same way. So which config "wins" depends on the set's iteration order when several
		// accept one device.
		for (GfdiConfig config : configs) {
			if (config.isSupportedDevice(aDeviceInfo)) {
				return config.getSupportedCapabilities();
			}
		}
		return SetsKt.emptySet();
	}

	@Override
	public AuthStorage getConnectionInfo(String connectionID) {
		return gfdiSupport;
	}

	@Override
	public byte[] getSecret() {
		return DeviceConnector.Defaults.getDefaultSecret(this);
	}

	@Override
	public String getAuthToken() {
		return "Dezl App Config";
	}

	@Override
	public List getApps(DeviceInfo aDeviceInfo) {
		for (GfdiConfig config : configs) {
			if (config.isSupportedDevice(aDeviceInfo)) {
				return config.getProtobufHandlers();
			}
		}
		return CollectionsKt.emptyList();
	}

	@Override
	public List getDeviceApps(DeviceInfo aDeviceInfo) {
		for (GfdiConfig config : configs) {
			if (config.isSupportedDevice(aDeviceInfo)) {
				return config.getDataHandlers();
			}
		}
		return CollectionsKt.emptyList();
	}

	@Override
	public int getAppVersion() {
		return 0x51c9;
	}

	@Override
	public TransportListener openSession(String connectionId) {
		return DeviceConnector.Defaults.createDefaultSession(this, connectionId);
	}
}
