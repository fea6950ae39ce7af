package owt.base;

/** The codecs a subscription may ask for. */
public final class MediaCodecs {
    public enum AudioCodec {
        PCMU,
        PCMA,
        OPUS,
        G722,
        ISAC,
        ILBC,
        AAC,
        AC3,
        ASAO
    }

    private MediaCodecs() {
    }
}
