/*
 * Keeps one open SQLiteDatabase per name. Every operation goes through open, which opens or
 * creates the file on first use. It then runs the entry class's create statement for the table,
 * and only after that do the delete, query or compile run.
 */
package com.alibaba.android.dingtalkbase.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.SQLiteStatement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppContextHolder;

/** The app's SQLite databases by name; each entry class's table is made on first use. */
public final class DBManager {
    private static final DBManager INSTANCE = new DBManager();
    private final Map<String, SQLiteDatabase> databases = new ConcurrentHashMap<>();

    private DBManager() {
    }

    public static DBManager getInstance() {
        return INSTANCE;
    }

    private SQLiteDatabase open(String name, Class<?> entryClass, String table) {
        // computeIfAbsent on the concurrent map opens each name once, so callers that arrive
        // together on first use share one handle.
        SQLiteDatabase db = databases.computeIfAbsent(name, key ->
                AppContextHolder.getInstance().getContext().openOrCreateDatabase(key, Context.MODE_PRIVATE, null));
        db.execSQL(DatabaseUtils.getCreateStatement(entryClass, table));
        return db;
    }

    public int delete(String database, Class<?> entryClass, String table, String where, String[] args) {
        return open(database, entryClass, table).delete(table, where, args);
    }

    public Cursor query(String database, Class<?> entryClass, String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String orderBy) {
        return open(database, entryClass, table).query(table, columns, selection, selectionArgs, groupBy, null, orderBy);
    }

    /** Compiles a statement of the entry class's table. */
    public SQLiteStatement compileStatement(String database, Class<?> entryClass, String sql) {
        // Takes the first word after INTO, UPDATE (or UPDATE OR something) or FROM, in any case
        // and across lines. For example, "insert into msg (a) values (?)" gives msg.
        String table = sql.replaceFirst("(?is).*?\\b(?:INTO|UPDATE(?:\\s+OR\\s+\\w+)?|FROM)\\s+(\\w+).*", "$1");
        return new SQLiteStatement(open(database, entryClass, table).compileStatement(sql));
    }
}
