package com.garmin.android.music;

import app.logging.LogManager;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * High-level manager of remote (watch) music controls.
 */
public class MusicManager {
    /**
     * Designates that the device can send/receive information about the playing track.
     * @see #subscribe(String, byte, IMusicControlTransport)
     */
    public static final int CAPABILITY_TRACK_INFO = 0x01;

    /**
     * Designates that the device can send/receive information about the current playback state.
     * @see #subscribe(String, byte, IMusicControlTransport)
     */
    public static final int CAPABILITY_PLAYBACK_INFO = 0x02;

    /**
     * Designates that the device can send/receive information about the current volume.
     * @see #subscribe(String, byte, IMusicControlTransport)
     */
    public static final int CAPABILITY_VOLUME = 0x04;

    /**
     * Designates that the device can send/receive information about the current player.
     * @see #subscribe(String, byte, IMusicControlTransport)
     */
    public static final int CAPABILITY_PLAYER_NAME = 0x08;

    /**
     * Designates that the device can send/receive queue information.
     */
    public static final int CAPABILITY_QUEUE_INFO = 0x10;

    /**
     * Designates that the device can send repeat state.
     */
    public static final int CAPABILITY_REPEAT_MODE = 0x20;

    /**
     * Designates that the device can send shuffle state.
     */
    public static final int CAPABILITY_SHUFFLE_MODE = 0x40;

    /**
     * Shared by the logger tags of this package, for example "MC#SharedPrefs".
     */
    static final String LOGTAG_PREFIX = "MC#";

    private static final String MUSIC_MGR_LOGTAG = LOGTAG_PREFIX + "MusicManager";

    /**
     * Entity selectors for buildEntityUpdates. These are not the CAPABILITY_ bit values.
     */
    private static final int TRACK_DATA = 0;
    private static final int PLAYER_STATE = 1;
    private static final int PLAYER_VOLUME = 2;
    private static final int PLAYER_NAME = 3;

    /**
     * volatile is required for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile MusicManager INSTANCE;

    /**
     * A concurrent map lets devices subscribe or unsubscribe while sendAll or sendEntityUpdates
     * iterates without throwing.
     */
    private final Map<String, DeviceMetaData> registeredDevices = new ConcurrentHashMap<>();
    /**
     * Copy-on-write sets let a listener unregister itself during dispatch without disturbing the
     * loop.
     */
    private final Set<OnDeviceSubscribedListener> onDeviceSubscribedListeners = new CopyOnWriteArraySet<>();
    private final Set<OnMusicControlCommandReceivedListener> onMusicControlCommandReceivedListeners = new CopyOnWriteArraySet<>();

    private EntityTrackData entityTrackData;
    private EntityPlayerStateData entityPlayerStateData;
    private int currentVolume;
    private int maxVolume;
    private String playerName;

    MusicManager() {
    }

    /**
     * Returns an empty list when the device is not registered or lacks the capability. Callers
     * skip empty lists, so such devices receive nothing.
     */
    private List<EntityUpdate> buildEntityUpdates(int entity, String deviceId) {
        switch (entity) {
            case TRACK_DATA:
                return deviceHasCapability(deviceId, CAPABILITY_TRACK_INFO) ?
                        EntityDataKt.toEntityUpdates(entityTrackData) :
                        Collections.<EntityUpdate>emptyList();
            case PLAYER_STATE:
                return deviceHasCapability(deviceId, CAPABILITY_PLAYBACK_INFO) ?
                        EntityDataKt.toEntityUpdates(entityPlayerStateData) :
                        Collections.<EntityUpdate>emptyList();
            case PLAYER_VOLUME:
                if (deviceHasCapability(deviceId, CAPABILITY_VOLUME)) {
                    // Volume is sent as a fraction, for example 7 of 15 gives about 0.4667. A max
                    // of 0 sends 0 instead of dividing by zero.
                    final float volume = (maxVolume != 0) ?
                            ((float) currentVolume) / maxVolume : 0;
                    final EntityUpdate volumeEntity = new EntityUpdate(
                            0,
                            2,
                            0,
                            Float.toString(volume)
                    );
                    return Collections.singletonList(volumeEntity);
                } else {
                    return Collections.emptyList();
                }
            case PLAYER_NAME:
                return deviceHasCapability(deviceId, CAPABILITY_PLAYER_NAME) ?
                        Collections.singletonList(new EntityUpdate(0, 0, 0, playerName)) :
                        Collections.<EntityUpdate>emptyList();
            default:
                return Collections.emptyList();
        }
    }

    /**
     * An unknown device counts as having no capabilities.
     */
    private boolean deviceHasCapability(String deviceId, int capability) {
        final DeviceMetaData device = registeredDevices.get(deviceId);
        return device != null && (device.capabilities & capability) != 0;
    }

    /**
     * @return A singleton instance of this class.
     */
    public static MusicManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MusicManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MusicManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Each device gets one message in the order name, volume, track and state, holding only the
     * parts its capabilities allow.
     */
    private void sendAll() {
        for (String deviceId : registeredDevices.keySet()) {
            List<EntityUpdate> entityUpdates = new ArrayList<>();
            entityUpdates.addAll(buildEntityUpdates(PLAYER_NAME, deviceId));
            entityUpdates.addAll(buildEntityUpdates(PLAYER_VOLUME, deviceId));
            entityUpdates.addAll(buildEntityUpdates(TRACK_DATA, deviceId));
            entityUpdates.addAll(buildEntityUpdates(PLAYER_STATE, deviceId));
            if (!entityUpdates.isEmpty()) {
                LogManager.getLogger(MUSIC_MGR_LOGTAG).debug("sendAll (" + entityUpdates.size() + ")");
                sendEntityUpdatesToDevice(deviceId, entityUpdates);
            }
        }
    }

    /**
     * Only devices whose capabilities cover this entity get a send.
     */
    private void sendEntityUpdates(int entity) {
        for (String deviceId : registeredDevices.keySet()) {
            List<EntityUpdate> entityUpdatesList = buildEntityUpdates(entity, deviceId);
            if (!entityUpdatesList.isEmpty()) {
                sendEntityUpdatesToDevice(deviceId, entityUpdatesList);
            }
        }
    }

    /**
     * The device is looked up again because it may have unsubscribed since the caller's loop
     * began. In that case the updates are dropped.
     */
    private void sendEntityUpdatesToDevice(String deviceId, List<EntityUpdate> entityUpdatesList) {
        final DeviceMetaData device = registeredDevices.get(deviceId);
        if (device != null) {
            device.transport.sendEntityUpdate(deviceId, entityUpdatesList, device.capabilities);
            LogManager.getLogger(MUSIC_MGR_LOGTAG).debug("sent " + entityUpdatesList.size() + " update(s) to device " + deviceId);
        }
    }

    /**
     * Pushes the emptied state to every subscribed device.
     */
    void clear() {
        playerName = null;
        currentVolume = 0;
        maxVolume = 0;
        entityTrackData = null;
        entityPlayerStateData = null;
        sendAll();
    }

    /**
     * Without PlaybackInfo, both volume values become 0, which the volume update reports as 0.
     */
    void init(MediaController controller, String clazz) {
        playerName = clazz;
        entityTrackData = EntityDataKt.toEntityTrackData(controller.getMetadata());
        entityPlayerStateData = EntityDataKt.toEntityPlayerStateData(controller.getPlaybackState());
        final MediaController.PlaybackInfo pi = controller.getPlaybackInfo();
        currentVolume = pi != null ? pi.getCurrentVolume() : 0;
        maxVolume = pi != null ? pi.getMaxVolume() : 0;
        sendAll();
    }

    public void onMusicControlCommandReceived(MusicControlCommand command) {
        for (OnMusicControlCommandReceivedListener listener : onMusicControlCommandReceivedListeners) {
            // A throwing listener does not stop the remaining listeners from being called.
            try {
                listener.onMusicControlCommandReceived(command);
            } catch (Throwable t) {
                // Swallowing.
            }
        }
    }

    /**
     * Register a callback for when a new subscription is registered.
     * @param listener The callback.
     */
    public void registerOnDeviceSubscribedListener(OnDeviceSubscribedListener listener) {
        onDeviceSubscribedListeners.add(listener);
    }

    /**
     * Register a callback for when a music control command is received from a subscriber device.
     * @param listener The callback.
     */
    public void registerOnMusicControlCommandReceivedListener(OnMusicControlCommandReceivedListener listener) {
        onMusicControlCommandReceivedListeners.add(listener);
    }

    void setCurrentAndMaxVolume(int currentVolume, int maxVolume) {
        // Devices are only notified when either value actually changes.
        if (this.currentVolume != currentVolume || this.maxVolume != maxVolume) {
            this.currentVolume = currentVolume;
            this.maxVolume = maxVolume;
            sendEntityUpdates(PLAYER_VOLUME);
        }
    }

    /**
     * Keeps the stored maximum and changes only the current level.
     */
    void setCurrentVolume(int currentVolume) {
        setCurrentAndMaxVolume(currentVolume, maxVolume);
    }
    
    void setMetadata(MediaMetadata metadata) {
        final EntityTrackData newEntity = EntityDataKt.toEntityTrackData(metadata);
        // A null previous value always counts as a change, so the first metadata is always sent.
        if (!newEntity.equals(entityTrackData)) {
            entityTrackData = newEntity;
            sendEntityUpdates(TRACK_DATA);
        }
    }

    void setPlaybackState(PlaybackState newState) {
        final EntityPlayerStateData newEntity = EntityDataKt.toEntityPlayerStateData(newState);
        // As with track data, an update is sent only when the mapped state differs from the stored
        // one.
        if (!newEntity.equals(entityPlayerStateData)) {
            entityPlayerStateData = newEntity;
            sendEntityUpdates(PLAYER_STATE);
        }
    }

    /**
     * Registers a device with capabilities for media control.
     * @param macAddress MAC address of device.
     * @param capabilities A bitfield describing requested capabilities.
     * @param transport The {@link IMusicControlTransport} to use for sending messages to the device.
     * @see #CAPABILITY_TRACK_INFO
     * @see #CAPABILITY_PLAYBACK_INFO
     * @see #CAPABILITY_VOLUME
     * @see #CAPABILITY_PLAYER_NAME
     */
    public void subscribe(String macAddress, byte capabilities, IMusicControlTransport transport) {
        LogManager.getLogger(MUSIC_MGR_LOGTAG).debug("subscribe -> device MAC address: " + macAddress + ", capabilities: " + capabilities);
        // Subscribing again with the same address replaces its capabilities and transport. The
        // current state is pushed before any listener is told.
        registeredDevices.put(macAddress, new DeviceMetaData(capabilities, transport));
        sendAll();
        for (OnDeviceSubscribedListener listener : onDeviceSubscribedListeners) {
            try {
                listener.onDeviceSubscribed();
            } catch (Throwable t) {
                // Swallowing.
            }
        }
    }

    /**
     * Unregisters a callback for when a new subscription is registered.
     * @param listener The callback.
     */
    public void unregisterOnDeviceSubscribedListener(OnDeviceSubscribedListener listener) {
        onDeviceSubscribedListeners.remove(listener);
    }

    /**
     * Unregisters a callback for when music control commands are received from a
     * subscribed device.
     * @param listener The callback
     */
    public void unregisterOnMusicControlCommandReceivedListener(OnMusicControlCommandReceivedListener listener) {
        onMusicControlCommandReceivedListeners.remove(listener);
    }

    /**
     * Unregisters a device by MAC address.
     * @param macAddress MAC address of device.
     */
    public void unsubscribe(String macAddress) {
        LogManager.getLogger(MUSIC_MGR_LOGTAG).debug("unsubscribe -> device MAC address: " + macAddress);
        // No message is sent to the removed device.
        registeredDevices.remove(macAddress);
    }

    /**
     * A callback for {@link #registerOnDeviceSubscribedListener(OnDeviceSubscribedListener)} and
     * {@link #unregisterOnDeviceSubscribedListener(OnDeviceSubscribedListener)}
     */
    public interface OnDeviceSubscribedListener {
        /**
         * Called when a device subscribes with {@link #subscribe(String, byte, IMusicControlTransport)}.
         */
        void onDeviceSubscribed();
    }

    /**
     * Callback for {@link #registerOnMusicControlCommandReceivedListener(OnMusicControlCommandReceivedListener)}
     * and {@link #unregisterOnMusicControlCommandReceivedListener(OnMusicControlCommandReceivedListener)}
     */
    public interface OnMusicControlCommandReceivedListener {
        /**
         * Invoked when a {@link MusicControlCommand} is received from a remote device.
         * @param command The received command.
         */
        void onMusicControlCommandReceived(MusicControlCommand command);
    }

    /**
     * Capabilities are kept as a byte, and all CAPABILITY_ bits up to 0x40 fit in it.
     */
    private static class DeviceMetaData {
        private final byte capabilities;
        private final IMusicControlTransport transport;

        DeviceMetaData(byte capabilities, IMusicControlTransport transport) {
            this.capabilities = capabilities;
            this.transport = transport;
        }
    }
}
