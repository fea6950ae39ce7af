package com.alibaba.android.teleconf.mozi.node.order;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.MemberNode;

import java.util.Comparator;

/** The order of the meeting's pictures: the user's first, then the hosts', then the others' (as they joined). */
public class MemberNodeComparator implements Comparator<MemberNode> {
    private static int rank(MemberNode node) {
        ConfMember member = node == null ? null : node.getMember();
        if (member == null) {
            return 2;
        }
        if (member.isSelf()) {
            return 0;
        }
        return member.isHost() ? 1 : 2;
    }

    @Override
    public int compare(MemberNode a, MemberNode b) {
        return Integer.compare(rank(a), rank(b));
    }
}
