package com.alibaba.android.teleconf.mozi.fragment.speaker.gallery;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.MemberNode;

/** The picture of the member who speaks now, as voice detection finds them. */
public class VadMemberNode extends MemberNode {
    public VadMemberNode(IConfSession session, ConfMember member, String tag) {
        super(session, member, tag);
    }
}
