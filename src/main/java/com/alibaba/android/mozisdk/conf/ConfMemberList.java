package com.alibaba.android.mozisdk.conf;

import java.util.concurrent.CopyOnWriteArrayList;

/** The members in a meeting. */
public class ConfMemberList {
    private final CopyOnWriteArrayList<ConfMember> members = new CopyOnWriteArrayList<>();

    public ConfMemberList(ConfMember self) {
        members.add(self);
    }

    public void add(ConfMember member) {
        members.addIfAbsent(member);
    }

    public void remove(ConfMember member) {
        members.remove(member);
    }

    public int size() {
        return members.size();
    }

    public java.util.List<ConfMember> getMembers() {
        return members;
    }

    /** How many members are in the meeting, the user included. */
    public int memberCount() {
        return size();
    }

    /** How many members the meeting has (as memberCount). */
    public int getCount() {
        return memberCount();
    }
}
