package unnamed;

import owt.base.api.IAudioDeviceCtl;

/** A media client's control of its audio device. */
public class MediaControl2 {
    public final BaseClient client;
    public final IAudioDeviceCtl audioDeviceCtl;

    public MediaControl2(BaseClient client, IAudioDeviceCtl audioDeviceCtl) {
        this.client = client;
        this.audioDeviceCtl = audioDeviceCtl;
    }
}
