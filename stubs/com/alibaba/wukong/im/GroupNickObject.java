// Stand-in for the IM SDK (outside code): a member's nick in one group.
package com.alibaba.wukong.im;

public class GroupNickObject {
    private final String groupNick;

    public GroupNickObject(String groupNick) {
        this.groupNick = groupNick;
    }

    public String getGroupNick() {
        return groupNick;
    }
}
