// Stand-in for the base framework's database layer (the maker's outside code): a row that binds its
// column values, in column order, to a statement.
package com.alibaba.bee.impl.table;

import com.alibaba.bee.SQLiteStatement;

import java.lang.reflect.Field;
import java.util.List;

public abstract class BaseTableEntry extends TableEntry {

    public void bindArgs(SQLiteStatement statement) {
        List<Field> fields = columns(getClass());
        for (int i = 0; i < fields.size(); i++) {
            Object value;
            try {
                value = fields.get(i).get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            statement.bind(i + 1, value);
        }
    }
}
