/*
 * Shows a group-bill chat message as a card and opens the bill's web page when the card is tapped.
 * After inflation, onViewInflated looks up the shared views, makes the whole card the click target
 * and then calls the subclass's initViews. Each bind sets the bill name, falling back to a default
 * string, and then hands the rest to the subclass's bindContent. A tap passes two wallet checks
 * before it reads the message content and opens its link.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.wallet.base.WalletInterface;
import com.alibaba.android.dingtalk.wallet.base.model.EntranceType;
import com.alibaba.android.dingtalkim.base.model.GroupBillDo;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.wukong.im.Message;

import unnamed.ActivityUtils;
import unnamed.CardViewIds;
import unnamed.GroupBillHelper;
import unnamed.MessageContentHelper;
import unnamed.ResourceUtils;
import unnamed.StringRes4;

public abstract class GroupBillViewHolder extends AbsUserMsgHolder
        implements View.OnClickListener {
    public View tipsView;
    public View billLayout;
    public TextView statusView;
    public TextView nameView;
    public TextView summaryView;

    public GroupBillViewHolder(boolean fromMine) {
        super(fromMine);
    }

    @Override
    public void onViewInflated(Activity activity, View rootView) {
        // The guard checks the inherited rootView field, while initViews below receives the
        // parameter of the same name.
        if (this.rootView == null) {
            return;
        }

        tipsView = this.rootView.findViewById(CardViewIds.tv_tips);
        billLayout = this.rootView.findViewById(CardViewIds.layout_bill);
        statusView = (TextView) this.rootView.findViewById(CardViewIds.tv_status);
        nameView = (TextView) this.rootView.findViewById(CardViewIds.tv_name);
        summaryView = (TextView) this.rootView.findViewById(CardViewIds.tv_summary);

        // The card's root view, not a child view, takes the tap, so any touch on the card reaches
        // onClick.
        this.rootView.setOnClickListener(this);

        initViews(rootView);
    }

    @Override
    public void bindMessage(Activity activity, Message message, int position) {
        // With no activity nothing is bound, so the name view keeps whatever text the recycled
        // holder already showed.
        if (activity == null) {
            return;
        }

        String name = GroupBillHelper.getBillName(message);
        // An empty or null name from the helper falls back to the default group-bill string
        // resource.
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(name);
        } else {
            nameView.setText(StringRes4.dt_pay_group_bill);
        }

        bindContent(activity, message, position);
    }

    public abstract void initViews(View rootView);

    public abstract void bindContent(Activity activity, Message message, int position);

    @Override
    public void onClick(View v) {
        // If the wallet is not allowed, the user sees a toast and nothing else happens.
        if (!WalletInterface.getInstance().isWalletAllowed()) {
            ActivityUtils.showToast(
                    ResourceUtils.getString(StringRes4.dt_exclusive_security_blocked_wallet));
            return;
        }

        // This second check only runs once the wallet is allowed; it blocks the group-bill
        // entrance on its own with a different toast.
        if (!WalletInterface.getInstance().isEntranceEnabled(EntranceType.GroupBill)) {
            ActivityUtils.showToast(
                    ResourceUtils.getString(
                            StringRes4.dt_exclusive_disable_groupbill));
            return;
        }

        Object object = MessageContentHelper.getContent(message);
        // Content that is not a GroupBillDo, including null, ends the tap silently.
        if (!(object instanceof GroupBillDo)) {
            return;
        }

        GroupBillDo bill = (GroupBillDo) object;
        // Without a link there is nothing to open, so the tap does nothing.
        if (TextUtils.isEmpty(bill.linkUrl)) {
            return;
        }
        WebViewInterface.getInstance().openUrl(activity, bill.linkUrl, null);
    }

    /**
     * The three getters below only forward the message to GroupBillHelper so that subclasses can
     * read the bill's status, type and count.
     */
    public int getBillStatusCode(Message message) {
        return GroupBillHelper.getBillStatusCode(message);
    }

    public int getBillTypeCode(Message message) {
        return GroupBillHelper.getBillTypeCode(message);
    }

    public int getBillCount(Message message) {
        return GroupBillHelper.getBillCount(message);
    }
}
