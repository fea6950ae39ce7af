package owt.base;

/** A stream that another participant (or the server's mix) sends. */
public abstract class RemoteStream extends Stream {
    /** What a stream's video shows. */
    public enum VideoContentType {
        Camera("camera"),
        Screencast("screen-cast"),
        Unknown("unknown");

        private final String value;

        VideoContentType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public static VideoContentType of(String value) {
            for (VideoContentType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    public enum StreamStatus {
        Active,
        Inactive
    }

    /** The participant who sends it. */
    public String origin;

    public String origin() {
        return origin;
    }
}
