package com.alibaba.android.dingtalkbase.richtext;

import android.text.Html;
import android.text.Spanned;

/** Writes a rich text as the HTML of a mail body: each line a paragraph, pictures by their source. */
public final class MailHtml {
    private MailHtml() {
    }

    public static String toHtml(Spanned text) {
        return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
    }
}
