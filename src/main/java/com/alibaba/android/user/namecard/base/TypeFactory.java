package com.alibaba.android.user.namecard.base;

import android.view.View;

import unnamed.ExchangeModel;
import unnamed.OrgItemModel;
import unnamed.OrgSuggestModel;

/** The view type of each item model of the name card pages, and the holder and layout of each type. */
public interface TypeFactory {
    BaseViewHolder createViewHolder(int itemType, View itemView);

    int getLayoutId(int viewType);

    int type(OrgItemModel item);

    int type(OrgSuggestModel item);

    int type(ExchangeModel item);
}
