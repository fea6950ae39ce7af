package unnamed;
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
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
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

// Registry of builders, each creating the implementation of one plugin type.
public class GeneratedPluginRegistry implements GeneratedCode {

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
}
