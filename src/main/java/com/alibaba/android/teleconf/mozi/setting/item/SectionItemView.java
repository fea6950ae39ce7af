/*
 * Builds a settings section heading as a single TextView holding the title resource, then the
 * description resource on a new line when one is given. setStyle later sets its colour, row height
 * and vertical centring, but only for a secondary-page style.
 */
package com.alibaba.android.teleconf.mozi.setting.item;

import android.widget.TextView;

import com.alibaba.android.teleconf.moban.interfaces.IStyleableView;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

/** A section title of a settings page (with its description, when it has one). */
public class SectionItemView extends AbstractTeleConfView implements IStyleableView {
    private final int title;
    /**
     * Both fields are string resource ids; a null description means the heading is the title
     * alone.
     */
    private final Integer description;

    public SectionItemView(int title, Integer description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public void onInit(InitContext initContext) {
        super.onInit(initContext);
        TextView text = new TextView(initContext.context);
        text.setText(title);
        if (description != null) {
            text.append("\n");
            text.append(initContext.context.getText(description));
        }
        // setStyle only acts when rootView is a TextView, so the style lands on the view built
        // here.
        rootView = text;
    }

    @Override
    public void setStyle(Object style) {
        // Any other style object is ignored.
        if (style instanceof SecondarySettingItemViewStyle && rootView instanceof TextView) {
            SecondarySettingItemViewStyle itemStyle = (SecondarySettingItemViewStyle) style;
            ((TextView) rootView).setTextColor(itemStyle.textColor);
            ((TextView) rootView).setMinHeight(itemStyle.minHeight);
            ((TextView) rootView).setGravity(android.view.Gravity.CENTER_VERTICAL);
        }
    }
}
