/*
 * Adds a share button beside the comment box. The button is built by BaseViewPlugin.createButton
 * with the share text and the COMMON_SHARE event.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;


/** The action beside the comment box: share the live. */
public class BarrageActionPlugin extends BaseViewPlugin {

    public BarrageActionPlugin(android.widget.LinearLayout container, android.widget.LinearLayout.LayoutParams params) {
        super(container, params);
    }

    @Override
    public View createView(Context context) {
        // The tap is reported as Event.COMMON_SHARE.
        return createButton(context, R.string.dt_live_share, Event.COMMON_SHARE);
    }
}
