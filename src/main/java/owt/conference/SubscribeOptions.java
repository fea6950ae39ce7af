package owt.conference;

import org.json.JSONException;
import org.json.JSONObject;

/** What a subscription receives: video (at a size) and/or audio; a kind without its option is not received. */
public class SubscribeOptions {
    /** The video asked for. */
    public static class VideoSubscriptionConstraints {
        private final int width;
        private final int height;
        private final boolean screencastAdaptive;

        public VideoSubscriptionConstraints(int width, int height, boolean screencastAdaptive) {
            this.width = width;
            this.height = height;
            this.screencastAdaptive = screencastAdaptive;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isScreencastAdaptive() {
            return screencastAdaptive;
        }

        /** The parameters sent to the server; vad says whether the server may switch by voice activity. */
        public JSONObject toJson(boolean vadEnable) throws JSONException {
            JSONObject resolution = new JSONObject();
            resolution.put("width", width);
            resolution.put("height", height);
            JSONObject parameters = new JSONObject();
            parameters.put("resolution", resolution);
            parameters.put("vad", vadEnable);
            return parameters;
        }

        /** The frame rate, bitrate (kbps) and key frame interval (s) asked for: 0 when not. */
        public int frameRate;
        public int bitrate;
        public double keyFrameInterval;

        public int getFrameRate() {
            return frameRate;
        }

        public int getBitrate() {
            return bitrate;
        }

        public double getKeyFrameInterval() {
            return keyFrameInterval;
        }

        /** The parameters sent to the server: the resolution asked for, kept for a camera (a screen keeps its own). */
        public JSONObject toParameters(boolean isCamera) throws JSONException {
            JSONObject parameters = new JSONObject();
            if (isCamera && width != 0 && height != 0) {
                JSONObject resolution = new JSONObject();
                resolution.put("width", width);
                resolution.put("height", height);
                parameters.put("resolution", resolution);
            }
            return parameters;
        }
    }

    /** The audio asked for. */
    public static class AudioSubscriptionConstraints {
        /** The codecs asked for, the first preferred (none: the server's choice). */
        public java.util.List<owt.base.AudioCodecParameters> codecs;
    }

    public final VideoSubscriptionConstraints videoOption;
    public final AudioSubscriptionConstraints audioOption;

    public SubscribeOptions(VideoSubscriptionConstraints videoOption, AudioSubscriptionConstraints audioOption) {
        this.videoOption = videoOption;
        this.audioOption = audioOption;
    }

}
