/*
 * Keeps the app entries of the realm extension point in step with server variable modules,
 * persists them as flat rows through dao, records their version in KeyValueStore and turns them
 * into ContainerConfig maps that replace the dynamic extensions. A server result flows through
 * saveVariableModel (version check, then a save on a worker thread), then applyVariableModel,
 * buildContainerMap, mergeAdsConfig and replaceDynamicExtensions. On init or login,
 * reloadExtensionsAsync rebuilds the same maps from stored rows instead. Login-stream results
 * enter through saveHomePageData and appendConfig, which bypass the store. State shared across
 * calls is the stored version, lastSyncVersion and lastRequestTime, all on the one instance from
 * getInstance.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.rimet.extension.dynamic.DynamicExtensionManager;
import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.android.rimet.realm.account.RealmConfigStreamProcessInterface;
import com.alibaba.android.rimet.realm.idl.EntRealmGlobalModelResult;
import com.alibaba.android.rimet.realm.variant.dao.RealmExtensionEntity;
import com.alibaba.android.rimet.realm.variant.idl.VariableModuleAppModel;
import com.alibaba.android.rimet.realm.variant.idl.VariableModuleAppNameModel;
import com.alibaba.android.rimet.realm.variant.idl.VariableModuleDetailModel;
import com.alibaba.android.rimet.realm.variant.idl.VariableModuleIService;
import com.alibaba.android.rimet.realm.variant.idl.VariableModuleQueryModel;
import com.alibaba.android.rimet.realm.variant.idl.VariableModuleResultModel;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * this class will maintain all extension config, it will request version to get variable modules extension config
 */
public class ExtensionSyncManager implements RealmConfigStreamProcessInterface {
    /**
     * Store for the flattened RealmExtensionEntity rows: the reload thread reads them through
     * queryAll and the save thread writes them through dao.d, whose boolean result decides whether
     * the new model is applied.
     */
    public final ExtensionDao dao = new ExtensionDao();

    /** when login success */
    public void onLogin() {
        // 1. reload latest extension
        if (UserContext.getInstance().getCurrentUid() == 0 && !RealmInterface.getInstance().isRealmEnabled()) {
            // Only a zero uid together with a disabled realm stops here; even when the reload
            // runs, requestAllVariableModules below still returns early while the realm is
            // disabled.
            return;
        }
        // Either check passing is enough to reload. The reload is skipped by itself when
        // AppLogger3.getVariableModelVersion() is 0 or has not changed since the last reload.
        reloadExtensionsAsync();
        // 2. request variable versions
        AppLogger3.log("variant", "login, requestAllVariableModules");
        // Passes version 0 rather than getLocalVersion(); the response is still persisted only if
        // saveVariableModel finds it newer than the stored version, and the 3000 ms throttle may
        // drop this call if another request just went out.
        requestAllVariableModules(0, null);
    }

    /**
     * clears the sync state and removes dynamic extensions on logout
     */
    public void onLogout() {
        // 1. reset version
        lastSyncVersion = 0;
        // 2. remove dynamic extension point
        AppLogger3.log("variant", "logout, remove dynamic extensions");
        // Only the live extensions are removed; the stored rows and the stored version stay
        // untouched.
        DynamicExtensionManager.getInstance().removeExtensions("realm_extension_point");
    }

    /**
     * Reset to 0 on logout so that after the next login, reloadExtensionsAsync runs again even if
     * AppLogger3.getVariableModelVersion() returns the same value.
     */
    public long lastSyncVersion = 0;

    /**
     * Rebuilds extensions from stored rows on a background thread, once per distinct version until
     * onLogout resets lastSyncVersion. Example: with lastSyncVersion 7, a version of 7 returns at
     * once, 8 records 8 and starts the thread, and 0 always returns. The version is recorded
     * before the thread runs, so a rebuild that fails is not retried for the same version.
     */
    public final void reloadExtensionsAsync() {
        long syncVersion = AppLogger3.getVariableModelVersion();
        if (syncVersion == 0) {
            return;
        }
        if (lastSyncVersion == syncVersion) {
            return;
        }
        lastSyncVersion = syncVersion;

        ActivityUtils.createThread("realm_extension_point").start(new Runnable() {
            @Override
            public void run() {
                // If any row fails the package check, toVariableModuleDetails returns null,
                // buildContainerMap turns that into an empty map and the replace below leaves the
                // extension point empty.
                final List<RealmExtensionEntity> list = dao.queryAll();
                final Collection<VariableModuleDetailModel> details = toVariableModuleDetails(list);
                final Map<String, ContainerConfig> map = buildContainerMap(details);
                mergeAdsConfig(map);

                // replace all extension points set
                replaceDynamicExtensions(map);
            }
        });
    }

    /**
     * merges the exclusive ads config into every point of the given containers
     */
    public final void mergeAdsConfig(Map<String, ContainerConfig> map) {
        if (map == null || map.size() <= 0) {
            AppLogger3.log("variant", "map is empty, no need to merge ads config");
            return;
        }

        for (ContainerConfig container : map.values()) {
            if (container == null) {
                continue;
            }
            // getPoints() is used without a null check, so each ContainerConfig must hold a
            // non-null point map.
            HashMap<String, PointConfig> configHashMap = container.getPoints();
            if (configHashMap.size() <= 0) {
                continue;
            }

            for (PointConfig pointConfig : configHashMap.values()) {
                if (pointConfig == null) {
                    continue;
                }
                String pointId = pointConfig.getId();
                // 解析本地
                ConfigMerger localManager = new ConfigMerger("ROOT", "exclusive", pointId);
                localManager.e(pointConfig.getApps());
            }
        }
    }

    /**
     * 本地没有版本时请求一次接口
     */
    public void requestIfNoVersion() {
        // Fetches only when the realm is on and nothing has been stored yet, getLocalVersion()
        // returning its default 0, and passes that 0 as the version.
        if (RealmInterface.getInstance().isRealmEnabled()) {
            long localVersion = getLocalVersion();
            if (localVersion == 0) {
                AppLogger3.log("variant", "version 0, requestAllVariableModules");
                requestAllVariableModules(localVersion, null);
            }
        }
    }

    /**
     * elapsedRealtime stamp of the last request sent; that clock is monotonic, so wall-clock
     * changes do not bend the 3000 ms throttle.
     */
    public long lastRequestTime = 0;

    /**
     * 通过接口访问云端的 config 配置数据
     */
    public void requestAllVariableModules(long version, final ApiEventListener<VariableModuleResultModel> listener) {
        if (!RealmInterface.getInstance().isRealmEnabled()) {
            return;
        }
        VariableModuleIService service = ServiceLocator.get(VariableModuleIService.class);
        if (service == null) {
            if (listener != null) {
                listener.onException("", "service null exception");
            }
            return;
        }
        // frequent check
        if (SystemClock.elapsedRealtime() - lastRequestTime < 3000L) {
            AppLogger3.log("variant", "request too frequent, ignore");
            // Example: last request at 10000 ms and this call at 12500 ms gives 2500 < 3000, so
            // nothing is sent.
            return;
        }
        // Stamped before the service call, so a request that fails also blocks further requests
        // for the next 3000 ms.
        lastRequestTime = SystemClock.elapsedRealtime();
        // get all config
        VariableModuleQueryModel params = new VariableModuleQueryModel();
        params.version = version;
        service.getAllVariableModule(params, new LoadCallback<VariableModuleResultModel>() {
            @Override
            public void onLoadSuccess(VariableModuleResultModel data) {
                // Saving comes before the listener callback, but saveVariableModel finishes on its
                // own thread, so the listener can run before the extensions are replaced.
                saveVariableModel(data);
                if (listener != null) {
                    listener.onDataReceived(data);
                }
            }

            @Override
            public void onException(String code, String msg, Throwable e) {
                // Failures reach only the caller's listener; nothing is stored and the stored
                // version is unchanged.
                if (listener != null) {
                    listener.onException(code, msg);
                }
            }
        });
    }

    public final void replaceDynamicExtensions(Map<String, ContainerConfig> map) {
        // Removing first makes this a full replacement: a null or empty map leaves the extension
        // point with no entries at all.
        DynamicExtensionManager.getInstance().removeExtensions("realm_extension_point");
        if (map == null || map.isEmpty()) {
            AppLogger3.log("variant", "container empty, clean config");
            return;
        }
        DynamicExtensionManager.getInstance().addExtensions("realm_extension_point", map.values());
    }

    /**
     * 传入请求接口返回的 VariableModuleResultModel
     */
    public void saveVariableModel(VariableModuleResultModel model) {
        if (model == null || model.version == null) {
            return;
        }
        // 1. check version: ignore data that is not newer than the local version
        long localVersion = getLocalVersion();
        // The parsed version falls back to 0. Example: stored 10, incoming "12" proceeds, while
        // "10" is ignored as not newer.
        long version = NumberParser.parseLong(model.version, 0L);
        if (version <= localVersion) {
            AppLogger3.log("variant", "version lower, ignore data, last=" + localVersion + ", cur=" + version);
            return;
        }

        ActivityUtils.createThread("realm_extension_point").start(new Runnable() {
            @Override
            public void run() {
                // Rows are written first, and only a true result from dao.d applies the model,
                // which also stores the new version; after a failed write the old version remains,
                // so a later response carrying the same version is not rejected.
                boolean success = dao.d(toRealmExtensionEntities(model));
                if (success) {
                    applyVariableModel(model);
                } else {
                    AppLogger3.log("variant", "save variant model failed");
                }
            }
        });
    }

    /**
     * 接口返回的数据变成本地可以使用的数据结构： VariableModuleModel convert ContainerConfig
     */
    @NonNull
    public final Map<String, ContainerConfig> buildContainerMap(Collection<VariableModuleDetailModel> modelList) {
        // Never returns null; a null input, such as the one toVariableModuleDetails returns,
        // yields an empty map.
        if (modelList == null) {
            return new HashMap<>();
        }
        Map<String, ContainerConfig> map = new HashMap<>();
        // split all extension point
        for (VariableModuleDetailModel detail : modelList) {
            if (detail == null) {
                continue;
            }
            appendVariableDetail(map, detail);
        }
        return map;
    }

    /**
     * 将接口请求返回的数据解析放置到  map
     */
    public final void appendVariableDetail(@NonNull Map<String, ContainerConfig> map, @NonNull VariableModuleDetailModel detail) {
        if (detail.appDetailList == null || TextUtils.isEmpty(detail.extensionPointId)) {
            return;
        }
        AppLogger3.log("variant", "extension point id: " + detail.extensionPointId);
        // Remapping happens before splitting, so the container and point ids come from the mapped
        // id.
        String extensionPointId = mapExtensionPointId(detail.extensionPointId);
        // split takes a regex, hence the escaped $. Example: "a$b" gives container "a" and point
        // "b"; "a$b$c" also uses only "a" and "b"; "ab" yields one part and is rejected.
        String[] splits = extensionPointId.split("\\$");
        if (splits.length < 2) {
            AppLogger3.logVariant("Variable: illegal extensionPointId: " + detail.extensionPointId);
            return;
        }
        String containerId = splits[0];
        String pointId = splits[1];
        ContainerConfig container = map.get(containerId);
        if (container == null) {
            container = new ContainerConfig(containerId);
            map.put(containerId, container);
        }
        // point
        PointConfig pointConfig = container.getPoints().get(pointId);
        if (pointConfig == null) {
            // A new point gets "prototype_" plus its id as its second argument, e.g.
            // "prototype_b"; later details with the same container and point append to this same
            // PointConfig.
            pointConfig = new PointConfig(pointId, "prototype_" + pointId);
            container.getPoints().put(pointId, pointConfig);
            AppLogger3.log("variant", "append container: " + containerId);
        }
        // item
        for (VariableModuleAppModel appModel : detail.appDetailList) {
            // Entries without appId are dropped, but duplicates are not, so one app id can appear
            // twice in a point.
            if (appModel == null || appModel.appId == null) {
                continue;
            }
            AppConfig2 appConfig = new AppConfig2(appModel.appId);
            // A nonzero type gets the full display fields. Type 0 gets the "config"-prefixed
            // fields only when RealmExtensionFeatureSwitch.isExtensionConfigAppOn() holds; otherwise it is still added, carrying
            // only its id.
            if (NumberParser.toInt(appModel.type) != 0) {
                appConfig.getData().put("appId", appModel.appId);
                appConfig.getData().put("iconUrl", appModel.iconUrl);
                appConfig.getData().put("actionUrl", appModel.actionUrl);
                if (appModel.name != null) {
                    // The Chinese name is used when ActivityUtils.isChineseLocale() holds. Otherwise getName()
                    // supplies the name.
                    if (ActivityUtils.isChineseLocale()) {
                        appConfig.getData().put("name", appModel.name.zhName);
                    } else {
                        // fallback
                        appConfig.getData().put("name", appModel.getName());
                    }
                }
                // i18n support
                if (appModel.i18nName != null) {
                    appConfig.getData().put("i18nName", JsonParser.toJson(appModel.i18nName));
                }

                if (RealmExtensionFeatureSwitch.isExtensionIconfontOn() && !TextUtils.isEmpty(appModel.iconfont)) {
                    appConfig.getData().put("iconfontName", appModel.iconfont);
                }

                // darkModIcon
                if (!TextUtils.isEmpty(appModel.iconDarkMediaId)) {
                    appConfig.getData().put("darkIconUrl", appModel.iconDarkMediaId);
                }

            } else if (RealmExtensionFeatureSwitch.isExtensionConfigAppOn()) {
                // Config-only entries are added hidden through setVisible(false).
                appConfig.setVisible(false);
                if (appModel.name != null) {
                    if (ActivityUtils.isChineseLocale()) {
                        appConfig.getData().put("configAppName", appModel.name.zhName);
                    } else {
                        // fallback
                        appConfig.getData().put("configAppName", appModel.getName());
                    }
                }

                if (appModel.i18nName != null) {
                    appConfig.getData().put("configI18nName", JsonParser.toJson(appModel.i18nName));
                }

                // Unlike the nonzero branch, the iconfont and iconUrl values are stored here with
                // no switch or emptiness check, possibly as null.
                appConfig.getData().put("configIconfontName", appModel.iconfont);

                appConfig.getData().put("configIconUrl", appModel.iconUrl);

            }
            pointConfig.getApps().add(appConfig);
            AppLogger3.log("variant", containerId + " append app: " + appConfig.getAppId());
        }
    }

    @Override
    public void saveHomePageData(EntRealmGlobalModelResult data) {
        // Applies the login-stream result directly, with no comparison against the stored version
        // and no dao write, although applyVariableModel still overwrites the stored version.
        if (data == null || data.variableModuleResult == null) {
            // home config not contains variable config, ignore
            AppLogger3.logVariant("[LoginStream] save extension config home page data abort, input is null");
            return;
        }
        AppLogger3.logVariant("[LoginStream] saveHomePageData, extension point");
        applyVariableModel(data.variableModuleResult);
    }

    /**
     * global data received
     */
    @Override
    public void appendConfig(EntRealmGlobalModelResult homeData, EntRealmGlobalModelResult deltaData) {
        if (deltaData == null || deltaData.variableModuleResult == null) {
            // no append config
            AppLogger3.logVariant("[LoginStream] append extension config abort, input is null");
            return;
        }
        if (homeData == null) {
            homeData = new EntRealmGlobalModelResult();
        }
        if (homeData.variableModuleResult == null) {
            homeData.variableModuleResult = new VariableModuleResultModel();
        }
        VariableModuleResultModel deltaModel = deltaData.variableModuleResult;
        VariableModuleResultModel homeModel = homeData.variableModuleResult;
        // 版本一致性校验，避免脏数据
        long homeVersion = NumberParser.parseLong(homeModel.version, 0L);
        long deltaVersion = NumberParser.parseLong(deltaModel.version, 0L);
        // Delta is merged only when both versions match. Example: home 5 with delta 6 returns
        // silently; home 6 with delta 5 is logged and discarded; 5 with 5 continues.
        if (homeVersion < deltaVersion) {
            return; // if delta > home, skip
        } else if (homeVersion > deltaVersion) {
            AppLogger3.logVariant("[WARNING][LoginStream] append config, custom apps, delta data version lower than home, discard");
            return; // if home > delta, discard current
        }
        // 1. append package if package ids not null
        if (!CollectionUtils6.isEmpty(deltaModel.availablePackageIds)) {
            // Package ids are replaced, not combined, and only by a non-empty delta list.
            homeModel.availablePackageIds = deltaModel.availablePackageIds;
        }
        if (homeModel.variableModuleList == null) {
            homeModel.variableModuleList = new ArrayList<>();
        }
        if (CollectionUtils6.isEmpty(deltaModel.variableModuleList)) {
            return;
        }
        for (VariableModuleDetailModel newExtension : deltaModel.variableModuleList) {
            if (newExtension == null || CollectionUtils6.isEmpty(newExtension.appDetailList)) {
                continue;
            }
            AppLogger3.logVariant("[LoginStream] append variable data, extension id is " + newExtension.extensionPointId);
            boolean appendSuccess = false;
            // Every home entry with a matching id receives the delta apps, not just the first, and
            // they are appended without removing duplicates.
            for (VariableModuleDetailModel oldExtension : homeModel.variableModuleList) {
                if (oldExtension == null) {
                    continue;
                }
                // 2. append apps to the home extension with the same id
                if (TextUtils.equals(oldExtension.extensionPointId, newExtension.extensionPointId)) {
                    if (oldExtension.appDetailList == null) {
                        oldExtension.appDetailList = new ArrayList<>();
                    }
                    oldExtension.appDetailList.addAll(newExtension.appDetailList);
                    appendSuccess = true;
                }
            }
            if (!appendSuccess) {
                // The delta object itself is added, so homeModel and deltaModel then share it.
                homeModel.variableModuleList.add(newExtension);
            }
        }
    }

    @NonNull
    public final List<RealmExtensionEntity> toRealmExtensionEntities(VariableModuleResultModel model) {
        // Produces one row per app with a non-empty appId; a detail lacking appDetailList or
        // extensionPointId contributes nothing.
        if (model == null || model.variableModuleList == null) {
            return new ArrayList<>();
        }
        //增加排他变量的生效包名配置
        String availablePackageId = JsonParser.toJson(model.availablePackageIds);
        AppLogger3.log("app", "[availablePackageId] toRealmExtensionEntity" + availablePackageId);
        List<RealmExtensionEntity> data = new ArrayList<>();
        for (VariableModuleDetailModel detail : model.variableModuleList) {
            if (detail == null || detail.appDetailList == null) {
                continue;
            }
            if (TextUtils.isEmpty(detail.extensionPointId)) {
                continue;
            }
            for (VariableModuleAppModel appModel : detail.appDetailList) {
                if (appModel == null) {
                    continue;
                }
                if (TextUtils.isEmpty(appModel.appId)) {
                    continue;
                }
                RealmExtensionEntity entity = new RealmExtensionEntity();
                // The raw id is stored; mapExtensionPointId is applied only later, when containers
                // are built.
                entity.extensionPointId = detail.extensionPointId;
                entity.appId = appModel.appId;
                entity.type = NumberParser.toInt(appModel.type);
                entity.actionUrl = appModel.actionUrl;
                entity.iconUrl = appModel.iconUrl;
                if (appModel.name != null) {
                    entity.enName = appModel.name.enName;
                    entity.zhName = appModel.name.zhName;
                }
                entity.validPkgList = availablePackageId;
                entity.iconfont = appModel.iconfont;

                if (appModel.i18nName == null) {
                    // A missing i18nName is stored as "{}" so this column holds JSON text either
                    // way.
                    entity.i18nName = "{}";
                } else {
                    entity.i18nName = JsonParser.toJson(appModel.i18nName);
                }
                data.add(entity);
            }
        }
        return data;
    }

    /**
     * Groups stored rows back into detail models by extensionPointId. It returns null for null
     * input or as soon as one row's package list lacks the current package, so then no row takes
     * effect. The result comes from a HashMap, so point order does not follow row order.
     */
    public final Collection<VariableModuleDetailModel> toVariableModuleDetails(List<RealmExtensionEntity> variableModuleList) {
        if (variableModuleList == null) {
            return null;
        }
        Map<String, VariableModuleDetailModel> map = new HashMap<>();
        for (RealmExtensionEntity entity : variableModuleList) {
            if (entity == null) {
                continue;
            }
            //包名校验
            List<String> validPackages = JsonParser.parseArray(entity.validPkgList, String.class);
            if (!AppLogger3.isCurrentPackageIn(validPackages)) {
                AppLogger3.logVariant("current package is not valid for exclusive variable");
                return null;//只要一个不符合，那就所有数据都不生效
            }
            VariableModuleDetailModel detailModel = map.get(entity.extensionPointId);
            if (detailModel == null) {
                detailModel = new VariableModuleDetailModel();
                detailModel.extensionPointId = entity.extensionPointId;
                detailModel.appDetailList = new ArrayList<>();
                map.put(entity.extensionPointId, detailModel);
            }
            VariableModuleAppModel appModel = new VariableModuleAppModel();
            appModel.appId = entity.appId;
            // The int stored by toRealmExtensionEntities is put back as the type, so
            // buildContainerMap picks the same branch after a reload.
            appModel.type = entity.type;
            appModel.iconUrl = entity.iconUrl;
            appModel.actionUrl = entity.actionUrl;
            // A name object is always created, even when both stored names are null, so
            // appendVariableDetail's name != null check passes for every reloaded app.
            appModel.name = new VariableModuleAppNameModel();
            appModel.name.zhName = entity.zhName;
            appModel.name.enName = entity.enName;
            appModel.iconfont = entity.iconfont;
            //国际化
            appModel.i18nName = JsonParser.parseObject(entity.i18nName, new TypeReference<Map<String, String>>() {
            });
            detailModel.appDetailList.add(appModel);
        }
        return map.values();
    }

    /**
     * map extension id
     * home_extensions$more_menus     ----->  dingtalk_home_extensions$more_menus
     * home_extensions$top_entry_menus ------> im_session_homeEntrance$top_entry_menus
     * home_extensions$quick_action_menus -----> dt_shortcut_container$shortcuts
     * home_extensions$toolbar_menus -----> dingtalk_home_extensions$toolbar_msg_menus (when switch on)
     */
    public final String mapExtensionPointId(String extensionPointId) {
        // Four fixed ids are remapped, the toolbar one only while isToolbarMsgMenusOn() holds;
        // with that switch off it is returned unchanged like any other id. TextUtils.equals
        // accepts null, which falls through and is returned as is.
        if (TextUtils.equals(extensionPointId, "home_extensions$more_menus")) {
            return "dingtalk_home_extensions$more_menus";
        } else if (TextUtils.equals(extensionPointId, "home_extensions$top_entry_menus")) {
            return "im_session_homeEntrance$top_entry_menus";
        } else if (TextUtils.equals(extensionPointId, "home_extensions$quick_action_menus")) {
            return "dt_shortcut_container$shortcuts";
        } else if (TextUtils.equals(extensionPointId, "home_extensions$toolbar_menus") && RealmExtensionFeatureSwitch.isToolbarMsgMenusOn()) {
            return "dingtalk_home_extensions$toolbar_msg_menus";
        } else {
            return extensionPointId;
        }
    }

    /**
     * Stores the version before the package check, so a model meant for another package still
     * becomes the local version and later copies of it are ignored by saveVariableModel; building,
     * merging and replacing then run on the caller's thread.
     */
    public final void applyVariableModel(@NonNull VariableModuleResultModel model) {
        // 1. save version
        KeyValueStore.putLong("realm_variable_model_version", NumberParser.parseLong(model.version, 0L));

        // 2. package valid
        if (!AppLogger3.isCurrentPackageIn(model.availablePackageIds)) {
            AppLogger3.log("variant", "package invalid for variable");
            return;
        }
        // 3. build container
        Map<String, ContainerConfig> map = buildContainerMap(model.variableModuleList);
        // 3.1 ads merge
        mergeAdsConfig(map);
        // 4. replace dynamic extensions
        replaceDynamicExtensions(map);
    }

    /////////////////////////////
    //        version          //
    /////////////////////////////

    public final long getLocalVersion() {
        // 0 means nothing stored yet; requestIfNoVersion fetches on exactly that value.
        return KeyValueStore.getLong("realm_variable_model_version", 0L);
    }

    /////////////////////////////
    //        instance         //
    /////////////////////////////

    public void init() {
        // 2. prepare dynamic config from local when app start

        reloadExtensionsAsync();
    }

    /**
     * Holder idiom: instance is created when SingletonHolder is first initialized, on the first
     * getInstance call, and the JVM's class-initialization locking yields a single shared manager.
     */
    public static class SingletonHolder {
        public static ExtensionSyncManager instance = new ExtensionSyncManager();

        private SingletonHolder() {
        }
    }

    /**
     * Private, so code outside this class obtains the manager only through getInstance.
     */
    private ExtensionSyncManager() {
    }

    public static ExtensionSyncManager getInstance() {
        return SingletonHolder.instance;
    }
}
