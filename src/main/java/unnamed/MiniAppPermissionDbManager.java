/*
 * Stores and reads mini app permission configs in the tb_lightapp_mini_permission_config_v2 table,
 * keyed by local_id, through the inherited mDBManager. Each operation first resolves the current
 * database name and returns false or null when it is empty. Models are converted to
 * PermissionConfigEntryV2 rows on write and converted back from them on read.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.db.AbsDataSource;
import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.SQLiteStatement;
import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.lightapp.runtime.miniapp.permission.entry.PermissionConfigEntryV2;

/**
 * Class used to deal with mini app permission config from database.
 */
public class MiniAppPermissionDbManager extends AbsDataSource {

    /**
     * Where clause with one placeholder, shared by delete and query; the local id is bound as its
     * single string argument.
     */
    public static final String LOCAL_ID_CLAUSE = StringUtils4.concat("local_id", " = ? ");

    public boolean deleteByLocalId(int localId) {
        String databaseName = getDatabaseName();
        if (TextUtils.isEmpty(databaseName)) {
            return false;
        }
        // True only when at least one row was removed.
        return mDBManager.delete(databaseName, PermissionConfigEntryV2.class, "tb_lightapp_mini_permission_config_v2", LOCAL_ID_CLAUSE,
                new String[]{
                        String.valueOf(localId)
                }) > 0;
    }

    public boolean insert(MiniAppPermissionConfig model) {
        if (model == null) {
            return false;
        }
        SQLiteStatement statement = null;
        String databaseName = getDatabaseName();
        if (TextUtils.isEmpty(databaseName)) {
            return false;
        }
        try {
            // Uses a replace statement, so a config whose keys collide with an existing row
            // overwrites that row.
            statement = mDBManager.compileStatement(databaseName, PermissionConfigEntryV2.class, DatabaseUtils.getReplaceStatement(PermissionConfigEntryV2.class, "tb_lightapp_mini_permission_config_v2"));
            BaseTableEntry dbEntry = PermissionConfigEntryV2.toDBEntry(model);
            // A null conversion result skips the write and falls through to return false.
            if (dbEntry != null) {
                dbEntry.bindArgs(statement);
                statement.execute();
                statement.clearBindings();
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil2.i("MiniAppPermissionDbManager", "insert fail", "model", model.configKey, e.getMessage());
            // Outside release mode the failure is rethrown. In release it is only logged and false
            // is returned.
            if (Doraemon.getRunningMode() != Doraemon.MODE_RELEASE) {
                throw new RuntimeException(e);
            }
        } finally {
            // The statement is closed on every path, including the rethrow.
            if (statement != null) {
                statement.close();
            }
        }
        return false;
    }

    public MiniAppPermissionConfig queryByLocalId(int localId) {
        String databaseName = getDatabaseName();

        if (TextUtils.isEmpty(databaseName)) {
            return null;
        }
        MiniAppPermissionConfig ret = null;
        try {
            Cursor cursor = mDBManager.query(databaseName, PermissionConfigEntryV2.class, "tb_lightapp_mini_permission_config_v2", DatabaseUtils.getColumnNames(PermissionConfigEntryV2.class), LOCAL_ID_CLAUSE,
                    new String[]{"" + localId},
                    null, null);
            if (cursor != null) {
                try {
                    // Only the first matching row is read; with no match the result stays null.
                    if (cursor.moveToNext()) {
                        PermissionConfigEntryV2 model = new PermissionConfigEntryV2();
                        model.fillWithCursor(cursor);
                        ret = PermissionConfigEntryV2.fromDBEntry(model);
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Query errors are logged and produce a null result.
            LogUtil2.i("MiniAppPermissionDbManager", "queryByLocalId fail", "localId.", localId, e.toString());
        }
        return ret;
    }
}
