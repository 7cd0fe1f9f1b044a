/*
 * Stands in for an authentication session that never authenticates. Its deferred is settled by
 * whichever comes first: start, removeDevice or an incoming message. start completes it with a
 * result built from three nulls. removeDevice fails it with a GfdiException, and any frame of type
 * 5101 fails it with the auth-not-allowed exception. A CompletableDeferred keeps only its first
 * completion, so later calls do not change the outcome.
 */
package gfdi.auth;

import app.gdi.transport.DeviceInfo;
import app.gdi.transport.FrameDecoder;
import app.gdi.transport.MessageChannel;
import app.gdi.transport.PacketHandler;
import com.garmin.gfdi.GfdiException;
import com.garmin.gfdi.auth.GarminAuthNotAllowedException;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

import java.util.Set;

public final class StubAuthHandler implements AuthSessionHandler, PacketHandler {

    private final MessageChannel messenger;
    private final Set supportedTypes;
    private final CompletableDeferred scope;

    public StubAuthHandler(MessageChannel messenger) {
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.messenger = messenger;
        // Registers in the constructor, which is why register only checks its arguments.
        messenger.registerHandler(5101, this);
        // Always empty; this is what getDevices returns.
        this.supportedTypes = SetsKt.emptySet();
        // Has no parent job, so cancelling outer coroutines does not cancel this deferred.
        this.scope = CompletableDeferredKt.CompletableDeferred((Job)null);
    }

    @Override
    public Set getDevices() {
        return this.supportedTypes;
    }

    @Override
    public CompletableDeferred getScope() {
        return this.scope;
    }

    @Override
    public void start() {
        (this.getScope()).complete(new SessionResult((byte[])null, (byte[])null, (byte[])null));
    }

    @Override
    public void removeDevice(String connectionId) {
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        GfdiException exception = new GfdiException("StubAuthHandler closed");
        this.getScope().completeExceptionally(exception);
    }

    @Override
    public void register(DeviceInfo deviceInfo, MessageChannel messenger) {
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
    }

    @Override
    public void handleMessage(int type, byte[] payload, FrameDecoder responder) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(responder, "responder");
        this.getScope().completeExceptionally(new GarminAuthNotAllowedException());
    }
}
