// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package unnamed;

import android.content.Context;

import com.alibaba.android.mcslive.rtmp.AudioDataCallback;
import com.alibaba.android.mcslive.rtmp.EncodedImageCallback;
import com.alibaba.android.mcslive.rtmp.IOwtClient;

import owt.base.AudioProcessingCtl;
import owt.base.MediaConstraints;
import owt.base.OwtSessionConfig;
import owt.base.VideoCapturer;
import owt.base.api.IAudioDeviceCtl;
import owt.base.api.IAudioProcessCtl;

/**
 * The media client of an RTMP push: no capture or encoder runs on this machine, so its callbacks
 * are handed no media; its audio device keeps whether it records and the config it was given.
 */
public class McsClientImpl implements IOwtClient {
    public final Context context;
    private final OwtSessionConfig sessionConfig;
    public AudioDataCallback audioCallback;
    public EncodedImageCallback encodedImageCallback;
    public volatile boolean left;
    public volatile long bitrate;
    private final AudioProcessingCtl audioProcessingCtl = new AudioProcessingCtl(null);
    public final AudioDevice audioDevice = new AudioDevice();

    /** The audio device: recording or not, its config and options, released at the end. */
    public static class AudioDevice implements IAudioDeviceCtl {
        public volatile boolean recording;
        public volatile boolean released;
        public volatile String config;
        public volatile String options = "";

        @Override
        public void initAudioOptions(boolean enabled, boolean headset, boolean musicMode, String extra) {
            options = enabled + "," + headset + "," + musicMode;
        }

        @Override
        public void switchAudioDeviceOption(int option) {
            options += "," + option;
        }

        @Override
        public void startRecording() {
            recording = !released;
        }

        @Override
        public void stopRecording() {
            recording = false;
        }

        @Override
        public void release() {
            recording = false;
            released = true;
        }

        @Override
        public void updateAudioDeviceConfig(String config) {
            this.config = config;
        }
    }

    public McsClientImpl(Context context, OwtSessionConfig sessionConfig) {
        this.context = context;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public IAudioDeviceCtl getAudioDeviceCtl() {
        return audioDevice;
    }

    @Override
    public IAudioProcessCtl getAudioProcessingCtl() {
        return audioProcessingCtl;
    }

    @Override
    public void setAudioCallback(AudioDataCallback callback) {
        audioCallback = callback;
    }

    @Override
    public void setEncodedImageCallback(EncodedImageCallback callback) {
        encodedImageCallback = callback;
    }

    @Override
    public OwtSessionConfig getOwtSessionConfig() {
        return sessionConfig;
    }

    @Override
    public void leave() {
        left = true;
    }

    @Override
    public Object createLocalStream(VideoCapturer videoCapturer, MediaConstraints.AudioTrackConstraints audioConstraints) {
        return new Object[] {videoCapturer, audioConstraints};
    }

    @Override
    public boolean isOnePC() {
        return false;
    }

    @Override
    public void onBitrateUpdated(long bitrateBPS, byte kind, long sessionId) {
        bitrate = bitrateBPS;
    }
}
