package unnamed;

import com.alibaba.fastjson.JSON;

/** JSON text of a value. */
public final class JsonUtils2 {
    private JsonUtils2() {
    }

    public static String toJsonString(Object value) {
        return JSON.toJSONString(value);
    }

    /* The rules of a profession-circle content's actions (ContentObject's fields). */

    /** No likes, comments or shares while the content is under review (or missing). */
    public static boolean isActionDisabled(com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject content) {
        return content == null || content.status == 1;
    }

    /** A removed content is not shown. */
    public static boolean isVisible(com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject content) {
        return content != null && content.status != 2;
    }

    public static boolean isReadOnly(com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject content) {
        return content != null && content.readOnly;
    }

    public static boolean isPrivate(com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject content) {
        return content != null && content.visibleScope == 1;
    }

    /** Only its author sees a private content: it is not shared. */
    public static boolean isShareDisabled(com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject content) {
        return isPrivate(content);
    }

    public static int getShareType(com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject content) {
        return content == null ? 0 : content.shareType;
    }

    /** A count as the action bar shows it: "999+" past 999. */
    public static String formatCount(int count) {
        return count > 999 ? "999+" : String.valueOf(count);
    }

    /** The map's entries as the fields of a new object of the type (a value that is JSON text fills a field of an object type). */
    public static <T> T parseObject(java.util.Map<String, String> map, Class<T> type) {
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null && isObjectField(type, entry.getKey())) {
                json.add(entry.getKey(), com.google.gson.JsonParser.parseString(entry.getValue()));
            } else {
                json.addProperty(entry.getKey(), entry.getValue());
            }
        }
        return new com.google.gson.Gson().fromJson(json, type);
    }

    /** Whether the type (or a super type) has a field of the name that holds an object, not a text, number, flag or enum. */
    private static boolean isObjectField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Class<?> field = c.getDeclaredField(name).getType();
                return !field.isPrimitive() && !field.isEnum() && field != Object.class && !CharSequence.class.isAssignableFrom(field)
                        && !Number.class.isAssignableFrom(field) && field != Boolean.class && field != Character.class;
            } catch (NoSuchFieldException e) {
                // declared in a super type, or not at all
            }
        }
        return false;
    }
}
