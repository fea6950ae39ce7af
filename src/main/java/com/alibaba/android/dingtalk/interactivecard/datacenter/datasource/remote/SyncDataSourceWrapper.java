/*
 * Receives card create and update sync pushes and hands them to a RemoteDataSourceRepository.
 * Constructing it registers two handlers with SyncService, each built with this wrapper. Both sync
 * methods forward whole collections to the repository and do nothing when it is null.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardUpdateObject;

import com.alibaba.wukong.sync.SyncService;

import java.util.Collection;

public class SyncDataSourceWrapper implements ISyncDataSource {

    public final RemoteDataSourceRepository delegate;

    public SyncDataSourceWrapper(RemoteDataSourceRepository repository) {
        this.delegate = repository;

        // 创建 sync 处理器并传入自身，实例不在此保留
        SyncService.getInstance().registerHandler(new CardCreateSyncHandler(this));
        SyncService.getInstance().registerHandler(new CardUpdateSyncHandler(this));
    }

    @Override
    public void syncCreate(Collection<InteractiveCardObject> icSet) {
        if (this.delegate != null) {
            this.delegate.syncCreate(icSet);
        }
    }

    @Override
    public void syncUpdate(Collection<InteractiveCardUpdateObject> icSet) {
        if (this.delegate != null) {
            this.delegate.syncUpdate(icSet);
        }
    }
}
