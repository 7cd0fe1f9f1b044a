/*
 * Runs the host side of a device handshake. A device-information message (5024) records the
 * device's details and is answered with host information. Completion then comes from either of two
 * later events: a configuration message (5050), or a FIT capabilities message. Either one builds
 * an enriched GfdiDeviceInfo and completes `job`. Shared atomic state carries the handshake
 * through three steps, NOT_STARTED to IN_PROGRESS to COMPLETE, so a 5050 or capabilities message
 * that arrives before a parsed 5024 is logged and dropped. Application-configuration bytes (5027)
 * are stored and copied into every GfdiDeviceInfo built after they arrive.
 */
package handshake

import binary.bytes.ByteArrayOutputStreamWritersKt
import binary.bytes.ByteBufferReadersKt
import binary.bytes.ByteArrayUIntKt
import android.os.Build
import app.gdi.transport.DeviceConnector
import app.gdi.transport.DeviceInfo
import app.gdi.transport.DeviceSession
import app.gdi.transport.FrameDecoder
import app.gdi.transport.FrameStatus
import app.gdi.transport.LogFormatter
import app.gdi.transport.MessageChannel
import app.gdi.transport.PacketHandler
import app.rensalia.GfdiDeviceInfo
import com.garmin.gfdi.GfdiException
import com.garmin.gfdi.ResponseStatusException
import fit.handler.FitHandler
import fit.profile.Capabilities
import fit.profile.CapabilitiesMesgHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.slf4j.LoggerFactory
import operation.queue.ByteArrayUtil
import operation.queue.ResponseSender
import java.io.ByteArrayOutputStream
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicReference

class HandshakeHandler(
    private val connectionId: String,
    private val messenger: MessageChannel,
    private val fitHandler: FitHandler,
    private val hostConfig: DeviceConnector,
) : PacketHandler, DeviceSession, CapabilitiesMesgHandler {
    /**
     * The state only moves forward. The first parsed 5024 moves it to IN_PROGRESS, and success or
     * failure moves it to COMPLETE. The compare-and-set guards mean `job` is completed at most
     * once, even when both completion paths run.
     */
    private enum class HandshakeState {
        NOT_STARTED,
        IN_PROGRESS,
        COMPLETE
    }

    private val logger = LoggerFactory.getLogger(
        LogFormatter.formatTag("HandshakeHandler", this, connectionId)
    )

    private val handshakeState = AtomicReference(HandshakeState.NOT_STARTED)
    private val scope = CoroutineScope(CoroutineName("HandshakeHandler"))
    /**
     * The parent is the scope's Job, so cancelling `scope` in removeDevice also cancels this
     * deferred if it is still pending. It completes with the final device info, or exceptionally
     * on failure or repeated 5024 messages.
     */
    val job = CompletableDeferred<GfdiDeviceInfo>(scope.coroutineContext[Job])
    /**
     * Null means no 5024 has been parsed yet. The handshake's start sets it, and completion
     * replaces it with the configuration-enriched copy.
     */
    private val deviceInfoRef = AtomicReference<GfdiDeviceInfo?>()
    /**
     * Holds the most recent 5027 payload. It is read at the moment a GfdiDeviceInfo is built, so a
     * payload that arrives later is not in info that was already built.
     */
    private val appConfigBytes = AtomicReference<ByteArray?>()

    /**
     * Counts every 5024, including ones that fail to parse, and is never reset.
     */
    private var deviceInfoCount = 0

    init {
        // Device information, configuration and application configuration messages.
        messenger.registerHandler(5024, this)
        messenger.registerHandler(5050, this)
        messenger.registerHandler(5027, this)
        fitHandler.addPacketHandler(this)
    }

    /**
     * Bits are numbered from the low bit of byte 0 upward. Bit 10 lands in byte 1 with mask `1 shl
     * 2 = 0x04`. The caller must size `bs` so that `bit / 8` is in range; bit 52 needs at least 7
     * bytes.
     */
    private fun setBit(bit: Int, bs: ByteArray) {
        bs[bit / Byte.SIZE_BITS] =
            (bs[bit / Byte.SIZE_BITS].toInt() or ((1 shl (bit % Byte.SIZE_BITS)) and 0xff)).toByte()
    }

    private fun setBitIfSet(flags: Long, mask: Long, bit: Int, bs: ByteArray) {
        if ((flags and mask) != 0L) {
            setBit(bit, bs)
        }
    }

    /**
     * Expands a bitmap into bit numbers: byte i contributes `i*8 + bitIndex` for each set bit. For
     * example, [0x09, 0x01] gives {0, 3, 8}. It returns a copy of `config` with the two sets, the
     * FIT flag and the current application-configuration bytes filled in.
     */
    private fun buildConfiguration(
        config: GfdiDeviceInfo,
        bs: ByteArray,
        fitCapabilities: Boolean,
    ): GfdiDeviceInfo {
        val bitNumbers = mutableSetOf<Int>()
        for (byteIndex in bs.indices) {
            // readUInt8 yields 0..255, so a byte with the high bit set does not sign-extend into
            // the bit test.
            val byte = ByteArrayUIntKt.readUInt8(bs, byteIndex)
            for (bitIndex in 0 until Byte.SIZE_BITS) {
                if ((byte and (1 shl bitIndex)) != 0) {
                    bitNumbers.add(byteIndex * Byte.SIZE_BITS + bitIndex)
                }
            }
        }
        logger.debug("Configuration received: $bitNumbers")

        // Bit 4 is treated as implied by bit 3.
        val updatedBitNumbers = if (3 in bitNumbers && 4 !in bitNumbers) {
            // The set is copied before 4 is added, so the raw set passed later stays as received.
            // For example, raw {3} stays {3} while the updated set becomes {3, 4}.
            bitNumbers.toMutableSet().apply { add(4) }
        } else {
            bitNumbers
        }

        // The arguments are positional: the expanded set fills the eighth slot and the raw set the
        // eleventh.
        return GfdiDeviceInfo(
            config.connectionId,
            config.unitId,
            config.productNumber,
            config.name,
            config.softwareVersion,
            config.isDualPairing,
            config.limitation,
            updatedBitNumbers,
            config.bleMacAddress,
            config.btcMacAddress,
            bitNumbers,
            fitCapabilities,
            appConfigBytes.get(),
            config.protocolVersion
        )
    }

    /**
     * Maps the six lowest flag bits (1 through 32), in order, to bitmap bits 36 through 41.
     */
    private fun encodeProductFlags(flags: Long, bs: ByteArray) {
        setBitIfSet(flags, 1L, 36, bs)
        setBitIfSet(flags, 2L, 37, bs)
        setBitIfSet(flags, 4L, 38, bs)
        setBitIfSet(flags, 8L, 39, bs)
        setBitIfSet(flags, 16L, 40, bs)
        setBitIfSet(flags, 32L, 41, bs)
    }

    /**
     * Maps single flag bits to scattered bitmap bits; for example, flags 0x18 (8 | 16) sets bits 3
     * and 17. The mask -2147483648L is a negative Long, so any flag bit from 31 upward sets bit
     * 34.
     */
    private fun encodeCapabilityFlags(flags: Long, bs: ByteArray) {
        setBitIfSet(flags, 8L, 3, bs)
        setBitIfSet(flags, 32768L, 4, bs)
        setBitIfSet(flags, 268435456L, 5, bs)
        setBitIfSet(flags, 134217728L, 9, bs)
        setBitIfSet(flags, 65536L, 12, bs)
        setBitIfSet(flags, 131072L, 13, bs)
        setBitIfSet(flags, 262144L, 14, bs)
        setBitIfSet(flags, 524288L, 15, bs)
        setBitIfSet(flags, 1048576L, 16, bs)
        setBitIfSet(flags, 16L, 17, bs)
        setBitIfSet(flags, 32L, 18, bs)
        setBitIfSet(flags, 16384L, 19, bs)
        setBitIfSet(flags, 64L, 22, bs)
        setBitIfSet(flags, 536870912L, 23, bs)
        setBitIfSet(flags, 1073741824L, 24, bs)
        setBitIfSet(flags, 128L, 26, bs)
        setBitIfSet(flags, 256L, 27, bs)
        setBitIfSet(flags, 512L, 28, bs)
        setBitIfSet(flags, 1024L, 29, bs)
        setBitIfSet(flags, 2097152L, 30, bs)
        setBitIfSet(flags, 4194304L, 31, bs)
        setBitIfSet(flags, 8388608L, 32, bs)
        setBitIfSet(flags, 67108864L, 33, bs)
        setBitIfSet(flags, -2147483648L, 34, bs)

        // Bit 48 is set when flag 0x1000 is absent.
        if ((flags and 0x1000L) == 0L) {
            // Even a flags value of 0 therefore sets bit 48.
            setBit(48, bs)
        }
    }

    /**
     * Either of the two lowest flag bits sets bit 35.
     */
    private fun encodeMiscFlags(flags: Long, bs: ByteArray) {
        setBitIfSet(flags, 1L, 35, bs)
        setBitIfSet(flags, 2L, 35, bs)
    }

    /**
     * Maps the six lowest flag bits, in order, to bitmap bits 42 through 47.
     */
    private fun encodeShortFlags(flags: Long, bs: ByteArray) {
        setBitIfSet(flags, 1L, 42, bs)
        setBitIfSet(flags, 2L, 43, bs)
        setBitIfSet(flags, 4L, 44, bs)
        setBitIfSet(flags, 8L, 45, bs)
        setBitIfSet(flags, 16L, 46, bs)
        setBitIfSet(flags, 32L, 47, bs)
    }

    /**
     * The payload is a length byte N followed by N bitmap bytes. For example, [0x02, 0x08, 0x01]
     * yields bitmap [0x08, 0x01], which gives bits {3, 8} with 4 implied. Bytes past N are
     * ignored. An empty or short payload gets a LENGTH_ERROR reply and leaves the state unchanged.
     */
    private fun handleConfiguration(bs: ByteArray, responder: FrameDecoder) {
        val deviceInfo = deviceInfoRef.get()
        if (deviceInfo == null) {
            logger.warn("5050 Config received: Not ready for configuration message.")
            return
        }
        if (bs.isNotEmpty() && bs.size >= (ByteArrayUIntKt.readUInt8(bs, 0) + 1)) {
            val config = buildConfiguration(deviceInfo, bs.copyOfRange(1, ByteArrayUIntKt.readUInt8(bs, 0) + 1), false)

            // The device's configuration is acknowledged before the host sends its own.
            ResponseSender.sendResponse(responder, scope, FrameStatus.ACK)

            // An empty feature set gives highestBit 0 and a single zero byte. The set {0, 9} gives
            // two bytes, [0x01, 0x02].
            val supportedFeatures: Set<Int> = hostConfig.getSupportedFeatures(config)
            val highestBit = supportedFeatures.maxOrNull() ?: 0
            val byteArray = ByteArray(highestBit / Byte.SIZE_BITS + 1)
            supportedFeatures
                .forEach { byteArray[it / Byte.SIZE_BITS] = (byteArray[it / Byte.SIZE_BITS].toInt() or (1 shl (it % Byte.SIZE_BITS)).toByte().toInt()).toByte() }
            logger.debug("Sending host configuration: ${supportedFeatures.joinToString()}")
            val outputStream = ByteArrayOutputStream()
            // One length byte precedes the bitmap, the same layout this method parses from the
            // device.
            outputStream.write(byteArray.size)
            outputStream.write(byteArray)

            // markHandshakeComplete only succeeds from IN_PROGRESS, so if the capabilities path
            // finished first, this result is discarded.
            ResponseSender.launchInScope(scope) {
                try {
                    messenger.decode(5050, outputStream.toByteArray())
                    markHandshakeComplete(config)
                } catch (e: ResponseStatusException) {
                    // A rejected configuration still completes the handshake for these products
                    // on older software versions.
                    if (deviceInfo.productNumber == 2787 && deviceInfo.softwareVersion <= 330 ||
                        deviceInfo.productNumber in ignoredMessageIds && deviceInfo.softwareVersion < 400
                    ) {
                        markHandshakeComplete(config)
                    } else {
                        markHandshakeFailed(e)
                    }
                } catch (e: Exception) {
                    markHandshakeFailed(e)
                }
            }
        } else {
            logger.error("Failed to parse Configuration: not enough data")
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
        }
    }

    /**
     * On SDK 34 and above, the third and later 5024 messages fail `job` and return without sending
     * a reply. handshakeState is left untouched. Fields are read little-endian in this order:
     * three 2-byte values, a 4-byte unit ID, two more 2-byte values, then three UTF-8 strings,
     * each preceded by a one-byte length.
     */
    private fun handleDeviceInfo(bs: ByteArray, responder: FrameDecoder) {
        deviceInfoCount++
        if (Build.VERSION.SDK_INT >= 34 && deviceInfoCount > 2) {
            val e = GfdiException("device repeatedly sends 5024, possible LENGTH_ERROR mismatch")
            job.completeExceptionally(e)
            return
        }
        val bb = ByteBuffer.wrap(bs)
        bb.order(ByteOrder.LITTLE_ENDIAN)

        try {
            val protocolVersion = ByteBufferReadersKt.readUInt16(bb)
            val productNumber = ByteBufferReadersKt.readUInt16(bb)
            val unitId = ByteBufferReadersKt.readUInt32(bb)
            val softwareVersion = ByteBufferReadersKt.readUInt16(bb)
            val maxPacketSize = ByteBufferReadersKt.readUInt16(bb)
            val btFriendlyName = ByteBufferReadersKt.readUtf8String(bb, ByteBufferReadersKt.readUInt8(bb))
            val deviceName = ByteBufferReadersKt.readUtf8String(bb, ByteBufferReadersKt.readUInt8(bb))
            val modelName = ByteBufferReadersKt.readUtf8String(bb, ByteBufferReadersKt.readUInt8(bb))
            // trim drops the joining space when one part is blank: "" and "X" give "X".
            val name = "$deviceName $modelName".trim()

            val isDualPairing: Boolean
            val bleMacAddress: String?
            val btcMacAddress: String?
            val limitation: Int

            // The optional trailing fields are not read for these products.
            if (bb.hasRemaining() && productNumber != 2787 && productNumber !in ignoredMessageIds) {
                // Only the value 1 counts as dual pairing. The two 6-byte addresses are formatted
                // as lowercase hex pairs, such as "0a:1b:…", and uppercased when the device info
                // is built.
                isDualPairing = ByteBufferReadersKt.readUInt8(bb) == 1
                if (isDualPairing) {
                    val bleMacBytes = ByteArray(6).apply { bb.get(this) }
                    bleMacAddress =
                        bleMacBytes.asList().joinToString(":") { "%02x".format(it) }
                    val btcMacBytes = ByteArray(6).apply { bb.get(this) }
                    btcMacAddress =
                        btcMacBytes.asList().joinToString(":") { "%02x".format(it) }
                } else {
                    bleMacAddress = null
                    btcMacAddress = null
                }
                // The limitation byte is optional, and 0 is used when it is absent.
                limitation =
                    if (bb.hasRemaining()) ByteBufferReadersKt.readUInt8(bb) else 0
            } else {
                isDualPairing = false
                bleMacAddress = null
                btcMacAddress = null
                limitation = 0
            }
            logger.debug(
                """
                DeviceInformation received: {
                    protocol version: $protocolVersion
                    product number: $productNumber
                    unit ID: $unitId
                    software version: $softwareVersion
                    max packet size: $maxPacketSize
                    bt friendly name: $btFriendlyName
                    device name: $deviceName
                    model name: $modelName
                    is dual pairing: $isDualPairing
                    ble mac: $bleMacAddress
                    btc mac: $btcMacAddress
                    limitation: $limitation
                }
            """.trimIndent()
            )

            // The bit sets stay empty and the FIT flag stays false until a 5050 or capabilities
            // message fills them in.
            val deviceInfo = GfdiDeviceInfo(
                connectionId,
                unitId,
                productNumber,
                name,
                softwareVersion,
                isDualPairing,
                limitation,
                emptySet(),
                bleMacAddress?.uppercase(),
                btcMacAddress?.uppercase(),
                emptySet(),
                false,
                appConfigBytes.get(),
                protocolVersion
            )
            // Only the first successfully parsed 5024 sets the packet size, extended mode and
            // deviceInfoRef. A later one only gets the host-information reply again.
            if (handshakeState.compareAndSet(HandshakeState.NOT_STARTED, HandshakeState.IN_PROGRESS)
            ) {
                logger.info("DeviceInformation message received: Begin Handshake")
                messenger.maxPacketSize = maxPacketSize
                // This condition matches the version choice in sendHostInfo, so the messenger's
                // mode agrees with the version the host advertises.
                if (LogFormatter.isEnabled() && protocolVersion >= 0x0096) {
                    messenger.enableExtendedMode()
                }
                deviceInfoRef.set(deviceInfo)
            }
            sendHostInfo(protocolVersion, responder)
        } catch (e: BufferUnderflowException) {
            logger.error("Failed to parse Device Info: ${ByteArrayUtil.toHexString(bs)}", e)
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
        }
    }

    /**
     * Completes the handshake from FIT capabilities instead of a 5050 exchange. It builds an
     * 8-byte bitmap from four capability fields, with each null treated as 0, and sets the FIT
     * flag to true.
     */
    override fun handle(capabilities: Capabilities?) {
        val deviceInfo = deviceInfoRef.get()
        if (deviceInfo == null) {
            logger.warn("FIT capabilities received: Not ready for configuration message.")
            return
        }
        if (capabilities == null) {
            logger.error("Received null CapabilitiesMesg")
            return
        }

        val byteArray = ByteArray(8)
        encodeCapabilityFlags(capabilities.getConnectivitySupported() ?: 0, byteArray)
        encodeProductFlags(capabilities.getAudioPromptsSupported() ?: 0, byteArray)
        encodeShortFlags(capabilities.getSports(0)?.toLong() ?: 0, byteArray)
        encodeMiscFlags(capabilities.getSegmentsSupported() ?: 0, byteArray)

        // These bits are always advertised.
        setBit(6, byteArray)
        setBit(8, byteArray)
        setBit(52, byteArray)

        val supportsWifiArrays = false
        val supportsMcFields = false
        // The host's capabilities must be sent successfully before completion; any exception fails
        // the handshake instead.
        ResponseSender.launchInScope(scope) {
            try {
                fitHandler.sendCapabilities(
                    supportsWifiArrays = supportsWifiArrays,
                    supportsMcFields = supportsMcFields
                )
                markHandshakeComplete(buildConfiguration(deviceInfo, byteArray, true))
            } catch (e: Exception) {
                logger.error("Failed to send FIT capabilities to device", e)
                markHandshakeFailed(e)
            }
        }
    }

    /**
     * The argument is not used; cancelling the scope stops launched sends and any pending `job`.
     */
    override fun removeDevice(connectionId: String) {
        scope.cancel("HandshakeHandler closed")
    }

    /**
     * The payload is stored unparsed, and the most recent one wins. The reply is an ACK carrying a
     * single zero byte.
     */
    private fun handleApplicationConfiguration(configBytes: ByteArray, responder: FrameDecoder) {
        appConfigBytes.set(configBytes)
        val byteArray = byteArrayOf(0x00.toByte())
        ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, byteArray)
    }

    /**
     * Messages other than the three registered IDs are ignored.
     */
    override fun handleMessage(message: Int, payload: ByteArray, responder: FrameDecoder) {
        when (message) {
            5024 -> handleDeviceInfo(payload, responder)
            5050 -> handleConfiguration(payload, responder)
            5027 -> handleApplicationConfiguration(payload, responder)
        }
    }

    /**
     * Succeeds only from IN_PROGRESS, so the first completion or failure decides the result, and
     * later calls do nothing.
     */
    private fun markHandshakeComplete(deviceInfo: GfdiDeviceInfo) {
        if (handshakeState.compareAndSet(
                HandshakeState.IN_PROGRESS,
                HandshakeState.COMPLETE
            )
        ) {
            logger.info("Handshake complete")
            deviceInfoRef.set(deviceInfo)
            job.complete(deviceInfo)
        }
    }

    private fun markHandshakeFailed(e: Exception) {
        // getAndSet forces COMPLETE even from NOT_STARTED, so a later 5024 can no longer start a
        // handshake.
        if (handshakeState.getAndSet(HandshakeState.COMPLETE) != HandshakeState.COMPLETE) {
            logger.warn("Handshake failed", e)
            job.completeExceptionally(e)
        }
    }

    /**
     * The reply holds, in order: a 2-byte protocol version (0x0096 when extended logging is
     * enabled and the device reports at least that, otherwise 0x0071), fixed 0xffff and 0xffffffff
     * fields, the app version, another 0xffff, three strings, and a final byte 1.
     */
    private fun sendHostInfo(protocolVersion: Int, responder: FrameDecoder) {
        val outputStream = ByteArrayOutputStream()
        if (LogFormatter.isEnabled() && protocolVersion >= 0x0096) {
            ByteArrayOutputStreamWritersKt.writeUInt16(outputStream, 0x0096)
        } else {
            ByteArrayOutputStreamWritersKt.writeUInt16(outputStream, 0x0071)
        }
        ByteArrayOutputStreamWritersKt.writeUInt16(outputStream, 0xffff)
        ByteArrayOutputStreamWritersKt.writeUInt32(outputStream, 0xffffffff)
        ByteArrayOutputStreamWritersKt.writeUInt16(outputStream, hostConfig.getAppVersion())
        ByteArrayOutputStreamWritersKt.writeUInt16(outputStream, 0xffff)
        ByteArrayOutputStreamWritersKt.writeUtf8String(outputStream, hostConfig.getAuthToken())
        // Null build fields are written as empty strings.
        ByteArrayOutputStreamWritersKt.writeUtf8String(outputStream, Build.MANUFACTURER ?: "")
        ByteArrayOutputStreamWritersKt.writeUtf8String(outputStream, Build.MODEL ?: "")
        outputStream.write(1)
        ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, outputStream.toByteArray())
    }

    /**
     * This DeviceSession member returns an empty set, and register below does nothing.
     */
    override fun getDevices(): Set<*> = emptySet<Any>()

    override fun register(deviceInfo: DeviceInfo, messenger: MessageChannel) {}

    companion object {
        // Product numbers that get special handling during the handshake.
        private val ignoredMessageIds = setOf(
            3192,
            3307,
        )
    }

}
