package unnamed;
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
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.config.ConfigExtensions;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.im.impl.IMServiceOpenWrapper;
import com.alibaba.dingtalk.im.impl.IMServiceOpenWrapper$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.ChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.ChatTitlePlugin$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.CooperativeChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.CooperativeChatTitlePlugin$$Impl;

// Builders that create the implementation registered for each plugin type.
public class GeneratedPluginRegistry implements GeneratedCode {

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

    /**
     * The key is the concrete LiveInterfaceImpl, so LiveInterfaceImpl$$Impl must extend it.
     */
    public static class LiveInterfaceImplBuilder implements PluginBuilder<LiveInterfaceImpl> {
        @Override
        public LiveInterfaceImpl build() {
            return new LiveInterfaceImpl$$Impl();
        }
    }

    public static class Plugin13Builder implements PluginBuilder<Plugin13> {
        @Override
        public Plugin13 build() {
            return new Plugin13Impl();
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

    public static class Plugin22Builder implements PluginBuilder<Plugin22> {
        @Override
        public Plugin22 build() {
            return new Plugin22Impl();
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

    public static class DynamicDividerCmpPluginBuilder implements PluginBuilder<DynamicDividerCmpPlugin> {
        @Override
        public DynamicDividerCmpPlugin build() {
            // DynamicDividerCmpPluginImpl is not imported, so it resolves in package unnamed, even
            // though its key type lives in the render.plugins package.
            return new DynamicDividerCmpPluginImpl();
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

    public static class Plugin33Builder implements PluginBuilder<Plugin33> {
        @Override
        public Plugin33 build() {
            return new Plugin33Impl();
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

    public static class Plugin41Builder implements PluginBuilder<Plugin41> {
        @Override
        public Plugin41 build() {
            return new Plugin41Impl();
        }
    }

    public static class Plugin42Builder implements PluginBuilder<Plugin42> {
        @Override
        public Plugin42 build() {
            return new Plugin42Impl();
        }
    }

    public static class Plugin43Builder implements PluginBuilder<Plugin43> {
        @Override
        public Plugin43 build() {
            return new Plugin43Impl();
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

    /**
     * The type is qualified with this file's own package. No import named Plugin46 appears above,
     * so unnamed.Plugin46 is the same type the plain name would reach.
     */
    public static class Plugin46Builder implements PluginBuilder<unnamed.Plugin46> {
        @Override
        public unnamed.Plugin46 build() {
            return new unnamed.Plugin46Impl();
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

    public static class Plugin47Builder implements PluginBuilder<Plugin47> {
        @Override
        public Plugin47 build() {
            return new Plugin47Impl();
        }
    }

    /**
     * The qualification resolves to the same type as the plain Plugin48, since no other Plugin48
     * is imported.
     */
    public static class Plugin48Builder implements PluginBuilder<unnamed.Plugin48> {
        @Override
        public unnamed.Plugin48 build() {
            return new unnamed.Plugin48Impl();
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

    public static class Plugin65Builder implements PluginBuilder<Plugin65> {
        @Override
        public Plugin65 build() {
            return new Plugin65Impl();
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

    public static class Plugin66Builder implements PluginBuilder<Plugin66> {
        @Override
        public Plugin66 build() {
            return new Plugin66Impl();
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

    public static class Plugin67Builder implements PluginBuilder<Plugin67> {
        @Override
        public Plugin67 build() {
            return new Plugin67Impl();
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

    public static class Plugin71Builder implements PluginBuilder<Plugin71> {
        @Override
        public Plugin71 build() {
            return new Plugin71Impl();
        }
    }

    public static class Plugin72Builder implements PluginBuilder<Plugin72> {
        @Override
        public Plugin72 build() {
            return new Plugin72Impl();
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

    public static class Plugin73Builder implements PluginBuilder<Plugin73> {
        @Override
        public Plugin73 build() {
            return new Plugin73Impl();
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

    public static class Plugin76Builder implements PluginBuilder<Plugin76> {
        @Override
        public Plugin76 build() {
            return new Plugin76Impl();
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

    public static class Plugin77Builder implements PluginBuilder<Plugin77> {
        @Override
        public Plugin77 build() {
            return new Plugin77Impl();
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

    /**
     * The key is the concrete DtWebServiceImpl, so DtWebServiceImpl$$Impl must extend it.
     */
    public static class DtWebServiceImplBuilder implements PluginBuilder<DtWebServiceImpl> {
        @Override
        public DtWebServiceImpl build() {
            return new DtWebServiceImpl$$Impl();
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

    public static class Plugin87Builder implements PluginBuilder<Plugin87> {
        @Override
        public Plugin87 build() {
            return new Plugin87Impl();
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
}
