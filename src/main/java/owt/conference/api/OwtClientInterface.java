package owt.conference.api;

import owt.base.api.IAudioDeviceCtl;
import owt.base.api.IAudioProcessCtl;

/** The conference client's controls of the audio. */
public interface OwtClientInterface {
    IAudioDeviceCtl getAudioDeviceCtl();

    IAudioProcessCtl getAudioProcessingCtl();
}
