package com.alibaba.android.mozisdk.audio;

import java.util.concurrent.CopyOnWriteArrayList;

/** The audio route that the meeting plays through now, and who hears of its changes. */
public final class AudioDeviceManager {
    private static final AudioDeviceManager INSTANCE = new AudioDeviceManager();

    private final CopyOnWriteArrayList<AudioDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile AbstractAudioDevice currentDevice;

    private AudioDeviceManager() {
    }

    public static AudioDeviceManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AudioDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AudioDeviceListener listener) {
        listeners.remove(listener);
    }

    public AbstractAudioDevice getCurrentDevice() {
        return currentDevice;
    }

    /** Switches to the route (the audio device reports it) and tells the listeners. */
    public void setCurrentDevice(AbstractAudioDevice device) {
        currentDevice = device;
        for (AudioDeviceListener listener : listeners) {
            listener.onAudioDeviceChange(device);
        }
    }

    /** The kind of the route in use; the earpiece while none is set. */
    public com.alibaba.android.mozisdk.conf.AudioType getActiveType() {
        AbstractAudioDevice device = currentDevice;
        return device == null ? com.alibaba.android.mozisdk.conf.AudioType.Earpiece : device.getType();
    }
}
