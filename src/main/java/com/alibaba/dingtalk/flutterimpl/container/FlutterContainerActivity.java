package com.alibaba.dingtalk.flutterimpl.container;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** A native page that shows the Flutter page of the extra "url" in a dialog, or in a bottom sheet with the extra "bottom_sheet". */
public class FlutterContainerActivity extends DingtalkBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        String url = getIntent().getStringExtra("url");
        if (getIntent().getBooleanExtra("bottom_sheet", false)) {
            DTFlutterBottomSheetDialogFragment.showBottomSheet(this, url, null);
        } else {
            DTFlutterDialogFragment.showDialog(this, url);
        }
    }
}
