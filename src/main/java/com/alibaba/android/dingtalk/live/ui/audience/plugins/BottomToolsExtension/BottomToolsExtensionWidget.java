/*
 * Each bind rebuilds a horizontal row of text buttons, one for each extension item that is a
 * LiveRoomCustomExtensionItemObject, labelled with its title. A tap opens the item's jumpUrl
 * through LiveNavigator, passing the live's uuid from the extension context.
 */
package com.alibaba.android.dingtalk.live.ui.audience.plugins.BottomToolsExtension;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomBottomToolsExtensionObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionItemObject;

import unnamed.ExtensionContext;
import unnamed.LiveNavigator;

/** The tools that open-platform apps add to a live room's bottom bar: one button each, opening its link. */
public class BottomToolsExtensionWidget extends LinearLayout {

    public BottomToolsExtensionWidget(Context context) {
        this(context, null);
    }

    public BottomToolsExtensionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bind(final ExtensionContext context, LiveRoomBottomToolsExtensionObject tools) {
        // Old buttons are cleared first, so a repeated bind replaces the row instead of adding to
        // it.
        removeAllViews();
        if (tools != null && tools.extensions != null) {
            for (Object item : tools.extensions) {
                // Items of any other type are skipped without a button.
                if (!(item instanceof LiveRoomCustomExtensionItemObject)) {
                    continue;
                }
                final LiveRoomCustomExtensionItemObject tool = (LiveRoomCustomExtensionItemObject) item;
                TextView button = new TextView(getContext());
                button.setText(tool.title);
                button.setOnClickListener(v -> {
                    // A tap does nothing when the link is empty or when the widget's context is
                    // not an Activity.
                    if (!TextUtils.isEmpty(tool.jumpUrl) && getContext() instanceof Activity) {
                        // The uuid is read when the button is tapped. A null extension context
                        // passes null.
                        LiveNavigator.open((Activity) getContext(), tool.jumpUrl, context == null ? null : context.liveUuid);
                    }
                });
                addView(button);
            }
        }
        // With no items, or only skipped ones, the bar hides.
        setVisibility(getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
