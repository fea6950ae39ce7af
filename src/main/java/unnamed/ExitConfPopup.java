/*
 * Builds a vertical pop-up of text choices that drops down below an anchor view. A host sees "end
 * for all" followed by "leave", any other member sees only "leave", and a null session gives an
 * empty pop-up. Each choice closes the pop-up and then runs its session action.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.R;

/** The leave button's choices as a pop-up under the button, in the large-screen magic window. */
public class ExitConfPopup {
    private final PopupWindow popup;
    private final View anchor;

    public ExitConfPopup(Context context, View anchor, IConfSession conf) {
        this.anchor = anchor;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // The last argument makes the window focusable, so it takes key and touch focus while it
        // is shown.
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // self can be non-null only when conf is non-null, so the conf::terminate reference below
        // always binds to a real session.
        ConfMember self = conf == null ? null : conf.getSelf();
        if (self != null && self.isHost()) {
            addChoice(content, R.string.conf_exit_end_for_all, conf::terminate);
        }
        if (conf != null) {
            addChoice(content, R.string.dt_conf_leave_conf, conf::leave);
        }
    }

    private void addChoice(LinearLayout content, int title, Runnable action) {
        TextView choice = new TextView(content.getContext());
        // 12 dp is converted to pixels for the current screen, for example 36 px at density 3.
        int padding = ActivityUtils.dipToPx(content.getContext(), 12);
        choice.setPadding(padding, padding, padding, padding);
        choice.setText(title);
        choice.setTextColor(0xFF111111);
        choice.setOnClickListener(v -> {
            // Dismissing first means the pop-up is already closed when the session call runs.
            popup.dismiss();
            action.run();
        });
        content.addView(choice);
    }

    public void show() {
        popup.showAsDropDown(anchor);
    }
}
