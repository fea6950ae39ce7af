package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;

/**
 * A scene plugin that shows one view in a container of the scene view: the view is added when the
 * plugin joins the scene and removed when it leaves; events reach it only while it is in the scene.
 */
public abstract class BaseViewPlugin extends BasePlugin2 {
    public final ViewGroup container;
    public final ViewGroup.LayoutParams params;
    public View view;

    public BaseViewPlugin(ViewGroup container, ViewGroup.LayoutParams params) {
        this.container = container;
        this.params = params;
    }

    public abstract View createView(Context context);

    public void onSceneEvent(Event event, Object data) {
    }

    @Override
    public void onCreate() {
        if (container == null) {
            return;
        }
        view = createView(container.getContext());
        if (view != null) {
            if (params != null) {
                container.addView(view, params);
            } else {
                container.addView(view);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    @Override
    public final void onEvent(Event event, Object data) {
        if (!isDetached()) {
            onSceneEvent(event, data);
        }
    }

    /** A plain button of the scene: a word on a dark round background that publishes the event when tapped. */
    public final android.widget.TextView createButton(Context context, int textRes, final Event clickEvent) {
        android.widget.TextView button = new android.widget.TextView(context);
        button.setText(textRes);
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundResource(R.drawable.live_bg_scene_button);
        int padding = ActivityUtils.dp2px(context, 8f);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(v -> publishEvent(clickEvent, null));
        return button;
    }
}
