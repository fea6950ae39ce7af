package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The slide feed's player page: the session's player makes its view for the live bound to it. */
public class LiveVideoContainer extends LiveContainer<LiveDataItem> {
    private FrameLayout root;

    public LiveVideoContainer(Activity activity, Application application) {
        super(activity, application);
    }

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        root = new FrameLayout(context);
        return root;
    }

    @Override
    public void onBindData(LiveDataItem item) {
        super.onBindData(item);
        if (item == null || root == null) {
            return;
        }
        // the module's own way to a live's player view: its session, made ready, then the player's view
        View view = com.alibaba.android.dingtalk.livebase.LiveInterface.getInstance()
                .createLiveViewWithParams(hostActivity, root, item.enterParams);
        if (view != null && view.getParent() == null) {
            root.addView(view);
        }
    }
}
