package com.alibaba.android.avbase.barrage.plugin;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;

import java.util.List;

/** The comments of a live: loads them for its views, takes the live channel's and sends the user's. */
public interface IBarragePlugin {
    void init(String cid, String uuid);

    void getCommentList(IBarrageView view, boolean reqLiveShow);

    void addBarrageView(IBarrageView view);

    void removeBarrageView(IBarrageView view);

    void handlePowerMessage(PowerMessage message);

    void sendComment(String text);

    void updateBarrageSetting(boolean disable, boolean force);

    void setLinkCids(List<String> links);

    List<String> getLinkCids();

    IBarrageData createBarrageData(String type, String content, long timestamp, long uid);

    String getNick();

    void setWaitForStartSysMsg(boolean waitForStartSysMsg);

    void release();
}
