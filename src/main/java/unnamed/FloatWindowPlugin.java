package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.alibaba.android.dingtalkim.chatcontext.ui.onebox.OneBoxCenter;

/**
 * A kind of window in a chat's strip of pinned windows: the strip hands it its window's data, the
 * strip itself and the strip's list of windows, then makes, shows, refreshes and ends its view.
 */
public abstract class FloatWindowPlugin {
    public FloatWindowObject floatWindowObject;
    public OneBoxCenter oneBoxCenter;
    public FloatWindowAdapter floatWindowAdapter;

    public abstract void createView(Activity activity, View containerView, ViewGroup container);

    public abstract View getView();

    public abstract String getTitle();

    public abstract int getType();

    public abstract void onHidden(boolean isFinishing);

    public abstract void onShown(boolean isRefresh);

    public abstract void refreshView(Activity activity, FloatWindowObject object);

    public abstract void destroyView();
}
