package com.alibaba.alimei.cmail.richeditor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.alibaba.alimei.mail.widget.MailBodyEditor;

/** The mail body's rich editor: a text field whose selection the tool bar can make bold or italic. */
public class RichEditor2 extends EditText implements MailBodyEditor {
    public RichEditor2(Context context) {
        super(context);
    }

    public RichEditor2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getBodyText() {
        return getText().toString();
    }

    @Override
    public void setBodyText(String text) {
        setText(text);
    }

    /** Sets a style (Typeface.BOLD or ITALIC) on the selected text. */
    public void applyStyle(int style) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start >= 0 && end > start) {
            Editable text = getText();
            text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void setBold() {
        applyStyle(Typeface.BOLD);
    }
}
