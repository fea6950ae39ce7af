// Stand-in for the vendor WebRTC fork (outside code, an engine): an event of the media engine: its category, level, code, message and attributes (JSON).
package org.webrtc.mozi;

public class McsEvent {
    /** How grave an event is. */
    public enum McsEventLevel {
        kMcsEventInfo(0),
        kMcsEventWarning(1),
        kMcsEventError(2);

        private final int code;

        McsEventLevel(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final String category;
    private final int level;
    private final int code;
    private final String msg;
    private final String attr;

    public McsEvent(String category, int level, int code, String msg, String attr) {
        this.category = category;
        this.level = level;
        this.code = code;
        this.msg = msg;
        this.attr = attr;
    }

    public McsEvent() {
        this("", 0, 0, "", "");
    }

    public int getLevel() {
        return level;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAttr() {
        return attr;
    }
}
