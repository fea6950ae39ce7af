/*
 * Manages card data for the rest of the app. Most calls check their inputs and the data source,
 * run the database work as a task on ActivityUtils.getExecutor(TAG), time it with
 * DataCenterStatistics begin/finish pairs, and post results or change events through MainHandler3.
 * Inserts and updates go through InsertTask and UpdateTask, which may first fill display fields
 * with formatData and then reach applyInsert or applyUpdate through the static helpers. All tasks
 * share the dataSource field, which setDataSource must fill before anything works; until then most
 * calls return silently.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.DataChangeListener;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.IDataStrategy;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.Matchable;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.ILocalDataSource;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 数据仓库，统一管理数据操作
 */
public class DataSourceRepository<T extends Matchable> {

    // 数据操作层
    public ILocalDataSource<T> dataSource;

    // 数据更新监听
    public final Collection<DataChangeListener<T>> listeners = new CopyOnWriteArraySet<>();

    /**
     * Schedules one record count 10 seconds after construction; if setDataSource has not been
     * called by then, getRecordCount returns at once and this delayed count does nothing.
     */
    public DataSourceRepository() {
        // 10秒后主动获取一次数据库记录数
        MainHandler3.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                getRecordCount(null);
            }
        }, 10000);
    }

    /**
     * Wraps the given source in a MemoryLocalDataSource, so every later operation, getFromMemory
     * included, goes through the wrapper rather than the object passed in.
     */
    public void setDataSource(ILocalDataSource<T> dataSource) {
        this.dataSource = new MemoryLocalDataSource<>(dataSource);
    }

    /**
     * Forwards to the wrapper without a null check, so this must be called after setDataSource.
     */
    public void setUpdateStrategy(IDataStrategy<T> strategy) {
        dataSource.setUpdateStrategy(strategy);
    }

    public void getRecordCount(final Callback<Integer> resultCallback) {
        if (dataSource == null) {
            return;
        }
        // The callback is invoked directly from the executor task rather than posted to
        // MainHandler3; with a null callback the count still reaches the statistics and the log.
        ActivityUtils.getExecutor(TAG).start(new Runnable() {
            @Override
            public void run() {
                int amount = dataSource.getRecordAmount();
                DataCenterStatistics.getInstance().setRecordCount(amount);
                Logger.debug(TAG, "get db count:", String.valueOf(amount));
                if (resultCallback != null) {
                    resultCallback.onSuccess(amount);
                }
            }
        });
    }

    /**
     * 查询多条数据
     * @param column 查询字段名
     * @param values 查询字段值
     */
    public void queryData(final Callback<Collection<T>> callback, final String column, final String... values) {
        // With a null callback or no data source nothing runs and no callback is ever made, so
        // callers must not wait for an answer in that case.
        if (callback == null || dataSource == null) {
            return;
        }
        ActivityUtils.getExecutor(TAG).start(new Runnable() {
            @Override
            public void run() {
                DataCenterStatistics.getInstance().begin("data_center_select");
                final Collection<T> result = dataSource.query(column, values);
                // 切到主线程
                MainHandler3.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
                // Records the result size, or 0 for a null result; it runs right after the post,
                // so it may finish before callback.onSuccess has run on the main thread.
                DataCenterStatistics.getInstance().finish("data_center_select", result != null ? result.size() : 0);
            }
        });
    }

    /**
     * 只读内存数据.
     *
     * @param id id
     * @return T
     */
    public T getFromMemory(final long id) {
        // Copies the field to a local so the null check and the lookup use the same reference even
        // if setDataSource replaces it meanwhile; unlike the query methods this reads
        // synchronously on the calling thread.
        ILocalDataSource<T> source = dataSource;
        if (source == null) return null;
        return source.queryMemoryByUniqueId(id);
    }

    /**
     * 查询单条数据
     *
     * @param id
     * @param callback, null时无效果
     */
    public void queryByUniqueId2(final long id, final Callback<T> callback) {
        if (callback == null || dataSource == null) {
            return;
        }
        ActivityUtils.getExecutor(TAG).start(new Runnable() {
            @Override
            public void run() {
                DataCenterStatistics.getInstance().begin("data_center_select");
                final T result = dataSource.queryByUniqueId(id);
                // 切到主线程
                MainHandler3.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
                // Counts 1 even when the lookup returned null.
                DataCenterStatistics.getInstance().finish("data_center_select", 1);
            }
        });
    }

    /**
     * 插入数据
     *
     * @param item
     */
    public void insertData(Collection<T> item) {
        // Null or empty input, or no data source, only logs; otherwise InsertTask formats the
        // items when enabled and then calls applyInsert on the worker.
        if (CollectionUtils4.isEmpty(item) || dataSource == null) {
            Logger.debug(TAG, "insert data is null...");
            return;
        }
        ActivityUtils.getExecutor(TAG).start(new InsertTask(this, item));
    }

    /**
     * 插入多条数据
     *
     * @param data
     */
    public final void applyInsert(Collection<T> data) {
        // Checks neither dataSource nor data, relying on insertData having done so; it also closes
        // the data_center_insert timing that InsertTask.run opened.
        long result = dataSource.bulkMerge(data);
        if (result > 0) {
            // Listeners receive the same collection that was merged, and only when bulkMerge
            // reports a positive result.
            notifyDataAdded(data);
        } else {
            Logger.debug(TAG, "insert data result:", String.valueOf(result));
        }
        DataCenterStatistics.getInstance().finish("data_center_insert", data.size());
    }

    /**
     * 更新数据
     *
     * @param item
     */
    public void updateData(Collection<T> item) {
        if (CollectionUtils4.isEmpty(item) || dataSource == null) {
            Logger.debug(TAG, "update data is null...");
            return;
        }
        // UpdateTask formats the items when enabled and then calls applyUpdate.
        ActivityUtils.getExecutor(TAG).start(new UpdateTask(this, item));
    }

    /**
     * 用于更新卡片版本。
     *
     * @param version
     */
    public void updateVersions2(final Collection<T> version) {
        if (CollectionUtils4.isEmpty(version) || dataSource == null) {
            Logger.debug(TAG, "update version is null...");
            return;
        }
        ActivityUtils.getExecutor(TAG).start(new Runnable() {
            @Override
            public void run() {
                DataCenterStatistics.getInstance().begin("data_center_update");
                long result = dataSource.updateVersions(version);
                Logger.debug(TAG, "update version db success:", String.valueOf(result));
                if (result > 0) {
                    // Collects the ids of non-null items as strings into a set, dropping
                    // duplicates: ids 5, 5 and 7 give {"5","7"}. Those rows are then re-read by
                    // cardInstanceId, so listeners get the stored rows rather than the input
                    // objects.
                    Collection<String> ids = new HashSet<>();
                    for (T item : version) {
                        if (item == null) continue;
                        ids.add(String.valueOf(item.getId()));
                    }
                    Collection<T> data = dataSource.query("cardInstanceId", ids.toArray(new String[]{}));
                    notifyVersionUpdated(data);
                }
                // Counts the input size, including any null items skipped above.
                DataCenterStatistics.getInstance().finish("data_center_update", version.size());
            }
        });
    }

    public void updateByUniqueId2(final long id, final Map<String, String> columnValues) {
        // Rejects non-positive ids and a null map; this update records statistics but notifies no
        // listener.
        if (id <= 0 || columnValues == null || dataSource == null) {
            return;
        }
        ActivityUtils.getExecutor(TAG).start(new Runnable() {
            @Override
            public void run() {
                DataCenterStatistics.getInstance().begin("data_center_update");
                dataSource.updateByUniqueId(id, columnValues);
                DataCenterStatistics.getInstance().finish("data_center_update", 1);
            }
        });
    }

    /**
     * 用于删除所有数据。
     *
     * @param isSelf
     */
    public void deleteAll2(final boolean isSelf) {
        if (dataSource == null) {
            return;
        }
        ActivityUtils.getExecutor(TAG).start(new Runnable() {
            @Override
            public void run() {
                DataCenterStatistics.getInstance().begin("data_center_delete");
                long result = dataSource.deleteAll(isSelf);
                if (result > 0) {
                    notifyDataClear();
                } else {
                    Logger.debug(TAG, "db occur error or data is empty.");
                }
                // The returned count is cast to int for the statistics; a zero or negative result
                // is only logged and listeners hear of no clear.
                DataCenterStatistics.getInstance().finish("data_center_delete", (int) result);
            }
        });
    }

    /**
     * 注册数据监听
     * @param listener, 不可为null
     */
    public void addListener(DataChangeListener<T> listener) {
        if (listener != null) {
            // CopyOnWriteArraySet ignores a listener that is already registered and lets listeners
            // be added or removed while a notification loop is iterating.
            listeners.add(listener);
        } else {
            Logger.debug(TAG, "listener null!!!");
        }
    }

    public void removeListener(DataChangeListener<T> listener) {
        // Removing a listener that was never added, or null, leaves the set unchanged.
        listeners.remove(listener);
    }

    public void queryMaxVersion(final Callback<Long> resultCallback) {
        if (resultCallback == null || dataSource == null) {
            return;
        }
        ActivityUtils.getExecutor(TAG).start(new Runnable() {
            @Override
            public void run() {
                DataCenterStatistics.getInstance().begin("data_center_select");
                long version = dataSource.max("version");
                // Invoked directly on the executor task, not through MainHandler3, so the callback
                // must not touch views.
                resultCallback.onSuccess(version);
                DataCenterStatistics.getInstance().finish("data_center_select", 1);
            }
        });
    }

    /**
     * 格式化数据
     * @param data, 原始数据
     * @param callback, 格式化结果
     */
    public final void formatData(final Collection<T> data, @NonNull final Callback<Collection<T>> callback) {
        // Requests are built before the log line; execMiniAppJS reports back through the callback
        // below, whose onSuccess writes results into the items in place and returns the same
        // collection.
        List requests = JsonFormatter.format(data);
        Logger.debug(TAG, " begin Format Data, size = ", (data == null ? "null" : String.valueOf(data.size())));
        LightAppRuntimeReverseInterface.getInterfaceImpl().execMiniAppJS(requests, new com.alibaba.wukong.Callback<Collection<FormatItem>>() {
            @Override
            public void onSuccess(Collection<FormatItem> resList) {
                Logger.debug(TAG, " Format Data success, resList = ", (resList == null ? "null" : String.valueOf(resList.size())));
                // Each InteractiveCardObject takes the first FormatResult with the same
                // cardInstanceId: its data as a JSON string when present and its status always.
                // Items with no match, or every item when resList is null, stay unchanged but are
                // still returned.
                for (T dataItem : data) {
                    if (resList == null || !(dataItem instanceof InteractiveCardObject)) {
                        continue;
                    }
                    InteractiveCardObject temp = (InteractiveCardObject) dataItem;
                    for(FormatItem resItem : resList) {
                        if (resItem instanceof FormatResult && ((FormatResult)resItem).cardInstanceId == temp.cardInstanceId) {
                            if (((FormatResult)resItem).data != null) {
                                temp.formatData = ((FormatResult)resItem).data.toJSONString();
                            }
                            temp.formatStatus = ((FormatResult)resItem).status;
                            break;
                        }
                    }
                }
                callback.onSuccess(data);
            }

            @Override
            public void onProgress(Collection<FormatItem> resList, int progress) {
                // 进度回调不处理
            }

            @Override
            public void onException(String errorCode, String reason) {
                Logger.debug(TAG, " Format Data exception: ", errorCode, reason);
                // A script failure becomes onFail; InsertCallback and UpdateCallback then store
                // the items without formatted fields.
                callback.onFail(errorCode, reason);
            }
        });
    }

    /**
     * 处理更新结果
     * @param data, 数据
     */
    public final void applyUpdate(Collection<T> data) {
        // Like applyInsert, relies on updateData's checks and closes the data_center_update timing
        // opened by UpdateTask.run; listeners are told only when the update count is positive.
        long result = dataSource.update(data);
        Logger.debug(TAG, "update data:", String.valueOf(result));
        if (result > 0) {
            notifyDataUpdated(data);
        }
        DataCenterStatistics.getInstance().finish("data_center_update", data.size());
    }

    // 供 InsertTask / UpdateTask 调用
    public static void insertDataSync(DataSourceRepository repository, Collection collection) {
        // The raw types let the raw-typed tasks and callbacks reach the generic methods; the call
        // is unchecked, so the collection must hold the repository's element type.
        repository.applyInsert(collection);
    }

    public static void formatDataWithCallback(DataSourceRepository repository, Collection collection, Callback callback) {
        // Used by the tasks only when CardFeatureFlags.isMainModuleReady() is true.
        repository.formatData(collection, callback);
    }

    public static void updateDataSync(DataSourceRepository repository, Collection collection) {
        repository.applyUpdate(collection);
    }

    /***********************************数据变更回调**********************************************/

    private final static String TAG = "DataSourceRepository";
    /**
     * Each notify method posts to MainHandler3 and iterates the listeners registered when the post
     * runs, not when it was made, passing them the collection unchanged.
     */
    public final void notifyVersionUpdated(final Collection<T> data) {
        MainHandler3.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (DataChangeListener<T> listener : listeners) {
                    listener.onVersionUpdated(data);
                }
            }
        });
    }

    public final void notifyDataAdded(final Collection<T> data) {
        MainHandler3.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (DataChangeListener<T> listener : listeners) {
                    listener.onDataAdded(data);
                }
            }
        });
    }

    public final void notifyDataUpdated(final Collection<T> data) {
        MainHandler3.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (DataChangeListener<T> listener : listeners) {
                    listener.onDataUpdated(data);
                }
            }
        });
    }

    public final void notifyDataClear() {
        MainHandler3.getInstance().post(new Runnable() {
            @Override
            public void run() {
                for (DataChangeListener<T> listener : listeners) {
                    listener.onDataClear();
                }
            }
        });
    }

}
