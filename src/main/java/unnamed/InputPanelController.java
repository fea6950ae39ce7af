/*
 * Shows one inflated panel in two modes: show(false) focuses the text field and raises the
 * keyboard, while show(true) reveals the emotion row and lowers the keyboard. The stub given to
 * init is inflated on the first show, and show does nothing before init. hide, reached from send,
 * reset, back and release, is the only path that closes the panel, and both show and hide tell the
 * listener about visibility only when it actually changes.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.dingtalk.live.barrage.input.BarrageInputListener;

/**
 * The comment input panel of a live page, inflated from its stub when first shown: a text field
 * with the keyboard, or the row of emotions that a tap adds to the text, and "send". The listener
 * hears the panel show and hide, the height it takes and the text sent.
 */
public class InputPanelController {
    /**
     * The strings the emotion row offers, one text button each, in this order.
     */
    private static final String[] EMOTIONS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDC4D", "\uD83D\uDC4F", "\u2764\uFE0F", "\uD83C\uDF89"};

    private final Activity activity;
    private ViewStub stub;
    private View panel;
    private EditText editText;
    private ViewGroup emotionRow;
    private BarrageInputListener listener;

    public InputPanelController(Activity activity) {
        this.activity = activity;
    }

    public void init(ViewStub stub) {
        this.stub = stub;
    }

    public void setInputListener(BarrageInputListener listener) {
        this.listener = listener;
    }

    public void showInputPanel() {
        show(false);
    }

    public void showEmotionPanel() {
        show(true);
    }

    private void show(boolean emotions) {
        if (!ensurePanel()) {
            return;
        }
        emotionRow.setVisibility(emotions ? View.VISIBLE : View.GONE);
        // Read before showing, so the listener hears VISIBLE only when the panel was hidden, not
        // when it switches between modes.
        boolean wasShown = panel.getVisibility() == View.VISIBLE;
        panel.setVisibility(View.VISIBLE);
        editText.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (emotions) {
            keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        if (listener != null) {
            if (!wasShown) {
                listener.onInputPanelVisibilityChanged(View.VISIBLE);
            }
            // The height is read after layout; the check is repeated because the panel may be
            // hidden or the listener released before the post runs.
            panel.post(() -> {
                if (listener != null && panel.getVisibility() == View.VISIBLE) {
                    listener.onInputMoveUp(panel.getHeight());
                }
            });
        }
    }

    private boolean ensurePanel() {
        // Inflating removes the stub from its parent, so a null parent means the stub was already
        // used; with no stub and no panel, show returns early.
        if (panel == null && stub != null && stub.getParent() != null) {
            panel = stub.inflate();
            editText = panel.findViewById(LiveResIds.input_panel_edit);
            emotionRow = panel.findViewById(LiveResIds.input_panel_emotions);
            for (final String emotion : EMOTIONS) {
                TextView item = new TextView(activity);
                item.setText(emotion);
                item.setTextSize(24f);
                // Inserts at the cursor rather than appending.
                item.setOnClickListener(v -> editText.getText().insert(editText.getSelectionStart(), emotion));
                emotionRow.addView(item);
            }
            panel.findViewById(LiveResIds.input_panel_send).setOnClickListener(v -> send());
        }
        return panel != null;
    }

    private void send() {
        // Blank or whitespace-only text sends nothing and leaves the panel open.
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The field is cleared and the panel closed before the listener gets the text.
        editText.setText(null);
        hide();
        if (listener != null) {
            listener.onSendAction(text);
        }
    }

    private void hide() {
        if (panel == null || panel.getVisibility() != View.VISIBLE) {
            return;
        }
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        panel.setVisibility(View.GONE);
        if (listener != null) {
            listener.onInputPanelVisibilityChanged(View.GONE);
        }
    }

    /** Closes the panel (the page turned); its text stays. */
    public void reset() {
        hide();
    }

    /** Back closes an open panel first: true when it did. */
    public boolean handleBackPressed() {
        if (panel != null && panel.getVisibility() == View.VISIBLE) {
            hide();
            return true;
        }
        return false;
    }

    public void release() {
        hide();
        // Dropped after hide so that hide can still report GONE, and a pending height post then
        // finds null.
        listener = null;
    }
}
