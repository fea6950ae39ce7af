package com.dingtalk.mzwa.api;

/**
 * The whiteboard's values as they cross to and from the native library. Enums go to native by
 * ordinal (WBOption by its value) and come back through cast; the code names no constants beyond
 * the ones below, so the others hold none yet.
 */
public final class MzwaDefs {
    private MzwaDefs() {
    }

    /** A native call's result code: 0 is success. */
    public enum QResult {
        OK(0),
        FAILED(-1);

        private final int value;

        QResult(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The result with this code; a code that is not known is a failure. */
        public static QResult cast(int value) {
            for (QResult result : values()) {
                if (result.value == value) {
                    return result;
                }
            }
            return FAILED;
        }
    }

    public enum LeaveReason {
    }

    public enum WBRoleType {
    }

    public enum WBToolType {
        NONE;

        /** The tool with this ordinal, NONE when native names none. */
        public static WBToolType cast(int value) {
            WBToolType[] types = values();
            return value >= 0 && value < types.length ? types[value] : NONE;
        }
    }

    public enum WBFillType {
    }

    public enum WBFontStyle {
    }

    public enum ClearContentType {
        ;

        public static ClearContentType cast(int value) {
            ClearContentType[] types = values();
            return value >= 0 && value < types.length ? types[value] : null;
        }
    }

    public enum WBDrawEvent {
        ;

        public static WBDrawEvent cast(int value) {
            WBDrawEvent[] events = values();
            return value >= 0 && value < events.length ? events[value] : null;
        }
    }

    public enum WBOption {
        ;

        private final int value;

        WBOption(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** A colour, each channel from 0 to 1. */
    public static class WBColor {
        public final float a;
        public final float r;
        public final float g;
        public final float b;

        public WBColor(float a, float r, float g, float b) {
            this.a = a;
            this.r = r;
            this.g = g;
            this.b = b;
        }

        @Override
        public String toString() {
            return "WBColor{a=" + a + ", r=" + r + ", g=" + g + ", b=" + b + "}";
        }
    }

    /** Who draws: the app, the user's id and the name shown beside the user's cursor. */
    public static class UserInfo {
        public final String appId;
        public final String userId;
        public final String userName;

        public UserInfo(String appId, String userId, String userName) {
            this.appId = appId;
            this.userId = userId;
            this.userName = userName;
        }

        @Override
        public String toString() {
            return "UserInfo{appId=" + appId + ", userId=" + userId + ", userName=" + userName + "}";
        }
    }

    /** An error that the native library or the whiteboard server reports. */
    public static class WBError {
        public final String code;
        public final String reason;

        public WBError(String code, String reason) {
            this.code = code;
            this.reason = reason;
        }

        @Override
        public String toString() {
            return "WBError{code=" + code + ", reason=" + reason + "}";
        }
    }
}
