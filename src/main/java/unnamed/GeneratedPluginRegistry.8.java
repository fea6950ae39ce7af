package unnamed;
import com.alibaba.alimei.calendar.MailCalendarInterfaceImpl;
import com.alibaba.alimei.calendar.MailCalendarInterfaceImpl$$Impl;
import com.alibaba.android.dingtalk.doc.WEDocInterface;
import com.alibaba.android.dingtalk.doc.WEDocInterface$$Impl;
import com.alibaba.android.dingtalk.live.ui.anchor.AnchorActivity;
import com.alibaba.android.dingtalk.live.ui.anchor.plugins.MoreBtnPlugin;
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
import com.alibaba.dingtalk.cspace.activity.SpaceBaseActivity;
import com.alibaba.dingtalk.cspace.impl.SpaceInterfaceImpl;
import com.alibaba.dingtalk.cspace.impl.SpaceInterfaceImpl$$Impl;
import com.alibaba.dingtalk.cspacebase.favorite.FavoriteInterface;
import com.alibaba.dingtalk.cspacebase.favorite.FavoriteInterface$$Impl;
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.dingtalkframework.widget.medusa.MedusaLanguage;
import com.alibaba.dingtalk.im.openservice.service.IMService;
import com.alibaba.dingtalk.im.openservice.service.IMService$$Impl;
import com.alibaba.dingtalk.sharebase.ShareReverseInterface;
import com.alibaba.dingtalk.sharebase.ShareReverseInterface$$Impl;
import com.dingtalk.android.mobanplugin.conversion.title.ClientChatTitlePlugin;
import com.dingtalk.android.mobanplugin.conversion.title.ClientChatTitlePlugin$$Impl;

/**
 * Builders that each create the implementation registered for one plugin type.
 */
public class GeneratedPluginRegistry implements GeneratedCode {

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
