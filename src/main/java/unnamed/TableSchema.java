package unnamed;

import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.impl.table.TableEntry;

/** The schema of a table entry class. */
public final class TableSchema {
    private TableSchema() {
    }

    public static String[] getColumnNames(Class<? extends TableEntry> tableClass) {
        return DatabaseUtils.getColumnNames(tableClass);
    }
}
