// Stand-in for the base framework's database layer (the maker's outside code): the SQL that a
// table entry's annotations give.
package com.alibaba.bee;

import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.TableEntry;

import java.lang.reflect.Field;
import java.util.List;

public final class DatabaseUtils {
    private DatabaseUtils() {
    }

    public static String[] getColumnNames(Class<? extends TableEntry> type) {
        List<Field> fields = TableEntry.columns(type);
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = fields.get(i).getAnnotation(DBColumn.class).name();
        }
        return names;
    }

    /** REPLACE INTO the table, every column in order, one parameter each. */
    public static String getReplaceStatement(Class<? extends TableEntry> type, String table) {
        String[] names = getColumnNames(type);
        StringBuilder sql = new StringBuilder("REPLACE INTO ").append(table).append(" (");
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            sql.append(i == 0 ? "" : ",").append(names[i]);
            values.append(i == 0 ? "?" : ",?");
        }
        return sql.append(") VALUES (").append(values).append(")").toString();
    }
}
