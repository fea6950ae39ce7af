/*
 * Builds SQL selection strings with "?" placeholders plus matching argument arrays. Caller keys
 * are translated to column names through a fixed static map. fromMap joins equality conditions
 * with AND, and createInCondition builds an IN list for one column. Column names come only from
 * the map, and values go into selectionArgs rather than into the selection text.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SqlParam {
    /**
     * Keys missing from this map are dropped by fromMap and make createInCondition return an empty
     * SqlParam.
     */
    public static final Map<String, String> columnMap = new HashMap();
    public String selection;
    public String[] selectionArgs;

    /**
     * Null or empty values are skipped rather than matched as empty strings. " AND " is added only
     * when sb already holds a condition, so sb must start empty.
     */
    public static void appendCondition(String value, String column, DDStringBuilder sb, Collection<String> args) {
        if (!TextUtils.isEmpty(value)) {
            if (sb.length() > 0) {
                sb.append(" AND ");
            }
            sb.append(column);
            sb.append("=?");
            args.add(value);
        }
    }

    /**
     * A null map yields null selection and args. A map with no usable entries yields an empty
     * selection and no args. For example, {"miniAppId":"a","version":"2"} gives "mini_app_id=? AND
     * version=?" with ["a","2"], in the HashMap's iteration order.
     */
    public static SqlParam fromMap(Map<String, String> map) {
        SqlParam sqlParam = new SqlParam();
        if (map == null) {
            return sqlParam;
        }
        DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
        Collection args = new ArrayList();
        for (String key : map.keySet()) {
            if (!TextUtils.isEmpty(key)) {
                String columnName = getColumnName(key);
                if (!TextUtils.isEmpty(columnName)) {
                    appendCondition(map.get(key), columnName, sb, args);
                }
            }
        }
        sqlParam.selection = sb.toString();
        sqlParam.selectionArgs = (String[]) args.toArray(new String[0]);
        return sqlParam;
    }

    /**
     * Null maps in the collection are skipped, so the result can be shorter than the input. The
     * collection itself must not be null.
     */
    public static Collection<SqlParam> fromMaps(@NonNull Collection<Map<String, String>> collection) {
        Collection<SqlParam> params = new ArrayList();
        for (Map map : collection) {
            if (map != null) {
                params.add(fromMap(map));
            }
        }
        return params;
    }

    /**
     * Empty values are skipped, and commas appear only between placeholders. For example,
     * ("version","1","","3") traces to "version IN  ( ?, ? ) " with args ["1","3"].
     */
    public static SqlParam createInCondition(String key, String... values) {
        SqlParam sqlParam = new SqlParam();
        DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
        String columnName = getColumnName(key);
        if (TextUtils.isEmpty(columnName)) {
            Logger.d("SQLParam", "get column for key ", key, " is null.");
            return sqlParam;
        }
        sb.append(columnName);
        sb.append(" IN ");
        sb.append(" ( ");
        boolean hasValue = false;
        Collection<String> args = new ArrayList<String>();
        for (int i = 0; i < values.length; i++) {
            String value = values[i];
            if (!TextUtils.isEmpty(value)) {
                if (hasValue) {
                    sb.append(", ");
                }
                sb.append("?");
                args.add(value);
                hasValue = true;
            }
        }
        // If every value is empty, the selection ends up as "column IN  (  ) " with an empty args
        // array.
        sb.append(" ) ");
        sqlParam.selection = sb.toString();
        sqlParam.selectionArgs = args.toArray(new String[0]);
        return sqlParam;
    }

    /**
     * An empty key gives "" and an unknown key gives null. Callers use TextUtils.isEmpty to cover
     * both.
     */
    public static String getColumnName(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return columnMap.get(key);
    }

    @Override
    public String toString() {
        return "SQLParam{selection='" + this.selection + "', selectionArgs=" + Arrays.toString(this.selectionArgs) + "}";
    }

    static {
        columnMap.put("cardInstanceId", "instance_id");
        columnMap.put("miniAppId", "mini_app_id");
        columnMap.put("cardData", "data");
        columnMap.put("privateCardData", "private_data");
        columnMap.put("version", "version");
        columnMap.put("localVersion", "local_version");
        columnMap.put("distPlatform", "platform");
        columnMap.put("platformBizId", "platform_biz_id");
        columnMap.put("widgetName", "widget_name");
        columnMap.put("updateStrategy", "update_strategy");
        columnMap.put("distPlatformWidgetInfo", "platform_widget_info");
        columnMap.put("formatData", "format_data");
        columnMap.put("formatStatus", "format_status");
    }
}
