/*
 * Builds the bottom tool button from a string resource and an event, then replaces its title with
 * the first extension's title from the player data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;


/** The bottom tool that an open-platform app adds to the room: its first entry's title. */
public class BottomToolsPlugin extends BaseViewPlugin {

    public BottomToolsPlugin(android.widget.LinearLayout container, android.widget.LinearLayout.LayoutParams params) {
        super(container, params);
    }

    @Override
    public View createView(Context context) {
        android.widget.TextView tool = createButton(context, R.string.dt_live_tools, Event.COMMON_SHARE);
        // Clears any click listener on the button, so a tap runs no action.
        tool.setOnClickListener(null);
        com.alibaba.android.avbase.data.PlayerData data = loadPlayerData();
        // Checks each step of the chain; when any step is null or the list is empty, the button
        // keeps its resource title.
        if (data != null && data.getCustomExtension() != null && data.getCustomExtension().bottomToolsExtension != null
                && data.getCustomExtension().bottomToolsExtension.extensions != null
                && !data.getCustomExtension().bottomToolsExtension.extensions.isEmpty()) {
            tool.setText(data.getCustomExtension().bottomToolsExtension.extensions.get(0).title);
        }
        return tool;
    }
}
