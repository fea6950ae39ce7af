package unnamed;

import com.alibaba.android.search.presenter.BaseSearchContract;

import java.util.HashMap;
import java.util.Map;

/** Builds the parameters of the search pages' logs. */
public final class ParamUtils {
    private ParamUtils() {
    }

    /** The named ones of tab, uuid, e (entry) and t (time), from the tab and the presenter's query. */
    public static Map<String, String> buildParams(int tab, BaseSearchContract.Presenter presenter, String[] names) {
        Map<String, String> params = new HashMap<>();
        for (String name : names) {
            if ("tab".equals(name)) {
                params.put(name, String.valueOf(tab));
            } else if ("uuid".equals(name) && presenter != null && presenter.getQueryLog() != null) {
                params.put(name, presenter.getQueryLog().getUUID());
            } else if ("e".equals(name) && presenter != null && presenter.getQueryLog() != null) {
                params.put(name, String.valueOf(presenter.getQueryLog().getEntry()));
            } else if ("t".equals(name)) {
                params.put(name, String.valueOf(System.currentTimeMillis()));
            }
        }
        return params;
    }

    public static Map<String, String> putParam(Map<String, String> params, String name, String value) {
        params.put(name, value);
        return params;
    }
}
