// Stand-in for the base framework's database layer (the maker's outside code): one SQLite database
// of the app per name, whose tables are made from the table entries' annotations on first use.
package com.alibaba.bee;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;
import com.alibaba.bee.impl.table.TableEntry;
import com.alibaba.doraemon.Doraemon;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DBManager {
    private static final DBManager INSTANCE = new DBManager();
    private final Map<String, SQLiteDatabase> databases = new ConcurrentHashMap<>();
    private final Set<String> createdTables = ConcurrentHashMap.newKeySet();

    private DBManager() {
    }

    public static DBManager getInstance() {
        return INSTANCE;
    }

    private synchronized SQLiteDatabase db(String name) {
        // Held by the file's path, so a database of another app context (a test's earlier app) is not reused.
        Context context = Doraemon.getContext();
        String path = context.getDatabasePath(name).getPath();
        SQLiteDatabase db = databases.get(path);
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            databases.put(path, db);
        }
        return db;
    }

    private SQLiteDatabase db(String name, Class<? extends TableEntry> type) {
        SQLiteDatabase db = db(name);
        DBTable table = type.getAnnotation(DBTable.class);
        if (table != null && createdTables.add(name + "/" + table.name() + "/" + System.identityHashCode(db))) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name()).append(" (");
            Map<String, StringBuilder> indexes = new LinkedHashMap<>();
            boolean first = true;
            for (Field field : TableEntry.columns(type)) {
                DBColumn column = field.getAnnotation(DBColumn.class);
                Class<?> t = field.getType();
                String kind = t == long.class || t == int.class || t == boolean.class || t == Long.class || t == Integer.class
                        ? "INTEGER" : t == double.class || t == float.class ? "REAL" : "TEXT";
                sql.append(first ? "" : ",").append(column.name()).append(' ').append(kind);
                first = false;
                if (!column.uniqueIndexName().isEmpty()) {
                    StringBuilder index = indexes.computeIfAbsent(column.uniqueIndexName(), k -> new StringBuilder());
                    index.append(index.length() == 0 ? "" : ",").append(column.name());
                }
            }
            db.execSQL(sql.append(")").toString());
            for (Map.Entry<String, StringBuilder> index : indexes.entrySet()) {
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " + index.getKey() + " ON " + table.name() + " (" + index.getValue() + ")");
            }
        }
        return db;
    }

    public void beginTransaction(String name) {
        db(name).beginTransaction();
    }

    public void setTransactionSuccessful(String name) {
        db(name).setTransactionSuccessful();
    }

    public void endTransaction(String name) {
        SQLiteDatabase db = db(name);
        if (db.inTransaction()) {
            db.endTransaction();
        }
    }

    public SQLiteStatement compileStatement(String name, Class<? extends TableEntry> type, String sql) {
        return new SQLiteStatement(db(name, type).compileStatement(sql));
    }

    public Cursor query(String name, Class<? extends TableEntry> type, String table, String[] columns, String selection,
            String[] selectionArgs, String orderBy, String limit) {
        return db(name, type).query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    public Cursor queryRaw(String name, Class<? extends TableEntry> type, String sql, String[] selectionArgs) {
        return db(name, type).rawQuery(sql, selectionArgs);
    }

    public int delete(String name, Class<? extends TableEntry> type, String table, String where, String[] whereArgs) {
        return db(name, type).delete(table, where, whereArgs);
    }

    public int update(String name, Class<? extends TableEntry> type, String table, ContentValues values, String where, String[] whereArgs) {
        return db(name, type).update(table, values, where, whereArgs);
    }
}
