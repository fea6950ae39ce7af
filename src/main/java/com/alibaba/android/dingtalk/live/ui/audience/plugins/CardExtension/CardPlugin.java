package com.alibaba.android.dingtalk.live.ui.audience.plugins.CardExtension;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.avbase.event.Event;

import unnamed.BaseViewPlugin;

/** The float card that an open-platform app puts in the room, over its lower right corner. */
public class CardPlugin extends BaseViewPlugin {

    public CardPlugin(View sceneView, android.widget.RelativeLayout.LayoutParams params) {
        super((ViewGroup) sceneView, params);
    }

    @Override
    public View createView(Context context) {
        android.widget.TextView card = new android.widget.TextView(context);
        card.setText(unnamed.R.string.dt_live_float_card);
        card.setTextColor(0xFF333333);
        card.setBackgroundColor(0xFFFFFFFF);
        card.setPadding(16, 16, 16, 16);
        return card;
    }
}
