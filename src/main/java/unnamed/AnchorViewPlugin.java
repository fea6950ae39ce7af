/*
 * Supplies the anchor view of an open-platform room: a TextView that shows the title from the
 * player data's custom extension. If any step of that chain is missing, the text stays empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;


/** The anchor's view that an open-platform app puts in the room: its title. */
public class AnchorViewPlugin extends BaseViewPlugin {

    public AnchorViewPlugin(android.widget.RelativeLayout container, android.widget.RelativeLayout.LayoutParams params) {
        super(container, params);
    }

    @Override
    public View createView(Context context) {
        android.widget.TextView anchor = new android.widget.TextView(context);
        // 0xFFFFFFFF is opaque white in ARGB.
        anchor.setTextColor(0xFFFFFFFF);
        com.alibaba.android.avbase.data.PlayerData data = loadPlayerData();
        if (data != null && data.getCustomExtension() != null && data.getCustomExtension().anchorViewExtension != null
                && data.getCustomExtension().anchorViewExtension.extension != null) {
            anchor.setText(data.getCustomExtension().anchorViewExtension.extension.title);
        }
        return anchor;
    }
}
