/*
 * Holder for the user one exchanges cards with. It finds the nickname view once and fills it on
 * every bind.
 */
package com.alibaba.android.user.namecard.exchange.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.rimet.R;
import com.alibaba.android.user.namecard.base.BaseViewHolder;

import unnamed.ExchangeModel;

/** The user to exchange cards with: the user's name. */
public class NameCardExchangeViewHolder extends BaseViewHolder<ExchangeModel> {
    public final TextView nameView;

    public NameCardExchangeViewHolder(View itemView) {
        super(itemView);
        // Found once at construction and reused on each bind.
        nameView = itemView.findViewById(R.id.name_card_exchange_nick);
    }

    @Override
    public void bindViewData(ExchangeModel model) {
        // A null model clears the text, so a recycled holder shows no stale nickname.
        nameView.setText(model == null ? null : model.nick);
    }
}
