package unnamed;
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
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.dingtalkframework.widget.view.ActionView;
import com.alibaba.dingtalk.oabase.OAInterface;
import com.alibaba.dingtalk.oabase.OAInterface$$Impl;
import com.dingtalk.android.mobanplugin.message.textstyle.WikiWordsTextStylePlugin;
import java.util.HashMap;
import java.util.Map;

// Generated registry: lookup maps for class and plugin info, plus the nested builders
// that create each registered plugin implementation.
public class GeneratedPluginRegistry implements GeneratedCode {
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
    public Map<String, PluginInfo> getPluginInfoMap() {
        return this.pluginInfoMap;
    }

    /**
     * An initial capacity of 874 is rounded up by HashMap to 1024 buckets. At the default load
     * factor of 0.75 the resize threshold is 768 (1024 × 0.75), so entry 769 doubles the table to
     * 2048. Keys are Class objects, which compare by identity, so the same class name loaded by
     * two class loaders gives two separate keys. HashMap is not synchronized, so concurrent writes
     * through this public field need outside locking.
     */
    public Map<Class<?>, String> classInfoMap = new HashMap<>(874);
    /**
     * Left at Java's default of null. getConfigData hands back whatever is stored here.
     */
    public Map<String, RawConfig> configData;
    /**
     * Sized the same as classInfoMap, so the same 1024-bucket table and 768-entry threshold apply.
     * Lookups need an exact String match, and HashMap also accepts a null key.
     */
    public Map<String, PluginInfo> pluginInfoMap = new HashMap<>(874);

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

}
