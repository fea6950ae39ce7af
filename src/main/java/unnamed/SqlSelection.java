/*
 * Builds a SQL where-clause and its bound arguments from a map of column values, keeping only keys
 * that are column names of the given table class. Each non-null value adds a name=? term and its
 * string form as an argument, and terms are joined by the condition's name.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.datasource.local.DataCondition;
import com.alibaba.bee.impl.table.TableEntry;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SqlSelection {
    public String selection;
    public String[] selectionArgs;

    @Override
    public String toString() {
        return "SQLParam{" +
            "selection='" + selection + '\'' +
            ", selectionArgs=" + Arrays.toString(selectionArgs) +
            '}';
    }

    public static void appendCondition(Object value, @NonNull String name, @NonNull DDStringBuilder sb,
        @NonNull Collection<String> args, @NonNull DataCondition condition) {
        // Null values add neither a term nor an argument, which keeps placeholders and arguments
        // aligned.
        if (value == null) return;
        // The joiner is condition.getName(), added only between terms and appended as it is; with
        // joiner J and values a=1, b=2 the result is a=?Jb=? with args 1 and 2.
        if (sb.length() > 0) sb.append(condition.getName());
        sb.append(name)
            .append("=?");
        args.add(String.valueOf(value));
    }

    @NonNull
    public static SqlSelection create(Map<String, Object> params, Class<? extends TableEntry> tableClass, DataCondition condition) {
        SqlSelection sq = new SqlSelection();
        // Any null input gives an object whose selection and selectionArgs are both null.
        if (params == null || tableClass == null || condition == null) return sq;
        String[] fields = TableSchema.getColumnNames(tableClass);
        // Only keys that are columns of the table become conditions
        List<String> fi = Arrays.asList(fields);
        DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
        Collection<String> args = new ArrayList<>();
        // Term order follows the map's key iteration order; when no key matches, selection is an
        // empty string and there are no args.
        for (String name : params.keySet()) {
            if (TextUtils.isEmpty(name)) continue;
            if (!fi.contains(name)) continue;
            appendCondition(params.get(name), name, sb, args, condition);
        }
        sq.selection = sb.toString();
        sq.selectionArgs = args.toArray(new String[0]);
        return sq;
    }


}
