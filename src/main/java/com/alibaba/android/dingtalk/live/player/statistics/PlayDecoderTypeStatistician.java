package com.alibaba.android.dingtalk.live.player.statistics;

import java.util.HashMap;
import java.util.Map;

import unnamed.OneLiveLogger;

/**
 * Which decoder played a live or replay, for the play statistics: the scene, the device's
 * processor, the hardware-decode switches, the stream's codec and the decoder used. Each setter
 * records its value and reports the whole once the decoder is known.
 */
public class PlayDecoderTypeStatistician {
    public enum StreamType {
        STREAM_H264, STREAM_H265
    }

    public enum DecoderType {
        DECODER_MEDIA_CODEC, DECODER_FFMPEG
    }

    public static final Companion Companion = new Companion();

    private static final PlayDecoderTypeStatistician INSTANCE = new PlayDecoderTypeStatistician();

    public static final class Companion {
        private Companion() {
        }

        public PlayDecoderTypeStatistician getInstance() {
            return INSTANCE;
        }
    }

    private final Map<String, String> values = new HashMap<>();

    public PlayDecoderTypeStatistician setScene(String scene) {
        values.put("scene", scene);
        return this;
    }

    public PlayDecoderTypeStatistician setProcessorName(String processorName) {
        values.put("processor", processorName);
        return this;
    }

    public PlayDecoderTypeStatistician setHardwareDecodeEnabled(boolean enabled) {
        values.put("hardwareDecode", String.valueOf(enabled));
        return this;
    }

    public PlayDecoderTypeStatistician setH265HardwareDecodeEnabled(boolean enabled) {
        values.put("h265HardwareDecode", String.valueOf(enabled));
        return this;
    }

    public PlayDecoderTypeStatistician setStreamType(StreamType streamType) {
        values.put("stream", streamType.name());
        return this;
    }

    public PlayDecoderTypeStatistician setDecoderType(DecoderType decoderType) {
        values.put("decoder", decoderType.name());
        OneLiveLogger.log("PlayDecoderTypeStatistician-report: ", values);
        return this;
    }
}
