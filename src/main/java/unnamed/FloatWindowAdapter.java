package unnamed;

import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;

import java.util.ArrayList;
import java.util.List;

/** The float windows that a chat's strip shows. */
public class FloatWindowAdapter {
    private final List<FloatWindowObject> windows = new ArrayList<>();

    public void setWindows(List<FloatWindowObject> list) {
        windows.clear();
        windows.addAll(list);
    }

    public int getCount() {
        return windows.size();
    }

    /** The first window of the type, or null. */
    public FloatWindowObject findByType(int type) {
        for (FloatWindowObject window : windows) {
            if (window.type == type) {
                return window;
            }
        }
        return null;
    }
}
