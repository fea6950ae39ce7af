/*
 * Row holder for one org on the name card. It finds its text view once and writes the org's name
 * into it on each bind.
 */
package com.alibaba.android.user.namecard.create.viewholder;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.rimet.R;
import com.alibaba.android.user.namecard.base.BaseViewHolder;

import unnamed.OrgItemModel;

/** An org row of the name card: the org's name. */
public class NameCardOrgsItemViewHolder extends BaseViewHolder<OrgItemModel> {
    public final TextView nameView;

    public NameCardOrgsItemViewHolder(View itemView) {
        super(itemView);
        // Looked up once here, so each bind only sets text.
        nameView = itemView.findViewById(R.id.name_card_org_name);
    }

    @Override
    public void bindViewData(OrgItemModel model) {
        // A null model clears the text, so a reused row shows no leftover name.
        nameView.setText(model == null ? null : model.orgName);
    }
}
