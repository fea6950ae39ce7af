package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.wukong.im.Message;

import unnamed.CardRenderer;

/** The content of a card row: binds the row's message to the renderer, at the row's position (its content description). */
public final class CardContentHolder {
    private final View row;
    private final CardRenderer renderer;

    private CardContentHolder(View row, CardRenderer renderer) {
        this.row = row;
        this.renderer = renderer;
    }

    public static CardContentHolder create(View row, CardRenderer renderer) {
        return new CardContentHolder(row, renderer);
    }

    public void bind(Activity activity, Message message, int position) {
        row.setTag(com.alibaba.android.rimet.R.id.card_row_position, position);
        renderer.render(activity, message, 0, null, true);
    }
}
