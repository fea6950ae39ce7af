package unnamed;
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
import com.alibaba.dingtalk.dingtalkframework.impl.GeneratedCode;
import com.alibaba.dingtalk.dingtalkframework.impl.plugin.PluginBuilder;
import com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoContainer;
import com.alibaba.dingtalk.dingtalkframework.widget.dso.DynamicSoDownloadInfo;
import com.alibaba.dingtalk.globaltag.base.GlobalTagInterface;
import com.alibaba.dingtalk.globaltag.base.GlobalTagInterface$$Impl;

// Builders that create the registered plugin and service implementations.
public class GeneratedPluginRegistry  implements GeneratedCode {
    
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

}
