/*
 * A text view is added hidden to the player's root. GestureTipState then drives it through show
 * and hide, once the bubble has registered itself with that state.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The bubble at the top of a player that shows what a gesture changes; it follows its tip state. */
public class HintBubble {
    private final TextView view;

    public HintBubble(RelativeLayout root, RelativeLayout.LayoutParams params, GestureTipState state) {
        view = new TextView(root.getContext());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x99000000);
        view.setGravity(Gravity.CENTER);
        int padding = ActivityUtils.dp2px(root.getContext(), 8f);
        // The horizontal padding is 8 dp and the vertical padding half that.
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setVisibility(View.GONE);
        root.addView(view, params);
        // Registering first and then replaying the state's tip means a bubble made while a tip is
        // already shown starts visible, with that tip's text.
        state.bubble = this;
        if (state.shown) {
            show(state.text);
        }
    }

    void show(String text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }

    void hide() {
        view.setVisibility(View.GONE);
    }

    public void updateTopMargin(int topMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = topMargin;
        // Setting the params back makes the view lay out again at the new margin.
        view.setLayoutParams(params);
    }
}
