package owt.base;

/** An audio codec asked for, with its channels and sample rate. */
public class AudioCodecParameters {
    public final MediaCodecs.AudioCodec name;
    public final int channelNum;
    public final int sampleRate;

    public AudioCodecParameters(MediaCodecs.AudioCodec name, int channelNum, int sampleRate) {
        this.name = name;
        this.channelNum = channelNum;
        this.sampleRate = sampleRate;
    }
}
