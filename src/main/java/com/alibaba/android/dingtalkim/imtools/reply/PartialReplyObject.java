package com.alibaba.android.dingtalkim.imtools.reply;

/** The part of a message's text that a reply quotes: its range in the text and in what shows. */
public class PartialReplyObject {
    public final int idxStart;
    public final int idxEnd;
    public final int visibleIdxStart;
    public final int visibleIdxEnd;

    public PartialReplyObject(int idxStart, int idxEnd, int visibleIdxStart, int visibleIdxEnd) {
        this.idxStart = idxStart;
        this.idxEnd = idxEnd;
        this.visibleIdxStart = visibleIdxStart;
        this.visibleIdxEnd = visibleIdxEnd;
    }
}
