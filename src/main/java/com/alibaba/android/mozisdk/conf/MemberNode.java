package com.alibaba.android.mozisdk.conf;

/** A member's picture as the meeting screen places it: the picture of a meeting, with its tag. */
public class MemberNode extends ConfNode {
    private final IConfSession session;

    public MemberNode(IConfSession session, ConfMember member, String tag) {
        super(member, tag);
        this.session = session;
    }

    public IConfSession getSession() {
        return session;
    }

    public ConfMember getMember() {
        return member();
    }

    public String getTag() {
        return sourceType();
    }
}
