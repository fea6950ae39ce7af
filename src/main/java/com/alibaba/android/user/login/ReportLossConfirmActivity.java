/*
 * Customises ActionResultActivity for the report-loss confirmation page: it supplies tracking
 * names and logs back and confirm clicks.
 */
package com.alibaba.android.user.login;

import android.view.View;

import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;

public class ReportLossConfirmActivity extends ActionResultActivity {
    @Override
    public String getPageName() {
        return "Login_ReportStolen_Confirm";
    }

    @Override
    public String getPageSpmCnt() {
        return "signup0.12315977";
    }

    @Override
    public void onBackPressed() {
        // Logs the back click before the default back handling runs.
        DoraemonUT.uploadClickPropsWithSpmD(null, "back", null, "back");
        super.onBackPressed();
    }

    @Override
    public long getNecessaryPermissionsDelayMillis() {
        return -1;
    }

    @Override
    public void onActionButtonClick(View view) {
        // Only logs the confirm click; no super call follows.
        DoraemonUT.uploadClickPropsWithSpmD(view, "confirm", null, "confirm");
    }
}
