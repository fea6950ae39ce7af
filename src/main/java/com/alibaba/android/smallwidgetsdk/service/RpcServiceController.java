/*
 * A lazily built singleton that runs the OA to-do count RPC off the caller's thread.
 * getListTotalCount hands a task to ProviderExecutor, which starts it on a Doraemon thread placed
 * in a group whose concurrency is set to 1. The task calls the AFlowProcessInstanceI service found
 * through ServiceLocator. The load callback is forwarded to the caller's Callback through
 * CallbackNotifier: success goes to notifySuccess and an exception to notifyFailure with code and
 * reason, dropping the Throwable.
 */
package com.alibaba.android.smallwidgetsdk.service;

import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountRequest;
import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountResponse;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.Priority;
import com.alibaba.doraemon.threadpool.Thread;
import com.alibaba.wukong.Callback;

import java.util.concurrent.Executor;

import unnamed.CallbackNotifier;
import unnamed.LoadCallback;
import unnamed.ServiceLocator;

/**
 * 待办RPC获取控制
 */
public class RpcServiceController {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * controller to other threads.
     */
    private static volatile RpcServiceController mInstance;
    private AFlowProcessInstanceI mOAService;
    private ProviderExecutor mExecutor;

    private RpcServiceController() {
        // The service is looked up once, when the singleton is built, and reused for every
        // request.
        mOAService = ServiceLocator.getService(AFlowProcessInstanceI.class);
        mExecutor = new ProviderExecutor();
    }

    /**
     * Each call fetches a new thread artifact and puts it in app_widget_sdk_group with group
     * concurrency 1 and normal priority.
     */
    private static Thread createThread() {
        final Thread thread = (Thread) Doraemon.getArtifact("THREAD");
        thread.addThread2Group("app_widget_sdk_group");
        thread.setGroupConcurrents(1);
        thread.setPriority(Priority.NORMAL);
        return thread;
    }

    public static RpcServiceController getInstance() {
        // The outer check skips the lock after creation; the inner one stops two threads that both
        // saw null from building two controllers.
        if (mInstance == null) {
            synchronized (RpcServiceController.class) {
                if (mInstance == null) {
                    mInstance = new RpcServiceController();
                }
            }
        }
        return mInstance;
    }

    public void getListTotalCount(final OAWaitCountRequest request,
            final Callback<OAWaitCountResponse> callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mOAService.getListTotalCountForWidget(request, new LoadCallback<OAWaitCountResponse>() {
                    @Override
                    public void onLoadSuccess(OAWaitCountResponse response) {
                        CallbackNotifier.notifySuccess(callback, response);
                    }

                    @Override
                    public void onException(String code, String reason, Throwable e) {
                        CallbackNotifier.notifyFailure(callback, code, reason);
                    }
                });
            }
        });
    }

    /**
     * Starts each Runnable on a thread from createThread; the private constructor means only
     * RpcServiceController creates one.
     */
    public static class ProviderExecutor implements Executor {

        private ProviderExecutor() {}

        @Override
        public void execute(Runnable runnable) {
            createThread().start(runnable);
        }
    }
}
