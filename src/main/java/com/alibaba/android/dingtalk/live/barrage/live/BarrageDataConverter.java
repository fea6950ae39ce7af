/*
 * Maps each comment message to one list row, and chooses the row's type, nick and content from
 * where the message came from. The conversation id given at construction decides between "group"
 * and "link" rows. update passes a changed row on to the listener given at construction.
 */
package com.alibaba.android.dingtalk.live.barrage.live;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.dingtalk.live.im.model.BarrageMessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.LiveBarrageData;

/** Turns the comment messages of a live's conversation into rows of its comment list. */
public class BarrageDataConverter {
    public interface IUpdateItemListener {
        void onUpdateItem(IBarrageData data);
    }

    private final String cid;
    private final IUpdateItemListener updateListener;
    /**
     * Only stored and read back here; convert does not use it.
     */
    private int textColorRes;

    public BarrageDataConverter(String cid, IUpdateItemListener updateListener) {
        this.cid = cid;
        this.updateListener = updateListener;
    }

    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    /**
     * A null list gives an empty list. Otherwise there is one row per message, in the order of the
     * messages.
     */
    public List<IBarrageData> convert(List<BarrageMessage> messages) {
        List<IBarrageData> rows = new ArrayList<>();
        if (messages == null) {
            return rows;
        }
        for (BarrageMessage message : messages) {
            LiveBarrageData row = new LiveBarrageData();
            row.id = message.id;
            row.uid = message.senderId;
            row.timestamp = message.timestamp;
            // Messages from the live itself take its own nick and content fields, not the
            // sender's.
            if (message.isLiveBarrage) {
                row.type = "live";
                row.nick = message.liveNick;
                row.content = message.liveContent;
            } else {
                // For example, converter cid "A" with message cid "B" (or null) gives "link", and
                // "A" with "A" gives "group". A null converter cid makes every such message
                // "group".
                row.type = cid != null && !cid.equals(message.cid) ? "link" : "group";
                row.nick = message.senderNick;
                row.content = message.content;
            }
            rows.add(row);
        }
        return rows;
    }

    /** Tells the list that a row changed, such as a nick that arrived later. */
    public void update(IBarrageData row) {
        // With no listener the change is dropped silently.
        if (updateListener != null) {
            updateListener.onUpdateItem(row);
        }
    }
}
