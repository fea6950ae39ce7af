/*
 * Builds the pay-code tab. It binds the pay code view and the badge text, sets the pay background
 * colour, and shows the badge count that DingBadgeDataManager holds at that moment.
 */
package com.alibaba.android.dingtalk.wallet.paycode.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.wallet.paycode.datasource.dingbadge.DingBadgeDataManager;

import unnamed.PayCodeColors;
import unnamed.WalletIds;

/** The pay-code tab: the rotating pay code and the badge count. */
public class PayCodeFragment extends BasePayCodeFragment {
    public TextView badgeView;

    @Override
    public int getLayoutId() {
        return WalletIds.layout_fragment_pay_code;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        payCodeView = view.findViewById(WalletIds.pay_code_view);
        badgeView = view.findViewById(WalletIds.badge_count);
        setBadgeBgColor(PayCodeColors.payBgColor);
        refreshBadge();
    }

    @Override
    public void refreshBadge() {
        // Shows the cached count without fetching it. The null check covers calls made before
        // onViewCreated binds the view.
        if (badgeView != null) {
            badgeView.setText(String.valueOf(DingBadgeDataManager.getInstance().getBadgeCount()));
        }
    }
}
