/*
 * RecyclerView adapter for the organizations a new group can belong to. It keeps its own copy of
 * the items, and for each GroupOrgItem it picks the tag, description, logo and margins by whether
 * the org is a master org, a sub org or neither. The row at selectedPosition gets a check and a
 * gray background. A tap on a clickable row updates selectedPosition and reports the item and
 * position to the listener; the adapter does not redraw itself, so the listener must call a notify
 * method. Only the first row shows the tips strip that opens the help page.
 */
package com.alibaba.android.dingtalkim.activities.creategroup;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.models.GroupOrgsChooseObject;
import com.alibaba.android.dingtalkim.org.OrgTagView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardViewIds;
import unnamed.ChatItemLayouts;
import unnamed.DimenConst;
import unnamed.ImChatCardDrawables;
import unnamed.ResColor;
import unnamed.ResourceUtils;
import unnamed.ShortcutLauncher;
import unnamed.StringRes4;
import unnamed.ToastUtils;
import unnamed.ViewUtils;

@Deprecated
public class BelongToAdapter extends RecyclerView.Adapter<BelongToAdapter.BelongToViewHolder> {

    /**
     * A separate list filled from the caller's list, so later adds or removes on that list do not
     * reach the adapter.
     */
    public final List<BaseChooseOrgItem> items = new ArrayList<>();
    public Context context;
    /**
     * Starts from the constructor argument; within this class it changes only when a clickable row
     * is tapped while a listener is set.
     */
    public int selectedPosition = 0;

    public BelongToAdapter(Context context, List<BaseChooseOrgItem> items, int selectedPosition) {
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.items.clear();
        // A null list leaves the adapter empty.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public BelongToViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(ChatItemLayouts.im_new_create_group_belong_item, parent, false);
        return new BelongToViewHolder(view);
    }

    /**
     * Left margins for the tag view: the first on master-org rows, the second on rows that are
     * neither master nor sub org. Both are computed once per adapter, from 65 and 88.
     */
    public int masterTagWidth = ToastUtils.e(ResourceUtils.getContext(), 65f);
    public int subOrgTagWidth = ToastUtils.e(ResourceUtils.getContext(), 88f);


    @Override
    public void onBindViewHolder(final BelongToViewHolder holder, int position) {
        BaseChooseOrgItem item = this.items.get(position);
        // Nothing below runs for other item types, so such a row keeps whatever a recycled holder
        // showed before.
        if (!(item instanceof GroupOrgsChooseObject.GroupOrgItem)) {
            return;
        }
        GroupOrgsChooseObject.GroupOrgItem orgItem = (GroupOrgsChooseObject.GroupOrgItem) item;
        // Holders are recycled between positions, so the strip must be hidden again on every other
        // row.
        if (position == 0) {
            holder.tipsContainer.setVisibility(View.VISIBLE);
            holder.tipsContainer.setOnClickListener(v -> openHelpPage(v));
        } else {
            holder.tipsContainer.setVisibility(View.GONE);
        }
        final int interval = DimenConst.h;
        // Sub-org rows after the first get a top gap; all other rows have their margins reset,
        // again because holders are recycled.
        if (orgItem.isSubOrg && position != 0) {
            ViewUtils.setMargins(holder.parentLayout, 0, interval, 0, 0);
        } else {
            ViewUtils.setMargins(holder.parentLayout, 0, 0, 0, 0);
        }

        // Master orgs get a tag without an icon, sub orgs get no tag, and any other org gets the
        // sub-org icon, a tag with an icon and the external description. The text set here can be
        // replaced further down by primaryDesc or fallbackDesc.
        if (orgItem.isMasterOrg) {
            holder.subOrgIcon.setVisibility(View.GONE);
            if (BaseChooseOrgItem.OrgType.INDIVIDUAL == orgItem.orgType) {
                holder.descText.setText(StringRes4.dt_im_create_group_belong_to_dialog_individu);
            } else {
                holder.descText.setText(StringRes4.dt_im_create_group_belong_to_dialog_internal);
            }
            holder.orgTagView.setVisibility(View.VISIBLE);
            holder.orgTagView.setIconVisible(false);
            holder.orgTagView.setText(StringRes4.dt_im_create_group_belong_to_master_org);
            ViewUtils.setMargins(holder.orgTagView, masterTagWidth, DimenConst.b, 0, 0);
            ViewUtils.setMargins(holder.container, DimenConst.d, interval, DimenConst.d, interval);
        } else if (orgItem.isSubOrg) {
            holder.subOrgIcon.setVisibility(View.GONE);
            if (BaseChooseOrgItem.OrgType.INDIVIDUAL == orgItem.orgType) {
                holder.descText.setText(StringRes4.dt_im_create_group_belong_to_dialog_individu);
            } else {
                holder.descText.setText(StringRes4.dt_im_create_group_belong_to_dialog_internal);
            }
            holder.orgTagView.setVisibility(View.GONE);
            ViewUtils.setMargins(holder.container, DimenConst.b, interval, DimenConst.d, interval);
        } else {
            holder.subOrgIcon.setVisibility(View.VISIBLE);
            holder.descText.setText(StringRes4.dt_im_create_group_belong_to_dialog_external);
            holder.orgTagView.setVisibility(View.VISIBLE);
            holder.orgTagView.setIconVisible(true);
            holder.orgTagView.setText(StringRes4.dt_im_create_group_belong_to_sub_org);
            ViewUtils.setMargins(holder.orgTagView, subOrgTagWidth, DimenConst.d, 0, 0);
            ViewUtils.setMargins(holder.container, DimenConst.d, 0, DimenConst.d, interval);
        }

        // The built-in icon replaces the avatar only when the logo URL is empty and the org is not
        // INDIVIDUAL; an individual org without a URL still goes to showAvatar with its name.
        if (TextUtils.isEmpty(orgItem.logoUrl) && BaseChooseOrgItem.OrgType.INDIVIDUAL != orgItem.orgType) {
            ViewUtils.setVisibility(holder.logoView, View.GONE);
            ViewUtils.setVisibility(holder.defaultLogoIcon, View.VISIBLE);
            // MASTER gets a 40dp blue icon on the white background; every other type gets a 20dp
            // white icon on the other background.
            if (BaseChooseOrgItem.OrgType.MASTER == orgItem.orgType) {
                holder.defaultLogoIcon.setText(StringRes4.icon_org_fill);
                holder.defaultLogoIcon.setTextColor(ResourceUtils.getColor(ResColor.ui_common_blue2_color));
                holder.defaultLogoIcon.setBackgroundResource(ImChatCardDrawables.bg_corner_8_white1);
                holder.defaultLogoIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f);
                ViewUtils.setMargins(holder.defaultLogoIcon, DimenConst.l, 0, 0, 0);
            } else {
                holder.defaultLogoIcon.setText(StringRes4.icon_interconnection_outlined);
                holder.defaultLogoIcon.setTextColor(ResourceUtils.getColor(ResColor.ui_common_white1_color));
                holder.defaultLogoIcon.setBackgroundResource(ImChatCardDrawables.bg_corner_8_hard);
                holder.defaultLogoIcon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
                ViewUtils.setMargins(holder.defaultLogoIcon, DimenConst.h, 0, 0, 0);
            }
        } else {
            ViewUtils.setVisibility(holder.logoView, View.VISIBLE);
            ViewUtils.setVisibility(holder.defaultLogoIcon, View.GONE);
            holder.logoView.showAvatar(orgItem.name, orgItem.logoUrl);
        }

        holder.nameText.setText(orgItem.name);
        // Selection is drawn by comparing with selectedPosition at bind time, so a change appears
        // only after the row is rebound.
        holder.selectedIcon.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.container.setBackgroundResource(position == this.selectedPosition ? ImChatCardDrawables.im_bg_gray_coner_8 : 0);


        // Non-clickable rows have the listener cleared, so a recycled holder cannot keep one from
        // a clickable row. They are also greyed out and show a warning icon.
        if (orgItem.clickable) {
            holder.container.setOnClickListener(v -> onItemViewClick(holder, v));
            holder.nameText.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level1_base_color));
            holder.descText.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level3_base_color));
            holder.descWarningIcon.setVisibility(View.GONE);
        } else {
            holder.container.setOnClickListener(null);
            holder.nameText.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level4_base_color));
            holder.descText.setTextColor(ResourceUtils.getColor(ResColor.ui_common_level4_base_color));
            holder.descWarningIcon.setVisibility(View.VISIBLE);
        }

        // primaryDesc wins over fallbackDesc; when both are empty, the type-based text chosen
        // above stays.
        if (!TextUtils.isEmpty(orgItem.primaryDesc)) {
            holder.descText.setText(orgItem.primaryDesc);
        } else if (!TextUtils.isEmpty(orgItem.fallbackDesc)) {
            holder.descText.setText(orgItem.fallbackDesc);
        }
    }

    private void onItemViewClick(BelongToViewHolder holder, View v) {
        // The position is read at tap time rather than captured at bind, so it stays correct after
        // items shift. The -1 returned while a layout update is pending fails the range check.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition < 0 || adapterPosition >= items.size()) {
            return;
        }
        // Without a listener, a tap changes nothing, not even selectedPosition.
        if (itemClickListener != null) {
            selectedPosition = adapterPosition;
            itemClickListener.onItemClick(items.get(adapterPosition), adapterPosition);
        }
    }

    private void openHelpPage(View view) {
        String helpURL = "https://docs.example/help/belong-to-org";
        ShortcutLauncher.openUrl(context, helpURL);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds every view the bind step touches, looked up once per inflated row.
     */
    public static class BelongToViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout parentLayout;
        public LinearLayout tipsContainer;
        public LinearLayout container;
        public IconFontTextView subOrgIcon;
        public IconFontTextView defaultLogoIcon;
        public AvatarImageView logoView;
        public TextView nameText;
        public TextView descText;
        public IconFontTextView descWarningIcon;
        public IconFontTextView selectedIcon;
        public OrgTagView orgTagView;

        public BelongToViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(CardViewIds.ll_parent);
            tipsContainer = itemView.findViewById(CardViewIds.ll_tips_container);
            container = itemView.findViewById(CardViewIds.ll_container);
            subOrgIcon = itemView.findViewById(CardViewIds.icon_sub_org);
            defaultLogoIcon = itemView.findViewById(CardViewIds.default_logo);
            logoView = itemView.findViewById(CardViewIds.logo);
            nameText = itemView.findViewById(CardViewIds.tv_name);
            descText = itemView.findViewById(CardViewIds.tv_desc);
            descWarningIcon = itemView.findViewById(CardViewIds.icon_desc_warning);
            selectedIcon = itemView.findViewById(CardViewIds.is_selected);
            orgTagView = itemView.findViewById(CardViewIds.icon_tag);
        }
    }

    public OnItemClickerListener itemClickListener;

    public void setOnItemClickListener(OnItemClickerListener itemClickerListener) {
        this.itemClickListener = itemClickerListener;
    }

    public interface OnItemClickerListener {
        /**
         * item is the raw list element and position is the adapter index at tap time.
         */
        public void onItemClick(Object item, int position);
    }

}
