package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {
    /** A modifiable list of the items, in order. */
    public static <T> List<T> asList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The tag that the log monitor files the app's records under: its running mode. */
    public static String getValue() {
        return String.valueOf(com.alibaba.doraemon.Doraemon.getRunningMode());
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** The signed-in user's uid. */
    public static long getUid(android.content.Context context) {
        return AppContextHolder.getInstance().getAccountService().getCurrentUid();
    }
}
