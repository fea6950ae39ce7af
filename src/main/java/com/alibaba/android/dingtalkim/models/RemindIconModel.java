package com.alibaba.android.dingtalkim.models;

import java.io.Serializable;

/**
 * A reminder icon of a conversation (one entry of its "remindInfo" private extension): type 1 is
 * the birthday mark, shown from start to end (milliseconds, both inclusive).
 */
public class RemindIconModel implements Serializable {
    public int type;
    public long start;
    public long end;
    public String icon;
    public String text;
}
