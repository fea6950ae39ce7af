package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;


/** The rotate button of a vertical-layout stream: a tap asks the player for the full (landscape) view. */
public class RotateScreenPlugin extends BaseViewPlugin {

    public RotateScreenPlugin(View sceneView, android.widget.RelativeLayout.LayoutParams params) {
        super((ViewGroup) sceneView, params);
    }

    @Override
    public View createView(Context context) {
        return createButton(context, R.string.dt_live_rotate_screen, Event.UI_ROTATE_SCREEN_CLICK);
    }
}
