/*
 * Holds the in-memory state of emotion packages for the current user: the store catalog in
 * packages, admin-assigned org packages, banners, and install records with status and progress.
 * init fills this state from the database and preferences, and later calls refresh it from the
 * emotion service. A package install runs purchase, then downloadZip, whose downloader callback
 * moves on to installZip; installZip chains unzip, JSON parse and file check steps through
 * UnzipObserver, JsonParseObserver and PackageCheckObserver. notifyStart, notifyDownloading,
 * notifyError, notifyInstalling and notifyFinish each record the new status in installPackages
 * through updateStatus and then post listener callbacks to the main thread. Downloads run one at a
 * time: requesting marks an active one, later requests wait in downloadQueue, and
 * startNextDownload starts the next when a download reaches Installing, Error or Cancel.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.EmotionDetailObject;
import com.alibaba.android.dingtalkim.models.EmotionInstallPackageObject;
import com.alibaba.android.dingtalkim.models.EmotionPackageBannerObject;
import com.alibaba.android.dingtalkim.models.EmotionPackageObject;
import com.alibaba.android.dingtalkim.models.GetOrgEmotionPackageReqModel;
import com.alibaba.android.dingtalkim.models.OrgEmotionPackageObject;
import com.alibaba.android.dingtalkim.models.OrgVersionObject;
import com.alibaba.doraemon.utils.FileUtils;
import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.CollectionUtils2;
import unnamed.CollectionUtils5;
import unnamed.EmotionDbManager;
import unnamed.ImGrayUtil;
import unnamed.ImLogger;
import unnamed.ImLogger2;
import unnamed.ImServiceProvider;
import unnamed.JsonParser;
import unnamed.ListenerUtils;
import unnamed.MainThreadHandler;
import unnamed.NumberParser;
import unnamed.PreferenceStore;
import unnamed.StringUtils4;
import unnamed.UnzipStep;

/**
 * 表情包管理器
 */
public class EmotionPackageMgr {
    /**
     * Created on the first getInstance call and reused after that; the constructor is private, so
     * getInstance is the only way to obtain it.
     */
    public static EmotionPackageMgr instance;
    /**
     * Uid of the last init whose worker thread got past the loads; it is 0 until the first init
     * finishes loading, and a later init for the same uid does nothing.
     */
    public long initUid = 0;

    // 下载队列
    public final Queue<EmotionDownloader> downloadQueue = new ConcurrentLinkedQueue<>();
    /**
     * Set when downloadZip or startNextDownload starts a downloader, and cleared by
     * startNextDownload and stopDownload; downloadZip reads it to choose between starting at once
     * and queueing.
     */
    public volatile boolean requesting = false; // 是否正在进行安装任务
    /**
     * Set by both OrgEmotionListener callbacks and by clearOrgEmotions; while it is true
     * fetchOrgEmotions returns at once, until resetOrgFetched clears it.
     */
    public boolean orgFetched = false; // 本次app是否拉取到了org表情

    // 缓存辅助对象
    public final List<EmotionPackageObject> packages = new CopyOnWriteArrayList<>(); // 安装包数据，是从表情商店服务器解析来的，里面包含了已安装和未下载的所有表情包
    /**
     * Filled from database rows with isOrgEmotion set and by syncOrgPackages; the same objects are
     * also held in packages, so both lists have to be changed together.
     */
    public final List<EmotionPackageObject> orgPackages = new CopyOnWriteArrayList<>(); // org管理员设置的表情包
    public final List<EmotionPackageBannerObject> banners = new CopyOnWriteArrayList<>(); // banner
    /**
     * Searched linearly by packageId; records are added by updateStatus and saveEmotions when none
     * exists yet, and removed by uninstall.
     */
    public final List<EmotionInstallPackageObject> installPackages = new CopyOnWriteArrayList<>(); // 安装包数据，包含了已安装的，以及表情包进度数据
    public final Set<EmotionPackageListener> listeners = new CopyOnWriteArraySet<>(); // 事件监听器，监听所有表情包的事件
    /**
     * Keyed by getZipKey. While a key is present downloadZip ignores that package; the key is
     * removed on a download error, at the end of the install step chain, or by stopDownload.
     */
    public final HashMap<String, EmotionDownloader> downloaders = new HashMap<>(); // 下载器

    /**
     * Callbacks arrive on the main thread, posted by the notify methods after the status in
     * installPackages has already been updated.
     */
    public interface EmotionPackageListener {
        void onStart(long packageId);

        void onDownloading(long packageId, int percent);

        void onError(long packageId, String reason);

        void onFinish(long packageId);

        void onInstalling(long packageId);

        void onChange();

        void onUninstall(long packageId);
    }

    private EmotionPackageMgr() {}

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public synchronized static EmotionPackageMgr getInstance() {
        if (instance == null) {
            instance = new EmotionPackageMgr();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init() {
        ImLogger.debug("EmotionPackageMgr", "init");
        // The check compares against initUid, which the worker thread sets only after its loads
        // finish, so a repeated call for the same uid is skipped only once an earlier load has got
        // that far.
        final long uid = AppContextHolder.getInstance().getUserContext().getCurrentUid();
        // 同一个uid不需要重新初始化
        if (uid == initUid) {
            ImLogger.debug("EmotionPackageMgr", "db init needn't" + initUid);
            return;
        }

        // All loading runs on a new thread, so init returns before packages, banners and install
        // records are filled.
        ActivityUtils.createThread("EmotionPackageMgr").start(new Runnable() {
            @Override
            public void run() {
                ImLogger.debug("EmotionPackageMgr", "init start, uid:" + uid);
                long start = SystemClock.elapsedRealtime();

                loadFromDb(); // 从数据库载入

                loadBannerCache();

                CustomEmotionMgr.getInstance().loadData(); // 载入自定义表情数据

                initUid = uid;

                downloadIncompletePackages(); // 下载未就绪的表情包，跟loadFromDb有时序关系，需要在最后面执行

                long cost = SystemClock.elapsedRealtime() - start;
                ImLogger.info("EmotionPackageMgr", "init finished, uid:" + initUid, ", cost:", cost);
            }
        });
    }

    /**
     * 重置组织表情拉取标记位
     */
    public void resetOrgFetched() {
        orgFetched = false;
    }

    public final void clearOrgEmotions() {
        // On a worker thread, deletes every org package row and each one's emotion rows, drops org
        // and null entries from packages, clears the stored org versions, and sets orgFetched so
        // that fetchOrgEmotions makes no request until resetOrgFetched is called.
        ActivityUtils.createThread("EmotionPackageMgr").start(new Runnable() {
            @Override
            public void run() {
                ImLogger.debug("EmotionPackageMgr", "clear org emotion");
                List<EmotionPackageObject> orgs = EmotionDbManager.getInstance().getPackageDao().queryOrgEmotion();
                if (!CollectionUtils5.isEmpty(orgs)) {
                    EmotionDbManager.getInstance().getPackageDao().deleteAllOrgEmotion();
                    for (EmotionPackageObject org : orgs) {
                        if (org == null) {
                            continue;
                        }
                        EmotionDbManager.getInstance().getEmotionDao().removeEmotionByPackageId(org.packageId);
                    }
                }

                orgPackages.clear();

                // 移除空对象和组织表情
                List<EmotionPackageObject> tmpPackages = new ArrayList<>(packages);
                Iterator<EmotionPackageObject> iterator = tmpPackages.iterator();
                while (iterator.hasNext()) {
                    EmotionPackageObject packageObject = iterator.next();
                    if (packageObject != null && !packageObject.isOrgEmotion) {
                        continue;
                    }
                    iterator.remove();
                }

                packages.clear();
                packages.addAll(tmpPackages);

                //清除改缓存
                PreferenceStore.putString("pref_key_emotion_org_version", "");

                orgFetched = true;
            }
        });
    }

    public void fetchOrgEmotions(){
        ImLogger.info("EmotionPackageMgr", "get org emotion:", orgFetched);

        // Once a reply or a failure has arrived, or the org data was cleared, later calls skip the
        // request until resetOrgFetched is called.
        if (orgFetched) {
            return;
        }

        // With the gray switch off, stored org data is removed instead of fetched;
        // clearOrgEmotions also sets orgFetched, so this branch runs again only after a reset.
        boolean orgEmotionEnabled = ImGrayUtil.isOrgEmotionEnabled();
        if (!orgEmotionEnabled) {
            clearOrgEmotions();
            return;
        }

        GetOrgEmotionPackageReqModel req = new GetOrgEmotionPackageReqModel();
        String localOrg = PreferenceStore.getString("pref_key_emotion_org_version");
        ImLogger.warn("EmotionPackageMgr", "local org:", localOrg);

        if (!TextUtils.isEmpty(localOrg) && orgPackages.isEmpty()) {
            // sp有缓存但db没有数据时清空sp，重新拉一次数据进行同步
            PreferenceStore.putString("pref_key_emotion_org_version", "");
            ImLogger.debug("EmotionPackageMgr", "sp not empty, but db data empty!");
            localOrg = "";
        }

        // The stored value is a JSON array of OrgVersionObject entries written by syncOrgPackages.
        // The parsed list supplies the org ids for the request and is handed to
        // OrgEmotionListener, which compares it with the reply.
        List<OrgVersionObject> orgVersions = JsonParser.parseArray(localOrg, OrgVersionObject.class);
        req.orgIds = OrgVersionObject.getOrgIdList(orgVersions);

        ImServiceProvider.getInstance().getEmotionService().getOrgEmotionPackages(req, new OrgEmotionListener(this, orgVersions));
    }

    /**
     * 初始化时从db载入，包含了安装包、进度数据
     */
    public final void loadFromDb(){
        ImLogger.debug("EmotionPackageMgr", "loadFromDb");

        long start = SystemClock.elapsedRealtime();
        // 获取所有已安装的包
        EmotionUtils.resetList(EmotionDbManager.getInstance().getInstalledPackageDao().queryAllInstalledPackages(), installPackages);
        // packages receives every row, while orgPackages gets only the rows with isOrgEmotion set,
        // so each org package ends up in both lists; a null result leaves orgPackages empty.
        List<EmotionPackageObject> emotionPackageObjects = EmotionDbManager.getInstance().getPackageDao().queryAll();
        orgPackages.clear();
        if (emotionPackageObjects != null) {
            for (EmotionPackageObject emotionPackageObject : emotionPackageObjects) {
                if (emotionPackageObject != null && emotionPackageObject.isOrgEmotion) {
                    orgPackages.add(emotionPackageObject);
                }
            }
        } else {
            ImLogger.debug("EmotionPackageMgr", "emotionPackageObjects is empty");
        }
        // 获取安装包
        EmotionUtils.resetList(emotionPackageObjects, packages);

        long cost = SystemClock.elapsedRealtime() - start;
        ImLogger.info("EmotionPackageMgr", "loadFromDb cost:", cost);
    }

    public final void loadBannerCache() {
        // The value is the JSON that loadBanner stores after each server reply; an empty value,
        // stored when the last reply had no banners, leaves banners as they are.
        String json = PreferenceStore.getStringOrDefault("PREF_KEY_LAST_EMOTION_BANNER", "");
        if (TextUtils.isEmpty(json)) {
            return;
        }

        List<EmotionPackageBannerObject> objects = JsonParser.parseObject(json, new TypeReference<List<EmotionPackageBannerObject>>() {
        });
        EmotionUtils.resetList(objects, banners);
    }

    /**
     * 根据表情包id获取下载信息
     *
     * @param packageId 表情包id
     * @return 下载信息
     */
    public EmotionDownloader.DownloadInfo getDownloadInfo(long packageId) {
        // Starts as Uninstall, so a package without an install record reports that status;
        // otherwise the first record with the same packageId supplies the status and progress.
        EmotionDownloader.DownloadInfo info = new EmotionDownloader.DownloadInfo();
        info.status = EmotionDownloader.DownloadStatus.Uninstall;

        if (installPackages.size() > 0) {
            for (EmotionInstallPackageObject object : installPackages) {
                if (object == null) {
                    continue;
                }

                if (object.packageId == packageId) {
                    info.status = object.installStatus;
                    info.progress = object.installProgress;
                    break;
                }
            }
        }

        return info;
    }

    /**
     * 获得banner顶部的表情包
     * 可以通过回调分两次调用，第一次获取本地缓存，第二次获取服务器最新的
     */
    public void loadBanner(@NonNull final ApiEventListener<EmotionPackageBannerObject> listener) {
        // 先返回缓存
        if (!CollectionUtils2.isEmpty(banners)) {
            // The cached first banner is delivered at once, so the listener may be called twice:
            // first with the cache, then with the server reply or the error.
            EmotionPackageBannerObject bannerObject = banners.get(0);
            ListenerUtils.notifyData(listener, bannerObject);
        }

        // 再请求网络
        ImServiceProvider.getInstance().getEmotionService().getEmotionPackageBanner(new ApiEventListener<List<EmotionPackageBannerObject>>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @Override
            public void onDataReceived(List<EmotionPackageBannerObject> data) {
                // 缓存到内存
                String jsonData = "";
                EmotionPackageBannerObject banner = null;
                // A null or empty reply stores an empty string, so the next loadBannerCache
                // restores nothing, and the listener receives a null banner.
                if (!CollectionUtils2.isEmpty(data)) {
                    jsonData = JsonParser.toJson(data);
                    banner = data.get(0);
                }
                PreferenceStore.putString("PREF_KEY_LAST_EMOTION_BANNER", jsonData);

                EmotionUtils.resetList(data, banners);

                ListenerUtils.notifyData(listener, banner);
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger2.trace("im", "traceEmotion", "get banner list rpc error,code=" + code + ",reason=" + reason);
                ListenerUtils.notifyException(listener, code, reason);
            }
        });
    }

    /**
     * 加载表情包列表
     */
    public void loadPackageList(final ApiEventListener<List<EmotionPackageObject>> outListener) {
        // version stays 0 unless packages is non-empty, a listener is given and the current locale
        // equals the one saved with the last stored version; only then is the stored version sent
        // and the cached list delivered first. Example: if the cache was built under one locale
        // and the app now runs in another, packages is cleared and version 0 is sent.
        final String currentLocale = ActivityUtils.getLocale();
        long version = 0;
        if (packages.size() > 0 && outListener != null) {
            String lastLocale = PreferenceStore.getString("EMOTION_PACKAGE_LOCALE");
            if (!TextUtils.equals(currentLocale, lastLocale)) {
                ImLogger2.trace("im", "traceEmotion", StringUtils4.concat("get package list locale change revert version, currentLocale=", currentLocale, " lastLocale=", lastLocale));
                packages.clear();
            } else {
                // 先走一遍缓存回调
                version = PreferenceStore.getLong("EMOTION_PACKAGE_VERSION");
                List<EmotionPackageObject> packageObjects = new ArrayList<>();
                packageObjects.addAll(packages);
                // The listener receives a snapshot copy on the calling thread before the request
                // is sent; the server result follows later through PackageListListener.
                outListener.onDataReceived(packageObjects);
            }
        }
        ImLogger2.trace("im", "traceEmotion", "get package list,ver=" + version);
        ImServiceProvider.getInstance().getEmotionService().getEmotionPackageList(version, new PackageListListener(this, outListener, currentLocale));
    }

    public final boolean containsDownloader(String key) {
        if (downloaders.containsKey(key)) {
            return true;
        }

        return false;
    }

    /**
     * 添加下载器
     *
     * @param key        key
     * @param downloader 下载器
     * @return 已经存在返回false，否则true
     */
    public final boolean addDownloader(String key, EmotionDownloader downloader) {
        if (downloaders.containsKey(key)) {
            return false;
        }

        downloaders.put(key, downloader);

        return true;
    }

    /**
     * 移除下载任务
     *
     * @param key key
     * @return 下载任务
     */
    public final EmotionDownloader removeDownloader(String key) {
        // Returns null when no downloader is registered under the key.
        return downloaders.remove(key);
    }

    /**
     * 添加新的表情包
     *
     * @param packageObject 表情包模型
     */
    public void addPackage(final EmotionPackageObject packageObject) {
        if (packageObject == null) {
            return;
        }

        boolean inArray = false;

        // Packages are unique by packageId: when an entry with the same id is already present, the
        // new object is dropped and nothing is written to the database.
        for (EmotionPackageObject object : packages) {
            if (object == null) {
                continue;
            }

            if (object.packageId == packageObject.packageId) {
                inArray = true;
                break;
            }
        }

        // The in-memory add happens at once, while the database insert runs later on its own
        // thread.
        if (!inArray) {
            packages.add(packageObject);

            // 插入新的表情包
            ActivityUtils.createThread("insert2DB").start(new Runnable() {
                @Override
                public void run() {
                    EmotionDbManager.getInstance().getPackageDao().insertEmotionPackage(packageObject);
                }
            });
        }
    }

    public static String getZipKey(long packageId) {
        // For packageId 42 this gives "ZIP#42"; downloadZip, stopDownload, installZip and the step
        // observers all use this key for the downloaders map.
        return EmotionDownloader.DownloadType.ZIP.name() + "#" + String.valueOf(packageId);
    }

    public void addListener(EmotionPackageListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(EmotionPackageListener listener) {
        listeners.remove(listener);
    }

    /**
     * 根据表情id获取表情包数据
     *
     * @param packageId 表情包id
     * @return 表情包数据
     */
    public EmotionPackageObject findPackage(long packageId) {
        // Linear search that returns the first non-null entry with the id, or null when none
        // matches or the list is empty.
        if (packages.size() <= 0) {
            return null;
        }

        EmotionPackageObject packageObject = null;
        for (EmotionPackageObject object : packages) {
            if (object == null) {
                continue;
            }
            if (object.packageId == packageId) {
                packageObject = object;
                break;
            }
        }

        return packageObject;
    }

    /**
     * 根据表情id获取已安装的表情包，一般为后续更新表情包使用
     *
     * @param packageId 表情包id
     * @return 已安装的表情包对象数据
     */
    public EmotionInstallPackageObject findInstallPackage(long packageId) {
        EmotionInstallPackageObject target = null;
        for (EmotionInstallPackageObject object : installPackages) {
            if (object == null) {
                continue;
            }

            if (object.packageId == packageId) {
                target = object;
                break;
            }
        }

        return target;
    }

    public EmotionDetailObject findEmotion(long packageId, long emotionId) {
        // Returns null when the package has no install record, its emotion list is null or empty,
        // or no emotion in it has the id.
        List<EmotionDetailObject> detailObjects = getEmotions(packageId);
        if (detailObjects != null && detailObjects.size() > 0) {
            for (EmotionDetailObject object : detailObjects) {
                if (object == null) {
                    continue;
                }
                if (object.emotionId == emotionId) {
                    return object;
                }
            }
        }

        return null;
    }

    /**
     * 获取已安装的包
     */
    public List<EmotionInstallPackageObject> getInstalledPackages() {
        // Returns null, not an empty list, when there are no install records; if records exist but
        // none is Installed or Incomplete, the result is an empty list.
        if (installPackages.size() <= 0) {
            return null;
        }

        // Sorts the shared installPackages in place by the natural order of its records, so both
        // the returned list and later iterations follow that order.
        EmotionPackageMgr.sortInstallPackages(installPackages);

        List<EmotionInstallPackageObject> target = new ArrayList<>();
        for (EmotionInstallPackageObject object : installPackages) {
            if (object == null) {
                continue;
            }

            if (object.installStatus == EmotionDownloader.DownloadStatus.Installed
                    || object.installStatus == EmotionDownloader.DownloadStatus.Incomplete) {
                target.add(object);
            }
        }

        return target;
    }

    /**
     * 根据表情包id获取表情列表
     *
     * @param packageId 表情包id
     * @return 返回表情列表数据
     */
    public List<EmotionDetailObject> getEmotions(long packageId) {
        if (installPackages.size() > 0) {
            for (EmotionInstallPackageObject object : installPackages) {
                if (object == null) {
                    continue;
                }

                if (object.packageId == packageId) {
                    // The record's own list is returned, not a copy, so changes made by the caller
                    // show up in the cache; saveEmotions sets this list after a package is parsed.
                    return object.emotions;
                }
            }
        }

        return null;
    }

    /**
     * 获取未完整下载的表情包
     *
     * @return 未完整下载表情包集合
     */
    public final List<EmotionInstallPackageObject> getIncompletePackages() {
        // Returns null when there are no records, and an empty list when none is Incomplete;
        // downloadIncompletePackages treats both cases the same way.
        if (installPackages.size() <= 0) {
            return null;
        }

        List<EmotionInstallPackageObject> target = new ArrayList<>();
        for (EmotionInstallPackageObject object : installPackages) {
            if (object == null) {
                continue;
            }

            if (object.installStatus == EmotionDownloader.DownloadStatus.Incomplete) {
                target.add(object);
            }
        }

        return target;
    }

    /**
     * 对安装数据集进行排序
     *
     * @param list 安装数据集
     */
    public static void sortInstallPackages(List<EmotionInstallPackageObject> list) {
        if (CollectionUtils5.isEmpty(list)) {
            return;
        }

        // CopyOnWriteArrayList iterators reject set and remove, which sorting through a list
        // iterator relies on, so such a list is sorted in a copy and then cleared and refilled;
        // readers in between may see it empty.
        if (list instanceof CopyOnWriteArrayList) {
            List<EmotionInstallPackageObject> tempList = new ArrayList<>(list);
            Collections.sort(tempList);

            list.clear();
            list.addAll(tempList);
        } else {
            Collections.sort(list);
        }
    }

    /**
     * 购买表情包
     *
     * @param packageId 表情包id
     */
    public void purchase(final long packageId) {
        ImLogger2.trace("im", "traceEmotion", "start purchase,pid=" + packageId);
        // 开始购买
        notifyStart(packageId);

        // notifyStart has already created an Init record, so the package shows as started while
        // the purchase request is pending; success starts the download, and failure marks the
        // record Error and shows the error.
        ImServiceProvider.getInstance().getEmotionService().purchaseEmotionPackage(packageId, new ApiEventListener<Void>() {
            @Override
            public void onProgress(Object data, int progress) {

            }

            @Override
            public void onDataReceived(Void data) {
                downloadZip(packageId); // 开始下载
            }

            @Override
            public void onException(String code, String reason) {
                ImLogger2.trace("im", "traceEmotion", "purchase err, code=" + code + ",reason=" + reason + ",pid=" + packageId);
                notifyError(packageId, reason); // 交易异常

                ActivityUtils.showError(code, reason);
            }
        });
    }

    /**
     * 取消下载，取消后将删除数据，删除本地文件
     *
     * @param packageId 表情包id
     */
    public void stopDownload(long packageId) {
        ImLogger2.trace("im", "traceEmotion", "stop download,pid" + packageId);
        // Removing the key first lets a later downloadZip for this package start over. The
        // downloader is also taken out of the queue in case it had not started yet, then
        // cancelled, and uninstall drops the record, the files and the database row.
        EmotionDownloader downloader = removeDownloader(getZipKey(packageId));

        requesting = false;
        if (downloader != null) {
            downloadQueue.remove(downloader);

            downloader.cancel(); // 删除下载任务
        }

        // 删除数据和文件
        uninstall(packageId);
    }

    /**
     * 卸载已安装的表情包
     *
     * @param packageId 表情包id
     */
    public void uninstall(final long packageId) {
        // installPackages is a CopyOnWriteArrayList, so removing while iterating its snapshot is
        // allowed; only the first record with the id is handled, then the loop ends.
        for (final EmotionInstallPackageObject packageObject : installPackages) {
            if (packageObject == null) {
                continue;
            }

            if (packageObject.packageId == packageId) {
                installPackages.remove(packageObject);

                // notifyUninstall only posts to listeners; the files are deleted on the calling
                // thread, and the database row later on a new thread.
                notifyUninstall(packageId);

                // 删除文件
                EmotionFileStruct.deletePackageDir(packageId);

                // 删除数据
                ActivityUtils.createThread(EmotionPackageMgr.class.getSimpleName()).start(new Runnable() {
                    @Override
                    public void run() {
                        EmotionDbManager.getInstance().getInstalledPackageDao().deleteEmotionPackageInstalled(packageId);
                    }
                });

                break;
            }
        }
    }

    /**
     * 请求下载，调用下载器进行下载
     *
     * @param dataId 表情包id
     */
    public final void downloadZip(final long dataId) {
        ImLogger2.trace("im", "traceEmotion", "start download zip,pid=" + dataId);
        // The whole setup runs on a new thread. A package missing from packages, or one that
        // already has a registered downloader, is skipped. Example: a first call for id 42
        // registers "ZIP#42", and a second call while that entry exists returns at the
        // containsDownloader check.
        ActivityUtils.createThread("downloadZip").start(new Runnable() {
            @Override
            public void run() {
                // 获取表情包模型
                final EmotionPackageObject model = findPackage(dataId);
                if (model == null) {
                    // 表情包数据不存在，忽略
                    ImLogger2.trace("im", "traceEmotion", "model null,pid=" + dataId);
                    return;
                }

                final String key = getZipKey(model.packageId);

                // 已经存在下载器，忽略
                if (containsDownloader(key)) {
                    ImLogger2.trace("im", "traceEmotion", "in loaders,pid=" + dataId);
                    return;
                }

                String realDownloadPath = EmotionFileStruct.getDownloadDir(String.valueOf(model.packageId));
                String fileName = EmotionFileStruct.getZipFileName(String.valueOf(model.packageId));
                // 开始下载zip包
                final EmotionDownloader downloader = new EmotionDownloader(realDownloadPath, fileName, model.packageMediaId);

                // The downloader is registered before it is started or queued, so a later call for
                // the same package finds it and returns.
                addDownloader(key, downloader);

                downloader.setListener(new EmotionDownloader.DownloaderListener() {
                    @Override
                    public void onDownloadChanged(final HashMap<String, Object> params, final EmotionDownloader.DownloadInfo info) {
                        // params is the map passed to setParams below, where dataId is stored as
                        // the boxed package id.
                        long dataId = NumberParser.toLong((Long) params.get("dataId"));
                        String key = getZipKey(dataId);

                        // Init falls through, so a start also reports progress. Installing, Error
                        // and Cancel each end this download's hold on the single slot, so each
                        // calls startNextDownload. For Installing this happens before unzipping,
                        // which lets the next download run while this package is being installed.
                        switch (info.status) {
                            case Init:
                                notifyStart(dataId);
                                // 不break，继续通知下载进度
                            case Downloading:
                                notifyDownloading(dataId, info.progress);

                                break;
                            case Installing:
                                notifyInstalling(dataId);
                                startNextDownload(); // 交给下一个安装任务处理
                                // 开始安装
                                ActivityUtils.createThread("EmotionPackageMgr").start(new Runnable() {
                                    @Override
                                    public void run() {
                                        installZip(params, info);
                                    }
                                });

                                break;
                            case Error:
                                notifyError(dataId, info.error.getMessage());
                                startNextDownload(); // 交给下一个安装任务处理

                                // Only Error removes the key here. On Installing the key stays
                                // until the install chain ends, and stopDownload, the only caller
                                // shown that cancels a downloader, removes the key before
                                // cancelling.
                                removeDownloader(key);

                                break;
                            case Cancel:
                                startNextDownload(); // 交给下一个安装任务处理

                                break;
                            default:
                        }
                    }
                });


                HashMap<String, Object> options = new HashMap<>();
                options.put("dataId", model.packageId);
                options.put("downloadType", EmotionDownloader.DownloadType.ZIP);

                downloader.setParams(options);

                ImLogger2.trace("im", "traceEmotion", "isRequesting=" + requesting + ",pid=" + dataId);
                // When a download is already active, the new one waits in downloadQueue; otherwise
                // it starts at once and takes the slot.
                if (requesting) {
                    // 添加到安装队列中
                    downloadQueue.add(downloader);
                } else {
                    // 立即进行安装
                    downloader.start();
                    requesting = true;
                }
            }
        });
    }

    /**
     * 下载未安装完成的表情包
     */
    public final void downloadIncompletePackages() {
        // Runs at most once per 24 hours (86,400,000 ms). Example: if the stored time is T, a call
        // at T plus 23 hours returns here and a call at T plus 25 hours goes on. The time is
        // stored only when incomplete packages were found, so with none the check is repeated at
        // the next init.
        long lastTimeMillis = PreferenceStore.getLong("PREF_KEY_LAST_DOWNLOAD_INCOMPLETE_PACKAGE_TIME");
        long currentTimeMillis = System.currentTimeMillis();
        long duration = currentTimeMillis - lastTimeMillis;
        if (duration < 1000 * 60 * 60 * 24) {//小于24小时，不再执行任务
            return;
        }

        List<EmotionInstallPackageObject> incompletePackages = getIncompletePackages();

        if (incompletePackages == null || incompletePackages.size() <= 0) {
            return;
        }

        ImLogger.debug("EmotionPackageMgr", String.format("EmotionPackageMgr.startDownloadIncompletePackages:size=%s", incompletePackages.size()));

        for (EmotionInstallPackageObject object : incompletePackages) {
            if (object == null) {
                continue;
            }

            // 这里不限制下载个数，暂时全部下载
            downloadZip(object.packageId);
        }

        // Reached only when at least one package is incomplete. The folders of every package
        // this manager knows, installed or not, are kept.
        if (ImGrayUtil.isEmotionOldDataCheckEnabled()) {
            clearOldEmotionData(installPackages);
        }

        PreferenceStore.putLong("PREF_KEY_LAST_DOWNLOAD_INCOMPLETE_PACKAGE_TIME", System.currentTimeMillis());
    }

    /**
     * 删除表情目录下不属于给定表情包的文件夹
     *
     * @param keptPackages 要保留的表情包（已记录的全部表情包）
     */
    public final void clearOldEmotionData(List<EmotionInstallPackageObject> keptPackages) {
        // Directory names are compared with the package ids written as decimal strings, so a
        // folder named "42" is kept while record 42 exists. Folders not in the set are logged, and
        // deleted only when the clean switch is on as well.
        HashSet<String> packageIds = new HashSet<>();
        for (EmotionInstallPackageObject object : keptPackages) {
            packageIds.add(String.valueOf(object.packageId));
        }

        String emotionDirPath = EmotionFileStruct.getEmotionRootDir();
        File emotionDir = new File(emotionDirPath);
        if (!emotionDir.isDirectory()) {
            return;
        }

        // listFiles returns null when the directory cannot be read; in that case, as with an empty
        // directory, nothing is checked.
        File[] emotionDirs = emotionDir.listFiles();
        if (emotionDirs == null || emotionDirs.length <= 0) {
            return;
        }

        ImLogger.debug("EmotionPackageMgr", String.format("EmotionPackageMgr.clearOldEmotionData:pids=%s,emotionDirs=%s", packageIds.size(), emotionDirs.length));

        for (File oldEmotion : emotionDirs) {
            if (packageIds.contains(oldEmotion.getName())) {
                continue;
            }

            if (!oldEmotion.exists()) {
                return;
            }

            ImLogger.debug("EmotionPackageMgr", String.format("EmotionPackageMgr.clearOldEmotionData:delete dir=%s", oldEmotion));

            if (ImGrayUtil.isEmotionOldDataCleanEnabled()) {
                FileUtils.deleteDir(oldEmotion);
            }
        }
    }

    public boolean isOrgEmotion(long packageId) {
        EmotionPackageObject packageObject = findPackage(packageId);
        return packageObject != null && packageObject.isOrgEmotion;
    }

    @WorkerThread
    public final void syncOrgPackages(@Nullable List<OrgVersionObject> localOrg, @Nullable List<OrgEmotionPackageObject> serverOrg) {
        // An empty or null server list returns without any change, leaving the stored versions and
        // the in-memory lists as they were.
        if (CollectionUtils5.isEmpty(serverOrg)) {
            return;
        }

        List<EmotionPackageObject> updatedPackages = new ArrayList<>();
        List<OrgVersionObject> updateVersion = new ArrayList<>();

        for (OrgEmotionPackageObject object : serverOrg) {
            if (object == null || object.mEmotionPackageObject == null || !object.isAvailable()) {
                continue;
            }

            // With local versions, a server package is taken if no local entry has the same
            // packageId and orgId (a new package), or if that entry has a lower version. Example:
            // local 1, server 2 is taken; local 2, server 2 is not. With no local versions, every
            // available package is taken.
            if (!CollectionUtils5.isEmpty(localOrg)) {
                boolean known = false;
                for (OrgVersionObject localOrgObject : localOrg) {
                    if (localOrgObject == null) {
                        continue;
                    }

                    if (localOrgObject.mPackageId != object.mEmotionPackageObject.packageId
                            || localOrgObject.mOrgId != object.mOrgId) {
                        continue;
                    }

                    known = true;
                    // 老的小于新的，说明组织表情版本有升级
                    if (localOrgObject.mVersion < object.mVersion) {
                        updatedPackages.add(object.mEmotionPackageObject);
                        updateVersion.add(OrgVersionObject.toObject(object));
                        break;
                    }
                    // 未升级的保留本地版本，以免保存时丢失
                    updateVersion.add(localOrgObject);
                    break;
                }

                // 新增的组织表情
                if (!known) {
                    updatedPackages.add(object.mEmotionPackageObject);
                    updateVersion.add(OrgVersionObject.toObject(object));
                }
            } else {
                updatedPackages.add(object.mEmotionPackageObject);
                updateVersion.add(OrgVersionObject.toObject(object));
            }
        }

        // 写入db、触发下载
        boolean result = EmotionDbManager.getInstance().getPackageDao().batchInsertEmotionPackageList(updatedPackages);
        if (result) {
            // 写入缓存. Every package the server still sends keeps its version here, not only the
            // updated ones.
            PreferenceStore.putString("pref_key_emotion_org_version", JsonParser.toJson(updateVersion));
            // Entries equal to the updated packages are removed before the updated ones are
            // appended, so an updated package replaces its old entry and moves to the end of
            // packages.
            packages.removeAll(updatedPackages);
            packages.addAll(updatedPackages);
            orgPackages.addAll(updatedPackages);

            for (EmotionPackageObject packageObject : updatedPackages) {
                if (packageObject == null) {
                    continue;
                }

                ImLogger.info("EmotionPackageMgr", "startDownloadEmotionZip, id:", packageObject.packageId);
                // downloadZip looks the package up through findPackage, so packages must already
                // hold it, which the lines above ensure.
                downloadZip(packageObject.packageId);
            }
        } else {
            ImLogger2.trace("im", "traceEmotion", "get package list db error");
        }
    }

    public final void updateStatus(long packageId, EmotionDownloader.DownloadStatus status, int percent) {
        // Only the Installed status is written to the database, and that call returns the record's
        // order; every other status lives in memory only, and -1 means no order was obtained.
        int order = -1;
        // 仅安装完成时写入数据库
        if (status == EmotionDownloader.DownloadStatus.Installed) {
            order = EmotionDbManager.getInstance().getInstalledPackageDao().saveOrUpdateStatus(packageId, status, percent);
        }

        EmotionInstallPackageObject packageObject = findInstallPackage(packageId);

        // A missing record is created here and linked to the catalog entry from packages; that
        // link is null when the package is not in packages.
        if (packageObject == null) {
            packageObject = new EmotionInstallPackageObject(packageId);
            packageObject.setEmotionPackageObject(findPackage(packageId));

            installPackages.add(packageObject);
        }

        packageObject.installStatus = status;
        packageObject.installProgress = percent;
        if (order != -1) {
            packageObject.order = order;
        }
    }

    public final void notifyStart(final long packageId) {
        // Each notify method first updates installPackages, so getDownloadInfo already shows the
        // new status, and then posts to the main thread. Start and error set progress to 0;
        // installing and finish set it to 100.
        updateStatus(packageId, EmotionDownloader.DownloadStatus.Init, 0);

        // With no listeners the post is skipped, but the status update above has already happened.
        if (listeners.size() <= 0) {
            return;
        }

        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (EmotionPackageListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }

                    listener.onStart(packageId);
                }
            }
        });
    }

    public final void notifyDownloading(final long packageId, final int percent) {
        updateStatus(packageId, EmotionDownloader.DownloadStatus.Downloading, percent);

        if (listeners.size() <= 0) {
            return;
        }

        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (EmotionPackageListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }

                    listener.onDownloading(packageId, percent);
                }
            }
        });
    }

    public final void notifyError(final long packageId, final String reason) {
        updateStatus(packageId, EmotionDownloader.DownloadStatus.Error, 0);

        if (listeners.size() <= 0) {
            return;
        }

        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (EmotionPackageListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }

                    listener.onError(packageId, reason);
                }
            }
        });
    }

    public final void notifyInstalling(final long packageId) {
        updateStatus(packageId, EmotionDownloader.DownloadStatus.Installing, 100);

        if (listeners.size() <= 0) {
            return;
        }

        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (EmotionPackageListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }

                    listener.onInstalling(packageId);
                }
            }
        });
    }

    public final void notifyFinish(final long packageId) {
        updateStatus(packageId, EmotionDownloader.DownloadStatus.Installed, 100);

        if (listeners.size() <= 0) {
            return;
        }

        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (EmotionPackageListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }

                    listener.onFinish(packageId);
                }
            }
        });
    }

    public final void notifyUninstall(final long packageId) {
        // Unlike the status notify methods, this one changes no status, because uninstall has
        // already removed the record.
        if (listeners.size() <= 0) {
            return;
        }

        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (EmotionPackageListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }

                    listener.onUninstall(packageId);
                }
            }
        });
    }

    /**
     * 启动下一个下载任务
     */
    public final void startNextDownload() {
        // Clears the slot, then starts the oldest queued downloader, if there is one. Example: A
        // runs while B and C wait; A reaching Installing starts B, B failing starts C, and if C is
        // cancelled the queue is empty and requesting stays false, so the next downloadZip starts
        // at once.
        requesting = false;

        EmotionDownloader downloader = downloadQueue.poll();
        if (downloader != null) {
            downloader.start();
            requesting = true;
        }
    }

    /**
     * 通知下载状态变更
     */
    public void notifyChange() {
        // Only posts onChange to listeners; no install status is touched.
        if (listeners.size() <= 0) {
            return;
        }

        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (EmotionPackageListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }

                    listener.onChange();
                }
            }
        });
    }

    /**
     * 安装zip包
     *
     * @param params 参数
     * @param info   下载信息
     */
    public final void installZip(HashMap<String, Object> params, EmotionDownloader.DownloadInfo info) {
        // Called on a new thread from the Installing branch of the downloader listener; params is
        // the map set in downloadZip.
        final long dataId = NumberParser.toLong((Long) params.get("dataId"));
        final String key = getZipKey(dataId);

        ImLogger2.trace("im", "traceEmotion", "start install,pid=" + dataId);

        EmotionDownloader.DownloadType downloadType = (EmotionDownloader.DownloadType) params.get("downloadType");
        // Anything other than a ZIP download ends here with an error and the key removed, so the
        // package can be requested again.
        if (downloadType != EmotionDownloader.DownloadType.ZIP) { // 必须是zip包下载
            ImLogger2.trace("im", "traceEmotion", "zip type incorrect");
            notifyError(dataId, "Zip type incorrect");

            removeDownloader(key);

            return;
        }

        String filePath = info.fileDir;
        String fileName = info.fileName;

        // Joins the directory and file name with a single separator: "/a/b" and "x.zip" give
        // "/a/b/x.zip", and "/a/b/" gives the same path.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator + fileName;
        } else {
            filePath += fileName;
        }

        File zipFile = new File(filePath);

        final String upzipPath = EmotionFileStruct.getUnzipDir(String.valueOf(dataId));

        UnzipStep upzipTask = new UnzipStep(zipFile, upzipPath);

        // UnzipObserver continues the chain to JSON parsing and the file check; each step that
        // fails reports an error and removes the key.
        upzipTask.setObserver(new UnzipObserver(this, dataId, key));

        upzipTask.execute();
    }

    /**
     * 保存表情包的表情详情数据到内存，并填充文件路径
     *
     * @param packageId 表情包id
     * @param emotions  表情列表
     */
    public final void saveEmotions(long packageId, List<EmotionDetailObject> emotions) {
        // A null or empty list changes nothing, so no record is created and iconPath is not set.
        // Otherwise a missing record is created, each emotion gets its origin and thumbnail paths
        // under the package folder, and the given list itself becomes the record's emotions.
        if (emotions != null && emotions.size() > 0) {
            EmotionInstallPackageObject packageObject = findInstallPackage(packageId);
            if (packageObject == null) {
                packageObject = new EmotionInstallPackageObject(packageId);
                packageObject.setEmotionPackageObject(findPackage(packageId));
                installPackages.add(packageObject);
            }
            packageObject.iconPath = EmotionFileStruct.getIconPath(String.valueOf(packageId));
            for (EmotionDetailObject emotion : emotions) {
                emotion.originPath = EmotionFileStruct.getOriginPath(String.valueOf(packageId), emotion.emotionId, emotion.type);
                emotion.thumnailPath = EmotionFileStruct.getThumbnailPath(String.valueOf(packageId), emotion.emotionId);
            }
            packageObject.emotions = emotions;
        }
    }

    /**
     * 把表情包图标路径和表情数据写入数据库
     *
     * @param packageId 表情包id
     */
    public final void persistEmotions(long packageId) {
        // Relies on saveEmotions having filled iconPath and emotions. PackageCheckObserver calls
        // it after notifyFinish, which has already written the Installed row that updateIconPath
        // then changes.
        EmotionInstallPackageObject packageObject = findInstallPackage(packageId);
        if (packageObject == null) {
            return;
        }
        EmotionDbManager.getInstance().getInstalledPackageDao().updateIconPath(packageId, packageObject.iconPath);
        EmotionDbManager.getInstance().getEmotionDao().batchInsertEmotions(packageObject.emotions);
    }
}
