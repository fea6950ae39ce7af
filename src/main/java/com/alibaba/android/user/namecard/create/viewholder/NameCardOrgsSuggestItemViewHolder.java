/*
 * Row holder for one suggested org. It finds the name view once at construction and fills it on
 * every bind.
 */
package com.alibaba.android.user.namecard.create.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.rimet.R;
import com.alibaba.android.user.namecard.base.BaseViewHolder;

import unnamed.OrgSuggestModel;

/** A suggested org row of the name card: the org's name. */
public class NameCardOrgsSuggestItemViewHolder extends BaseViewHolder<OrgSuggestModel> {
    public final TextView nameView;

    public NameCardOrgsSuggestItemViewHolder(View itemView) {
        super(itemView);
        // Found once, when the row is created, not on each bind.
        nameView = itemView.findViewById(R.id.name_card_suggest_org_name);
    }

    @Override
    public void bindViewData(OrgSuggestModel model) {
        // A null model sets the text to null, so a recycled row does not keep an earlier org's
        // name.
        nameView.setText(model == null ? null : model.orgName);
    }
}
