/*
 * Answers a device's current-time request. After register subscribes it on a MessageChannel under
 * request_respond, each message gets an ACK. The ACK echoes the request's first four bytes, then
 * gives the current time, the UTC offset and the next DST start and end, all from the JVM's
 * default clock and time zone. Times are whole seconds counted from GARMIN_EPOCH_OFFSET_SECONDS
 * past the Unix epoch, and the static TimeOverride fields can replace one DST bound. A lock guards
 * the pending responder deferred: handleMessage completes it after replying, and removeDevice
 * fails it before cancelling the scope that replies are sent on.
 */
package app.rensalia.events;

import app.gdi.transport.DeviceInfo;
import app.gdi.transport.DeviceSession;
import app.gdi.transport.FrameDecoder;
import app.gdi.transport.FrameStatus;
import app.gdi.transport.LogFormatter;
import app.gdi.transport.MessageChannel;
import app.gdi.transport.PacketHandler;

import binary.bytes.ByteArrayOutputStreamWritersKt;

import com.garmin.gfdi.GfdiException;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import operation.queue.ResponseSender;
import operation.queue.TimeZoneUtil;

import org.joda.time.DateTimeZone;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CurrentTimeManager implements DeviceSession, PacketHandler {
    public static final Companion Companion = new Companion(null);
    /**
     * Subtracted in toGarminTime to move the origin of second counts away from the Unix epoch.
     */
    private static final long GARMIN_EPOCH_OFFSET_SECONDS = 631065600;
    private static final long MILLIS_PER_DAY = 86400000;
    private static final long MILLIS_PER_SECOND = 1000;
    /**
     * Message id under which register subscribes this handler on the MessageChannel.
     */
    private static final int request_respond = 5052;
    private DeviceInfo deviceInfo;
    private Logger logger;
    private MessageChannel messenger;
    /**
     * Taken and cleared under lock by both handleMessage and removeDevice, so a given deferred is
     * completed by at most one of them, either normally or with a GfdiException.
     */
    private CompletableDeferred<Unit> responder;
    /**
     * Passed to ResponseSender for every reply; removeDevice cancels it.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(new CoroutineName("CurrentTimeManager"));
    private final Object lock = new Object();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Integer division drops sub-second millis before the shift, e.g. 631065601500 ms gives
     * 631065601 - 631065600 = 1.
     */
    private final long toGarminTime(long epochMillis) {
        return (epochMillis / MILLIS_PER_SECOND) - GARMIN_EPOCH_OFFSET_SECONDS;
    }

    // Start and end of daylight saving time in Garmin time, both 0 when the zone has no upcoming transition
    private final Pair<Long, Long> computeTimeOffsets(TimeZone timeZone, long nowMillis) {
        DateTimeZone zone = TimeZoneUtil.resolveZone(timeZone);
        long nextTransition = zone.nextTransition(nowMillis);
        long dstStart;
        long dstEnd;
        // Joda-Time's nextTransition hands back its own argument when the zone has no later
        // transition, which this equality detects.
        if (nowMillis != nextTransition) {
            // If the zone is in daylight time at the next transition, that transition starts DST
            // and the following one, searched from one day later, ends it; otherwise the roles
            // swap.
            if (timeZone.inDaylightTime(new Date(nextTransition))) {
                dstStart = toGarminTime(nextTransition);
                dstEnd = toGarminTime(zone.nextTransition(nextTransition + MILLIS_PER_DAY));
            } else {
                dstStart = toGarminTime(zone.nextTransition(nextTransition + MILLIS_PER_DAY));
                dstEnd = toGarminTime(nextTransition);
            }
            // Applies only when the zone has a transition: the override replaces the start when
            // overrideEnabled is true, otherwise the end.
            if (TimeOverride.getOverrideMillis() != -1L) {
                if (TimeOverride.isOverrideEnabled()) {
                    dstStart = toGarminTime(TimeOverride.getOverrideMillis());
                } else {
                    dstEnd = toGarminTime(TimeOverride.getOverrideMillis());
                }
            }
        } else {
            dstEnd = 0L;
            dstStart = 0L;
        }
        return new Pair<>(dstStart, dstEnd);
    }

    private final int getOffsetSeconds(TimeZone timeZone, long nowMillis) {
        // getOffset includes any DST in effect at nowMillis; e.g. 19800000 ms for UTC+5:30 becomes
        // 19800 seconds.
        return timeZone.getOffset(nowMillis) / 1000;
    }

    @Override
    public Set<Integer> getDevices() {
        return SetsKt.setOf(71);
    }

    @Override
    public void removeDevice(String connectionId) {
        CompletableDeferred<Unit> pending;
        // Swap under the lock, then fail the deferred after releasing it.
        synchronized (this.lock) {
            pending = this.responder;
            this.responder = null;
        }
        if (pending != null) {
            pending.completeExceptionally(new GfdiException("Connection closed"));
        }
        CoroutineScopeKt.cancel(this.scope, "CurrentTimeManager closed", null);
    }

    @Override
    public void register(DeviceInfo deviceInfo, MessageChannel messageChannel) {
        // Fields are assigned before registerHandler because handleMessage reads logger on its
        // short-payload path.
        Logger logger = LoggerFactory.getLogger(LogFormatter.formatTag("CurrentTimeManager", this, deviceInfo.getConnectionId()));
        this.logger = logger;
        this.messenger = messageChannel;
        this.deviceInfo = deviceInfo;
        messageChannel.registerHandler(request_respond, this);
    }

    @Override
    public void handleMessage(int messageId, byte[] payload, FrameDecoder responder) {
        // With fewer than four bytes there is nothing to echo, so the reply is LENGTH_ERROR with
        // an empty body; bytes past the fourth are never read.
        if (payload.length < 4) {
            this.logger.warn("Invalid current time payload");
            ResponseSender.sendResponse(responder, this.scope, FrameStatus.LENGTH_ERROR, new byte[0]);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        TimeZone timeZone = TimeZone.getDefault();
        // Capacity 20 is the 4 echoed bytes plus four 4-byte fields.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(20);
        byteArrayOutputStream.write(payload, 0, 4);
        ByteArrayOutputStreamWritersKt.writeUInt32(byteArrayOutputStream, toGarminTime(currentTimeMillis));
        ByteArrayOutputStreamWritersKt.writeUInt32(byteArrayOutputStream, getOffsetSeconds(timeZone, currentTimeMillis));
        Pair<Long, Long> computeTimeOffsets = computeTimeOffsets(timeZone, currentTimeMillis);
        long dstStart = computeTimeOffsets.component1().longValue();
        long dstEnd = computeTimeOffsets.component2().longValue();
        ByteArrayOutputStreamWritersKt.writeUInt32(byteArrayOutputStream, dstStart);
        ByteArrayOutputStreamWritersKt.writeUInt32(byteArrayOutputStream, dstEnd);
        byte[] response = byteArrayOutputStream.toByteArray();
        // The ACK is handed to ResponseSender before the pending deferred is completed.
        ResponseSender.sendResponse(responder, this.scope, FrameStatus.ACK, response);
        CompletableDeferred<Unit> pending;
        synchronized (this.lock) {
            pending = this.responder;
            this.responder = null;
        }
        if (pending != null) {
            pending.complete(Unit.INSTANCE);
        }
    }
}
