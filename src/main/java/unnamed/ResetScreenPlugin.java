/*
 * Adds a wrap-content button to a RelativeLayout scene, centred across its width at a given top
 * margin. createView passes the reset-screen label and Event.UI_VIDEO_RESET_CLICK to the base
 * class's createButton.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;


/** Shown while the video is zoomed: a tap puts it back to its size. */
public class ResetScreenPlugin extends BaseViewPlugin {

    public ResetScreenPlugin(android.app.Activity activity, android.widget.RelativeLayout sceneView, int topMargin) {
        super(sceneView, params(topMargin));
    }

    /**
     * Static so it can run inside the super call, before the instance exists.
     */
    private static android.widget.RelativeLayout.LayoutParams params(int topMargin) {
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, topMargin 120 places the button 120 px below the scene's top, centred
        // across its width.
        params.addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = topMargin;
        return params;
    }

    @Override
    public View createView(Context context) {
        return createButton(context, R.string.dt_live_reset_screen, Event.UI_VIDEO_RESET_CLICK);
    }
}
