// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk.conf;

/** A picture of the meeting: a member's camera or shared screen ("camera", "screen"). */
public class ConfNode {
    private final ConfMember member;
    private final String sourceType;

    public ConfNode(ConfMember member, String sourceType) {
        this.member = member;
        this.sourceType = sourceType;
    }

    public ConfMember member() {
        return member;
    }

    public String sourceType() {
        return sourceType;
    }

    /** The picture's key: its member's uid and its source type. */
    public String getKey() {
        return (member == null ? "" : member.getUid()) + ":" + sourceType;
    }

    public ConfMember getMember() {
        return member;
    }

    /** The source type ("camera", "screen-cast", ...). */
    public String getType() {
        return sourceType;
    }
}
