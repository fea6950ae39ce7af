// Stand-in for the Bee database kit (outside code): the columns of a table entry class (its
// DBColumn fields, in their sort order) and the statements built from them.
package com.alibaba.bee;

import com.alibaba.bee.impl.table.DBColumn;

import java.lang.reflect.Field;
import java.util.List;
import com.alibaba.bee.impl.table.TableEntry;

public final class DatabaseUtils {
    private DatabaseUtils() {
    }

    /** The entry's DBColumn fields, in their sort order. */
    public static List<Field> getColumnFields(Class<?> entryClass) {
        return TableEntry.columns(entryClass);
    }

    public static String[] getColumnNames(Class<?> entryClass) {
        List<Field> fields = getColumnFields(entryClass);
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = fields.get(i).getAnnotation(DBColumn.class).name();
        }
        return names;
    }

    /** "INSERT OR REPLACE" of every column, with one parameter per column in column order. */
    public static String getReplaceStatement(Class<?> entryClass, String table) {
        String[] names = getColumnNames(entryClass);
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO ").append(table).append(" (");
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            sql.append(i == 0 ? "" : ",").append(names[i]);
            values.append(i == 0 ? "?" : ",?");
        }
        return sql.append(") VALUES (").append(values).append(')').toString();
    }

    /**
     * "CREATE TABLE IF NOT EXISTS" of the entry's columns after the row id "_id"; the entry's id
     * column is unique, so a replace with the same id replaces the row.
     */
    public static String getCreateStatement(Class<?> entryClass, String table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        List<Field> fields = getColumnFields(entryClass);
        for (int i = 0; i < fields.size(); i++) {
            Field field = fields.get(i);
            DBColumn column = field.getAnnotation(DBColumn.class);
            Class<?> type = field.getType();
            String sqlType = type == String.class ? "TEXT"
                    : type == double.class || type == float.class ? "REAL" : "INTEGER";
            sql.append(',').append(column.name()).append(' ').append(sqlType);
            if (column.id()) {
                sql.append(" UNIQUE");
            }
        }
        return sql.append(')').toString();
    }
}
