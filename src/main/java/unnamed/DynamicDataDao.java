/*
 * Stores card dynamic data records in the table tb_card_dynamic_data of a database named after the
 * current account, through DBManager. Merges bind each record through DynamicDataEntry into a
 * statement from DatabaseUtils.getReplaceStatement, one at a time or many inside a transaction.
 * update turns records into ContentValues and rewrites rows matched by unique key, and
 * queryByUniqueKey maps one row back through fromCursor, whose column lookups share
 * columnIndexCache. Column names and the JSON form of the config must match between the write and
 * read paths. Exceptions in the merge, update and query methods are logged and end as 0 or null.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.IDynamicDataSource;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.db.DynamicDataEntry;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;
import com.alibaba.bee.DBManager;
import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.SQLiteStatement;
import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.wukong.auth.AuthService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DynamicDataDao implements IDynamicDataSource {

    private static final String LOG_TAG = "dynamic_data_db";

    public final DBManager dbManager;
    /**
     * Column name to index, filled on first lookup and reused for every later cursor; this relies
     * on all cursors having the same column layout, and a name the first cursor lacked stays
     * cached as -1.
     */
    public final Map<String, Integer> columnIndexCache = new HashMap<>();

    public DynamicDataDao() {
        dbManager = DBManager.getInstance();
    }

    /**
     * Capacity 7 matches the seven columns put; the config object is stored as JSON, which
     * fromCursor parses back into DynamicDataPullConfigObject. Returns null only for a null
     * record.
     */
    public final ContentValues toContentValues(CardDynamicData2 dynamicData) {
        if (dynamicData == null) {
            return null;
        }
        ContentValues values = new ContentValues(7);
        values.put("dynamic_data_uniq_key", dynamicData.getUniqueKey());
        values.put("dynamic_data_value", dynamicData.getValue());
        values.put("dynamic_data_card_id", dynamicData.getCardId());
        values.put("dynamic_data_update_time", dynamicData.getUpdateTime());
        values.put("dynamic_data_req_time", dynamicData.getReqTime());
        values.put("dynamic_data_card_version", dynamicData.getCardVersion());
        values.put("dynamic_data_config", JsonUtils3.toJson(dynamicData.getConfig()));
        return values;
    }

    /**
     * Null records are dropped, so the result can be shorter than the input.
     */
    public final Collection<ContentValues> toContentValuesList(@NonNull Collection<CardDynamicData2> collection) {
        Collection<ContentValues> valuesCollection = new ArrayList<>();
        for (CardDynamicData2 dynamicData : collection) {
            if (dynamicData == null) {
                continue;
            }
            valuesCollection.add(toContentValues(dynamicData));
        }
        return valuesCollection;
    }

    /**
     * All rows share one transaction, and the return value counts rows whose executeInsert did not
     * report -1; for example, three records with one null give at most 2.
     */
    @Override
    public long bulkMergeCardDynamicData(Collection<CardDynamicData2> dynamicDataCollection) {
        if (CollectionUtils4.isEmpty(dynamicDataCollection)) {
            Logger.d(LOG_TAG, "bulkMergeCardDynamicData param is null.");
            return 0L;
        }

        long insertCount = 0L;
        SQLiteStatement replaceStatement = null;
        try {
            dbManager.beginTransaction(getDbName());
            // Compiled once and reused for every element, with bindings cleared after each run so
            // no value carries over into the next row.
            replaceStatement = dbManager.compileStatement(getDbName(), DynamicDataEntry.class, DatabaseUtils.getReplaceStatement(DynamicDataEntry.class, "tb_card_dynamic_data"));
            for (CardDynamicData2 element : dynamicDataCollection) {
                if (element == null) {
                    continue;
                }
                BaseTableEntry dataEntry = DynamicDataEntry.toDynamicDataEntry(element);
                if (dataEntry == null) {
                    continue;
                }
                dataEntry.bindArgs(replaceStatement);
                if (replaceStatement.executeInsert() != -1) {
                    insertCount++;
                }
                replaceStatement.clearBindings();
            }
            dbManager.setTransactionSuccessful(getDbName());
        } catch (Exception e) {
            // Any failure discards the running count and returns 0, and setTransactionSuccessful
            // is skipped even if some rows were already executed.
            Logger.d(LOG_TAG, "bulkMergeCardDynamicData exception");
            return 0L;
        } finally {
            // The statement is closed before the transaction ends; an error while ending it is
            // swallowed so it cannot replace the returned value.
            closeStatement(replaceStatement);
            try {
                dbManager.endTransaction(getDbName());
            } catch (Throwable ignore) {
            }
        }
        return insertCount;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must first move it onto a row,
     * as queryByUniqueKey does with moveToFirst.
     */
    public final CardDynamicData2 fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        CardDynamicData2 card = new CardDynamicData2();
        card.setUniqueKey(cursor.getString(getColumnIndex(cursor, "dynamic_data_uniq_key")));
        card.setCardId(cursor.getLong(getColumnIndex(cursor, "dynamic_data_card_id")));
        card.setValue(cursor.getString(getColumnIndex(cursor, "dynamic_data_value")));
        card.setUpdateTime(cursor.getLong(getColumnIndex(cursor, "dynamic_data_update_time")));
        card.setReqTime(cursor.getLong(getColumnIndex(cursor, "dynamic_data_req_time")));
        card.setCardVersion(cursor.getLong(getColumnIndex(cursor, "dynamic_data_card_version")));

        Object object = JsonUtils3.fromJson(cursor.getString(getColumnIndex(cursor, "dynamic_data_config")), DynamicDataPullConfigObject.class);
        card.setConfig((DynamicDataPullConfigObject) object);

        return card;
    }

    /**
     * A hard delete passes no where clause, so every row of the table is removed and the deleted
     * count returned; a soft delete leaves all rows and returns 0. Unlike the other writers,
     * exceptions here are not caught.
     */
    @Override
    public long deleteAll(boolean softDelete) {
        long result = 0L;
        if (softDelete) {
            // 软删除暂不处理，不删除任何数据
            return result;

        }
        result = dbManager.delete(getDbName(), DynamicDataEntry.class, "tb_card_dynamic_data", null, null);
        Logger.d(LOG_TAG, "deleteAll(boolean) clear db data, size:", String.valueOf(result));
        return result;
    }

    /**
     * Returns -1 for a null cursor or column; otherwise the index comes from columnIndexCache,
     * asking the cursor only the first time a name is seen.
     */
    public final int getColumnIndex(Cursor cursor, String column) {
        if (cursor == null || column == null) {
            Logger.d(LOG_TAG, "getColumnIndex() cursor or column is null.");
            return -1;
        }
        Integer index = columnIndexCache.get(column);
        if (index == null) {
            index = cursor.getColumnIndex(column);
            columnIndexCache.put(column, index);
        }
        return NumberParser.toInt(index);
    }

    /**
     * Writes one record without a transaction, compiling a fresh statement each call; returns 1 on
     * success and 0 for a null record, an unconvertible record, a -1 insert result or any
     * throwable.
     */
    @Override
    public long mergeCardDynamicData(CardDynamicData2 dynamicData) {
        if (dynamicData == null) {
            Logger.d(LOG_TAG, "insert(InteractiveCardObject), param is null.");
            return 0L;
        }

        SQLiteStatement replaceStatement = null;
        long insertCount = 0L;
        try {
            replaceStatement = dbManager.compileStatement(getDbName(), DynamicDataEntry.class, DatabaseUtils.getReplaceStatement(DynamicDataEntry.class, "tb_card_dynamic_data"));
            BaseTableEntry dataEntry = DynamicDataEntry.toDynamicDataEntry(dynamicData);
            if (dataEntry == null) {
                Logger.d(LOG_TAG, "db insert warning, entry is null!");
                return 0L;
            }
            dataEntry.bindArgs(replaceStatement);
            if (replaceStatement.executeInsert() != -1) {
                insertCount++;
            }
            replaceStatement.clearBindings();
            return insertCount;
        } catch (Throwable e) {
            Logger.d(LOG_TAG, "mergeCardDynamicData exception");
            return 0L;
        } finally {
            closeStatement(replaceStatement);
        }
    }

    /**
     * At most one row by exact key; null for an empty key, no match or an error. The cursor is
     * closed in finally, after fromCursor has copied the row out.
     */
    @Override
    public CardDynamicData2 queryByUniqueKey(String uniqueKey) {
        if (TextUtils.isEmpty(uniqueKey)) {
            return null;
        }

        Cursor cursor = null;
        try {
            String[] columns = DatabaseUtils.getColumnNames(DynamicDataEntry.class);
            String selection = "dynamic_data_uniq_key=?";
            String[] selectionArgs = new String[]{String.valueOf(uniqueKey)};
            String orderBy = null;
            String limit = "1";
            cursor = dbManager.query(getDbName(), DynamicDataEntry.class, "tb_card_dynamic_data", columns, selection, selectionArgs, orderBy, limit);
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst()) {
                return fromCursor(cursor);
            }
        } catch (Throwable e) {
            Logger.d(LOG_TAG, "queryByUniqueKey exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Only rewrites existing rows: a record whose key has no row adds 0 and is not inserted, so
     * three records with two known keys give 2. An exception returns 0 whatever was counted.
     */
    @Override
    public long update(Collection<CardDynamicData2> dataCollection) {
        if (CollectionUtils4.isEmpty(dataCollection)) {
            Logger.d(LOG_TAG, "update(), param is null.");
            return 0L;
        }

        Collection<ContentValues> values = toContentValuesList(dataCollection);
        long updateCount = 0L;
        try {
            dbManager.beginTransaction(getDbName());
            for (ContentValues value : values) {
                if (value == null) {
                    continue;
                }
                String uniqKey = value.getAsString("dynamic_data_uniq_key");
                updateCount += dbManager.update(getDbName(), DynamicDataEntry.class, "tb_card_dynamic_data", value, "dynamic_data_uniq_key=?", new String[]{String.valueOf(uniqKey)});
                Logger.d(LOG_TAG, "card update data:", String.valueOf(updateCount), " id ", String.valueOf(uniqKey));
            }
            dbManager.setTransactionSuccessful(getDbName());
            return updateCount;
        } catch (Throwable e) {
            Logger.d(LOG_TAG, "update exception");
        } finally {
            try {
                dbManager.endTransaction(getDbName());
            } catch (Throwable e) {
            }
        }
        return 0L;
    }

    /**
     * Accepts null so finally blocks can call it when compiling failed.
     */
    public final void closeStatement(SQLiteStatement replaceStatement) {
        if (replaceStatement != null) {
            replaceStatement.close();
        }
    }

    /**
     * Computed on every call from the current open ID, so each operation targets the signed-in
     * account's database file; a null open ID gives "null.db".
     */
    public String getDbName() {
        return StringUtils4.concat(String.valueOf(AuthService.getInstance().getOpenId()),".db");
    }

    @Override
    public CardDynamicData2 queryMemoryByUniqueKey(String uniqueKey) {
        // 没有内存缓存，始终返回 null
        return null;
    }
}
