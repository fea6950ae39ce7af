// Stand-in for the IM SDK (outside code): the members' nicks in groups, kept in the in-process
// server's table "group_nick" under "cid:uid".
package com.alibaba.wukong.im;

import com.selrovel.idl.server.LocalServer;

public class GroupNickService {
    /** The member's nick in the group, or null when none is set. */
    public GroupNickObject getGroupNickSync(String cid, long uid, boolean fromLocal) {
        Object nick = LocalServer.getInstance().table("group_nick").get(cid + ":" + uid);
        return nick == null ? null : new GroupNickObject(nick.toString());
    }
}
