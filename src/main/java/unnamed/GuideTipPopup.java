/*
 * Each key has up to maxShowTimes boolean slots in the key-value store. show takes the first
 * unused slot, marks it and opens the tip above the anchor. dismiss, also run by tapping the tip,
 * closes it so a later show can open another.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A guide tip shown a limited number of times (per key) above a view, until dismissed. */
public class GuideTipPopup {
    private final View anchor;
    private final String key;
    private final String tip;
    private int backgroundColor = 0xFF333333;
    private int shadowColor;
    private int maxShowTimes = 1;
    private PopupWindow popup;

    public GuideTipPopup(View anchor, String key, String tip) {
        this.anchor = anchor;
        this.key = key;
        this.tip = tip;
    }

    public GuideTipPopup(View anchor, String key, String tip, int maxShowTimes) {
        this(anchor, key, tip);
        this.maxShowTimes = maxShowTimes;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    /** Shows the tip if it was shown fewer times than allowed; it then counts as shown. */
    public void show() {
        // With maxShowTimes 3 and key "x", the slots are guide_tip_x, guide_tip_x#1 and
        // guide_tip_x#2, and the tip stops once all three are set.
        String slot = null;
        for (int i = 0; i < maxShowTimes && slot == null; i++) {
            String slotKey = i == 0 ? "guide_tip_" + key : "guide_tip_" + key + "#" + i;
            if (!KeyValueStore.getBoolean(slotKey)) {
                slot = slotKey;
            }
        }
        // A tip already open, no free slot, or an anchor without a window stops here, before any
        // slot is spent.
        if (popup != null || slot == null || anchor.getWindowToken() == null) {
            return;
        }
        KeyValueStore.putBoolean(slot, true);
        TextView text = new TextView(anchor.getContext());
        text.setText(tip);
        text.setTextColor(0xFFFFFFFF);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setStroke(1, shadowColor);
        background.setCornerRadius(8f);
        text.setBackground(background);
        text.setPadding(16, 8, 16, 8);
        text.setOnClickListener(v -> dismiss());
        // -2 is wrap content for both width and height.
        popup = new PopupWindow(text, -2, -2);
        // The drop-down starts at the anchor's bottom, so lifting it by twice the anchor's height
        // puts its top one anchor height above the anchor. For example, a 48 px anchor gives -96.
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
