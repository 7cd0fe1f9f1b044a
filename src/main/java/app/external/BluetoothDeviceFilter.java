/*
 * Decides which Bluetooth device kinds the app handles and which connection manager serves each
 * kind. getDeviceConnections pairs every Garmin-managed protocol with the Garmin manager and adds
 * the Dezl and Gecko protocols on the Gecko manager. isDeviceConnectable accepts Dezl devices
 * outright and asks the shared device verifier about Gecko devices. The verifier singleton is
 * fetched lazily on first use.
 */
package app.external;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothDevice;

import app.bluetooth.komodo.GeckoConnectionManager;

import com.garmin.android.lib.bluetooth.BluetoothProtocols;
import com.garmin.android.lib.bluetooth.ConnectDeviceVerifierIntf;
import com.garmin.android.lib.bluetooth.BluetoothDeviceConnectionManager;
import com.garmin.android.lib.bluetooth.Connector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class BluetoothDeviceFilter {
  /**
   * Resolved on first access only; a null singleton throws at that point, not when the filter is
   * constructed.
   */
  private final Lazy<ConnectDeviceVerifierIntf> deviceVerifier =
      LazyKt.lazy(
          () -> {
            ConnectDeviceVerifierIntf singleton = ConnectDeviceVerifierIntf.getSingleton();
            Intrinsics.checkNotNull(singleton);
            return singleton;
          });

  private ConnectDeviceVerifierIntf getDeviceVerifier() {
    return deviceVerifier.getValue();
  }

  public Set<Connector.Found> getDeviceConnections(
      BluetoothDeviceConnectionManager aGarminDeviceConnectionManager,
      GeckoConnectionManager aGeckoDeviceConnectionManager) {
    Intrinsics.checkNotNullParameter(aGarminDeviceConnectionManager, "aGarminDeviceConnectionManager");
    Intrinsics.checkNotNullParameter(aGeckoDeviceConnectionManager, "aGeckoDeviceConnectionManager");
    Iterable<BluetoothProtocols.BluetoothProtocol> protocols = getGarminManagedProtocols();
    // Sized to the protocol count, or to 10 for an iterable that is not a collection.
    Collection<Connector.Found> connections =
        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(protocols, 10));
    for (BluetoothProtocols.BluetoothProtocol protocol : protocols) {
      connections.add(new Connector.Found(protocol, aGarminDeviceConnectionManager));
    }
    // Merges the Garmin entries with the two Lex entries into a set, so equal Found values
    // collapse into one.
    return CollectionsKt.toSet(
        CollectionsKt.plus(
            connections,
            CollectionsKt.listOf(
                new Connector.Found[] {
                  new Connector.Found(
                      BluetoothProtocols.LexProtocol.Dezl, aGeckoDeviceConnectionManager),
                  new Connector.Found(
                      BluetoothProtocols.LexProtocol.Gecko, aGeckoDeviceConnectionManager)
                })));
  }

  public HashSet<BluetoothProtocols.BluetoothProtocol> getAdditionalDevices() {
    return new HashSet<>();
  }

  public HashSet<BluetoothProtocols.BluetoothProtocol> getGarminManagedProtocols() {
    return SetsKt.hashSetOf(
        new BluetoothProtocols.BluetoothProtocol[] {
          BluetoothProtocols.BluetoothProtocol.DezlCam, BluetoothProtocols.BluetoothProtocol.Bison
        });
  }

  public boolean isDeviceConnectable(BluetoothDevice aDevice) {
    Intrinsics.checkNotNullParameter(aDevice, "aDevice");
    BluetoothProtocols.LexProtocol protocol =
        BluetoothProtocols.LexProtocol.findByDevice(aDevice);
    // A device that matches no Lex protocol is rejected.
    if (protocol == null) {
      return false;
    }
    switch (protocol) {
      case Dezl:
        return true;
      case Gecko:
        String address = aDevice.getAddress();
        String name = aDevice.getName();
        // A null device name is passed as an empty string, so the verifier always receives
        // non-null text.
        return getDeviceVerifier()
            .isDeviceAllowedToConnectForCurrentApp(address, name == null ? "" : name);
      default:
        return false;
    }
  }

  /**
   * Lists the Lex protocols as their underlying BluetoothProtocol values beside DezlCam and Bison;
   * getAdditionalDevices, by contrast, always returns a new empty set.
   */
  public Set<BluetoothProtocols.BluetoothProtocol> getAllSupportedDevices() {
    return SetsKt.setOf(
        new BluetoothProtocols.BluetoothProtocol[] {
          BluetoothProtocols.LexProtocol.Dezl.getProtocol(),
          BluetoothProtocols.LexProtocol.Gecko.getProtocol(),
          BluetoothProtocols.BluetoothProtocol.DezlCam,
          BluetoothProtocols.BluetoothProtocol.Bison
        });
  }

  public boolean isDeviceFilterEnabled() {
    return false;
  }
}
