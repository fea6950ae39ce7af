/*
 * Answers organization score lookups, org score info and trend data through a lazily created
 * singleton. ConfigHelper.isDingIndexV4Enabled picks both the cache implementation at construction
 * and which remote service fetchServerOrgScoreData calls. getOrgScoreData and getOrgScoreDataV2
 * run on a worker thread, read indexCache first, and fall back to fetchServerOrgScoreData, which
 * requests every score, stores the list in indexCache and reports the entry that matches orgId.
 * Cache hits and some failures are posted back to the main thread through MainThreadHandler.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.api.IOrgScoreAPI;
import com.alibaba.android.user.cache.DingIndexCache;
import com.alibaba.android.user.idl.models.DingGroupScoreModel;
import com.alibaba.android.user.idl.models.OrgScoreDataModel;
import com.alibaba.android.user.idl.models.OrgScoreModel;
import com.alibaba.android.user.idl.models.OrgTrendDataModel;
import com.alibaba.android.user.idl.services.DingIndexV4IService;
import com.alibaba.android.user.idl.services.OrgDataIService;
import com.alibaba.android.user.model.DingGroupScoreDataObject;
import com.alibaba.android.user.model.DingIndexData;
import com.alibaba.android.user.model.OrgScoreDataObject;
import com.alibaba.android.user.model.OrgScoreObject;
import com.alibaba.android.user.model.OrgTrendDataObject;

import java.util.ArrayList;
import java.util.List;

public class OrgScoreApiImpl implements IOrgScoreAPI {
    /**
     * Chosen once in the constructor; read by both lookup methods and refreshed by every
     * successful server fetch.
     */
    public DingIndexCache indexCache;

    public static OrgScoreApiImpl instance;

    /**
     * Synchronized so concurrent first callers share a single instance.
     */
    public static synchronized IOrgScoreAPI getInstance() {
        if (instance == null) {
            instance = new OrgScoreApiImpl();
        }
        return instance;
    }

    public OrgScoreApiImpl() {
        if(ConfigHelper.isDingIndexV4Enabled()) {
            indexCache = new RemoteDingIndexCache();
        } else {
            indexCache = new LocalDingIndexCache();
        }
    }

    public final void fetchServerOrgScoreData(final ApiEventListener<DingIndexData> listener, final long orgId) {
        // A null listener or negative orgId returns with no callback at all.
        if (listener == null || orgId < 0) {
            return;
        }
        // Adapts a list result to the single-item listener; it is declared without type arguments
        // so the same adapter can be handed to both callback variants below.
        final ApiEventListener dataListener = new ApiEventListener<List<DingIndexData>>() {
            @Override
            public void onException(final String errorCode, final String reason) {
                Log2.v(OrgScoreApiImpl.class.getSimpleName(), "getServerOrgScoreData() exception");
                listener.onException(errorCode, reason);
            }

            @Override
            public void onDataReceived(List<DingIndexData> dingIndexDatas) {
                // A null or empty list reports null and leaves the cache untouched.
                if (null == dingIndexDatas || dingIndexDatas.isEmpty()) {
                    listener.onDataReceived(null);
                    return;
                }
                // The whole list is cached before matching, so other orgs' scores are stored too;
                // the first entry with a non-null value, dingIndex >= 0 and the same orgId wins,
                // and no match reports null.
                indexCache.updateOrgScore(dingIndexDatas);
                DingIndexData matchedOne = null;
                for (DingIndexData data : dingIndexDatas) {
                    if (null != data && data.getDingIndex() >= 0 && data.getOrgId() == orgId) {
                        matchedOne = data;
                        break;
                    }
                }
                listener.onDataReceived(matchedOne);
            }

            @Override
            public void onProgress(Object progress, int percent) {
                listener.onProgress(progress, percent);
            }
        };
        if(ConfigHelper.isDingIndexV4Enabled()) {
            ApiConvertCallback<List<DingGroupScoreModel>, List<DingGroupScoreDataObject>> groupCallback = new ApiConvertCallback<List<DingGroupScoreModel>, List<DingGroupScoreDataObject>>(dataListener) {
                @Override
                public List<DingGroupScoreDataObject> convertDo(List<DingGroupScoreModel> idlModel) {
                    // A null server list converts to null, which dataListener reports as null
                    // data.
                    if (idlModel == null) {
                        return null;
                    }
                    List<DingGroupScoreDataObject> result = new ArrayList<>();
                    for (DingGroupScoreModel scoreModel : idlModel) {
                        result.add(DingGroupScoreDataObject.fromIDLModel(scoreModel));
                    }
                    return result;
                }
            };
            DingIndexV4IService dingIndexV4IService = ServiceLocator.get(DingIndexV4IService.class);
            if (dingIndexV4IService != null) {
                dingIndexV4IService.getGroupScore(groupCallback);
            } else {
                // With no service available, an exception with empty code and reason is posted to
                // the main thread rather than raised inline.
                MainThreadHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onException("", "");
                    }
                });
            }
        } else {
            ApiConvertCallback<List<OrgScoreDataModel>, List<OrgScoreDataObject>> cb = new ApiConvertCallback<List<OrgScoreDataModel>, List<OrgScoreDataObject>>(dataListener) {
                @Override
                public List<OrgScoreDataObject> convertDo(List<OrgScoreDataModel> idlModel) {
                    if (idlModel == null) {
                        return null;
                    }
                    List<OrgScoreDataObject> result = new ArrayList<>();
                    for (OrgScoreDataModel scoreModel : idlModel) {
                        result.add(OrgScoreDataObject.fromIDLModel(scoreModel));
                    }
                    return result;
                }
            };
            OrgDataIService orgDataIService = ServiceLocator.get(OrgDataIService.class);
            if (orgDataIService != null) {
                orgDataIService.getAllOrgScoreData(cb);
            } else {
                MainThreadHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onException("", "");
                    }
                });
            }
        }

    }

    @Override
    public void getOrgScoreData(final ApiEventListener<DingIndexData> listener, final long orgId) {
        if (listener == null) {
            return;
        }
        // A negative orgId gets a null result, posted to the main thread instead of being
        // delivered inline.
        if (orgId < 0) {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataReceived(null);
                }
            });
        } else {
            // The cache read and any fetch run off the caller's thread; only cache hits are posted
            // back to the main thread here.
            ActivityUtils.getThread("OrgScoreAPIImpl").start(new Runnable() {

                @Override
                public void run() {

                    //强制更新，外部不需要关心数据是否存在
                    boolean force = ConfigManager3.getInstance().getBoolean("f_enable_force_request_ding_number", false);
                    // When this config flag is on, the cache is bypassed and the server is always
                    // asked.
                    if(force){
                        fetchServerOrgScoreData(listener, orgId);
                        return;
                    }

                    final DingIndexData orgScore = indexCache.getOrgScore(orgId);
                    // A hit needs dingIndex > 0, so a cached 0 counts as a miss; an expired hit is
                    // delivered first and then refreshed, so the listener can be called twice,
                    // once with the cached value and once with the server result.
                    if (orgScore != null && orgScore.getDingIndex() > 0) {
                        MainThreadHandler.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDataReceived(orgScore);
                            }
                        });
                        if (indexCache.isScoreExpired(orgScore)) {
                            fetchServerOrgScoreData(listener, orgId);
                        }
                    } else {
                        fetchServerOrgScoreData(listener, orgId);
                    }
                }
            });
        }
    }

    @Override
    public void getOrgScoreDataV2(final ApiEventListener<DingIndexData> listener, final long orgId) {
        if(listener == null){
            return;
        }
        if(orgId < 0){
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataReceived(null);
                }
            });
        } else {
            ActivityUtils.getThread("OrgScoreAPIImpl").start(new Runnable() {

                @Override
                public void run() {

                    //强制更新，外部不需要关心数据是否存在，
                    boolean force = ConfigManager3.getInstance().getBoolean("f_enable_force_request_ding_number", false);
                    if(force){
                        fetchServerOrgScoreData(listener, orgId);
                        return;
                    }

                    final DingIndexData orgScore = indexCache.getOrgScore(orgId);
                    //只有在缓存中拿到数据，并且缓存数据没有过期，才直接返回
                    //其余都是拉动数据再返回
                    if (orgScore != null &&
                            !indexCache.isScoreExpired(orgScore)) {
                        MainThreadHandler.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDataReceived(orgScore);
                            }
                        });
                    } else {
                        fetchServerOrgScoreData(listener, orgId);
                    }
                }
            });
        }

    }

    @Override
    public void getOrgScoreInfo(ApiEventListener<OrgScoreObject> listener) {
        if (listener == null) {
            return;
        }
        OrgDataIService orgDataIService = ServiceLocator.get(OrgDataIService.class);
        // A missing service calls onException directly on the caller's thread, not posted as in
        // fetchServerOrgScoreData.
        if (orgDataIService != null) {
            ApiConvertCallback<OrgScoreModel, OrgScoreObject> cb = new ApiConvertCallback<OrgScoreModel, OrgScoreObject>(listener) {
                @Override
                public OrgScoreObject convertDo(OrgScoreModel idlModel) {
                    return new OrgScoreObject().fromIDLModel(idlModel);
                }
            };
            orgDataIService.getOrgScoreInfo(cb);
        } else {
            listener.onException("", "");
        }

    }

    @Override
    public void getTrendDataInfo(long orgId, ApiEventListener<OrgTrendDataObject> listener) {
        if (listener == null) {
            return;
        }
        OrgDataIService orgDataIService = ServiceLocator.get(OrgDataIService.class);
        // Only orgId 0 is rejected here; negative ids are passed through to the service.
        if (orgId == 0 || orgDataIService == null) {
            listener.onException("", "");
            return;
        }

        ApiConvertCallback<OrgTrendDataModel, OrgTrendDataObject> trendDataCallback = new ApiConvertCallback<OrgTrendDataModel, OrgTrendDataObject>(listener) {
            @Override
            public OrgTrendDataObject convertDo(OrgTrendDataModel idlModel) {
                return new OrgTrendDataObject().fromIDLModel(idlModel);
            }
        };

        orgDataIService.getTrendDataInfo(orgId, trendDataCallback);
    }
}
