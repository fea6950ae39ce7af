/*
 * Builds its buttons in code as a row of plain text views, in the order they are added. Each click
 * goes to the listener given by setOnEditorToolBarItemClickListener, except bold, which styles the
 * selection of the editor given by setRichEditor. The four attach buttons go through beforeAction:
 * the host checks the handwriting first, and the attach runs only once it calls back. Both setters
 * may come after construction; until then the clicks that need them do nothing.
 */
package com.alibaba.alimei.cmail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.alimei.cmail.richeditor.RichEditor2;
import com.alibaba.alimei.mail.widget.HWHandWritingLayout;

/**
 * The compose page's tool bar under the body: @, bold, handwriting, attach a picture, a camera
 * shot, a file or a space file, settings and back to the top. An attach action first lets the
 * host add a pending handwriting to the attachments.
 */
public class EditorToolBar extends LinearLayout {
    /**
     * The host implements this; checkHandWritingBeforeAction gets a callback, and a pending attach
     * action runs only when the host invokes it.
     */
    public interface OnEditorToolBarItemClickListener {
        void checkHandWritingBeforeAction(HWHandWritingLayout.OnHandWritingAddToAttachmentsCallback callback);

        void onAtIconClick(View view);

        void onCheckHandWritingIconClick(View view);

        void onSettingIconClick(View view);

        void onTopIconClick(View view);

        void onAttachCameraIconClick(View view);

        void onAttachFileIconClick(View view);

        void onAttachImgIconClick(View view);

        void onAttachSpaceIconClick(View view);

        void onSecurityIconClick(View view);
    }

    /**
     * Only these two items are kept, so that setAtEnabled and setHandWritingIconActivated can
     * restyle them later.
     */
    private final TextView atIcon;
    private final TextView handWritingIcon;
    private RichEditor2 richEditor;
    private OnEditorToolBarItemClickListener listener;

    public EditorToolBar(Context context) {
        this(context, null);
    }

    public EditorToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The null check makes a click before a listener is set do nothing.
        atIcon = addItem("@", view -> {
            if (listener != null) {
                listener.onAtIconClick(view);
            }
        });
        addItem("B", view -> {
            if (richEditor != null) {
                richEditor.setBold();
            }
        });
        handWritingIcon = addItem("Pen", view -> {
            if (listener != null) {
                listener.onCheckHandWritingIconClick(view);
            }
        });
        // The listener null check is in beforeAction; the Runnable reads listener only when the
        // host calls back.
        addItem("Pic", view -> beforeAction(() -> listener.onAttachImgIconClick(view)));
        addItem("Cam", view -> beforeAction(() -> listener.onAttachCameraIconClick(view)));
        addItem("File", view -> beforeAction(() -> listener.onAttachFileIconClick(view)));
        addItem("Space", view -> beforeAction(() -> listener.onAttachSpaceIconClick(view)));
        addItem("Set", view -> {
            if (listener != null) {
                listener.onSettingIconClick(view);
            }
        });
        addItem("Top", view -> {
            if (listener != null) {
                listener.onTopIconClick(view);
            }
        });
    }

    /**
     * Uses fixed padding and the default blue, appends the view after the earlier items, and
     * returns it for callers that restyle it.
     */
    private TextView addItem(String word, View.OnClickListener click) {
        TextView item = new TextView(getContext());
        item.setText(word);
        item.setPadding(20, 16, 20, 16);
        item.setTextColor(0xFF0089FF);
        item.setOnClickListener(click);
        addView(item);
        return item;
    }

    private void beforeAction(Runnable action) {
        if (listener != null) {
            // The callback's argument is ignored: the action runs whenever the host calls back,
            // whether or not handwriting was added.
            listener.checkHandWritingBeforeAction(added -> action.run());
        }
    }

    public void setRichEditor(RichEditor2 richEditor) {
        this.richEditor = richEditor;
    }

    public void setOnEditorToolBarItemClickListener(OnEditorToolBarItemClickListener listener) {
        this.listener = listener;
    }

    public void setAtEnabled(boolean enabled) {
        // Disabling both blocks clicks and greys the text; enabling restores the blue that addItem
        // sets.
        atIcon.setEnabled(enabled);
        atIcon.setTextColor(enabled ? 0xFF0089FF : 0xFFB0B3B8);
    }

    public void setHandWritingIconActivated(boolean activated) {
        handWritingIcon.setActivated(activated);
        // The activated state does not recolour the text by itself, so the colour is set here:
        // orange when active, default blue otherwise.
        handWritingIcon.setTextColor(activated ? 0xFFFF8200 : 0xFF0089FF);
    }
}
