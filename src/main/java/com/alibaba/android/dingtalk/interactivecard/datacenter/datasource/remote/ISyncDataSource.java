package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardUpdateObject;

import java.util.Collection;

/** Takes the cards that the server syncs down: new cards and updates of cards. */
public interface ISyncDataSource {
    void syncCreate(Collection<InteractiveCardObject> icSet);

    void syncUpdate(Collection<InteractiveCardUpdateObject> icSet);
}
