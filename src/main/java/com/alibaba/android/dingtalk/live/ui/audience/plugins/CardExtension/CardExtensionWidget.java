package com.alibaba.android.dingtalk.live.ui.audience.plugins.CardExtension;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCardExtensionObject;

import unnamed.ExtensionContext;
import unnamed.LiveNavigator;

/**
 * The card floating in a live room (an open-platform app's): its title, shown while the card is
 * visible; a tap opens its link. Hidden with the room's bars, unless it keeps showing over them.
 */
public class CardExtensionWidget extends TextView {
    private LiveRoomCardExtensionObject card;
    private ExtensionContext context;
    private boolean keepOnOperateHidden;
    private boolean operateHidden;

    public CardExtensionWidget(Context context) {
        this(context, null);
    }

    public CardExtensionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (card != null && !TextUtils.isEmpty(card.url) && getContext() instanceof Activity) {
                LiveNavigator.open((Activity) getContext(), card.url, this.context == null ? null : this.context.liveUuid);
            }
        });
    }

    /** Shows the card; keepOnOperateHidden keeps it while the room's bars are hidden. */
    public void bind(ExtensionContext context, LiveRoomCardExtensionObject card, boolean keepOnOperateHidden) {
        this.keepOnOperateHidden = keepOnOperateHidden;
        update(context, card);
    }

    public void update(ExtensionContext context, LiveRoomCardExtensionObject card) {
        this.context = context;
        this.card = card;
        setText(card == null ? null : card.title);
        render();
    }

    public void setOperateHidden(boolean hidden) {
        operateHidden = hidden;
        render();
    }

    public void release() {
        card = null;
        context = null;
        render();
    }

    private void render() {
        boolean show = card != null && card.visible && (keepOnOperateHidden || !operateHidden);
        setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
