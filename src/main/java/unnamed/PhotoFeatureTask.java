/*
 * Startup task, declared for the main process, that installs a feature provider into
 * PhotoKitConfig and then initializes the photo module. execute hands the LaunchContext to
 * initFeatures, which registers an anonymous PhotoKitFeatureProvider before calling
 * PhotoModuleInitializer.initialize, so the provider is already set when the module initializes.
 * Most provider methods answer a feature question by reading a remote config key, a feature
 * switch, a user setting or the running mode, using the default passed in the call. Every method
 * first offers the call to the $ipChange hook through AndroidInstantRuntime.support; when support
 * returns true, the hook's result replaces the local logic.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.config.base.ConfigInterface;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.ConfigKey;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalkbase.DingtalkContextWrapper;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;
import com.alibaba.doraemon.Doraemon;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;
import java.util.Locale;

public class PhotoFeatureTask extends LaunchTaskBase {
    /**
     * Hook slot read at the start of each outer method; whenever AndroidInstantRuntime.support
     * returns false for it, the code after the check runs.
     */
    private static transient IpChange $ipChange;

    @Override
    public String getName() {
        IpChange ipChange = $ipChange;
        // On the local path the task name is the fixed literal PhotoFeatureTask.
        return AndroidInstantRuntime.support(ipChange, "502455608") ? (String) ipChange.ipc$dispatch("502455608", new Object[]{this}) : "PhotoFeatureTask";
    }

    @Override
    public List<Process> getProcesses() {
        IpChange ipChange = $ipChange;
        // Restricts the task to Process.MAIN, as a one-element list built by ListUtils.asList.
        return AndroidInstantRuntime.support(ipChange, "162404537") ? (List) ipChange.ipc$dispatch("162404537", new Object[]{this}) : ListUtils.asList(new Process[]{Process.MAIN});
    }

    @Override
    public void execute(LaunchContext launchContext) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1623239595")) {
            ipChange.ipc$dispatch("-1623239595", new Object[]{this, launchContext});
        } else {
            // All work is delegated to initFeatures; the local path passes launchContext along but
            // never reads it.
            initFeatures(launchContext);
        }
    }

    /**
     * Public, so it can be called directly as well as through execute; it then repeats the hook
     * check itself before doing the setup.
     */
    public final void initFeatures(LaunchContext launchContext) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-417615562")) {
            ipChange.ipc$dispatch("-417615562", new Object[]{this, launchContext});
            return;
        }
        // Each provider method reads its source on every call and caches nothing, so a config
        // value changed after startup is seen by the next query.
        PhotoKitConfig.getInstance().setFeatureProvider(new PhotoKitFeatureProvider() {
            // The anonymous provider has its own hook slot, checked in every provider method the
            // same way as in the outer class.
            private static transient IpChange $ipChange;

            @Override
            public boolean adaptColorSpace() {
                IpChange ipChange = $ipChange;
                // Off unless the general/photo_adapt_color_space flag is set.
                return AndroidInstantRuntime.support(ipChange, "595977037") ? ((Boolean) ipChange.ipc$dispatch("595977037", new Object[]{this})).booleanValue() : MainModuleInterface.getInstance().checkFlag("general", "photo_adapt_color_space", false);
            }

            @Override
            public boolean adaptDarkMode() {
                IpChange ipChange = $ipChange;
                // Reads the dark-mode picture key from ConfigInterface, default false.
                return AndroidInstantRuntime.support(ipChange, "-1570756639") ? ((Boolean) ipChange.ipc$dispatch("-1570756639", new Object[]{this})).booleanValue() : ConfigInterface.getInstance().getBoolean(ConfigKey.PICTURE_SHOW_ADAPTE_FOR_DARK_MODE, false);
            }

            @Override
            public boolean adaptSaveOrientation() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-75846568") ? ((Boolean) ipChange.ipc$dispatch("-75846568", new Object[]{this})).booleanValue() : ConfigInterface.getInstance().getBoolean(ConfigKey.PICTURE_SAVE_ADAPT_ORIENTATION, false);
            }

            @Override
            public boolean allowOriginalSize() {
                IpChange ipChange = $ipChange;
                // Constant true on the local path, like allowOriginalSizeDefault.
                return AndroidInstantRuntime.support(ipChange, "-1631928909") ? ((Boolean) ipChange.ipc$dispatch("-1631928909", new Object[]{this})).booleanValue() : true;
            }

            @Override
            public boolean allowOriginalSizeDefault() {
                IpChange ipChange = $ipChange;
                // Also constant true; isOriginalAllowed returns this method's value, so both
                // report true unless the hook takes the call.
                return AndroidInstantRuntime.support(ipChange, "-1812748161") ? ((Boolean) ipChange.ipc$dispatch("-1812748161", new Object[]{this})).booleanValue() : true;
            }

            @Override
            public boolean checkAlbumLoad() {
                IpChange ipChange = $ipChange;
                // Album-load check comes from the Gaea store, default false.
                return AndroidInstantRuntime.support(ipChange, "2097861296") ? ((Boolean) ipChange.ipc$dispatch("2097861296", new Object[]{this})).booleanValue() : GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ALBUM_LOAD_CHECK_OPT, false);
            }

            @Override
            public boolean checkImageCount() {
                IpChange ipChange = $ipChange;
                // Off unless the general/photo_check_image_count flag is set.
                return AndroidInstantRuntime.support(ipChange, "-819006247") ? ((Boolean) ipChange.ipc$dispatch("-819006247", new Object[]{this})).booleanValue() : MainModuleInterface.getInstance().checkFlag("general", "photo_check_image_count", false);
            }

            @Override
            public boolean deleteTempFile() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "1317779866") ? ((Boolean) ipChange.ipc$dispatch("1317779866", new Object[]{this})).booleanValue() : ConfigInterface.getInstance().getBoolean(ConfigKey.PHOTO_FIX_EDIT_DELETE_TEMP_FILE, false);
            }

            @Override
            public boolean disableTakePhotoBroadcast() {
                IpChange ipChange = $ipChange;
                // Uses the same group lookup with fallback, with the same false and true
                // arguments, as the degrade check in useTaopaiCamera.
                return AndroidInstantRuntime.support(ipChange, "-1662535175") ? ((Boolean) ipChange.ipc$dispatch("-1662535175", new Object[]{this})).booleanValue() : GaeaConfigInterface.getInstance().getGroupBooleanWithFallback("general", "disble_take_photo_result_broadcast_android", false, true);
            }

            @Override
            public boolean downgradeGifToNormal() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1091947102")) {
                    return ((Boolean) ipChange.ipc$dispatch("1091947102", new Object[]{this})).booleanValue();
                }
                // Read straight from the ConfigManager3 switch, with no default argument and no
                // catch, unlike isMediaStatisticsEnabled.
                return ConfigManager3.getInstance().isFeatureEnabled("f_im_gif_downgrade_to_normal");
            }

            @Override
            public boolean executeAsyncTaskForEdit() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-894638331") ? ((Boolean) ipChange.ipc$dispatch("-894638331", new Object[]{this})).booleanValue() : GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.ASYNC_TASK_EXECUTE_FOR_PHOTO_EDIT, false);
            }

            @Override
            public boolean fixCameraOrientation() {
                IpChange ipChange = $ipChange;
                // True when either the ConfigInterface key or the Gaea key of the same name is on.
                // The || short-circuits, so the Gaea store is read only when the first key is
                // false.
                return AndroidInstantRuntime.support(ipChange, "-197117142") ? ((Boolean) ipChange.ipc$dispatch("-197117142", new Object[]{this})).booleanValue() : ConfigInterface.getInstance().getBoolean(ConfigKey.PHOTO_FIX_CAMERA_ACTIVITY_ORIENTATION, false) || GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.PHOTO_FIX_CAMERA_ACTIVITY_ORIENTATION, false);
            }

            @Override
            public boolean fixNpeFinishPage() {
                IpChange ipChange = $ipChange;
                // Defaults to true, unlike most switches here, so this stays on when the key is
                // absent.
                return AndroidInstantRuntime.support(ipChange, "2131485366") ? ((Boolean) ipChange.ipc$dispatch("2131485366", new Object[]{this})).booleanValue() : ConfigInterface.getInstance().getBoolean(ConfigKey.PHOTO_FIX_EDIT_FIX_NPE_FINISH_PAGE, true);
            }

            @Override
            public String getOppoCameraParam(String defaultValue) {
                IpChange ipChange = $ipChange;
                // The caller's value is passed as the default, so an unset key hands the caller's
                // own value back.
                return AndroidInstantRuntime.support(ipChange, "-1918035694") ? (String) ipChange.ipc$dispatch("-1918035694", new Object[]{this, defaultValue}) : GaeaConfigInterface.getInstance().getString(GaeaConfigKey.OPPO_FIX_CAMERA_SET_PARAMETERS_ERROR, defaultValue);
            }

            @Override
            public boolean isMediaStatisticsEnabled() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1862243380")) {
                    return ((Boolean) ipChange.ipc$dispatch("-1862243380", new Object[]{this})).booleanValue();
                }
                try {
                    // Any Throwable from the switch lookup, errors included, becomes false, so
                    // statistics stay off whenever the switch cannot be read.
                    return ConfigManager3.getInstance().isFeatureEnabled("f_media_full_stage_statitics");
                } catch (Throwable th) {
                    return false;
                }
            }

            @Override
            public boolean isOriginalAllowed() {
                IpChange ipChange = $ipChange;
                // Delegates to allowOriginalSizeDefault, so on the local path it returns true.
                return AndroidInstantRuntime.support(ipChange, "-365501340") ? ((Boolean) ipChange.ipc$dispatch("-365501340", new Object[]{this})).booleanValue() : allowOriginalSizeDefault();
            }

            @Override
            public boolean isPhotoEditEnabled() {
                IpChange ipChange = $ipChange;
                // Read from a per-user contact setting rather than remote config, and true when
                // the setting is unset.
                return AndroidInstantRuntime.support(ipChange, "464210462") ? ((Boolean) ipChange.ipc$dispatch("464210462", new Object[]{this})).booleanValue() : ContactInterface.getInstance().getBooleanSetting("photo_edit_enabled", true);
            }

            @Override
            public boolean isRealmSupported() {
                IpChange ipChange = $ipChange;
                // Delegates to RealmSupport.isSupported.
                return AndroidInstantRuntime.support(ipChange, "-1953376929") ? ((Boolean) ipChange.ipc$dispatch("-1953376929", new Object[]{this})).booleanValue() : RealmSupport.isSupported();
            }

            @Override
            public boolean isSupported() {
                IpChange ipChange = $ipChange;
                // Constant true on the local path.
                return AndroidInstantRuntime.support(ipChange, "1610656619") ? ((Boolean) ipChange.ipc$dispatch("1610656619", new Object[]{this})).booleanValue() : true;
            }

            @Override
            public boolean isUserVerified() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "1648140039") ? ((Boolean) ipChange.ipc$dispatch("1648140039", new Object[]{this})).booleanValue() : UserUtils.isCurrentUserVerified();
            }

            @Override
            public void openFragment(Fragment fragment, int requestCode) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1549986717")) {
                    ipChange.ipc$dispatch("-1549986717", new Object[]{this, fragment, Integer.valueOf(requestCode)});
                    return;
                }
                boolean frontCamera = true;
                // frontCamera stays true only when all four hold: the
                // general/album_open_camera_facing_fix_android switch (default true) is on,
                // fragment is non-null, its arguments are non-null, and their front_camera boolean
                // is true. For example, a fragment with no arguments opens with frontCamera false.
                // The || order also ensures getArguments is never called on a null fragment.
                if (!GaeaConfigInterface.getInstance().getGroupBoolean("general", "album_open_camera_facing_fix_android", true) || fragment == null || fragment.getArguments() == null || !fragment.getArguments().getBoolean("front_camera", false)) {
                    frontCamera = false;
                }
                IMInterface.getInstance().showFragment(fragment, requestCode, frontCamera);
            }

            @Override
            public void openPage(Activity activity, String url, String title) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-221720330")) {
                    ipChange.ipc$dispatch("-221720330", new Object[]{this, activity, url, title});
                } else {
                    // Navigation is delegated to PhotoPageNavigator.
                    PhotoPageNavigator.openPage(activity, url, title);
                }
            }

            @Override
            public boolean openPageWithExtra(Activity activity, String url, String title, String extra) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1689512260")) {
                    return ((Boolean) ipChange.ipc$dispatch("1689512260", new Object[]{this, activity, url, title, extra})).booleanValue();
                }
                PhotoPageNavigator.openPageWithExtra(activity, url, title, extra);
                // Returns true whenever the navigator call returns normally; the result of the
                // navigation is not inspected.
                return true;
            }

            @Override
            public boolean moveEditingImgToCache() {
                IpChange ipChange = $ipChange;
                // Defaults to true, while the related saveEditingImgToCache defaults to false.
                return AndroidInstantRuntime.support(ipChange, "563203868") ? ((Boolean) ipChange.ipc$dispatch("563203868", new Object[]{this})).booleanValue() : GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.PHOTO_MOVE_EDITING_IMG_TO_CACHE_DIR, true);
            }

            @Override
            public boolean saveEditingImgToCache() {
                IpChange ipChange = $ipChange;
                // Gaea key, default false.
                return AndroidInstantRuntime.support(ipChange, "-234517560") ? ((Boolean) ipChange.ipc$dispatch("-234517560", new Object[]{this})).booleanValue() : GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.PHOTO_SAVE_EDITING_IMG_TO_CACHE_DIR, false);
            }

            @Override
            public boolean usePickImgWide() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "1246865534") ? ((Boolean) ipChange.ipc$dispatch("1246865534", new Object[]{this})).booleanValue() : ConfigInterface.getInstance().getBoolean(ConfigKey.LEMON_CONFIG_PHOTOKIT_PICK_IMG_WIDE, false);
            }

            @Override
            public boolean saveImagePath() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "2056415015") ? ((Boolean) ipChange.ipc$dispatch("2056415015", new Object[]{this})).booleanValue() : ConfigInterface.getInstance().getBoolean(ConfigKey.PHOTO_FIX_SAVE_IMAGE_PATH, false);
            }

            @Override
            public boolean shouldSkipEnvCheck() {
                IpChange ipChange = $ipChange;
                // Inverted: returns true, meaning skip, when EnvChecker.check() returns false.
                return AndroidInstantRuntime.support(ipChange, "-829418663") ? ((Boolean) ipChange.ipc$dispatch("-829418663", new Object[]{this})).booleanValue() : !EnvChecker.check();
            }

            @Override
            public boolean useAlbumRefreshOpt() {
                IpChange ipChange = $ipChange;
                // Group switch general/photo_album_refresh_opt_android, default false.
                return AndroidInstantRuntime.support(ipChange, "-1531863913") ? ((Boolean) ipChange.ipc$dispatch("-1531863913", new Object[]{this})).booleanValue() : GaeaConfigInterface.getInstance().getGroupBoolean("general", "photo_album_refresh_opt_android", false);
            }

            @Override
            public boolean useArgb8888() {
                IpChange ipChange = $ipChange;
                // Read from the ConfigManager3 switch f_photokit_argb_8888.
                return AndroidInstantRuntime.support(ipChange, "470281096") ? ((Boolean) ipChange.ipc$dispatch("470281096", new Object[]{this})).booleanValue() : ConfigManager3.getInstance().isFeatureEnabled("f_photokit_argb_8888");
            }

            @Override
            public boolean useBitmapSampling() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1236165440")) {
                    return ((Boolean) ipChange.ipc$dispatch("1236165440", new Object[]{this})).booleanValue();
                }
                // Sampling is forced on in any running mode other than release. In release it
                // follows the general/bitmap_sample_opt_enable flag, default false. Both values
                // are computed before the ||, so the flag is read even when the mode alone decides
                // the result.
                boolean notRelease = Doraemon.getRunningMode() != Doraemon.MODE_RELEASE;
                boolean enabled = MainModuleInterface.getInstance().checkFlag("general", "bitmap_sample_opt_enable", false);
                return notRelease || enabled;
            }

            @Override
            public boolean useCameraImagingArea() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1119399954") ? ((Boolean) ipChange.ipc$dispatch("-1119399954", new Object[]{this})).booleanValue() : GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.PHOTO_FIX_CAMERA_IMAGING_ARAE_ENABLED, false);
            }

            @Override
            public boolean useCompressThumbAdapter() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-349457650")) {
                    return ((Boolean) ipChange.ipc$dispatch("-349457650", new Object[]{this})).booleanValue();
                }
                // Same pattern as useBitmapSampling, gated by the compress_thumb_adapter_27 flag.
                boolean notRelease = Doraemon.getRunningMode() != Doraemon.MODE_RELEASE;
                boolean enabled = MainModuleInterface.getInstance().checkFlag("general", "compress_thumb_adapter_27", false);
                return notRelease || enabled;
            }

            @Override
            public boolean useDownloadQualityValue() {
                IpChange ipChange = $ipChange;
                // Unlike the others, this flag is read from the im group.
                return AndroidInstantRuntime.support(ipChange, "-649622511") ? ((Boolean) ipChange.ipc$dispatch("-649622511", new Object[]{this})).booleanValue() : MainModuleInterface.getInstance().checkFlag("im", "image_download_quality_value", false);
            }

            @Override
            public boolean useGestureRecalc() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-643937896") ? ((Boolean) ipChange.ipc$dispatch("-643937896", new Object[]{this})).booleanValue() : MainModuleInterface.getInstance().checkFlag("general", "gesture_view_recalc_canvas", false);
            }

            @Override
            public boolean useLoadVideoV2() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-928550260") ? ((Boolean) ipChange.ipc$dispatch("-928550260", new Object[]{this})).booleanValue() : ConfigManager3.getInstance().isFeatureEnabled("f_pk_load_video_v2");
            }

            @Override
            public boolean useLocalPreview() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "999860339") ? ((Boolean) ipChange.ipc$dispatch("999860339", new Object[]{this})).booleanValue() : ConfigInterface.getInstance().getBoolean(ConfigKey.PICTURE_LOCAL_PREVIEW_OPTION, false);
            }

            @Override
            public boolean usePenSizeFix() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-66269338")) {
                    return ((Boolean) ipChange.ipc$dispatch("-66269338", new Object[]{this})).booleanValue();
                }
                // Same non-release override, but the config default here is true, so in release it
                // is on unless the key is set to false.
                boolean notRelease = Doraemon.getRunningMode() != Doraemon.MODE_RELEASE;
                boolean enabled = ConfigInterface.getInstance().getBoolean(ConfigKey.PHOTO_EDIT_PEN_SIZE_FIX_ENABLE, true);
                return notRelease || enabled;
            }

            @Override
            public boolean usePhotoOriginEntrance() {
                IpChange ipChange = $ipChange;
                return AndroidInstantRuntime.support(ipChange, "-1337588466") ? ((Boolean) ipChange.ipc$dispatch("-1337588466", new Object[]{this})).booleanValue() : MainModuleInterface.getInstance().checkFlag("general", "photo_origin_entrance_for_huge_image", false);
            }

            @Override
            public boolean useSelectOptimization() {
                IpChange ipChange = $ipChange;
                // Defaults to true.
                return AndroidInstantRuntime.support(ipChange, "-1506973690") ? ((Boolean) ipChange.ipc$dispatch("-1506973690", new Object[]{this})).booleanValue() : ConfigInterface.getInstance().getBoolean(ConfigKey.PHOTO_SELECT_OPT_ENABLE, true);
            }

            @Override
            public boolean useTaopaiCamera() {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1762450463")) {
                    return ((Boolean) ipChange.ipc$dispatch("-1762450463", new Object[]{this})).booleanValue();
                }
                // A set degrade switch overrides everything and returns false. Otherwise the
                // camera is used when TaopaiSdkSwitch.isUpgraded() is true or the upgrade config
                // key is on. For example, degrade false, isUpgraded false and key true gives true.
                if (GaeaConfigInterface.getInstance().getGroupBooleanWithFallback("general", "taopai_camera_degrade_android", false, true)) {
                    return false;
                }
                return TaopaiSdkSwitch.isUpgraded() || ConfigInterface.getInstance().getBoolean(ConfigKey.TAOPAI_SDK_UPGRADE_FOR_SHOOTING_ENABLE, false);
            }

            @Override
            public boolean useTileBackgroundOpt() {
                IpChange ipChange = $ipChange;
                // Gaea key for the tile background option, default false.
                return AndroidInstantRuntime.support(ipChange, "710918717") ? ((Boolean) ipChange.ipc$dispatch("710918717", new Object[]{this})).booleanValue() : GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.PIC_VIEW_TILE_BG_OPT_ENABLE, false);
            }

            @Override
            public Context wrapContext(Context context) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "780689994")) {
                    return (Context) ipChange.ipc$dispatch("780689994", new Object[]{this, context});
                }
                // Wraps the context with the app's configured locale. When getLocale returns null,
                // the context passed in is returned unchanged.
                Locale locale = AppContextHolder.getInstance().getLocaleConfig().getLocale();
                return locale != null ? DingtalkContextWrapper.wrapWithLocale(context, locale) : context;
            }
        });
        PhotoModuleInitializer.getInstance().initialize();
    }
}
