/*
 * Builds a popup over an empty vertical layout sized to its content, keeping the message and
 * params public; show places it relative to an anchor view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.android.dingtalkim.base.model.MessageMenuExtraParams;
import com.alibaba.wukong.im.Message;

/** The long-press menu of a message, shown as a popup over the tapped view. */
public class MessageMenuPopup {
    private final PopupWindow popupWindow;
    public final Message message;
    public final MessageMenuExtraParams params;

    public MessageMenuPopup(Activity activity, Message message, MessageMenuExtraParams params) {
        this.message = message;
        this.params = params;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // The final true makes the popup focusable, so it takes key input.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void show(View anchor, int offset) {
        // Negating offset lifts the popup by that many pixels; 0 drops it just below the anchor's
        // bottom edge.
        popupWindow.showAsDropDown(anchor, 0, -offset);
    }
}
