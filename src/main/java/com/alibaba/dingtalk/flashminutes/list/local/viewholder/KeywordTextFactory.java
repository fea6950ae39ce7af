/*
 * Inflates a new keyword tag on every getView call and sets its text; no tag view is kept or
 * reused between calls.
 */
package com.alibaba.dingtalk.flashminutes.list.local.viewholder;

import android.content.Context;
import android.view.LayoutInflater;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.rimet.R;
import com.alibaba.dingtalk.flashminutes.detail.keywords.FlowLayout;

/** Makes a list row's keyword tags for its keyword flow layout. */
final class KeywordTextFactory implements FlowLayout.CustomTextView {
    private final Context context;

    KeywordTextFactory(Context context) {
        this.context = context;
    }

    @Override
    public IconFontTextView getView(String dataStr) {
        // Inflated without a parent and not attached, so the flow layout adds it itself; the cast
        // needs the layout's root to be an IconFontTextView.
        IconFontTextView view = (IconFontTextView) LayoutInflater.from(context)
                .inflate(R.layout.flash_minutes_list_keyword_item_layout, null, false);
        view.setText(dataStr);
        return view;
    }
}
