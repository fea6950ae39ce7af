// Stand-in for the IM SDK (outside code): what a new group conversation is made of.
package com.alibaba.wukong.im;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateConversationParams {
    public List<Long> openIds = new ArrayList<>();
    public int typeMask;
    public int showHistoryType;
    public String uuid;
    public boolean sceneGroup;
    public String sceneGroupCode;
    public boolean externalGroup;
    public long masterOrgId;
    public long orgId;
    public String subOrgName;
    public int groupType;
    public String icon;
    public GroupIconObject groupIconObject;
    public String title;
    public Message message;
    public long tag;
    public Map<String, String> extension;

    public void setOpenIds(List<Long> openIds) {
        this.openIds = openIds == null ? new ArrayList<>() : new ArrayList<>(openIds);
    }

    public void setTypeMask(int typeMask) {
        this.typeMask = typeMask;
    }

    public void setShowHistoryType(int showHistoryType) {
        this.showHistoryType = showHistoryType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSceneGroup(boolean sceneGroup) {
        this.sceneGroup = sceneGroup;
    }

    public void setSceneGroupCode(String sceneGroupCode) {
        this.sceneGroupCode = sceneGroupCode;
    }

    public void setExternalGroup(boolean externalGroup) {
        this.externalGroup = externalGroup;
    }

    public void setMasterOrgId(long masterOrgId) {
        this.masterOrgId = masterOrgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setSubOrgName(String subOrgName) {
        this.subOrgName = subOrgName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setGroupIconObject(GroupIconObject groupIconObject) {
        this.groupIconObject = groupIconObject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public void setExtension(Map<String, String> extension) {
        this.extension = extension;
    }

    /** Whether the server is asked when no local conversation matches. */
    public boolean forceRpcIfLocalNotExist;

    public void setForceRpcIfLocalNotExist(boolean forceRpcIfLocalNotExist) {
        this.forceRpcIfLocalNotExist = forceRpcIfLocalNotExist;
    }
}
