package com.alibaba.android.rimet;

import android.app.Application;

import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.dingtalk.cspace.space.SpaceInterfaceImpl;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.dingtalk.cmailbase.mail.MailInterfaceImpl;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.UserEngineInterfaceImpl;
import com.alibaba.android.dingtalk.redpackets.rpc.IGroupBillApi;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.rimet.tools.DynamicSoInitializer;
import com.alibaba.android.dingtalkim.impls.IMInterfaceImpl$$Impl;
import com.alibaba.dingtalk.flutterimpl.FlutterInterfaceImpl;
import com.alibaba.dingtalk.flutterinterface.FlutterInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.user.impl.ContactInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.videokit.VideoKitInterfaceImpl;
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface;
import com.alibaba.dingtalk.cmailbase.calendar.MailAccountsStandIn;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;
import com.alibaba.dingtalk.feedback.FeedbackInterface;
import com.alibaba.dingtalk.feedback.FeedbackInterfaceImpl;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.wireless.security.aopsdk.AopBridgeDelegate;
import com.alibaba.dingtalk.telebase.TelConfInterface;
import owt.base.OWT;
import com.alibaba.android.mozisdk.conf.live.ConfLiveService;
import com.alibaba.android.teleconf.impls.TelConfInterfaceImpl$$Impl;
import com.alibaba.android.mozisdk.conf.live.ConfLiveServiceImpl;
import com.alibaba.android.mozisdk.conf.service.AudioEffectService;
import com.alibaba.android.mozisdk.conf.service.AudioEffectServiceImpl;
import com.alibaba.android.mozisdk.conf.service.ConfServiceRegistry;
import com.alibaba.android.mozisdk.conf.service.SubscribeService;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.conf.service.ControlServiceImpl;
import com.alibaba.android.mozisdk.conf.service.PermissionService;
import com.alibaba.android.mozisdk.conf.service.PermissionServiceImpl;
import com.alibaba.android.teleconf.org.CurrentOrgService;
import com.alibaba.android.teleconf.org.CurrentOrgServiceImpl;
import com.alibaba.lightapp.runtime.PluginManager;
import com.alibaba.lightapp.runtime.plugin.RuntimePermission;
import com.alibaba.lightapp.runtime.plugin.interactive.BizCard;
import com.alibaba.lightapp.runtime.plugin.internal.InteractiveCard;
import com.alibaba.lightapp.runtime.plugin.biz.CalendarSetting;
import com.alibaba.wukong.idl.im.models.MessageTagNoticeModel;
import com.alibaba.wukong.sync.SyncService;
import com.selrovel.idl.client.push.PushClient;
import com.selrovel.idl.client.push.ReceiverMessageHandler;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.multiprocess.MultiProcessCallback;

import unnamed.MoziSubscribeService;
import unnamed.ActivityStack;
import unnamed.AppContextHolder;
import unnamed.CalendarFloatWindowPushHandler;
import unnamed.EncryptPushHandler;
import unnamed.InteractiveCardDataCenter;
import unnamed.LinkMicConfPushHandler;
import unnamed.ServiceManager;
import unnamed.GroupBillApiImpl;
import unnamed.HolmesStartupTask;
import unnamed.PluginConfigInitTask;
import unnamed.PrivacyAopDelegate;
import unnamed.StartupTask;
import unnamed.PreviewCancelSyncHandler;
import unnamed.RealTimeUploadSyncHandler;
import unnamed.TagNoticeHandler;
import unnamed.TypingMessageHandler;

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
        registerActivityLifecycleCallbacks(ActivityStack.CALLBACKS);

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
        // the signed-in account (this app's session), which the widgets and the recording notification read
        ServiceManager.getInstance().registerService(UserEngineInterface.class, new UserEngineInterfaceImpl(this));
        ServiceManager.getInstance().registerService(ContactInterface.class, new ContactInterfaceImpl$$Impl());
        // the meeting's system messages, which the room reminder hears
        ConfServiceRegistry.register(com.alibaba.android.mozisdk.conf.service.MessageService.class,
                com.alibaba.android.mozisdk.conf.service.MessageServiceImpl.class);
        // the room reminder plugin, joined to each meeting as it starts
        ConfServiceRegistry.register(unnamed.ConfRoomRemindConfService.class, unnamed.ConfRoomRemindConfService.class);
        // the home screen's lifecycle plugins; the launcher is the home screen here
        registerActivityLifecycleCallbacks(new unnamed.HomePluginHost(LauncherActivity.class, unnamed.HomeRedPacketPlugin.class));
        // the profile page's components that its dynamic config may name
        com.alibaba.android.user.profile.dynamic.middleware.transform.DynamicConfigParserManager.getInstance()
                .register(com.alibaba.android.user.profile.dynamic.render.plugins.DynamicDividerCmpPlugin.class);
        com.alibaba.android.user.profile.dynamic.middleware.transform.DynamicConfigParserManager.getInstance()
                .register(com.alibaba.android.user.profile.dynamic.render.plugins.DynamicCardPlugin.class);
        // the orgs' scores, for the other modules
        ServiceManager.getInstance().registerService(com.alibaba.android.user.api.IOrgScoreAPI.class, unnamed.OrgScoreApiImpl.getInstance());
    }

    private void startIm() {
        ServiceManager.getInstance().registerService(IMInterface.class, new IMInterfaceImpl$$Impl());
        // the IM SDK's switches and its signing of media links, as the app answers them
        com.alibaba.wukong.im.IMEngine.setSwitchProvider(unnamed.ImSwitchConfig.getInstance());
        com.alibaba.wukong.im.IMEngine.setAuthProvider(new unnamed.ImAuthProvider());
        PushClient.getInstance().register(new TypingMessageHandler());
        unnamed.ChatPluginRegistry.getInstance().register(new unnamed.CameraAddAppPlugin());
        unnamed.ChatPluginRegistry.getInstance().register(new unnamed.DeleteMessagePlugin());
        unnamed.ChatPluginRegistry.getInstance().register(new unnamed.SaveMessagePlugin());
        // the chat's folding of runs of robot notices and of invitations to the group
        unnamed.ChatPluginRegistry.getInstance().register(new unnamed.RobotMarkdownCombinePlugin());
        unnamed.ChatPluginRegistry.getInstance().register(new unnamed.InviteGroupMarkdownPlugin());
        PushClient.getInstance().register(new EncryptPushHandler(EncryptPushHandler.TOPIC));
        PushClient.getInstance().register(new ReceiverMessageHandler<MessageTagNoticeModel>("msgTag", MessageTagNoticeModel.class) {
            @Override
            public void onReceived(MessageTagNoticeModel model, AckCallback ack) {
                TagNoticeHandler.handleTagNotice(ack, model);
            }
        });
        SyncService.getInstance().registerHandler(new PreviewCancelSyncHandler());
        SyncService.getInstance().registerHandler(new RealTimeUploadSyncHandler());
        DynamicSoInitializer.initDynamicSos();
        unnamed.FeatureSwitches.applyAllSwitches();
        registerActivityLifecycleCallbacks(AppContextHolder.getInstance().getRimetContext());
        registerActivityLifecycleCallbacks(new unnamed.ScreenLockWatcher());
        registerActivityLifecycleCallbacks(com.alibaba.doraemon.impl.health.Statistics.traffic.statsmanager.OnActivityLifeCycleHelper.getInstance());
        com.alibaba.dingtalk.cmailbase.mail.MailInterface.addMailSendListener(com.alibaba.android.dingtalkim.impls.CMailSendChangeManager.getInstance());
        // a mail message to a chat sends its mail first
        com.alibaba.wukong.im.IMEngine.registerUploader(IMInterface.SendMessageObject.MSG_CONTENT_TYPE_MAIL, new unnamed.CMailMsgUploader());
        // the start is done once onCreate has returned
        unnamed.MainThreadHandler.getInstance().post(() -> AppContextHolder.getInstance().getRimetContext().setOnCreateDone());
        if (unnamed.HolmesInitializer.getInstance().isHolmesEnabled()) {
            unnamed.HolmesInitializer.getInstance().setupHolmesCommonParams(this);
        }
        LaunchContext imLaunch = new LaunchContext(this, Process.of(getPackageName(), Application.getProcessName()));
        StartupTask photoFeatures = new unnamed.PhotoFeatureTask();
        if (photoFeatures.getProcesses().contains(imLaunch.process)) {
            photoFeatures.onStart(imLaunch);
        }
        // the open APIs that pages call through the JS bridge, as the plugin table's "openapi_manager" names their register
        com.alibaba.android.dingtalk.extension.api.OpenApiManager.getInstance().register(new unnamed.ExclusiveNativeApiRegister());
    }

    private void startOffice() {
        ServiceManager.getInstance().registerService(MailInterface.class, new MailInterfaceImpl());
        IPCCallbackManager.getInstance().setProcessCallback(new MultiProcessCallback(this));
        ServiceManager.getInstance().registerService(FeedbackInterface.class, new FeedbackInterfaceImpl());
        PushClient.getInstance().register(new CalendarFloatWindowPushHandler());
        ServiceManager.getInstance().registerService(SpaceInterface.class, new SpaceInterfaceImpl());
        unnamed.SecondaryMenuPluginRegistry.getInstance().register(new unnamed.CommentMenuPlugin());
        unnamed.SecondaryMenuPluginRegistry.getInstance().register(new unnamed.SaveToDriveMenuPlugin());
        ServiceManager.getInstance().registerService(com.alibaba.android.calendar.base.interfaces.CalendarInterface.class,
                new com.alibaba.android.calendar.base.interfaces.CalendarInterfaceImpl());
        // the home-page calendar hook, on the home screen's plugin host (the launcher is the home screen here)
        registerActivityLifecycleCallbacks(new unnamed.HomePluginHost(LauncherActivity.class, unnamed.HomeCalendarPlugin.class));
        // the space file menu's plugin: the file's share link to an app (menu id 1030)
        unnamed.LinkShareToAppMenu linkShare = new unnamed.LinkShareToAppMenu();
        linkShare.iconRes = unnamed.ResourceDrawables.cspace_menu_forward;
        linkShare.title = getString(com.alibaba.android.rimet.R.string.dt_space_link_share_to_app);
        com.alibaba.dingtalk.cspace.menus.SpaceMenuObjectFactory.registerPlugin(linkShare);
    }

    private void startLive() {
        ServiceManager.getInstance().registerService(VideoKitInterface.class, new VideoKitInterfaceImpl());
        SyncService.getInstance().registerHandler(new LinkMicConfPushHandler());
        // the live module ("module_live"): registered, then set up as the application is created
        LiveInterface live = new com.alibaba.android.dingtalk.live.LiveInterfaceImpl$$Impl();
        ServiceManager.getInstance().registerService(LiveInterface.class, live);
        live.onApplicationCreate();
        // the notification of a screen cast to a meeting (a live class's cast reads it)
        com.alibaba.android.mozisdk.bean.BeanContext.register(com.alibaba.android.teleconf.panel.IScreencastProvider.class,
                new com.alibaba.android.teleconf.panel.ScreencastProvider());
        // a chat's live window (its float window of type LIVING) at the top of the chat
        unnamed.FloatWindowStrip.registerPlugin(com.alibaba.android.dingtalkim.base.model.FloatWindowObject.FloatWindowType.LIVING.type,
                unnamed.LiveFloatWindowPlugin::new);
    }

    private void startCards() {
        // the thread pool that the widgets' server calls run on
        Doraemon.registerArtifact("THREAD", new com.alibaba.doraemon.threadpool.Thread());
        // the Flutter pages that the dialog and bottom-sheet containers show
        ServiceManager.getInstance().registerService(FlutterInterface.class, new FlutterInterfaceImpl());
        // the mail accounts that the calendar JS API reads, unless the mail module registered its own
        if (ServiceManager.getInstance().getService(MailCalendarInterface.class) == null) {
            ServiceManager.getInstance().registerService(MailCalendarInterface.class, new MailAccountsStandIn());
        }
        // the light-app runtime's table of JS API plugins
        PluginManager.register("biz.calendarSetting", CalendarSetting.class);
        PluginManager.register("runtimepermission", RuntimePermission.class);
        PluginManager.register("interactive.bizCard", BizCard.class);
        PluginManager.register("internal.interactiveCard", InteractiveCard.class);
        PluginManager.register("biz.chat", com.alibaba.lightapp.runtime.plugin.biz.Chat.class);
        // the framework's HTTP request that the plugins fetch pictures with
        Doraemon.registerArtifact("REQUEST", new com.alibaba.doraemon.request.Request());
        // the interactive cards' data center: its store, server and sync sources
        InteractiveCardDataCenter.getInstance().initialize();
        // the web core's setup: the UC core when the cloud setting asks for it, else Android's WebView
        unnamed.UCCoreManager.initUCCore(this);
        // the Nest engine with its wave card module (the module joins the engine as it is created)
        com.alibaba.android.dingtalk.wave.WaveCardSDKManager.getInstance();
        com.alibaba.android.dingtalkbase.nest.DDNestManager.getInstance().prepare();
        com.alibaba.android.dingtalkbase.nest.DDNestManager.getInstance().ensureInitialized();
        // the home's "+" panel switch, following the Flutter panel's status channel
        unnamed.PlusPanelConfigManager.getInstance().init();
        // the card ability "callApi" that the cards' DinamicX views call, held for the card renderer
        unnamed.AkiBuilderAbilityHolder.INSTANCE.setBuilder(new unnamed.CallApiAbility.CallApiAbilityBuilder());
    }

    private void startTeleconf() {
        ConfServiceRegistry.register(com.alibaba.android.mozisdk.conf.service.ShareService.class, com.alibaba.android.mozisdk.conf.service.ShareServiceImpl.class);
        ServiceManager.getInstance().registerService(TelConfInterface.class, new TelConfInterfaceImpl$$Impl());
        OWT.getInstance().initialise(this);
        ConfServiceRegistry.register(AudioEffectService.class, AudioEffectServiceImpl.class);
        ConfServiceRegistry.register(CurrentOrgService.class, CurrentOrgServiceImpl.class);
        ConfServiceRegistry.register(ConfLiveService.class, ConfLiveServiceImpl.class);
        ConfServiceRegistry.register(com.alibaba.android.mozisdk.conf.service.SpeakDetectService.class, com.alibaba.android.mozisdk.conf.service.SpeakDetectServiceImpl.class);
        ConfServiceRegistry.register(com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService.class, com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectServiceImpl.class);
        ConfServiceRegistry.register(com.alibaba.android.teleconf.ad.AdService.class, com.alibaba.android.teleconf.ad.AdServiceImpl.class);
        ConfServiceRegistry.register(com.alibaba.android.mozisdk.conf.record.RecordService.class, com.alibaba.android.mozisdk.conf.record.RecordServiceImpl.class);
        ConfServiceRegistry.register(com.alibaba.android.mozisdk.conf.virtualbg.VirtualBackgroundService.class, com.alibaba.android.mozisdk.conf.virtualbg.VirtualBackgroundService.class);
    }

    private void startFlashminutes() {
        // the live module's state (is a live stream paused), which the recording's interruption monitor reads
        if (ServiceManager.getInstance().getService(LiveInterface.class) == null) {
            ServiceManager.getInstance().registerService(LiveInterface.class, new LiveInterface());
        }
        // the minutes module ("module_flashMinutes"): its offline managers start as it is created
        ServiceManager.getInstance().registerService(com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface.class,
                new com.alibaba.dingtalk.flashminutes.FlashMinutesInterfaceImpl$$Impl());
    }

    private void startMisc() {
        LaunchContext launch = new LaunchContext(this, Process.of(getPackageName(), Application.getProcessName()));
        // Doraemon and the base are set up above, so the tasks that wait for them can run now.
        for (StartupTask task : new StartupTask[]{new HolmesStartupTask(), new PluginConfigInitTask()}) {
            if (task.getProcesses() == null || task.getProcesses().contains(launch.process)) {
                task.onStart(launch);
            }
        }
        new unnamed.AppStartupTasks().start(launch);
        ServiceManager.getInstance().registerService(IGroupBillApi.class, GroupBillApiImpl.INSTANCE);
        LifecycleMonitor lifecycle = new LifecycleMonitor();
        registerActivityLifecycleCallbacks(lifecycle);
        Doraemon.registerArtifact("LIFECYCLE", lifecycle);
        AopBridgeDelegate.setDelegate(new PrivacyAopDelegate());
        ConfServiceRegistry.register(SubscribeService.class, MoziSubscribeService.class);
        ConfServiceRegistry.register(PermissionService.class, PermissionServiceImpl.class);
        ConfServiceRegistry.register(ControlService.class, ControlServiceImpl.class);
        // the host's list of members asking to speak, kept by each meeting
        ConfServiceRegistry.registerBehavior(unnamed.ApplySpeakBehavior.class);
        // the dynamic extensions' wallet and mail plugin groups, as the config turns them on
        unnamed.PluginGroupConfigManager.getInstance().registerGroupStatus();
        // the realm's extension points, as last synced and stored
        unnamed.ExtensionSyncManager.getInstance().init();
        // the mini-app runtime's native bridge, which installs itself as the Windmill engine's bridge
        unnamed.WmlNativeBridge.getInstance();
        // the chat's multi-select screenshot switch, which the realm's screenshot plugin gives (its registry slot)
        unnamed.RawConfigManager.getInstance().getConfig(unnamed.ImConfigManager.FP_CONFIG_CONTAINER).data
                .put("im_is_multi_select_screenshot_enable_fp_config_slot", unnamed.RealmScreenshotConfigPlugin.class.getName());
        // the slots of the IM's encrypted-file forward and audio-record switches, as the registry fills them
        // (the live audio-record plugin that shares the second slot is not in the code)
        unnamed.RawConfigManager.getInstance().getConfig(unnamed.ImConfigManager.FP_CONFIG_CONTAINER).data
                .put("im_is_encrypted_file_forward_enable_fp_config_slot", unnamed.RealmEncryptedFileForwardPlugin.class.getName());
        unnamed.RawConfigManager.getInstance().getConfig(unnamed.ImConfigManager.FP_CONFIG_CONTAINER).data
                .put("im_is_audio_record_enable_fp_config_slot", unnamed.TeleConfImAudioRecordPlugin.class.getName());
        // the org's skin, as last stored
        new unnamed.SkinConfigLoader().reloadSkin();
    }
}
