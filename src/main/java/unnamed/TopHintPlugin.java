/*
 * A hidden white text view added to the scene. It shows the text carried by a show-weak-hint event
 * and hides again on a clear event. Events are ignored until createView has run and set hintView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;


/** The room's top hint line, below the title. */
public class TopHintPlugin extends BaseViewPlugin {

    public TopHintPlugin(View sceneView, android.widget.RelativeLayout.LayoutParams params) {
        super((ViewGroup) sceneView, params);
    }

    public android.widget.TextView hintView;

    @Override
    public View createView(Context context) {
        hintView = new android.widget.TextView(context);
        hintView.setTextColor(0xFFFFFFFF);
        hintView.setVisibility(View.GONE);
        return hintView;
    }

    /** A weak hint (a String) shows at the top until it is cleared. */
    @Override
    public void onSceneEvent(Event event, Object data) {
        if (hintView == null) {
            return;
        }
        if (event == Event.UI_CLEAR_WEAK_HINT) {
            hintView.setVisibility(View.GONE);
        } else if (event == Event.UI_SHOW_WEAK_HINT && data instanceof String) {
            hintView.setText((String) data);
            hintView.setVisibility(View.VISIBLE);
        }
    }
}
