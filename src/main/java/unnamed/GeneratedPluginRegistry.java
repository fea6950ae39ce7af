package unnamed;
import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionCommander;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.condition.ConditionCode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alibaba.android.calendar.impl.CalendarInterfaceImpl;
import com.alibaba.android.calendar.impl.CalendarInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.circle.impl.CircleInterfaceImpl;
import com.alibaba.android.dingtalk.circle.impl.CircleInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.extension.service.NativeApiService;
import com.alibaba.android.dingtalk.extension.service.NativeApiService$$Impl;
import com.alibaba.android.dingtalk.extension.service.ThreadService;
import com.alibaba.android.dingtalk.extension.service.ThreadService$$Impl;
import com.alibaba.android.dingtalk.live.ui.anchor.plugins.MoreBtnPlugin;
import com.alibaba.android.dingtalk.openapi.config.ConfigService;
import com.alibaba.android.dingtalk.openapi.config.ConfigService$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.AccountService;
import com.alibaba.android.dingtalk.openapi.user.service.AccountService$$Impl;
import com.alibaba.android.dingtalk.photoui.moban.plugin.QrCodeIdentityMenuPlugin;
import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface;
import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface$$Impl;
import com.alibaba.android.dingtalk.userbase.config.ContactExtensionConfig;
import com.alibaba.android.dingtalkim.session.header.SessionGuideHeaderPlugin;
import com.alibaba.android.rimet.biz.home.v2.lifecycle.HomeAdsPlugin;
import com.alibaba.android.rimet.biz.home.v2.lifecycle.HomeCirclePlugin;
import com.alibaba.android.rimet.biz.home.v2.lifecycle.HomePrivilegePlugin;
import com.alibaba.android.rimet.biz.home.v2.lifecycle.HomeVCardPlugin;
import com.alibaba.android.rimet.bundle.BundleExtensions;
import com.alibaba.android.rimet.realm.UserRealmImpl;
import com.alibaba.android.rimet.realm.UserRealmImpl$$Impl;
import com.alibaba.android.teleconf.impls.TelConfInterfaceImpl;
import com.alibaba.android.teleconf.impls.TelConfInterfaceImpl$$Impl;
import com.alibaba.android.teleplugin.home.video.datasource.LiveScheduleModelPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicCardPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicItemCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicSwSummaryPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicWorkCirclePlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.CycleTipsPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.CycleTipsPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyBetaFeaturePlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyBetaFeaturePlugin$$Impl;
import com.alibaba.dingtalk.android.phoneauth.PhoneAuthInterface;
import com.alibaba.dingtalk.android.phoneauth.PhoneAuthInterface$$Impl;
import com.alibaba.dingtalk.dingtalkframework.api.condition.ConditionFunctionNotFoundException;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.dingtalkframework.widget.view.ActionView;
import com.alibaba.dingtalk.oabase.OAInterface;
import com.alibaba.dingtalk.oabase.OAInterface$$Impl;
import com.dingtalk.android.mobanplugin.message.textstyle.WikiWordsTextStylePlugin;
import com.alibaba.alimei.cmail.impl.MailInterfaceImpl;
import com.alibaba.alimei.cmail.impl.MailInterfaceImpl$$Impl;
import com.alibaba.android.ding.impl.DingInterfaceImpl;
import com.alibaba.android.ding.impl.DingInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.circle.profession.userhome.MomentPlugin;
import com.alibaba.android.dingtalk.extension.plugin.RealmPluginManager;
import com.alibaba.android.dingtalk.extension.service.LogService;
import com.alibaba.android.dingtalk.extension.service.LogService$$Impl;
import com.alibaba.android.dingtalk.userbase.AccountInterface;
import com.alibaba.android.dingtalk.userbase.AccountInterface$$Impl;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface$$Impl;
import com.alibaba.android.dingtalk.userbase.NameInterface;
import com.alibaba.android.dingtalk.userbase.NameInterface$$Impl;
import com.alibaba.android.dingtalkim.forward.headeritem.ForwardHeaderItem;
import com.alibaba.android.dingtalkim.menu.IMChatMenuListPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionBackgroundAudioHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionEfficientGuideHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionImageBannerHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionPushTaskHeaderPlugin;
import com.alibaba.android.rimet.extension.service.DtConfigServiceImpl;
import com.alibaba.android.rimet.extension.service.DtConfigServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtPermissionServiceImpl;
import com.alibaba.android.rimet.extension.service.DtPermissionServiceImpl$$Impl;
import com.alibaba.android.rimet.impls.FeatureSwitchInterfaceImpl;
import com.alibaba.android.rimet.impls.FeatureSwitchInterfaceImpl$$Impl;
import com.alibaba.android.rimet.realm.RealmImpl;
import com.alibaba.android.rimet.realm.RealmImpl$$Impl;
import com.alibaba.android.teleplugin.home.video.ConfHomeFragment;
import com.alibaba.android.teleplugin.home.video.ConfHomeFragment$$Impl;
import com.alibaba.android.teleplugin.status.TeleCommonStatusNamePlugin;
import com.alibaba.android.user.open.RelationServiceImpl;
import com.alibaba.android.user.open.RelationServiceImpl$$Impl;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicHardwareTerminalPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicHardwareTerminalPluginImpl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyGridListPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyGridListPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyNameCardPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyNameCardPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.framework.plugin.v2.EmptyDividerV2;
import com.alibaba.android.user.settings.dingtalkx.framework.plugin.v2.EmptyDividerV2$$Impl;
import com.alibaba.dingtalk.cspace.activity.SpaceOnlineEditStatisticActivity;
import com.alibaba.dingtalk.cspace.activity.StatisticPluginImpl;
import com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoContainer;
import com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoDownloadInfo;
import com.alibaba.dingtalk.globaltag.base.GlobalTagInterface;
import com.alibaba.dingtalk.globaltag.base.GlobalTagInterface$$Impl;
import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface;
import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface$$Impl;
import com.alibaba.android.dingtalk.alipayinterface.AlipayAccountInterface;
import com.alibaba.android.dingtalk.alipayinterface.AlipayAccountInterface$$Impl;
import com.alibaba.android.dingtalk.extension.service.PermissionService;
import com.alibaba.android.dingtalk.extension.service.PermissionService$$Impl;
import com.alibaba.android.dingtalk.extension.service.ToastService;
import com.alibaba.android.dingtalk.extension.service.ToastService$$Impl;
import com.alibaba.android.dingtalk.openapi.share.service.ShareService;
import com.alibaba.android.dingtalk.openapi.share.service.ShareService$$Impl;
import com.alibaba.android.dingtalk.wallet.WalletInterfaceImpl;
import com.alibaba.android.dingtalk.wallet.WalletInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.wallet.base.WalletInterface;
import com.alibaba.android.dingtalk.wallet.base.WalletInterface$$Impl;
import com.alibaba.android.dingtalkim.impls.IMInterfaceImpl;
import com.alibaba.android.dingtalkim.impls.IMInterfaceImpl$$Impl;
import com.alibaba.android.dingtalkim.session.header.SessionCmailHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionPushTaskListHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionSyncDriveGuideHeaderPlugin;
import com.alibaba.android.rimet.biz.home.v2.lifecycle.DrawerMinePlugin;
import com.alibaba.android.rimet.biz.home.v2.lifecycle.HomeDarkModePlugin;
import com.alibaba.android.rimet.extension.openapi.bridge.OpenApiNativeServiceImpl;
import com.alibaba.android.rimet.extension.openapi.bridge.OpenApiNativeServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtLogServiceImpl;
import com.alibaba.android.rimet.extension.service.DtLogServiceImpl$$Impl;
import com.alibaba.android.teleconf.operation.TeleConfOperationPlugin;
import com.alibaba.android.teleplugin.status.TeleCommonStatusSharePlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicTipsCmpImpl;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicTipsCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicOrgMasterImpl;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicOrgMasterPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyWalletPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyWalletPlugin$$Impl;
import com.alibaba.dingtalk.dingtalkframework.widget.medusa.ModuleMedusaContainer;
import com.alibaba.dingtalk.mzwa.impl.MzwaInterfaceImpl;
import com.alibaba.dingtalk.mzwa.impl.MzwaInterfaceImpl$$Impl;
import com.alibaba.dingtalk.runtimebase.doc.WebViewFragmentContainerInterface;
import com.alibaba.dingtalk.runtimebase.doc.WebViewFragmentContainerInterface$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.EducationChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.EducationChatTitlePlugin$$Impl;
import com.alibaba.android.dingtalk.extension.slot.ExtensionHomeLifecycleContainer;
import com.alibaba.android.dingtalk.extension.slot.ExtensionLifecycleContainer;
import com.alibaba.android.dingtalk.redpackets.RedPacketsInterfaceImpl;
import com.alibaba.android.dingtalk.redpackets.RedPacketsInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.search.base.SearchInterface;
import com.alibaba.android.dingtalk.search.base.SearchInterface$$Impl;
import com.alibaba.android.dingtalkim.session.header.SessionHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionNotificationSettingHeaderPlugin;
import com.alibaba.android.dingtalkim.session.longclickmenu.mobanplugin.LongClickMenuList;
import com.alibaba.android.rimet.biz.home.v2.lifecycle.HomeXPNPlugin;
import com.alibaba.android.rimet.biz.home.v2.tabapp.HomeContactAppImpl;
import com.alibaba.android.rimet.biz.home.v2.tabapp.HomeCooperateContainerAppImpl;
import com.alibaba.android.rimet.impls.WebViewInterfaceImpl;
import com.alibaba.android.rimet.impls.WebViewInterfaceImpl$$Impl;
import com.alibaba.android.teleconf.mozi.panel.control.LogCollectingPlugin;
import com.alibaba.android.teleconf.mozi.panel.control.LogCollectingPlugin$$Impl;
import com.alibaba.android.user.impl.NameInterfaceImpl;
import com.alibaba.android.user.impl.NameInterfaceImpl$$Impl;
import com.alibaba.android.user.open.UserNavServiceImpl;
import com.alibaba.android.user.open.UserNavServiceImpl$$Impl;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicTipsV2CmpPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyMomentPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyMomentPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.framework.plugin.EmptyDivider;
import com.alibaba.android.user.settings.dingtalkx.framework.plugin.EmptyDivider$$Impl;
import com.alibaba.dingtalk.android.phoneauthimpl.PhoneAuthInterfaceImpl;
import com.alibaba.dingtalk.android.phoneauthimpl.PhoneAuthInterfaceImpl$$Impl;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface$$Impl;
import com.alibaba.dingtalk.cspace.favorite.impl.FavoriteInterfaceImpl;
import com.alibaba.dingtalk.cspace.favorite.impl.FavoriteInterfaceImpl$$Impl;
import com.alibaba.dingtalk.cspace.menus.SpaceMenuHandlerFactory;
import com.alibaba.dingtalk.cspace.menus.SpaceMenusImpl;
import com.alibaba.dingtalk.dingtalkframework.widget.medusa.AppMedusaContainer;
import com.alibaba.dingtalk.feedback.FeedbackInterfaceImpl;
import com.alibaba.dingtalk.feedback.FeedbackInterfaceImpl$$Impl;
import com.alibaba.dingtalk.flashminutes.FlashMinutesInterfaceImpl;
import com.alibaba.dingtalk.flashminutes.FlashMinutesInterfaceImpl$$Impl;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface$$Impl;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface$$Impl;
import com.alibaba.dingtalk.share.ShareReverseInterfaceImpl;
import com.alibaba.dingtalk.share.ShareReverseInterfaceImpl$$Impl;
import com.alibaba.impl.WebViewFragmentContainerImpl;
import com.alibaba.impl.WebViewFragmentContainerImpl$$Impl;
import com.alibaba.lightapp.runtime.LightAppRuntimeReverseInterfaceImpl;
import com.alibaba.lightapp.runtime.LightAppRuntimeReverseInterfaceImpl$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.MeetingChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.MeetingChatTitlePlugin$$Impl;
import com.dingtalk.android.mobanplugin.realm.ImConversationFilterPlugin;
import com.dingtalk.android.mobanplugin.realm.ImConversationFilterPlugin$$Impl;
import com.alibaba.android.ding.base.interfaces.DingInterface;
import com.alibaba.android.ding.base.interfaces.DingInterface$$Impl;
import com.alibaba.android.dingtalk.extension.service.DialogService;
import com.alibaba.android.dingtalk.extension.service.DialogService$$Impl;
import com.alibaba.android.dingtalk.extension.service.ImageService;
import com.alibaba.android.dingtalk.extension.service.ImageService$$Impl;
import com.alibaba.android.dingtalk.extension.slot.ExtensionJSBridgeContainer;
import com.alibaba.android.dingtalk.openapi.lightapp.extensionpoint.EpDomainStorage;
import com.alibaba.android.dingtalk.openapi.user.service.OrgService;
import com.alibaba.android.dingtalk.openapi.user.service.OrgService$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.UserNavService;
import com.alibaba.android.dingtalk.openapi.user.service.UserNavService$$Impl;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface$$Impl;
import com.alibaba.android.dingtalk.userbase.UserRealmInterface;
import com.alibaba.android.dingtalk.userbase.UserRealmInterface$$Impl;
import com.alibaba.android.dingtalkim.session.header.LowPowerModeGuideHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionDeploymentRecordHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionSearchStickHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionShortcutEntryListHeaderPlugin;
import com.alibaba.android.rimet.biz.home.v2.lifecycle.HomeOAPlugin;
import com.alibaba.android.rimet.biz.home.v2.tabapp.HomeIMAppImpl;
import com.alibaba.android.rimet.biz.home.v2.tabapp.HomeTradeAppImpl;
import com.alibaba.android.rimet.exclusive.ExclusiveImpl;
import com.alibaba.android.rimet.exclusive.ExclusiveImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtImageServiceImpl;
import com.alibaba.android.rimet.extension.service.DtImageServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtShareServiceImpl;
import com.alibaba.android.rimet.extension.service.DtShareServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtThreadServiceImpl;
import com.alibaba.android.rimet.extension.service.DtThreadServiceImpl$$Impl;
import com.alibaba.android.teleplugin.home.video.AvScheduleFragment;
import com.alibaba.android.teleplugin.home.video.AvScheduleFragment$$Impl;
import com.alibaba.android.user.impl.AccountInterfaceImpl;
import com.alibaba.android.user.impl.AccountInterfaceImpl$$Impl;
import com.alibaba.android.user.open.AccountServiceImpl;
import com.alibaba.android.user.open.AccountServiceImpl$$Impl;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicHeaderCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicHeaderV2CmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.container.DynamicColumnPlugin;
import com.alibaba.dingtalk.cmailbase.CCBaseInterface;
import com.alibaba.dingtalk.cmailbase.CCBaseInterface$$Impl;
import com.alibaba.dingtalk.dingtalkframework.api.view.DependentVirtualView;
import com.alibaba.dingtalk.dingtalkframework.api.view.VirtualView;
import com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoInfo;
import com.alibaba.dingtalk.dingtalkframework.widget.view.ActionText;
import com.alibaba.dingtalk.globaltag.GlobalTagImpl;
import com.alibaba.dingtalk.globaltag.GlobalTagImpl$$Impl;
import com.alibaba.dingtalk.im.impl.IMServiceImpl;
import com.alibaba.dingtalk.im.impl.IMServiceImpl$$Impl;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface$$Impl;
import com.alibaba.alimei.CCBaseInterfaceImpl;
import com.alibaba.alimei.CCBaseInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.alipay.inside.account.AlipayAccountImpl;
import com.alibaba.android.dingtalk.alipay.inside.account.AlipayAccountImpl$$Impl;
import com.alibaba.android.dingtalk.circle.impl.LinkVersionInterfaceImpl;
import com.alibaba.android.dingtalk.circle.impl.LinkVersionInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.circlebase.CircleInterface;
import com.alibaba.android.dingtalk.circlebase.CircleInterface$$Impl;
import com.alibaba.android.dingtalk.circlebase.LinkVersionInterface;
import com.alibaba.android.dingtalk.circlebase.LinkVersionInterface$$Impl;
import com.alibaba.android.dingtalk.live.LiveInterfaceImpl;
import com.alibaba.android.dingtalk.live.LiveInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.login.LoginInterface;
import com.alibaba.android.dingtalk.login.LoginInterface$$Impl;
import com.alibaba.android.dingtalk.openapi.user.service.RelationService;
import com.alibaba.android.dingtalk.openapi.user.service.RelationService$$Impl;
import com.alibaba.android.dingtalkim.chat.appmodel.IChatAddAppList;
import com.alibaba.android.dingtalkim.session.header.SessionSearchHeaderPlugin;
import com.alibaba.android.rimet.biz.home.v2.lifecycle.HomeTrackPlugin;
import com.alibaba.android.rimet.biz.home.v2.tabapp.HomeWorkAppImpl;
import com.alibaba.android.rimet.extension.service.DtDialogServiceImpl;
import com.alibaba.android.rimet.extension.service.DtDialogServiceImpl$$Impl;
import com.alibaba.android.rimet.extension.service.DtWebServiceImpl;
import com.alibaba.android.rimet.extension.service.DtWebServiceImpl$$Impl;
import com.alibaba.android.rimet.impls.MainModuleInterfaceImpl;
import com.alibaba.android.rimet.impls.MainModuleInterfaceImpl$$Impl;
import com.alibaba.android.rimet.impls.UserEngineInterfaceImpl;
import com.alibaba.android.rimet.impls.UserEngineInterfaceImpl$$Impl;
import com.alibaba.android.rimet.moban.DebugConfigExtension;
import com.alibaba.android.teleconf.impls.TelPhoneContactInterfaceImpl;
import com.alibaba.android.teleconf.impls.TelPhoneContactInterfaceImpl$$Impl;
import com.alibaba.android.user.impl.ContactInterfaceImpl;
import com.alibaba.android.user.impl.ContactInterfaceImpl$$Impl;
import com.alibaba.android.user.login.LoginInterfaceImpl;
import com.alibaba.android.user.login.LoginInterfaceImpl$$Impl;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicDividerCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicDeptPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicHrmWorkHomePlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.discovery.DiscoveryListPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.discovery.DiscoveryListPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyListPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MyListPlugin$$Impl;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MySettingPlugin;
import com.alibaba.android.user.settings.dingtalkx.biz.plugin.standard.my.MySettingPlugin$$Impl;
import com.alibaba.dingtalk.cspace.activity.SpaceBaseActivity;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface$$Impl;
import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigExtensions;
import com.alibaba.dingtalk.im.impl.IMServiceOpenWrapper;
import com.alibaba.dingtalk.im.impl.IMServiceOpenWrapper$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.ChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.ChatTitlePlugin$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.CooperativeChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.CooperativeChatTitlePlugin$$Impl;
import com.alibaba.alimei.calendar.MailCalendarInterfaceImpl;
import com.alibaba.alimei.calendar.MailCalendarInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.doc.WEDocInterface;
import com.alibaba.android.dingtalk.doc.WEDocInterface$$Impl;
import com.alibaba.android.dingtalk.live.ui.anchor.AnchorActivity;
import com.alibaba.android.dingtalk.openapi.web.service.WebService;
import com.alibaba.android.dingtalk.openapi.web.service.WebService$$Impl;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.IMInterface$$Impl;
import com.alibaba.android.dingtalkim.session.header.SessionDisableEfficientGuideHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionExclusiveTrailHeaderPlugin;
import com.alibaba.android.dingtalkim.session.header.SessionMicroAppHeaderPlugin;
import com.alibaba.android.oa.impl.OAInterfaceImpl;
import com.alibaba.android.oa.impl.OAInterfaceImpl$$Impl;
import com.alibaba.android.rimet.biz.home.v2.lifecycle.HomeRealmLifecyclePlugin;
import com.alibaba.android.rimet.extension.service.DtToastServiceImpl;
import com.alibaba.android.rimet.extension.service.DtToastServiceImpl$$Impl;
import com.alibaba.android.rimet.moban.lifecycle.MobanLifecycleContainer;
import com.alibaba.android.search.impls.SearchInterfaceImpl;
import com.alibaba.android.search.impls.SearchInterfaceImpl$$Impl;
import com.alibaba.android.teleconf.impls.TelConfProjectionImpl;
import com.alibaba.android.teleconf.impls.TelConfProjectionImpl$$Impl;
import com.alibaba.android.user.contact.plugin.ContactSelectPlugin;
import com.alibaba.android.user.open.OrgServiceImpl;
import com.alibaba.android.user.open.OrgServiceImpl$$Impl;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicEmailPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicImagesCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicPhonePlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicHonorMedalPlugin;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface$$Impl;
import com.alibaba.dingtalk.cspace.impl.SpaceInterfaceImpl;
import com.alibaba.dingtalk.cspace.impl.SpaceInterfaceImpl$$Impl;
import com.alibaba.dingtalk.cspacebase.favorite.FavoriteInterface;
import com.alibaba.dingtalk.cspacebase.favorite.FavoriteInterface$$Impl;
import com.alibaba.dingtalk.dingtalkframework.widget.medusa.MedusaLanguage;
import com.alibaba.dingtalk.im.openservice.service.IMService;
import com.alibaba.dingtalk.im.openservice.service.IMService$$Impl;
import com.alibaba.dingtalk.sharebase.ShareReverseInterface;
import com.alibaba.dingtalk.sharebase.ShareReverseInterface$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.ClientChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.ClientChatTitlePlugin$$Impl;


/**
 * Holds the generated plugin and config tables; the constructor fills every map once. The fields
 * are public and mutable, so any holder of an instance can change the tables afterwards.
 * "Convert2Lambda" keeps the IDE from flagging the anonymous ConditionCode classes, and
 * "unchecked" and "rawtypes" silence generic warnings across the class.
 */
@SuppressWarnings({"Convert2Lambda", "unchecked", "rawtypes"})
public class GeneratedPluginRegistry implements GeneratedCode {


    // HashMap rounds an initial capacity up to the next power of two. 874 becomes a 1024-slot
    // table, which with the default 0.75 load factor grows only after it holds more than 768
    // mappings. pluginInfoMap on the next line is sized the same way.
    public Map<Class<?>, String> classInfoMap = new HashMap<Class<?>, String>(874);
    public Map<String, PluginSlot> pluginInfoMap = new HashMap<String, PluginSlot>(874);
    // Unassigned at declaration; the constructor sets it before the two calls that write into it.
    public Map<String, RawConfig> configData;

    // Fills all three tables. registerPlugins runs first and populateConfigs second, and both
    // write into configData. HashMap.put replaces an existing mapping, so a key written by both
    // ends up holding the entry from populateConfigs.
    public GeneratedPluginRegistry() {
        // 1117 rounds up to a 2048-slot table. It doubles only once it holds more than 1536
        // mappings (2048 × 0.75).
        configData = new HashMap<String, RawConfig>(1117);
        // configData is already a live, non-null map here. Anything registerPlugins puts into it
        // stays there for the next line to add to or replace.
        registerPlugins(classInfoMap, pluginInfoMap, configData);
        // This must stay after registerPlugins. Moving it earlier would let registerPlugins
        // overwrite same-key entries instead of being overwritten by them.
        populateConfigs(configData);
    }

    // Fills the map with the generated raw configs, keyed by config id.
    public static void populateConfigs(Map<String, RawConfig> configs) {

        {
            // Each entry is built in its own brace block so the locals dataMap, list and config
            // can be declared again for the next entry. The blocks share no state and can be
            // reordered, except where two blocks put the same key: then the later put wins. The
            // capacity passed to HashMap equals the number of keys put, not that number divided by
            // 0.75. Such a map may rehash while it is filled: new HashMap(4) gets 4 slots with a
            // threshold of 3, so it doubles on the fourth put.
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("app", "DingTalk");

            // The first argument is the same string as the key used on the next line.
            RawConfig config = new ConfigEntry("lightapp_systemInfo_container", "lightapp_systemInfo_container", dataMap);

            configs.put("lightapp_systemInfo_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // After the "$", these two strings are the keys of entries put further down this
            // method (WatchSetting and exclusive_pkg_xpn_prompt_menu). A name may be put later
            // than the block that mentions it, and configs holds every entry only once
            // populateConfigs returns.
            list.add("$__uuid536");
            list.add("$__uuid537");
            dataMap.put("notification_settings_items", list);

            RawConfig config = new ConfigEntry("setting", "setting", dataMap);

            configs.put("setting", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            // This List<Object> holds only strings. Lists that put a ConditionalValue beside
            // strings must be List<Object>, because a List<String> would reject the
            // ConditionalValue at compile time.
            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid491");
            list.add("$__uuid492");
            list.add("$__uuid493");
            dataMap.put("value", list);

            // Many entries share the second argument "im_conversationSetting_menu_list_plugin"
            // (__uuid101 to __uuid111 and __uuid131 to __uuid138). Each still has its own key and
            // its own dataMap, so editing one leaves the others unchanged.
            RawConfig config = new ConfigEntry("__uuid137", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid137", config);
        }

        {

            // Built with a null dataMap. Entries like this carry only their two names and no data
            // keys.
            RawConfig config = new ConfigEntry("__uuid379", "im_chat_add_app_video_conf", null);

            configs.put("__uuid379", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid494");
            list.add("$__uuid495");
            list.add("$__uuid496");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid138", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid138", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid476");
            list.add("$__uuid477");
            list.add("$__uuid478");
            list.add("$__uuid479");
            list.add("$__uuid480");
            list.add("$__uuid481");
            list.add("$__uuid482");
            // Only this element of the list is conditional; the other twelve are added
            // unconditionally. The check passes the single argument "false" to
            // isNormalGroupCreateOrg, while __uuid136's list passes "true" to the same function.
            list.add(new ConditionalValue("$__uuid483", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    // Any Throwable from the commander is caught here, including an Error or a
                    // NullPointerException from a null commander, and turned into false. A failing
                    // check therefore counts as "condition not met" and never escapes
                    // populateConfigs. Every ConditionCode in this method follows the same
                    // pattern.
                    try {
                        return conditionFunctionCommander.execute("isNormalGroupCreateOrg", new String[]{"false"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add("$__uuid484");
            list.add("$__uuid485");
            list.add("$__uuid486");
            list.add("$__uuid487");
            list.add("$__uuid488");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid135", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid135", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid377", "im_chat_add_app_album", null);

            configs.put("__uuid377", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid489");
            // Same function as the check in __uuid135, called with "true" instead of "false".
            list.add(new ConditionalValue("$__uuid490", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isNormalGroupCreateOrg", new String[]{"true"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid136", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid136", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid378", "im_chat_add_app_camera", null);

            configs.put("__uuid378", config);
        }

        {
            // Of the menu_list_v2 entries, __uuid139 to __uuid142 carry a groupName next to
            // menuList; __uuid143 and __uuid144 carry menuList alone.
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("groupName", "group_info");

            List<String> list = new ArrayList<String>();
            list.add("$__uuid497");
            list.add("$__uuid498");
            list.add("$__uuid499");
            list.add("$__uuid500");
            dataMap.put("menuList", list);

            RawConfig config = new ConfigEntry("__uuid139", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs.put("__uuid139", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid371", "im_chat_add_app_festival_red_packet", null);

            configs.put("__uuid371", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid130", "im_conversationSetting_sport_plugin_v2", null);

            configs.put("__uuid130", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid372", "im_chat_add_app_micro_app", null);

            configs.put("__uuid372", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid370", "im_chat_add_app_enterprise_home", null);

            configs.put("__uuid370", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            // Here "value" holds a single string, while sibling entries with the same second
            // argument store a List under "value". Both shapes occur under one key name.
            dataMap.put("value", "$__uuid471");

            RawConfig config = new ConfigEntry("__uuid133", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid133", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid375", "im_chat_add_app_action_activities", null);

            configs.put("__uuid375", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid472");
            list.add("$__uuid473");
            list.add("$__uuid474");
            list.add("$__uuid475");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid134", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid134", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid376", "im_chat_add_app_custom", null);

            configs.put("__uuid376", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid468");
            list.add("$__uuid469");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid131", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid131", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid373", "im_chat_add_app_live", null);

            configs.put("__uuid373", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid470");

            RawConfig config = new ConfigEntry("__uuid132", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid132", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid374", "im_chat_add_app_video", null);

            configs.put("__uuid374", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_calendar_entry", "dt_shortcut_calendar", null);

            configs.put("dt_shortcut_calendar_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid148", "im_msg_intent_recognition_pre_send_plugin", null);

            configs.put("__uuid148", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid149", "im_forward_page_header_new_chat_plugin", null);

            configs.put("__uuid149", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid146", "im_message_wiki_words_text_style", null);

            configs.put("__uuid146", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid388", "im_chat_add_app_group_note", null);

            configs.put("__uuid388", config);
        }

        {

            RawConfig config = new ConfigEntry("module_telephoneContact", "module_telephoneContact_impl", null);

            configs.put("module_telephoneContact", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid147", "im_msg_kankan_pre_send_plugin", null);

            configs.put("__uuid147", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid389", "im_chat_add_app_journal", null);

            configs.put("__uuid389", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("groupName", "custom_setting");

            List<String> list = new ArrayList<String>();
            list.add("$__uuid501");
            list.add("$__uuid502");
            list.add("$__uuid503");
            list.add("$__uuid504");
            list.add("$__uuid505");
            list.add("$__uuid506");
            list.add("$__uuid507");
            list.add("$__uuid508");
            dataMap.put("menuList", list);

            RawConfig config = new ConfigEntry("__uuid140", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs.put("__uuid140", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid382", "im_chat_add_app_live", null);

            configs.put("__uuid382", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("groupName", "group_manager");

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid509");
            // The one conditional item in group_manager uses the same "true" check as __uuid136.
            list.add(new ConditionalValue("$__uuid510", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isNormalGroupCreateOrg", new String[]{"true"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add("$__uuid511");
            list.add("$__uuid512");
            list.add("$__uuid513");
            list.add("$__uuid514");
            list.add("$__uuid515");
            dataMap.put("menuList", list);

            RawConfig config = new ConfigEntry("__uuid141", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs.put("__uuid141", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid383", "im_chat_add_app_ding_doc", null);

            configs.put("__uuid383", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid380", "im_chat_add_app_gis", null);

            configs.put("__uuid380", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid381", "im_chat_add_app_ding", null);

            configs.put("__uuid381", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid520");
            list.add("$__uuid521");
            list.add("$__uuid522");
            dataMap.put("menuList", list);

            RawConfig config = new ConfigEntry("__uuid144", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs.put("__uuid144", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid386", "im_chat_add_app_space", null);

            configs.put("__uuid386", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid806");
            list.add("$__uuid807");
            dataMap.put("dataSources", list);

            RawConfig config = new ConfigEntry("tele_impl_av_schedule_list_data_source", "tele_impl_av_schedule_list_data_source", dataMap);

            configs.put("tele_impl_av_schedule_list_data_source", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid145", "im_message_intent_recognition_text_style", null);

            configs.put("__uuid145", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid387", "im_chat_add_app_calendar", null);

            configs.put("__uuid387", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("groupName", "other_info");

            List<String> list = new ArrayList<String>();
            list.add("$__uuid516");
            list.add("$__uuid517");
            list.add("$__uuid518");
            dataMap.put("menuList", list);

            RawConfig config = new ConfigEntry("__uuid142", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs.put("__uuid142", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid384", "im_chat_add_app_check_in", null);

            configs.put("__uuid384", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            // Here "menuList" holds a single string, not a list as in the other menu_list_v2
            // entries.
            dataMap.put("menuList", "$__uuid519");

            RawConfig config = new ConfigEntry("__uuid143", "im_conversationSetting_menu_list_v2_plugin", dataMap);

            configs.put("__uuid143", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid385", "im_chat_add_app_file", null);

            configs.put("__uuid385", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            // Every element of this list is conditional, and none is added unconditionally.
            list.add(new ConditionalValue("$__uuid57", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid58", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("im_chat_msg_unread", list);

            RawConfig config = new ConfigEntry("im_chat_msg_unread_container", "im_chat_msg_unread_container", dataMap);

            configs.put("im_chat_msg_unread_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            // The data holds only a "visible" flag set to true. The other entries with that single
            // flag follow the same shape.
            RawConfig config = new ConfigEntry("addContact_mobileFriend", "", dataMap);

            configs.put("addContact_mobileFriend", config);
        }

        {

            RawConfig config = new ConfigEntry("home_toolbar_conf", "home_bar_tele", null);

            configs.put("home_toolbar_conf", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid115", "im_conversationSetting_link_plugin", null);

            configs.put("__uuid115", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid357", "im_chat_add_app_check_in", null);

            configs.put("__uuid357", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid599", "realm_phone_sms_ding_config", null);

            configs.put("__uuid599", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid116", "im_conversationSetting_live_plugin", null);

            configs.put("__uuid116", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid358", "im_chat_add_app_file", null);

            configs.put("__uuid358", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_share_item_sms", "and_tele_share_item_sms", null);

            configs.put("and_tele_share_item_sms", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid113", "im_conversationSetting_pic_plugin", null);

            configs.put("__uuid113", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid355", "im_chat_add_app_ding", null);

            configs.put("__uuid355", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid597", "realm_message_recall_expire_limit", null);

            configs.put("__uuid597", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid114", "im_conversationSetting_file_plugin", null);

            configs.put("__uuid114", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid356", "im_chat_add_app_ding_doc", null);

            configs.put("__uuid356", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid598", "realm_voice_assistant_url", null);

            configs.put("__uuid598", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid119", "im_conversationSetting_sport_plugin", null);

            configs.put("__uuid119", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid117", "im_conversationSetting_search_plugin", null);

            configs.put("__uuid117", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid359", "im_chat_add_app_space", null);

            configs.put("__uuid359", config);
        }

        {
            // Each slot names one entry put in this method. __uuid579 is realm_is_kankan_enable,
            // __uuid580 realm_is_quanzi_enable, __uuid581 realm_is_kankan_out_of_org and __uuid582
            // realm_is_kankan_media_downloadable.
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("circle_kk_public_out_of_org_fp_config_slot", "$__uuid581");
            dataMap.put("circle_is_kankan_enable_fp_config_slot", "$__uuid579");
            dataMap.put("circle_is_quanzi_enable_fp_config_slot", "$__uuid580");
            dataMap.put("circle_kk_media_downloadable_fp_config_slot", "$__uuid582");

            RawConfig config = new ConfigEntry("circle_fp_config_container", "circle_fp_config_container", dataMap);

            configs.put("circle_fp_config_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid118", "im_conversationSetting_busy_plugin", null);

            configs.put("__uuid118", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_mail_entry", "dt_shortcut_mail", null);

            configs.put("dt_shortcut_mail_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid591", "realm_need_file_forward_realm_verify", null);

            configs.put("__uuid591", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid350", "im_chat_add_app_group_note", null);

            configs.put("__uuid350", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid592", "realm_is_favorite_forward_enable", null);

            configs.put("__uuid592", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid590", "realm_is_file_forward_enable", null);

            configs.put("__uuid590", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid467");

            RawConfig config = new ConfigEntry("__uuid111", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid111", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid353", "im_chat_add_app_video_conf", null);

            configs.put("__uuid353", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid595", "realm_is_msg_save_to_knowledge_enable", null);

            configs.put("__uuid595", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_copy", "and_lite_tele_share_item_copy", null);

            configs.put("and_lite_tele_share_item_copy", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid112", "im_conversationSetting_announce_plugin", null);

            configs.put("__uuid112", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid354", "im_chat_add_app_gis", null);

            configs.put("__uuid354", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid596", "realm_is_save_image_enable", null);

            configs.put("__uuid596", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid351", "im_chat_add_app_album", null);

            configs.put("__uuid351", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid593", "realm_is_msg_forward_enable", null);

            configs.put("__uuid593", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid466");

            RawConfig config = new ConfigEntry("__uuid110", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid110", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid352", "im_chat_add_app_camera", null);

            configs.put("__uuid352", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid594", "realm_is_msg_save_to_space_enable", null);

            configs.put("__uuid594", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid166");
            list.add("$__uuid167");
            list.add("$__uuid168");
            dataMap.put("im_chat_banner_slot", list);

            RawConfig config = new ConfigEntry("im_chat_banner_container", "im_chat_banner_container", dataMap);

            configs.put("im_chat_banner_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid126", "im_conversationSetting_live_plugin", null);

            configs.put("__uuid126", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid368", "im_chat_add_app_shenpi", null);

            configs.put("__uuid368", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid127", "im_conversationSetting_miniApp_plugin", null);

            configs.put("__uuid127", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid369", "im_chat_add_app_ding_task", null);

            configs.put("__uuid369", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfRetry_retryTips", "", dataMap);

            configs.put("teleConfRetry_retryTips", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid124", "im_conversationSetting_file_plugin", null);

            configs.put("__uuid124", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid366", "im_chat_add_app_voice_to_text", null);

            configs.put("__uuid366", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid125", "im_conversationSetting_link_plugin", null);

            configs.put("__uuid125", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid367", "im_chat_add_app_favorite", null);

            configs.put("__uuid367", config);
        }

        {

            RawConfig config = new ConfigEntry("module_share", "module_share_impl", null);

            configs.put("module_share", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid128", "im_conversationSetting_message_top_plugin", null);

            configs.put("__uuid128", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid129", "im_conversationSetting_groupToDo_plugin_v2", null);

            configs.put("__uuid129", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid360", "im_chat_add_app_calendar", null);

            configs.put("__uuid360", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid361", "im_chat_add_app_burn_chat", null);

            configs.put("__uuid361", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_alert_statistic", "and_tele_alert_statistic", null);

            configs.put("and_tele_alert_statistic", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid122", "im_conversationSetting_message_top_plugin", null);

            configs.put("__uuid122", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid364", "im_chat_add_app_name_card", null);

            configs.put("__uuid364", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid123", "im_conversationSetting_pic_plugin", null);

            configs.put("__uuid123", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid365", "im_chat_add_app_dingtalk_name_card", null);

            configs.put("__uuid365", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid120", "im_conversationSetting_groupToDo_plugin", null);

            configs.put("__uuid120", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid362", "im_chat_add_app_journal", null);

            configs.put("__uuid362", config);
        }

        {

            RawConfig config = new ConfigEntry("module_favorite", "module_favorite_impl", null);

            configs.put("module_favorite", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid121", "im_conversationSetting_miniApp_plugin", null);

            configs.put("__uuid121", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid363", "im_chat_add_app_email", null);

            configs.put("__uuid363", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid543");
            list.add("$__uuid544");
            list.add("$__uuid545");
            list.add("$__uuid546");
            list.add("$__uuid547");
            list.add("$__uuid548");
            dataMap.put("live_anchor_op_slot", list);

            RawConfig config = new ConfigEntry("live_anchor_op_container", "live_anchor_op_container", dataMap);

            configs.put("live_anchor_op_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_codeConf", "", dataMap);

            configs.put("conf_home_codeConf", config);
        }

        {

            RawConfig config = new ConfigEntry("web_service", "web_service_impl", null);

            configs.put("web_service", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_add_friend", "home_more_add_friend", null);

            configs.put("home_more_add_friend", config);
        }

        {

            RawConfig config = new ConfigEntry("im_service", "im_service_impl", null);

            configs.put("im_service", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_share_item_qq", "and_tele_share_item_qq", null);

            configs.put("and_tele_share_item_qq", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid335", "im_chat_add_app_calendar", null);

            configs.put("__uuid335", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid577", "realm_ecological_org_config", null);

            configs.put("__uuid577", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid336", "im_chat_add_app_journal", null);

            configs.put("__uuid336", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid578", "realm_parental_control_model_config", null);

            configs.put("__uuid578", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid333", "im_chat_add_app_ding", null);

            configs.put("__uuid333", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid575", "account_safe_account_unregister_plugin", null);

            configs.put("__uuid575", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid334", "im_chat_add_app_ding_task", null);

            configs.put("__uuid334", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid576", "realm_screenshot_config", null);

            configs.put("__uuid576", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid339", "im_chat_add_app_favorite", null);

            configs.put("__uuid339", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid337", "im_chat_add_app_email", null);

            configs.put("__uuid337", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid579", "realm_is_kankan_enable", null);

            configs.put("__uuid579", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid338", "im_chat_add_app_name_card", null);

            configs.put("__uuid338", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid570", "account_safe_face_box_verify_plugin", null);

            configs.put("__uuid570", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid331", "im_chat_add_app_live", null);

            configs.put("__uuid331", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid573", "account_safe_common_used_device_plugin", null);

            configs.put("__uuid573", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid332", "im_chat_add_app_check_in", null);

            configs.put("__uuid332", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid574", "account_safe_security_pwd_lock_plugin", null);

            configs.put("__uuid574", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid571", "account_safe_alipay_verify_plugin", null);

            configs.put("__uuid571", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid330", "im_chat_add_app_space", null);

            configs.put("__uuid330", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid572", "account_safe_mail_verify_plugin", null);

            configs.put("__uuid572", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("tekePstnConf_bigShow", "", dataMap);

            configs.put("tekePstnConf_bigShow", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_group_note", "im_chat_add_app_group_note", null);

            configs.put("im_chat_add_app_group_note", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_realm", "", dataMap);

            configs.put("discovery_realm", config);
        }

        {

            RawConfig config = new ConfigEntry("module_im", "module_im_impl", null);

            configs.put("module_im", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid182");
            list.add("$__uuid183");
            list.add("$__uuid184");
            dataMap.put("chat_event_handler_slot", list);

            RawConfig config = new ConfigEntry("chat_event_handler_container", "chat_event_handler_container", dataMap);

            configs.put("chat_event_handler_container", config);
        }

        {
            // Home tab entry. home_data's tabApps list names this key, and "order" here is 12.
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("seatType", "more");
            dataMap.put("editable", true);
            dataMap.put("appId", "track_track");
            dataMap.put("order", 12);

            RawConfig config = new ConfigEntry("home_tabApp_track_track", "home_track_tabApp", dataMap);

            configs.put("home_tabApp_track_track", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid456");
            list.add("$__uuid457");
            list.add("$__uuid458");
            list.add("$__uuid459");
            list.add("$__uuid460");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid104", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid104", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid346", "im_chat_add_app_micro_app", null);

            configs.put("__uuid346", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid588", "realm_only_main_org_can_create_doc", null);

            configs.put("__uuid588", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid461");

            RawConfig config = new ConfigEntry("__uuid105", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid105", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid347", "im_chat_add_app_action_activities", null);

            configs.put("__uuid347", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid589", "realm_encrypted_file_forward_enable", null);

            configs.put("__uuid589", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid454");

            RawConfig config = new ConfigEntry("__uuid102", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid102", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid344", "im_chat_add_app_enterprise_home", null);

            configs.put("__uuid344", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid586", "realm_create_co_group_default_for_realm", null);

            configs.put("__uuid586", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid455");

            RawConfig config = new ConfigEntry("__uuid103", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid103", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid345", "im_chat_add_app_shenpi", null);

            configs.put("__uuid345", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid587", "realm_is_msg_card_watermark_enable", null);

            configs.put("__uuid587", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid464");

            RawConfig config = new ConfigEntry("__uuid108", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid108", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid465");

            RawConfig config = new ConfigEntry("__uuid109", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid109", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid462");

            RawConfig config = new ConfigEntry("__uuid106", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid106", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid348", "im_chat_add_app_custom", null);

            configs.put("__uuid348", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid463");

            RawConfig config = new ConfigEntry("__uuid107", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid107", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_red_packet_group", "im_chat_add_app_red_packet", null);

            configs.put("im_chat_add_app_red_packet_group", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid349", "im_chat_add_app_group_vote", null);

            configs.put("__uuid349", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid580", "realm_is_quanzi_enable", null);

            configs.put("__uuid580", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid581", "realm_is_kankan_out_of_org", null);

            configs.put("__uuid581", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid100", "tiny_video_preview_menu_save_phone", null);

            configs.put("__uuid100", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid342", "im_chat_add_app_file", null);

            configs.put("__uuid342", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid584", "realm_is_global_watermark_enable", null);

            configs.put("__uuid584", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid453");

            RawConfig config = new ConfigEntry("__uuid101", "im_conversationSetting_menu_list_plugin", dataMap);

            configs.put("__uuid101", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid343", "im_chat_add_app_video", null);

            configs.put("__uuid343", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid585", "realm_is_chat_paste_enable", null);

            configs.put("__uuid585", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid340", "im_chat_add_app_group_bill", null);

            configs.put("__uuid340", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid582", "realm_is_kankan_media_downloadable", null);

            configs.put("__uuid582", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid341", "im_chat_add_app_voice_to_text", null);

            configs.put("__uuid341", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid583", "realm_text_emotion_config", null);

            configs.put("__uuid583", config);
        }

        {

            RawConfig config = new ConfigEntry("module_teleConf", "module_teleConf_impl", null);

            configs.put("module_teleConf", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid308", "im_chat_add_app_journal", null);

            configs.put("__uuid308", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid309", "im_chat_add_app_ding", null);

            configs.put("__uuid309", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid313", "im_chat_add_app_name_card", null);

            configs.put("__uuid313", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid565");

            RawConfig config = new ConfigEntry("__uuid555", "account_safe_header_plugin_group", dataMap);

            configs.put("__uuid555", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid797", "tele_conf_camera_toggle_icon_view_dt_app", null);

            configs.put("__uuid797", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid314", "im_chat_add_app_favorite", null);

            configs.put("__uuid314", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid566");
            list.add("$__uuid567");
            list.add("$__uuid568");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid556", "account_safe_account_info_group", dataMap);

            configs.put("__uuid556", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid798", "tele_conf_create_long_view", null);

            configs.put("__uuid798", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid311", "im_chat_add_app_burn_chat", null);

            configs.put("__uuid311", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid553", "dt_tele_conf_common_status_name", null);

            configs.put("__uuid553", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid795", "tele_conf_mic_icon_toggle_view_dt_app", null);

            configs.put("__uuid795", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid312", "im_chat_add_app_email", null);

            configs.put("__uuid312", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid554", "dt_tele_plugin_behavior_contributor", null);

            configs.put("__uuid554", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid796", "tele_conf_speaker_toggle_view_dt_app", null);

            configs.put("__uuid796", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid317", "im_chat_add_app_video", null);

            configs.put("__uuid317", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid573");
            list.add("$__uuid574");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid559", "account_safe_device_security_group", dataMap);

            configs.put("__uuid559", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid318", "im_chat_add_app_check_in", null);

            configs.put("__uuid318", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("im_message_notify_filter_slot", "$__uuid157");
            dataMap.put("im_conv_unread_count_notify_filter_slot", "$__uuid158");

            RawConfig config = new ConfigEntry("im_chat_notify_filter_container", "im_chat_notify_filter_container", dataMap);

            configs.put("im_chat_notify_filter_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid315", "im_chat_add_app_voice_to_text", null);

            configs.put("__uuid315", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid569");

            RawConfig config = new ConfigEntry("__uuid557", "account_safe_login_type_group", dataMap);

            configs.put("__uuid557", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid799", "tele_conf_room_info_config_view", null);

            configs.put("__uuid799", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid316", "im_chat_add_app_file", null);

            configs.put("__uuid316", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid570");
            list.add("$__uuid571");
            list.add("$__uuid572");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid558", "account_safe_account_verify_group", dataMap);

            configs.put("__uuid558", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_scan", "home_more_scan", null);

            configs.put("home_more_scan", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid790", "tele_conf_virtual_background_toggle_view_dt_app", null);

            configs.put("__uuid790", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid551", "dt_tele_conf_common_status_share", null);

            configs.put("__uuid551", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid793", "tele_conf_classroom_mode_view", null);

            configs.put("__uuid793", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid310", "im_chat_add_app_ding_task", null);

            configs.put("__uuid310", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid552", "dt_tele_conf_common_status_mic", null);

            configs.put("__uuid552", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid794", "tele_conf_room_info_view", null);

            configs.put("__uuid794", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            // After the "$", these strings equal the keys tekePstnConf_purchase and
            // tekePstnConf_bigShow, put in this method; the spelling "teke" is the same on both
            // sides.
            dataMap.put("slot_tele_pstn_conf_purchase", "$tekePstnConf_purchase");
            dataMap.put("slot_tele_pstn_conf_big_show", "$tekePstnConf_bigShow");

            RawConfig config = new ConfigEntry("container_tele_pstn_conf", "container_tele_pstn_conf", dataMap);

            configs.put("container_tele_pstn_conf", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid791", "tele_conf_theme_input_view", null);

            configs.put("__uuid791", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid550", "dt_tele_conf_common_status_signal", null);

            configs.put("__uuid550", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid792", "tele_conf_common_mode_view", null);

            configs.put("__uuid792", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid319", "im_chat_add_app_enterprise_home", null);

            configs.put("__uuid319", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid725");
            list.add("$__uuid726");
            dataMap.put("lifecycle", list);

            RawConfig config = new ConfigEntry("moban_lifecycle_service", "moban_lifecycle_service", dataMap);

            configs.put("moban_lifecycle_service", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_bookconf", "", dataMap);

            configs.put("conf_home_bookconf", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid324", "im_chat_add_app_album", null);

            configs.put("__uuid324", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid566", "account_safe_mail_setting_plugin", null);

            configs.put("__uuid566", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid325", "im_chat_add_app_camera", null);

            configs.put("__uuid325", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid567", "account_safe_phone_setting_plugin", null);

            configs.put("__uuid567", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid322", "im_chat_add_app_action_activities", null);

            configs.put("__uuid322", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid564", "account_safe_check_certify_factor_plugin", null);

            configs.put("__uuid564", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid323", "im_chat_add_app_custom", null);

            configs.put("__uuid323", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid565", "account_safe_header_tip_plugin", null);

            configs.put("__uuid565", config);
        }

        {
            // The eight keys below are matched by the capacity, so the map doubles on its seventh
            // put (8 slots, threshold 6). Seven keys hold a ConditionalValue and show_add_app_tips
            // holds a list of two. All but show_floating_button use false as the first argument.
            Map<String, Object> dataMap = new HashMap<String, Object>(8);

            dataMap.put("enable_title_click", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("show_quick_view", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("show_face_entry", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            List<Object> list = new ArrayList<Object>();
            // The two tips elements differ only in the chat type checked: "videoConf" first, then
            // "education".
            list.add(new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("show_add_app_tips", list);
            dataMap.put("show_title_unread_count", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            // The only value in this map whose first argument is a "$" name (__uuid44, the
            // im_chat_edu_floating_button entry) rather than false.
            dataMap.put("show_floating_button", new ConditionalValue("$__uuid44", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("show_voice_record", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("show_full_screen_edit", new ConditionalValue(false, new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));

            RawConfig config = new ConfigEntry("im_chat_config", "im_chat_config", dataMap);

            configs.put("im_chat_config", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid328", "im_chat_add_app_festival_red_packet", null);

            configs.put("__uuid328", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid94");
            list.add("$__uuid95");
            dataMap.put("onlineVideoPreview", list);

            RawConfig config = new ConfigEntry("online_video_preview_container", "online_video_preview_container", dataMap);

            configs.put("online_video_preview_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid329", "im_chat_add_app_ding_doc", null);

            configs.put("__uuid329", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid326", "im_chat_add_app_video_conf", null);

            configs.put("__uuid326", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid568", "account_safe_pwd_setting_plugin", null);

            configs.put("__uuid568", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid327", "im_chat_add_app_gis", null);

            configs.put("__uuid327", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid569", "account_safe_fingerprint_login_plugin", null);

            configs.put("__uuid569", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_todo", "home_top_entry_todo", null);

            configs.put("home_top_entry_todo", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid320", "im_chat_add_app_shenpi", null);

            configs.put("__uuid320", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid562", "account_safe_check_mail_factor_plugin", null);

            configs.put("__uuid562", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid321", "im_chat_add_app_micro_app", null);

            configs.put("__uuid321", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid563", "account_safe_check_face_factor_plugin", null);

            configs.put("__uuid563", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_paycode", "home_more_paycode", null);

            configs.put("home_more_paycode", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid575");

            RawConfig config = new ConfigEntry("__uuid560", "account_safe_unregister_group", dataMap);

            configs.put("__uuid560", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid561", "account_safe_check_alipay_factor_plugin", null);

            configs.put("__uuid561", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_hangup_control_tab", "tele_conf_hangup_control_tab", null);

            configs.put("tele_conf_hangup_control_tab", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_calendar", "home_top_entry_calendar", null);

            configs.put("home_top_entry_calendar", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add(new ConditionalValue("$__uuid77", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            // isBurnChat takes no arguments. An empty array is passed, not null.
            list.add(new ConditionalValue("$__uuid78", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isBurnChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            // The only unconditional element. __uuid79 is the im_chat_menu_list entry that lists
            // the 43 menu entries __uuid410 to __uuid452.
            list.add("$__uuid79");
            dataMap.put("im_chat_menu_slot_list", list);

            RawConfig config = new ConfigEntry("im_chat_menu_container", "im_chat_menu_container", dataMap);

            configs.put("im_chat_menu_container", config);
        }

        {

            RawConfig config = new ConfigEntry("module_mailCalendar", "module_mailCalendar_impl", null);

            configs.put("module_mailCalendar", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userLogin", "module_userLogin_impl", null);

            configs.put("module_userLogin", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_voice_to_text", "im_chat_add_app_voice_to_text", null);

            configs.put("im_chat_add_app_voice_to_text", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("chat_redPacket", "", dataMap);

            configs.put("chat_redPacket", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_camera", "im_chat_add_app_camera", null);

            configs.put("im_chat_add_app_camera", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(3);

            List<String> list = new ArrayList<String>();
            // Thirty-eight names, __uuid643 to __uuid680, each put in this method as a
            // home_*_lifecycle entry. List position is the only ordering given for them here.
            list.add("$__uuid643");
            list.add("$__uuid644");
            list.add("$__uuid645");
            list.add("$__uuid646");
            list.add("$__uuid647");
            list.add("$__uuid648");
            list.add("$__uuid649");
            list.add("$__uuid650");
            list.add("$__uuid651");
            list.add("$__uuid652");
            list.add("$__uuid653");
            list.add("$__uuid654");
            list.add("$__uuid655");
            list.add("$__uuid656");
            list.add("$__uuid657");
            list.add("$__uuid658");
            list.add("$__uuid659");
            list.add("$__uuid660");
            list.add("$__uuid661");
            list.add("$__uuid662");
            list.add("$__uuid663");
            list.add("$__uuid664");
            list.add("$__uuid665");
            list.add("$__uuid666");
            list.add("$__uuid667");
            list.add("$__uuid668");
            list.add("$__uuid669");
            list.add("$__uuid670");
            list.add("$__uuid671");
            list.add("$__uuid672");
            list.add("$__uuid673");
            list.add("$__uuid674");
            list.add("$__uuid675");
            list.add("$__uuid676");
            list.add("$__uuid677");
            list.add("$__uuid678");
            list.add("$__uuid679");
            list.add("$__uuid680");
            dataMap.put("lifecycle", list);
            // "im_im" is the appId of the home_tabApp_im_im entry.
            dataMap.put("defaultOpenAppId", "im_im");
            List<String> list2 = new ArrayList<String>();
            list2.add("$home_tabApp_im_im");
            list2.add("$home_tabApp_tab_container_cooperate");
            list2.add("$home_tabApp_cooperate_cooperate");
            list2.add("$home_tabApp_work_work");
            list2.add("$home_tabApp_contact_contact");
            list2.add("$home_tabApp_mine_mine");
            list2.add("$home_tabApp_calendar_calendar");
            list2.add("$home_tabApp_todo_todo");
            list2.add("$home_tabApp_mail_mail");
            list2.add("$home_tabApp_project_project");
            list2.add("$home_tabApp_circle_circle");
            list2.add("$home_tabApp_track_track");
            list2.add("$home_tabApp_h5_global_tag");
            dataMap.put("tabApps", list2);

            RawConfig config = new ConfigEntry("home_data", "home_data", dataMap);

            configs.put("home_data", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_festival_red_packet", "im_chat_add_app_festival_red_packet", null);

            configs.put("im_chat_add_app_festival_red_packet", config);
        }

        {

            RawConfig config = new ConfigEntry("module_flashMinutes", "module_flashMinutes_impl", null);

            configs.put("module_flashMinutes", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid191", "feeds_float_window_viewholder_plugin", null);

            configs.put("__uuid191", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid192", "live_float_window_viewholder_plugin", null);

            configs.put("__uuid192", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid190", "approval_float_window_viewholder_plugin", null);

            configs.put("__uuid190", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid703");
            list.add("$__uuid704");
            list.add("$__uuid705");
            // The four lists in user_profile hold distinct names (__uuid701 to __uuid713), and no
            // name appears in two of them.
            dataMap.put("nameCardBottomMenuListV2", list);
            List<String> list2 = new ArrayList<String>();
            list2.add("$__uuid701");
            list2.add("$__uuid702");
            dataMap.put("nameCardBottomMenuList", list2);
            List<String> list3 = new ArrayList<String>();
            list3.add("$__uuid706");
            list3.add("$__uuid707");
            list3.add("$__uuid708");
            dataMap.put("headerMenuList", list3);
            List<String> list4 = new ArrayList<String>();
            list4.add("$__uuid709");
            list4.add("$__uuid710");
            list4.add("$__uuid711");
            list4.add("$__uuid712");
            list4.add("$__uuid713");
            dataMap.put("bottomFunctionEntryList", list4);

            RawConfig config = new ConfigEntry("user_profile", "user_profile", dataMap);

            configs.put("user_profile", config);
        }

        {

            RawConfig config = new ConfigEntry("module_space", "module_space_impl", null);

            configs.put("module_space", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(5);

            dataMap.put("seatType", "tab");
            dataMap.put("editable", true);
            dataMap.put("seatTypeFixed", true);
            dataMap.put("appId", "work_work");
            dataMap.put("order", 3);

            RawConfig config = new ConfigEntry("home_tabApp_work_work", "home_work_tabApp", dataMap);

            configs.put("home_tabApp_work_work", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid195", "live_float_window_request_handler_plugin", null);

            configs.put("__uuid195", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid196", "float_window_request_handler_plugin", null);

            configs.put("__uuid196", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid193", "live_float_window_filter_plugin", null);

            configs.put("__uuid193", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid194", "oa_float_window_request_handler_plugin", null);

            configs.put("__uuid194", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid199", "robot_sys_msg_content_span_plugin", null);

            configs.put("__uuid199", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid197", "redpacket_sys_msg_content_span_plugin", null);

            configs.put("__uuid197", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid198", "encrypt_sys_msg_content_span_plugin", null);

            configs.put("__uuid198", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("dt_global_watermark_enabled_fp_config_slot", "$__uuid584");

            RawConfig config = new ConfigEntry("dt_fp_config_container", "dt_fp_config_container", dataMap);

            configs.put("dt_fp_config_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("markdown_reply_info_generator_slot", "$__uuid186");

            RawConfig config = new ConfigEntry("markdown_reply_info_generator_container", "markdown_reply_info_generator_container", dataMap);

            configs.put("markdown_reply_info_generator_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            // Every name in both lists is a key put in this method, from home_more_scan to
            // home_bar_contact.
            list.add("$home_more_scan");
            list.add("$home_more_create_conversation");
            list.add("$home_more_add_friend");
            list.add("$home_more_create_org");
            list.add("$home_more_create_conference");
            list.add("$home_more_projection");
            list.add("$home_more_classroom");
            list.add("$home_more_efficient");
            list.add("$home_more_paycode");
            list.add("$home_more_plus_panel");
            dataMap.put("more_menus", list);
            List<String> list2 = new ArrayList<String>();
            list2.add("$home_toolbar_secret_chat");
            list2.add("$home_toolbar_ai_copilot");
            list2.add("$home_toolbar_conf");
            list2.add("$home_bar_contact");
            dataMap.put("toolbar_msg_menus", list2);

            RawConfig config = new ConfigEntry("dingtalk_home_extensions", "dingtalk_home_extensions", dataMap);

            configs.put("dingtalk_home_extensions", config);
        }

        {

            RawConfig config = new ConfigEntry("relation_service", "relation_service_impl", null);

            configs.put("relation_service", config);
        }

        {

            RawConfig config = new ConfigEntry("DingKitBarManager", "DingKitBarManagerImpl", null);

            configs.put("DingKitBarManager", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_call_entry", "dt_shortcut_call", null);

            configs.put("dt_shortcut_call_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_micro_app", "im_chat_add_app_micro_app", null);

            configs.put("im_chat_add_app_micro_app", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid539");
            // Unlike its neighbours, this is a plain key (debugConfigExtension, put later), not a
            // __uuid name.
            list.add("$debugConfigExtension");
            list.add("$__uuid723");
            list.add("$__uuid724");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("configExtension", "configExtension", dataMap);

            configs.put("configExtension", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid170", "combine_red_packets_message_processor", null);

            configs.put("__uuid170", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_running_menu_helper_impl", "and_tele_running_menu_helper_impl", null);

            configs.put("and_tele_running_menu_helper_impl", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid145");
            list.add("$__uuid146");
            dataMap.put("im_chat_msg_content_text_style_slot", list);

            RawConfig config = new ConfigEntry("im_chat_msg_content_container", "im_chat_msg_content_container", dataMap);

            configs.put("im_chat_msg_content_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid179", "send_red_bomb_action_handler", null);

            configs.put("__uuid179", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid173", "ent_b2c_red_packets_message_processor", null);

            configs.put("__uuid173", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid174", "ent_theme_red_packets_message_processor", null);

            configs.put("__uuid174", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid171", "alipay_red_packets_message_processor", null);

            configs.put("__uuid171", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid172", "remind_card_message_processor", null);

            configs.put("__uuid172", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            // Names the and_tele_main_interface_impl entry. The other getProxy entries name
            // and_tele_common_navigation, and_tele_running_menu_helper_impl and
            // and_tele_notification_plugin, all put in this method.
            dataMap.put("getProxy", "$and_tele_main_interface_impl");

            RawConfig config = new ConfigEntry("and_tele_main_interface_proxy", "and_tele_main_interface_proxy", dataMap);

            configs.put("and_tele_main_interface_proxy", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_dingtalk_doc", "im_chat_add_app_ding_doc", null);

            configs.put("im_chat_add_app_dingtalk_doc", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid177", "tel_conf_result_message_processor", null);

            configs.put("__uuid177", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid178", "live_card_result_message_processor", null);

            configs.put("__uuid178", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid175", "festival_red_packets_message_processor", null);

            configs.put("__uuid175", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // Thirty-four header names, __uuid10 to __uuid43.
            list.add("$__uuid10");
            list.add("$__uuid11");
            list.add("$__uuid12");
            list.add("$__uuid13");
            list.add("$__uuid14");
            list.add("$__uuid15");
            list.add("$__uuid16");
            list.add("$__uuid17");
            list.add("$__uuid18");
            list.add("$__uuid19");
            list.add("$__uuid20");
            list.add("$__uuid21");
            list.add("$__uuid22");
            list.add("$__uuid23");
            list.add("$__uuid24");
            list.add("$__uuid25");
            list.add("$__uuid26");
            list.add("$__uuid27");
            list.add("$__uuid28");
            list.add("$__uuid29");
            list.add("$__uuid30");
            list.add("$__uuid31");
            list.add("$__uuid32");
            list.add("$__uuid33");
            list.add("$__uuid34");
            list.add("$__uuid35");
            list.add("$__uuid36");
            list.add("$__uuid37");
            list.add("$__uuid38");
            list.add("$__uuid39");
            list.add("$__uuid40");
            list.add("$__uuid41");
            list.add("$__uuid42");
            list.add("$__uuid43");
            dataMap.put("im_session_headers", list);

            RawConfig config = new ConfigEntry("im_session_extension", "im_session_extension", dataMap);

            configs.put("im_session_extension", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid176", "mail_message_processor", null);

            configs.put("__uuid176", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid180", "send_red_packet_action_handler", null);

            configs.put("__uuid180", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid181", "shortcut_red_packet_guide_action_handler", null);

            configs.put("__uuid181", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("getProxy", "$and_tele_common_navigation");

            RawConfig config = new ConfigEntry("and_tele_common_navigation_proxy", "and_tele_common_navigation_proxy", dataMap);

            configs.put("and_tele_common_navigation_proxy", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid184", "live_event_handler_plugin", null);

            configs.put("__uuid184", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid185", "red_packet_notification_text_builder", null);

            configs.put("__uuid185", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid182", "red_packet_event_handler", null);

            configs.put("__uuid182", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("overrideUrlHandler", "$__uuid786");

            RawConfig config = new ConfigEntry("lightApp_overrideUrlHandler_service", "lightApp_overrideUrlHandler_service", dataMap);

            configs.put("lightApp_overrideUrlHandler_service", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid183", "tel_conf_phone_event_handler", null);

            configs.put("__uuid183", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid188", "mail_chat_url_nav_intercept_plugin", null);

            configs.put("__uuid188", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid189", "mail_md_url_nav_dispatch_interceptor_plugin", null);

            configs.put("__uuid189", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid186", "red_packet_reply_info_generator", null);

            configs.put("__uuid186", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid187", "mail_session_item_click_interceptor", null);

            configs.put("__uuid187", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_email", "im_chat_add_app_email", null);

            configs.put("im_chat_add_app_email", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_live", "im_chat_add_app_live", null);

            configs.put("im_chat_add_app_live", config);
        }

        {

            RawConfig config = new ConfigEntry("vip_crash_reporter", "health_crash_vipReporter", null);

            configs.put("vip_crash_reporter", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid239");
            list.add("$__uuid240");
            list.add("$__uuid241");
            list.add("$__uuid242");
            list.add("$__uuid243");
            list.add("$__uuid244");
            list.add("$__uuid245");
            dataMap.put("value", list);

            // The long-click menu lists __uuid2 to __uuid8 each get their own entries even where
            // the second argument repeats (im_session_menu_remove, im_session_menu_dd_debug and
            // others). No entry object is shared between two lists.
            RawConfig config = new ConfigEntry("__uuid2", "im_session_long_click_menu_list", dataMap);

            configs.put("__uuid2", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid1", "chat_sessionDingKitEntrance_stickHeader", null);

            configs.put("__uuid1", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid390", "im_chat_add_app_email", null);

            configs.put("__uuid390", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid0", "chat_sessionSearch_stickHeader", null);

            configs.put("__uuid0", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid261");
            list.add("$__uuid262");
            list.add("$__uuid263");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid6", "im_session_long_click_menu_list", dataMap);

            configs.put("__uuid6", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid255");
            list.add("$__uuid256");
            list.add("$__uuid257");
            list.add("$__uuid258");
            list.add("$__uuid259");
            list.add("$__uuid260");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid5", "im_session_long_click_menu_list", dataMap);

            configs.put("__uuid5", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid250");
            list.add("$__uuid251");
            list.add("$__uuid252");
            list.add("$__uuid253");
            list.add("$__uuid254");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid4", "im_session_long_click_menu_list", dataMap);

            configs.put("__uuid4", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid246");
            list.add("$__uuid247");
            list.add("$__uuid248");
            list.add("$__uuid249");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid3", "im_session_long_click_menu_list", dataMap);

            configs.put("__uuid3", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid9", "im_session_filter_plugin", null);

            configs.put("__uuid9", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid271");
            list.add("$__uuid272");
            list.add("$__uuid273");
            list.add("$__uuid274");
            list.add("$__uuid275");
            list.add("$__uuid276");
            list.add("$__uuid277");
            list.add("$__uuid278");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid8", "im_session_long_click_menu_list", dataMap);

            configs.put("__uuid8", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid264");
            list.add("$__uuid265");
            list.add("$__uuid266");
            list.add("$__uuid267");
            list.add("$__uuid268");
            list.add("$__uuid269");
            list.add("$__uuid270");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid7", "im_session_long_click_menu_list", dataMap);

            configs.put("__uuid7", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid159", "realm_open_chat_interceptor_plugin", null);

            configs.put("__uuid159", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_camera_control_tab", "tele_conf_camera_control_tab", null);

            configs.put("tele_conf_camera_control_tab", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid157", "im_notify_filter_plugin", null);

            configs.put("__uuid157", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid399", "im_chat_add_app_festival_red_packet", null);

            configs.put("__uuid399", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid158", "im_notify_filter_plugin", null);

            configs.put("__uuid158", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_alipay_transfer_single", "im_chat_add_app_alipay_transfer", null);

            configs.put("im_chat_add_app_alipay_transfer_single", config);
        }

        {

            RawConfig config = new ConfigEntry("module_teleConfProjection", "module_teleConfProjection_impl", null);

            configs.put("module_teleConfProjection", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid151", "im_forward_page_header_group_plugin", null);

            configs.put("__uuid151", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid393", "im_chat_add_app_group_bill", null);

            configs.put("__uuid393", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid152", "im_forward_page_header_mail_plugin", null);

            configs.put("__uuid152", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid394", "im_chat_add_app_favorite", null);

            configs.put("__uuid394", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_line", "and_lite_tele_share_item_line", null);

            configs.put("and_lite_tele_share_item_line", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid391", "im_chat_add_app_name_card", null);

            configs.put("__uuid391", config);
        }

        {

            RawConfig config = new ConfigEntry("debugConfigExtension", "debugConfigExtension", null);

            configs.put("debugConfigExtension", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid150", "im_forward_page_header_contact_plugin", null);

            configs.put("__uuid150", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid392", "im_chat_add_app_dingtalk_name_card", null);

            configs.put("__uuid392", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid155", "im_forward_page_header_circle_plugin", null);

            configs.put("__uuid155", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid397", "im_chat_add_app_ding_task", null);

            configs.put("__uuid397", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid156", "realm_chatmenu_action_interceptor", null);

            configs.put("__uuid156", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid398", "im_chat_add_app_group_vote", null);

            configs.put("__uuid398", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid153", "im_forward_page_header_mail_participant_plugin", null);

            configs.put("__uuid153", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid395", "im_chat_add_app_voice_to_text", null);

            configs.put("__uuid395", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid154", "im_forward_page_header_profession_circle_plugin", null);

            configs.put("__uuid154", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid396", "im_chat_add_app_shenpi", null);

            configs.put("__uuid396", config);
        }

        {

            RawConfig config = new ConfigEntry("home_toolbar_ai_copilot", "home_bar_aiCopilot", null);

            configs.put("home_toolbar_ai_copilot", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid168", "lucky_time_chat_banner_plugin", null);

            configs.put("__uuid168", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid169", "normal_red_packets_message_processor", null);

            configs.put("__uuid169", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // Both reporters are keys put in this method, vip_crash_reporter and
            // emas_crash_reporter.
            list.add("$vip_crash_reporter");
            list.add("$emas_crash_reporter");
            dataMap.put("pluginReporter", list);

            RawConfig config = new ConfigEntry("crash_reporter_container", "crash_reporter_container", dataMap);

            configs.put("crash_reporter_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid162", "realm_chat_bubble_bg_plugin", null);

            configs.put("__uuid162", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid163", "im_recruitment_chat_plugin_provider", null);

            configs.put("__uuid163", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid160", "realm_dx_event_handle_interceptor", null);

            configs.put("__uuid160", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid161", "realm_msg_click_event_interceptor_plugin", null);

            configs.put("__uuid161", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid166", "group_bill_chat_banner_plugin", null);

            configs.put("__uuid166", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid167", "red_packet_chat_banner_plugin", null);

            configs.put("__uuid167", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid164", "im_shopping_chat_plugin_provider", null);

            configs.put("__uuid164", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid165", "im_sub_conversation_chat_plugin_provider", null);

            configs.put("__uuid165", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid147");
            list.add("$__uuid148");
            dataMap.put("im_message_life_cycle_event_slot", list);

            RawConfig config = new ConfigEntry("im_message_life_cycle_event_container", "im_message_life_cycle_event_container", dataMap);

            configs.put("im_message_life_cycle_event_container", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_payCode_entry", "dt_shortcut_payCode", null);

            configs.put("dt_shortcut_payCode_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid805", "tele_conf_home_fragment", null);

            configs.put("__uuid805", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid806", "tele_impl_conf_schedule_list_data_source", null);

            configs.put("__uuid806", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid803", "tele_conf_virtual_background_toggle_view_dt_app", null);

            configs.put("__uuid803", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid804", "tele_conf_face_beauty_toggle_view_dt_app", null);

            configs.put("__uuid804", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid809", "tele_impl_av_schedule_list_viewholder_conf", null);

            configs.put("__uuid809", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            list.add("$and_lite_tele_share_item_dingding_card");
            list.add("$and_lite_tele_share_item_weixin");
            list.add("$and_lite_tele_share_item_whatsapp");
            list.add("$and_lite_tele_share_item_messenger");
            list.add("$and_lite_tele_share_item_line");
            dataMap.put("appShareItems", list);
            List<String> list2 = new ArrayList<String>();
            list2.add("$and_lite_tele_share_item_copy");
            list2.add("$and_lite_tele_share_item_sms");
            dataMap.put("systemShareItems", list2);

            RawConfig config = new ConfigEntry("and_lite_tele_share_panel", "and_lite_tele_share_panel", dataMap);

            configs.put("and_lite_tele_share_panel", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid807", "tele_impl_live_schedule_list_data_source", null);

            configs.put("__uuid807", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid179");
            list.add("$__uuid180");
            list.add("$__uuid181");
            dataMap.put("chat_system_message_action_handlers_slot", list);

            RawConfig config = new ConfigEntry("chat_system_message_action_handlers_container", "chat_system_message_action_handlers_container", dataMap);

            configs.put("chat_system_message_action_handlers_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid808", "tele_impl_av_schedule_list_viewholder_header", null);

            configs.put("__uuid808", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid812", "tele_impl_av_schedule_list_viewholder_footer", null);

            configs.put("__uuid812", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid813", "tele_impl_av_schedule_list_viewholder_binder", null);

            configs.put("__uuid813", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid810", "tele_impl_av_schedule_list_viewholder_live", null);

            configs.put("__uuid810", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid811", "tele_impl_av_schedule_list_viewholder_empty", null);

            configs.put("__uuid811", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_notification_plugin", "and_tele_notification_plugin", null);

            configs.put("and_tele_notification_plugin", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid814", "tele_conf_choose_contact_dt_app", null);

            configs.put("__uuid814", config);
        }

        {

            RawConfig config = new ConfigEntry("module_ding", "module_ding_impl", null);

            configs.put("module_ding", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(3);

            // Conditional on showTopMoreIcon with no arguments. The video conference create page
            // uses the same check for its own topRightIcon.
            dataMap.put("topRightIcon", new ConditionalValue("$__uuid802", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("showTopMoreIcon", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("virtualBackgroundIcon", "$__uuid803");
            dataMap.put("faceBeautyIcon", "$__uuid804");

            RawConfig config = new ConfigEntry("tele_conf_video_pre_join_page", "tele_conf_video_pre_join_page", dataMap);

            configs.put("tele_conf_video_pre_join_page", config);
        }

        {

            RawConfig config = new ConfigEntry("open_dialogService", "dtDialogServiceImpl", null);

            configs.put("open_dialogService", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_share_item_weixin", "and_tele_share_item_weixin", null);

            configs.put("and_tele_share_item_weixin", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid234");
            list.add("$__uuid235");
            list.add("$__uuid236");
            list.add("$__uuid237");
            list.add("$__uuid238");
            dataMap.put("video_preview_menu_slot", list);

            RawConfig config = new ConfigEntry("video_preview_container", "video_preview_container", dataMap);

            configs.put("video_preview_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("im_chat_photo_like", "", dataMap);

            configs.put("im_chat_photo_like", config);
        }

        {

            RawConfig config = new ConfigEntry("open_imageService", "dtImageServiceImpl", null);

            configs.put("open_imageService", config);
        }

        {

            RawConfig config = new ConfigEntry("user_nav_service", "user_nav_service_impl", null);

            configs.put("user_nav_service", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_voipWaiting_remind", "", dataMap);

            configs.put("conf_voipWaiting_remind", config);
        }

        {

            RawConfig config = new ConfigEntry("org_service", "org_service_impl", null);

            configs.put("org_service", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfHome_confHomeSetting", "", dataMap);

            configs.put("teleConfHome_confHomeSetting", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("seatType", "more");
            dataMap.put("appId", "calendar_calendar");
            dataMap.put("order", 6);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_calendar_calendar", "home_calendar_tabApp", dataMap);

            configs.put("home_tabApp_calendar_calendar", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_create_conversation", "home_more_create_conversation", null);

            configs.put("home_more_create_conversation", config);
        }

        {

            RawConfig config = new ConfigEntry("home_toolbar_secret_chat", "home_bar_burnChat", null);

            configs.put("home_toolbar_secret_chat", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid801", "tele_conf_face_beauty_toggle_view_dt_app", null);

            configs.put("__uuid801", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid90");
            list.add("$__uuid91");
            dataMap.put("localVideoPreview", list);

            RawConfig config = new ConfigEntry("local_video_preview_container", "local_video_preview_container", dataMap);

            configs.put("local_video_preview_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid802", "tele_conf_top_right_more_view_dt_app", null);

            configs.put("__uuid802", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_red_packet_single", "im_chat_add_app_red_packet", null);

            configs.put("im_chat_add_app_red_packet_single", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid800", "tele_conf_collaborative_view", null);

            configs.put("__uuid800", config);
        }

        {

            RawConfig config = new ConfigEntry("module_webview", "module_webview_impl", null);

            configs.put("module_webview", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("seatType", "tab");
            dataMap.put("editable", true);
            dataMap.put("appId", "contact_contact");
            dataMap.put("order", 4);

            RawConfig config = new ConfigEntry("home_tabApp_contact_contact", "home_contact_tabApp", dataMap);

            configs.put("home_tabApp_contact_contact", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // Twelve favourite types, __uuid730 to __uuid741.
            list.add("$__uuid730");
            list.add("$__uuid731");
            list.add("$__uuid732");
            list.add("$__uuid733");
            list.add("$__uuid734");
            list.add("$__uuid735");
            list.add("$__uuid736");
            list.add("$__uuid737");
            list.add("$__uuid738");
            list.add("$__uuid739");
            list.add("$__uuid740");
            list.add("$__uuid741");
            dataMap.put("types", list);

            RawConfig config = new ConfigEntry("space_favoriteTypes_service", "space_favoriteTypes_service", dataMap);

            configs.put("space_favoriteTypes_service", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid80");
            list.add("$__uuid81");
            list.add("$__uuid82");
            list.add("$__uuid83");
            list.add("$__uuid84");
            list.add("$__uuid85");
            list.add("$__uuid86");
            list.add("$__uuid87");
            list.add("$__uuid88");
            list.add("$__uuid89");
            dataMap.put("bottomMenu", list);

            RawConfig config = new ConfigEntry("im_chat_bottom_menu_container", "im_chat_bottom_menu_container", dataMap);

            configs.put("im_chat_bottom_menu_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("addContact_searchFriend", "", dataMap);

            configs.put("addContact_searchFriend", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid188");
            list.add("$__uuid189");
            dataMap.put("im_url_nav_intercept_slot", list);

            RawConfig config = new ConfigEntry("im_url_nav_intercept_container", "im_url_nav_intercept_container", dataMap);

            configs.put("im_url_nav_intercept_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$home_top_entry_calendar");
            list.add("$home_top_entry_todo");
            list.add("$home_top_entry_ding");
            list.add("$home_top_entry_doc");
            list.add("$home_top_entry_attendence");
            dataMap.put("top_entry_menus", list);

            RawConfig config = new ConfigEntry("im_session_homeEntrance", "im_session_homeEntrance", dataMap);

            configs.put("im_session_homeEntrance", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfHome_confHomeAddressBook", "", dataMap);

            configs.put("teleConfHome_confHomeAddressBook", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_album", "im_chat_add_app_album", null);

            configs.put("im_chat_add_app_album", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_favorite", "im_chat_add_app_favorite", null);

            configs.put("im_chat_add_app_favorite", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid194");
            list.add("$__uuid195");
            list.add("$__uuid196");
            dataMap.put("one_box_request_handler_plugin", list);
            dataMap.put("float_window_filter_plugin_slot", "$__uuid193");

            RawConfig config = new ConfigEntry("one_box_plugin_container", "one_box_plugin_container", dataMap);

            configs.put("one_box_plugin_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("im_message_uploader_create_plugins", "$__uuid784");

            RawConfig config = new ConfigEntry("im_message_uploader_create_container", "im_message_uploader_create_container", dataMap);

            configs.put("im_message_uploader_create_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(5);

            dataMap.put("open_chat_interceptor_slot", "$__uuid159");
            dataMap.put("msg_item_view_click_event_interceptor_slot", "$__uuid161");
            dataMap.put("dx_card_event_handle_interceptor_slot", "$__uuid160");
            dataMap.put("im_chat_bubble_bg_slot", "$__uuid162");
            List<String> list = new ArrayList<String>();
            list.add("$__uuid163");
            list.add("$__uuid164");
            list.add("$__uuid165");
            dataMap.put("im_chat_plugin_provider_slot", list);

            RawConfig config = new ConfigEntry("im_chat_page_container", "im_chat_page_container", dataMap);

            configs.put("im_chat_page_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("addContact_externalContactsTag", "", dataMap);

            configs.put("addContact_externalContactsTag", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("one_key_cache_clean_plugins", "$__uuid785");

            RawConfig config = new ConfigEntry("one_key_turbo_activity", "one_key_turbo_activity", dataMap);

            configs.put("one_key_turbo_activity", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userRealm", "module_userRealmImpl", null);

            configs.put("module_userRealm", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_shenpi", "im_chat_add_app_shenpi", null);

            configs.put("im_chat_add_app_shenpi", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(9);

            dataMap.put("openUrl", "https://h5.dingtalk.com/im/tags.html?dd_nav_translucent=true&dd_full_screen=true");
            dataMap.put("seatType", "more");
            dataMap.put("iconText", "$dt_home_app_tag");
            dataMap.put("iconFont", "icon_im_tag_line");
            dataMap.put("editable", true);
            dataMap.put("appId", "h5_global_tag");
            dataMap.put("activeIconFont", "icon_im_tag_line");
            dataMap.put("order", 13);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_h5_global_tag", "home_h5_tabApp", dataMap);

            configs.put("home_tabApp_h5_global_tag", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid409", "im_chat_menu_voice_translate", null);

            configs.put("__uuid409", config);
        }

        {

            RawConfig config = new ConfigEntry("module_ccbase", "module_ccbase_impl", null);

            configs.put("module_ccbase", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid407", "im_chat_menu_delete", null);

            configs.put("__uuid407", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid649", "home_doc_lifecycle", null);

            configs.put("__uuid649", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid408", "im_chat_menu_recall", null);

            configs.put("__uuid408", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("addContact_externalContacts", "", dataMap);

            configs.put("addContact_externalContacts", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(9);

            // Every one of the nine names is a key put in this method.
            // teleConfHome_confHomeSetting is also named by tele_confHome_page, so both containers
            // point at one entry.
            dataMap.put("confHomeAddressBook", "$teleConfHome_confHomeAddressBook");
            dataMap.put("slot_tele_home_join_conf_entry", "$conf_home_codeConf");
            dataMap.put("slot_tele_home_live_entry", "$conf_home_createConf");
            dataMap.put("slot_tele_home_book_conf_entry", "$conf_home_bookconf");
            dataMap.put("confHomeSetting", "$teleConfHome_confHomeSetting");
            dataMap.put("slot_tele_home_record_call_setting_layout", "$teleConfHome_callSetting");
            dataMap.put("slot_tele_home_record_detail", "$tele_conf_record_detail_plugin");
            dataMap.put("slot_tele_home_online_class_entry", "$conf_home_classroom");
            dataMap.put("slot_tele_home_flash_minutes_entry", "$conf_home_flashminutes");

            RawConfig config = new ConfigEntry("container_tele_home_record", "container_tele_home_record", dataMap);

            configs.put("container_tele_home_record", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid412", "im_chat_menu_ding", null);

            configs.put("__uuid412", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid654", "home_oa_lifecycle", null);

            configs.put("__uuid654", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid413", "im_chat_menu_copy", null);

            configs.put("__uuid413", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid655", "home_privilege_lifecycle", null);

            configs.put("__uuid655", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid410", "im_chat_menu_debug", null);

            configs.put("__uuid410", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid652", "home_mail_lifecycle", null);

            configs.put("__uuid652", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid411", "im_chat_menu_audio_play_mode", null);

            configs.put("__uuid411", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid653", "home_networkStatus_lifecycle", null);

            configs.put("__uuid653", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_createConf", "", dataMap);

            configs.put("conf_home_createConf", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid416", "im_chat_menu_video_mute_play", null);

            configs.put("__uuid416", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid658", "home_redPacket_lifecycle", null);

            configs.put("__uuid658", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid417", "im_chat_menu_forward", null);

            configs.put("__uuid417", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid659", "home_wallet_lifecycle", null);

            configs.put("__uuid659", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid414", "im_chat_menu_translate", null);

            configs.put("__uuid414", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid656", "home_projection_lifecycle", null);

            configs.put("__uuid656", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid415", "im_chat_menu_copy_link", null);

            configs.put("__uuid415", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid657", "home_pwdCheck_lifecycle", null);

            configs.put("__uuid657", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid650", "home_im_lifecycle", null);

            configs.put("__uuid650", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid651", "home_live_lifecycle", null);

            configs.put("__uuid651", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userEngine", "module_userEngine_impl", null);

            configs.put("module_userEngine", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid418", "im_chat_menu_reply", null);

            configs.put("__uuid418", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid419", "im_chat_menu_do_later", null);

            configs.put("__uuid419", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_doc", "im_session_dingKitBar_doc", null);

            configs.put("home_top_entry_doc", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid423", "im_chat_menu_delete", null);

            configs.put("__uuid423", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid665", "home_tele_lifecycle", null);

            configs.put("__uuid665", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid424", "im_chat_menu_resend", null);

            configs.put("__uuid424", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid666", "home_update_lifecycle", null);

            configs.put("__uuid666", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid421", "im_chat_menu_copy_text", null);

            configs.put("__uuid421", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid663", "home_simulator_lifecycle", null);

            configs.put("__uuid663", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid422", "im_chat_menu_voice_translate", null);

            configs.put("__uuid422", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid664", "home_tbffmpeg_lifecycle", null);

            configs.put("__uuid664", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid427", "im_chat_menu_ding_note", null);

            configs.put("__uuid427", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid669", "home_ads_lifecycle", null);

            configs.put("__uuid669", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid428", "im_chat_menu_tans_to_doc", null);

            configs.put("__uuid428", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid425", "im_chat_menu_ding_task", null);

            configs.put("__uuid425", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid667", "home_vCard_lifecycle", null);

            configs.put("__uuid667", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid426", "im_chat_menu_ding_schedule", null);

            configs.put("__uuid426", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid668", "home_xpn_lifecycle", null);

            configs.put("__uuid668", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid661", "home_screenLock_lifecycle", null);

            configs.put("__uuid661", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid190");
            list.add("$__uuid191");
            list.add("$__uuid192");
            dataMap.put("float_window_viewholder_slot", list);

            RawConfig config = new ConfigEntry("float_window_viewholder_container", "float_window_viewholder_container", dataMap);

            configs.put("float_window_viewholder_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid420", "im_chat_menu_recall", null);

            configs.put("__uuid420", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid662", "home_search_lifecycle", null);

            configs.put("__uuid662", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid660", "home_remoteAppStatus_lifecycle", null);

            configs.put("__uuid660", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_classroom", "", dataMap);

            configs.put("conf_home_classroom", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_log_collecting", "and_tele_log_collecting", null);

            configs.put("and_tele_log_collecting", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            // The first four elements are conditional on the chat type ("client", "cooperative",
            // "education", "meeting").
            list.add(new ConditionalValue("$__uuid65", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"client"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid66", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"cooperative"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid67", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid68", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"meeting"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            // The only unconditional element, put last; __uuid69 is im_chat_subtitle_def.
            list.add("$__uuid69");
            dataMap.put("subTitleSlot", list);

            RawConfig config = new ConfigEntry("im_chat_subtitle_container", "im_chat_subtitle_container", dataMap);

            configs.put("im_chat_subtitle_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid629", "exclusive_nativeApi_register", null);

            configs.put("__uuid629", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(8);

            // The page value is percent-encoded, so its slashes stay inside the one query
            // parameter.
            dataMap.put("openUrl", "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=5000000002726222&page=pages%2Fhome%2Fhome?");
            dataMap.put("seatType", "subTab");
            dataMap.put("iconText", "$dt_home_tab_cooperation");
            dataMap.put("iconFont", "icon_XDS_cooperation_line");
            dataMap.put("appType", "cooperate");
            dataMap.put("appId", "cooperate_cooperate");
            dataMap.put("activeIconFont", "icon_DTXX_cooperation_filled");
            dataMap.put("order", 38);

            RawConfig config = new ConfigEntry("home_tabApp_cooperate_cooperate", "home_cooperate_tabApp", dataMap);

            configs.put("home_tabApp_cooperate_cooperate", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid627", "realm_name_card_config", null);

            configs.put("__uuid627", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid628", "realm_switch_account", null);

            configs.put("__uuid628", config);
        }

        {

            RawConfig config = new ConfigEntry("module_lightapp", "module_lightapp_impl", null);

            configs.put("module_lightapp", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid632", "redpacket_shortcut_item_config", null);

            configs.put("__uuid632", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid633", "redpacket_slash_command_config", null);

            configs.put("__uuid633", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid630", "bundle_monitor_impl", null);

            configs.put("__uuid630", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid631", "realm_webpage_lifecycle", null);

            configs.put("__uuid631", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid636", "live_im_video_record_enable", null);

            configs.put("__uuid636", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid637", "live_im_notification_sound_enable", null);

            configs.put("__uuid637", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid634", "mail_is_assistant_email_bound", null);

            configs.put("__uuid634", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid635", "live_im_audio_record_enable", null);

            configs.put("__uuid635", config);
        }

        {
            // Twelve keys in HashMap(12) give 16 slots with a threshold of 12, so the map never
            // grows. The same twelve names appear in the "home" entry, which adds
            // defaultOpenAppIdProvider.
            Map<String, Object> dataMap = new HashMap<String, Object>(12);

            dataMap.put("discoveryWelfareSociety", "$discovery_welfareSociety");
            dataMap.put("work_square", "$work_square");
            dataMap.put("discoveryWorkCircle", "$discovery_workCircle");
            dataMap.put("me_alipay", "$me_alipay");
            dataMap.put("discoveryRealm", "$discovery_realm");
            dataMap.put("discoverySquare", "$discovery_square");
            dataMap.put("discoverySmartDevice", "$discovery_smartDevice");
            dataMap.put("discoveryStudyCenter", "$discovery_studyCenter");
            dataMap.put("discoveryCircle", "$discovery_circle");
            dataMap.put("homePlus_exchangeCard", "$homePlus_exchangeCard");
            dataMap.put("homePlus_addContacts", "$homePlus_addContacts");
            dataMap.put("discoveryScan", "$discovery_scan");

            RawConfig config = new ConfigEntry("home_oldHome_page", "home_oldHome_page", dataMap);

            configs.put("home_oldHome_page", config);
        }

        {

            RawConfig config = new ConfigEntry("module_main", "module_main_impl", null);

            configs.put("module_main", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid211");
            list.add("$__uuid212");
            dataMap.put("conv_setting_func_plugin_slot", list);

            RawConfig config = new ConfigEntry("conv_setting_func_plugin_container", "conv_setting_func_plugin_container", dataMap);

            configs.put("conv_setting_func_plugin_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid638", "live_recreate_chat_when_ui_mode_changed", null);

            configs.put("__uuid638", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid639", "user_feedback_entry_config", null);

            configs.put("__uuid639", config);
        }

        {

            RawConfig config = new ConfigEntry("module_mail", "module_mail_impl", null);

            configs.put("module_mail", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid681");
            list.add("$__uuid682");
            list.add("$__uuid683");
            list.add("$__uuid684");
            list.add("$__uuid685");
            dataMap.put("menus", list);

            RawConfig config = new ConfigEntry("im_chat_photo_browser_high_frequency", "im_chat_photo_browser_high_frequency", dataMap);

            configs.put("im_chat_photo_browser_high_frequency", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid401", "im_chat_add_app_video", null);

            configs.put("__uuid401", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid643", "home_backgroundTask_lifecycle", null);

            configs.put("__uuid643", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid402", "im_chat_add_app_enterprise_home", null);

            configs.put("__uuid402", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid644", "home_calendar_lifecycle", null);

            configs.put("__uuid644", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid641", "user_account_verify_bound", null);

            configs.put("__uuid641", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid400", "im_chat_add_app_micro_app", null);

            configs.put("__uuid400", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid642", "home_default_defaultOpenAppIdProvider", null);

            configs.put("__uuid642", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid405", "im_chat_menu_debug", null);

            configs.put("__uuid405", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid647", "home_darkMode_lifecycle", null);

            configs.put("__uuid647", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid406", "im_chat_menu_copy", null);

            configs.put("__uuid406", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid648", "home_ding_lifecycle", null);

            configs.put("__uuid648", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid403", "im_chat_add_app_action_activities", null);

            configs.put("__uuid403", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid645", "home_common_lifecycle", null);

            configs.put("__uuid645", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid404", "im_chat_add_app_custom", null);

            configs.put("__uuid404", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid646", "home_contact_lifecycle", null);

            configs.put("__uuid646", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_plus_panel", "home_more_plus_panel", null);

            configs.put("home_more_plus_panel", config);
        }

        {
            // Seventeen keys in HashMap(17) give 32 slots with a threshold of 24, so no rehash
            // happens. Three slots hold lists: discovery-in-mine, account verify and feedback.
            Map<String, Object> dataMap = new HashMap<String, Object>(17);

            dataMap.put("user_is_external_contact_enabled_fp_config_slot", "$__uuid619");
            dataMap.put("user_show_tab_more_setting_entry_fp_config_slot", "$__uuid625");
            dataMap.put("user_personal_space_show_status_fp_config_slot", "$__uuid620");
            dataMap.put("user_is_smart_device_enabled_fp_config_slot", "$__uuid618");
            List<String> list = new ArrayList<String>();
            list.add("$__uuid622");
            list.add("$__uuid640");
            dataMap.put("user_enable_to_show_discovery_in_mine_fp_config_slot", list);
            dataMap.put("user_is_home_page_enabled_fp_config_slot", "$__uuid617");
            dataMap.put("user_is_parental_control_mode_enable_fp_config_slot", "$__uuid578");
            dataMap.put("user_is_recommend_friend_enabled_fp_config_slot", "$__uuid616");
            dataMap.put("user_enable_switch_account_fp_config_slot", "$__uuid628");
            dataMap.put("user_is_ecological_org_enable_fp_config_slot", "$__uuid577");
            dataMap.put("user_profile_content_url_fp_config_slot", "$__uuid623");
            dataMap.put("user_is_name_card_enabled_fp_config_slot", "$__uuid627");
            dataMap.put("user_is_service_window_enabled_fp_config_slot", "$__uuid615");
            List<String> list2 = new ArrayList<String>();
            list2.add("$__uuid549");
            list2.add("$__uuid634");
            list2.add("$__uuid641");
            dataMap.put("user_account_verify_is_bound_fp_config_slot", list2);
            List<String> list3 = new ArrayList<String>();
            list3.add("$__uuid626");
            list3.add("$__uuid639");
            dataMap.put("user_show_feedback_entry_fp_config_slot", list3);
            dataMap.put("user_show_moments_in_mine_fp_config_slot", "$__uuid621");
            dataMap.put("user_enable_to_show_certification_tag_fp_config_slot", "$__uuid624");

            RawConfig config = new ConfigEntry("user_fp_config_container", "user_fp_config_container", dataMap);

            configs.put("user_fp_config_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid640", "user_discovery_entry_config", null);

            configs.put("__uuid640", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("im_share_delegate_slot", "$__uuid700");

            RawConfig config = new ConfigEntry("im_share_delegate_container", "im_share_delegate_container", dataMap);

            configs.put("im_share_delegate_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("session_item_click_nav_interceptors_slot", "$__uuid187");

            RawConfig config = new ConfigEntry("session_item_click_intercept_container", "session_item_click_intercept_container", dataMap);

            configs.put("session_item_click_intercept_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid607", "realm_slash_command_config", null);

            configs.put("__uuid607", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid608", "realm_msg_notify_config", null);

            configs.put("__uuid608", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid605", "realm_is_burn_chat_disable", null);

            configs.put("__uuid605", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid606", "realm_shortcut_item_config", null);

            configs.put("__uuid606", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid609", "realm_im_conv_unread_notify_config", null);

            configs.put("__uuid609", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid610", "realm_im_conversation_filter_config", null);

            configs.put("__uuid610", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid611", "realm_is_wallet_enable", null);

            configs.put("__uuid611", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid614", "realm_is_file_link_share_enable", null);

            configs.put("__uuid614", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid615", "realm_service_window_config", null);

            configs.put("__uuid615", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid612", "realm_is_wallet_entrance_show_enable", null);

            configs.put("__uuid612", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid613", "realm_is_group_history_record_enable", null);

            configs.put("__uuid613", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid70");
            list.add("$__uuid71");
            list.add("$__uuid72");
            dataMap.put("im_chat_title_menu_slot", list);

            RawConfig config = new ConfigEntry("im_chat_title_menu_container", "im_chat_title_menu_container", dataMap);

            configs.put("im_chat_title_menu_container", config);
        }

        {

            RawConfig config = new ConfigEntry("module_feedback", "module_feedback_impl", null);

            configs.put("module_feedback", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_voipWaiting_leave_msg", "", dataMap);

            configs.put("conf_voipWaiting_leave_msg", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_enterprise_home", "im_chat_add_app_enterprise_home", null);

            configs.put("im_chat_add_app_enterprise_home", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_dingding_card", "and_lite_tele_share_item_dingding_card", null);

            configs.put("and_lite_tele_share_item_dingding_card", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid92");
            list.add("$__uuid93");
            dataMap.put("normalVideoPreview", list);

            RawConfig config = new ConfigEntry("normal_video_preview_container", "normal_video_preview_container", dataMap);

            configs.put("normal_video_preview_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid618", "realm_smart_device_config", null);

            configs.put("__uuid618", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid619", "realm_external_contact_config", null);

            configs.put("__uuid619", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid616", "realm_recommend_friend_config", null);

            configs.put("__uuid616", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid617", "realm_home_page_config", null);

            configs.put("__uuid617", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_group_vote", "im_chat_add_app_group_vote", null);

            configs.put("im_chat_add_app_group_vote", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid621", "realm_moments_in_mine_config", null);

            configs.put("__uuid621", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid622", "realm_discovery_in_mine_config", null);

            configs.put("__uuid622", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid620", "realm_user_personal_space_config", null);

            configs.put("__uuid620", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid625", "realm_tab_more_setting_entry_config", null);

            configs.put("__uuid625", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid626", "realm_feedback_entry_config", null);

            configs.put("__uuid626", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid623", "realm_profile_content_url_config", null);

            configs.put("__uuid623", config);
        }

        {

            RawConfig config = new ConfigEntry("exclusive_nativeService_manager", "exclusive_nativeServiceMgr_impl", null);

            configs.put("exclusive_nativeService_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid624", "realm_certification_tag_config", null);

            configs.put("__uuid624", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // Forty-two menu names, __uuid742 to __uuid783.
            list.add("$__uuid742");
            list.add("$__uuid743");
            list.add("$__uuid744");
            list.add("$__uuid745");
            list.add("$__uuid746");
            list.add("$__uuid747");
            list.add("$__uuid748");
            list.add("$__uuid749");
            list.add("$__uuid750");
            list.add("$__uuid751");
            list.add("$__uuid752");
            list.add("$__uuid753");
            list.add("$__uuid754");
            list.add("$__uuid755");
            list.add("$__uuid756");
            list.add("$__uuid757");
            list.add("$__uuid758");
            list.add("$__uuid759");
            list.add("$__uuid760");
            list.add("$__uuid761");
            list.add("$__uuid762");
            list.add("$__uuid763");
            list.add("$__uuid764");
            list.add("$__uuid765");
            list.add("$__uuid766");
            list.add("$__uuid767");
            list.add("$__uuid768");
            list.add("$__uuid769");
            list.add("$__uuid770");
            list.add("$__uuid771");
            list.add("$__uuid772");
            list.add("$__uuid773");
            list.add("$__uuid774");
            list.add("$__uuid775");
            list.add("$__uuid776");
            list.add("$__uuid777");
            list.add("$__uuid778");
            list.add("$__uuid779");
            list.add("$__uuid780");
            list.add("$__uuid781");
            list.add("$__uuid782");
            list.add("$__uuid783");
            dataMap.put("menus", list);

            RawConfig config = new ConfigEntry("space_bottomMenus_slot", "space_bottomMenus_slot", dataMap);

            configs.put("space_bottomMenus_slot", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("homePlus_addContacts", "", dataMap);

            configs.put("homePlus_addContacts", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_welfareSociety", "", dataMap);

            configs.put("discovery_welfareSociety", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("common_watermark_slot", "$__uuid76");

            RawConfig config = new ConfigEntry("common_watermark_container", "common_watermark_container", dataMap);

            configs.put("common_watermark_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("customNameCard", "$__uuid721");

            RawConfig config = new ConfigEntry("profile_biz_name_card", "profile_biz_name_card", dataMap);

            configs.put("profile_biz_name_card", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_share_item_dingding_card", "and_tele_share_item_dingding_card", null);

            configs.put("and_tele_share_item_dingding_card", config);
        }

        {

            RawConfig config = new ConfigEntry("module_mzwa", "module_mzwa_impl", null);

            configs.put("module_mzwa", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_video", "im_chat_add_app_video", null);

            configs.put("im_chat_add_app_video", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid600", "realm_work_status_guide_config", null);

            configs.put("__uuid600", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_share_item_copy", "and_tele_share_item_copy", null);

            configs.put("and_tele_share_item_copy", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid603", "realm_is_mail_allow_download_enable", null);

            configs.put("__uuid603", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_action_activities", "im_chat_add_app_action_activities", null);

            configs.put("im_chat_add_app_action_activities", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid604", "realm_is_conv_setting_func_enable", null);

            configs.put("__uuid604", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid601", "realm_is_work_report_enable", null);

            configs.put("__uuid601", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid602", "realm_is_mail_enable", null);

            configs.put("__uuid602", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_messenger", "and_lite_tele_share_item_messenger", null);

            configs.put("and_lite_tele_share_item_messenger", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(5);

            dataMap.put("seatType", "tab");
            dataMap.put("editable", true);
            dataMap.put("seatTypeFixed", true);
            dataMap.put("appId", "mine_mine");
            dataMap.put("order", 5);

            RawConfig config = new ConfigEntry("home_tabApp_mine_mine", "home_mine_tabApp", dataMap);

            configs.put("home_tabApp_mine_mine", config);
        }

        {

            RawConfig config = new ConfigEntry("home_bar_contact", "home_bar_contact", null);

            configs.put("home_bar_contact", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_journal", "im_chat_add_app_journal", null);

            configs.put("im_chat_add_app_journal", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(5);

            dataMap.put("seatType", "more");
            dataMap.put("editable", true);
            dataMap.put("appId", "circle_circle");
            dataMap.put("order", 11);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_circle_circle", "home_circle_tabApp", dataMap);

            configs.put("home_tabApp_circle_circle", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid204");
            list.add("$__uuid205");
            list.add("$__uuid206");
            list.add("$__uuid207");
            list.add("$__uuid208");
            list.add("$__uuid209");
            list.add("$__uuid210");
            dataMap.put("im_conversation_owner_setting_slot", list);

            RawConfig config = new ConfigEntry("im_conversation_owner_setting_container", "im_conversation_owner_setting_container", dataMap);

            configs.put("im_conversation_owner_setting_container", config);
        }

        {

            RawConfig config = new ConfigEntry("module_search", "module_search_impl", null);

            configs.put("module_search", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid258", "im_session_menu_move", null);

            configs.put("__uuid258", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid259", "im_session_menu_remove", null);

            configs.put("__uuid259", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid256", "im_session_menu_pin", null);

            configs.put("__uuid256", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid498", "im_conversationSetting_menu_announce_plugin", null);

            configs.put("__uuid498", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid257", "im_session_menu_move_new_category", null);

            configs.put("__uuid257", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid499", "im_conversationSetting_menu_qrCode_plugin", null);

            configs.put("__uuid499", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid250", "im_session_menu_clean_burn_chat_history", null);

            configs.put("__uuid250", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid492", "im_conversationSetting_menu_aiTranslator_plugin", null);

            configs.put("__uuid492", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid251", "im_session_menu_remove", null);

            configs.put("__uuid251", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid493", "im_conversationSetting_menu_complain_plugin", null);

            configs.put("__uuid493", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid490", "im_conversationSetting_menu_assistant_plugin", null);

            configs.put("__uuid490", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid491", "im_conversationSetting_menu_bg_plugin", null);

            configs.put("__uuid491", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid254", "im_session_menu_dd_debug", null);

            configs.put("__uuid254", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid496", "im_conversationSetting_menu_disband_plugin", null);

            configs.put("__uuid496", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid255", "im_session_menu_stick_on_top", null);

            configs.put("__uuid255", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid497", "im_conversationSetting_menu_name_plugin", null);

            configs.put("__uuid497", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid252", "im_session_menu_move_new_category", null);

            configs.put("__uuid252", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid494", "im_conversationSetting_menu_clear_plugin_v2", null);

            configs.put("__uuid494", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid197");
            list.add("$__uuid198");
            list.add("$__uuid199");
            list.add("$__uuid200");
            list.add("$__uuid201");
            list.add("$__uuid202");
            list.add("$__uuid203");
            dataMap.put("system_msg_content_span_plugin_slot", list);

            RawConfig config = new ConfigEntry("system_msg_content_span_plugin_container", "system_msg_content_span_plugin_container", dataMap);

            configs.put("system_msg_content_span_plugin_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid253", "im_session_menu_move", null);

            configs.put("__uuid253", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid495", "im_conversationSetting_menu_quit_plugin", null);

            configs.put("__uuid495", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("showDialTab", "$showDialTab");
            dataMap.put("confRecordItemFunction", "$teleConfHome_confRecordItemFunction");
            dataMap.put("writeVisitRecordLayout", "$conf_home_visitRecord");
            dataMap.put("confHomeSetting", "$teleConfHome_confHomeSetting");

            RawConfig config = new ConfigEntry("tele_confHome_page", "tele_confHome_page", dataMap);

            configs.put("tele_confHome_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid269", "im_session_menu_move", null);

            configs.put("__uuid269", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid267", "im_session_menu_global_tag", null);

            configs.put("__uuid267", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid268", "im_session_menu_move_new_category", null);

            configs.put("__uuid268", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid261", "im_session_menu_stick_on_top", null);

            configs.put("__uuid261", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid262", "im_session_menu_remove", null);

            configs.put("__uuid262", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid260", "im_session_menu_dd_debug", null);

            configs.put("__uuid260", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid265", "im_session_menu_stick_on_top", null);

            configs.put("__uuid265", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid266", "im_session_menu_pin", null);

            configs.put("__uuid266", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid263", "im_session_menu_dd_debug", null);

            configs.put("__uuid263", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_studyCenter", "", dataMap);

            configs.put("discovery_studyCenter", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid264", "im_session_menu_remove", null);

            configs.put("__uuid264", config);
        }

        {
            // The group and single lists differ in members and in order. The group list has
            // group_note, group_bill, group_vote and enterprise_home; the single list has
            // alipay_transfer and burn_chat instead. An edit to one list does not carry over to
            // the other.
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            list.add("$im_chat_add_app_album");
            list.add("$im_chat_add_app_camera");
            list.add("$im_chat_add_app_video_conf");
            list.add("$im_chat_add_app_gis");
            list.add("$im_chat_add_app_red_packet");
            list.add("$im_chat_add_app_ding");
            list.add("$im_chat_add_app_live");
            list.add("$im_chat_add_app_dingtalk_doc");
            list.add("$im_chat_add_app_check_in");
            list.add("$im_chat_add_app_file");
            list.add("$im_chat_add_app_space");
            list.add("$im_chat_add_app_calendar");
            list.add("$im_chat_add_app_group_note");
            list.add("$im_chat_add_app_journal");
            list.add("$im_chat_add_app_email");
            list.add("$im_chat_add_app_name_card");
            list.add("$im_chat_add_app_dingtalk_name_card");
            list.add("$im_chat_add_app_group_bill");
            list.add("$im_chat_add_app_favorite");
            list.add("$im_chat_add_app_voice_to_text");
            list.add("$im_chat_add_app_shenpi");
            // Names the key im_chat_add_app_task, whose second argument is
            // im_chat_add_app_ding_task.
            list.add("$im_chat_add_app_task");
            list.add("$im_chat_add_app_group_vote");
            list.add("$im_chat_add_app_festival_red_packet");
            list.add("$im_chat_add_app_micro_app");
            list.add("$im_chat_add_app_video");
            list.add("$im_chat_add_app_enterprise_home");
            list.add("$im_chat_add_app_action_activities");
            dataMap.put("group_chat_add_apps", list);
            List<String> list2 = new ArrayList<String>();
            list2.add("$im_chat_add_app_album");
            list2.add("$im_chat_add_app_camera");
            list2.add("$im_chat_add_app_video_conf");
            list2.add("$im_chat_add_app_gis");
            list2.add("$im_chat_add_app_red_packet");
            list2.add("$im_chat_add_app_alipay_transfer");
            list2.add("$im_chat_add_app_ding");
            list2.add("$im_chat_add_app_dingtalk_doc");
            list2.add("$im_chat_add_app_check_in");
            list2.add("$im_chat_add_app_file");
            list2.add("$im_chat_add_app_space");
            list2.add("$im_chat_add_app_calendar");
            list2.add("$im_chat_add_app_burn_chat");
            list2.add("$im_chat_add_app_journal");
            list2.add("$im_chat_add_app_email");
            list2.add("$im_chat_add_app_name_card");
            list2.add("$im_chat_add_app_dingtalk_name_card");
            list2.add("$im_chat_add_app_voice_to_text");
            list2.add("$im_chat_add_app_favorite");
            list2.add("$im_chat_add_app_shenpi");
            list2.add("$im_chat_add_app_task");
            list2.add("$im_chat_add_app_festival_red_packet");
            list2.add("$im_chat_add_app_micro_app");
            list2.add("$im_chat_add_app_live");
            list2.add("$im_chat_add_app_video");
            list2.add("$im_chat_add_app_action_activities");
            dataMap.put("single_chat_add_apps", list2);

            RawConfig config = new ConfigEntry("chat_extensions", "chat_extensions", dataMap);

            configs.put("chat_extensions", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid236", "video_preview_menu_save_space_v3", null);

            configs.put("__uuid236", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid478", "im_conversationSetting_menu_noteName_plugin", null);

            configs.put("__uuid478", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid237", "video_preview_menu_save_phone", null);

            configs.put("__uuid237", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid479", "im_conversationSetting_menu_group_plugin", null);

            configs.put("__uuid479", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid234", "video_preview_menu_favorite", null);

            configs.put("__uuid234", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid476", "im_conversationSetting_menu_ownerManage_plugin", null);

            configs.put("__uuid476", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid235", "video_preview_menu_forward", null);

            configs.put("__uuid235", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid477", "im_conversationSetting_menu_name_plugin", null);

            configs.put("__uuid477", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid238", "video_preview_menu_to_my_self", null);

            configs.put("__uuid238", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid239", "im_session_menu_stick_on_top", null);

            configs.put("__uuid239", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid470", "im_conversationSetting_menu_work_bench_plugin", null);

            configs.put("__uuid470", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_red_packet", "im_chat_add_app_red_packet", null);

            configs.put("im_chat_add_app_red_packet", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid471", "im_conversationSetting_menu_app_plugin", null);

            configs.put("__uuid471", config);
        }

        {

            RawConfig config = new ConfigEntry("module_wallet", "module_wallet_impl", null);

            configs.put("module_wallet", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$dt_shortcut_scan_entry");
            list.add("$dt_shortcut_payCode_entry");
            list.add("$dt_shortcut_calendar_entry");
            list.add("$dt_shortcut_mail_entry");
            list.add("$dt_shortcut_search_entry");
            list.add("$dt_shortcut_call_entry");
            dataMap.put("shortcuts", list);

            RawConfig config = new ConfigEntry("dt_shortcut_container", "dt_shortcut_container", dataMap);

            configs.put("dt_shortcut_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid232", "create_todo_uri_handler", null);

            configs.put("__uuid232", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid474", "im_conversationSetting_menu_mute_plugin", null);

            configs.put("__uuid474", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid233", "create_invitation_uri_handler", null);

            configs.put("__uuid233", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid475", "im_conversationSetting_menu_pin_plugin", null);

            configs.put("__uuid475", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid230", "add_group_member_uri_handler", null);

            configs.put("__uuid230", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid472", "im_conversationSetting_menu_myNick_plugin", null);

            configs.put("__uuid472", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid231", "chat_space_file_uri_handler", null);

            configs.put("__uuid231", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid473", "im_conversationSetting_menu_sticky_plugin", null);

            configs.put("__uuid473", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid213");
            list.add("$__uuid214");
            list.add("$__uuid215");
            list.add("$__uuid216");
            list.add("$__uuid217");
            list.add("$__uuid218");
            list.add("$__uuid219");
            list.add("$__uuid220");
            list.add("$__uuid221");
            list.add("$__uuid222");
            list.add("$__uuid223");
            list.add("$__uuid224");
            list.add("$__uuid225");
            list.add("$__uuid226");
            list.add("$__uuid227");
            list.add("$__uuid228");
            list.add("$__uuid229");
            dataMap.put("im_md_url_dispatch_plugin_slot", list);
            List<String> list2 = new ArrayList<String>();
            list2.add("$__uuid230");
            list2.add("$__uuid231");
            list2.add("$__uuid232");
            list2.add("$__uuid233");
            dataMap.put("im_url_dispatch_plugin_slot", list2);

            RawConfig config = new ConfigEntry("im_url_dispatch_plugin_container", "im_url_dispatch_plugin_container", dataMap);

            configs.put("im_url_dispatch_plugin_container", config);
        }

        {

            RawConfig config = new ConfigEntry("share_service", "share_service_impl", null);

            configs.put("share_service", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("im_chat_photo_save", "", dataMap);

            configs.put("im_chat_photo_save", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid247", "im_session_menu_remove", null);

            configs.put("__uuid247", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid489", "im_conversationSetting_menu_create_org_plugin", null);

            configs.put("__uuid489", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid248", "im_session_menu_fold_func_account", null);

            configs.put("__uuid248", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid245", "im_session_menu_dd_debug", null);

            configs.put("__uuid245", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid487", "im_conversationSetting_menu_mail_plugin", null);

            configs.put("__uuid487", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid246", "im_session_menu_stick_on_top", null);

            configs.put("__uuid246", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid488", "im_conversationSetting_menu_ring_plugin", null);

            configs.put("__uuid488", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid249", "im_session_menu_dd_debug", null);

            configs.put("__uuid249", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid481", "im_conversationSetting_menu_qrCode_plugin", null);

            configs.put("__uuid481", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid240", "im_session_menu_pin", null);

            configs.put("__uuid240", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid482", "im_conversationSetting_menu_convType_plugin", null);

            configs.put("__uuid482", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid480", "im_conversationSetting_menu_global_tag_plugin", null);

            configs.put("__uuid480", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid243", "im_session_menu_move_new_category", null);

            configs.put("__uuid243", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid485", "im_conversationSetting_menu_industry_plugin", null);

            configs.put("__uuid485", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid244", "im_session_menu_move", null);

            configs.put("__uuid244", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid486", "im_conversationSetting_menu_encrypt_plugin", null);

            configs.put("__uuid486", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid241", "im_session_menu_remove", null);

            configs.put("__uuid241", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid483", "im_conversationSetting_menu_assistant_plugin", null);

            configs.put("__uuid483", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid242", "im_session_menu_fold_func_account", null);

            configs.put("__uuid242", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid484", "im_conversationSetting_menu_groupId_plugin", null);

            configs.put("__uuid484", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_create_org", "home_more_create_org", null);

            configs.put("home_more_create_org", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid209", "im_conv_owner_setting_menu_mail_plugin", null);

            configs.put("__uuid209", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid214", "against_harassment_url_handler", null);

            configs.put("__uuid214", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid456", "im_conversationSetting_menu_encrypt_plugin", null);

            configs.put("__uuid456", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid698", "im_chat_photo_browser_like", null);

            configs.put("__uuid698", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid215", "ai_msg_summary_url_handler", null);

            configs.put("__uuid215", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid457", "im_conversationSetting_menu_sticky_plugin", null);

            configs.put("__uuid457", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid699", "im_chat_photo_browser_qrScan", null);

            configs.put("__uuid699", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("feedback", "$teleConfSetting_feedback");
            dataMap.put("callingCardSetting", "$teleConfSetting_callingCardSetting");

            RawConfig config = new ConfigEntry("tele_conf_setting_page", "tele_conf_setting_page", dataMap);

            configs.put("tele_conf_setting_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid212", "conv_setting_group_todo_func_plugin", null);

            configs.put("__uuid212", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            list.add("$__uuid523");
            list.add("$__uuid524");
            list.add("$__uuid525");
            list.add("$__uuid526");
            list.add("$__uuid527");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid454", "im_single_conversationSetting_menu_func_plugin", dataMap);

            configs.put("__uuid454", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid696", "im_chat_photo_browser_delete", null);

            configs.put("__uuid696", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid213", "add_member_url_handler", null);

            configs.put("__uuid213", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid455", "im_conversationSetting_menu_search_plugin", null);

            configs.put("__uuid455", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid697", "im_chat_photo_browser_comments", null);

            configs.put("__uuid697", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid218", "create_todo_url_handler", null);

            configs.put("__uuid218", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid219", "delete_add_member_url_handler", null);

            configs.put("__uuid219", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid216", "chat_assets_url_handler", null);

            configs.put("__uuid216", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid458", "im_conversationSetting_menu_group_plugin", null);

            configs.put("__uuid458", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid217", "create_invitation_url_handler", null);

            configs.put("__uuid217", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid459", "im_conversationSetting_menu_mute_plugin", null);

            configs.put("__uuid459", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_room_remind_plugin", "tele_conf_room_remind_plugin", null);

            configs.put("tele_conf_room_remind_plugin", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid690", "im_chat_photo_browser_saveToDingDrive", null);

            configs.put("__uuid690", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid691", "im_chat_photo_browser_extract_img_text", null);

            configs.put("__uuid691", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid210", "im_conv_owner_setting_menu_baike_plugin", null);

            configs.put("__uuid210", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid452", "im_chat_menu_feedback", null);

            configs.put("__uuid452", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid694", "im_chat_photo_browser_email", null);

            configs.put("__uuid694", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_group_bill", "im_chat_add_app_group_bill", null);

            configs.put("im_chat_add_app_group_bill", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid211", "conv_setting_live_func_plugin", null);

            configs.put("__uuid211", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid453", "im_conversationSetting_menu_user_profile_plugin", null);

            configs.put("__uuid453", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid695", "im_chat_photo_browser_spaceFileOperation", null);

            configs.put("__uuid695", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid450", "im_chat_menu_msg_to_hot", null);

            configs.put("__uuid450", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid692", "im_chat_photo_browser_tangle", null);

            configs.put("__uuid692", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid451", "im_chat_menu_ext_config", null);

            configs.put("__uuid451", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid693", "im_chat_photo_browser_cloudPrint", null);

            configs.put("__uuid693", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid225", "reply_msg_url_handler", null);

            configs.put("__uuid225", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid467", "im_conversationSetting_menu_burn_plugin", null);

            configs.put("__uuid467", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid226", "send_custom_url_handler", null);

            configs.put("__uuid226", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid468", "im_conversationSetting_menu_announce_plugin", null);

            configs.put("__uuid468", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid223", "pop_emotion_url_handler", null);

            configs.put("__uuid223", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid465", "im_conversationSetting_menu_complain_plugin", null);

            configs.put("__uuid465", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid224", "red_packet_url_handler", null);

            configs.put("__uuid224", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid466", "im_conversationSetting_menu_clear_plugin", null);

            configs.put("__uuid466", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid229", "set_chat_top_url_handler", null);

            configs.put("__uuid229", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid227", "send_msg_url_handler", null);

            configs.put("__uuid227", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid469", "im_conversationSetting_menu_busy_plugin", null);

            configs.put("__uuid469", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid228", "set_chat_mute_url_handler", null);

            configs.put("__uuid228", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid460", "im_conversationSetting_menu_pin_plugin", null);

            configs.put("__uuid460", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfHome_functionListView", "", dataMap);

            configs.put("teleConfHome_functionListView", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_mic_control_tab", "tele_conf_mic_control_tab", null);

            configs.put("tele_conf_mic_control_tab", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid221", "markdown_event_url_handler", null);

            configs.put("__uuid221", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid463", "im_conversationSetting_menu_bg_plugin", null);

            configs.put("__uuid463", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid222", "chat_multi_select_url_handler", null);

            configs.put("__uuid222", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid464", "im_conversationSetting_menu_single_chat_group_switch_plugin", null);

            configs.put("__uuid464", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid461", "im_conversationSetting_menu_toolbarSetting_plugin", null);

            configs.put("__uuid461", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid220", "jump_to_msg_url_handler", null);

            configs.put("__uuid220", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid462", "im_conversationSetting_menu_aiTranslator_plugin", null);

            configs.put("__uuid462", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("me_alipay", "", dataMap);

            configs.put("me_alipay", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfHome_confRecordItemFunction", "", dataMap);

            configs.put("teleConfHome_confRecordItemFunction", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_efficient", "home_more_efficient", null);

            configs.put("home_more_efficient", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_speaker_control_tab", "tele_conf_speaker_control_tab", null);

            configs.put("tele_conf_speaker_control_tab", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid429", "im_chat_menu_open_doc_after_trans", null);

            configs.put("__uuid429", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid434", "im_chat_menu_open_wuying", null);

            configs.put("__uuid434", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid676", "home_rtlocate_lifecycle", null);

            configs.put("__uuid676", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid435", "im_chat_menu_space_link_share", null);

            configs.put("__uuid435", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid677", "home_splash_lifecycle", null);

            configs.put("__uuid677", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid432", "im_chat_menu_save_to_knowledge_lib", null);

            configs.put("__uuid432", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid674", "home_realm_lifecycle", null);

            configs.put("__uuid674", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid433", "im_chat_menu_open_knowledge_lib", null);

            configs.put("__uuid433", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid675", "home_launchIcon_lifecycle", null);

            configs.put("__uuid675", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid438", "im_chat_menu_more_topic_emotion", null);

            configs.put("__uuid438", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid439", "im_chat_menu_top", null);

            configs.put("__uuid439", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid436", "im_chat_menu_favorite_emotion", null);

            configs.put("__uuid436", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid678", "home_drawerMine_lifecycle", null);

            configs.put("__uuid678", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid437", "im_chat_menu_view_emotion_store_page", null);

            configs.put("__uuid437", config);
        }

        {

            RawConfig config = new ConfigEntry("open_toastService", "dtToastServiceImpl", null);

            configs.put("open_toastService", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid679", "home_deviceInfoReport_lifecycle", null);

            configs.put("__uuid679", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid430", "im_chat_menu_save_space", null);

            configs.put("__uuid430", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid672", "home_encrypt_alg_lifecycle", null);

            configs.put("__uuid672", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_calendar", "im_chat_add_app_calendar", null);

            configs.put("im_chat_add_app_calendar", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid431", "im_chat_menu_open_space", null);

            configs.put("__uuid431", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("getLgCollectingFragment", "$and_tele_log_collecting");
            dataMap.put("getLogCollectEntrance", "$and_tele_log_collect_entrance");

            RawConfig config = new ConfigEntry("and_tele_log_collect_helper", "and_tele_log_collect_helper", dataMap);

            configs.put("and_tele_log_collect_helper", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid673", "home_theme_lifecycle", null);

            configs.put("__uuid673", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid670", "home_circle_lifecycle", null);

            configs.put("__uuid670", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid671", "home_track_lifecycle", null);

            configs.put("__uuid671", config);
        }

        {
            // Thirteen keys in HashMap(13) give 16 slots with a threshold of 12, so the thirteenth
            // put doubles the table to 32. This is home_oldHome_page's key set plus
            // defaultOpenAppIdProvider.
            Map<String, Object> dataMap = new HashMap<String, Object>(13);

            dataMap.put("discoveryWelfareSociety", "$discovery_welfareSociety");
            dataMap.put("discoveryWorkCircle", "$discovery_workCircle");
            dataMap.put("me_alipay", "$me_alipay");
            dataMap.put("discoverySquare", "$discovery_square");
            dataMap.put("discoverySmartDevice", "$discovery_smartDevice");
            dataMap.put("discoveryCircle", "$discovery_circle");
            dataMap.put("homePlus_addContacts", "$homePlus_addContacts");
            dataMap.put("defaultOpenAppIdProvider", "$__uuid642");
            dataMap.put("work_square", "$work_square");
            dataMap.put("discoveryRealm", "$discovery_realm");
            dataMap.put("discoveryStudyCenter", "$discovery_studyCenter");
            dataMap.put("homePlus_exchangeCard", "$homePlus_exchangeCard");
            dataMap.put("discoveryScan", "$discovery_scan");

            RawConfig config = new ConfigEntry("home", "home", dataMap);

            configs.put("home", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("optionMenus", "$__uuid729");

            RawConfig config = new ConfigEntry("space_onlineEditStatistic_page", "space_onlineEditStatistic_page", dataMap);

            configs.put("space_onlineEditStatistic_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid203", "default_sys_msg_content_span_plugin", null);

            configs.put("__uuid203", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid445", "im_chat_menu_file_preview", null);

            configs.put("__uuid445", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid687", "im_chat_photo_browser_classroom", null);

            configs.put("__uuid687", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid204", "im_conv_owner_setting_menu_live_plugin", null);

            configs.put("__uuid204", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid446", "im_chat_menu_all_select", null);

            configs.put("__uuid446", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid688", "im_chat_photo_browser_edit", null);

            configs.put("__uuid688", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid201", "ding_guide_sys_msg_content_span_plugin", null);

            configs.put("__uuid201", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid443", "im_chat_menu_print", null);

            configs.put("__uuid443", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid685", "im_chat_photo_media_ext_app", null);

            configs.put("__uuid685", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid202", "live_sys_msg_content_span_plugin", null);

            configs.put("__uuid202", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid444", "im_chat_menu_set_theme", null);

            configs.put("__uuid444", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid686", "im_chat_photo_browser_save", null);

            configs.put("__uuid686", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid207", "im_conv_owner_setting_menu_redpacket_plugin", null);

            configs.put("__uuid207", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid449", "im_chat_menu_class_room", null);

            configs.put("__uuid449", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("chooseContactPlugin", "$__uuid814");

            RawConfig config = new ConfigEntry("tele_conf_user_selector", "tele_conf_user_selector", dataMap);

            configs.put("tele_conf_user_selector", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid208", "im_conv_owner_setting_menu_calendar_plugin", null);

            configs.put("__uuid208", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid205", "im_conv_owner_setting_menu_conf_plugin", null);

            configs.put("__uuid205", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid447", "im_chat_menu_search", null);

            configs.put("__uuid447", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid689", "im_chat_photo_browser_navigate", null);

            configs.put("__uuid689", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid169");
            list.add("$__uuid170");
            list.add("$__uuid171");
            list.add("$__uuid172");
            list.add("$__uuid173");
            list.add("$__uuid174");
            list.add("$__uuid175");
            list.add("$__uuid176");
            list.add("$__uuid177");
            list.add("$__uuid178");
            dataMap.put("messageProcessors", list);

            RawConfig config = new ConfigEntry("chat_messageProcessor_manager", "chat_messageProcessor_manager", dataMap);

            configs.put("chat_messageProcessor_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid206", "im_conv_owner_setting_menu_bill_plugin", null);

            configs.put("__uuid206", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid448", "im_chat_menu_more", null);

            configs.put("__uuid448", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid680", "home_otherOrgTabLoad_lifecycle", null);

            configs.put("__uuid680", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid441", "im_chat_menu_send_to_project_circle", null);

            configs.put("__uuid441", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid683", "im_chat_photo_browser_toMyself", null);

            configs.put("__uuid683", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid200", "encrypt_hint_sys_msg_content_span_plugin", null);

            configs.put("__uuid200", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid442", "im_chat_menu_shield", null);

            configs.put("__uuid442", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid684", "im_chat_photo_browser_favorite", null);

            configs.put("__uuid684", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid681", "im_chat_photo_browser_forward", null);

            configs.put("__uuid681", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid440", "im_chat_menu_global_tag", null);

            configs.put("__uuid440", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid682", "im_chat_photo_browser_toContact", null);

            configs.put("__uuid682", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfSetting_callingCardSetting", "", dataMap);

            configs.put("teleConfSetting_callingCardSetting", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_video_conf", "im_chat_add_app_video_conf", null);

            configs.put("im_chat_add_app_video_conf", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(6);

            dataMap.put("seatType", "tab");
            dataMap.put("editable", true);
            dataMap.put("seatTypeFixed", true);
            dataMap.put("appId", "im_im");
            // homePlus_addContacts is also named by the "home" and "home_oldHome_page" entries.
            dataMap.put("homePlus_addContacts", "$homePlus_addContacts");
            dataMap.put("order", 1);

            RawConfig config = new ConfigEntry("home_tabApp_im_im", "home_im_tabApp", dataMap);

            configs.put("home_tabApp_im_im", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_log_collect_entrance", "and_tele_log_collect_entrance", null);

            configs.put("and_tele_log_collect_entrance", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_workCircle", "", dataMap);

            configs.put("discovery_workCircle", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_square", "", dataMap);

            configs.put("discovery_square", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_ding", "home_top_entry_ding", null);

            configs.put("home_top_entry_ding", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_video_classroom", "", dataMap);

            configs.put("conf_video_classroom", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_burn_chat", "im_chat_add_app_burn_chat", null);

            configs.put("im_chat_add_app_burn_chat", config);
        }

        {

            RawConfig config = new ConfigEntry("module_alipayAccount", "module_alipayAccount_impl", null);

            configs.put("module_alipayAccount", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_gis", "im_chat_add_app_gis", null);

            configs.put("im_chat_add_app_gis", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid808");
            list.add("$__uuid809");
            list.add("$__uuid810");
            list.add("$__uuid811");
            list.add("$__uuid812");
            dataMap.put("viewHolderCreatorList", list);
            dataMap.put("viewHolderBinder", "$__uuid813");

            RawConfig config = new ConfigEntry("tele_impl_av_schedule_list_viewholder_manager", "tele_impl_av_schedule_list_viewholder_manager", dataMap);

            configs.put("tele_impl_av_schedule_list_viewholder_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("open_permissionService", "dtPermissionServiceImpl", null);

            configs.put("open_permissionService", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_classroom", "home_more_classroom", null);

            configs.put("home_more_classroom", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_main_interface_impl", "and_tele_main_interface_impl", null);

            configs.put("and_tele_main_interface_impl", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_edu_class_bill_group", "im_chat_add_app_edu_class_bill", null);

            configs.put("im_chat_add_app_edu_class_bill_group", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_file", "im_chat_add_app_file", null);

            configs.put("im_chat_add_app_file", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("topStickHeader", "$__uuid0");
            List<Object> list = new ArrayList<Object>();
            // All seven long-click menus are conditional on no-argument checks, and none is added
            // unconditionally. The list itself sets no precedence between checks that are true
            // together, such as isBurnChat and isSingleChat.
            list.add(new ConditionalValue("$__uuid2", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isFuncAccountConv", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid3", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isFuncAccountSubConv", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid4", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isBurnChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid5", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isAggregationChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid6", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isSubConversation", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid7", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isSingleChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid8", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isGroupChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("session_item_long_click_menus", list);
            dataMap.put("bottomStickHeader", "$__uuid1");
            dataMap.put("session_filter_slot", "$__uuid9");

            RawConfig config = new ConfigEntry("chat_sessionHome_page", "chat_sessionHome_page", dataMap);

            configs.put("chat_sessionHome_page", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_task", "im_chat_add_app_ding_task", null);

            configs.put("im_chat_add_app_task", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(7);

            dataMap.put("seatType", "tab");
            dataMap.put("iconText", "$dt_home_tab_cooperation_container");
            dataMap.put("iconFont", "icon_XDS_cooperation_line");
            // Names home_tabApp_cooperate_cooperate, the only tab entry with seatType "subTab".
            // With seven keys in HashMap(7) the table goes from 8 to 16 slots on the seventh put.
            dataMap.put("subApps", "$home_tabApp_cooperate_cooperate");
            dataMap.put("appId", "tab_container_cooperate");
            dataMap.put("activeIconFont", "icon_DTXX_cooperation_filled");
            dataMap.put("order", 2);

            RawConfig config = new ConfigEntry("home_tabApp_tab_container_cooperate", "home_cooperate_container_tabApp", dataMap);

            configs.put("home_tabApp_tab_container_cooperate", config);
        }

        {

            RawConfig config = new ConfigEntry("and_tele_common_navigation", "and_tele_common_navigation", null);

            configs.put("and_tele_common_navigation", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("showDialTab", "", dataMap);

            configs.put("showDialTab", config);
        }

        {

            RawConfig config = new ConfigEntry("module_redpackets", "module_redpackets_impl", null);

            configs.put("module_redpackets", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid290", "im_chat_add_app_edu_awards", null);

            configs.put("__uuid290", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid291", "im_chat_add_app_edu_circle", null);

            configs.put("__uuid291", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            // Only the signal item is conditional, on enableVideoConfSignalLevel. The other three
            // status items are always listed.
            list.add(new ConditionalValue("$__uuid550", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("enableVideoConfSignalLevel", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add("$__uuid551");
            list.add("$__uuid552");
            list.add("$__uuid553");
            dataMap.put("statusItemList", list);

            RawConfig config = new ConfigEntry("dt_tele_conf_common_status_bar", "dt_tele_conf_common_status_bar", dataMap);

            configs.put("dt_tele_conf_common_status_bar", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_check_in", "im_chat_add_app_check_in", null);

            configs.put("im_chat_add_app_check_in", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid294", "im_chat_add_app_ding_doc", null);

            configs.put("__uuid294", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid295", "im_chat_add_app_space", null);

            configs.put("__uuid295", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid292", "im_chat_add_app_group_note", null);

            configs.put("__uuid292", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid293", "im_chat_add_app_edu_form", null);

            configs.put("__uuid293", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("openapi_get_api_registers", "$__uuid629");
            dataMap.put("openapi_get_openapi_bridges", "$__uuid538");

            RawConfig config = new ConfigEntry("openapi_manager", "openapi_manager", dataMap);

            configs.put("openapi_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid298", "im_chat_add_app_edu_sign_in", null);

            configs.put("__uuid298", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid299", "im_chat_add_app_album", null);

            configs.put("__uuid299", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid296", "im_chat_add_app_favorite", null);

            configs.put("__uuid296", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid297", "im_chat_add_app_gis", null);

            configs.put("__uuid297", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("getProxy", "$and_tele_running_menu_helper_impl");

            RawConfig config = new ConfigEntry("and_tele_running_menu_helper_proxy", "and_tele_running_menu_helper_proxy", dataMap);

            configs.put("and_tele_running_menu_helper_proxy", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_attendence", "home_top_entry_attendence", null);

            configs.put("home_top_entry_attendence", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_circle", "", dataMap);

            configs.put("discovery_circle", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid96");
            list.add("$__uuid97");
            list.add("$__uuid98");
            list.add("$__uuid99");
            list.add("$__uuid100");
            dataMap.put("tinyVideoPreview", list);

            RawConfig config = new ConfigEntry("tiny_video_preview_container", "tiny_video_preview_container", dataMap);

            configs.put("tiny_video_preview_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("im_chat_msg_user_tag", new ConditionalValue("$__uuid55", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("im_message_tag_slot", "$__uuid56");

            RawConfig config = new ConfigEntry("im_chat_user_msg_container", "im_chat_user_msg_container", dataMap);

            configs.put("im_chat_user_msg_container", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_sms", "and_lite_tele_share_item_sms", null);

            configs.put("and_lite_tele_share_item_sms", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("work_square", "", dataMap);

            configs.put("work_square", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid278", "im_session_menu_dd_debug", null);

            configs.put("__uuid278", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid279", "im_chat_add_app_album", null);

            configs.put("__uuid279", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid272", "im_session_menu_stick_on_top", null);

            configs.put("__uuid272", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid273", "im_session_menu_pin", null);

            configs.put("__uuid273", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid270", "im_session_menu_dd_debug", null);

            configs.put("__uuid270", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid271", "im_session_menu_remove", null);

            configs.put("__uuid271", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid276", "im_session_menu_nav_conversation_settings", null);

            configs.put("__uuid276", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid277", "im_session_menu_move", null);

            configs.put("__uuid277", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid274", "im_session_menu_global_tag", null);

            configs.put("__uuid274", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid275", "im_session_menu_move_new_category", null);

            configs.put("__uuid275", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid280", "im_chat_add_app_album", null);

            configs.put("__uuid280", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_weixin", "and_lite_tele_share_item_weixin", null);

            configs.put("and_lite_tele_share_item_weixin", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid289", "im_chat_add_app_edu_calendar", null);

            configs.put("__uuid289", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_ding", "im_chat_add_app_ding", null);

            configs.put("im_chat_add_app_ding", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            List<Object> list = new ArrayList<Object>();
            // The two watermark checks pass different chat types. common_chat_watermark_slot is a
            // separate key holding one unconditional name.
            list.add(new ConditionalValue("$__uuid73", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"parent"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid74", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"safe_group"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("chat_watermark_slot", list);
            dataMap.put("common_chat_watermark_slot", "$__uuid75");

            RawConfig config = new ConfigEntry("chat_watermark_container", "chat_watermark_container", dataMap);

            configs.put("chat_watermark_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid283", "im_chat_add_app_edu_classroom", null);

            configs.put("__uuid283", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid284", "im_chat_add_app_live", null);

            configs.put("__uuid284", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("homePlus_exchangeCard", "", dataMap);

            configs.put("homePlus_exchangeCard", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid281", "im_chat_add_app_camera", null);

            configs.put("__uuid281", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid282", "im_chat_add_app_video", null);

            configs.put("__uuid282", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid287", "im_chat_add_app_edu_notice", null);

            configs.put("__uuid287", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<Object> list = new ArrayList<Object>();
            // Six conditional models. Nothing here makes the checks exclusive: isSingleChat and
            // isSingleChatNew, or a chat-type match and a group check, can both be true. __uuid59
            // holds a single "value" string, while __uuid60 to __uuid64 hold lists.
            list.add(new ConditionalValue("$__uuid59", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"videoConf"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid60", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("matchChatType", new String[]{"education"});
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid61", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isSingleChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid62", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isGroupChat", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid63", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isSingleChatNew", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list.add(new ConditionalValue("$__uuid64", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isGroupChatNew", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("im_chat_input_app_model_slot", list);

            RawConfig config = new ConfigEntry("im_chat_input_app_model_container", "im_chat_input_app_model_container", dataMap);

            configs.put("im_chat_input_app_model_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid288", "im_chat_add_app_edu_achievement", null);

            configs.put("__uuid288", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid285", "im_chat_add_app_edu_home_work", null);

            configs.put("__uuid285", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid286", "im_chat_add_app_edu_clock_in", null);

            configs.put("__uuid286", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("aboutEntryList", "$__uuid722");

            RawConfig config = new ConfigEntry("about", "about", dataMap);

            configs.put("about", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("webpage_lifecycle", "$__uuid631");

            RawConfig config = new ConfigEntry("lightapp_impl_ep_mgr", "lightapp_impl_ep_mgr", dataMap);

            configs.put("lightapp_impl_ep_mgr", config);
        }

        {

            RawConfig config = new ConfigEntry("and_lite_tele_share_item_whatsapp", "and_lite_tele_share_item_whatsapp", null);

            configs.put("and_lite_tele_share_item_whatsapp", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("seatType", "more");
            dataMap.put("appId", "mail_mail");
            dataMap.put("order", 8);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_mail_mail", "home_mail_tabApp", dataMap);

            configs.put("home_tabApp_mail_mail", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_visitRecord", "", dataMap);

            configs.put("conf_home_visitRecord", config);
        }

        {

            RawConfig config = new ConfigEntry("module_live", "module_live_impl", null);

            configs.put("module_live", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("wallet_is_wallet_enable_fp_config_slot", "$__uuid611");
            dataMap.put("wallet_is_entrance_show_enable_fp_config_slot", "$__uuid612");

            RawConfig config = new ConfigEntry("wallet_fp_config_container", "wallet_fp_config_container", dataMap);

            configs.put("wallet_fp_config_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(3);

            dataMap.put("voipOperationDingLayout", "$conf_voipWaiting_leave_msg");
            dataMap.put("showDingDetail", "$conf_voipWaiting_showDingDetail");
            dataMap.put("voipRemindLater", "$conf_voipWaiting_remind");

            RawConfig config = new ConfigEntry("tele_confWaiting_page", "tele_confWaiting_page", dataMap);

            configs.put("tele_confWaiting_page", config);
        }

        {

            RawConfig config = new ConfigEntry("open_logService", "dtLogServiceImpl", null);

            configs.put("open_logService", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_name_card", "im_chat_add_app_name_card", null);

            configs.put("im_chat_add_app_name_card", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid555");
            list.add("$__uuid556");
            list.add("$__uuid557");
            list.add("$__uuid558");
            list.add("$__uuid559");
            list.add("$__uuid560");
            dataMap.put("account_safe_plugin_group_slot", list);

            RawConfig config = new ConfigEntry("account_safe_plugin_container", "account_safe_plugin_container", dataMap);

            configs.put("account_safe_plugin_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("addContact_addTitle", "", dataMap);

            configs.put("addContact_addTitle", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid702", "user_profile_entry_calendar_v2", null);

            configs.put("__uuid702", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid703", "user_profile_entry_moment_v2", null);

            configs.put("__uuid703", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid700", "circle_share_delegate_plugin", null);

            configs.put("__uuid700", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid701", "user_profile_entry_me_and_ta", null);

            configs.put("__uuid701", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("mail_is_allow_mail_download_fp_config_slot", "$__uuid603");
            dataMap.put("mail_is_mail_enable_fp_config_slot", "$__uuid602");

            RawConfig config = new ConfigEntry("mail_fp_config_container", "mail_fp_config_container", dataMap);

            configs.put("mail_fp_config_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(6);

            // All six names are keys put in this method.
            dataMap.put("addTitle", "$addContact_addTitle");
            dataMap.put("scanAdd", "$addContact_scanAdd");
            dataMap.put("searchFriend", "$addContact_searchFriend");
            dataMap.put("mobileFriend", "$addContact_mobileFriend");
            dataMap.put("externalContactsTag", "$addContact_externalContactsTag");
            dataMap.put("externalContacts", "$addContact_externalContacts");

            RawConfig config = new ConfigEntry("addContact", "addContact", dataMap);

            configs.put("addContact", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfHome_callSetting", "", dataMap);

            configs.put("teleConfHome_callSetting", config);
        }

        {

            RawConfig config = new ConfigEntry("module_globaltag", "module_globaltag_impl", null);

            configs.put("module_globaltag", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_create_conference", "home_more_create_conference", null);

            configs.put("home_more_create_conference", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("getTeleAlertStatistic", "$and_tele_alert_statistic");

            RawConfig config = new ConfigEntry("and_tele_alert_statistic_provider", "and_tele_alert_statistic_provider", dataMap);

            configs.put("and_tele_alert_statistic_provider", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userContact", "module_userContact_impl", null);

            configs.put("module_userContact", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // All five control tabs are keys put in this method.
            list.add("$tele_conf_mic_control_tab");
            list.add("$tele_conf_speaker_control_tab");
            list.add("$tele_conf_hangup_control_tab");
            list.add("$tele_conf_camera_control_tab");
            list.add("$tele_conf_member_control_tab");
            dataMap.put("controlTabs", list);

            RawConfig config = new ConfigEntry("tele_conf_video_conf_bottom_control_bar", "tele_conf_video_conf_bottom_control_bar", dataMap);

            configs.put("tele_conf_video_conf_bottom_control_bar", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$and_tele_share_item_dingding_card");
            list.add("$and_tele_share_item_weixin");
            list.add("$and_tele_share_item_qq");
            list.add("$and_tele_share_item_copy");
            list.add("$and_tele_share_item_sms");
            dataMap.put("shareItems", list);

            RawConfig config = new ConfigEntry("and_tele_share_panel", "and_tele_share_panel", dataMap);

            configs.put("and_tele_share_panel", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userName", "module_userName_impl", null);

            configs.put("module_userName", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid149");
            list.add("$__uuid150");
            list.add("$__uuid151");
            list.add("$__uuid152");
            list.add("$__uuid153");
            list.add("$__uuid154");
            list.add("$__uuid155");
            dataMap.put("im_forward_page_header_slot", list);

            RawConfig config = new ConfigEntry("im_forward_page_header_container", "im_forward_page_header_container", dataMap);

            configs.put("im_forward_page_header_container", config);
        }

        {

            RawConfig config = new ConfigEntry("module_userAccount", "module_userAccount_impl", null);

            configs.put("module_userAccount", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("functionListView", "$teleConfHome_functionListView");

            RawConfig config = new ConfigEntry("tele_confHomeFragment_page", "tele_confHomeFragment_page", dataMap);

            configs.put("tele_confHomeFragment_page", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("chat_menu_action_interceptor", "$__uuid156");

            RawConfig config = new ConfigEntry("chat_menu_extensions", "chat_menu_extensions", dataMap);

            configs.put("chat_menu_extensions", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("im_notification_text_builder_slot", "$__uuid185");

            RawConfig config = new ConfigEntry("im_notification_text_builder_container", "im_notification_text_builder_container", dataMap);

            configs.put("im_notification_text_builder_container", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_member_control_tab", "tele_conf_member_control_tab", null);

            configs.put("tele_conf_member_control_tab", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("slot_tele_conf_create_online_class_entry", "$conf_video_classroom");

            RawConfig config = new ConfigEntry("container_conf_create", "container_conf_create", dataMap);

            configs.put("container_conf_create", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("chat_collectPayment", "", dataMap);

            configs.put("chat_collectPayment", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(4);

            dataMap.put("seatType", "more");
            dataMap.put("appId", "todo_todo");
            dataMap.put("order", 7);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_todo_todo", "home_todo_tabApp", dataMap);

            configs.put("home_tabApp_todo_todo", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_search_entry", "dt_shortcut_search", null);

            configs.put("dt_shortcut_search_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_dingtalk_name_card", "im_chat_add_app_dingtalk_name_card", null);

            configs.put("im_chat_add_app_dingtalk_name_card", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid10", "chat_sessionSearch_header", null);

            configs.put("__uuid10", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid11", "chat_sessionDingKitEntrance_header", null);

            configs.put("__uuid11", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid12", "chat_sessionNetworkError_header", null);

            configs.put("__uuid12", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid13", "chat_sessionRetry_header", null);

            configs.put("__uuid13", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid14", "chat_sessionPushTaskList_header", null);

            configs.put("__uuid14", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid15", "chat_sessionPushTaskHeader_header", null);

            configs.put("__uuid15", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_home_flashminutes", "", dataMap);

            configs.put("conf_home_flashminutes", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_scan", "", dataMap);

            configs.put("discovery_scan", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("contributors", "$__uuid554");

            RawConfig config = new ConfigEntry("dt_mcs_behavior_manager", "dt_mcs_behavior_manager", dataMap);

            configs.put("dt_mcs_behavior_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_service_desk", "home_more_service_desk", null);

            configs.put("home_more_service_desk", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(5);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid123");
            list.add("$__uuid124");
            list.add("$__uuid125");
            list.add("$__uuid126");
            list.add("$__uuid127");
            list.add("$__uuid128");
            list.add("$__uuid129");
            list.add("$__uuid130");
            dataMap.put("im_conversationSettingFunc_slot_new", list);
            List<Object> list2 = new ArrayList<Object>();
            // __uuid131 and __uuid133 both depend on isGroupSettingNew. The other six elements of
            // this list are unconditional.
            list2.add(new ConditionalValue("$__uuid131", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isGroupSettingNew", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list2.add("$__uuid132");
            list2.add(new ConditionalValue("$__uuid133", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isGroupSettingNew", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list2.add("$__uuid134");
            list2.add("$__uuid135");
            list2.add("$__uuid136");
            list2.add("$__uuid137");
            list2.add("$__uuid138");
            dataMap.put("im_conversationSettingGroupChatMenu_slot", list2);
            List<String> list3 = new ArrayList<String>();
            list3.add("$__uuid139");
            list3.add("$__uuid140");
            list3.add("$__uuid141");
            list3.add("$__uuid142");
            list3.add("$__uuid143");
            list3.add("$__uuid144");
            dataMap.put("im_conversationSettingGroupChatMenuV2_slot", list3);
            List<Object> list4 = new ArrayList<Object>();
            list4.add("$__uuid101");
            list4.add("$__uuid102");
            list4.add("$__uuid103");
            list4.add("$__uuid104");
            list4.add("$__uuid105");
            list4.add("$__uuid106");
            list4.add("$__uuid107");
            // The only conditional entry in the single-chat menu. __uuid108's value names the
            // single_chat_group_switch plugin entry.
            list4.add(new ConditionalValue("$__uuid108", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("isSingleChatGroupSwitch", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list4.add("$__uuid109");
            list4.add("$__uuid110");
            list4.add("$__uuid111");
            dataMap.put("im_conversationSettingSingleChatMenu_slot", list4);
            List<String> list5 = new ArrayList<String>();
            list5.add("$__uuid112");
            list5.add("$__uuid113");
            list5.add("$__uuid114");
            list5.add("$__uuid115");
            list5.add("$__uuid116");
            list5.add("$__uuid117");
            list5.add("$__uuid118");
            list5.add("$__uuid119");
            list5.add("$__uuid120");
            list5.add("$__uuid121");
            list5.add("$__uuid122");
            dataMap.put("im_conversationSettingFunc_slot", list5);

            RawConfig config = new ConfigEntry("im_conversationSetting_container", "im_conversationSetting_container", dataMap);

            configs.put("im_conversationSetting_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("recordFragment", "$__uuid805");

            RawConfig config = new ConfigEntry("tele_impl_av_home_fragment", "tele_impl_av_home_fragment", dataMap);

            configs.put("tele_impl_av_home_fragment", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("discovery_smartDevice", "", dataMap);

            configs.put("discovery_smartDevice", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_alipay_transfer", "im_chat_add_app_alipay_transfer", null);

            configs.put("im_chat_add_app_alipay_transfer", config);
        }

        {

            RawConfig config = new ConfigEntry("home_top_entry_service_desk", "home_top_entry_service_desk", null);

            configs.put("home_top_entry_service_desk", config);
        }

        {

            RawConfig config = new ConfigEntry("module_featureSwitch", "module_featureSwitch_impl", null);

            configs.put("module_featureSwitch", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid38", "chat_sessionPLGImageBanner_header", null);

            configs.put("__uuid38", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid39", "chat_sessionImageBanner_header", null);

            configs.put("__uuid39", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid528", "im_conversation_filter_config", null);

            configs.put("__uuid528", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid529", "im_conversation_unread_notify_config", null);

            configs.put("__uuid529", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid41", "chat_secondSessionOANotificationAgg_header", null);

            configs.put("__uuid41", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid533", "tele_conf_im_audio_record_enable", null);

            configs.put("__uuid533", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid775", "space_saveSpace_bottomMenu", null);

            configs.put("__uuid775", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid42", "chat_sessionLowPowerModeGuide_header", null);

            configs.put("__uuid42", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid534", "tele_conf_im_video_record_enable", null);

            configs.put("__uuid534", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid776", "space_saveToPhone_bottomMenu", null);

            configs.put("__uuid776", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("sort", 999);

            RawConfig config = new ConfigEntry("__uuid43", "chat_sessionShortcutEntryList_header", dataMap);

            configs.put("__uuid43", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid531", "im_burn_chat_config", null);

            configs.put("__uuid531", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid773", "space_rename_bottomMenu", null);

            configs.put("__uuid773", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid44", "im_chat_edu_floating_button", null);

            configs.put("__uuid44", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid532", "im_recreate_chat_when_ui_mode_changed", null);

            configs.put("__uuid532", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid774", "space_repath_bottomMenu", null);

            configs.put("__uuid774", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid45", "im_chat_concern_guider_plugin", null);

            configs.put("__uuid45", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid537", "exclusive_pkg_xpn_prompt_menu", null);

            configs.put("__uuid537", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid779", "space_upload_bottomMenu", null);

            configs.put("__uuid779", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid46", "im_chat_working_status_plugin", null);

            configs.put("__uuid46", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid538", "dingtalk_openapi_native_bridge", null);

            configs.put("__uuid538", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid47", "im_chat_kankan_plugin", null);

            configs.put("__uuid47", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid535", "tele_conf_im_notification_sound_enable", null);

            configs.put("__uuid535", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid777", "space_sendFileLink_bottomMenu", null);

            configs.put("__uuid777", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid48", "im_chat_voice_translate_guide_plugin", null);

            configs.put("__uuid48", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid536", "WatchSetting", null);

            configs.put("__uuid536", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid778", "space_send_bottomMenu", null);

            configs.put("__uuid778", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid771", "space_publicAreaAcl_bottomMenu", null);

            configs.put("__uuid771", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid530", "im_message_notify_config", null);

            configs.put("__uuid530", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid772", "space_releaseEditLock_bottomMenu", null);

            configs.put("__uuid772", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid40", "chat_sessionExclusivePackageUpgrade_header", null);

            configs.put("__uuid40", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid770", "space_print_bottomMenu", null);

            configs.put("__uuid770", config);
        }

        {

            RawConfig config = new ConfigEntry("im_chat_add_app_space", "im_chat_add_app_space", null);

            configs.put("im_chat_add_app_space", config);
        }

        {

            RawConfig config = new ConfigEntry("account_service", "account_service_impl", null);

            configs.put("account_service", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid49", "im_chat_send_msg_weak_network_tip_plugin", null);

            configs.put("__uuid49", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid539", "dynamic_extensionpoint_config", null);

            configs.put("__uuid539", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid52", "red_packet_chat_page_event_plugin", null);

            configs.put("__uuid52", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid302", "im_chat_add_app_gis", null);

            configs.put("__uuid302", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid544", "live_anchor_plugin_switch_camera", null);

            configs.put("__uuid544", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid786", "authLogin_overriderUrl_handler", null);

            configs.put("__uuid786", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid53", "tele_conf_chat_page_event_plugin", null);

            configs.put("__uuid53", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid303", "im_chat_add_app_festival_red_packet", null);

            configs.put("__uuid303", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid545", "live_anchor_plugin_switch_beauty", null);

            configs.put("__uuid545", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid686");
            list.add("$__uuid687");
            list.add("$__uuid688");
            list.add("$__uuid689");
            list.add("$__uuid690");
            list.add("$__uuid691");
            list.add("$__uuid692");
            list.add("$__uuid693");
            list.add("$__uuid694");
            list.add("$__uuid695");
            list.add("$__uuid696");
            list.add("$__uuid697");
            list.add("$__uuid698");
            list.add("$__uuid699");
            dataMap.put("menus", list);

            RawConfig config = new ConfigEntry("im_chat_photo_browser_low_frequency", "im_chat_photo_browser_low_frequency", dataMap);

            configs.put("im_chat_photo_browser_low_frequency", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid787", "tele_conf_speaker_small_toggle_view_dt_app", null);

            configs.put("__uuid787", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid54", "live_chat_page_event_plugin", null);

            configs.put("__uuid54", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid300", "im_chat_add_app_camera", null);

            configs.put("__uuid300", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid542", "live_anchor_plugin_question", null);

            configs.put("__uuid542", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid784", "cmail_message_uploader_create_plugin", null);

            configs.put("__uuid784", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(3);

            List<String> list = new ArrayList<String>();
            // The ten event names __uuid45 to __uuid54 are all put in this method, as are
            // chat_collectPayment and chat_redPacket.
            list.add("$__uuid45");
            list.add("$__uuid46");
            list.add("$__uuid47");
            list.add("$__uuid48");
            list.add("$__uuid49");
            list.add("$__uuid50");
            list.add("$__uuid51");
            list.add("$__uuid52");
            list.add("$__uuid53");
            list.add("$__uuid54");
            dataMap.put("chat_page_event", list);
            dataMap.put("chat_collectPayment", "$chat_collectPayment");
            dataMap.put("chat_redPacket", "$chat_redPacket");

            RawConfig config = new ConfigEntry("im_chat_container", "im_chat_container", dataMap);

            configs.put("im_chat_container", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid55", "edu_msg_user_tag_plugin", null);

            configs.put("__uuid55", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid301", "im_chat_add_app_video_conf", null);

            configs.put("__uuid301", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid543", "live_anchor_plugin_switch_barrage", null);

            configs.put("__uuid543", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid785", "mail_cache_clear_plugin", null);

            configs.put("__uuid785", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid56", "im_msg_global_tag_plugin", null);

            configs.put("__uuid56", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid306", "im_chat_add_app_live", null);

            configs.put("__uuid306", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid548", "live_anchor_plugin_more", null);

            configs.put("__uuid548", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid57", "edu_chat_msg_unread_plugin", null);

            configs.put("__uuid57", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid307", "im_chat_add_app_calendar", null);

            configs.put("__uuid307", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid549", "redpackets_is_alipaybind", null);

            configs.put("__uuid549", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid58", "hidden_chat_msg_unread_plugin", null);

            configs.put("__uuid58", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid304", "im_chat_add_app_ding_doc", null);

            configs.put("__uuid304", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid546", "live_anchor_plugin_link", null);

            configs.put("__uuid546", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid788", "tele_conf_top_right_more_view_dt_app", null);

            configs.put("__uuid788", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("value", "$__uuid279");

            RawConfig config = new ConfigEntry("__uuid59", "im_chat_add_app_list", dataMap);

            configs.put("__uuid59", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid305", "im_chat_add_app_space", null);

            configs.put("__uuid305", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid547", "live_player_plugin_share", null);

            configs.put("__uuid547", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid789", "tele_conf_switch_camera_toggle_view_dt_app", null);

            configs.put("__uuid789", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid540", "live_anchor_plugin_clarity", null);

            configs.put("__uuid540", config);
        }

        {

            RawConfig config = new ConfigEntry("config_service", "dt_config_service_impl", null);

            configs.put("config_service", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid782", "space_onlineEdit_bottomMenu", null);

            configs.put("__uuid782", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid541", "live_anchor_plugin_setting", null);

            configs.put("__uuid541", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid783", "space_fileCreateWuYing_bottomMenu", null);

            configs.put("__uuid783", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid50", "im_single_chat_group_switch_plugin", null);

            configs.put("__uuid50", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid780", "space_webSave_bottomMenu", null);

            configs.put("__uuid780", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid51", "im_oa_notification_agg_sys_tips_plugin", null);

            configs.put("__uuid51", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid781", "space_webSend_bottomMenu", null);

            configs.put("__uuid781", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid727");
            list.add("$__uuid728");
            dataMap.put("uploadMenus", list);

            RawConfig config = new ConfigEntry("space_linkShareList_page", "space_linkShareList_page", dataMap);

            configs.put("space_linkShareList_page", config);
        }

        {

            RawConfig config = new ConfigEntry("home_more_projection", "home_more_projection", null);

            configs.put("home_more_projection", config);
        }

        {

            RawConfig config = new ConfigEntry("tele_conf_record_detail_plugin", "tele_conf_record_detail_plugin", null);

            configs.put("tele_conf_record_detail_plugin", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid16", "chat_sessionImBanner_header", null);

            configs.put("__uuid16", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid508", "im_conversationSetting_menu_aiTranslator_plugin", null);

            configs.put("__uuid508", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid17", "chat_sessionDeviceStatus_header", null);

            configs.put("__uuid17", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid509", "im_conversationSetting_menu_ownerManage_plugin", null);

            configs.put("__uuid509", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid18", "chat_sessionIPadStatus_header", null);

            configs.put("__uuid18", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid506", "im_conversationSetting_menu_noteName_plugin", null);

            configs.put("__uuid506", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid748", "space_delete_bottomMenu", null);

            configs.put("__uuid748", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid19", "chat_sessionCmail_header", null);

            configs.put("__uuid19", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid507", "im_conversationSetting_menu_bg_plugin", null);

            configs.put("__uuid507", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid749", "space_deleteToRecycle_bottomMenu", null);

            configs.put("__uuid749", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("retryTips", "$teleConfRetry_retryTips");

            RawConfig config = new ConfigEntry("tele_conf_retry_page", "tele_conf_retry_page", dataMap);

            configs.put("tele_conf_retry_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid511", "im_conversationSetting_menu_work_bench_plugin", null);

            configs.put("__uuid511", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid753", "space_favorite_bottomMenu", null);

            configs.put("__uuid753", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid20", "chat_sessionMicroApp_header", null);

            configs.put("__uuid20", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid512", "im_conversationSetting_menu_app_plugin", null);

            configs.put("__uuid512", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid754", "space_fileHelp_bottomMenu", null);

            configs.put("__uuid754", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid21", "chat_sessionGuide_header", null);

            configs.put("__uuid21", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid751", "space_downloadPause_bottomMenu", null);

            configs.put("__uuid751", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid22", "chat_sessionDocSticker_header", null);

            configs.put("__uuid22", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid510", "im_conversationSetting_menu_assistant_plugin", null);

            configs.put("__uuid510", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid752", "space_mail_bottomMenu", null);

            configs.put("__uuid752", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid23", "chat_sessionTeleConf_header", null);

            configs.put("__uuid23", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid515", "im_conversationSetting_menu_create_org_plugin", null);

            configs.put("__uuid515", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid757", "space_FileShare_bottomMenu", null);

            configs.put("__uuid757", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid24", "chat_sessionEfficientGuide_header", null);

            configs.put("__uuid24", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid516", "im_conversationSetting_menu_global_tag_plugin", null);

            configs.put("__uuid516", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid758", "space_fileTranslate_bottomMenu", null);

            configs.put("__uuid758", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(2);

            dataMap.put("emotionLike", "$im_chat_photo_like");
            dataMap.put("pictureSave", "$im_chat_photo_save");

            RawConfig config = new ConfigEntry("im_chat_photo_page", "im_chat_photo_page", dataMap);

            configs.put("im_chat_photo_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid25", "chat_sessionDisableEfficientGuide_header", null);

            configs.put("__uuid25", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid513", "im_conversationSetting_menu_convType_plugin", null);

            configs.put("__uuid513", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid755", "space_fileHistory_bottomMenu", null);

            configs.put("__uuid755", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid26", "chat_sessionTopClear_header", null);

            configs.put("__uuid26", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid514", "im_conversationSetting_menu_encrypt_plugin", null);

            configs.put("__uuid514", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid756", "space_fileInfo_bottomMenu", null);

            configs.put("__uuid756", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("conf_voipWaiting_showDingDetail", "", dataMap);

            configs.put("conf_voipWaiting_showDingDetail", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid750", "space_download_bottomMenu", null);

            configs.put("__uuid750", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("addContact_scanAdd", "", dataMap);

            configs.put("addContact_scanAdd", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid27", "chat_sessionLive_header", null);

            configs.put("__uuid27", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid519", "im_conversationSetting_menu_complain_plugin", null);

            configs.put("__uuid519", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid28", "chat_sessionLiveNew_header", null);

            configs.put("__uuid28", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid29", "chat_sessionTeleControl_header", null);

            configs.put("__uuid29", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid517", "im_conversationSetting_menu_busy_plugin", null);

            configs.put("__uuid517", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid759", "space_fileCreateYiDa_bottomMenu", null);

            configs.put("__uuid759", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid518", "im_conversationSetting_menu_mail_plugin", null);

            configs.put("__uuid518", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid30", "chat_sessionBackgroundAudio_header", null);

            configs.put("__uuid30", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid522", "im_conversationSetting_menu_disband_plugin", null);

            configs.put("__uuid522", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid764", "space_linkShare_bottomMenu", null);

            configs.put("__uuid764", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid31", "chat_sessionExclusiveTrail_header", null);

            configs.put("__uuid31", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid523", "im_conversationSetting_search_plugin", null);

            configs.put("__uuid523", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid765", "space_linkShareToApp_bottomMenu", null);

            configs.put("__uuid765", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid32", "chat_sessionDeploymentRecord_header", null);

            configs.put("__uuid32", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid520", "im_conversationSetting_menu_clear_plugin_v2", null);

            configs.put("__uuid520", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid762", "space_linkShareCopy_bottomMenu", null);

            configs.put("__uuid762", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid33", "chat_sessionNotificationSetting_header", null);

            configs.put("__uuid33", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid521", "im_conversationSetting_menu_quit_plugin", null);

            configs.put("__uuid521", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid763", "space_linkShareDelete_bottomMenu", null);

            configs.put("__uuid763", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid34", "chat_sessionRecruitmentHr_header", null);

            configs.put("__uuid34", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid526", "im_conversationSetting_link_plugin", null);

            configs.put("__uuid526", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("mailInterface", "$module_mail");

            RawConfig config = new ConfigEntry("__uuid768", "space_openWithThird_bottomMenu", dataMap);

            configs.put("__uuid768", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid35", "chat_sessionRecruitmentStudent_header", null);

            configs.put("__uuid35", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid527", "im_conversationSetting_message_top_plugin", null);

            configs.put("__uuid527", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid769", "space_pictureSaveToPhone_bottomMenu", null);

            configs.put("__uuid769", config);
        }

        {

            RawConfig config = new ConfigEntry("phone_auth_service", "phone_auth_service_impl", null);

            configs.put("phone_auth_service", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid36", "chat_sessionSyncDriveGuide_header", null);

            configs.put("__uuid36", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid524", "im_conversationSetting_pic_plugin", null);

            configs.put("__uuid524", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid766", "space_onlineEditInvite_bottomMenu", null);

            configs.put("__uuid766", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid37", "chat_sessionAutoLaunchGuide_header", null);

            configs.put("__uuid37", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid525", "im_conversationSetting_file_plugin", null);

            configs.put("__uuid525", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid767", "space_onlineEditStatistic_bottomMenu", null);

            configs.put("__uuid767", config);
        }

        {

            RawConfig config = new ConfigEntry("open_threadService", "dtThreadServiceImpl", null);

            configs.put("open_threadService", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid760", "space_groupPermissionModify_bottomMenu", null);

            configs.put("__uuid760", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid761", "space_like_bottomMenu", null);

            configs.put("__uuid761", config);
        }

        {
            // Thirty-two keys in HashMap(32) give 32 slots with a threshold of 24, so the table
            // doubles to 64 on the 25th put. Ten slots take two-element lists and the rest take
            // one name.
            Map<String, Object> dataMap = new HashMap<String, Object>(32);

            dataMap.put("im_is_phone_sms_ding_enable_fp_config_slot", "$__uuid599");
            List<String> list = new ArrayList<String>();
            list.add("$__uuid533");
            list.add("$__uuid635");
            dataMap.put("im_is_audio_record_enable_fp_config_slot", list);
            dataMap.put("im_is_encrypted_file_forward_enable_fp_config_slot", "$__uuid589");
            dataMap.put("im_is_favorite_forward_enable_fp_config_slot", "$__uuid592");
            List<String> list2 = new ArrayList<String>();
            list2.add("$__uuid530");
            list2.add("$__uuid608");
            dataMap.put("im_is_message_notify_enable_fp_config_slot", list2);
            dataMap.put("im_is_multi_select_screenshot_enable_fp_config_slot", "$__uuid576");
            List<String> list3 = new ArrayList<String>();
            list3.add("$__uuid529");
            list3.add("$__uuid609");
            dataMap.put("im_is_conversation_unread_notify_enable_fp_config_slot", list3);
            dataMap.put("im_voice_assistant_url_fp_config_slot", "$__uuid598");
            List<String> list4 = new ArrayList<String>();
            list4.add("$__uuid535");
            list4.add("$__uuid637");
            dataMap.put("im_is_notification_sound_enable_fp_config_slot", list4);
            dataMap.put("im_is_msg_forward_enable_fp_config_slot", "$__uuid593");
            dataMap.put("im_is_file_link_share_enable_fp_config_slot", "$__uuid614");
            List<String> list5 = new ArrayList<String>();
            list5.add("$__uuid607");
            list5.add("$__uuid633");
            dataMap.put("im_is_slash_command_enable_fp_config_slot", list5);
            dataMap.put("im_save_message_to_knowledge_enable_fp_config_slot", "$__uuid595");
            dataMap.put("im_message_recall_expire_limit_fp_config_slot", "$__uuid597");
            dataMap.put("im_is_conv_setting_func_enable_fp_config_slot", "$__uuid604");
            dataMap.put("im_is_chat_paste_enable_fp_config_slot", "$__uuid585");
            dataMap.put("im_is_text_emotion_enable_fp_config_slot", "$__uuid583");
            dataMap.put("im_is_msg_card_watermark_enable_fp_config_slot", "$__uuid587");
            List<String> list6 = new ArrayList<String>();
            list6.add("$__uuid528");
            list6.add("$__uuid610");
            dataMap.put("im_is_conversation_display_enable_fp_config_slot", list6);
            List<String> list7 = new ArrayList<String>();
            list7.add("$__uuid532");
            list7.add("$__uuid638");
            dataMap.put("im_recreate_chat_on_ui_mode_changed_fp_config_slot", list7);
            dataMap.put("im_is_file_forward_realm_verify_enable_fp_config_slot", "$__uuid591");
            dataMap.put("im_is_file_forward_enable_fp_config_slot", "$__uuid590");
            dataMap.put("im_create_co_group_default_for_realm_fp_config_slot", "$__uuid586");
            dataMap.put("im_all_org_create_doc_enable_fp_config_slot", "$__uuid588");
            List<String> list8 = new ArrayList<String>();
            list8.add("$__uuid531");
            list8.add("$__uuid605");
            dataMap.put("im_is_burn_chat_enable_fp_config_slot", list8);
            List<String> list9 = new ArrayList<String>();
            list9.add("$__uuid606");
            list9.add("$__uuid632");
            dataMap.put("im_is_shortcut_item_enable_fp_config_slot", list9);
            dataMap.put("im_save_image_enable_fp_config_slot", "$__uuid596");
            dataMap.put("im_is_group_history_record_enable_for_newcomer_fp_config_slot", "$__uuid613");
            dataMap.put("im_save_message_to_space_enable_fp_config_slot", "$__uuid594");
            dataMap.put("im_is_work_status_guide_enable_fp_config_slot", "$__uuid600");
            dataMap.put("im_is_work_report_enable_fp_config_slot", "$__uuid601");
            List<String> list10 = new ArrayList<String>();
            list10.add("$__uuid534");
            list10.add("$__uuid636");
            dataMap.put("im_is_video_record_enable_fp_config_slot", list10);

            RawConfig config = new ConfigEntry("im_fp_config_container", "im_fp_config_container", dataMap);

            configs.put("im_fp_config_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("mainModule", "$module_main");

            RawConfig config = new ConfigEntry("__uuid728", "space_spaceBaseImageUpload_menu", dataMap);

            configs.put("__uuid728", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("dingInterface", "$module_ding");

            RawConfig config = new ConfigEntry("__uuid729", "space_onlineEditStatisticSendDing_actionView", dataMap);

            configs.put("__uuid729", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid726", "enter_bg_tips_lifecycle", null);

            configs.put("__uuid726", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("mainModule", "$module_main");

            RawConfig config = new ConfigEntry("__uuid727", "space_spaceBaseFileUpload_menu", dataMap);

            configs.put("__uuid727", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("slot_tele_conf_room_remind", "$tele_conf_room_remind_plugin");

            RawConfig config = new ConfigEntry("container_conf_room", "container_conf_room", dataMap);

            configs.put("container_conf_room", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid85", "im_chat_bottom_menu_favorite", null);

            configs.put("__uuid85", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid731", "space_commonVideo_favoriteType", null);

            configs.put("__uuid731", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid86", "im_chat_bottom_menu_delete", null);

            configs.put("__uuid86", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("mainModuleInterface", "$module_main");

            RawConfig config = new ConfigEntry("__uuid732", "space_file_favoriteType", dataMap);

            configs.put("__uuid732", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid87", "im_chat_bottom_menu_report", null);

            configs.put("__uuid87", config);
        }

        {

            RawConfig config = new ConfigEntry("dt_shortcut_scan_entry", "dt_shortcut_scan", null);

            configs.put("dt_shortcut_scan_entry", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid88", "im_chat_bottom_menu_microApps", null);

            configs.put("__uuid88", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid730", "space_audio_favoriteType", null);

            configs.put("__uuid730", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid89", "im_chat_bottom_menu_note", null);

            configs.put("__uuid89", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("mailInterface", "$module_mail");

            RawConfig config = new ConfigEntry("__uuid735", "space_mail_favoriteType", dataMap);

            configs.put("__uuid735", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid736", "space_nameCard_favoriteType", null);

            configs.put("__uuid736", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid733", "space_gis_favoriteType", null);

            configs.put("__uuid733", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid734", "space_link_favoriteType", null);

            configs.put("__uuid734", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid80", "im_chat_botom_menu_forward", null);

            configs.put("__uuid80", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid81", "im_chat_botom_menu_save", null);

            configs.put("__uuid81", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid82", "im_chat_botom_menu_send_mail", null);

            configs.put("__uuid82", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid83", "im_chat_botom_menu_ding_drive", null);

            configs.put("__uuid83", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid84", "im_chat_bottom_menu_quick_operate", null);

            configs.put("__uuid84", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid540");
            list.add("$__uuid541");
            list.add("$__uuid542");
            dataMap.put("live_anchor_more_slot", list);

            RawConfig config = new ConfigEntry("live_anchor_more_container", "live_anchor_more_container", dataMap);

            configs.put("live_anchor_more_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("teleConfSetting_feedback", "", dataMap);

            configs.put("teleConfSetting_feedback", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(12);

            // Conditional on showTopMoreIcon, as on the pre-join page.
            dataMap.put("topRightIcon", new ConditionalValue("$__uuid788", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("showTopMoreIcon", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("confEdit", "$__uuid791");
            dataMap.put("switchCameraIcon", "$__uuid789");
            List<String> list = new ArrayList<String>();
            list.add("$__uuid792");
            list.add("$__uuid793");
            dataMap.put("confMode", list);
            dataMap.put("roomInfoConfig", "$__uuid799");
            dataMap.put("confCollaborative", "$__uuid800");
            dataMap.put("virtualBackgroundIcon", "$__uuid790");
            List<Object> list2 = new ArrayList<Object>();
            list2.add("$__uuid795");
            // The middle preset is conditional on useSpeakerLargeControl, and topLeftIcon further
            // down on useSpeakerSmallControl. The two checks run independently, and nothing here
            // makes them exclusive.
            list2.add(new ConditionalValue("$__uuid796", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("useSpeakerLargeControl", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            list2.add("$__uuid797");
            dataMap.put("confPreset", list2);
            dataMap.put("confCreate", "$__uuid798");
            dataMap.put("faceBeautyIcon", "$__uuid801");
            dataMap.put("topLeftIcon", new ConditionalValue("$__uuid787", new ConditionCode() {
                @Override
                public boolean execute(ConditionFunctionCommander conditionFunctionCommander) {
                    try {
                        return conditionFunctionCommander.execute("useSpeakerSmallControl", new String[0]);
                    } catch (Throwable th) {
                        return false;
                    }
                }
            }));
            dataMap.put("roomInfo", "$__uuid794");

            RawConfig config = new ConfigEntry("tele_conf_video_conf_create_page", "tele_conf_video_conf_create_page", dataMap);

            configs.put("tele_conf_video_conf_create_page", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid739", "space_space_favoriteType", null);

            configs.put("__uuid739", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid737", "space_oa_favoriteType", null);

            configs.put("__uuid737", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid738", "space_picture_favoriteType", null);

            configs.put("__uuid738", config);
        }

        {

            RawConfig config = new ConfigEntry("open_nativeApiService", "openapi_native_service_impl", null);

            configs.put("open_nativeApiService", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid96", "video_preview_menu_forward", null);

            configs.put("__uuid96", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid500", "im_conversationSetting_menu_groupId_plugin", null);

            configs.put("__uuid500", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid742", "space_acl_bottomMenu", null);

            configs.put("__uuid742", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid97", "video_preview_menu_to_my_self", null);

            configs.put("__uuid97", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid501", "im_conversationSetting_menu_myNick_plugin", null);

            configs.put("__uuid501", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid743", "space_coFolderDelete_bottomMenu", null);

            configs.put("__uuid743", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid98", "video_preview_menu_favorite", null);

            configs.put("__uuid98", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid740", "space_text_favoriteType", null);

            configs.put("__uuid740", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid99", "video_preview_menu_save_space", null);

            configs.put("__uuid99", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid741", "space_video_favoriteType", null);

            configs.put("__uuid741", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid504", "im_conversationSetting_menu_group_plugin", null);

            configs.put("__uuid504", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid746", "space_coFolderRename_bottomMenu", null);

            configs.put("__uuid746", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid505", "im_conversationSetting_menu_pin_plugin", null);

            configs.put("__uuid505", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid747", "space_comment_bottomMenu", null);

            configs.put("__uuid747", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid502", "im_conversationSetting_menu_mute_plugin", null);

            configs.put("__uuid502", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid744", "space_coFolderPermissionModify_bottomMenu", null);

            configs.put("__uuid744", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid503", "im_conversationSetting_menu_sticky_plugin", null);

            configs.put("__uuid503", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid745", "space_coFolderQuit_bottomMenu", null);

            configs.put("__uuid745", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid90", "video_preview_menu_save_phone", null);

            configs.put("__uuid90", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid91", "video_preview_menu_open_with_other_app", null);

            configs.put("__uuid91", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid92", "video_preview_menu_save_phone", null);

            configs.put("__uuid92", config);
        }

        {

            RawConfig config = new ConfigEntry("exclusiveSdk_openJsService", "exclusive_jsBridgeService_impl", null);

            configs.put("exclusiveSdk_openJsService", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid93", "video_preview_menu_open_with_other_app", null);

            configs.put("__uuid93", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid94", "online_video_preview_menu_save_phone", null);

            configs.put("__uuid94", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid95", "video_preview_menu_open_with_other_app", null);

            configs.put("__uuid95", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid561");
            list.add("$__uuid562");
            list.add("$__uuid563");
            list.add("$__uuid564");
            dataMap.put("safe_check_factor_view_plugin_slot", list);

            RawConfig config = new ConfigEntry("safe_check_factor_view_plugin_container", "safe_check_factor_view_plugin_container", dataMap);

            configs.put("safe_check_factor_view_plugin_container", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("monitor", "$__uuid630");

            RawConfig config = new ConfigEntry("monitor_manager", "monitor_manager", dataMap);

            configs.put("monitor_manager", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid706", "user_profile_entry_moment", null);

            configs.put("__uuid706", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid707", "user_profile_entry_calendar", null);

            configs.put("__uuid707", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid704", "user_profile_entry_calendar_v3", null);

            configs.put("__uuid704", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid705", "user_profile_entry_me_and_ta", null);

            configs.put("__uuid705", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(9);

            dataMap.put("openUrl", "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=2019082066349016&ddMode=push&page=pages%2Fproject-application-home%2Fproject-application-home");
            dataMap.put("seatType", "more");
            dataMap.put("iconText", "$dt_home_app_project");
            dataMap.put("iconFont", "icon_XDS_NewProject");
            dataMap.put("editable", true);
            dataMap.put("appId", "project_project");
            dataMap.put("activeIconFont", "icon_XDS_NewProject");
            dataMap.put("order", 10);
            dataMap.put("openType", "outer");

            RawConfig config = new ConfigEntry("home_tabApp_project_project", "home_eapp_tabApp", dataMap);

            configs.put("home_tabApp_project_project", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid708", "user_profile_entry_invite_active", null);

            configs.put("__uuid708", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid709", "user_profile_entry_send_msg", null);

            configs.put("__uuid709", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid351");
            list.add("$__uuid352");
            list.add("$__uuid353");
            list.add("$__uuid354");
            // The single-chat default lists (__uuid61, __uuid63) use the _single red packet and
            // alipay transfer keys. The group lists (__uuid62, __uuid64, and the edu list
            // __uuid60) use im_chat_add_app_red_packet_group.
            list.add("$im_chat_add_app_red_packet_single");
            list.add("$im_chat_add_app_alipay_transfer_single");
            list.add("$__uuid355");
            list.add("$__uuid356");
            list.add("$__uuid357");
            list.add("$__uuid358");
            list.add("$__uuid359");
            list.add("$__uuid360");
            list.add("$__uuid361");
            list.add("$__uuid362");
            list.add("$__uuid363");
            list.add("$__uuid364");
            list.add("$__uuid365");
            list.add("$__uuid366");
            list.add("$__uuid367");
            list.add("$__uuid368");
            list.add("$__uuid369");
            list.add("$__uuid370");
            list.add("$__uuid371");
            list.add("$__uuid372");
            list.add("$__uuid373");
            list.add("$__uuid374");
            list.add("$__uuid375");
            list.add("$__uuid376");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid63", "im_chat_default_chat_add_app_list", dataMap);

            configs.put("__uuid63", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid377");
            list.add("$__uuid378");
            list.add("$__uuid379");
            list.add("$__uuid380");
            list.add("$im_chat_add_app_red_packet_group");
            list.add("$__uuid381");
            list.add("$__uuid382");
            list.add("$__uuid383");
            list.add("$__uuid384");
            list.add("$__uuid385");
            list.add("$__uuid386");
            list.add("$__uuid387");
            list.add("$__uuid388");
            list.add("$__uuid389");
            list.add("$__uuid390");
            list.add("$__uuid391");
            list.add("$__uuid392");
            list.add("$__uuid393");
            list.add("$__uuid394");
            list.add("$__uuid395");
            list.add("$__uuid396");
            list.add("$__uuid397");
            list.add("$__uuid398");
            list.add("$__uuid399");
            list.add("$__uuid400");
            list.add("$__uuid401");
            list.add("$__uuid402");
            list.add("$__uuid403");
            list.add("$__uuid404");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid64", "im_chat_default_chat_add_app_list", dataMap);

            configs.put("__uuid64", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid710", "user_profile_entry_ding_phone", null);

            configs.put("__uuid710", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid65", "im_chat_subtitle_client", null);

            configs.put("__uuid65", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid66", "im_chat_subtitle_cooperative", null);

            configs.put("__uuid66", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid67", "im_chat_subtitle_edu", null);

            configs.put("__uuid67", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid713", "user_profile_entry_burn_chat", null);

            configs.put("__uuid713", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid68", "im_chat_subtitle_meeting", null);

            configs.put("__uuid68", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid714", "mini_profile_entry_pc_status", null);

            configs.put("__uuid714", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid69", "im_chat_subtitle_def", null);

            configs.put("__uuid69", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid711", "user_profile_entry_ding", null);

            configs.put("__uuid711", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid712", "user_profile_entry_add_friend", null);

            configs.put("__uuid712", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid280");
            list.add("$__uuid281");
            list.add("$__uuid282");
            list.add("$__uuid283");
            list.add("$__uuid284");
            list.add("$__uuid285");
            list.add("$__uuid286");
            list.add("$__uuid287");
            list.add("$__uuid288");
            list.add("$__uuid289");
            list.add("$__uuid290");
            list.add("$__uuid291");
            list.add("$im_chat_add_app_edu_class_bill_group");
            list.add("$__uuid292");
            list.add("$__uuid293");
            list.add("$__uuid294");
            list.add("$__uuid295");
            list.add("$__uuid296");
            list.add("$__uuid297");
            list.add("$im_chat_add_app_red_packet_group");
            list.add("$__uuid298");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid60", "im_chat_edu_chat_add_app_list", dataMap);

            configs.put("__uuid60", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid299");
            list.add("$__uuid300");
            list.add("$__uuid301");
            list.add("$__uuid302");
            list.add("$__uuid303");
            list.add("$im_chat_add_app_red_packet_single");
            list.add("$im_chat_add_app_alipay_transfer_single");
            list.add("$__uuid304");
            list.add("$__uuid305");
            list.add("$__uuid306");
            list.add("$__uuid307");
            list.add("$__uuid308");
            list.add("$__uuid309");
            list.add("$__uuid310");
            list.add("$__uuid311");
            list.add("$__uuid312");
            list.add("$__uuid313");
            list.add("$__uuid314");
            list.add("$__uuid315");
            list.add("$__uuid316");
            list.add("$__uuid317");
            list.add("$__uuid318");
            list.add("$__uuid319");
            list.add("$__uuid320");
            list.add("$__uuid321");
            list.add("$__uuid322");
            list.add("$__uuid323");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid61", "im_chat_default_chat_add_app_list", dataMap);

            configs.put("__uuid61", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("visible", true);

            RawConfig config = new ConfigEntry("tekePstnConf_purchase", "", dataMap);

            configs.put("tekePstnConf_purchase", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid324");
            list.add("$__uuid325");
            list.add("$__uuid326");
            list.add("$__uuid327");
            list.add("$__uuid328");
            list.add("$im_chat_add_app_red_packet_group");
            list.add("$__uuid329");
            list.add("$__uuid330");
            list.add("$__uuid331");
            list.add("$__uuid332");
            list.add("$__uuid333");
            list.add("$__uuid334");
            list.add("$__uuid335");
            list.add("$__uuid336");
            list.add("$__uuid337");
            list.add("$__uuid338");
            list.add("$__uuid339");
            list.add("$__uuid340");
            list.add("$__uuid341");
            list.add("$__uuid342");
            list.add("$__uuid343");
            list.add("$__uuid344");
            list.add("$__uuid345");
            list.add("$__uuid346");
            list.add("$__uuid347");
            list.add("$__uuid348");
            list.add("$__uuid349");
            list.add("$__uuid350");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid62", "im_chat_default_chat_add_app_list", dataMap);

            configs.put("__uuid62", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid717", "mini_profile_entry_safety_center", null);

            configs.put("__uuid717", config);
        }

        {

            RawConfig config = new ConfigEntry("emas_crash_reporter", "health_crash_emasReporter", null);

            configs.put("emas_crash_reporter", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid718", "mini_profile_entry_health_code", null);

            configs.put("__uuid718", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            dataMap.put("getProxy", "$and_tele_notification_plugin");

            RawConfig config = new ConfigEntry("and_tele_notification_listener_proxy", "and_tele_notification_listener_proxy", dataMap);

            configs.put("and_tele_notification_listener_proxy", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid715", "mini_profile_entry_pad_status", null);

            configs.put("__uuid715", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid716", "mini_profile_entry_switch_account", null);

            configs.put("__uuid716", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // All seven names, __uuid714 to __uuid720, are put in this method as
            // mini_profile_entry_* entries.
            list.add("$__uuid714");
            list.add("$__uuid715");
            list.add("$__uuid716");
            list.add("$__uuid717");
            list.add("$__uuid718");
            list.add("$__uuid719");
            list.add("$__uuid720");
            dataMap.put("customMiniProfileEntryList", list);

            RawConfig config = new ConfigEntry("mini_profile", "mini_profile", dataMap);

            configs.put("mini_profile", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid719", "mini_profile_entry_service_help", null);

            configs.put("__uuid719", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid74", "im_chat_water_mark_safe_group", null);

            configs.put("__uuid74", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid720", "mini_profile_entry_setting", null);

            configs.put("__uuid720", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid75", "realm_chat_watermark_plugin", null);

            configs.put("__uuid75", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid721", "profile_biz_name_card_kankan_follow", null);

            configs.put("__uuid721", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid76", "realm_common_watermark_plugin", null);

            configs.put("__uuid76", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid405");
            list.add("$__uuid406");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid77", "im_chat_menu_list", dataMap);

            configs.put("__uuid77", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            list.add("$__uuid407");
            list.add("$__uuid408");
            list.add("$__uuid409");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid78", "im_chat_menu_list", dataMap);

            configs.put("__uuid78", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid724", "mobanConfigExtension", null);

            configs.put("__uuid724", config);
        }

        {
            Map<String, Object> dataMap = new HashMap<String, Object>(1);

            List<String> list = new ArrayList<String>();
            // Forty-three menu names, __uuid410 to __uuid452. The im_chat_menu_container entry
            // names this list unconditionally.
            list.add("$__uuid410");
            list.add("$__uuid411");
            list.add("$__uuid412");
            list.add("$__uuid413");
            list.add("$__uuid414");
            list.add("$__uuid415");
            list.add("$__uuid416");
            list.add("$__uuid417");
            list.add("$__uuid418");
            list.add("$__uuid419");
            list.add("$__uuid420");
            list.add("$__uuid421");
            list.add("$__uuid422");
            list.add("$__uuid423");
            list.add("$__uuid424");
            list.add("$__uuid425");
            list.add("$__uuid426");
            list.add("$__uuid427");
            list.add("$__uuid428");
            list.add("$__uuid429");
            list.add("$__uuid430");
            list.add("$__uuid431");
            list.add("$__uuid432");
            list.add("$__uuid433");
            list.add("$__uuid434");
            list.add("$__uuid435");
            list.add("$__uuid436");
            list.add("$__uuid437");
            list.add("$__uuid438");
            list.add("$__uuid439");
            list.add("$__uuid440");
            list.add("$__uuid441");
            list.add("$__uuid442");
            list.add("$__uuid443");
            list.add("$__uuid444");
            list.add("$__uuid445");
            list.add("$__uuid446");
            list.add("$__uuid447");
            list.add("$__uuid448");
            list.add("$__uuid449");
            list.add("$__uuid450");
            list.add("$__uuid451");
            list.add("$__uuid452");
            dataMap.put("value", list);

            RawConfig config = new ConfigEntry("__uuid79", "im_chat_menu_list", dataMap);

            configs.put("__uuid79", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid725", "exclusive_lifecycle_openPlugin", null);

            configs.put("__uuid725", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid722", "about_entry_customProtocol", null);

            configs.put("__uuid722", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid723", "home_tabApp_config", null);

            configs.put("__uuid723", config);
        }

        {

            RawConfig config = new ConfigEntry("module_oa", "module_oa_impl", null);

            configs.put("module_oa", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid70", "im_chat_title_menu_url", null);

            configs.put("__uuid70", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid71", "im_chat_title_menu_tele", null);

            configs.put("__uuid71", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid72", "im_chat_title_menu_setting", null);

            configs.put("__uuid72", config);
        }

        {

            RawConfig config = new ConfigEntry("__uuid73", "im_chat_water_mark_parent_group", null);

            configs.put("__uuid73", config);
        }
    }

    // Registers each builder nested in this class under the name of the type it builds, so that
    // a lookup of that type goes classInfoMap -> plugin id -> pluginInfoMap -> builder.
    public static void registerPlugins(Map<Class<?>, String> classInfo, Map<String, PluginSlot> pluginInfo, Map<String, RawConfig> configs) {
        for (Class<?> nested : GeneratedPluginRegistry.class.getDeclaredClasses()) {
            for (java.lang.reflect.Type type : nested.getGenericInterfaces()) {
                if (!(type instanceof java.lang.reflect.ParameterizedType)
                        || ((java.lang.reflect.ParameterizedType) type).getRawType() != PluginBuilder.class) {
                    continue;
                }
                java.lang.reflect.Type built = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0];
                Class<?> builtClass = (Class<?>) (built instanceof java.lang.reflect.ParameterizedType
                        ? ((java.lang.reflect.ParameterizedType) built).getRawType() : built);
                try {
                    pluginInfo.put(builtClass.getName(), new PluginSlot((PluginBuilder<?>) nested.getDeclaredConstructor().newInstance()));
                    classInfo.put(builtClass, builtClass.getName());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    // No condition functions are registered in this registry.
    @Override
    public boolean execute(String source, String[] content) throws ConditionFunctionNotFoundException {
        // Every call throws, whatever the arguments, because no condition functions exist here.
        // The arguments are never read, so a null source or content array ends the same way.
        throw new ConditionFunctionNotFoundException();
    }


    /**
     * Returns the field itself, not a copy. Anything a caller puts or removes is seen by every
     * later lookup through this registry.
     */
    @Override
    public Map<Class<?>, String> getClassInfoMap() {
        return this.classInfoMap;
    }


    /**
     * There is no initializer for configData, so this returns null until something assigns the
     * public field. Callers have to handle a null result.
     */
    @Override
    public Map<String, RawConfig> getConfigData() {
        return this.configData;
    }


    /**
     * Returns the same live map as the pluginInfoMap field. Changes made through the result go
     * straight into the registry.
     */
    @Override
    public Map<String, PluginSlot> getPluginInfoMap() {
        return this.pluginInfoMap;
    }


    /**
     * Every builder below is a static nested class, so it can be created without a
     * GeneratedPluginRegistry instance. Every build() runs new, so each call returns a fresh
     * object and nothing is cached or shared between calls. The diamond here takes
     * ActionViewImpl's type arguments from the ActionView return type.
     */
    public static class ActionViewBuilder implements PluginBuilder<ActionView>{
        @Override
        public ActionView build() {
            return new unnamed.ActionViewImpl<>();
        }
    }


    /**
     * The builders named by short lowercase types all follow the same one-line pattern. build()
     * returns a new instance of the paired class, which has to be assignable to the builder's type
     * argument or this will not compile.
     */
    public static class A83PluginBuilder implements PluginBuilder<a83>{
        @Override
        public a83 build() {
            return new z73();
        }
    }


    /**
     * The $$Impl class is the one actually constructed. AccountService is only the static type
     * callers see through PluginBuilder.
     */
    public static class AccountServiceBuilder implements PluginBuilder<AccountService>{
        @Override
        public AccountService build() {
            return new AccountService$$Impl();
        }
    }


    /**
     * The target type is nested inside MoreBtnPlugin. The implementation is written fully
     * qualified because AnchorSlotImpl is not imported.
     */
    public static class AnchorSlotBuilder implements PluginBuilder<MoreBtnPlugin.AnchorSlot>{
        @Override
        public MoreBtnPlugin.AnchorSlot build() {
            return new com.alibaba.android.dingtalk.live.ui.anchor.plugins.AnchorSlotImpl();
        }
    }


    public static class Av6PluginBuilder implements PluginBuilder<av6>{
        @Override
        public av6 build() {
            return new zu6();
        }
    }


    public static class B35PluginBuilder implements PluginBuilder<b35>{
        @Override
        public b35 build() {
            return new a35();
        }
    }


    public static class Bc7PluginBuilder implements PluginBuilder<bc7>{
        @Override
        public bc7 build() {
            return new ac7();
        }
    }


    public static class BdgPluginBuilder implements PluginBuilder<bdg>{
        @Override
        public bdg build() {
            return new adg();
        }
    }


    public static class BedPluginBuilder implements PluginBuilder<bed>{
        @Override
        public bed build() {
            return new aed();
        }
    }


    public static class BgfPluginBuilder implements PluginBuilder<bgf>{
        @Override
        public bgf build() {
            return new agf();
        }
    }


    public static class BundleExtensionsBuilder implements PluginBuilder<BundleExtensions>{
        @Override
        public BundleExtensions build() {
            return new BundleExtensionsImpl();
        }
    }


    public static class Bk4PluginBuilder implements PluginBuilder<bk4>{
        @Override
        public bk4 build() {
            return new ak4();
        }
    }


    public static class BxePluginBuilder implements PluginBuilder<bxe>{
        @Override
        public bxe build() {
            return new zwe();
        }
    }


    public static class C95PluginBuilder implements PluginBuilder<c95>{
        @Override
        public c95 build() {
            return new b95();
        }
    }


    public static class Cb5PluginBuilder implements PluginBuilder<cb5>{
        @Override
        public cb5 build() {
            return new bb5();
        }
    }


    /**
     * The type argument is CalendarInterfaceImpl itself, not a separate interface. The object
     * built is CalendarInterfaceImpl$$Impl, so that class must stay assignable to
     * CalendarInterfaceImpl.
     */
    public static class CalendarInterfaceBuilder implements PluginBuilder<CalendarInterfaceImpl>{
        @Override
        public CalendarInterfaceImpl build() {
            return new CalendarInterfaceImpl$$Impl();
        }
    }


    /**
     * Like the calendar builder, this is typed by CircleInterfaceImpl, and the built object is
     * CircleInterfaceImpl$$Impl. That class must remain assignable to CircleInterfaceImpl.
     */
    public static class CircleInterfaceBuilder2 implements PluginBuilder<CircleInterfaceImpl>{
        @Override
        public CircleInterfaceImpl build() {
            return new CircleInterfaceImpl$$Impl();
        }
    }


    public static class ChfPluginBuilder implements PluginBuilder<chf>{
        @Override
        public chf build() {
            return new bhf();
        }
    }


    public static class CobPluginBuilder implements PluginBuilder<cob>{
        @Override
        public cob build() {
            return new bob();
        }
    }


    public static class Co2PluginBuilder implements PluginBuilder<co2>{
        @Override
        public co2 build() {
            return new bo2();
        }
    }


    public static class ConfigServiceBuilder implements PluginBuilder<ConfigService>{
        @Override
        public ConfigService build() {
            return new ConfigService$$Impl();
        }
    }


    /**
     * The built type is the plugin class, and what is created is the $$Impl class next to it.
     * Changing CycleTipsPlugin in a way that breaks that assignment stops this builder from
     * compiling.
     */
    public static class CycleTipsBuilder implements PluginBuilder<CycleTipsPlugin>{
        @Override
        public CycleTipsPlugin build() {
            return new CycleTipsPlugin$$Impl();
        }
    }


    public static class D9iPluginBuilder implements PluginBuilder<d9i>{
        @Override
        public d9i build() {
            return new c9i();
        }
    }


    public static class Dk4PluginBuilder implements PluginBuilder<dk4>{
        @Override
        public dk4 build() {
            return new ck4();
        }
    }


    public static class DynamicCardBuilder implements PluginBuilder<DynamicCardPlugin>{
        @Override
        public DynamicCardPlugin build() {
            return new DynamicCardPluginImpl();
        }
    }


    public static class DynamicItemCmpBuilder implements PluginBuilder<DynamicItemCmpPlugin>{
        @Override
        public DynamicItemCmpPlugin build() {
            return new DynamicItemCmpPluginImpl();
        }
    }


    public static class DynamicSwSummaryBuilder implements PluginBuilder<DynamicSwSummaryPlugin>{
        @Override
        public DynamicSwSummaryPlugin build() {
            // Written fully qualified because DynamicSwSummaryPluginImpl is not imported, even
            // though the plugin type it implements is.
            return new com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicSwSummaryPluginImpl();
        }
    }


    public static class DynamicWorkCircleBuilder implements PluginBuilder<DynamicWorkCirclePlugin>{
        @Override
        public DynamicWorkCirclePlugin build() {
            // Same as the summary builder: DynamicWorkCirclePluginImpl is referenced by its full
            // name since it has no import.
            return new com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicWorkCirclePluginImpl();
        }
    }


    public static class T97PluginBuilder implements PluginBuilder<t97>{
        @Override
        public t97 build() {
            return new s97();
        }
    }


    public static class Ty7PluginBuilder implements PluginBuilder<ty7>{
        @Override
        public ty7 build() {
            return new sy7();
        }
    }


    public static class Zt5PluginBuilder implements PluginBuilder<zt5>{
        @Override
        public zt5 build() {
            return new yt5();
        }
    }


    public static class Zd4PluginBuilder implements PluginBuilder<zd4>{
        @Override
        public zd4 build() {
            return new yd4();
        }
    }


    public static class Zo5PluginBuilder implements PluginBuilder<zo5>{
        @Override
        public zo5 build() {
            return new yo5();
        }
    }


    public static class Ze7PluginBuilder implements PluginBuilder<ze7>{
        @Override
        public ze7 build() {
            return new ye7();
        }
    }


    public static class YbbPluginBuilder implements PluginBuilder<ybb>{
        @Override
        public ybb build() {
            return new xbb();
        }
    }


    public static class YbgPluginBuilder implements PluginBuilder<ybg>{
        @Override
        public ybg build() {
            return new xbg();
        }
    }


    public static class Yc7PluginBuilder implements PluginBuilder<yc7>{
        @Override
        public yc7 build() {
            return new xc7();
        }
    }


    public static class Xx5PluginBuilder implements PluginBuilder<xx5>{
        @Override
        public xx5 build() {
            return new wx5();
        }
    }


    public static class Xk7PluginBuilder implements PluginBuilder<xk7>{
        @Override
        public xk7 build() {
            return new wk7();
        }
    }


    public static class Xj4PluginBuilder implements PluginBuilder<xj4>{
        @Override
        public xj4 build() {
            return new wj4();
        }
    }


    public static class Xe3PluginBuilder implements PluginBuilder<xe3>{
        @Override
        public xe3 build() {
            return new we3();
        }
    }


    public static class XedPluginBuilder implements PluginBuilder<xed>{
        @Override
        public xed build() {
            return new wed();
        }
    }


    public static class W47PluginBuilder implements PluginBuilder<w47>{
        @Override
        public w47 build() {
            return new v47();
        }
    }


    public static class W96PluginBuilder implements PluginBuilder<w96>{
        @Override
        public w96 build() {
            return new v96();
        }
    }


    public static class VocPluginBuilder implements PluginBuilder<voc>{
        @Override
        public voc build() {
            return new uoc();
        }
    }


    public static class VedPluginBuilder implements PluginBuilder<ved>{
        @Override
        public ved build() {
            return new ued();
        }
    }


    public static class Vd5PluginBuilder implements PluginBuilder<vd5>{
        @Override
        public vd5 build() {
            return new ud5();
        }
    }


    public static class Vn5PluginBuilder implements PluginBuilder<vn5>{
        @Override
        public vn5 build() {
            return new un5();
        }
    }


    public static class Vq1PluginBuilder implements PluginBuilder<vq1>{
        @Override
        public vq1 build() {
            return new uq1();
        }
    }


    public static class VxhPluginBuilder implements PluginBuilder<vxh>{
        @Override
        public vxh build() {
            return new uxh();
        }
    }


    public static class UdfPluginBuilder implements PluginBuilder<udf>{
        @Override
        public udf build() {
            return new tdf();
        }
    }


    public static class UefPluginBuilder implements PluginBuilder<uef>{
        @Override
        public uef build() {
            return new tef();
        }
    }


    public static class U0ePluginBuilder implements PluginBuilder<u0e>{
        @Override
        public u0e build() {
            return new t0e();
        }
    }


    public static class U24PluginBuilder implements PluginBuilder<u24>{
        @Override
        public u24 build() {
            return new t24();
        }
    }


    public static class Uh9PluginBuilder implements PluginBuilder<uh9>{
        @Override
        public uh9 build() {
            return new th9();
        }
    }


    public static class TpePluginBuilder implements PluginBuilder<tpe>{
        @Override
        public tpe build() {
            return new spe();
        }
    }


    public static class TddPluginBuilder implements PluginBuilder<tdd>{
        @Override
        public tdd build() {
            return new sdd();
        }
    }


    /**
     * Typed by the concrete TelConfInterfaceImpl. TelConfInterfaceImpl$$Impl must stay assignable
     * to it.
     */
    public static class TelConfInterfaceBuilder implements PluginBuilder<TelConfInterfaceImpl>{
        @Override
        public TelConfInterfaceImpl build() {
            return new TelConfInterfaceImpl$$Impl();
        }
    }


    public static class ThreadServiceBuilder implements PluginBuilder<ThreadService>{
        @Override
        public ThreadService build() {
            return new ThreadService$$Impl();
        }
    }


    public static class Qd7PluginBuilder implements PluginBuilder<qd7>{
        @Override
        public qd7 build() {
            return new pd7();
        }
    }


    public static class Qj6PluginBuilder implements PluginBuilder<qj6>{
        @Override
        public qj6 build() {
            return new pj6();
        }
    }


    public static class QrCodeIdentityMenuBuilder implements PluginBuilder<QrCodeIdentityMenuPlugin>{
        @Override
        public QrCodeIdentityMenuPlugin build() {
            return new QrCodeIdentityMenuPluginImpl();
        }
    }


    public static class Qx9PluginBuilder implements PluginBuilder<qx9>{
        @Override
        public qx9 build() {
            return new px9();
        }
    }


    public static class QwePluginBuilder implements PluginBuilder<qwe>{
        @Override
        public qwe build() {
            return new owe();
        }
    }


    public static class Rn3PluginBuilder implements PluginBuilder<rn3>{
        @Override
        public rn3 build() {
            return new qn3();
        }
    }


    public static class Rt5PluginBuilder implements PluginBuilder<rt5>{
        @Override
        public rt5 build() {
            return new qt5();
        }
    }


    public static class Rq5PluginBuilder implements PluginBuilder<rq5>{
        @Override
        public rq5 build() {
            return new qq5();
        }
    }


    public static class s0ePluginBuilder implements PluginBuilder<s0e>{
        @Override
        public s0e build() {
            return new r0e();
        }
    }


    public static class S7PluginBuilder implements PluginBuilder<unnamed.s7>{
        @Override
        public unnamed.s7 build() {
            return new unnamed.r7();
        }
    }


    public static class Ss1PluginBuilder implements PluginBuilder<ss1>{
        @Override
        public ss1 build() {
            return new rs1();
        }
    }


    public static class Sb7PluginBuilder implements PluginBuilder<sb7>{
        @Override
        public sb7 build() {
            return new rb7();
        }
    }


    public static class SessionGuideHeaderBuilder implements PluginBuilder<SessionGuideHeaderPlugin>{
        @Override
        public SessionGuideHeaderPlugin build() {
            return new SessionGuideHeaderPluginImpl();
        }
    }


    public static class SfgPluginBuilder implements PluginBuilder<sfg>{
        @Override
        public sfg build() {
            return new rfg();
        }
    }


    public static class P9ePluginBuilder implements PluginBuilder<p9e>{
        @Override
        public p9e build() {
            return new o9e();
        }
    }


    public static class PedPluginBuilder implements PluginBuilder<ped>{
        @Override
        public ped build() {
            return new oed();
        }
    }


    /**
     * Every call creates a new PhoneAuthInterface$$Impl. Any state a caller expects to share has
     * to be kept outside the built object.
     */
    public static class PhoneAuthInterfaceBuilder implements PluginBuilder<PhoneAuthInterface>{
        @Override
        public PhoneAuthInterface build() {
            return new PhoneAuthInterface$$Impl();
        }
    }


    public static class OAInterfaceBuilder implements PluginBuilder<OAInterface>{
        @Override
        public OAInterface build() {
            return new OAInterface$$Impl();
        }
    }


    public static class OoPluginBuilder implements PluginBuilder<unnamed.oo>{
        @Override
        public unnamed.oo build() {
            return new unnamed.no();
        }
    }


    public static class Ob7PluginBuilder implements PluginBuilder<ob7>{
        @Override
        public ob7 build() {
            return new nb7();
        }
    }


    public static class Ov6PluginBuilder implements PluginBuilder<ov6>{
        @Override
        public ov6 build() {
            return new nv6();
        }
    }


    public static class Nx1PluginBuilder implements PluginBuilder<nx1>{
        @Override
        public nx1 build() {
            return new mx1();
        }
    }


    public static class JePluginBuilder implements PluginBuilder<unnamed.je>{
        @Override
        public unnamed.je build() {
            return new unnamed.ie();
        }
    }


    public static class NffPluginBuilder implements PluginBuilder<nff>{
        @Override
        public nff build() {
            return new mff();
        }
    }


    public static class NativeApiServiceBuilder implements PluginBuilder<NativeApiService>{
        @Override
        public NativeApiService build() {
            return new NativeApiService$$Impl();
        }
    }


    public static class Mn5PluginBuilder implements PluginBuilder<mn5>{
        @Override
        public mn5 build() {
            return new ln5();
        }
    }


    public static class Mn3PluginBuilder implements PluginBuilder<mn3>{
        @Override
        public mn3 build() {
            return new ln3();
        }
    }


    public static class Mn2PluginBuilder implements PluginBuilder<mn2>{
        @Override
        public mn2 build() {
            return new ln2();
        }
    }


    public static class MvePluginBuilder implements PluginBuilder<mve>{
        @Override
        public mve build() {
            return new lve();
        }
    }


    public static class MyaPluginBuilder implements PluginBuilder<mya>{
        @Override
        public mya build() {
            return new lya();
        }
    }


    /**
     * As with CycleTipsBuilder, the plugin class is the type argument and its $$Impl sibling is
     * what gets constructed.
     */
    public static class MyBetaFeatureBuilder implements PluginBuilder<MyBetaFeaturePlugin>{
        @Override
        public MyBetaFeaturePlugin build() {
            return new MyBetaFeaturePlugin$$Impl();
        }
    }


    public static class Mf6PluginBuilder implements PluginBuilder<mf6>{
        @Override
        public mf6 build() {
            return new lf6();
        }
    }


    public static class Lq8PluginBuilder implements PluginBuilder<lq8>{
        @Override
        public lq8 build() {
            return new kq8();
        }
    }


    public static class Lm7PluginBuilder implements PluginBuilder<lm7>{
        @Override
        public lm7 build() {
            return new km7();
        }
    }


    public static class Lf3PluginBuilder implements PluginBuilder<lf3>{
        @Override
        public lf3 build() {
            return new kf3();
        }
    }


    public static class LddPluginBuilder implements PluginBuilder<ldd>{
        @Override
        public ldd build() {
            return new kdd();
        }
    }


    public static class LiveScheduleModelBuilder implements PluginBuilder<LiveScheduleModelPlugin>{
        @Override
        public LiveScheduleModelPlugin build() {
            return new LiveScheduleModelPluginImpl();
        }
    }


    public static class LbgPluginBuilder implements PluginBuilder<lbg>{
        @Override
        public lbg build() {
            return new kbg();
        }
    }


    public static class LightAppRuntimeReverseBuilder2 implements PluginBuilder<unnamed.cn_2>{
        @Override
        public unnamed.cn_2 build() {
            return new unnamed.bn();
        }
    }


    public static class KoePluginBuilder implements PluginBuilder<koe>{
        @Override
        public koe build() {
            return new joe();
        }
    }


    public static class Kg5PluginBuilder implements PluginBuilder<kg5>{
        @Override
        public kg5 build() {
            return new jg5();
        }
    }


    public static class K97PluginBuilder implements PluginBuilder<k97>{
        @Override
        public k97 build() {
            return new j97();
        }
    }


    public static class JzhPluginBuilder implements PluginBuilder<jzh>{
        @Override
        public jzh build() {
            return new izh();
        }
    }


    public static class JhePluginBuilder implements PluginBuilder<jhe>{
        @Override
        public jhe build() {
            return new ihe();
        }
    }


    public static class JgfPluginBuilder implements PluginBuilder<jgf>{
        @Override
        public jgf build() {
            return new igf();
        }
    }


    public static class JedPluginBuilder implements PluginBuilder<jed>{
        @Override
        public jed build() {
            return new ied();
        }
    }


    public static class Ib3PluginBuilder implements PluginBuilder<ib3>{
        @Override
        public ib3 build() {
            return new hb3();
        }
    }


    public static class IpePluginBuilder implements PluginBuilder<ipe>{
        @Override
        public ipe build() {
            return new hpe();
        }
    }


    public static class HomeVCardBuilder implements PluginBuilder<HomeVCardPlugin>{
        @Override
        public HomeVCardPlugin build() {
            return new HomeVCardPluginImpl();
        }
    }


    public static class HomeAdsBuilder implements PluginBuilder<HomeAdsPlugin>{
        @Override
        public HomeAdsPlugin build() {
            return new HomeAdsPluginImpl();
        }
    }


    public static class HomePrivilegeBuilder implements PluginBuilder<HomePrivilegePlugin>{
        @Override
        public HomePrivilegePlugin build() {
            return new HomePrivilegePluginImpl();
        }
    }


    public static class HomeCircleBuilder implements PluginBuilder<HomeCirclePlugin>{
        @Override
        public HomeCirclePlugin build() {
            return new HomeCirclePluginImpl();
        }
    }


    public static class Hn3PluginBuilder implements PluginBuilder<hn3>{
        @Override
        public hn3 build() {
            return new gn3();
        }
    }


    public static class Gm4PluginBuilder implements PluginBuilder<gm4>{
        @Override
        public gm4 build() {
            return new fm4();
        }
    }


    public static class G9ePluginBuilder implements PluginBuilder<g9e>{
        @Override
        public g9e build() {
            return new f9e();
        }
    }


    public static class FgfPluginBuilder implements PluginBuilder<fgf>{
        @Override
        public fgf build() {
            return new egf();
        }
    }


    public static class Fa8PluginBuilder implements PluginBuilder<fa8>{
        @Override
        public fa8 build() {
            return new ea8();
        }
    }


    public static class FndPluginBuilder implements PluginBuilder<fnd>{
        @Override
        public fnd build() {
            return new end();
        }
    }


    /**
     * Each call gives a new FeatureSwitchInterface$$Impl, so two callers never receive the same
     * instance from this builder.
     */
    public static class FeatureSwitchInterfaceBuilder implements PluginBuilder<FeatureSwitchInterface>{
        @Override
        public FeatureSwitchInterface build() {
            return new FeatureSwitchInterface$$Impl();
        }
    }


    public static class WikiWordsTextStyleBuilder implements PluginBuilder<WikiWordsTextStylePlugin>{
        @Override
        public WikiWordsTextStylePlugin build() {
            return new WikiWordsTextStylePluginImpl();
        }
    }


    /**
     * Typed by the concrete UserRealmImpl. UserRealmImpl$$Impl must stay assignable to it for
     * build() to compile.
     */
    public static class UserRealmBuilder implements PluginBuilder<UserRealmImpl>{
        @Override
        public UserRealmImpl build() {
            return new UserRealmImpl$$Impl();
        }
    }


    public static class ExtensionUserBuilder implements PluginBuilder<unnamed.fi>{
        @Override
        public unnamed.fi build() {
            return new unnamed.ei();
        }
    }


    /**
     * This builder constructs ContactExtensionConfigImpl, which must stay assignable to
     * ContactExtensionConfig.
     */
    public static class ContactExtensionConfigBuilder implements PluginBuilder<ContactExtensionConfig>{
        @Override
        public ContactExtensionConfig build() {
            return new ContactExtensionConfigImpl();
        }
    }

    
    /**
     * Every builder is a static nested class, so it can be created without a
     * GeneratedPluginRegistry instance and holds no reference to one.
     */
    public static class DingInterfaceImplBuilder implements PluginBuilder<DingInterfaceImpl> {
		@Override
		public DingInterfaceImpl build() {
			// A new instance is made on every call and none is kept here, so callers that need one
			// shared object must cache the result themselves. DingInterfaceImpl$$Impl must stay a
			// subtype of DingInterfaceImpl, or this return no longer compiles.
			return new DingInterfaceImpl$$Impl();
		}
    }

    /**
     * PluginOne and PluginOneImpl have no import, so Java resolves them from the package unnamed.
     * The same holds for every other PluginN type and for the unimported *Impl classes below.
     * Moving this class to another package requires importing all of them.
     */
    public static class PluginOneBuilder implements PluginBuilder<PluginOne> {
		@Override
		public PluginOne build() {
			// The generic argument of PluginBuilder and the return type of build() name the same
			// type, so each builder can only hand out an instance of the type it is keyed by.
			return new PluginOneImpl();
		}
    }

    public static class PluginTwoBuilder implements PluginBuilder<PluginTwo> {
		@Override
		public PluginTwo build() {
			return new PluginTwoImpl();
		}
    }

    public static class PluginThreeBuilder implements PluginBuilder<PluginThree> {
		@Override
		public PluginThree build() {
			return new PluginThreeImpl();
		}
    }

    public static class PluginFourBuilder implements PluginBuilder<PluginFour> {
		@Override
		public PluginFour build() {
			return new PluginFourImpl();
		}
    }

    public static class PluginFiveBuilder implements PluginBuilder<PluginFive> {
		@Override
		public PluginFive build() {
			return new PluginFiveImpl();
		}
    }

    public static class SessionEfficientGuideHeaderPluginBuilder implements PluginBuilder<SessionEfficientGuideHeaderPlugin> {
		@Override
		public SessionEfficientGuideHeaderPlugin build() {
			return new SessionEfficientGuideHeaderPluginImpl();
		}
    }

    public static class PluginSixBuilder implements PluginBuilder<PluginSix> {
		@Override
		public PluginSix build() {
			return new PluginSixImpl();
		}
    }

    public static class PluginSevenBuilder implements PluginBuilder<PluginSeven> {
		@Override
		public PluginSeven build() {
			return new PluginSevenImpl();
		}
    }

    public static class PluginEightBuilder implements PluginBuilder<PluginEight> {
		@Override
		public PluginEight build() {
			return new PluginEightImpl();
		}
    }

    public static class PluginNineBuilder implements PluginBuilder<PluginNine> {
		@Override
		public PluginNine build() {
			return new PluginNineImpl();
		}
    }

    public static class PluginTenBuilder implements PluginBuilder<PluginTen> {
		@Override
		public PluginTen build() {
			return new PluginTenImpl();
		}
    }

    /**
     * This is one of the few *Impl classes that is imported, because it lives in the profession
     * package rather than in unnamed. Renaming or moving it breaks only this builder.
     */
    public static class DynamicHardwareTerminalPluginBuilder implements PluginBuilder<DynamicHardwareTerminalPlugin> {
		@Override
		public DynamicHardwareTerminalPlugin build() {
			return new DynamicHardwareTerminalPluginImpl();
		}
    }

    public static class IMChatMenuListPluginBuilder implements PluginBuilder<IMChatMenuListPlugin> {
		@Override
		public IMChatMenuListPlugin build() {
			return new IMChatMenuListPluginImpl();
		}
    }

    public static class PluginElevenBuilder implements PluginBuilder<PluginEleven> {
		@Override
		public PluginEleven build() {
			return new PluginElevenImpl();
		}
    }

    public static class PluginTwelveBuilder implements PluginBuilder<PluginTwelve> {
		@Override
		public PluginTwelve build() {
			return new PluginTwelveImpl();
		}
    }

    public static class PluginThirteenBuilder implements PluginBuilder<PluginThirteen> {
		@Override
		public PluginThirteen build() {
			return new PluginThirteenImpl();
		}
    }

    public static class PluginFourteenBuilder implements PluginBuilder<PluginFourteen> {
		@Override
		public PluginFourteen build() {
			return new PluginFourteenImpl();
		}
    }

    public static class PluginFifteenBuilder implements PluginBuilder<PluginFifteen> {
		@Override
		public PluginFifteen build() {
			return new PluginFifteenImpl();
		}
    }

    public static class MyGridListPluginBuilder implements PluginBuilder<MyGridListPlugin> {
		@Override
		public MyGridListPlugin build() {
			// Builders come in two styles. Some return a $$Impl subtype of the imported type;
			// others return a separate *Impl class. Callers only ever see the declared type, so
			// switching a builder between the two styles does not change its signature.
			return new MyGridListPlugin$$Impl();
		}
    }

    public static class PluginSixteenBuilder implements PluginBuilder<PluginSixteen> {
		@Override
		public PluginSixteen build() {
			return new PluginSixteenImpl();
		}
    }

    public static class PluginSeventeenBuilder implements PluginBuilder<PluginSeventeen> {
		@Override
		public PluginSeventeen build() {
			return new PluginSeventeenImpl();
		}
    }

    public static class PluginEighteenBuilder implements PluginBuilder<PluginEighteen> {
		@Override
		public PluginEighteen build() {
			return new PluginEighteenImpl();
		}
    }

    public static class PluginNineteenBuilder implements PluginBuilder<PluginNineteen> {
		@Override
		public PluginNineteen build() {
			return new PluginNineteenImpl();
		}
    }

    public static class PluginTwentyBuilder implements PluginBuilder<PluginTwenty> {
		@Override
		public PluginTwenty build() {
			return new PluginTwentyImpl();
		}
    }

    public static class PluginTwentyOneBuilder implements PluginBuilder<PluginTwentyOne> {
		@Override
		public PluginTwentyOne build() {
			return new PluginTwentyOneImpl();
		}
    }

    public static class PluginTwentyTwoBuilder implements PluginBuilder<PluginTwentyTwo> {
		@Override
		public PluginTwentyTwo build() {
			return new PluginTwentyTwoImpl();
		}
    }

    public static class PluginTwentyThreeBuilder implements PluginBuilder<PluginTwentyThree> {
		@Override
		public PluginTwentyThree build() {
			return new PluginTwentyThreeImpl();
		}
    }

    public static class PluginTwentyFourBuilder implements PluginBuilder<PluginTwentyFour> {
		@Override
		public PluginTwentyFour build() {
			return new PluginTwentyFourImpl();
		}
    }

    public static class PluginTwentyFiveBuilder implements PluginBuilder<PluginTwentyFive> {
		@Override
		public PluginTwentyFive build() {
			return new PluginTwentyFiveImpl();
		}
    }

    public static class PluginTwentySixBuilder implements PluginBuilder<PluginTwentySix> {
		@Override
		public PluginTwentySix build() {
			return new PluginTwentySixImpl();
		}
    }

    public static class PluginTwentySevenBuilder implements PluginBuilder<PluginTwentySeven> {
		@Override
		public PluginTwentySeven build() {
			return new PluginTwentySevenImpl();
		}
    }

    public static class AccountInterfaceBuilder implements PluginBuilder<AccountInterface> {
		@Override
		public AccountInterface build() {
			return new AccountInterface$$Impl();
		}
    }

    public static class PluginTwentyEightBuilder implements PluginBuilder<PluginTwentyEight> {
		@Override
		public PluginTwentyEight build() {
			return new PluginTwentyEightImpl();
		}
    }

    public static class NameInterfaceBuilder implements PluginBuilder<NameInterface> {
		@Override
		public NameInterface build() {
			return new NameInterface$$Impl();
		}
    }

    public static class PluginTwentyNineBuilder implements PluginBuilder<PluginTwentyNine> {
		@Override
		public PluginTwentyNine build() {
			return new PluginTwentyNineImpl();
		}
    }

    public static class ConfHomeFragmentBuilder implements PluginBuilder<ConfHomeFragment> {
		@Override
		public ConfHomeFragment build() {
			return new ConfHomeFragment$$Impl();
		}
    }

    public static class PluginThirtyBuilder implements PluginBuilder<PluginThirty> {
		@Override
		public PluginThirty build() {
			return new PluginThirtyImpl();
		}
    }

    public static class PluginThirtyOneBuilder implements PluginBuilder<PluginThirtyOne> {
		@Override
		public PluginThirtyOne build() {
			return new PluginThirtyOneImpl();
		}
    }

    public static class PluginThirtyTwoBuilder implements PluginBuilder<PluginThirtyTwo> {
		@Override
		public PluginThirtyTwo build() {
			return new PluginThirtyTwoImpl();
		}
    }

    public static class PluginThirtyThreeBuilder implements PluginBuilder<PluginThirtyThree> {
		@Override
		public PluginThirtyThree build() {
			return new PluginThirtyThreeImpl();
		}
    }

    public static class ContactInterfaceBuilder implements PluginBuilder<ContactInterface> {
		@Override
		public ContactInterface build() {
			return new ContactInterface$$Impl();
		}
    }

    public static class SessionPushTaskHeaderPluginBuilder implements PluginBuilder<SessionPushTaskHeaderPlugin> {
		@Override
		public SessionPushTaskHeaderPlugin build() {
			return new SessionPushTaskHeaderPluginImpl();
		}
    }

    /**
     * The key here is the concrete class FeatureSwitchInterfaceImpl, not an interface. Code that
     * asks for this builder must use that class as the key.
     */
    public static class FeatureSwitchInterfaceImplBuilder implements PluginBuilder<FeatureSwitchInterfaceImpl> {
		@Override
		public FeatureSwitchInterfaceImpl build() {
			return new FeatureSwitchInterfaceImpl$$Impl();
		}
    }

    public static class MailInterfaceImplBuilder implements PluginBuilder<MailInterfaceImpl> {
		@Override
		public MailInterfaceImpl build() {
			return new MailInterfaceImpl$$Impl();
		}
    }

    public static class PluginThirtyFourBuilder implements PluginBuilder<PluginThirtyFour> {
		@Override
		public PluginThirtyFour build() {
			return new PluginThirtyFourImpl();
		}
    }

    public static class PluginThirtyFiveBuilder implements PluginBuilder<PluginThirtyFive> {
		@Override
		public PluginThirtyFive build() {
			return new PluginThirtyFiveImpl();
		}
    }

    public static class GlobalTagInterfaceBuilder implements PluginBuilder<GlobalTagInterface> {
		@Override
		public GlobalTagInterface build() {
			return new GlobalTagInterface$$Impl();
		}
    }

    public static class DynamicSoDownloadInfoBuilder implements PluginBuilder<DynamicSoDownloadInfo> {
		@Override
		public DynamicSoDownloadInfo build() {
			return new DynamicSoDownloadInfoImpl();
		}
    }

    public static class PluginThirtySixBuilder implements PluginBuilder<PluginThirtySix> {
		@Override
		public PluginThirtySix build() {
			return new PluginThirtySixImpl();
		}
    }

    public static class TeleCommonStatusNamePluginBuilder implements PluginBuilder<TeleCommonStatusNamePlugin> {
		@Override
		public TeleCommonStatusNamePlugin build() {
			return new TeleCommonStatusNamePluginImpl();
		}
    }

    public static class PluginThirtySevenBuilder implements PluginBuilder<PluginThirtySeven> {
		@Override
		public PluginThirtySeven build() {
			return new PluginThirtySevenImpl();
		}
    }

    public static class PluginThirtyEightBuilder implements PluginBuilder<PluginThirtyEight> {
		@Override
		public PluginThirtyEight build() {
			return new PluginThirtyEightImpl();
		}
    }

    public static class PluginThirtyNineBuilder implements PluginBuilder<PluginThirtyNine> {
		@Override
		public PluginThirtyNine build() {
			return new PluginThirtyNineImpl();
		}
    }

    public static class PluginFortyBuilder implements PluginBuilder<PluginForty> {
		@Override
		public PluginForty build() {
			return new PluginFortyImpl();
		}
    }

    public static class PluginFortyOneBuilder implements PluginBuilder<PluginFortyOne> {
		@Override
		public PluginFortyOne build() {
			return new PluginFortyOneImpl();
		}
    }

    public static class DtConfigServiceImplBuilder implements PluginBuilder<DtConfigServiceImpl> {
		@Override
		public DtConfigServiceImpl build() {
			return new DtConfigServiceImpl$$Impl();
		}
    }

    public static class PluginFortyTwoBuilder implements PluginBuilder<PluginFortyTwo> {
		@Override
		public PluginFortyTwo build() {
			return new PluginFortyTwoImpl();
		}
    }

    public static class PluginFortyThreeBuilder implements PluginBuilder<PluginFortyThree> {
		@Override
		public PluginFortyThree build() {
			return new PluginFortyThreeImpl();
		}
    }

    public static class PluginFortyFourBuilder implements PluginBuilder<PluginFortyFour> {
		@Override
		public PluginFortyFour build() {
			return new PluginFortyFourImpl();
		}
    }

    public static class PluginFortyFiveBuilder implements PluginBuilder<PluginFortyFive> {
		@Override
		public PluginFortyFive build() {
			return new PluginFortyFiveImpl();
		}
    }

    public static class PluginFortySixBuilder implements PluginBuilder<PluginFortySix> {
		@Override
		public PluginFortySix build() {
			return new PluginFortySixImpl();
		}
    }

    public static class PluginFortySevenBuilder implements PluginBuilder<PluginFortySeven> {
		@Override
		public PluginFortySeven build() {
			return new PluginFortySevenImpl();
		}
    }

    public static class PluginFortyEightBuilder implements PluginBuilder<PluginFortyEight> {
		@Override
		public PluginFortyEight build() {
			return new PluginFortyEightImpl();
		}
    }

    public static class LogServiceBuilder implements PluginBuilder<LogService> {
		@Override
		public LogService build() {
			return new LogService$$Impl();
		}
    }

    public static class PluginFortyNineBuilder implements PluginBuilder<PluginFortyNine> {
		@Override
		public PluginFortyNine build() {
			return new PluginFortyNineImpl();
		}
    }

    public static class MomentPluginBuilder implements PluginBuilder<MomentPlugin> {
		@Override
		public MomentPlugin build() {
			return new MomentPluginImpl();
		}
    }

    public static class PluginFiftyBuilder implements PluginBuilder<PluginFifty> {
		@Override
		public PluginFifty build() {
			return new PluginFiftyImpl();
		}
    }

    public static class PluginFiftyOneBuilder implements PluginBuilder<PluginFiftyOne> {
		@Override
		public PluginFiftyOne build() {
			return new PluginFiftyOneImpl();
		}
    }

    public static class SessionImageBannerHeaderPluginBuilder implements PluginBuilder<SessionImageBannerHeaderPlugin> {
		@Override
		public SessionImageBannerHeaderPlugin build() {
			return new SessionImageBannerHeaderPluginImpl();
		}
    }

    public static class PluginFiftyTwoBuilder implements PluginBuilder<PluginFiftyTwo> {
		@Override
		public PluginFiftyTwo build() {
			return new PluginFiftyTwoImpl();
		}
    }

    public static class PluginFiftyThreeBuilder implements PluginBuilder<PluginFiftyThree> {
		@Override
		public PluginFiftyThree build() {
			return new PluginFiftyThreeImpl();
		}
    }

    public static class PluginFiftyFourBuilder implements PluginBuilder<PluginFiftyFour> {
		@Override
		public PluginFiftyFour build() {
			return new PluginFiftyFourImpl();
		}
    }

    public static class PluginFiftyFiveBuilder implements PluginBuilder<PluginFiftyFive> {
		@Override
		public PluginFiftyFive build() {
			return new PluginFiftyFiveImpl();
		}
    }

    public static class PluginFiftySixBuilder implements PluginBuilder<PluginFiftySix> {
		@Override
		public PluginFiftySix build() {
			return new PluginFiftySixImpl();
		}
    }

    public static class PluginFiftySevenBuilder implements PluginBuilder<PluginFiftySeven> {
		@Override
		public PluginFiftySeven build() {
			return new PluginFiftySevenImpl();
		}
    }

    public static class PluginFiftyEightBuilder implements PluginBuilder<PluginFiftyEight> {
		@Override
		public PluginFiftyEight build() {
			return new PluginFiftyEightImpl();
		}
    }

    public static class PluginFiftyNineBuilder implements PluginBuilder<PluginFiftyNine> {
		@Override
		public PluginFiftyNine build() {
			return new PluginFiftyNineImpl();
		}
    }

    public static class PluginSixtyBuilder implements PluginBuilder<PluginSixty> {
		@Override
		public PluginSixty build() {
			return new PluginSixtyImpl();
		}
    }

    public static class MyNameCardPluginBuilder implements PluginBuilder<MyNameCardPlugin> {
		@Override
		public MyNameCardPlugin build() {
			return new MyNameCardPlugin$$Impl();
		}
    }

    public static class RealmImplBuilder implements PluginBuilder<RealmImpl> {
		@Override
		public RealmImpl build() {
			return new RealmImpl$$Impl();
		}
    }

    public static class PluginSixtyOneBuilder implements PluginBuilder<PluginSixtyOne> {
		@Override
		public PluginSixtyOne build() {
			return new PluginSixtyOneImpl();
		}
    }

    public static class PluginSixtyTwoBuilder implements PluginBuilder<PluginSixtyTwo> {
		@Override
		public PluginSixtyTwo build() {
			return new PluginSixtyTwoImpl();
		}
    }

    public static class PluginSixtyThreeBuilder implements PluginBuilder<PluginSixtyThree> {
		@Override
		public PluginSixtyThree build() {
			return new PluginSixtyThreeImpl();
		}
    }

    public static class PluginSixtyFourBuilder implements PluginBuilder<PluginSixtyFour> {
		@Override
		public PluginSixtyFour build() {
			return new PluginSixtyFourImpl();
		}
    }

    public static class PluginSixtyFiveBuilder implements PluginBuilder<PluginSixtyFive> {
		@Override
		public PluginSixtyFive build() {
			return new PluginSixtyFiveImpl();
		}
    }

    public static class EmptyDividerV2Builder implements PluginBuilder<EmptyDividerV2> {
		@Override
		public EmptyDividerV2 build() {
			return new EmptyDividerV2$$Impl();
		}
    }

    public static class PluginSixtySixBuilder implements PluginBuilder<PluginSixtySix> {
		@Override
		public PluginSixtySix build() {
			return new PluginSixtySixImpl();
		}
    }

    public static class PluginSixtySevenBuilder implements PluginBuilder<PluginSixtySeven> {
		@Override
		public PluginSixtySeven build() {
			return new PluginSixtySevenImpl();
		}
    }

    public static class RealmPluginManagerBuilder implements PluginBuilder<RealmPluginManager> {
		@Override
		public RealmPluginManager build() {
			return new RealmPluginManagerImpl();
		}
    }

    public static class PluginSixtyEightBuilder implements PluginBuilder<PluginSixtyEight> {
		@Override
		public PluginSixtyEight build() {
			return new PluginSixtyEightImpl();
		}
    }

    public static class PluginSixtyNineBuilder implements PluginBuilder<PluginSixtyNine> {
		@Override
		public PluginSixtyNine build() {
			return new PluginSixtyNineImpl();
		}
    }

    public static class PluginSeventyBuilder implements PluginBuilder<PluginSeventy> {
		@Override
		public PluginSeventy build() {
			return new PluginSeventyImpl();
		}
    }

    public static class PluginSeventyOneBuilder implements PluginBuilder<PluginSeventyOne> {
		@Override
		public PluginSeventyOne build() {
			return new PluginSeventyOneImpl();
		}
    }

    public static class PluginSeventyTwoBuilder implements PluginBuilder<PluginSeventyTwo> {
		@Override
		public PluginSeventyTwo build() {
			return new PluginSeventyTwoImpl();
		}
    }

    public static class PluginSeventyThreeBuilder implements PluginBuilder<PluginSeventyThree> {
		@Override
		public PluginSeventyThree build() {
			return new PluginSeventyThreeImpl();
		}
    }

    public static class PluginSeventyFourBuilder implements PluginBuilder<PluginSeventyFour> {
		@Override
		public PluginSeventyFour build() {
			return new PluginSeventyFourImpl();
		}
    }

    public static class PluginSeventyFiveBuilder implements PluginBuilder<PluginSeventyFive> {
		@Override
		public PluginSeventyFive build() {
			return new PluginSeventyFiveImpl();
		}
    }

    public static class PluginSeventySixBuilder implements PluginBuilder<PluginSeventySix> {
		@Override
		public PluginSeventySix build() {
			return new PluginSeventySixImpl();
		}
    }

    public static class PluginSeventySevenBuilder implements PluginBuilder<PluginSeventySeven> {
		@Override
		public PluginSeventySeven build() {
			return new PluginSeventySevenImpl();
		}
    }

    public static class SessionBackgroundAudioHeaderPluginBuilder implements PluginBuilder<SessionBackgroundAudioHeaderPlugin> {
		@Override
		public SessionBackgroundAudioHeaderPlugin build() {
			return new SessionBackgroundAudioHeaderPluginImpl();
		}
    }

    public static class PluginSeventyEightBuilder implements PluginBuilder<PluginSeventyEight> {
		@Override
		public PluginSeventyEight build() {
			return new PluginSeventyEightImpl();
		}
    }

    public static class DynamicSoContainerBuilder implements PluginBuilder<DynamicSoContainer> {
		@Override
		public DynamicSoContainer build() {
			return new DynamicSoContainerImpl();
		}
    }

    public static class PluginSeventyNineBuilder implements PluginBuilder<PluginSeventyNine> {
		@Override
		public PluginSeventyNine build() {
			return new PluginSeventyNineImpl();
		}
    }

    public static class PluginEightyBuilder implements PluginBuilder<PluginEighty> {
		@Override
		public PluginEighty build() {
			return new PluginEightyImpl();
		}
    }

    public static class PluginEightyOneBuilder implements PluginBuilder<PluginEightyOne> {
		@Override
		public PluginEightyOne build() {
			return new PluginEightyOneImpl();
		}
    }

    public static class PluginEightyTwoBuilder implements PluginBuilder<PluginEightyTwo> {
		@Override
		public PluginEightyTwo build() {
			return new PluginEightyTwoImpl();
		}
    }

    public static class PluginEightyThreeBuilder implements PluginBuilder<PluginEightyThree> {
		@Override
		public PluginEightyThree build() {
			return new PluginEightyThreeImpl();
		}
    }

    public static class PluginEightyFourBuilder implements PluginBuilder<PluginEightyFour> {
		@Override
		public PluginEightyFour build() {
			return new PluginEightyFourImpl();
		}
    }

    public static class PluginEightyFiveBuilder implements PluginBuilder<PluginEightyFive> {
		@Override
		public PluginEightyFive build() {
			return new PluginEightyFiveImpl();
		}
    }

    public static class RelationServiceImplBuilder implements PluginBuilder<RelationServiceImpl> {
		@Override
		public RelationServiceImpl build() {
			return new RelationServiceImpl$$Impl();
		}
    }

    public static class PluginEightySixBuilder implements PluginBuilder<PluginEightySix> {
		@Override
		public PluginEightySix build() {
			return new PluginEightySixImpl();
		}
    }

    public static class PluginEightySevenBuilder implements PluginBuilder<PluginEightySeven> {
		@Override
		public PluginEightySeven build() {
			return new PluginEightySevenImpl();
		}
    }

    public static class PluginEightyEightBuilder implements PluginBuilder<PluginEightyEight> {
		@Override
		public PluginEightyEight build() {
			return new PluginEightyEightImpl();
		}
    }

    public static class PluginEightyNineBuilder implements PluginBuilder<PluginEightyNine> {
		@Override
		public PluginEightyNine build() {
			return new PluginEightyNineImpl();
		}
    }

    public static class PluginNinetyBuilder implements PluginBuilder<PluginNinety> {
		@Override
		public PluginNinety build() {
			return new PluginNinetyImpl();
		}
    }

    public static class PluginNinetyOneBuilder implements PluginBuilder<PluginNinetyOne> {
		@Override
		public PluginNinetyOne build() {
			return new PluginNinetyOneImpl();
		}
    }

    public static class ForwardHeaderItemBuilder implements PluginBuilder<ForwardHeaderItem> {
		@Override
		public ForwardHeaderItem build() {
			return new ForwardHeaderItemImpl();
		}
    }

    /**
     * The key is the nested type SpaceOnlineEditStatisticActivity.StatisticPlugin, but the builder
     * name drops the outer class. A second nested StatisticPlugin under another outer type would
     * need a different builder name to avoid a clash in this class. StatisticPluginImpl comes from
     * the activity package, not from unnamed.
     */
    public static class StatisticPluginBuilder implements PluginBuilder<SpaceOnlineEditStatisticActivity.StatisticPlugin> {
		@Override
		public SpaceOnlineEditStatisticActivity.StatisticPlugin build() {
			return new StatisticPluginImpl();
		}
    }

    public static class DtPermissionServiceImplBuilder implements PluginBuilder<DtPermissionServiceImpl> {
		@Override
		public DtPermissionServiceImpl build() {
			return new DtPermissionServiceImpl$$Impl();
		}
    }

    public static class PluginNinetyTwoBuilder implements PluginBuilder<PluginNinetyTwo> {
		@Override
		public PluginNinetyTwo build() {
			return new PluginNinetyTwoImpl();
		}
    }

    public static class PluginNinetyThreeBuilder implements PluginBuilder<PluginNinetyThree> {
		@Override
		public PluginNinetyThree build() {
			return new PluginNinetyThreeImpl();
		}
    }

    public static class PluginNinetyFourBuilder implements PluginBuilder<PluginNinetyFour> {
		@Override
		public PluginNinetyFour build() {
			return new PluginNinetyFourImpl();
		}
    }

    public static class PluginNinetyFiveBuilder implements PluginBuilder<PluginNinetyFive> {
		@Override
		public PluginNinetyFive build() {
			return new PluginNinetyFiveImpl();
		}
    }

    public static class PluginNinetySixBuilder implements PluginBuilder<PluginNinetySix> {
		@Override
		public PluginNinetySix build() {
			return new PluginNinetySixImpl();
		}
    }

    public static class PluginNinetySevenBuilder implements PluginBuilder<PluginNinetySeven> {
		@Override
		public PluginNinetySeven build() {
			return new PluginNinetySevenImpl();
		}
    }

    public static class PluginNinetyEightBuilder implements PluginBuilder<PluginNinetyEight> {
		@Override
		public PluginNinetyEight build() {
			return new PluginNinetyEightImpl();
		}
    }


    /**
     * Every nested builder is public and static and has only the implicit no-argument constructor,
     * so it can be created without an instance of this registry. Each build() in this file
     * constructs a new object on every call and keeps no reference to it. If a caller needs one
     * shared instance per type, the code holding the builder has to cache the first result itself.
     */
    public static class RedPacketInterfaceBuilder implements PluginBuilder<RedPacketInterface> {
        /**
         * The type argument given to PluginBuilder names the type the product is built for. The
         * returned class must be assignable to it, and the compiler enforces this through the
         * declared return type of build().
         */
        @Override
        public RedPacketInterface build() {
            // Constructors run on every call. Any exception a constructor throws reaches the
            // caller of build() unchanged, since nothing here catches it. No builder in this file
            // ever returns null.
            return new RedPacketInterface$$Impl();
        }
    }


    /**
     * Numbered factories follow one pattern: PluginFactoryN binds PluginN and builds PluginNImpl.
     * The exceptions are numbers 27, 34, 38, 72, 86 and 104, each noted where it occurs. Do not
     * infer the bound type from the number in a factory name.
     */
    public static class PluginFactory2 implements PluginBuilder<Plugin2> {
        @Override
        public Plugin2 build() {
            // Neither Plugin2 nor Plugin2Impl has an import, so both resolve within this package.
            // The same holds for every other PluginN and PluginNImpl pair. Moving this file to
            // another package would break all of them at once.
            return new Plugin2Impl();
        }
    }


    public static class PluginFactory3 implements PluginBuilder<Plugin3> {
        @Override
        public Plugin3 build() {
            return new Plugin3Impl();
        }
    }


    public static class PluginFactory4 implements PluginBuilder<Plugin4> {
        @Override
        public Plugin4 build() {
            return new Plugin4Impl();
        }
    }


    public static class PluginFactory5 implements PluginBuilder<Plugin5> {
        @Override
        public Plugin5 build() {
            return new Plugin5Impl();
        }
    }


    public static class PluginFactory6 implements PluginBuilder<Plugin6> {
        @Override
        public Plugin6 build() {
            return new Plugin6Impl();
        }
    }


    public static class PluginFactory7 implements PluginBuilder<Plugin7> {
        @Override
        public Plugin7 build() {
            return new Plugin7Impl();
        }
    }


    /**
     * The key type ModuleMedusaContainer is imported, but ModuleMedusaContainerImpl is not, so the
     * product resolves within this package.
     */
    public static class ModuleMedusaContainerBuilder implements PluginBuilder<ModuleMedusaContainer> {
        @Override
        public ModuleMedusaContainer build() {
            return new ModuleMedusaContainerImpl();
        }
    }


    public static class PluginFactory9 implements PluginBuilder<Plugin9> {
        @Override
        public Plugin9 build() {
            return new Plugin9Impl();
        }
    }


    public static class PluginFactory10 implements PluginBuilder<Plugin10> {
        @Override
        public Plugin10 build() {
            return new Plugin10Impl();
        }
    }


    public static class PluginFactory11 implements PluginBuilder<Plugin11> {
        @Override
        public Plugin11 build() {
            return new Plugin11Impl();
        }
    }


    public static class PluginFactory12 implements PluginBuilder<Plugin12> {
        @Override
        public Plugin12 build() {
            return new Plugin12Impl();
        }
    }


    /**
     * TeleCommonStatusShareImpl has no import and resolves within this package, while its key type
     * comes from its own imported package. The same split applies to the TeleConfOperation,
     * HomeDarkMode, DrawerMine and session header builders.
     */
    public static class TeleCommonStatusShareBuilder implements PluginBuilder<TeleCommonStatusSharePlugin> {
        @Override
        public TeleCommonStatusSharePlugin build() {
            return new TeleCommonStatusShareImpl();
        }
    }


    public static class PluginFactory14 implements PluginBuilder<Plugin14> {
        @Override
        public Plugin14 build() {
            return new Plugin14Impl();
        }
    }


    public static class PluginFactory15 implements PluginBuilder<Plugin15> {
        @Override
        public Plugin15 build() {
            return new Plugin15Impl();
        }
    }


    /**
     * Like the builders for DtLogServiceImpl, IMInterfaceImpl, MzwaInterfaceImpl and
     * WalletInterfaceImpl, this one is keyed by a concrete class rather than an interface. The
     * $$Impl class it returns must therefore extend that class. Making the key class final, or
     * changing its constructors so the subclass no longer compiles, breaks this builder.
     */
    public static class OpenApiNativeServiceImplBuilder implements PluginBuilder<OpenApiNativeServiceImpl> {
        @Override
        public OpenApiNativeServiceImpl build() {
            return new OpenApiNativeServiceImpl$$Impl();
        }
    }


    public static class PluginFactory17 implements PluginBuilder<Plugin17> {
        @Override
        public Plugin17 build() {
            return new Plugin17Impl();
        }
    }


    public static class TeleConfOperationBuilder implements PluginBuilder<TeleConfOperationPlugin> {
        @Override
        public TeleConfOperationPlugin build() {
            return new TeleConfOperationImpl();
        }
    }


    public static class PluginFactory19 implements PluginBuilder<Plugin19> {
        @Override
        public Plugin19 build() {
            return new Plugin19Impl();
        }
    }


    public static class PluginFactory20 implements PluginBuilder<Plugin20> {
        @Override
        public Plugin20 build() {
            return new Plugin20Impl();
        }
    }


    public static class PermissionServiceBuilder implements PluginBuilder<PermissionService> {
        @Override
        public PermissionService build() {
            return new PermissionService$$Impl();
        }
    }


    /**
     * Returns the $$Impl class imported next to EducationChatTitlePlugin, so the product lives in
     * the same package as its key type.
     */
    public static class EducationChatTitleBuilder implements PluginBuilder<EducationChatTitlePlugin> {
        @Override
        public EducationChatTitlePlugin build() {
            return new EducationChatTitlePlugin$$Impl();
        }
    }


    public static class PluginFactory23 implements PluginBuilder<Plugin23> {
        @Override
        public Plugin23 build() {
            return new Plugin23Impl();
        }
    }


    public static class PluginFactory24 implements PluginBuilder<Plugin24> {
        @Override
        public Plugin24 build() {
            return new Plugin24Impl();
        }
    }


    public static class PluginFactory25 implements PluginBuilder<Plugin25> {
        @Override
        public Plugin25 build() {
            return new Plugin25Impl();
        }
    }


    public static class PluginFactory26 implements PluginBuilder<Plugin26> {
        @Override
        public Plugin26 build() {
            return new Plugin26Impl();
        }
    }


    /**
     * Number 27 binds the imported AlipayAccountInterface rather than a Plugin27 type. It returns
     * the $$Impl class imported from the same package as that interface.
     */
    public static class PluginFactory27 implements PluginBuilder<AlipayAccountInterface> {
        @Override
        public AlipayAccountInterface build() {
            return new AlipayAccountInterface$$Impl();
        }
    }


    public static class PluginFactory28 implements PluginBuilder<Plugin28> {
        @Override
        public Plugin28 build() {
            return new Plugin28Impl();
        }
    }


    public static class PluginFactory29 implements PluginBuilder<Plugin29> {
        @Override
        public Plugin29 build() {
            return new Plugin29Impl();
        }
    }


    public static class PluginFactory30 implements PluginBuilder<Plugin30> {
        @Override
        public Plugin30 build() {
            return new Plugin30Impl();
        }
    }


    public static class PluginFactory31 implements PluginBuilder<Plugin31> {
        @Override
        public Plugin31 build() {
            return new Plugin31Impl();
        }
    }


    public static class PluginFactory32 implements PluginBuilder<Plugin32> {
        @Override
        public Plugin32 build() {
            return new Plugin32Impl();
        }
    }


    public static class PluginFactory33 implements PluginBuilder<Plugin33> {
        @Override
        public Plugin33 build() {
            return new Plugin33Impl();
        }
    }


    /**
     * Number 34 binds TitleHeaderViewHolderCreator while still returning Plugin34Impl.
     * Plugin34Impl must implement that type. Neither name has an import here, so both resolve
     * within this package.
     */
    public static class PluginFactory34 implements PluginBuilder<TitleHeaderViewHolderCreator> {
        @Override
        public TitleHeaderViewHolderCreator build() {
            return new Plugin34Impl();
        }
    }


    public static class PluginFactory35 implements PluginBuilder<Plugin35> {
        @Override
        public Plugin35 build() {
            return new Plugin35Impl();
        }
    }


    public static class PluginFactory36 implements PluginBuilder<Plugin36> {
        @Override
        public Plugin36 build() {
            return new Plugin36Impl();
        }
    }


    public static class PluginFactory37 implements PluginBuilder<Plugin37> {
        @Override
        public Plugin37 build() {
            return new Plugin37Impl();
        }
    }


    /**
     * Number 38 is keyed by the concrete class WalletInterfaceImpl, not by WalletInterface.
     * WalletInterface has its own builder further down, which returns WalletInterface$$Impl. The
     * two keys therefore give objects of different classes, and changing one builder does not
     * change what the other produces.
     */
    public static class PluginFactory38 implements PluginBuilder<WalletInterfaceImpl> {
        @Override
        public WalletInterfaceImpl build() {
            return new WalletInterfaceImpl$$Impl();
        }
    }


    public static class PluginFactory39 implements PluginBuilder<Plugin39> {
        @Override
        public Plugin39 build() {
            return new Plugin39Impl();
        }
    }


    /**
     * DynamicOrgMasterImpl is imported from the same package as DynamicOrgMasterPlugin. It is not
     * one of this package's Impl classes, despite sharing the name suffix.
     */
    public static class DynamicOrgMasterBuilder implements PluginBuilder<DynamicOrgMasterPlugin> {
        @Override
        public DynamicOrgMasterPlugin build() {
            return new DynamicOrgMasterImpl();
        }
    }


    public static class PluginFactory41 implements PluginBuilder<Plugin41> {
        @Override
        public Plugin41 build() {
            return new Plugin41Impl();
        }
    }


    public static class PluginFactory42 implements PluginBuilder<Plugin42> {
        @Override
        public Plugin42 build() {
            return new Plugin42Impl();
        }
    }


    public static class PluginFactory43 implements PluginBuilder<Plugin43> {
        @Override
        public Plugin43 build() {
            return new Plugin43Impl();
        }
    }


    public static class PluginFactory44 implements PluginBuilder<Plugin44> {
        @Override
        public Plugin44 build() {
            return new Plugin44Impl();
        }
    }


    public static class PluginFactory45 implements PluginBuilder<Plugin45> {
        @Override
        public Plugin45 build() {
            return new Plugin45Impl();
        }
    }


    public static class PluginFactory46 implements PluginBuilder<Plugin46> {
        @Override
        public Plugin46 build() {
            return new Plugin46Impl();
        }
    }


    public static class PluginFactory47 implements PluginBuilder<Plugin47> {
        @Override
        public Plugin47 build() {
            return new Plugin47Impl();
        }
    }


    public static class PluginFactory48 implements PluginBuilder<Plugin48> {
        @Override
        public Plugin48 build() {
            return new Plugin48Impl();
        }
    }


    public static class PluginFactory49 implements PluginBuilder<Plugin49> {
        @Override
        public Plugin49 build() {
            return new Plugin49Impl();
        }
    }


    public static class PluginFactory50 implements PluginBuilder<Plugin50> {
        @Override
        public Plugin50 build() {
            return new Plugin50Impl();
        }
    }


    public static class PluginFactory51 implements PluginBuilder<Plugin51> {
        @Override
        public Plugin51 build() {
            return new Plugin51Impl();
        }
    }


    public static class PluginFactory52 implements PluginBuilder<Plugin52> {
        @Override
        public Plugin52 build() {
            return new Plugin52Impl();
        }
    }


    /**
     * MyWalletPlugin is bound to its imported $$Impl class. Together with the two wallet builders,
     * this makes three separate wallet-related keys in this file, each with its own product class.
     */
    public static class MyWalletBuilder implements PluginBuilder<MyWalletPlugin> {
        @Override
        public MyWalletPlugin build() {
            return new MyWalletPlugin$$Impl();
        }
    }


    public static class PluginFactory54 implements PluginBuilder<Plugin54> {
        @Override
        public Plugin54 build() {
            return new Plugin54Impl();
        }
    }


    /**
     * Keyed by the concrete IMInterfaceImpl. The returned IMInterfaceImpl$$Impl must keep
     * extending it for this to compile.
     */
    public static class IMInterfaceImplBuilder implements PluginBuilder<IMInterfaceImpl> {
        @Override
        public IMInterfaceImpl build() {
            return new IMInterfaceImpl$$Impl();
        }
    }


    public static class PluginFactory56 implements PluginBuilder<Plugin56> {
        @Override
        public Plugin56 build() {
            return new Plugin56Impl();
        }
    }


    public static class PluginFactory57 implements PluginBuilder<Plugin57> {
        @Override
        public Plugin57 build() {
            return new Plugin57Impl();
        }
    }


    public static class PluginFactory58 implements PluginBuilder<Plugin58> {
        @Override
        public Plugin58 build() {
            return new Plugin58Impl();
        }
    }


    public static class PluginFactory59 implements PluginBuilder<Plugin59> {
        @Override
        public Plugin59 build() {
            return new Plugin59Impl();
        }
    }


    public static class PluginFactory60 implements PluginBuilder<Plugin60> {
        @Override
        public Plugin60 build() {
            return new Plugin60Impl();
        }
    }


    public static class HomeDarkModeBuilder implements PluginBuilder<HomeDarkModePlugin> {
        @Override
        public HomeDarkModePlugin build() {
            return new HomeDarkModeImpl();
        }
    }


    public static class PluginFactory62 implements PluginBuilder<Plugin62> {
        @Override
        public Plugin62 build() {
            return new Plugin62Impl();
        }
    }


    public static class PluginFactory63 implements PluginBuilder<Plugin63> {
        @Override
        public Plugin63 build() {
            return new Plugin63Impl();
        }
    }


    public static class PluginFactory64 implements PluginBuilder<Plugin64> {
        @Override
        public Plugin64 build() {
            return new Plugin64Impl();
        }
    }


    public static class PluginFactory65 implements PluginBuilder<Plugin65> {
        @Override
        public Plugin65 build() {
            return new Plugin65Impl();
        }
    }


    public static class PluginFactory66 implements PluginBuilder<Plugin66> {
        @Override
        public Plugin66 build() {
            return new Plugin66Impl();
        }
    }


    /**
     * DrawerMinePlugin is imported, but DrawerMineImpl is not and resolves within this package.
     * Renaming or moving either one means updating this builder.
     */
    public static class DrawerMineBuilder implements PluginBuilder<DrawerMinePlugin> {
        @Override
        public DrawerMinePlugin build() {
            return new DrawerMineImpl();
        }
    }


    public static class PluginFactory68 implements PluginBuilder<Plugin68> {
        @Override
        public Plugin68 build() {
            return new Plugin68Impl();
        }
    }


    public static class PluginFactory69 implements PluginBuilder<Plugin69> {
        @Override
        public Plugin69 build() {
            return new Plugin69Impl();
        }
    }


    public static class PluginFactory70 implements PluginBuilder<Plugin70> {
        @Override
        public Plugin70 build() {
            return new Plugin70Impl();
        }
    }


    public static class PluginFactory71 implements PluginBuilder<Plugin71> {
        @Override
        public Plugin71 build() {
            return new Plugin71Impl();
        }
    }


    public static class PluginFactory72 implements PluginBuilder<Plugin72> {
        @Override
        public Plugin72 build() {
            return new Plugin72Impl();
        }
    }


    public static class PluginFactory73 implements PluginBuilder<Plugin73> {
        @Override
        public Plugin73 build() {
            return new Plugin73Impl();
        }
    }


    public static class PluginFactory74 implements PluginBuilder<Plugin74> {
        @Override
        public Plugin74 build() {
            return new Plugin74Impl();
        }
    }


    public static class PluginFactory75 implements PluginBuilder<Plugin75> {
        @Override
        public Plugin75 build() {
            return new Plugin75Impl();
        }
    }


    public static class PluginFactory76 implements PluginBuilder<Plugin76> {
        @Override
        public Plugin76 build() {
            return new Plugin76Impl();
        }
    }


    public static class PluginFactory77 implements PluginBuilder<Plugin77> {
        @Override
        public Plugin77 build() {
            return new Plugin77Impl();
        }
    }


    public static class ToastServiceBuilder implements PluginBuilder<ToastService> {
        @Override
        public ToastService build() {
            return new ToastService$$Impl();
        }
    }


    public static class PluginFactory79 implements PluginBuilder<Plugin79> {
        @Override
        public Plugin79 build() {
            return new Plugin79Impl();
        }
    }


    /**
     * The session header builders here each bind their own imported key type. Their products are
     * unimported Impl classes from this package, so none of them shares an instance with another.
     */
    public static class SessionSyncDriveGuideBuilder implements PluginBuilder<SessionSyncDriveGuideHeaderPlugin> {
        @Override
        public SessionSyncDriveGuideHeaderPlugin build() {
            return new SessionSyncDriveGuideHeaderImpl();
        }
    }


    public static class PluginFactory81 implements PluginBuilder<Plugin81> {
        @Override
        public Plugin81 build() {
            return new Plugin81Impl();
        }
    }


    public static class PluginFactory82 implements PluginBuilder<Plugin82> {
        @Override
        public Plugin82 build() {
            return new Plugin82Impl();
        }
    }


    public static class PluginFactory83 implements PluginBuilder<Plugin83> {
        @Override
        public Plugin83 build() {
            return new Plugin83Impl();
        }
    }


    public static class PluginFactory84 implements PluginBuilder<Plugin84> {
        @Override
        public Plugin84 build() {
            return new Plugin84Impl();
        }
    }


    public static class PluginFactory85 implements PluginBuilder<Plugin85> {
        @Override
        public Plugin85 build() {
            return new Plugin85Impl();
        }
    }


    /**
     * Number 86 binds HomeRedPacketPlugin and returns Plugin86Impl. It has no tie to
     * RedPacketInterfaceBuilder at the top of the file, which binds the imported
     * RedPacketInterface instead.
     */
    public static class PluginFactory86 implements PluginBuilder<HomeRedPacketPlugin> {
        @Override
        public HomeRedPacketPlugin build() {
            return new Plugin86Impl();
        }
    }


    /**
     * Keyed by the concrete DtLogServiceImpl, so DtLogServiceImpl$$Impl must remain a subclass of
     * it. See the note on the OpenApiNativeServiceImpl builder.
     */
    public static class DtLogServiceImplBuilder implements PluginBuilder<DtLogServiceImpl> {
        @Override
        public DtLogServiceImpl build() {
            return new DtLogServiceImpl$$Impl();
        }
    }


    public static class PluginFactory88 implements PluginBuilder<Plugin88> {
        @Override
        public Plugin88 build() {
            return new Plugin88Impl();
        }
    }


    public static class PluginFactory89 implements PluginBuilder<Plugin89> {
        @Override
        public Plugin89 build() {
            return new Plugin89Impl();
        }
    }


    public static class PluginFactory90 implements PluginBuilder<Plugin90> {
        @Override
        public Plugin90 build() {
            return new Plugin90Impl();
        }
    }


    public static class PluginFactory91 implements PluginBuilder<Plugin91> {
        @Override
        public Plugin91 build() {
            return new Plugin91Impl();
        }
    }


    public static class PluginFactory92 implements PluginBuilder<Plugin92> {
        @Override
        public Plugin92 build() {
            return new Plugin92Impl();
        }
    }


    public static class SessionCmailHeaderBuilder implements PluginBuilder<SessionCmailHeaderPlugin> {
        @Override
        public SessionCmailHeaderPlugin build() {
            return new SessionCmailHeaderImpl();
        }
    }


    public static class PluginFactory94 implements PluginBuilder<Plugin94> {
        @Override
        public Plugin94 build() {
            return new Plugin94Impl();
        }
    }


    public static class PluginFactory95 implements PluginBuilder<Plugin95> {
        @Override
        public Plugin95 build() {
            return new Plugin95Impl();
        }
    }


    public static class PluginFactory96 implements PluginBuilder<Plugin96> {
        @Override
        public Plugin96 build() {
            return new Plugin96Impl();
        }
    }


    public static class PluginFactory97 implements PluginBuilder<Plugin97> {
        @Override
        public Plugin97 build() {
            return new Plugin97Impl();
        }
    }


    public static class PluginFactory98 implements PluginBuilder<Plugin98> {
        @Override
        public Plugin98 build() {
            return new Plugin98Impl();
        }
    }


    public static class PluginFactory100 implements PluginBuilder<Plugin100> {
        @Override
        public Plugin100 build() {
            return new Plugin100Impl();
        }
    }


    public static class PluginFactory101 implements PluginBuilder<Plugin101> {
        @Override
        public Plugin101 build() {
            return new Plugin101Impl();
        }
    }


    public static class PluginFactory102 implements PluginBuilder<Plugin102> {
        @Override
        public Plugin102 build() {
            return new Plugin102Impl();
        }
    }


    public static class PluginFactory103 implements PluginBuilder<Plugin103> {
        @Override
        public Plugin103 build() {
            return new Plugin103Impl();
        }
    }


    /**
     * Number 104 binds TeleConfRoomRemindPlugin and returns Plugin104Impl. It is separate from
     * TeleConfOperationBuilder, which binds the imported TeleConfOperationPlugin and builds
     * TeleConfOperationImpl.
     */
    public static class PluginFactory104 implements PluginBuilder<TeleConfRoomRemindPlugin> {
        @Override
        public TeleConfRoomRemindPlugin build() {
            return new Plugin104Impl();
        }
    }


    public static class PluginFactory105 implements PluginBuilder<Plugin105> {
        @Override
        public Plugin105 build() {
            return new Plugin105Impl();
        }
    }


    public static class PluginFactory106 implements PluginBuilder<Plugin106> {
        @Override
        public Plugin106 build() {
            return new Plugin106Impl();
        }
    }


    public static class PluginFactory107 implements PluginBuilder<Plugin107> {
        @Override
        public Plugin107 build() {
            return new Plugin107Impl();
        }
    }


    /**
     * Keyed by the concrete MzwaInterfaceImpl. The returned MzwaInterfaceImpl$$Impl must keep
     * extending it for this to compile.
     */
    public static class MzwaInterfaceImplBuilder implements PluginBuilder<MzwaInterfaceImpl> {
        @Override
        public MzwaInterfaceImpl build() {
            return new MzwaInterfaceImpl$$Impl();
        }
    }


    public static class PluginFactory109 implements PluginBuilder<Plugin109> {
        @Override
        public Plugin109 build() {
            return new Plugin109Impl();
        }
    }


    public static class PluginFactory110 implements PluginBuilder<Plugin110> {
        @Override
        public Plugin110 build() {
            return new Plugin110Impl();
        }
    }


    public static class PluginFactory111 implements PluginBuilder<Plugin111> {
        @Override
        public Plugin111 build() {
            return new Plugin111Impl();
        }
    }


    public static class PluginFactory112 implements PluginBuilder<Plugin112> {
        @Override
        public Plugin112 build() {
            return new Plugin112Impl();
        }
    }


    public static class PluginFactory113 implements PluginBuilder<Plugin113> {
        @Override
        public Plugin113 build() {
            return new Plugin113Impl();
        }
    }


    public static class PluginFactory114 implements PluginBuilder<Plugin114> {
        @Override
        public Plugin114 build() {
            return new Plugin114Impl();
        }
    }


    public static class PluginFactory115 implements PluginBuilder<Plugin115> {
        @Override
        public Plugin115 build() {
            return new Plugin115Impl();
        }
    }


    public static class PluginFactory116 implements PluginBuilder<Plugin116> {
        @Override
        public Plugin116 build() {
            return new Plugin116Impl();
        }
    }


    public static class PluginFactory117 implements PluginBuilder<Plugin117> {
        @Override
        public Plugin117 build() {
            return new Plugin117Impl();
        }
    }


    public static class ShareServiceBuilder implements PluginBuilder<ShareService> {
        @Override
        public ShareService build() {
            return new ShareService$$Impl();
        }
    }


    /**
     * DynamicTipsCmpImpl is imported from the same package as DynamicTipsCmpPlugin, so the key and
     * the product move together.
     */
    public static class DynamicTipsCmpBuilder implements PluginBuilder<DynamicTipsCmpPlugin> {
        @Override
        public DynamicTipsCmpPlugin build() {
            return new DynamicTipsCmpImpl();
        }
    }


    public static class PluginFactory120 implements PluginBuilder<Plugin120> {
        @Override
        public Plugin120 build() {
            return new Plugin120Impl();
        }
    }


    /**
     * Builds WalletInterface$$Impl for the WalletInterface key. This is separate from number 38,
     * which serves the concrete WalletInterfaceImpl key with WalletInterfaceImpl$$Impl.
     */
    public static class WalletInterfaceBuilder implements PluginBuilder<WalletInterface> {
        @Override
        public WalletInterface build() {
            return new WalletInterface$$Impl();
        }
    }


    public static class PluginFactory122 implements PluginBuilder<Plugin122> {
        @Override
        public Plugin122 build() {
            return new Plugin122Impl();
        }
    }


    public static class PluginFactory123 implements PluginBuilder<Plugin123> {
        @Override
        public Plugin123 build() {
            return new Plugin123Impl();
        }
    }


    public static class PluginFactory124 implements PluginBuilder<Plugin124> {
        @Override
        public Plugin124 build() {
            return new Plugin124Impl();
        }
    }


    public static class PluginFactory125 implements PluginBuilder<Plugin125> {
        @Override
        public Plugin125 build() {
            return new Plugin125Impl();
        }
    }


    public static class PluginFactory126 implements PluginBuilder<Plugin126> {
        @Override
        public Plugin126 build() {
            return new Plugin126Impl();
        }
    }


    public static class PluginFactory127 implements PluginBuilder<Plugin127> {
        @Override
        public Plugin127 build() {
            return new Plugin127Impl();
        }
    }


    public static class PluginFactory128 implements PluginBuilder<Plugin128> {
        @Override
        public Plugin128 build() {
            return new Plugin128Impl();
        }
    }


    /**
     * This is the only builder for WebViewFragmentContainerInterface in this file, despite the 2
     * in its name. It returns the $$Impl class imported beside that interface.
     */
    public static class WebViewFragmentContainerBuilder2 implements PluginBuilder<WebViewFragmentContainerInterface> {
        @Override
        public WebViewFragmentContainerInterface build() {
            return new WebViewFragmentContainerInterface$$Impl();
        }
    }


    /**
     * SessionPushTaskListHeaderImpl has no import and resolves within this package. Only its key
     * type is imported.
     */
    public static class SessionPushTaskListBuilder implements PluginBuilder<SessionPushTaskListHeaderPlugin> {
        @Override
        public SessionPushTaskListHeaderPlugin build() {
            return new SessionPushTaskListHeaderImpl();
        }
    }


    public static class PluginFactory131 implements PluginBuilder<Plugin131> {
        @Override
        public Plugin131 build() {
            return new Plugin131Impl();
        }
    }


    public static class PluginFactory132 implements PluginBuilder<Plugin132> {
        @Override
        public Plugin132 build() {
            return new Plugin132Impl();
        }
    }


    public static class PluginFactory133 implements PluginBuilder<Plugin133> {
        @Override
        public Plugin133 build() {
            return new Plugin133Impl();
        }
    }


    /**
     * Every builder here is a static nested class with no fields. It can be created without a
     * GeneratedPluginRegistry instance, and one builder object can serve any number of build
     * calls. Concurrent calls share no builder state.
     */
    public static class ImConversationFilterPluginBuilder implements PluginBuilder<ImConversationFilterPlugin> {
        /**
         * This annotation makes compilation fail if the build signature in PluginBuilder changes,
         * instead of leaving this method as an unrelated overload.
         */
        @Override
        public ImConversationFilterPlugin build() {
            // Each call allocates a new object and nothing is cached, so two calls return two
            // distinct instances, and the result is never null. An exception thrown by the
            // implementation's constructor passes straight out of build.
            return new ImConversationFilterPlugin$$Impl();
        }
    }


    public static class LongClickMenuListBuilder implements PluginBuilder<LongClickMenuList> {
        @Override
        public LongClickMenuList build() {
            // LongClickMenuListImpl has no import, so it must be in package unnamed. Moving this
            // file to another package breaks every unqualified implementation name here unless
            // imports are added.
            return new LongClickMenuListImpl();
        }
    }


    /**
     * Plugin1 through Plugin88 and their Impl classes are not imported either, so they must also
     * resolve in package unnamed. The build return type must be the type argument or a subtype of
     * it, or the override does not compile.
     */
    public static class Plugin1Builder implements PluginBuilder<Plugin1> {
        @Override
        public Plugin1 build() {
            // Callers see only the declared plugin type. The concrete class named in this return
            // is the single place where the implementation is chosen, so swapping it needs no
            // change elsewhere in this file.
            return new Plugin1Impl();
        }
    }


    public static class Plugin2Builder implements PluginBuilder<Plugin2> {
        @Override
        public Plugin2 build() {
            return new Plugin2Impl();
        }
    }


    public static class Plugin3Builder implements PluginBuilder<Plugin3> {
        @Override
        public Plugin3 build() {
            return new Plugin3Impl();
        }
    }


    public static class Plugin4Builder implements PluginBuilder<Plugin4> {
        @Override
        public Plugin4 build() {
            return new Plugin4Impl();
        }
    }


    public static class Plugin5Builder implements PluginBuilder<Plugin5> {
        @Override
        public Plugin5 build() {
            return new Plugin5Impl();
        }
    }


    public static class Plugin6Builder implements PluginBuilder<Plugin6> {
        @Override
        public Plugin6 build() {
            return new Plugin6Impl();
        }
    }


    public static class Plugin7Builder implements PluginBuilder<Plugin7> {
        @Override
        public Plugin7 build() {
            return new Plugin7Impl();
        }
    }


    /**
     * The key type here is a class rather than an interface, so whatever build returns must extend
     * HomeContactAppImpl.
     */
    public static class HomeContactAppImplBuilder implements PluginBuilder<HomeContactAppImpl> {
        @Override
        public HomeContactAppImpl build() {
            // This class does not follow the Impl naming used by most builders. It must remain a
            // subclass of HomeContactAppImpl, or this return does not compile.
            return new DefaultHomeContactApp();
        }
    }


    public static class Plugin8Builder implements PluginBuilder<Plugin8> {
        @Override
        public Plugin8 build() {
            return new Plugin8Impl();
        }
    }


    public static class Plugin9Builder implements PluginBuilder<Plugin9> {
        @Override
        public Plugin9 build() {
            return new Plugin9Impl();
        }
    }


    public static class Plugin10Builder implements PluginBuilder<Plugin10> {
        @Override
        public Plugin10 build() {
            return new Plugin10Impl();
        }
    }


    public static class Plugin11Builder implements PluginBuilder<Plugin11> {
        @Override
        public Plugin11 build() {
            return new Plugin11Impl();
        }
    }


    public static class Plugin12Builder implements PluginBuilder<Plugin12> {
        @Override
        public Plugin12 build() {
            return new Plugin12Impl();
        }
    }


    public static class Plugin13Builder implements PluginBuilder<Plugin13> {
        @Override
        public Plugin13 build() {
            return new Plugin13Impl();
        }
    }


    public static class Plugin14Builder implements PluginBuilder<Plugin14> {
        @Override
        public Plugin14 build() {
            return new Plugin14Impl();
        }
    }


    public static class Plugin15Builder implements PluginBuilder<Plugin15> {
        @Override
        public Plugin15 build() {
            return new Plugin15Impl();
        }
    }


    /**
     * SearchInterface is imported together with SearchInterface$$Impl, and the return type check
     * here is what ties them together. The $$Impl class only has to be assignable to
     * SearchInterface.
     */
    public static class SearchInterfaceBuilder implements PluginBuilder<SearchInterface> {
        @Override
        public SearchInterface build() {
            return new SearchInterface$$Impl();
        }
    }


    /**
     * The key UserNavServiceImpl is a class whose $$Impl subclass is returned. UserNavServiceImpl
     * must therefore stay non-final.
     */
    public static class UserNavServiceImplBuilder implements PluginBuilder<UserNavServiceImpl> {
        @Override
        public UserNavServiceImpl build() {
            // Callers get an instance of the subclass, so an instanceof check against
            // UserNavServiceImpl holds, but getClass() == UserNavServiceImpl.class does not.
            return new UserNavServiceImpl$$Impl();
        }
    }


    public static class EmptyDividerBuilder implements PluginBuilder<EmptyDivider> {
        @Override
        public EmptyDivider build() {
            return new EmptyDivider$$Impl();
        }
    }


    /**
     * HomeXPNPlugin is imported, but HomeXPNPluginImpl is not. The implementation therefore sits
     * in package unnamed, apart from its key type's package.
     */
    public static class HomeXPNPluginBuilder implements PluginBuilder<HomeXPNPlugin> {
        @Override
        public HomeXPNPlugin build() {
            return new HomeXPNPluginImpl();
        }
    }


    public static class Plugin16Builder implements PluginBuilder<Plugin16> {
        @Override
        public Plugin16 build() {
            return new Plugin16Impl();
        }
    }


    public static class Plugin17Builder implements PluginBuilder<Plugin17> {
        @Override
        public Plugin17 build() {
            return new Plugin17Impl();
        }
    }


    public static class Plugin18Builder implements PluginBuilder<Plugin18> {
        @Override
        public Plugin18 build() {
            return new Plugin18Impl();
        }
    }


    /**
     * ExtensionHomeLifecycleContainer and ExtensionLifecycleContainer are separate keys with
     * separate implementations. Building one never yields the other.
     */
    public static class ExtensionHomeLifecycleContainerBuilder implements PluginBuilder<ExtensionHomeLifecycleContainer> {
        @Override
        public ExtensionHomeLifecycleContainer build() {
            // ExtensionHomeLifecycleContainerImpl has no import, so it lives in package unnamed
            // even though its key type is imported from the extension slot package.
            return new ExtensionHomeLifecycleContainerImpl();
        }
    }


    public static class Plugin19Builder implements PluginBuilder<Plugin19> {
        @Override
        public Plugin19 build() {
            return new Plugin19Impl();
        }
    }


    public static class Plugin20Builder implements PluginBuilder<Plugin20> {
        @Override
        public Plugin20 build() {
            return new Plugin20Impl();
        }
    }


    public static class Plugin21Builder implements PluginBuilder<Plugin21> {
        @Override
        public Plugin21 build() {
            return new Plugin21Impl();
        }
    }


    public static class Plugin22Builder implements PluginBuilder<Plugin22> {
        @Override
        public Plugin22 build() {
            return new Plugin22Impl();
        }
    }


    /**
     * AppMedusaContainer comes from the framework widget package, while AppMedusaContainerImpl
     * resolves in package unnamed.
     */
    public static class AppMedusaContainerBuilder implements PluginBuilder<AppMedusaContainer> {
        @Override
        public AppMedusaContainer build() {
            return new AppMedusaContainerImpl();
        }
    }


    public static class Plugin23Builder implements PluginBuilder<Plugin23> {
        @Override
        public Plugin23 build() {
            return new Plugin23Impl();
        }
    }


    public static class Plugin24Builder implements PluginBuilder<Plugin24> {
        @Override
        public Plugin24 build() {
            return new Plugin24Impl();
        }
    }


    public static class Plugin25Builder implements PluginBuilder<Plugin25> {
        @Override
        public Plugin25 build() {
            return new Plugin25Impl();
        }
    }


    public static class Plugin26Builder implements PluginBuilder<Plugin26> {
        @Override
        public Plugin26 build() {
            return new Plugin26Impl();
        }
    }


    public static class Plugin27Builder implements PluginBuilder<Plugin27> {
        @Override
        public Plugin27 build() {
            return new Plugin27Impl();
        }
    }


    public static class Plugin28Builder implements PluginBuilder<Plugin28> {
        @Override
        public Plugin28 build() {
            return new Plugin28Impl();
        }
    }


    public static class Plugin29Builder implements PluginBuilder<Plugin29> {
        @Override
        public Plugin29 build() {
            return new Plugin29Impl();
        }
    }


    public static class Plugin30Builder implements PluginBuilder<Plugin30> {
        @Override
        public Plugin30 build() {
            return new Plugin30Impl();
        }
    }


    public static class Plugin31Builder implements PluginBuilder<Plugin31> {
        @Override
        public Plugin31 build() {
            return new Plugin31Impl();
        }
    }


    public static class Plugin32Builder implements PluginBuilder<Plugin32> {
        @Override
        public Plugin32 build() {
            return new Plugin32Impl();
        }
    }


    public static class Plugin33Builder implements PluginBuilder<Plugin33> {
        @Override
        public Plugin33 build() {
            return new Plugin33Impl();
        }
    }


    public static class Plugin34Builder implements PluginBuilder<Plugin34> {
        @Override
        public Plugin34 build() {
            return new Plugin34Impl();
        }
    }


    public static class Plugin35Builder implements PluginBuilder<Plugin35> {
        @Override
        public Plugin35 build() {
            return new Plugin35Impl();
        }
    }


    public static class Plugin36Builder implements PluginBuilder<Plugin36> {
        @Override
        public Plugin36 build() {
            return new Plugin36Impl();
        }
    }


    public static class Plugin37Builder implements PluginBuilder<Plugin37> {
        @Override
        public Plugin37 build() {
            return new Plugin37Impl();
        }
    }


    public static class Plugin38Builder implements PluginBuilder<Plugin38> {
        @Override
        public Plugin38 build() {
            return new Plugin38Impl();
        }
    }


    public static class Plugin39Builder implements PluginBuilder<Plugin39> {
        @Override
        public Plugin39 build() {
            return new Plugin39Impl();
        }
    }


    public static class Plugin40Builder implements PluginBuilder<Plugin40> {
        @Override
        public Plugin40 build() {
            return new Plugin40Impl();
        }
    }


    /**
     * Same shape as the user navigation builder: the key is the class FavoriteInterfaceImpl, and
     * only its $$Impl subclass is ever handed out.
     */
    public static class FavoriteInterfaceImplBuilder implements PluginBuilder<FavoriteInterfaceImpl> {
        @Override
        public FavoriteInterfaceImpl build() {
            // A getClass() comparison against FavoriteInterfaceImpl.class fails on this object;
            // use instanceof instead.
            return new FavoriteInterfaceImpl$$Impl();
        }
    }


    public static class Plugin41Builder implements PluginBuilder<Plugin41> {
        @Override
        public Plugin41 build() {
            return new Plugin41Impl();
        }
    }


    /**
     * PhoneAuthInterfaceImpl follows the same class-key pattern. Code that needs the exact class
     * must account for the $$Impl subclass returned here.
     */
    public static class PhoneAuthInterfaceImplBuilder implements PluginBuilder<PhoneAuthInterfaceImpl> {
        @Override
        public PhoneAuthInterfaceImpl build() {
            return new PhoneAuthInterfaceImpl$$Impl();
        }
    }


    /**
     * WebViewFragmentContainerImpl, in package com.alibaba.impl, is separate from
     * WebViewInterfaceImpl further down. The two builders produce unrelated objects.
     */
    public static class WebViewFragmentContainerImplBuilder implements PluginBuilder<WebViewFragmentContainerImpl> {
        @Override
        public WebViewFragmentContainerImpl build() {
            return new WebViewFragmentContainerImpl$$Impl();
        }
    }


    public static class Plugin42Builder implements PluginBuilder<Plugin42> {
        @Override
        public Plugin42 build() {
            return new Plugin42Impl();
        }
    }


    public static class ExtensionLifecycleContainerBuilder implements PluginBuilder<ExtensionLifecycleContainer> {
        @Override
        public ExtensionLifecycleContainer build() {
            // ExtensionLifecycleContainerImpl also resolves in package unnamed. It must be
            // assignable to ExtensionLifecycleContainer.
            return new ExtensionLifecycleContainerImpl();
        }
    }


    public static class Plugin43Builder implements PluginBuilder<Plugin43> {
        @Override
        public Plugin43 build() {
            return new Plugin43Impl();
        }
    }


    /**
     * The plugin type is SpaceMenus nested inside SpaceMenuHandlerFactory, not a top-level class.
     * The builder's simple name drops the outer name, so do not infer the type from the builder
     * name alone.
     */
    public static class SpaceMenusBuilder implements PluginBuilder<SpaceMenuHandlerFactory.SpaceMenus> {
        @Override
        public SpaceMenuHandlerFactory.SpaceMenus build() {
            // SpaceMenusImpl is imported from the same package as SpaceMenuHandlerFactory and must
            // be assignable to the nested SpaceMenus type.
            return new SpaceMenusImpl();
        }
    }


    public static class Plugin44Builder implements PluginBuilder<Plugin44> {
        @Override
        public Plugin44 build() {
            return new Plugin44Impl();
        }
    }


    public static class Plugin45Builder implements PluginBuilder<Plugin45> {
        @Override
        public Plugin45 build() {
            return new Plugin45Impl();
        }
    }


    public static class Plugin46Builder implements PluginBuilder<Plugin46> {
        @Override
        public Plugin46 build() {
            return new Plugin46Impl();
        }
    }


    public static class FlashMinutesInterfaceImplBuilder implements PluginBuilder<FlashMinutesInterfaceImpl> {
        @Override
        public FlashMinutesInterfaceImpl build() {
            return new FlashMinutesInterfaceImpl$$Impl();
        }
    }


    public static class Plugin47Builder implements PluginBuilder<Plugin47> {
        @Override
        public Plugin47 build() {
            return new Plugin47Impl();
        }
    }


    public static class Plugin48Builder implements PluginBuilder<Plugin48> {
        @Override
        public Plugin48 build() {
            return new Plugin48Impl();
        }
    }


    public static class Plugin49Builder implements PluginBuilder<Plugin49> {
        @Override
        public Plugin49 build() {
            return new Plugin49Impl();
        }
    }


    public static class Plugin50Builder implements PluginBuilder<Plugin50> {
        @Override
        public Plugin50 build() {
            return new Plugin50Impl();
        }
    }


    public static class Plugin51Builder implements PluginBuilder<Plugin51> {
        @Override
        public Plugin51 build() {
            return new Plugin51Impl();
        }
    }


    public static class Plugin52Builder implements PluginBuilder<Plugin52> {
        @Override
        public Plugin52 build() {
            return new Plugin52Impl();
        }
    }


    public static class Plugin53Builder implements PluginBuilder<Plugin53> {
        @Override
        public Plugin53 build() {
            return new Plugin53Impl();
        }
    }


    public static class Plugin54Builder implements PluginBuilder<Plugin54> {
        @Override
        public Plugin54 build() {
            return new Plugin54Impl();
        }
    }


    /**
     * SessionNotificationSettingHeaderPlugin and SessionHeaderPlugin share a package but are
     * separate keys. Each builder returns only its own implementation.
     */
    public static class SessionNotificationSettingHeaderPluginBuilder implements PluginBuilder<SessionNotificationSettingHeaderPlugin> {
        @Override
        public SessionNotificationSettingHeaderPlugin build() {
            // SessionNotificationSettingHeaderPluginImpl is unimported and resolves in package
            // unnamed.
            return new SessionNotificationSettingHeaderPluginImpl();
        }
    }


    public static class Plugin55Builder implements PluginBuilder<Plugin55> {
        @Override
        public Plugin55 build() {
            return new Plugin55Impl();
        }
    }


    public static class Plugin56Builder implements PluginBuilder<Plugin56> {
        @Override
        public Plugin56 build() {
            return new Plugin56Impl();
        }
    }


    public static class Plugin57Builder implements PluginBuilder<Plugin57> {
        @Override
        public Plugin57 build() {
            return new Plugin57Impl();
        }
    }


    public static class Plugin58Builder implements PluginBuilder<Plugin58> {
        @Override
        public Plugin58 build() {
            return new Plugin58Impl();
        }
    }


    /**
     * The key is again a concrete class, so the returned object must extend
     * HomeCooperateContainerAppImpl.
     */
    public static class HomeCooperateContainerAppImplBuilder implements PluginBuilder<HomeCooperateContainerAppImpl> {
        @Override
        public HomeCooperateContainerAppImpl build() {
            // As with the contact app builder, DefaultHomeCooperateContainerApp must stay a
            // subtype of HomeCooperateContainerAppImpl.
            return new DefaultHomeCooperateContainerApp();
        }
    }


    public static class Plugin59Builder implements PluginBuilder<Plugin59> {
        @Override
        public Plugin59 build() {
            return new Plugin59Impl();
        }
    }


    public static class Plugin60Builder implements PluginBuilder<Plugin60> {
        @Override
        public Plugin60 build() {
            return new Plugin60Impl();
        }
    }


    public static class Plugin61Builder implements PluginBuilder<Plugin61> {
        @Override
        public Plugin61 build() {
            return new Plugin61Impl();
        }
    }


    public static class FeedbackInterfaceImplBuilder implements PluginBuilder<FeedbackInterfaceImpl> {
        @Override
        public FeedbackInterfaceImpl build() {
            return new FeedbackInterfaceImpl$$Impl();
        }
    }


    /**
     * RedPacketsInterfaceImpl is a class key as well. The returned $$Impl object is a subclass
     * instance, not an exact RedPacketsInterfaceImpl.
     */
    public static class RedPacketsInterfaceImplBuilder implements PluginBuilder<RedPacketsInterfaceImpl> {
        @Override
        public RedPacketsInterfaceImpl build() {
            return new RedPacketsInterfaceImpl$$Impl();
        }
    }


    public static class Plugin62Builder implements PluginBuilder<Plugin62> {
        @Override
        public Plugin62 build() {
            return new Plugin62Impl();
        }
    }


    public static class Plugin63Builder implements PluginBuilder<Plugin63> {
        @Override
        public Plugin63 build() {
            return new Plugin63Impl();
        }
    }


    public static class Plugin64Builder implements PluginBuilder<Plugin64> {
        @Override
        public Plugin64 build() {
            return new Plugin64Impl();
        }
    }


    public static class MeetingChatTitlePluginBuilder implements PluginBuilder<MeetingChatTitlePlugin> {
        @Override
        public MeetingChatTitlePlugin build() {
            return new MeetingChatTitlePlugin$$Impl();
        }
    }


    public static class Plugin65Builder implements PluginBuilder<Plugin65> {
        @Override
        public Plugin65 build() {
            return new Plugin65Impl();
        }
    }


    /**
     * ShareReverseInterfaceImpl is itself a class, so its $$Impl subclass depends on it staying
     * non-final.
     */
    public static class ShareReverseInterfaceImplBuilder implements PluginBuilder<ShareReverseInterfaceImpl> {
        @Override
        public ShareReverseInterfaceImpl build() {
            return new ShareReverseInterfaceImpl$$Impl();
        }
    }


    public static class Plugin66Builder implements PluginBuilder<Plugin66> {
        @Override
        public Plugin66 build() {
            return new Plugin66Impl();
        }
    }


    public static class Plugin67Builder implements PluginBuilder<Plugin67> {
        @Override
        public Plugin67 build() {
            return new Plugin67Impl();
        }
    }


    public static class Plugin68Builder implements PluginBuilder<Plugin68> {
        @Override
        public Plugin68 build() {
            return new Plugin68Impl();
        }
    }


    public static class Plugin69Builder implements PluginBuilder<Plugin69> {
        @Override
        public Plugin69 build() {
            return new Plugin69Impl();
        }
    }


    public static class Plugin70Builder implements PluginBuilder<Plugin70> {
        @Override
        public Plugin70 build() {
            return new Plugin70Impl();
        }
    }


    public static class MailInterfaceBuilder implements PluginBuilder<MailInterface> {
        @Override
        public MailInterface build() {
            return new MailInterface$$Impl();
        }
    }


    public static class Plugin71Builder implements PluginBuilder<Plugin71> {
        @Override
        public Plugin71 build() {
            return new Plugin71Impl();
        }
    }


    public static class MainModuleInterfaceBuilder implements PluginBuilder<MainModuleInterface> {
        @Override
        public MainModuleInterface build() {
            return new MainModuleInterface$$Impl();
        }
    }


    /**
     * LightAppRuntimeReverseInterfaceImpl and LightAppRuntimeReverseInterface come from different
     * packages and each has its own builder. A call to one of these two builders never returns the
     * other's object.
     */
    public static class LightAppRuntimeReverseInterfaceImplBuilder implements PluginBuilder<LightAppRuntimeReverseInterfaceImpl> {
        @Override
        public LightAppRuntimeReverseInterfaceImpl build() {
            return new LightAppRuntimeReverseInterfaceImpl$$Impl();
        }
    }


    public static class Plugin72Builder implements PluginBuilder<Plugin72> {
        @Override
        public Plugin72 build() {
            return new Plugin72Impl();
        }
    }


    public static class Plugin73Builder implements PluginBuilder<Plugin73> {
        @Override
        public Plugin73 build() {
            return new Plugin73Impl();
        }
    }


    /**
     * DynamicTipsV2CmpPlugin is imported from the profile render package, but
     * DynamicTipsV2CmpPluginImpl is unimported and so lives in package unnamed.
     */
    public static class DynamicTipsV2CmpPluginBuilder implements PluginBuilder<DynamicTipsV2CmpPlugin> {
        @Override
        public DynamicTipsV2CmpPlugin build() {
            return new DynamicTipsV2CmpPluginImpl();
        }
    }


    public static class Plugin74Builder implements PluginBuilder<Plugin74> {
        @Override
        public Plugin74 build() {
            return new Plugin74Impl();
        }
    }


    public static class Plugin75Builder implements PluginBuilder<Plugin75> {
        @Override
        public Plugin75 build() {
            return new Plugin75Impl();
        }
    }


    public static class NameInterfaceImplBuilder implements PluginBuilder<NameInterfaceImpl> {
        @Override
        public NameInterfaceImpl build() {
            return new NameInterfaceImpl$$Impl();
        }
    }


    /**
     * This is the second of the two light app runtime builders. Its key is the type from the
     * runtimebase package, not the lightapp.runtime class built above.
     */
    public static class LightAppRuntimeReverseInterfaceBuilder implements PluginBuilder<LightAppRuntimeReverseInterface> {
        @Override
        public LightAppRuntimeReverseInterface build() {
            // LightAppRuntimeReverseInterface$$Impl is unrelated by this code to
            // LightAppRuntimeReverseInterfaceImpl$$Impl. Changing one builder leaves the other
            // unaffected.
            return new LightAppRuntimeReverseInterface$$Impl();
        }
    }


    public static class Plugin76Builder implements PluginBuilder<Plugin76> {
        @Override
        public Plugin76 build() {
            return new Plugin76Impl();
        }
    }


    public static class Plugin77Builder implements PluginBuilder<Plugin77> {
        @Override
        public Plugin77 build() {
            return new Plugin77Impl();
        }
    }


    public static class MyMomentPluginBuilder implements PluginBuilder<MyMomentPlugin> {
        @Override
        public MyMomentPlugin build() {
            return new MyMomentPlugin$$Impl();
        }
    }


    public static class Plugin78Builder implements PluginBuilder<Plugin78> {
        @Override
        public Plugin78 build() {
            return new Plugin78Impl();
        }
    }


    public static class Plugin79Builder implements PluginBuilder<Plugin79> {
        @Override
        public Plugin79 build() {
            return new Plugin79Impl();
        }
    }


    public static class Plugin80Builder implements PluginBuilder<Plugin80> {
        @Override
        public Plugin80 build() {
            return new Plugin80Impl();
        }
    }


    public static class Plugin81Builder implements PluginBuilder<Plugin81> {
        @Override
        public Plugin81 build() {
            return new Plugin81Impl();
        }
    }


    public static class Plugin82Builder implements PluginBuilder<Plugin82> {
        @Override
        public Plugin82 build() {
            return new Plugin82Impl();
        }
    }


    public static class Plugin83Builder implements PluginBuilder<Plugin83> {
        @Override
        public Plugin83 build() {
            return new Plugin83Impl();
        }
    }


    public static class Plugin84Builder implements PluginBuilder<Plugin84> {
        @Override
        public Plugin84 build() {
            return new Plugin84Impl();
        }
    }


    public static class Plugin85Builder implements PluginBuilder<Plugin85> {
        @Override
        public Plugin85 build() {
            return new Plugin85Impl();
        }
    }


    public static class Plugin86Builder implements PluginBuilder<Plugin86> {
        @Override
        public Plugin86 build() {
            return new Plugin86Impl();
        }
    }


    /**
     * The key type and its $$Impl class are both imported from the teleconf panel control package.
     * Moving either one requires updating both imports.
     */
    public static class LogCollectingPluginBuilder implements PluginBuilder<LogCollectingPlugin> {
        @Override
        public LogCollectingPlugin build() {
            return new LogCollectingPlugin$$Impl();
        }
    }


    public static class Plugin87Builder implements PluginBuilder<Plugin87> {
        @Override
        public Plugin87 build() {
            return new Plugin87Impl();
        }
    }


    /**
     * WebViewInterfaceImpl comes from the rimet impls package, not from com.alibaba.impl like the
     * fragment container builder.
     */
    public static class WebViewInterfaceImplBuilder implements PluginBuilder<WebViewInterfaceImpl> {
        @Override
        public WebViewInterfaceImpl build() {
            return new WebViewInterfaceImpl$$Impl();
        }
    }


    public static class Plugin88Builder implements PluginBuilder<Plugin88> {
        @Override
        public Plugin88 build() {
            return new Plugin88Impl();
        }
    }


    /**
     * This builder is distinct from the notification setting header builder. Its result is
     * assignable to SessionHeaderPlugin only as far as SessionHeaderPluginImpl declares.
     */
    public static class SessionHeaderPluginBuilder implements PluginBuilder<SessionHeaderPlugin> {
        @Override
        public SessionHeaderPlugin build() {
            // SessionHeaderPluginImpl resolves in package unnamed, like the other unimported Impl
            // classes.
            return new SessionHeaderPluginImpl();
        }
    }


    /**
     * Every builder in this registry returns a new object on each build() call and keeps no
     * reference to it. Any reuse of a single instance has to happen in the caller. Types used here
     * without an import, such as ChatBannerPlugin and ChatBannerPluginImpl, resolve from package
     * unnamed.
     */
    public static class ChatBannerPluginBuilder implements PluginBuilder<ChatBannerPlugin> {
        @Override
        public ChatBannerPlugin build() {
            // build() passes no arguments, so each implementation class here needs a no-argument
            // constructor visible from this package. Adding a required constructor parameter
            // breaks compilation of its builder.
            return new ChatBannerPluginImpl();
        }
    }


    public static class ContactCardPluginBuilder implements PluginBuilder<ContactCardPlugin> {
        @Override
        public ContactCardPlugin build() {
            return new ContactCardPluginImpl();
        }
    }


    public static class HomeTabPluginBuilder implements PluginBuilder<HomeTabPlugin> {
        @Override
        public HomeTabPlugin build() {
            return new HomeTabPluginImpl();
        }
    }


    /**
     * For interfaces whose builders return a name ending in $$Impl, that class is what the key
     * hands out. It must implement the key type, or this builder stops compiling.
     */
    public static class UserEngineInterfaceBuilder implements PluginBuilder<UserEngineInterface> {
        @Override
        public UserEngineInterface build() {
            return new UserEngineInterface$$Impl();
        }
    }


    public static class HomeTabProviderBuilder implements PluginBuilder<HomeTabProvider> {
        @Override
        public HomeTabProvider build() {
            return new HomeTabProviderImpl();
        }
    }


    public static class SessionMenuPluginBuilder implements PluginBuilder<SessionMenuPlugin> {
        @Override
        public SessionMenuPlugin build() {
            return new SessionMenuPluginImpl();
        }
    }


    /**
     * DynamicSoInfo is imported from the framework's dso widget package. DynamicSoInfoImpl must
     * keep implementing or extending that exact type.
     */
    public static class DynamicSoInfoBuilder implements PluginBuilder<DynamicSoInfo> {
        @Override
        public DynamicSoInfo build() {
            return new DynamicSoInfoImpl();
        }
    }


    public static class LightAppBridgePluginBuilder implements PluginBuilder<LightAppBridgePlugin> {
        @Override
        public LightAppBridgePlugin build() {
            return new LightAppBridgePluginImpl();
        }
    }


    public static class MessageActionPluginBuilder implements PluginBuilder<MessageActionPlugin> {
        @Override
        public MessageActionPlugin build() {
            return new MessageActionPluginImpl();
        }
    }


    public static class CalendarEntryPluginBuilder implements PluginBuilder<CalendarEntryPlugin> {
        @Override
        public CalendarEntryPlugin build() {
            return new CalendarEntryPluginImpl();
        }
    }


    public static class DocPreviewPluginBuilder implements PluginBuilder<DocPreviewPlugin> {
        @Override
        public DocPreviewPlugin build() {
            return new DocPreviewPluginImpl();
        }
    }


    /**
     * DynamicHeaderCmpPlugin and DynamicHeaderV2CmpPlugin each have their own builder and
     * implementation. Adding or changing the V2 builder leaves this one untouched.
     */
    public static class DynamicHeaderCmpPluginBuilder implements PluginBuilder<DynamicHeaderCmpPlugin> {
        @Override
        public DynamicHeaderCmpPlugin build() {
            return new DynamicHeaderCmpPluginImpl();
        }
    }


    public static class ChannelCardPluginBuilder implements PluginBuilder<ChannelCardPlugin> {
        @Override
        public ChannelCardPlugin build() {
            return new ChannelCardPluginImpl();
        }
    }


    public static class CCBaseInterfaceBuilder implements PluginBuilder<CCBaseInterface> {
        @Override
        public CCBaseInterface build() {
            return new CCBaseInterface$$Impl();
        }
    }


    public static class MeetingEntryPluginBuilder implements PluginBuilder<MeetingEntryPlugin> {
        @Override
        public MeetingEntryPlugin build() {
            return new MeetingEntryPluginImpl();
        }
    }


    public static class AttendancePluginBuilder implements PluginBuilder<AttendancePlugin> {
        @Override
        public AttendancePlugin build() {
            return new AttendancePluginImpl();
        }
    }


    public static class NoticeCardPluginBuilder implements PluginBuilder<NoticeCardPlugin> {
        @Override
        public NoticeCardPlugin build() {
            return new NoticeCardPluginImpl();
        }
    }


    /**
     * The session header plugins imported above each keep their own builder. The four header keys
     * are SessionSearchStickHeaderPlugin, SessionShortcutEntryListHeaderPlugin,
     * LowPowerModeGuideHeaderPlugin and SessionDeploymentRecordHeaderPlugin.
     */
    public static class SessionSearchStickHeaderPluginBuilder implements PluginBuilder<SessionSearchStickHeaderPlugin> {
        @Override
        public SessionSearchStickHeaderPlugin build() {
            return new SessionSearchStickHeaderPluginImpl();
        }
    }


    public static class GroupSettingPluginBuilder implements PluginBuilder<GroupSettingPlugin> {
        @Override
        public GroupSettingPlugin build() {
            return new GroupSettingPluginImpl();
        }
    }


    public static class CalendarCardPluginBuilder implements PluginBuilder<CalendarCardPlugin> {
        @Override
        public CalendarCardPlugin build() {
            return new CalendarCardPluginImpl();
        }
    }


    public static class SessionFooterPluginBuilder implements PluginBuilder<SessionFooterPlugin> {
        @Override
        public SessionFooterPlugin build() {
            return new SessionFooterPluginImpl();
        }
    }


    public static class AppBadgePluginBuilder implements PluginBuilder<AppBadgePlugin> {
        @Override
        public AppBadgePlugin build() {
            return new AppBadgePluginImpl();
        }
    }


    public static class ApprovalCardPluginBuilder implements PluginBuilder<ApprovalCardPlugin> {
        @Override
        public ApprovalCardPlugin build() {
            return new ApprovalCardPluginImpl();
        }
    }


    /**
     * ActionText is imported from the framework widget package, while its implementation lives in
     * this package. The two must stay assignable across that package boundary.
     */
    public static class ActionTextBuilder implements PluginBuilder<ActionText> {
        @Override
        public ActionText build() {
            // The diamond leaves DefaultActionText's type argument to inference from the declared
            // return type ActionText. The builder's key carries no type arguments of its own.
            return new unnamed.DefaultActionText<>();
        }
    }


    /**
     * The type argument is the concrete class AccountInterfaceImpl, not an interface, so build()
     * must return a subclass of it. AccountInterfaceImpl$$Impl compiles here only while it extends
     * AccountInterfaceImpl. The same holds for the other $$Impl builders whose keys end in Impl.
     */
    public static class AccountInterfaceImplBuilder implements PluginBuilder<AccountInterfaceImpl> {
        @Override
        public AccountInterfaceImpl build() {
            return new AccountInterfaceImpl$$Impl();
        }
    }


    public static class UserRealmInterfaceBuilder implements PluginBuilder<UserRealmInterface> {
        @Override
        public UserRealmInterface build() {
            return new UserRealmInterface$$Impl();
        }
    }


    public static class DtShareServiceImplBuilder implements PluginBuilder<DtShareServiceImpl> {
        @Override
        public DtShareServiceImpl build() {
            return new DtShareServiceImpl$$Impl();
        }
    }


    public static class IMServiceImplBuilder implements PluginBuilder<IMServiceImpl> {
        @Override
        public IMServiceImpl build() {
            return new IMServiceImpl$$Impl();
        }
    }


    public static class GroupMemberPluginBuilder implements PluginBuilder<GroupMemberPlugin> {
        @Override
        public GroupMemberPlugin build() {
            return new GroupMemberPluginImpl();
        }
    }


    public static class DriveFilePluginBuilder implements PluginBuilder<DriveFilePlugin> {
        @Override
        public DriveFilePlugin build() {
            return new DriveFilePluginImpl();
        }
    }


    public static class SessionShortcutEntryListHeaderPluginBuilder implements PluginBuilder<SessionShortcutEntryListHeaderPlugin> {
        @Override
        public SessionShortcutEntryListHeaderPlugin build() {
            return new SessionShortcutEntryListHeaderPluginImpl();
        }
    }


    public static class ForwardTargetPluginBuilder implements PluginBuilder<ForwardTargetPlugin> {
        @Override
        public ForwardTargetPlugin build() {
            return new ForwardTargetPluginImpl();
        }
    }


    public static class GroupToolPluginBuilder implements PluginBuilder<GroupToolPlugin> {
        @Override
        public GroupToolPlugin build() {
            return new GroupToolPluginImpl();
        }
    }


    public static class GroupNoticePluginBuilder implements PluginBuilder<GroupNoticePlugin> {
        @Override
        public GroupNoticePlugin build() {
            return new GroupNoticePluginImpl();
        }
    }


    public static class ForwardActionPluginBuilder implements PluginBuilder<ForwardActionPlugin> {
        @Override
        public ForwardActionPlugin build() {
            return new ForwardActionPluginImpl();
        }
    }


    public static class SessionListPluginBuilder implements PluginBuilder<SessionListPlugin> {
        @Override
        public SessionListPlugin build() {
            return new SessionListPluginImpl();
        }
    }


    public static class ChatInputPluginBuilder implements PluginBuilder<ChatInputPlugin> {
        @Override
        public ChatInputPlugin build() {
            return new ChatInputPluginImpl();
        }
    }


    public static class ExtensionSlotPluginBuilder implements PluginBuilder<ExtensionSlotPlugin> {
        @Override
        public ExtensionSlotPlugin build() {
            return new ExtensionSlotPluginImpl();
        }
    }


    public static class SessionItemPluginBuilder implements PluginBuilder<SessionItemPlugin> {
        @Override
        public SessionItemPlugin build() {
            return new SessionItemPluginImpl();
        }
    }


    public static class WorkbenchPluginBuilder implements PluginBuilder<WorkbenchPlugin> {
        @Override
        public WorkbenchPlugin build() {
            return new WorkbenchPluginImpl();
        }
    }


    public static class MailEntryPluginBuilder implements PluginBuilder<MailEntryPlugin> {
        @Override
        public MailEntryPlugin build() {
            return new MailEntryPluginImpl();
        }
    }


    public static class ExtensionMenuPluginBuilder implements PluginBuilder<ExtensionMenuPlugin> {
        @Override
        public ExtensionMenuPlugin build() {
            return new ExtensionMenuPluginImpl();
        }
    }


    /**
     * ShortcutPanel and its implementation are named with the package prefix unnamed. That prefix
     * binds them to this package's types even if an import of the same simple name is added later.
     */
    public static class ShortcutPanelBuilder implements PluginBuilder<unnamed.ShortcutPanel> {
        @Override
        public unnamed.ShortcutPanel build() {
            return new unnamed.ShortcutPanelImpl();
        }
    }


    /**
     * AvScheduleFragment is a concrete class key. The built AvScheduleFragment$$Impl must remain a
     * subclass of it.
     */
    public static class AvScheduleFragmentBuilder implements PluginBuilder<AvScheduleFragment> {
        @Override
        public AvScheduleFragment build() {
            return new AvScheduleFragment$$Impl();
        }
    }


    public static class ExtensionCardPluginBuilder implements PluginBuilder<ExtensionCardPlugin> {
        @Override
        public ExtensionCardPlugin build() {
            return new ExtensionCardPluginImpl();
        }
    }


    /**
     * This is a separate key from DynamicHeaderCmpPlugin. Its implementation is
     * DynamicHeaderV2CmpPluginImpl, not a shared class.
     */
    public static class DynamicHeaderV2CmpPluginBuilder implements PluginBuilder<DynamicHeaderV2CmpPlugin> {
        @Override
        public DynamicHeaderV2CmpPlugin build() {
            return new DynamicHeaderV2CmpPluginImpl();
        }
    }


    public static class ChatBubblePluginBuilder implements PluginBuilder<ChatBubblePlugin> {
        @Override
        public ChatBubblePlugin build() {
            return new ChatBubblePluginImpl();
        }
    }


    public static class LiveEntryPluginBuilder implements PluginBuilder<LiveEntryPlugin> {
        @Override
        public LiveEntryPlugin build() {
            return new LiveEntryPluginImpl();
        }
    }


    public static class GroupSpacePluginBuilder implements PluginBuilder<GroupSpacePlugin> {
        @Override
        public GroupSpacePlugin build() {
            return new GroupSpacePluginImpl();
        }
    }


    public static class MiniAppPluginBuilder implements PluginBuilder<MiniAppPlugin> {
        @Override
        public MiniAppPlugin build() {
            return new MiniAppPluginImpl();
        }
    }


    public static class ExtensionToolbarPluginBuilder implements PluginBuilder<ExtensionToolbarPlugin> {
        @Override
        public ExtensionToolbarPlugin build() {
            return new ExtensionToolbarPluginImpl();
        }
    }


    public static class OrgEntryPluginBuilder implements PluginBuilder<OrgEntryPlugin> {
        @Override
        public OrgEntryPlugin build() {
            return new OrgEntryPluginImpl();
        }
    }


    public static class GroupTagPluginBuilder implements PluginBuilder<GroupTagPlugin> {
        @Override
        public GroupTagPlugin build() {
            return new GroupTagPluginImpl();
        }
    }


    public static class SessionFilterPluginBuilder implements PluginBuilder<SessionFilterPlugin> {
        @Override
        public SessionFilterPlugin build() {
            return new SessionFilterPluginImpl();
        }
    }


    /**
     * The key is the class HomeTradeAppImpl, but the object built is DefaultHomeTradeApp. That
     * class must stay a subclass of HomeTradeAppImpl, so renaming or moving either side breaks
     * this builder.
     */
    public static class HomeTradeAppImplBuilder implements PluginBuilder<HomeTradeAppImpl> {
        @Override
        public HomeTradeAppImpl build() {
            // Unlike most builders here, the returned class is not the key's name plus an Impl
            // suffix. Search for DefaultHomeTradeApp, not HomeTradeAppImplImpl, when tracing what
            // this key yields.
            return new DefaultHomeTradeApp();
        }
    }


    public static class DynamicColumnPluginBuilder implements PluginBuilder<DynamicColumnPlugin> {
        @Override
        public DynamicColumnPlugin build() {
            return new DynamicColumnPluginImpl();
        }
    }


    public static class SessionTopBarPluginBuilder implements PluginBuilder<SessionTopBarPlugin> {
        @Override
        public SessionTopBarPlugin build() {
            return new SessionTopBarPluginImpl();
        }
    }


    public static class TodoEntryPluginBuilder implements PluginBuilder<TodoEntryPlugin> {
        @Override
        public TodoEntryPlugin build() {
            return new TodoEntryPluginImpl();
        }
    }


    public static class CloudDiskPluginBuilder implements PluginBuilder<CloudDiskPlugin> {
        @Override
        public CloudDiskPlugin build() {
            return new CloudDiskPluginImpl();
        }
    }


    /**
     * VirtualView and DependentVirtualView are built by two separate builders into two different
     * classes. One is not a replacement for the other.
     */
    public static class VirtualViewBuilder implements PluginBuilder<VirtualView> {
        @Override
        public VirtualView build() {
            return new VirtualViewImpl();
        }
    }


    public static class ChatMenuPluginBuilder implements PluginBuilder<ChatMenuPlugin> {
        @Override
        public ChatMenuPlugin build() {
            return new ChatMenuPluginImpl();
        }
    }


    /**
     * LowPowerModeGuideHeaderPlugin, imported from the session header package, is a separate key
     * from LowPowerModePlugin at LowPowerModePluginBuilder. Each builds its own implementation.
     */
    public static class LowPowerModeGuideHeaderPluginBuilder implements PluginBuilder<LowPowerModeGuideHeaderPlugin> {
        @Override
        public LowPowerModeGuideHeaderPlugin build() {
            return new LowPowerModeGuideHeaderPluginImpl();
        }
    }


    public static class DtImageServiceImplBuilder implements PluginBuilder<DtImageServiceImpl> {
        @Override
        public DtImageServiceImpl build() {
            return new DtImageServiceImpl$$Impl();
        }
    }


    /**
     * Like ShortcutPanelBuilder, both the key and the built class are qualified to this package.
     */
    public static class PanelEntryBuilder implements PluginBuilder<unnamed.PanelEntry> {
        @Override
        public unnamed.PanelEntry build() {
            return new unnamed.PanelEntryImpl();
        }
    }


    public static class WebViewInterfaceBuilder implements PluginBuilder<WebViewInterface> {
        @Override
        public WebViewInterface build() {
            return new WebViewInterface$$Impl();
        }
    }


    /**
     * As with HomeTradeAppImplBuilder, the key is a concrete class and the built object is
     * DefaultHomeIMApp. It must remain assignable to HomeIMAppImpl.
     */
    public static class HomeIMAppImplBuilder implements PluginBuilder<HomeIMAppImpl> {
        @Override
        public HomeIMAppImpl build() {
            return new DefaultHomeIMApp();
        }
    }


    public static class ExclusiveImplBuilder implements PluginBuilder<ExclusiveImpl> {
        @Override
        public ExclusiveImpl build() {
            return new ExclusiveImpl$$Impl();
        }
    }


    public static class HomeTabBadgePluginBuilder implements PluginBuilder<HomeTabBadgePlugin> {
        @Override
        public HomeTabBadgePlugin build() {
            return new HomeTabBadgePluginImpl();
        }
    }


    /**
     * ExtensionJSBridgeContainer is imported from the extension slot package and built as
     * ExtensionJSBridgeContainerImpl from this package. The implementation must stay assignable to
     * the imported type.
     */
    public static class ExtensionJSBridgeContainerBuilder implements PluginBuilder<ExtensionJSBridgeContainer> {
        @Override
        public ExtensionJSBridgeContainer build() {
            return new ExtensionJSBridgeContainerImpl();
        }
    }


    public static class SpaceEntryPluginBuilder implements PluginBuilder<SpaceEntryPlugin> {
        @Override
        public SpaceEntryPlugin build() {
            return new SpaceEntryPluginImpl();
        }
    }


    public static class RobotEntryPluginBuilder implements PluginBuilder<RobotEntryPlugin> {
        @Override
        public RobotEntryPlugin build() {
            return new RobotEntryPluginImpl();
        }
    }


    public static class VideoCallPluginBuilder implements PluginBuilder<VideoCallPlugin> {
        @Override
        public VideoCallPlugin build() {
            return new VideoCallPluginImpl();
        }
    }


    public static class LinkPreviewPluginBuilder implements PluginBuilder<LinkPreviewPlugin> {
        @Override
        public LinkPreviewPlugin build() {
            return new LinkPreviewPluginImpl();
        }
    }


    public static class MiniProgramPluginBuilder implements PluginBuilder<MiniProgramPlugin> {
        @Override
        public MiniProgramPlugin build() {
            return new MiniProgramPluginImpl();
        }
    }


    public static class ChatSettingPluginBuilder implements PluginBuilder<ChatSettingPlugin> {
        @Override
        public ChatSettingPlugin build() {
            return new ChatSettingPluginImpl();
        }
    }


    public static class ExtensionPagePluginBuilder implements PluginBuilder<ExtensionPagePlugin> {
        @Override
        public ExtensionPagePlugin build() {
            return new ExtensionPagePluginImpl();
        }
    }


    public static class ChatToolbarPluginBuilder implements PluginBuilder<ChatToolbarPlugin> {
        @Override
        public ChatToolbarPlugin build() {
            return new ChatToolbarPluginImpl();
        }
    }


    public static class CardRenderPluginBuilder implements PluginBuilder<CardRenderPlugin> {
        @Override
        public CardRenderPlugin build() {
            return new CardRenderPluginImpl();
        }
    }


    public static class SessionBadgePluginBuilder implements PluginBuilder<SessionBadgePlugin> {
        @Override
        public SessionBadgePlugin build() {
            return new SessionBadgePluginImpl();
        }
    }


    public static class MailListPluginBuilder implements PluginBuilder<MailListPlugin> {
        @Override
        public MailListPlugin build() {
            return new MailListPluginImpl();
        }
    }


    public static class OrgServiceBuilder implements PluginBuilder<OrgService> {
        @Override
        public OrgService build() {
            return new OrgService$$Impl();
        }
    }


    public static class TelephonePluginBuilder implements PluginBuilder<TelephonePlugin> {
        @Override
        public TelephonePlugin build() {
            return new TelephonePluginImpl();
        }
    }


    public static class UserNavServiceBuilder implements PluginBuilder<UserNavService> {
        @Override
        public UserNavService build() {
            return new UserNavService$$Impl();
        }
    }


    public static class GroupTemplatePluginBuilder implements PluginBuilder<GroupTemplatePlugin> {
        @Override
        public GroupTemplatePlugin build() {
            return new GroupTemplatePluginImpl();
        }
    }


    public static class CommentMenuPluginBuilder implements PluginBuilder<CommentMenuPlugin> {
        @Override
        public CommentMenuPlugin build() {
            return new CommentMenuPluginImpl();
        }
    }


    public static class LightAppMenuPluginBuilder implements PluginBuilder<LightAppMenuPlugin> {
        @Override
        public LightAppMenuPlugin build() {
            return new LightAppMenuPluginImpl();
        }
    }


    public static class SpaceFilePluginBuilder implements PluginBuilder<SpaceFilePlugin> {
        @Override
        public SpaceFilePlugin build() {
            return new SpaceFilePluginImpl();
        }
    }


    public static class HomeTabStatePluginBuilder implements PluginBuilder<HomeTabStatePlugin> {
        @Override
        public HomeTabStatePlugin build() {
            return new HomeTabStatePluginImpl();
        }
    }


    public static class TelConferencePluginBuilder implements PluginBuilder<TelConferencePlugin> {
        @Override
        public TelConferencePlugin build() {
            return new TelConferencePluginImpl();
        }
    }


    public static class ExtensionShortcutPluginBuilder implements PluginBuilder<ExtensionShortcutPlugin> {
        @Override
        public ExtensionShortcutPlugin build() {
            return new ExtensionShortcutPluginImpl();
        }
    }


    public static class ImageServiceBuilder implements PluginBuilder<ImageService> {
        @Override
        public ImageService build() {
            return new ImageService$$Impl();
        }
    }


    /**
     * This key is distinct from LowPowerModeGuideHeaderPlugin. Changing one implementation does
     * not affect the other.
     */
    public static class LowPowerModePluginBuilder implements PluginBuilder<LowPowerModePlugin> {
        @Override
        public LowPowerModePlugin build() {
            return new LowPowerModePluginImpl();
        }
    }


    public static class SessionGuidePluginBuilder implements PluginBuilder<SessionGuidePlugin> {
        @Override
        public SessionGuidePlugin build() {
            return new SessionGuidePluginImpl();
        }
    }


    public static class DialogServiceBuilder implements PluginBuilder<DialogService> {
        @Override
        public DialogService build() {
            return new DialogService$$Impl();
        }
    }


    public static class ProfileCardPluginBuilder implements PluginBuilder<ProfileCardPlugin> {
        @Override
        public ProfileCardPlugin build() {
            return new ProfileCardPluginImpl();
        }
    }


    public static class RedPacketPluginBuilder implements PluginBuilder<RedPacketPlugin> {
        @Override
        public RedPacketPlugin build() {
            return new RedPacketPluginImpl();
        }
    }


    public static class SessionSearchPluginBuilder implements PluginBuilder<SessionSearchPlugin> {
        @Override
        public SessionSearchPlugin build() {
            return new SessionSearchPluginImpl();
        }
    }


    public static class NotificationPluginBuilder implements PluginBuilder<NotificationPlugin> {
        @Override
        public NotificationPlugin build() {
            return new NotificationPluginImpl();
        }
    }


    public static class FeedbackPluginBuilder implements PluginBuilder<FeedbackPlugin> {
        @Override
        public FeedbackPlugin build() {
            return new FeedbackPluginImpl();
        }
    }


    public static class DingInterfaceBuilder implements PluginBuilder<DingInterface> {
        @Override
        public DingInterface build() {
            return new DingInterface$$Impl();
        }
    }


    /**
     * ConfigBlock maps to SortableRawConfigBlock, which does not follow the Impl naming used
     * elsewhere. Look here rather than for ConfigBlockImpl when changing which config block is
     * built.
     */
    public static class ConfigBlockBuilder implements PluginBuilder<ConfigBlock> {
        @Override
        public ConfigBlock build() {
            return new SortableRawConfigBlock();
        }
    }


    public static class HomePagePluginBuilder implements PluginBuilder<HomePagePlugin> {
        @Override
        public HomePagePlugin build() {
            return new HomePagePluginImpl();
        }
    }


    /**
     * HomeOAPlugin is imported from the home lifecycle package, and the object built is
     * DefaultHomeOAPlugin rather than a HomeOAPluginImpl. A new implementation has to be wired in
     * this line by name.
     */
    public static class HomeOAPluginBuilder implements PluginBuilder<HomeOAPlugin> {
        @Override
        public HomeOAPlugin build() {
            return new DefaultHomeOAPlugin();
        }
    }


    public static class HomeTabConfigPluginBuilder implements PluginBuilder<HomeTabConfigPlugin> {
        @Override
        public HomeTabConfigPlugin build() {
            return new HomeTabConfigPluginImpl();
        }
    }


    /**
     * EpDomainStorage is imported from the light app extension point package, and
     * EpDomainStorageImpl comes from this package. The two must stay assignable across that
     * boundary.
     */
    public static class EpDomainStorageBuilder implements PluginBuilder<EpDomainStorage> {
        @Override
        public EpDomainStorage build() {
            return new EpDomainStorageImpl();
        }
    }


    public static class SessionDeploymentRecordHeaderPluginBuilder implements PluginBuilder<SessionDeploymentRecordHeaderPlugin> {
        @Override
        public SessionDeploymentRecordHeaderPlugin build() {
            return new SessionDeploymentRecordHeaderPluginImpl();
        }
    }


    public static class TeamSpacePluginBuilder implements PluginBuilder<TeamSpacePlugin> {
        @Override
        public TeamSpacePlugin build() {
            return new TeamSpacePluginImpl();
        }
    }


    public static class GlobalTagImplBuilder implements PluginBuilder<GlobalTagImpl> {
        @Override
        public GlobalTagImpl build() {
            return new GlobalTagImpl$$Impl();
        }
    }


    public static class SessionPinPluginBuilder implements PluginBuilder<SessionPinPlugin> {
        @Override
        public SessionPinPlugin build() {
            return new SessionPinPluginImpl();
        }
    }


    public static class UserProfilePluginBuilder implements PluginBuilder<UserProfilePlugin> {
        @Override
        public UserProfilePlugin build() {
            return new UserProfilePluginImpl();
        }
    }


    public static class SessionMorePluginBuilder implements PluginBuilder<SessionMorePlugin> {
        @Override
        public SessionMorePlugin build() {
            return new SessionMorePluginImpl();
        }
    }


    public static class HomeGuidePluginBuilder implements PluginBuilder<HomeGuidePlugin> {
        @Override
        public HomeGuidePlugin build() {
            return new HomeGuidePluginImpl();
        }
    }


    public static class SpaceSharePluginBuilder implements PluginBuilder<SpaceSharePlugin> {
        @Override
        public SpaceSharePlugin build() {
            return new SpaceSharePluginImpl();
        }
    }


    public static class DtThreadServiceImplBuilder implements PluginBuilder<DtThreadServiceImpl> {
        @Override
        public DtThreadServiceImpl build() {
            return new DtThreadServiceImpl$$Impl();
        }
    }


    public static class ChatReplyPluginBuilder implements PluginBuilder<ChatReplyPlugin> {
        @Override
        public ChatReplyPlugin build() {
            return new ChatReplyPluginImpl();
        }
    }


    public static class SessionStickyPluginBuilder implements PluginBuilder<SessionStickyPlugin> {
        @Override
        public SessionStickyPlugin build() {
            return new SessionStickyPluginImpl();
        }
    }


    public static class ChatReactionPluginBuilder implements PluginBuilder<ChatReactionPlugin> {
        @Override
        public ChatReactionPlugin build() {
            return new ChatReactionPluginImpl();
        }
    }


    /**
     * DependentVirtualView is kept apart from VirtualViewBuilder, and each yields its own
     * implementation class.
     */
    public static class DependentVirtualViewBuilder implements PluginBuilder<DependentVirtualView> {
        @Override
        public DependentVirtualView build() {
            return new DependentVirtualViewImpl();
        }
    }


    public static class ProfileHeaderPluginBuilder implements PluginBuilder<ProfileHeaderPlugin> {
        @Override
        public ProfileHeaderPlugin build() {
            return new ProfileHeaderPluginImpl();
        }
    }


    public static class SpaceSearchPluginBuilder implements PluginBuilder<SpaceSearchPlugin> {
        @Override
        public SpaceSearchPlugin build() {
            return new SpaceSearchPluginImpl();
        }
    }


    public static class AccountServiceImplBuilder implements PluginBuilder<AccountServiceImpl> {
        @Override
        public AccountServiceImpl build() {
            return new AccountServiceImpl$$Impl();
        }
    }


    public static class ExtensionEntryPluginBuilder implements PluginBuilder<ExtensionEntryPlugin> {
        @Override
        public ExtensionEntryPlugin build() {
            return new ExtensionEntryPluginImpl();
        }
    }


    public static class LightAppStoragePluginBuilder implements PluginBuilder<LightAppStoragePlugin> {
        @Override
        public LightAppStoragePlugin build() {
            return new LightAppStoragePluginImpl();
        }
    }


    public static class HomeDrawerPluginBuilder implements PluginBuilder<HomeDrawerPlugin> {
        @Override
        public HomeDrawerPlugin build() {
            return new HomeDrawerPluginImpl();
        }
    }


    /**
     * Each build() here calls one constructor and returns the result. Every call therefore yields
     * a new instance and never null, and the builder keeps no state between calls. Any exception
     * thrown by the constructor passes straight out of build(), since nothing here catches it.
     */
    public static class FileUploadMenuItemBuilder implements PluginBuilder<SpaceBaseActivity.FileUploadMenuItem> {
        @Override
        public SpaceBaseActivity.FileUploadMenuItem build() {
            // The implementation is written with its full package because it is not imported. It
            // must be a subtype of the nested type SpaceBaseActivity.FileUploadMenuItem, or this
            // return will not compile.
            return new com.alibaba.dingtalk.cspace.activity.FileUploadMenuItemImpl();
        }
    }


    /**
     * Neither PluginNN nor PluginNNImpl is imported, so both resolve in package unnamed. Each
     * PluginNNImpl must be assignable to its PluginNN, and renaming or moving either one means
     * editing the matching builder.
     */
    public static class Plugin01Builder implements PluginBuilder<Plugin01> {
        @Override
        public Plugin01 build() {
            return new Plugin01Impl();
        }
    }


    public static class Plugin02Builder implements PluginBuilder<Plugin02> {
        @Override
        public Plugin02 build() {
            return new Plugin02Impl();
        }
    }


    /**
     * The type argument is a concrete class, not an interface. ContactInterfaceImpl$$Impl must
     * therefore extend ContactInterfaceImpl, and every object built here is that subclass rather
     * than a plain ContactInterfaceImpl. The same rule holds for every builder whose key ends in
     * Impl and whose result ends in $$Impl.
     */
    public static class ContactInterfaceImplBuilder implements PluginBuilder<ContactInterfaceImpl> {
        @Override
        public ContactInterfaceImpl build() {
            return new ContactInterfaceImpl$$Impl();
        }
    }


    public static class Plugin03Builder implements PluginBuilder<Plugin03> {
        @Override
        public Plugin03 build() {
            return new Plugin03Impl();
        }
    }


    public static class Plugin04Builder implements PluginBuilder<Plugin04> {
        @Override
        public Plugin04 build() {
            return new Plugin04Impl();
        }
    }


    /**
     * The key is the concrete AlipayAccountImpl, so AlipayAccountImpl$$Impl must extend it for
     * this return to compile.
     */
    public static class AlipayAccountImplBuilder implements PluginBuilder<AlipayAccountImpl> {
        @Override
        public AlipayAccountImpl build() {
            return new AlipayAccountImpl$$Impl();
        }
    }


    /**
     * The key is the concrete MainModuleInterfaceImpl, so MainModuleInterfaceImpl$$Impl must
     * extend it.
     */
    public static class MainModuleInterfaceImplBuilder implements PluginBuilder<MainModuleInterfaceImpl> {
        @Override
        public MainModuleInterfaceImpl build() {
            return new MainModuleInterfaceImpl$$Impl();
        }
    }


    /**
     * Objects built here are ChatTitlePlugin$$Impl, which must be assignable to ChatTitlePlugin.
     * CooperativeChatTitlePlugin has its own builder further down.
     */
    public static class ChatTitlePluginBuilder implements PluginBuilder<ChatTitlePlugin> {
        @Override
        public ChatTitlePlugin build() {
            return new ChatTitlePlugin$$Impl();
        }
    }


    public static class Plugin05Builder implements PluginBuilder<Plugin05> {
        @Override
        public Plugin05 build() {
            return new Plugin05Impl();
        }
    }


    /**
     * The key is the concrete CCBaseInterfaceImpl, so CCBaseInterfaceImpl$$Impl must extend it.
     */
    public static class CCBaseInterfaceImplBuilder implements PluginBuilder<CCBaseInterfaceImpl> {
        @Override
        public CCBaseInterfaceImpl build() {
            return new CCBaseInterfaceImpl$$Impl();
        }
    }


    public static class Plugin06Builder implements PluginBuilder<Plugin06> {
        @Override
        public Plugin06 build() {
            return new Plugin06Impl();
        }
    }


    public static class Plugin07Builder implements PluginBuilder<Plugin07> {
        @Override
        public Plugin07 build() {
            return new Plugin07Impl();
        }
    }


    public static class DebugConfigExtensionBuilder implements PluginBuilder<DebugConfigExtension> {
        @Override
        public DebugConfigExtension build() {
            // DebugConfigExtensionImpl is not imported, so it must live in package unnamed and
            // stay assignable to DebugConfigExtension.
            return new DebugConfigExtensionImpl();
        }
    }


    public static class Plugin08Builder implements PluginBuilder<Plugin08> {
        @Override
        public Plugin08 build() {
            return new Plugin08Impl();
        }
    }


    public static class Plugin09Builder implements PluginBuilder<Plugin09> {
        @Override
        public Plugin09 build() {
            return new Plugin09Impl();
        }
    }


    /**
     * The key is the concrete UserEngineInterfaceImpl, so UserEngineInterfaceImpl$$Impl must
     * extend it.
     */
    public static class UserEngineInterfaceImplBuilder implements PluginBuilder<UserEngineInterfaceImpl> {
        @Override
        public UserEngineInterfaceImpl build() {
            return new UserEngineInterfaceImpl$$Impl();
        }
    }


    /**
     * The key is the concrete LiveInterfaceImpl, so LiveInterfaceImpl$$Impl must extend it.
     */
    public static class LiveInterfaceImplBuilder implements PluginBuilder<LiveInterfaceImpl> {
        @Override
        public LiveInterfaceImpl build() {
            return new LiveInterfaceImpl$$Impl();
        }
    }


    public static class HomeWorkAppImplBuilder implements PluginBuilder<HomeWorkAppImpl> {
        @Override
        public HomeWorkAppImpl build() {
            // The key type is HomeWorkAppImpl, but the object built is DefaultHomeWorkApp from
            // package unnamed, so DefaultHomeWorkApp must stay a subclass of HomeWorkAppImpl. If
            // that superclass changes, this builder stops compiling.
            return new DefaultHomeWorkApp();
        }
    }


    /**
     * CircleInterface$$Impl must be assignable to CircleInterface. The LinkVersion builders are
     * separate keys and do not return this class.
     */
    public static class CircleInterfaceBuilder implements PluginBuilder<CircleInterface> {
        @Override
        public CircleInterface build() {
            return new CircleInterface$$Impl();
        }
    }


    /**
     * MySettingPlugin$$Impl must be assignable to MySettingPlugin. MyListPlugin and
     * DiscoveryListPlugin each have their own builders.
     */
    public static class MySettingPluginBuilder implements PluginBuilder<MySettingPlugin> {
        @Override
        public MySettingPlugin build() {
            return new MySettingPlugin$$Impl();
        }
    }


    public static class DynamicDividerCmpPluginBuilder implements PluginBuilder<DynamicDividerCmpPlugin> {
        @Override
        public DynamicDividerCmpPlugin build() {
            // DynamicDividerCmpPluginImpl is not imported, so it resolves in package unnamed, even
            // though its key type lives in the render.plugins package.
            return new DynamicDividerCmpPluginImpl();
        }
    }


    /**
     * This key is the LinkVersionInterface type. LinkVersionInterfaceImplBuilder below is a
     * separate key with its own class, LinkVersionInterfaceImpl$$Impl. This builder never returns
     * that class, so changing one pair leaves the other untouched.
     */
    public static class LinkVersionInterfaceBuilder implements PluginBuilder<LinkVersionInterface> {
        @Override
        public LinkVersionInterface build() {
            return new LinkVersionInterface$$Impl();
        }
    }


    /**
     * MyListPlugin$$Impl must be assignable to MyListPlugin. It is separate from the
     * MySettingPlugin builder, which comes from the same package.
     */
    public static class MyListPluginBuilder implements PluginBuilder<MyListPlugin> {
        @Override
        public MyListPlugin build() {
            return new MyListPlugin$$Impl();
        }
    }


    /**
     * IMServiceOpenWrapper$$Impl must be assignable to IMServiceOpenWrapper.
     */
    public static class IMServiceOpenWrapperBuilder implements PluginBuilder<IMServiceOpenWrapper> {
        @Override
        public IMServiceOpenWrapper build() {
            return new IMServiceOpenWrapper$$Impl();
        }
    }


    public static class SessionSearchHeaderPluginBuilder implements PluginBuilder<SessionSearchHeaderPlugin> {
        @Override
        public SessionSearchHeaderPlugin build() {
            // SessionSearchHeaderPluginImpl is not imported and resolves in package unnamed. Its
            // key type lives in the session header package.
            return new SessionSearchHeaderPluginImpl();
        }
    }


    /**
     * The builder takes its name from the implementation ChatAddAppList, not from the key type
     * IChatAddAppList. ChatAddAppList resolves in package unnamed and must implement
     * IChatAddAppList.
     */
    public static class ChatAddAppListBuilder implements PluginBuilder<IChatAddAppList> {
        @Override
        public IChatAddAppList build() {
            return new ChatAddAppList();
        }
    }


    public static class ConfigExtensionsBuilder implements PluginBuilder<ConfigExtensions> {
        @Override
        public ConfigExtensions build() {
            // ConfigExtensions comes from the framework config package, while ConfigExtensionsImpl
            // is not imported and therefore resolves in package unnamed.
            return new ConfigExtensionsImpl();
        }
    }


    /**
     * DiscoveryListPlugin$$Impl must be assignable to DiscoveryListPlugin.
     */
    public static class DiscoveryListPluginBuilder implements PluginBuilder<DiscoveryListPlugin> {
        @Override
        public DiscoveryListPlugin build() {
            return new DiscoveryListPlugin$$Impl();
        }
    }


    public static class DynamicDeptPluginBuilder implements PluginBuilder<DynamicDeptPlugin> {
        @Override
        public DynamicDeptPlugin build() {
            // Unlike most Impl classes here, this one is named with the full custom package
            // because it is not imported. Moving DynamicDeptPluginImpl requires changing this
            // path.
            return new com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicDeptPluginImpl();
        }
    }


    /**
     * RelationService$$Impl must be assignable to RelationService.
     */
    public static class RelationServiceBuilder implements PluginBuilder<RelationService> {
        @Override
        public RelationService build() {
            return new RelationService$$Impl();
        }
    }


    /**
     * The key is the concrete class LoginInterfaceImpl, and the built object is its subclass
     * LoginInterfaceImpl$$Impl. It is not the LoginInterface$$Impl produced by
     * LoginInterfaceBuilder.
     */
    public static class LoginInterfaceImplBuilder implements PluginBuilder<LoginInterfaceImpl> {
        @Override
        public LoginInterfaceImpl build() {
            return new LoginInterfaceImpl$$Impl();
        }
    }


    /**
     * The key is the concrete DtDialogServiceImpl, so DtDialogServiceImpl$$Impl must extend it.
     */
    public static class DtDialogServiceImplBuilder implements PluginBuilder<DtDialogServiceImpl> {
        @Override
        public DtDialogServiceImpl build() {
            return new DtDialogServiceImpl$$Impl();
        }
    }


    /**
     * SpaceInterface$$Impl must be assignable to SpaceInterface. It is unrelated to the
     * FileUploadMenuItem builder, even though both come from the space packages.
     */
    public static class SpaceInterfaceBuilder implements PluginBuilder<SpaceInterface> {
        @Override
        public SpaceInterface build() {
            return new SpaceInterface$$Impl();
        }
    }


    public static class DynamicHrmWorkHomePluginBuilder implements PluginBuilder<DynamicHrmWorkHomePlugin> {
        @Override
        public DynamicHrmWorkHomePlugin build() {
            // As with DynamicDeptPluginImpl, the implementation is named with the full custom
            // package rather than resolving in unnamed. Moving the class requires editing this
            // line.
            return new com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicHrmWorkHomePluginImpl();
        }
    }


    /**
     * The key is the concrete TelPhoneContactInterfaceImpl, so TelPhoneContactInterfaceImpl$$Impl
     * must extend it.
     */
    public static class TelPhoneContactInterfaceImplBuilder implements PluginBuilder<TelPhoneContactInterfaceImpl> {
        @Override
        public TelPhoneContactInterfaceImpl build() {
            return new TelPhoneContactInterfaceImpl$$Impl();
        }
    }


    /**
     * This builder is a separate key from ChatTitlePluginBuilder and builds its own
     * CooperativeChatTitlePlugin$$Impl. The two title plugins never share an instance.
     */
    public static class CooperativeChatTitlePluginBuilder implements PluginBuilder<CooperativeChatTitlePlugin> {
        @Override
        public CooperativeChatTitlePlugin build() {
            return new CooperativeChatTitlePlugin$$Impl();
        }
    }


    /**
     * This is the counterpart of LinkVersionInterfaceBuilder. Its key is the concrete
     * LinkVersionInterfaceImpl, so LinkVersionInterface$$Impl would not satisfy this return type
     * unless it also extended LinkVersionInterfaceImpl.
     */
    public static class LinkVersionInterfaceImplBuilder implements PluginBuilder<LinkVersionInterfaceImpl> {
        @Override
        public LinkVersionInterfaceImpl build() {
            return new LinkVersionInterfaceImpl$$Impl();
        }
    }


    public static class HomeTrackPluginBuilder implements PluginBuilder<HomeTrackPlugin> {
        @Override
        public HomeTrackPlugin build() {
            // HomeTrackPluginImpl is not imported and resolves in package unnamed. Its key type
            // lives in the home lifecycle package.
            return new HomeTrackPluginImpl();
        }
    }


    /**
     * The key is the concrete DtWebServiceImpl, so DtWebServiceImpl$$Impl must extend it.
     */
    public static class DtWebServiceImplBuilder implements PluginBuilder<DtWebServiceImpl> {
        @Override
        public DtWebServiceImpl build() {
            return new DtWebServiceImpl$$Impl();
        }
    }


    /**
     * LoginInterface from the login package and LoginInterfaceImpl from the user.login package are
     * two distinct keys. This builder returns LoginInterface$$Impl, while
     * LoginInterfaceImplBuilder returns LoginInterfaceImpl$$Impl. Neither builder produces the
     * other's class.
     */
    public static class LoginInterfaceBuilder implements PluginBuilder<LoginInterface> {
        @Override
        public LoginInterface build() {
            return new LoginInterface$$Impl();
        }
    }


    /**
     * Builds the object registered under the MailCalendarInterface type. The builder at 741 is
     * keyed on the concrete MailCalendarInterfaceImpl instead. A lookup by the interface and a
     * lookup by the concrete class go through different builders and get different objects.
     */
    public static class MailCalendarInterfaceBuilder implements PluginBuilder<MailCalendarInterface> {
        @Override
        public MailCalendarInterface build() {
            // MailCalendarInterface$$Impl must be assignable to MailCalendarInterface or this file
            // will not compile. A new object is made on every call, and this builder keeps no
            // reference to it.
            return new MailCalendarInterface$$Impl();
        }
    }


    /**
     * This is the common shape in this file. The plugin type and its Impl class are both in this
     * package, so neither needs an import. Every builder here is a public static nested class, so
     * it can be created without a GeneratedPluginRegistry instance.
     */
    public static class AmberPluginBuilder implements PluginBuilder<AmberPlugin> {
        @Override
        public AmberPlugin build() {
            // build() never returns null and never reuses an object. A caller that needs one
            // shared instance has to keep the first result itself.
            return new AmberPluginImpl();
        }
    }


    /**
     * This builder is keyed on the concrete TelConfProjectionImpl rather than on an interface. The
     * $$Impl class it returns must extend TelConfProjectionImpl, so changes to that class's
     * constructors or final methods can break this line.
     */
    public static class TelConfProjectionBuilder implements PluginBuilder<TelConfProjectionImpl> {
        @Override
        public TelConfProjectionImpl build() {
            // TelConfProjectionImpl$$Impl needs a constructor that takes no arguments and is
            // visible from this package.
            return new TelConfProjectionImpl$$Impl();
        }
    }


    /**
     * The key is a type nested inside SpaceBaseActivity. Its Impl class is named in full because
     * it is not imported. It must stay in the cspace.activity package unless this line changes
     * with it.
     */
    public static class ImageUploadMenuItemBuilder implements PluginBuilder<SpaceBaseActivity.ImageUploadMenuItem> {
        @Override
        public SpaceBaseActivity.ImageUploadMenuItem build() {
            // Each call returns a new menu item. Nothing here is cached per activity.
            return new com.alibaba.dingtalk.cspace.activity.ImageUploadMenuItemImpl();
        }
    }


    /**
     * Like 209, 440 and 580, this builder is keyed on a concrete Impl class and returns its $$Impl
     * form. The "2" suffix is part of the class name and is kept as is.
     */
    public static class SearchInterfaceBuilder2 implements PluginBuilder<SearchInterfaceImpl> {
        @Override
        public SearchInterfaceImpl build() {
            return new SearchInterfaceImpl$$Impl();
        }
    }


    public static class DynamicHonorMedalPluginBuilder implements PluginBuilder<DynamicHonorMedalPlugin> {
        @Override
        public DynamicHonorMedalPlugin build() {
            // The Impl class is named in full because it is not imported. It must remain in the
            // plugins.custom package.
            return new com.alibaba.android.user.profile.dynamic.render.plugins.custom.DynamicHonorMedalPluginImpl();
        }
    }


    public static class BirchPluginBuilder implements PluginBuilder<BirchPlugin> {
        @Override
        public BirchPlugin build() {
            return new BirchPluginImpl();
        }
    }


    public static class CedarPluginBuilder implements PluginBuilder<CedarPlugin> {
        @Override
        public CedarPlugin build() {
            return new CedarPluginImpl();
        }
    }


    /**
     * The key type is imported from the session header package.
     * SessionDisableEfficientGuideHeaderPluginImpl is resolved in this package.
     */
    public static class SessionDisableEfficientGuideHeaderPluginBuilder implements PluginBuilder<SessionDisableEfficientGuideHeaderPlugin> {
        @Override
        public SessionDisableEfficientGuideHeaderPlugin build() {
            return new SessionDisableEfficientGuideHeaderPluginImpl();
        }
    }


    public static class CoralPluginBuilder implements PluginBuilder<CoralPlugin> {
        @Override
        public CoralPlugin build() {
            return new CoralPluginImpl();
        }
    }


    public static class DunePluginBuilder implements PluginBuilder<DunePlugin> {
        @Override
        public DunePlugin build() {
            return new DunePluginImpl();
        }
    }


    /**
     * The key type is imported from the session header package.
     * SessionExclusiveTrailHeaderPluginImpl is resolved in this package.
     */
    public static class SessionExclusiveTrailHeaderPluginBuilder implements PluginBuilder<SessionExclusiveTrailHeaderPlugin> {
        @Override
        public SessionExclusiveTrailHeaderPlugin build() {
            return new SessionExclusiveTrailHeaderPluginImpl();
        }
    }


    public static class EmberPluginBuilder implements PluginBuilder<EmberPlugin> {
        @Override
        public EmberPlugin build() {
            return new EmberPluginImpl();
        }
    }


    public static class FernPluginBuilder implements PluginBuilder<FernPlugin> {
        @Override
        public FernPlugin build() {
            return new FernPluginImpl();
        }
    }


    public static class FlintPluginBuilder implements PluginBuilder<FlintPlugin> {
        @Override
        public FlintPlugin build() {
            return new FlintPluginImpl();
        }
    }


    public static class GarnetPluginBuilder implements PluginBuilder<GarnetPlugin> {
        @Override
        public GarnetPlugin build() {
            return new GarnetPluginImpl();
        }
    }


    public static class HarborPluginBuilder implements PluginBuilder<HarborPlugin> {
        @Override
        public HarborPlugin build() {
            return new HarborPluginImpl();
        }
    }


    public static class HazelPluginBuilder implements PluginBuilder<HazelPlugin> {
        @Override
        public HazelPlugin build() {
            return new HazelPluginImpl();
        }
    }


    public static class IndigoPluginBuilder implements PluginBuilder<IndigoPlugin> {
        @Override
        public IndigoPlugin build() {
            return new IndigoPluginImpl();
        }
    }


    /**
     * The key type is imported from the moban.lifecycle package. MobanLifecycleContainerImpl is
     * not imported, so it must be visible in this package under that simple name.
     */
    public static class MobanLifecycleContainerBuilder implements PluginBuilder<MobanLifecycleContainer> {
        @Override
        public MobanLifecycleContainer build() {
            return new MobanLifecycleContainerImpl();
        }
    }


    public static class IrisPluginBuilder implements PluginBuilder<IrisPlugin> {
        @Override
        public IrisPlugin build() {
            return new IrisPluginImpl();
        }
    }


    public static class JadePluginBuilder implements PluginBuilder<JadePlugin> {
        @Override
        public JadePlugin build() {
            return new JadePluginImpl();
        }
    }


    /**
     * Keyed on the concrete OAInterfaceImpl. The returned $$Impl object must be assignable to it.
     */
    public static class OAInterfaceBuilder2 implements PluginBuilder<OAInterfaceImpl> {
        @Override
        public OAInterfaceImpl build() {
            return new OAInterfaceImpl$$Impl();
        }
    }


    public static class JuniperPluginBuilder implements PluginBuilder<JuniperPlugin> {
        @Override
        public JuniperPlugin build() {
            return new JuniperPluginImpl();
        }
    }


    public static class KestrelPluginBuilder implements PluginBuilder<KestrelPlugin> {
        @Override
        public KestrelPlugin build() {
            return new KestrelPluginImpl();
        }
    }


    public static class LagoonPluginBuilder implements PluginBuilder<LagoonPlugin> {
        @Override
        public LagoonPlugin build() {
            return new LagoonPluginImpl();
        }
    }


    public static class LaurelPluginBuilder implements PluginBuilder<LaurelPlugin> {
        @Override
        public LaurelPlugin build() {
            return new LaurelPluginImpl();
        }
    }


    public static class LotusPluginBuilder implements PluginBuilder<LotusPlugin> {
        @Override
        public LotusPlugin build() {
            return new LotusPluginImpl();
        }
    }


    public static class MaplePluginBuilder implements PluginBuilder<MaplePlugin> {
        @Override
        public MaplePlugin build() {
            return new MaplePluginImpl();
        }
    }


    public static class MarblePluginBuilder implements PluginBuilder<MarblePlugin> {
        @Override
        public MarblePlugin build() {
            return new MarblePluginImpl();
        }
    }


    public static class MeadowPluginBuilder implements PluginBuilder<MeadowPlugin> {
        @Override
        public MeadowPlugin build() {
            return new MeadowPluginImpl();
        }
    }


    public static class NectarPluginBuilder implements PluginBuilder<NectarPlugin> {
        @Override
        public NectarPlugin build() {
            return new NectarPluginImpl();
        }
    }


    public static class OakPluginBuilder implements PluginBuilder<OakPlugin> {
        @Override
        public OakPlugin build() {
            return new OakPluginImpl();
        }
    }


    public static class OnyxPluginBuilder implements PluginBuilder<OnyxPlugin> {
        @Override
        public OnyxPlugin build() {
            return new OnyxPluginImpl();
        }
    }


    public static class OpalPluginBuilder implements PluginBuilder<OpalPlugin> {
        @Override
        public OpalPlugin build() {
            return new OpalPluginImpl();
        }
    }


    /**
     * The key is MedusaLanguage from the framework widget package. MedusaLanguageImpl is resolved
     * in this package, not next to its key type.
     */
    public static class MedusaLanguageBuilder implements PluginBuilder<MedusaLanguage> {
        @Override
        public MedusaLanguage build() {
            return new MedusaLanguageImpl();
        }
    }


    public static class OrchidPluginBuilder implements PluginBuilder<OrchidPlugin> {
        @Override
        public OrchidPlugin build() {
            return new OrchidPluginImpl();
        }
    }


    public static class PebblePluginBuilder implements PluginBuilder<PebblePlugin> {
        @Override
        public PebblePlugin build() {
            return new PebblePluginImpl();
        }
    }


    /**
     * Keyed on the WEDocInterface interface. The $$Impl class is imported from the same package as
     * the interface.
     */
    public static class WEDocInterfaceBuilder implements PluginBuilder<WEDocInterface> {
        @Override
        public WEDocInterface build() {
            return new WEDocInterface$$Impl();
        }
    }


    public static class PinePluginBuilder implements PluginBuilder<PinePlugin> {
        @Override
        public PinePlugin build() {
            return new PinePluginImpl();
        }
    }


    public static class QuartzPluginBuilder implements PluginBuilder<QuartzPlugin> {
        @Override
        public QuartzPlugin build() {
            return new QuartzPluginImpl();
        }
    }


    public static class RavenPluginBuilder implements PluginBuilder<RavenPlugin> {
        @Override
        public RavenPlugin build() {
            return new RavenPluginImpl();
        }
    }


    public static class ReedPluginBuilder implements PluginBuilder<ReedPlugin> {
        @Override
        public ReedPlugin build() {
            return new ReedPluginImpl();
        }
    }


    public static class RidgePluginBuilder implements PluginBuilder<RidgePlugin> {
        @Override
        public RidgePlugin build() {
            return new RidgePluginImpl();
        }
    }


    public static class SablePluginBuilder implements PluginBuilder<SablePlugin> {
        @Override
        public SablePlugin build() {
            return new SablePluginImpl();
        }
    }


    public static class SaffronPluginBuilder implements PluginBuilder<SaffronPlugin> {
        @Override
        public SaffronPlugin build() {
            return new SaffronPluginImpl();
        }
    }


    public static class SagePluginBuilder implements PluginBuilder<SagePlugin> {
        @Override
        public SagePlugin build() {
            return new SagePluginImpl();
        }
    }


    /**
     * Keyed on the concrete DtToastServiceImpl, not on a service interface. A lookup by any other
     * type will not reach this builder.
     */
    public static class DtToastServiceBuilder implements PluginBuilder<DtToastServiceImpl> {
        @Override
        public DtToastServiceImpl build() {
            // A new toast service object is made on each call. Nothing here shares state between
            // the objects this builder returns.
            return new DtToastServiceImpl$$Impl();
        }
    }


    public static class SlatePluginBuilder implements PluginBuilder<SlatePlugin> {
        @Override
        public SlatePlugin build() {
            return new SlatePluginImpl();
        }
    }


    /**
     * The key and the Impl class are written with the unnamed package prefix even though this file
     * is in that package. Both forms name the same classes.
     */
    public static class SprucePluginBuilder implements PluginBuilder<unnamed.SprucePlugin> {
        @Override
        public unnamed.SprucePlugin build() {
            return new unnamed.SprucePluginImpl();
        }
    }


    /**
     * Keyed on the IMInterface interface from the dingtalkim.base package. Compare 545, where
     * IMService is a separate key type with its own $$Impl.
     */
    public static class IMInterfaceBuilder implements PluginBuilder<IMInterface> {
        @Override
        public IMInterface build() {
            return new IMInterface$$Impl();
        }
    }


    public static class SummitPluginBuilder implements PluginBuilder<SummitPlugin> {
        @Override
        public SummitPlugin build() {
            return new SummitPluginImpl();
        }
    }


    public static class ThistlePluginBuilder implements PluginBuilder<ThistlePlugin> {
        @Override
        public ThistlePlugin build() {
            return new ThistlePluginImpl();
        }
    }


    public static class TopazPluginBuilder implements PluginBuilder<TopazPlugin> {
        @Override
        public TopazPlugin build() {
            return new TopazPluginImpl();
        }
    }


    public static class TulipPluginBuilder implements PluginBuilder<TulipPlugin> {
        @Override
        public TulipPlugin build() {
            return new TulipPluginImpl();
        }
    }


    /**
     * Keyed on the concrete OrgServiceImpl. The returned $$Impl object must be assignable to it.
     */
    public static class OrgServiceBuilder2 implements PluginBuilder<OrgServiceImpl> {
        @Override
        public OrgServiceImpl build() {
            return new OrgServiceImpl$$Impl();
        }
    }


    public static class UmberPluginBuilder implements PluginBuilder<UmberPlugin> {
        @Override
        public UmberPlugin build() {
            return new UmberPluginImpl();
        }
    }


    public static class ValleyPluginBuilder implements PluginBuilder<ValleyPlugin> {
        @Override
        public ValleyPlugin build() {
            return new ValleyPluginImpl();
        }
    }


    public static class VelvetPluginBuilder implements PluginBuilder<VelvetPlugin> {
        @Override
        public VelvetPlugin build() {
            return new VelvetPluginImpl();
        }
    }


    public static class WillowPluginBuilder implements PluginBuilder<WillowPlugin> {
        @Override
        public WillowPlugin build() {
            return new WillowPluginImpl();
        }
    }


    /**
     * The class name says AnchorMore, but the key type is MoreBtnPlugin. Lookups are by
     * MoreBtnPlugin.
     */
    public static class AnchorMorePluginBuilder implements PluginBuilder<MoreBtnPlugin> {
        @Override
        public MoreBtnPlugin build() {
            // MoreBtnPluginImpl is resolved in this package, not in the live anchor plugins
            // package that holds its key type.
            return new MoreBtnPluginImpl();
        }
    }


    public static class WrenPluginBuilder implements PluginBuilder<WrenPlugin> {
        @Override
        public WrenPlugin build() {
            return new WrenPluginImpl();
        }
    }


    public static class YarrowPluginBuilder implements PluginBuilder<YarrowPlugin> {
        @Override
        public YarrowPlugin build() {
            return new YarrowPluginImpl();
        }
    }


    public static class ZephyrPluginBuilder implements PluginBuilder<ZephyrPlugin> {
        @Override
        public ZephyrPlugin build() {
            return new ZephyrPluginImpl();
        }
    }


    public static class AcornPluginBuilder implements PluginBuilder<AcornPlugin> {
        @Override
        public AcornPlugin build() {
            return new AcornPluginImpl();
        }
    }


    public static class AspenPluginBuilder implements PluginBuilder<AspenPlugin> {
        @Override
        public AspenPlugin build() {
            return new AspenPluginImpl();
        }
    }


    public static class BasaltPluginBuilder implements PluginBuilder<BasaltPlugin> {
        @Override
        public BasaltPlugin build() {
            return new BasaltPluginImpl();
        }
    }


    /**
     * The Impl class is named in full because it is not imported. It sits next to
     * DynamicPhonePlugin in the plugins package.
     */
    public static class DynamicPhonePluginBuilder implements PluginBuilder<DynamicPhonePlugin> {
        @Override
        public DynamicPhonePlugin build() {
            return new com.alibaba.android.user.profile.dynamic.render.plugins.DynamicPhonePluginImpl();
        }
    }


    public static class BeaconPluginBuilder implements PluginBuilder<BeaconPlugin> {
        @Override
        public BeaconPlugin build() {
            return new BeaconPluginImpl();
        }
    }


    public static class BramblePluginBuilder implements PluginBuilder<BramblePlugin> {
        @Override
        public BramblePlugin build() {
            return new BramblePluginImpl();
        }
    }


    /**
     * Keyed on the IMService interface. This is separate from the IMInterface builder at 405, so
     * each key type yields its own object.
     */
    public static class IMServiceBuilder implements PluginBuilder<IMService> {
        @Override
        public IMService build() {
            return new IMService$$Impl();
        }
    }


    public static class BrookPluginBuilder implements PluginBuilder<BrookPlugin> {
        @Override
        public BrookPlugin build() {
            return new BrookPluginImpl();
        }
    }


    /**
     * Written with the unnamed package prefix, as at 398. The prefix does not change which classes
     * are used.
     */
    public static class CanyonPluginBuilder implements PluginBuilder<unnamed.CanyonPlugin> {
        @Override
        public unnamed.CanyonPlugin build() {
            return new unnamed.CanyonPluginImpl();
        }
    }


    public static class CobaltPluginBuilder implements PluginBuilder<CobaltPlugin> {
        @Override
        public CobaltPlugin build() {
            return new CobaltPluginImpl();
        }
    }


    /**
     * Keyed on the WebService interface from the openapi web service package. Its $$Impl class is
     * imported from that same package.
     */
    public static class WebServiceBuilder implements PluginBuilder<WebService> {
        @Override
        public WebService build() {
            return new WebService$$Impl();
        }
    }


    /**
     * Keyed on the concrete SpaceInterfaceImpl. The returned $$Impl object must be assignable to
     * it.
     */
    public static class SpaceInterfaceBuilder2 implements PluginBuilder<SpaceInterfaceImpl> {
        @Override
        public SpaceInterfaceImpl build() {
            return new SpaceInterfaceImpl$$Impl();
        }
    }


    /**
     * The key is the OpSlot type nested inside AnchorActivity. The Impl class is named in full and
     * must stay in the live anchor package.
     */
    public static class AnchorOpSlotBuilder implements PluginBuilder<AnchorActivity.OpSlot> {
        @Override
        public AnchorActivity.OpSlot build() {
            // A new slot object is made on each call. Nothing ties it to any particular
            // AnchorActivity instance.
            return new com.alibaba.android.dingtalk.live.ui.anchor.AnchorOpSlotImpl();
        }
    }


    /**
     * Keyed on the FavoriteInterface interface. The $$Impl class is imported from the same
     * favorite package.
     */
    public static class FavoriteInterfaceBuilder implements PluginBuilder<FavoriteInterface> {
        @Override
        public FavoriteInterface build() {
            return new FavoriteInterface$$Impl();
        }
    }


    public static class CometPluginBuilder implements PluginBuilder<CometPlugin> {
        @Override
        public CometPlugin build() {
            return new CometPluginImpl();
        }
    }


    public static class CopperPluginBuilder implements PluginBuilder<CopperPlugin> {
        @Override
        public CopperPlugin build() {
            return new CopperPluginImpl();
        }
    }


    /**
     * Keyed on the ShareReverseInterface interface. The $$Impl class is imported from the same
     * sharebase package.
     */
    public static class ShareReverseInterfaceBuilder implements PluginBuilder<ShareReverseInterface> {
        @Override
        public ShareReverseInterface build() {
            return new ShareReverseInterface$$Impl();
        }
    }


    public static class CrestPluginBuilder implements PluginBuilder<CrestPlugin> {
        @Override
        public CrestPlugin build() {
            return new CrestPluginImpl();
        }
    }


    public static class DahliaPluginBuilder implements PluginBuilder<DahliaPlugin> {
        @Override
        public DahliaPlugin build() {
            return new DahliaPluginImpl();
        }
    }


    public static class DeltaPluginBuilder implements PluginBuilder<DeltaPlugin> {
        @Override
        public DeltaPlugin build() {
            return new DeltaPluginImpl();
        }
    }


    public static class FalconPluginBuilder implements PluginBuilder<FalconPlugin> {
        @Override
        public FalconPlugin build() {
            return new FalconPluginImpl();
        }
    }


    public static class FjordPluginBuilder implements PluginBuilder<FjordPlugin> {
        @Override
        public FjordPlugin build() {
            return new FjordPluginImpl();
        }
    }


    public static class GlacierPluginBuilder implements PluginBuilder<GlacierPlugin> {
        @Override
        public GlacierPlugin build() {
            return new GlacierPluginImpl();
        }
    }


    public static class GranitePluginBuilder implements PluginBuilder<GranitePlugin> {
        @Override
        public GranitePlugin build() {
            return new GranitePluginImpl();
        }
    }


    public static class HeronPluginBuilder implements PluginBuilder<HeronPlugin> {
        @Override
        public HeronPlugin build() {
            return new HeronPluginImpl();
        }
    }


    public static class HorizonPluginBuilder implements PluginBuilder<HorizonPlugin> {
        @Override
        public HorizonPlugin build() {
            return new HorizonPluginImpl();
        }
    }


    public static class IvoryPluginBuilder implements PluginBuilder<IvoryPlugin> {
        @Override
        public IvoryPlugin build() {
            return new IvoryPluginImpl();
        }
    }


    public static class LarkPluginBuilder implements PluginBuilder<LarkPlugin> {
        @Override
        public LarkPlugin build() {
            return new LarkPluginImpl();
        }
    }


    public static class LichenPluginBuilder implements PluginBuilder<LichenPlugin> {
        @Override
        public LichenPlugin build() {
            return new LichenPluginImpl();
        }
    }


    public static class LindenPluginBuilder implements PluginBuilder<LindenPlugin> {
        @Override
        public LindenPlugin build() {
            return new LindenPluginImpl();
        }
    }


    public static class MagnoliaPluginBuilder implements PluginBuilder<MagnoliaPlugin> {
        @Override
        public MagnoliaPlugin build() {
            return new MagnoliaPluginImpl();
        }
    }


    public static class MesaPluginBuilder implements PluginBuilder<MesaPlugin> {
        @Override
        public MesaPlugin build() {
            return new MesaPluginImpl();
        }
    }


    public static class MistPluginBuilder implements PluginBuilder<MistPlugin> {
        @Override
        public MistPlugin build() {
            return new MistPluginImpl();
        }
    }


    public static class MossPluginBuilder implements PluginBuilder<MossPlugin> {
        @Override
        public MossPlugin build() {
            return new MossPluginImpl();
        }
    }


    /**
     * This builder is separate from MailCalendarInterfaceBuilder at 55. It is keyed on the
     * concrete MailCalendarInterfaceImpl from the calendar package, not on the cmailbase
     * interface.
     */
    public static class MailCalendarInterfaceImplBuilder implements PluginBuilder<MailCalendarInterfaceImpl> {
        @Override
        public MailCalendarInterfaceImpl build() {
            // The object returned here is never the one returned at 58. Each builder makes its own
            // object on every call.
            return new MailCalendarInterfaceImpl$$Impl();
        }
    }


    public static class NovaPluginBuilder implements PluginBuilder<NovaPlugin> {
        @Override
        public NovaPlugin build() {
            return new NovaPluginImpl();
        }
    }


    public static class OasisPluginBuilder implements PluginBuilder<OasisPlugin> {
        @Override
        public OasisPlugin build() {
            return new OasisPluginImpl();
        }
    }


    public static class OlivePluginBuilder implements PluginBuilder<OlivePlugin> {
        @Override
        public OlivePlugin build() {
            return new OlivePluginImpl();
        }
    }


    public static class OrbitPluginBuilder implements PluginBuilder<OrbitPlugin> {
        @Override
        public OrbitPlugin build() {
            return new OrbitPluginImpl();
        }
    }


    public static class PearlPluginBuilder implements PluginBuilder<PearlPlugin> {
        @Override
        public PearlPlugin build() {
            return new PearlPluginImpl();
        }
    }


    public static class PetalPluginBuilder implements PluginBuilder<PetalPlugin> {
        @Override
        public PetalPlugin build() {
            return new PetalPluginImpl();
        }
    }


    public static class PrairiePluginBuilder implements PluginBuilder<PrairiePlugin> {
        @Override
        public PrairiePlugin build() {
            return new PrairiePluginImpl();
        }
    }


    public static class QuillPluginBuilder implements PluginBuilder<QuillPlugin> {
        @Override
        public QuillPlugin build() {
            return new QuillPluginImpl();
        }
    }


    /**
     * Keyed on ClientChatTitlePlugin. Unlike the other plugin builders in this file, it returns
     * the $$Impl form imported from the title package.
     */
    public static class ClientChatTitlePluginBuilder implements PluginBuilder<ClientChatTitlePlugin> {
        @Override
        public ClientChatTitlePlugin build() {
            return new ClientChatTitlePlugin$$Impl();
        }
    }


    public static class RowanPluginBuilder implements PluginBuilder<RowanPlugin> {
        @Override
        public RowanPlugin build() {
            return new RowanPluginImpl();
        }
    }


    public static class RubyPluginBuilder implements PluginBuilder<RubyPlugin> {
        @Override
        public RubyPlugin build() {
            return new RubyPluginImpl();
        }
    }


    /**
     * The key type is imported from the session header package. SessionMicroAppHeaderPluginImpl is
     * resolved in this package.
     */
    public static class SessionMicroAppHeaderPluginBuilder implements PluginBuilder<SessionMicroAppHeaderPlugin> {
        @Override
        public SessionMicroAppHeaderPlugin build() {
            return new SessionMicroAppHeaderPluginImpl();
        }
    }


    public static class SequoiaPluginBuilder implements PluginBuilder<SequoiaPlugin> {
        @Override
        public SequoiaPlugin build() {
            return new SequoiaPluginImpl();
        }
    }


    public static class SierraPluginBuilder implements PluginBuilder<SierraPlugin> {
        @Override
        public SierraPlugin build() {
            return new SierraPluginImpl();
        }
    }


    public static class SparrowPluginBuilder implements PluginBuilder<SparrowPlugin> {
        @Override
        public SparrowPlugin build() {
            return new SparrowPluginImpl();
        }
    }


    public static class SorrelPluginBuilder implements PluginBuilder<SorrelPlugin> {
        @Override
        public SorrelPlugin build() {
            return new SorrelPluginImpl();
        }
    }


    public static class TidePluginBuilder implements PluginBuilder<TidePlugin> {
        @Override
        public TidePlugin build() {
            return new TidePluginImpl();
        }
    }


    public static class TimberPluginBuilder implements PluginBuilder<TimberPlugin> {
        @Override
        public TimberPlugin build() {
            return new TimberPluginImpl();
        }
    }


    /**
     * The key type is imported from the home v2 lifecycle package. HomeRealmLifecyclePluginImpl is
     * resolved in this package.
     */
    public static class HomeRealmLifecyclePluginBuilder implements PluginBuilder<HomeRealmLifecyclePlugin> {
        @Override
        public HomeRealmLifecyclePlugin build() {
            return new HomeRealmLifecyclePluginImpl();
        }
    }


    public static class TundraPluginBuilder implements PluginBuilder<TundraPlugin> {
        @Override
        public TundraPlugin build() {
            return new TundraPluginImpl();
        }
    }


    /**
     * The key type is imported from the contact plugin package. ContactSelectPluginImpl is
     * resolved in this package.
     */
    public static class ContactSelectPluginBuilder implements PluginBuilder<ContactSelectPlugin> {
        @Override
        public ContactSelectPlugin build() {
            return new ContactSelectPluginImpl();
        }
    }


    public static class VioletPluginBuilder implements PluginBuilder<VioletPlugin> {
        @Override
        public VioletPlugin build() {
            return new VioletPluginImpl();
        }
    }


    public static class WalnutPluginBuilder implements PluginBuilder<WalnutPlugin> {
        @Override
        public WalnutPlugin build() {
            return new WalnutPluginImpl();
        }
    }


    public static class BasilPluginBuilder implements PluginBuilder<BasilPlugin> {
        @Override
        public BasilPlugin build() {
            return new BasilPluginImpl();
        }
    }


    /**
     * The Impl class is named in full because it is not imported. It must stay in the plugins
     * package beside DynamicEmailPlugin.
     */
    public static class DynamicEmailPluginBuilder implements PluginBuilder<DynamicEmailPlugin> {
        @Override
        public DynamicEmailPlugin build() {
            return new com.alibaba.android.user.profile.dynamic.render.plugins.DynamicEmailPluginImpl();
        }
    }


    public static class CinderPluginBuilder implements PluginBuilder<CinderPlugin> {
        @Override
        public CinderPlugin build() {
            return new CinderPluginImpl();
        }
    }


    /**
     * DynamicImagesCmpPluginImpl is not qualified, so it resolves in this package, not in the
     * profile plugins package of its key type. This differs from the phone and email builders at
     * 524 and 916.
     */
    public static class DynamicImagesCmpPluginBuilder implements PluginBuilder<DynamicImagesCmpPlugin> {
        @Override
        public DynamicImagesCmpPlugin build() {
            return new DynamicImagesCmpPluginImpl();
        }
    }


    public static class DawnPluginBuilder implements PluginBuilder<DawnPlugin> {
        @Override
        public DawnPlugin build() {
            return new DawnPluginImpl();
        }
    }


    public static class EchoPluginBuilder implements PluginBuilder<EchoPlugin> {
        @Override
        public EchoPlugin build() {
            return new EchoPluginImpl();
        }
    }
}
