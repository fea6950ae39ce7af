package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;

import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.dingtalk.live.barrage.input.BarrageInputListener;

/**
 * The comment input panel, inflated from its stub the first time it is asked for
 * (UI_BARRAGE_INPUT_PANEL_SHOW true, or the emoji board): "send" hands the text to the listener and
 * closes the panel; back closes an open panel.
 */
public class InputPanelPlugin extends BasePlugin2 {
    public final Activity activity;
    public final ViewStub stub;
    public final BarrageInputListener listener;
    public View panel;
    public EditText input;

    public InputPanelPlugin(Activity activity, ViewStub stub, BarrageInputListener listener) {
        this.activity = activity;
        this.stub = stub;
        this.listener = listener;
    }

    @Override
    public void onEvent(Event event, Object data) {
        if (isDetached()) {
            return;
        }
        if (event == Event.UI_BARRAGE_INPUT_PANEL_SHOW) {
            if (Boolean.TRUE.equals(data)) {
                show();
            } else {
                hide();
            }
        } else if (event == Event.UI_BARRAGE_EMOJI_BOARD_SHOW) {
            show();
        }
    }

    public boolean isShowing() {
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    public final void show() {
        if (panel == null) {
            if (stub == null || stub.getParent() == null) {
                return;
            }
            panel = stub.inflate();
            // inflated as shown: hidden first, so that this first show tells the listener as each one does
            panel.setVisibility(View.GONE);
            input = panel.findViewById(LiveResIds.et_input);
            panel.findViewById(LiveResIds.btn_send).setOnClickListener(v -> {
                String text = input.getText().toString();
                input.setText("");
                listener.onSendAction(text);
                hide();
            });
        }
        if (isShowing()) {
            return;
        }
        panel.setVisibility(View.VISIBLE);
        input.requestFocus();
        listener.onInputPanelVisibilityChanged(View.VISIBLE);
    }

    public final void hide() {
        if (!isShowing()) {
            return;
        }
        panel.setVisibility(View.GONE);
        listener.onInputPanelVisibilityChanged(View.GONE);
    }

    /** Back closes the open panel; true when it did. */
    public boolean onBackPressed() {
        if (isShowing()) {
            hide();
            return true;
        }
        return false;
    }
}
