package owt.base;

import owt.base.api.IAudioDeviceCtl;

/**
 * The audio device of a conference client. No sound device is driven here (the media engine is a
 * stand-in): it keeps the options.
 */
public class AudioDeviceCtl implements IAudioDeviceCtl {
    public volatile String options = "";
    public volatile boolean released;
    public final PCFactoryProxy pcFactoryProxy;

    public AudioDeviceCtl(PCFactoryProxy pcFactoryProxy) {
        this.pcFactoryProxy = pcFactoryProxy;
    }

    public static IAudioDeviceCtl create(OwtSessionConfig config, PCFactoryProxy pcFactoryProxy) {
        return new AudioDeviceCtl(pcFactoryProxy);
    }

    @Override
    public void initAudioOptions(boolean enabled, boolean headset, boolean musicMode, String extra) {
        options = enabled + "," + headset + "," + musicMode;
    }

    @Override
    public void switchAudioDeviceOption(int option) {
        options += "," + option;
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void enableSfuAudioMixer(boolean enabled) {
        // no mixer runs here
    }

    @Override
    public int playTone(int toneType) {
        // no sound device plays here
        return -1;
    }

    @Override
    public void setStreamVolumeGain(int ssrc, float gain) {
        // no received stream is played here
    }
}
