package com.alibaba.android.dingtalkim.base.model;

/** A window shown at the top of a chat: its kind, and the data of what it shows (JSON). */
public class FloatWindowObject {
    public int type;
    public com.google.gson.JsonObject extension;

    /** The kinds of float window. */
    public enum FloatWindowType {
        LIVING(1);

        public final int type;

        FloatWindowType(int type) {
            this.type = type;
        }
    }
    /** The conversation the window is shown in. */
    public String cid;
}
