/*
 * Helpers around the bee table layer. One compares two ContentValues and throws
 * IllegalStateException describing the mismatch. The other copies the cursor's current row into
 * ContentValues by reflecting over a TableEntry class's annotated public fields.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.TableEntry;

import java.lang.reflect.Field;

public class ContentValuesUtils {

    /**
     * Returns normally only when both values are non-null and equal. Two nulls are also rejected,
     * with a message distinct from the one-null case so the failing side can be told apart.
     */
    public static void assertEntryEquals(ContentValues theEntry, ContentValues thatEntry) throws IllegalStateException {
        if (theEntry == null && thatEntry == null) {
            throw new IllegalStateException("entry null");
        } else if (theEntry == null || thatEntry == null) {
            throw new IllegalStateException(String.format(
                    "entry null not equal: theEntry [%s], thatEntry [%s]",
                    theEntry,
                    thatEntry));
        } else if (!theEntry.equals(thatEntry)) {
            throw new IllegalStateException(String.format(
                    "entry content not equal: theEntry [%s], thatEntry [%s]",
                    theEntry,
                    thatEntry));
        }
    }

    /**
     * Reads from the cursor's current position, so the caller must have moved it onto a row first;
     * a null cursor gives null.
     */
    public static <T extends TableEntry> ContentValues cursorToContentValues(
            Cursor cursor,
            Class<T> eClass) {
        if (cursor == null) {
            return null;
        }

        ContentValues values = new ContentValues();

        // getFields returns public fields only, inherited ones included, so columns on non-public
        // fields are never copied.
        Field[] fields = eClass.getFields();
        for (Field field : fields) {
            Class<?> fieldType = field.getType();
            DBColumn columnAnnotation = field.getAnnotation(DBColumn.class);

            // Fields without @DBColumn and the id column are left out of the result.
            if (columnAnnotation == null || columnAnnotation.id()) {
                continue;
            }

            String name = columnAnnotation.name();
            int index = cursor.getColumnIndex(columnAnnotation.name());
            // Only String and the numeric primitive and boxed types are copied; fields of any
            // other type, such as boolean or byte[], are silently omitted.
            if (fieldType == String.class) {
                values.put(name, cursor.getString(index));
            } else if (fieldType == long.class || fieldType == Long.class) {
                values.put(name, cursor.getLong(index));
            } else if (fieldType == int.class || fieldType == Integer.class) {
                values.put(name, cursor.getInt(index));
            } else if (fieldType == double.class || fieldType == Double.class) {
                values.put(name, cursor.getDouble(index));
            } else if (fieldType == float.class || fieldType == Float.class) {
                values.put(name, cursor.getFloat(index));
            } else if (fieldType == short.class || fieldType == Short.class) {
                values.put(name, cursor.getShort(index));
            }
        }
        return values;
    }

}
