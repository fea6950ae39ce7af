/*
 * A horizontal, centred row holding an icon-font glyph and then a text label, both at 10sp;
 * callers show or hide the icon and set the label from a string resource.
 */
package com.alibaba.android.dingtalkim.org;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.rimet.R;

/** A small tag beside an org's name ("master org", "sub org"), with an optional icon before the text. */
public class OrgTagView extends LinearLayout {
    private final IconFontTextView icon;
    private final TextView text;

    public OrgTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        icon = new IconFontTextView(context);
        // The glyph is fixed here; later calls can change only its visibility.
        icon.setText(R.string.icon_interconnection_outlined);
        icon.setTextSize(10f);
        text = new TextView(context);
        text.setTextSize(10f);
        addView(icon);
        addView(text);
    }

    public void setIconVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space and the label centres on its
        // own.
        icon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setText(int resId) {
        text.setText(resId);
    }
}
