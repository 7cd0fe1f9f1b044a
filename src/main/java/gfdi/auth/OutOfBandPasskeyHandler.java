/*
 * Takes a 16-byte key sent by a connected device as message type 5112 and hands it to AuthStorage
 * under a device identifier. register must run first: it creates the coroutine scope used for
 * replies and saves the DeviceInfo that handleMessage reads. Calling handleMessage or removeDevice
 * before register throws an uninitialized-property exception. Every request gets a status reply
 * through ResponseSender, and a key is stored only after an ACK carrying 0 has been sent.
 * removeDevice cancels the scope created by register.
 */
package gfdi.auth;

import app.gdi.transport.DeviceInfo;
import app.gdi.transport.DeviceSession;
import app.gdi.transport.FrameDecoder;
import app.gdi.transport.FrameStatus;
import app.gdi.transport.MessageChannel;
import app.gdi.transport.PacketHandler;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import operation.queue.ResponseSender;

import java.util.Set;

public final class OutOfBandPasskeyHandler implements DeviceSession, PacketHandler {

    /**
     * Receives the keys; this class only writes to it and never reads keys back.
     */
    private final AuthStorage authDelegate;
    /**
     * Replaced on each register call and cancelled by removeDevice.
     */
    private CoroutineScope coroutineScope;
    private DeviceInfo deviceInfo;

    public OutOfBandPasskeyHandler(AuthStorage authDelegate) {
        Intrinsics.checkNotNullParameter(authDelegate, "authDelegate");
        this.authDelegate = authDelegate;
    }

    /**
     * Always reports no devices, whatever was registered.
     */
    @Override
    public Set getDevices() {
        return SetsKt.emptySet();
    }

    @Override
    public void removeDevice(String connectionId) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        CoroutineScope scope = this.coroutineScope;
        if (scope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            scope = null;
        }

        // The reason string becomes the message of the CancellationException seen by work in this
        // scope.
        CoroutineScopeKt.cancel(scope, "OutOfBandPasskeyHandler closed", null);
    }

    @Override
    public void register(DeviceInfo deviceInfo, MessageChannel messenger) {
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(new CoroutineName("OutOfBandPasskeyHandler"));
        this.deviceInfo = deviceInfo;
        // Only frames of type 5112 reach handleMessage through this registration.
        messenger.registerHandler(5112, this);
    }

    @Override
    public void handleMessage(int type, byte[] payload, FrameDecoder responder) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(responder, "responder");
        boolean useModel;
        CoroutineScope scope;
        // A payload shorter than 16 bytes gets a length-error reply with an empty body, and
        // nothing is stored.
        if (payload.length < 16) {
            scope = this.coroutineScope;
            if (scope == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                scope = null;
            }

            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR, new byte[0]);
        } else {
            DeviceInfo info = this.deviceInfo;
            if (info == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                info = null;
            }

            // A device that is not connected gets an ACK carrying 1 and no key is stored. A
            // connected device gets an ACK carrying 0 before the key is stored.
            if (!info.isConnected()) {
                scope = this.coroutineScope;
                if (scope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    scope = null;
                }

                ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, new byte[]{1});
            } else {
                scope = this.coroutineScope;
                if (scope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    scope = null;
                }

                ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, new byte[]{0});
                info = this.deviceInfo;
                if (info == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                    info = null;
                }

                String address = info.getAddress();
                info = this.deviceInfo;
                if (info == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                    info = null;
                }

                String model = info.getModel();
                info = this.deviceInfo;
                if (info == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deviceInfo");
                    info = null;
                }

                // The model is the identifier when it differs from the serial number, and the
                // address is used when they are equal. For example, serial "123" with model "X"
                // gives "X", while serial and model both "123" give the address. Both values null
                // also counts as equal.
                if (!Intrinsics.areEqual(info.getSerialNumber(), model)) {
                    useModel = true;
                } else {
                    useModel = false;
                }

                String deviceId = useModel ? model : address;
                // A null identifier skips storage silently, for example when the model is null but
                // the serial number is not. The ACK has already been sent at that point.
                if (deviceId != null) {
                    // Keeps only the first 16 bytes; the tail of a longer payload is ignored.
                    byte[] key = ArraysKt.copyOfRange(payload, 0, 16);
                    this.authDelegate.storeKey(deviceId, key);
                }
            }
        }
    }
}
