package unnamed;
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
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoInfo;
import com.alibaba.dingtalk.dingtalkframework.widget.view.ActionText;
import com.alibaba.dingtalk.globaltag.GlobalTagImpl;
import com.alibaba.dingtalk.globaltag.GlobalTagImpl$$Impl;
import com.alibaba.dingtalk.im.impl.IMServiceImpl;
import com.alibaba.dingtalk.im.impl.IMServiceImpl$$Impl;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface$$Impl;

// Each nested builder creates the concrete implementation registered for one plugin type.
public class GeneratedPluginRegistry implements GeneratedCode {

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

    /**
     * ForwardHeaderItem is written fully qualified because it is not among the imports. A type
     * with the same simple name in this package would not be picked up as the key. The body's
     * ForwardHeaderItemImpl, unqualified, does resolve from this package.
     */
    public static class ForwardHeaderItemBuilder implements PluginBuilder<com.alibaba.android.dingtalkim.forward.headeritem.ForwardHeaderItem> {
        @Override
        public com.alibaba.android.dingtalkim.forward.headeritem.ForwardHeaderItem build() {
            return new ForwardHeaderItemImpl();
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

    public static class SessionHeaderPluginBuilder implements PluginBuilder<SessionHeaderPlugin> {
        @Override
        public SessionHeaderPlugin build() {
            return new SessionHeaderPluginImpl();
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
}
