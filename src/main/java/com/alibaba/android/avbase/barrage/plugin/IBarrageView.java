package com.alibaba.android.avbase.barrage.plugin;

import com.alibaba.android.avbase.barrage.IBarrageData;

import java.util.List;

/** A view that shows a live's comments. */
public interface IBarrageView {
    void updateItem(IBarrageData data);

    void addBarrage(List<IBarrageData> data, boolean replace);

    void addBarrageOnPosition(IBarrageData data, int position, boolean top);
    
    /** Removes the row of that message id; the row removed, or null. */
    IBarrageData removeItem(long messageId);
}
