package unnamed;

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
import com.alibaba.android.dingtalkim.forward.headeritem.ForwardHeaderItem;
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
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.dingtalkframework.widget.medusa.ModuleMedusaContainer;
import com.alibaba.dingtalk.mzwa.impl.MzwaInterfaceImpl;
import com.alibaba.dingtalk.mzwa.impl.MzwaInterfaceImpl$$Impl;
import com.alibaba.dingtalk.runtimebase.doc.WebViewFragmentContainerInterface;
import com.alibaba.dingtalk.runtimebase.doc.WebViewFragmentContainerInterface$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.EducationChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.EducationChatTitlePlugin$$Impl;

// Builders that create the implementation bound to each plugin type.
public class GeneratedPluginRegistry implements GeneratedCode {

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

    /**
     * Number 72 is the only numbered factory whose product breaks the PluginNImpl naming. It
     * returns RawConfigContainer, so RawConfigContainer has to stay assignable to Plugin72 for
     * this class to compile.
     */
    public static class PluginFactory72 implements PluginBuilder<Plugin72> {
        @Override
        public Plugin72 build() {
            return new RawConfigContainer();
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

    /**
     * Keyed by the imported ForwardHeaderItem but builds Plugin99Impl, which has no import and so
     * comes from this package. Plugin99Impl must stay assignable to ForwardHeaderItem.
     */
    public static class ForwardHeaderItemBuilder implements PluginBuilder<ForwardHeaderItem> {
        @Override
        public ForwardHeaderItem build() {
            return new Plugin99Impl();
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

}
