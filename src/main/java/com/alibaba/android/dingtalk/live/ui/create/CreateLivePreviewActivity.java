/*
 * Builds the window shown before a live starts. A full-screen RelativeLayout holds the camera
 * preview, with a bar of two buttons over its bottom centre. A BasePreviewStrategy drives that
 * preview and gets this activity as its callback. The strategy reads the live and create settings
 * from the intent extras through getLiveInfo and getCreateLiveInfo. It reports beauty support back
 * through refreshBeauty. The buttons forward taps to the strategy, and onDestroy releases it.
 */
package com.alibaba.android.dingtalk.live.ui.create;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.dingtalk.live.ui.presenter.BasePreviewStrategy;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import unnamed.R;

/**
 * The window before a live starts (the plainest host that {@link BasePreviewStrategy} implies): the
 * camera's preview of the live to be created (its {@code LiveInfoObject} and {@code CreateLiveInfo}
 * as extras), with the beauty switch and the camera flip.
 */
public class CreateLivePreviewActivity extends DingtalkBaseActivity implements BasePreviewStrategy.ICallback {
    /**
     * These are the intent keys that getLiveInfo and getCreateLiveInfo read, so a caller must put
     * the extras under exactly these names.
     */
    public static final String EXTRA_LIVE_INFO = "intent_key_live_info_object";
    public static final String EXTRA_CREATE_LIVE_INFO = "intent_extra_create_live_info";

    /**
     * This field is assigned only after the views are built in onCreate. The button lambdas read
     * it at tap time, not when they are created.
     */
    public BasePreviewStrategy previewStrategy;
    public Button beautyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        RelativeLayout previewParent = new RelativeLayout(this);
        root.addView(previewParent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(this);
        beautyButton = new Button(this);
        beautyButton.setText(R.string.dt_live_beauty_word);
        // A tap asks for the opposite of the strategy's current beauty state. The strategy then
        // reports the result through refreshBeauty.
        beautyButton.setOnClickListener(v -> previewStrategy.updateBeauty(!previewStrategy.isBeautyEnabled()));
        bar.addView(beautyButton);
        Button flipButton = new Button(this);
        flipButton.setText(R.string.dt_live_switch_word);
        flipButton.setOnClickListener(v -> previewStrategy.switchCamera3());
        bar.addView(flipButton);
        // The bar is added after the preview parent, so it is drawn on top of it.
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // The strategy is created after setContentView, so previewParent is already attached when
        // the strategy puts the preview into it.
        previewStrategy = new BasePreviewStrategy(this, previewParent, this);
        previewStrategy.initLinkMic();
    }

    @Override
    protected void onDestroy() {
        // The strategy is released before super.onDestroy, while the activity is still whole.
        previewStrategy.destroy();
        super.onDestroy();
    }

    @Override
    public void initSoCompleted() {
    }

    @Override
    public void refreshBeauty(boolean supported, boolean enabled) {
        // Unsupported beauty disables the button. Activated shows whether beauty is on, so the
        // button's look can follow both states.
        beautyButton.setEnabled(supported);
        beautyButton.setActivated(enabled);
    }

    @Override
    public LiveInfoObject getLiveInfo() {
        // getSerializableExtra returns null when the extra is missing. A value of another type
        // makes this cast throw.
        return (LiveInfoObject) getIntent().getSerializableExtra(EXTRA_LIVE_INFO);
    }

    @Override
    public CreateLiveInfo getCreateLiveInfo() {
        return (CreateLiveInfo) getIntent().getSerializableExtra(EXTRA_CREATE_LIVE_INFO);
    }
}
