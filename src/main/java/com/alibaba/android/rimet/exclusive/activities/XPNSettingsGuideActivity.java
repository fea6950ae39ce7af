/*
 * Runs a step-by-step settings guide, one screenshot per step, backed by a guide controller that
 * tracks the current step and whether it has been set. The next-step button appears only when the
 * controller reports the current step done. Confirming the last step switches the screen to a
 * completed state, writes a preference flag and reports how long the guide took. The
 * guideCompleted flag changes the setting button from "open settings" to "close screen" and stops
 * back navigation. onCreate must bind views before building the controller, because the first
 * screenshot update uses both.
 */
package com.alibaba.android.rimet.exclusive.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkui.icon.DtIconFontTextView;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.android.rimet.exclusive.xpn_guide.GuideStep;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ActivityUtils;
import unnamed.PrefUtils2;
import unnamed.RId;
import unnamed.RLayout;
import unnamed.RString;
import unnamed.StatisticsUtils;
import unnamed.XpnGuideController;
import unnamed.XpnGuideControllerFactory;

public class XPNSettingsGuideActivity extends DingtalkBaseActivity implements View.OnClickListener {
    /**
     * When AndroidInstantRuntime supports a method's key, each method below hands the call to this
     * object and skips its own body.
     */
    private static transient IpChange $ipChange;
    public DtIconFontTextView backButton;
    public TextView settingButton;
    public TextView nextStepButton;
    public ImageView guideScreenshot;
    public XpnGuideController guideController;

    /**
     * Set once in onCreate; reportGuideDuration sends a duration only while this is positive.
     */
    public long startTime;

    /**
     * Becomes true only when the last step is confirmed, and stays true for the life of the
     * activity.
     */
    public boolean guideCompleted = false;

    //初始化 视图层与 presenter的绑定
    public final void initPresenter() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1690501384")) {
            change.ipc$dispatch("1690501384", new Object[]{this});
            return;
        }
        // The other methods check for a null controller before they use it.
        guideController = new XpnGuideControllerFactory().create(this);
    }

    public final void showCompletedState() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "401166059")) {
            change.ipc$dispatch("401166059", new Object[]{this});
            return;
        }
        // Hides the step controls so that only the completion images, the welcome text and the
        // relabelled setting button stay visible.
        backButton.setVisibility(View.INVISIBLE);
        nextStepButton.setVisibility(View.INVISIBLE);
        guideScreenshot.setVisibility(View.INVISIBLE);
        ((ImageView) findViewById(RId.iv_xpn_all_set)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(RId.tv_xpn_congrats)).setVisibility(View.VISIBLE);
        // The welcome resource is used as a format string, with the app_name string as its only
        // argument.
        String welcome = String.format(getResources().getString(RString.exclusive_xpn_welcome), getResources().getString(RString.app_name));
        TextView tvWelcome = findViewById(RId.tv_xpn_welcome);
        tvWelcome.setText(welcome);
        tvWelcome.setVisibility(View.VISIBLE);
        // Once guideCompleted is true, onClick finishes the activity when this button is pressed
        // instead of opening settings.
        settingButton.setText(getResources().getString(RString.exclusive_xpn_enter_app));
    }

    public final void reportGuideDuration() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "370277475")) {
            change.ipc$dispatch("370277475", new Object[]{this});
            return;
        }
        StatisticsUtils.commitEvent("complete_xpn_guide");
        if (startTime > 0) {
            // onClick writes this flag as true just before calling this method, so the read
            // follows that write; true gives "start" and false gives "setting".
            String showTiming = PrefUtils2.getBoolean(this, "PREF_KEY_EXCLUSIVE_PKG_XPN_SETTING_GUIDE_SHOWN", false) ? "start" : "setting";
            DimensionValueSet dimensionValueSet = DimensionValueSet.create();
            dimensionValueSet.setValue("xpn_guide_show_timing", showTiming);

            MeasureValueSet measureValueSet = MeasureValueSet.create();
            // Elapsed milliseconds since onCreate. For example, a startTime of 1000 and a current
            // time of 46000 give 45000.
            measureValueSet.setValue("complete_xpn_guide_duration_time", ActivityUtils.currentTimeMillis() - startTime);

            StatisticsUtils.commitEventWithValues("complete_xpn_guide_duration_event", dimensionValueSet, measureValueSet);
        }
    }

    public final void refreshUi() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-813325601")) {
            change.ipc$dispatch("-813325601", new Object[]{this});
            return;
        }
        // Both updates read the controller's current state, so this must run after any step
        // change.
        updateGuideImage();
        updateNextStepVisibility();
    }

    public final void initView() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "958099571")) {
            change.ipc$dispatch("958099571", new Object[]{this});
            return;
        }
        backButton = findViewById(RId.tv_xpn_guide_back);
        settingButton = findViewById(RId.tv_xpn_guide_setting);
        nextStepButton = findViewById(RId.tv_xpn_guide_next_step);
        // All three buttons share this activity's onClick, which tells them apart by view id.
        settingButton.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        guideScreenshot = findViewById(RId.iv_guide_screenshot);
    }

    public final void updateNextStepVisibility() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-78609703")) {
            change.ipc$dispatch("-78609703", new Object[]{this});
            return;
        }
        if (guideController == null) {
            return;
        }

        // Recomputed only when refreshUi runs, which is after clicks and back presses.
        boolean xpnOpened = guideController.isStepDone();
        // 当前步骤已设置时才显示 继续 按钮
        nextStepButton.setVisibility(xpnOpened ? View.VISIBLE : View.GONE);
    }

    //每一步的步骤图
    public final void updateGuideImage() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1214980574")) {
            change.ipc$dispatch("1214980574", new Object[]{this});
            return;
        }
        if (guideController == null) {
            return;
        }

        // If there is no current step, the screenshot and the back button keep their previous
        // state.
        GuideStep guideStep = guideController.getCurrentStep();
        if (guideStep != null) {
            guideScreenshot.setImageDrawable(guideStep.getScreenshot());
            // The on-screen back button is hidden on the first step, so its click handler never
            // has to step back from step one.
            backButton.setVisibility(guideController.isFirstStep() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "814803718")) {
            change.ipc$dispatch("814803718", new Object[]{this});
            return;
        }
        // On the first step, or after completion, nothing happens, because the base implementation
        // is not called.
        if (guideController != null && !guideController.isFirstStep() && !guideCompleted) {
            guideController.previousStep();
            refreshUi();
        }
    }

    @Override
    public void onClick(View v) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1437893529")) {
            change.ipc$dispatch("1437893529", new Object[]{this, v});
            return;
        }
        if (guideController == null) {
            return;
        }

        int id = v.getId();
        if (id == RId.tv_xpn_guide_setting) {
            // After completion the setting button reads "enter app" and closes the guide.
            if (guideCompleted) {
                finish();
            } else {
                guideController.openSetting();
            }
        } else if (id == RId.tv_xpn_guide_next_step) {
            // Advancing requires the current step to be set; otherwise a hint toast is shown and
            // the step stays the same.
            if (!(guideController.isStepDone())) {
                DtToastTool.showToast(getString(RString.exclusive_xpn_need_to_set_tip), Toast.LENGTH_SHORT);
            } else {
                if (guideController.isLastStep()) {
                    // 已是最后一步，指导完成
                    showCompletedState();
                    // Written before reportGuideDuration, which reads this key for its timing
                    // dimension.
                    PrefUtils2.putBoolean(this, "PREF_KEY_EXCLUSIVE_PKG_XPN_SETTING_GUIDE_SHOWN", true);
                    guideCompleted = true;

                    reportGuideDuration();
                    // Returns before refreshUi so the step screenshot and button visibility do not
                    // overwrite the completed layout.
                    return;
                } else {
                    guideController.nextStep();
                }
            }
        } else if (id == RId.tv_xpn_guide_back) {
            guideController.previousStep();
        }


        // Runs after opening settings, after advancing and after going back, so the screenshot and
        // the next button match the controller.
        refreshUi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1747182361")) {
            change.ipc$dispatch("-1747182361", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(RLayout.activity_xpn_switch_guide);
        if (getWindow() != null) {
            // Clears the fullscreen flag when the window exists.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Guide timing starts here and is reported only when the guide is completed.
        startTime = ActivityUtils.currentTimeMillis();
        StatisticsUtils.commitEvent("start_xpn_guide");

        // Views must exist before the controller is built and before updateGuideImage uses both.
        initView();
        initPresenter();
        updateGuideImage();
    }

    @Override
    public boolean isFixedOrientation() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "302713830")) {
            return (Boolean) change.ipc$dispatch("302713830", new Object[]{this});
        }
        // Always reports a fixed orientation unless the call is dispatched.
        return true;
    }
}
