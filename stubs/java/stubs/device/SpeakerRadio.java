// Stand-in for a device: a bonded Bluetooth speaker and its radio (the real speaker is hardware that
// can't be had here). Built on Robolectric's Bluetooth shadows: the speaker is bonded to the phone,
// its link comes up (ACL_CONNECTED), it connects to the RFCOMM service the app listens on (the app's
// listening socket is read from the app, since Robolectric's adapter keeps no list of them), sends
// its bytes and reads what the app sends back to it.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public final class SpeakerRadio {
    public final BluetoothDevice device;
    private BluetoothSocket link;

    /** A device with this address and name, bonded to the phone (the adapter on, the device in its bonded list). */
    public SpeakerRadio(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
    }

    /** The link comes up: the system's ACL_CONNECTED broadcast. */
    public void aclConnected(Context context) {
        // Only this broadcast is sent, and only to this app's package; the system sends
        // ACL_CONNECTED to every receiver registered for it, not to one package.
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .setPackage(context.getPackageName()).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    /**
     * Connects to the server socket the app listens on (the field named of the app's object),
     * waiting up to the given time for the app to listen; false when it never does.
     */
    public boolean connectTo(Object app, String field, long millis) throws Exception {
        java.lang.reflect.Field listening = app.getClass().getDeclaredField(field);
        listening.setAccessible(true);
        for (long waited = 0; waited < millis && link == null; waited += 20) {
            Thread.sleep(20);
            BluetoothServerSocket server = (BluetoothServerSocket) listening.get(app);
            link = server == null ? null : shadowOf(server).deviceConnected(device);
        }
        return link != null;
    }

    /** The speaker sends these bytes over its link. */
    public void send(byte[] bytes) throws Exception {
        shadowOf(link).getInputStreamFeeder().write(bytes);
        shadowOf(link).getInputStreamFeeder().flush();
    }

    /** What the app sent to the speaker within the given time (up to 64 bytes). */
    public byte[] received(long millis) throws Exception {
        InputStream in = shadowOf(link).getOutputStreamSink();
        byte[] buffer = new byte[64];
        int n = 0;
        for (long waited = 0; waited < millis && n == 0; waited += 20) {
            n = in.available() > 0 ? in.read(buffer) : 0;
            if (n == 0) {
                Thread.sleep(20);
            }
        }
        return java.util.Arrays.copyOf(buffer, Math.max(n, 0));
    }
}
