// Stand-in for the Bee database kit (outside code): the base of a table's row class, which reads
// its DBColumn fields from a cursor and binds them to a statement, in column order.
package com.alibaba.bee.impl.table;

import android.database.Cursor;

import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.SQLiteStatement;

import java.lang.reflect.Field;
import java.util.List;

public class TableEntry {
    public void fillWithCursor(Cursor cursor) {
        try {
            for (Field field : DatabaseUtils.getColumnFields(getClass())) {
                int index = cursor.getColumnIndex(field.getAnnotation(DBColumn.class).name());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    field.set(this, cursor.getString(index));
                } else if (type == long.class) {
                    field.setLong(this, cursor.getLong(index));
                } else if (type == int.class) {
                    field.setInt(this, cursor.getInt(index));
                } else if (type == double.class) {
                    field.setDouble(this, cursor.getDouble(index));
                } else if (type == boolean.class) {
                    field.setBoolean(this, cursor.getInt(index) != 0);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void bindArgs(SQLiteStatement statement) {
        try {
            List<Field> fields = DatabaseUtils.getColumnFields(getClass());
            for (int i = 0; i < fields.size(); i++) {
                Object value = fields.get(i).get(this);
                int index = i + 1;
                if (value == null) {
                    statement.bindNull(index);
                } else if (value instanceof String) {
                    statement.bindString(index, (String) value);
                } else if (value instanceof Boolean) {
                    statement.bindLong(index, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    statement.bindDouble(index, ((Number) value).doubleValue());
                } else {
                    statement.bindLong(index, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The annotated columns of the entry class, in their sort order. */
    public static java.util.List<java.lang.reflect.Field> columns(Class<?> type) {
        java.util.List<java.lang.reflect.Field> fields = new java.util.ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(DBColumn.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        fields.sort(java.util.Comparator.comparingInt(f -> f.getAnnotation(DBColumn.class).sort()));
        return fields;
    }
}
