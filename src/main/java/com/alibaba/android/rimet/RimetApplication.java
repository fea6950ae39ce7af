package com.alibaba.android.rimet;

import android.app.Application;

import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.dingtalk.cmailbase.mail.MailInterfaceImpl;
import com.alibaba.android.dingtalk.redpackets.rpc.IGroupBillApi;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.impls.IMInterfaceImpl;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.UserEngineInterfaceImpl;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.user.impl.ContactInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.videokit.VideoKitInterfaceImpl;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.dingtalk.feedback.FeedbackInterface;
import com.alibaba.dingtalk.feedback.FeedbackInterfaceImpl;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.idl.im.models.MessageTagNoticeModel;
import com.alibaba.wukong.sync.SyncService;
import com.selrovel.idl.client.push.PushClient;
import com.selrovel.idl.client.push.ReceiverMessageHandler;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.multiprocess.MultiProcessCallback;

import unnamed.ActivityStack;
import unnamed.AppContextHolder;
import unnamed.CalendarFloatWindowPushHandler;
import unnamed.ServiceManager;
import unnamed.GroupBillApiImpl;
import unnamed.HolmesStartupTask;
import unnamed.PluginConfigInitTask;
import unnamed.StartupTask;
import unnamed.PreviewCancelSyncHandler;
import unnamed.RealTimeUploadSyncHandler;
import unnamed.ServiceManager;
import unnamed.TagNoticeHandler;
import unnamed.TypingMessageHandler;
import unnamed.ServiceManager;

/**
 * The app's start: hands the context to the holders that the code reads, registers each module's
 * implementation in the service registry, and runs the startup tasks. Each part has its own
 * section below.
 */
public class RimetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Doraemon.init(this, Doraemon.MODE_RELEASE);
        AppContextHolder.getInstance().init(this);

        startUser();
        startIm();
        startOffice();
        startLive();
        startCards();
        startTeleconf();
        startFlashminutes();
        startMisc();
    }

    private void startUser() {
        ServiceManager.getInstance().registerService(ContactInterface.class, new ContactInterfaceImpl$$Impl());
    }

    private void startIm() {
        ServiceManager.getInstance().registerService(IMInterface.class, new IMInterfaceImpl());
        PushClient.getInstance().register(new TypingMessageHandler());
        PushClient.getInstance().register(new ReceiverMessageHandler<MessageTagNoticeModel>("msgTag", MessageTagNoticeModel.class) {
            @Override
            public void onReceived(MessageTagNoticeModel model, AckCallback ack) {
                TagNoticeHandler.handleTagNotice(ack, model);
            }
        });
        SyncService.getInstance().registerHandler(new PreviewCancelSyncHandler());
        SyncService.getInstance().registerHandler(new RealTimeUploadSyncHandler());
    }

    private void startOffice() {
        ServiceManager.getInstance().registerService(MailInterface.class, new MailInterfaceImpl());
        IPCCallbackManager.getInstance().setProcessCallback(new MultiProcessCallback(this));
        registerActivityLifecycleCallbacks(ActivityStack.CALLBACKS);
        ServiceManager.getInstance().registerService(FeedbackInterface.class, new FeedbackInterfaceImpl());
        PushClient.getInstance().register(new CalendarFloatWindowPushHandler());
    }

    private void startLive() {
        ServiceManager.getInstance().registerService(VideoKitInterface.class, new VideoKitInterfaceImpl());
    }

    private void startCards() {
        // the thread pool that the widgets' server calls run on
        Doraemon.registerArtifact("THREAD", new com.alibaba.doraemon.threadpool.Thread());
        // the signed-in account that the home-screen widgets read (this app's session), unless another part registered its own
        UserEngineInterface account = ServiceManager.getInstance().getService(UserEngineInterface.class);
        if (account == null || account instanceof UserEngineInterfaceImpl) {
            ServiceManager.getInstance().registerService(UserEngineInterface.class, new UserEngineInterfaceImpl(this));
        }
    }

    private void startTeleconf() {
    }

    private void startFlashminutes() {
        // the signed-in account that the recording notification names, unless the user part registered one
        if (ServiceManager.getInstance().getService(UserEngineInterface.class) == null) {
            ServiceManager.getInstance().registerService(UserEngineInterface.class, new UserEngineInterfaceImpl(this));
        }
    }

    private void startMisc() {
        LaunchContext launch = new LaunchContext(this, Process.of(getPackageName(), Application.getProcessName()));
        // Doraemon and the base are set up above, so the tasks that wait for them can run now.
        for (StartupTask task : new StartupTask[]{new HolmesStartupTask(), new PluginConfigInitTask()}) {
            if (task.getProcesses() == null || task.getProcesses().contains(launch.process)) {
                task.onStart(launch);
            }
        }
        ServiceManager.getInstance().registerService(IGroupBillApi.class, GroupBillApiImpl.INSTANCE);
    }
}
