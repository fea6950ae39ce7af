/*
 * Keeps the context for subclasses and leaves the lookup of child views to an initView hook, which
 * the constructor does not call.
 */
package com.alibaba.dingtalk.flashminutes.list.local.viewholder;

import android.content.Context;
import android.view.View;

import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;

/** A row of the minutes portal; the row's view is its content view. */
public class FlashMinutesBaseViewHolder extends AbstractBaseRecyclerViewAdapter.BaseViewHolder<PortalTaskModel> {
    protected final Context mContext;
    public View contentView;

    public FlashMinutesBaseViewHolder(Context context, View itemView, AbstractBaseRecyclerViewAdapter<?> adapter) {
        super(itemView);
        this.mContext = context;
        this.contentView = itemView;
    }

    /**
     * Empty hook; a subclass overrides it to look up its child views.
     */
    public void initView() {
    }
}
