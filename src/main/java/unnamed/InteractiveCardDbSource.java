/*
 * Stores interactive card objects in the table tb_interactive_card of a per-user SQLite database
 * reached through dbManager, and reads them back. Writes first pass through validateForUpdate or
 * filterValidObjects, which compare each incoming object with its stored row through the injected
 * strategy. Accepted objects are then either bound to a compiled REPLACE statement (merge,
 * bulkMerge) or turned into ContentValues and applied as UPDATEs (update, updateByUniqueId). Reads
 * go through queryByCondition and toCardObject, which share columnIndexCache across calls. Every
 * step calls getDbName afresh, and the batch methods wrap their work in begin, set-successful and
 * end transaction calls while reporting counts and errors to CardMonitor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.IDataStrategy;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.ILocalDataSource;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.db.CardInfoEntry;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.RenderTemplateObject;
import com.alibaba.bee.DBManager;
import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.SQLiteStatement;
import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.TableEntry;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.wukong.auth.AuthService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 卡片数据的数据库数据源
 */
public class InteractiveCardDbSource implements ILocalDataSource<InteractiveCardObject> {

    /**
     * Maps a column name to the index found on the first cursor that asked for it. Later cursors
     * reuse that index without checking, so every cursor read through getColumnIndex2 must keep
     * each column at the same position. A name missing from the first cursor stays cached as -1.
     */
    public final Map<String, Integer> columnIndexCache = new HashMap<String, Integer>();

    /**
     * Obtained once when the instance is created. Every operation still passes getDbName(), so the
     * database file is chosen on each call, not fixed per instance.
     */
    public final DBManager dbManager = DBManager.getInstance();

    /**
     * Decides whether an incoming object may overwrite the one already stored. While it is null,
     * validateForUpdate and updateVersions reject every object whose instance_id already has a
     * row, so only new ids can be written.
     */
    public IDataStrategy<InteractiveCardObject> strategy;

    /**
     * 将数据实体转为ContentValues
     */
    public final ContentValues toContentValues(InteractiveCardObject object) {
        // Null gives null. toContentValuesList drops null elements before calling this, so its
        // results never hold a null from here.
        if (object == null) {
            return null;
        }

        // 32 is only an initial capacity hint; seventeen columns are put below.
        ContentValues values = new ContentValues(32);
        // instance_id has to stay in this map: update() reads it back with getAsLong to build its
        // WHERE clause.
        values.put("instance_id", object.cardInstanceId);
        values.put("mini_app_id", object.miniAppId);
        values.put("data", object.cardData);
        values.put("private_data", object.privateCardData);
        values.put("version", object.version);
        values.put("local_version", object.localVersion);
        values.put("platform", object.distPlatform);
        values.put("platform_biz_id", object.platformBizId);
        values.put("widget_name", object.widgetName);
        values.put("update_strategy", object.updateStrategy);
        // List, map and nested object fields are stored as JSON text. toCardObject parses the same
        // columns back with JsonHelper, MapHelper and AtIdMappingHelper, so any change to a
        // serializer here needs the matching parser changed too.
        values.put("platform_widget_info", JsonHelper.toJson(object.distPlatformWidgetInfo));
        values.put("format_data", object.formatData);
        values.put("format_status", object.formatStatus);
        values.put("uniq_key_list", JsonHelper.toJson(object.uniqueKeyList));
        values.put("dynamic_data_config", JsonHelper.toJson(object.dynamicDataPullConfigObject));
        values.put("extension", JsonHelper.toJson(object.extension));
        values.put("atIdMapping", JsonHelper.toJson(object.atIdMapping));

        return values;
    }

    @NonNull
    public final Collection<ContentValues> toContentValuesList(@NonNull Collection<InteractiveCardObject> objects) {
        Collection<ContentValues> result = new ArrayList<ContentValues>();

        for (InteractiveCardObject object : objects) {
            if (object == null) {
                continue;
            }

            result.add(toContentValues(object));
        }

        return result;
    }

    @Override
    public long bulkMerge(Collection<InteractiveCardObject> objects) {
        // A null or empty input returns 0 before any database work or monitoring takes place.
        if (CollectionHelper.isEmpty(objects)) {
            CardLogger.log("DbDataSourceImpl", "insert(Collection), param is null.");
            return 0;
        }

        // Each candidate is checked with its own query before the transaction opens. Rejected
        // objects are never counted.
        Collection<InteractiveCardObject> vObjects = filterValidObjects(objects);

        if (CollectionHelper.isEmpty(vObjects)) {
            CardLogger.log("DbDataSourceImpl", "not exist valid object.");
            return 0;
        }

        SQLiteStatement statement = null;
        // These record the database name that getDbName returned at the begin, commit and end
        // steps. Because the name is recomputed on every call, an error report can show whether
        // the steps resolved to different files.
        String startName = null;
        String successName = null;
        String endName = null;

        try {
            startName = getDbName();

            dbManager.beginTransaction(getDbName());

            // One statement is compiled for the whole batch and reused for every row: bind,
            // execute, then clear.
            statement = dbManager.compileStatement(getDbName(), CardInfoEntry.class,
                    DatabaseUtils.getReplaceStatement(CardInfoEntry.class, "tb_interactive_card"));

            long size = 0;
            for (InteractiveCardObject object : vObjects) {
                if (object == null) {
                    continue;
                }

                // An object that CardInfoEntry cannot convert is logged and skipped. It does not
                // count toward the returned size.
                BaseTableEntry entry = CardInfoEntry.toDatabaseEntry(object);
                if (entry == null) {
                    CardLogger.log("DbDataSourceImpl", "db insert warning, entry is null!, card ", object.toString());
                    continue;
                }

                entry.bindArgs(statement);
                // executeInsert returns -1 when the row is not written, so only other results are
                // counted. For example, 3 valid objects with one failed insert return 2.
                long result = statement.executeInsert();
                if (result != -1) {
                    size++;
                }

                // Clearing the bindings stops values bound for one object from carrying over into
                // the next row.
                statement.clearBindings();
            }

            successName = getDbName();
            // This call must be reached before endTransaction for the inserts to commit. Any
            // throwable inside the loop skips it, so endTransaction in finally discards the whole
            // batch and the catch block returns 0.
            dbManager.setTransactionSuccessful(getDbName());

            // The success counter is charged with the number of rows actually inserted.
            CardMonitor.getInstance().commitCount("200", (int)size);

            return size;
        } catch (Throwable e) {
            // The failure counter is charged with the whole valid batch, because nothing from it
            // was committed.
            CardMonitor.getInstance().commitCount("401", vObjects.size());
            Map<String, String> args = new HashMap<String, String>(8);
            args.put("error", e.getMessage());
            args.put("startName", startName);
            args.put("successName", successName);
            CardMonitor.getInstance().reportError(args, 2251,
                    "\u6279\u91cf\u63a8\u9001\u65b0\u6570\u636esaveDB\u5931\u8d25");

            CardLogger.log("DbDataSourceImpl", StringHelper.concat("insert() error: ", e.getMessage()));
            return 0;
        } finally {
            // The statement is closed before the transaction ends. endTransaction has its own try
            // so that a failure there is reported instead of escaping from finally and replacing
            // the method's result.
            closeStatement(statement);
            try {
                endName = getDbName();
                dbManager.endTransaction(getDbName());
            } catch (Throwable e) {
                Map<String, String> args = new HashMap<String, String>(8);
                args.put("error", e.getMessage());
                args.put("startName", startName);
                args.put("successName", successName);
                args.put("endName", endName);
                CardMonitor.getInstance().reportError(args, 2251,
                        "\u6279\u91cf\u63a8\u9001\u65b0\u6570\u636e\u5173\u95ed\u4e8b\u52a1\u5931\u8d25");
            }
        }
    }

    /**
     * Reads the row at the cursor's current position; the caller must move the cursor first.
     * Column indices come from the shared cache in getColumnIndex2.
     */
    public final InteractiveCardObject toCardObject(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        InteractiveCardObject object = new InteractiveCardObject();
        object.cardInstanceId = cursor.getLong(getColumnIndex2(cursor, "instance_id"));
        object.miniAppId = cursor.getString(getColumnIndex2(cursor, "mini_app_id"));
        object.cardData = cursor.getString(getColumnIndex2(cursor, "data"));
        object.privateCardData = cursor.getString(getColumnIndex2(cursor, "private_data"));
        object.version = cursor.getLong(getColumnIndex2(cursor, "version"));
        object.localVersion = cursor.getLong(getColumnIndex2(cursor, "local_version"));
        object.distPlatform = cursor.getString(getColumnIndex2(cursor, "platform"));
        object.platformBizId = cursor.getString(getColumnIndex2(cursor, "platform_biz_id"));
        object.widgetName = cursor.getString(getColumnIndex2(cursor, "widget_name"));
        object.updateStrategy = cursor.getInt(getColumnIndex2(cursor, "update_strategy"));
        // The JSON text written by toContentValues is parsed back here into typed lists, objects
        // and maps.
        object.distPlatformWidgetInfo = JsonHelper.parseList(cursor.getString(getColumnIndex2(cursor, "platform_widget_info")),
                RenderTemplateObject.class);
        // biz_server and create_time are read here, although toContentValues does not write them.
        object.bizServer = cursor.getString(getColumnIndex2(cursor, "biz_server"));
        object.createTime = cursor.getLong(getColumnIndex2(cursor, "create_time"));
        object.formatData = cursor.getString(getColumnIndex2(cursor, "format_data"));
        object.formatStatus = cursor.getInt(getColumnIndex2(cursor, "format_status"));
        object.uniqueKeyList = JsonHelper.parseList(cursor.getString(getColumnIndex2(cursor, "uniq_key_list")),
                String.class);
        object.dynamicDataPullConfigObject = JsonHelper.parseObject(cursor.getString(getColumnIndex2(cursor, "dynamic_data_config")), DynamicDataPullConfigObject.class);
        object.extension = MapHelper.fromJson(cursor.getString(getColumnIndex2(cursor, "extension")));
        object.atIdMapping = AtIdMappingHelper.parse(cursor.getString(getColumnIndex2(cursor, "atIdMapping")));
        return object;
    }

    @Override
    public long delete(Map<String, String> whereArgs) {
        // A null map gives 0. Otherwise the map becomes a selection with bound arguments, and the
        // number of rows dbManager deletes is returned.
        if (whereArgs == null) {
            CardLogger.log("DbDataSourceImpl", "delete(Map), param is null.");
            return 0;
        }

        SqlParam sqlParam = SqlParam.fromMap(whereArgs);

        return dbManager.delete(getDbName(), CardInfoEntry.class, "tb_interactive_card",
                sqlParam.selection, sqlParam.selectionArgs);
    }

    @Override
    public long deleteAll(boolean isDebug) {
        // With isDebug set, the table is left untouched and 0 is returned. Otherwise a null
        // selection and null arguments delete every row.
        if (isDebug) {
            return 0;
        }

        long size = dbManager.delete(getDbName(), CardInfoEntry.class, "tb_interactive_card", null, null);
        CardLogger.log("DbDataSourceImpl", "deleteAll(boolean) clear db data, size:", String.valueOf(size));

        return size;
    }

    /**
     * 列索引按列名缓存
     */
    public final int getColumnIndex2(Cursor cursor, String columnName) {
        // Returns -1 for null input, the same value Cursor.getColumnIndex gives for an unknown
        // column.
        if (cursor == null || columnName == null) {
            CardLogger.log("DbDataSourceImpl", "getColumnIndex() cursor or column is null.");
            return -1;
        }

        Integer columnIndex = columnIndexCache.get(columnName);

        // Only the first lookup for a name queries a cursor. The result is cached even when it is
        // -1.
        if (columnIndex == null) {
            columnIndex = cursor.getColumnIndex(columnName);
            columnIndexCache.put(columnName, columnIndex);
        }

        // columnIndex is never null at this point: it came from the cache or was just filled in.
        return NumberHelper.toInt(columnIndex);
    }

    /**
     * Translates field names to table columns through SqlParam.getColumnName. Keys that are empty
     * or that map to no column are dropped without notice, and every value is stored as a string.
     * A null map gives null; an empty map gives empty ContentValues.
     */
    public final ContentValues buildContentValues(Map<String, String> fields) {
        if (fields == null) {
            CardLogger.log("DbDataSourceImpl", "getContentValuesFromMap(Map) param is null.");
            return null;
        }

        ContentValues values = new ContentValues();

        for (String field : fields.keySet()) {
            if (TextUtils.isEmpty(field)) {
                continue;
            }

            String tableColumn = SqlParam.getColumnName(field);

            if (TextUtils.isEmpty(tableColumn)) {
                continue;
            }

            values.put(tableColumn, fields.get(field));
        }

        return values;
    }

    @Override
    public int getRecordAmount() {
        Cursor cursor = null;

        try {
            String sql = "SELECT count(*) FROM tb_interactive_card";
            cursor = dbManager.queryRaw(getDbName(), CardInfoEntry.class, sql, null);

            if (cursor == null) {
                CardLogger.log("DbDataSourceImpl", "getRecordAmount() cursor return null.");
                return 0;
            }

            // count(*) always yields one row, so this branch is taken whenever the query itself
            // succeeds.
            if (cursor.moveToFirst()) {
                int result = cursor.getInt(0);
                CardMonitor.getInstance().commitCount("200", 1);

                return result;
            }

            return 0;
        } catch (Throwable e) {
            CardMonitor.getInstance().commitCount("401", 1);
            CardLogger.log("DbDataSourceImpl", "queryAllRecommends() error: ", e.getMessage());
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the object itself if it may be written, or null if not. Null objects and ids of 0 or
     * less are rejected. An id with no stored row is accepted as it is. An id with a stored row is
     * accepted only if strategy exists and its update(stored, incoming) returns true. Each call
     * runs one query through queryByUniqueId.
     */
    public final InteractiveCardObject validateForUpdate(InteractiveCardObject object) {
        if (object == null || object.cardInstanceId <= 0) {
            CardLogger.log("DbDataSourceImpl", "getValidCardObjects object is null");
            return null;
        }

        InteractiveCardObject existObj = queryByUniqueId(object.cardInstanceId);
        if (existObj == null) {
            return object;
        }

        return (strategy != null && strategy.update(existObj, object)) ? object : null;
    }

    @Override
    public Map<String, Boolean> hasRecord(String uniqueKeyField, String... keys) {
        if (TextUtils.isEmpty(uniqueKeyField) || keys == null || keys.length == 0) {
            CardLogger.log("DbDataSourceImpl", "hasRecord(String, String...) param is null.");
            return Collections.emptyMap();
        }

        // A field name that maps to no column gives an empty map rather than false for each key.
        String tableColumn = SqlParam.getColumnName(uniqueKeyField);

        if (TextUtils.isEmpty(tableColumn)) {
            return Collections.emptyMap();
        }

        // The mapped column name becomes the selection. For example, the column instance_id gives
        // "instance_id=?", and each key is bound to the placeholder separately.
        String selection = StringHelper.concat(tableColumn, "=?");
        Map<String, Boolean> existKeys = new HashMap<String, Boolean>(keys.length);
        try {
            dbManager.beginTransaction(getDbName());

            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    existKeys.put(key, existsRecord(CardInfoEntry.class, "tb_interactive_card",
                            selection, new String[]{key}));
                }
            }

            dbManager.setTransactionSuccessful(getDbName());
            // The success counter is charged with keys.length, which includes any empty keys
            // skipped above.
            CardMonitor.getInstance().commitCount("200", keys.length);
        } catch (Throwable e) {
            CardMonitor.getInstance().commitCount("401", 1);
            CardLogger.log("DbDataSourceImpl", "has record error: ", e.getMessage());
        } finally {
            dbManager.endTransaction(getDbName());
        }

        return existKeys;
    }

    @NonNull
    public final Collection<InteractiveCardObject> filterValidObjects(@NonNull Collection<InteractiveCardObject> objects) {
        Collection<InteractiveCardObject> result = new HashSet<InteractiveCardObject>();

        for (InteractiveCardObject object : objects) {
            if (validateForUpdate(object) != null) {
                result.add(object);
            }
        }

        return result;
    }

    /**
     * Builds the SQL by concatenating the table name and selection; only selectionArgs are bound.
     * For example, tb_interactive_card with "instance_id=?" becomes "SELECT _ID FROM
     * tb_interactive_card WHERE instance_id=? LIMIT 0,1", so at most one row is fetched.
     */
    public final boolean existsRecord(Class<? extends TableEntry> clazz, String tableName, String selection, String[] selectionArgs) {
        DDStringBuilder builder = DDStringBuilderProxy.getDDStringBuilder();
        builder.append("SELECT _ID FROM ");
        builder.append(tableName).append(" WHERE ");
        builder.append(selection);
        builder.append(" LIMIT 0,1");

        Cursor cursor = dbManager.queryRaw(getDbName(), clazz, builder.toString(), selectionArgs);

        int result = 0;

        if (cursor != null) {
            // On a fresh cursor, moveToNext moves to the first row, so the result is 1 only if a
            // match exists. A null cursor is treated as no match.
            result = cursor.moveToNext() ? 1 : 0;
            cursor.close();
        }

        return result <= 0 ? false : true;
    }

    @Override
    public long merge(InteractiveCardObject object) {
        if (object == null) {
            CardLogger.log("DbDataSourceImpl", "insert(InteractiveCardObject), param is null.");
            return 0;
        }

        // Stored rows are overwritten only when strategy accepts the incoming object; new ids go
        // straight through.
        InteractiveCardObject vObject = validateForUpdate(object);

        if (vObject == null) {
            CardLogger.log("DbDataSourceImpl", "not exist valid object, card ", object.toString());
            return 0;
        }

        SQLiteStatement statement = null;
        long size = 0;

        try {
            statement = dbManager.compileStatement(getDbName(), CardInfoEntry.class,
                    DatabaseUtils.getReplaceStatement(CardInfoEntry.class, "tb_interactive_card"));

            BaseTableEntry entry = CardInfoEntry.toDatabaseEntry(vObject);

            // The early return still passes through finally, so the compiled statement gets
            // closed.
            if (entry == null) {
                CardLogger.log("DbDataSourceImpl", "db insert warning, entry is null!");
                return 0;
            }

            entry.bindArgs(statement);
            long result = statement.executeInsert();

            if (result != -1) {
                size++;
            }

            statement.clearBindings();

            // Reached also when executeInsert returned -1; the counter then receives 0.
            CardMonitor.getInstance().commitCount("200", (int)size);
        } catch (Throwable e) {
            CardMonitor.getInstance().commitCount("401", 1);
            Map<String, String> args = new HashMap<String, String>(2);
            args.put("error", e.getMessage());
            CardMonitor.getInstance().reportError(args, 2251,
                    "\u63a8\u9001\u65b0\u6570\u636esaveDB\u5931\u8d25");
            CardLogger.log("DbDataSourceImpl", StringHelper.concat("insert() ", vObject.toString(), ", error: ", e.getMessage()));

            return 0;
        } finally {
            closeStatement(statement);
        }

        return size;
    }

    @Override
    public InteractiveCardObject queryByUniqueId(long id) {
        if (id <= 0) {
            CardLogger.log("DbDataSourceImpl", "queryByUniqueId(long), id is illegal:", String.valueOf(id));
            return null;
        }

        Cursor cursor = null;

        try {
            String selection = "instance_id=?";
            String[] selectionArgs = new String[] { String.valueOf(id) };
            String limit = "1";
            cursor = dbManager.query(getDbName(), CardInfoEntry.class, "tb_interactive_card",
                    DatabaseUtils.getColumnNames(CardInfoEntry.class), selection, selectionArgs, null, limit);

            if (cursor == null) {
                CardLogger.log("DbDataSourceImpl", "queryByUniqueId(long) cursor return null, id ", String.valueOf(id));
                return null;
            }

            if (cursor.moveToFirst()) {
                InteractiveCardObject result = toCardObject(cursor);
                CardMonitor.getInstance().commitCount("200", 1);
                return result;
            }
        } catch (Throwable e) {
            CardMonitor.getInstance().commitCount("401", 1);
            CardLogger.log("DbDataSourceImpl", "queryByUniqueId occur error, id:", String.valueOf(id), ", error: ", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    @Override
    public InteractiveCardObject queryMemoryByUniqueId(long m) {
        CardLogger.log("DbDataSourceImpl", "queryMemoryByUniqueId(long) illegal method call!");
        return null;
    }

    /**
     * A null param leaves the selection null, so every row is returned. A null cursor or a
     * throwable gives Collections.emptyList(), which cannot be modified; if a throwable occurs,
     * rows already read are discarded. Otherwise a new ArrayList is returned.
     */
    public final Collection<InteractiveCardObject> queryByCondition(SqlParam param) {
        String selection = null;
        String[] selectionArgs = null;

        if (param != null) {
            selection = param.selection;
            selectionArgs = param.selectionArgs;
        }

        Cursor cursor = null;
        Collection<InteractiveCardObject> objects = null;

        try {
            cursor = dbManager.query(getDbName(), CardInfoEntry.class, "tb_interactive_card",
                    DatabaseUtils.getColumnNames(CardInfoEntry.class), selection, selectionArgs, null, null);

            if (cursor == null) {
                return Collections.emptyList();
            }

            objects = new ArrayList<InteractiveCardObject>();
            while (cursor.moveToNext()) {
                InteractiveCardObject object = toCardObject(cursor);
                if (object != null) {
                    objects.add(object);
                }
            }

            CardMonitor.getInstance().commitCount("200", 1);
        } catch (Throwable e) {
            CardMonitor.getInstance().commitCount("401", 1);
            CardLogger.log("DbDataSourceImpl", "query method error: ", e.getMessage());
            objects = Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return objects;
    }

    @Override
    public long max(String column) {
        if (TextUtils.isEmpty(column)) {
            CardLogger.log("DbDataSourceImpl", "max(String), param is null.");
            return 0;
        }

        String vColumn = SqlParam.getColumnName(column);
        if (TextUtils.isEmpty(vColumn)) {
            CardLogger.log("DbDataSourceImpl", "max(String), param is illegal, the column is null, param:", column);
            return 0;
        }

        Cursor cursor = null;

        try {
            String sql = StringHelper.concat("SELECT max(", vColumn, ") FROM tb_interactive_card");
            cursor = dbManager.queryRaw(getDbName(), CardInfoEntry.class, sql, null);

            if (cursor == null) {
                CardLogger.log("DbDataSourceImpl", "max(String) cursor return null.");
                return 0;
            }

            if (cursor.moveToFirst()) {
                long maxValue = cursor.getLong(0);
                CardMonitor.getInstance().commitCount("200", 1);
                return maxValue;
            }

            return 0;
        } catch (Throwable e) {
            CardMonitor.getInstance().commitCount("401", 1);
            CardLogger.log("DbDataSourceImpl", "max() error: ", e.getMessage());
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public Collection<InteractiveCardObject> query(Map<String, String> fields) {
        if (fields == null || fields.size() == 0) {
            CardLogger.log("DbDataSourceImpl", "query(Map), param is null.");
            return Collections.emptyList();
        }

        SqlParam param = SqlParam.fromMap(fields);

        return queryByCondition(param);
    }

    @Override
    public Collection<InteractiveCardObject> queryAll() {
        return queryByCondition(null);
    }

    @Override
    public long update(Collection<InteractiveCardObject> objects) {
        if (CollectionHelper.isEmpty(objects)) {
            CardLogger.log("DbDataSourceImpl", "update(), param is null.");
            return 0;
        }

        Collection<InteractiveCardObject> vObjects = filterValidObjects(objects);
        Collection<ContentValues> values = toContentValuesList(vObjects);
        String startName = null;
        String successName = null;
        String endName = null;

        try {
            startName = getDbName();
            dbManager.beginTransaction(getDbName());

            long size = 0;
            for (ContentValues pair : values) {
                if (pair == null) {
                    continue;
                }

                // toContentValues always puts instance_id, so the value is present when it is
                // unboxed here.
                long id = pair.getAsLong("instance_id");

                size += dbManager.update(getDbName(), CardInfoEntry.class, "tb_interactive_card",
                        pair, "instance_id=?", new String[]{String.valueOf(id)});

                // The logged size is the running total, not the count for this row alone.
                CardLogger.log("DbDataSourceImpl", "card update data:", String.valueOf(size), " id ", String.valueOf(id));
            }
            successName = getDbName();
            dbManager.setTransactionSuccessful(getDbName());

            CardMonitor.getInstance().commitCount("200", (int)size);

            return size;
        } catch (Throwable e) {
            // The failure counter is charged with the whole validated batch, because the
            // transaction does not commit.
            CardMonitor.getInstance().commitCount("401", vObjects.size());
            CardLogger.log("DbDataSourceImpl", StringHelper.concat("update() error: ", e.getMessage()));

            Map<String, String> args = new HashMap<String, String>(8);
            args.put("error", e.getMessage());
            args.put("startName", startName);
            args.put("successName", successName);
            CardMonitor.getInstance().reportError(args, 2252,
                    "\u6279\u91cf\u66f4\u65b0\u65b0\u6570\u636esaveDB\u5931\u8d25");

            return 0;
        } finally {
            try {
                endName = getDbName();
                dbManager.endTransaction(getDbName());
            } catch (Throwable e) {
                Map<String, String> args = new HashMap<String, String>(8);
                args.put("error", e.getMessage());
                args.put("startName", startName);
                args.put("successName", successName);
                args.put("endName", endName);
                CardMonitor.getInstance().reportError(args, 2252,
                        "\u6279\u91cf\u66f4\u65b0\u65b0\u6570\u636e\u5173\u95ed\u4e8b\u52a1\u5931\u8d25");
            }
        }
    }

    @Override
    public long updateByUniqueId(long uniqueKey, Map<String, String> fields) {
        ContentValues values = buildContentValues(fields);

        if (values == null) {
            return 0;
        }

        long size = 0;

        try {
            size = dbManager.update(getDbName(), CardInfoEntry.class, "tb_interactive_card", values,
                    "instance_id=?",
                    new String[]{String.valueOf(uniqueKey)});

            CardMonitor.getInstance().commitCount("200", (int)size);
        } catch (Throwable e) {
            CardMonitor.getInstance().commitCount("401", 1);
            CardLogger.log("DbDataSourceImpl", StringHelper.concat("update() ", String.valueOf(uniqueKey), " error: ", e.getMessage()));
            return 0;
        }

        return size;
    }

    @Override
    public long updateVersions(Collection<InteractiveCardObject> objects) {
        if (CollectionHelper.isEmpty(objects)) {
            CardLogger.log("DbDataSourceImpl", "updateVersions(), param is null.");
            return 0;
        }

        long size = 0;
        String startName = null;
        String successName = null;
        String endName = null;

        try {
            startName = getDbName();
            dbManager.beginTransaction(getDbName());

            Map<String, String> values = null;
            for (InteractiveCardObject object : objects) {
                if (object == null) {
                    continue;
                }

                InteractiveCardObject existObject = queryByUniqueId(object.cardInstanceId);
                if (existObject == null) {
                    CardLogger.log("DbDataSourceImpl", "update card ", String.valueOf(object.cardInstanceId),
                            ", version but insert.：", String.valueOf(size));

                    if (CardSwitch.isMergeOnVersionUpdateEnabled()) {
                        // merge validates again, so this object is queried a second time before it
                        // is written.
                        size += merge(object);
                    }

                    continue;
                }

                if (strategy == null || !strategy.update(existObject, object)) {
                    continue;
                }

                CardLogger.log("DbDataSourceImpl", "before update card ", existObject.toString());

                // The map is created once and reused. It only ever holds the key "version", so
                // overwriting that key is enough for each object.
                values = (values == null) ? new HashMap<String, String>(2) : values;
                values.put("version", String.valueOf(object.version));
                size += updateByUniqueId(object.cardInstanceId, values);

                CardLogger.log("DbDataSourceImpl", "update card ", String.valueOf(object.cardInstanceId),
                        " version success.：", String.valueOf(size));
            }
            successName = getDbName();
            dbManager.setTransactionSuccessful(getDbName());

            CardMonitor.getInstance().commitCount("200", (int)size);

            return size;
        } catch (Throwable e) {
            // The failure count uses objects.size(), which includes null elements that were
            // skipped.
            CardMonitor.getInstance().commitCount("401", objects.size());

            Map<String, String> args = new HashMap<String, String>(8);
            args.put("error", e.getMessage());
            args.put("startName", startName);
            args.put("successName", successName);
            CardMonitor.getInstance().reportError(args, 2252,
                    "\u63a8\u9001\u66f4\u65b0version saveDB\u5931\u8d25");

            CardLogger.log("DbDataSourceImpl", StringHelper.concat("update() error: ", e.getMessage()));

            return 0;
        } finally {
            try {
                endName = getDbName();
                dbManager.endTransaction(getDbName());
            } catch (Throwable e) {
                Map<String, String> args = new HashMap<String, String>(8);
                args.put("error", e.getMessage());
                args.put("startName", startName);
                args.put("successName", successName);
                args.put("endName", endName);
                CardMonitor.getInstance().reportError(args, 2252,
                        "\u63a8\u9001\u66f4\u65b0version\u5173\u95ed\u4e8b\u52a1\u5931\u8d25");
            }
        }
    }

    @Override
    public long delete(Collection<Map<String, String>> whereArgs) {
        if (CollectionHelper.isEmpty(whereArgs)) {
            CardLogger.log("DbDataSourceImpl", "delete(Collection), param is null.");
            return 0;
        }

        Collection<SqlParam> sqlParams = SqlParam.fromMaps(whereArgs);

        if (CollectionHelper.isEmpty(sqlParams)) {
            CardLogger.log("DbDataSourceImpl", "delete(Collection), sql params is null.");
            return 0;
        }

        try {
            dbManager.beginTransaction(getDbName());

            long size = 0;
            for (SqlParam sqlParam : sqlParams) {
                if (sqlParam == null) {
                    continue;
                }

                size += dbManager.delete(getDbName(), CardInfoEntry.class, "tb_interactive_card",
                        sqlParam.selection, sqlParam.selectionArgs);
            }
            dbManager.setTransactionSuccessful(getDbName());

            CardMonitor.getInstance().commitCount("200", (int)size);

            return size;
        } catch (Throwable e) {
            CardMonitor.getInstance().commitCount("401", sqlParams.size());
            CardLogger.log("DbDataSourceImpl", StringHelper.concat("delete() error: ", e.getMessage()));
            return 0;
        } finally {
            dbManager.endTransaction(getDbName());
        }
    }

    @Override
    public Collection<InteractiveCardObject> query(String field, String... values) {
        if (field == null || values == null || values.length == 0) {
            CardLogger.log("DbDataSourceImpl", "query(String, String...), param is null.");
            return Collections.emptyList();
        }

        SqlParam param = SqlParam.createInCondition(field, values);

        return queryByCondition(param);
    }

    /**
     * Does nothing for null, so the finally blocks can call it even when compiling the statement
     * failed.
     */
    public final void closeStatement(SQLiteStatement statement) {
        if (statement != null) {
            statement.close();
        }
    }

    @Override
    public int deleteByUniqueId(long uniqueKey) {
        return dbManager.delete(getDbName(), CardInfoEntry.class, "tb_interactive_card",
                "instance_id=?", new String[]{String.valueOf(uniqueKey)});
    }

    /**
     * 每个用户使用各自的数据库
     */
    public String getDbName() {
        return StringHelper.concat(String.valueOf(AuthService.getInstance().getOpenId()), ".db");
    }

    @Override
    public void setUpdateStrategy(IDataStrategy<InteractiveCardObject> strategy) {
        this.strategy = strategy;
    }
}
