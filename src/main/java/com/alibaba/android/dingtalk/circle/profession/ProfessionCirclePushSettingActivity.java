/*
 * Keeps one switch in step with the server's push setting. onCreate asks the presenter for the
 * setting, and showQueryPushConfig sets the switch from it. Each user toggle sends a new model
 * through onChange. showSavePushConfig flips the switch back when a save fails. Every change the
 * code makes itself goes through setChecked, so it never echoes back as a save.
 */
package com.alibaba.android.dingtalk.circle.profession;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.alibaba.android.dingtalk.circle.orgsubscribe.idl.models.CCUserSubscribePushModel;
import com.alibaba.android.dingtalk.circle.orgsubscribe.idl.object.CCUserSubscribePushObject;
import com.alibaba.android.dingtalk.circle.profession.presenter.ProfessionCirclePushPresenter;

import com.alibaba.android.rimet.R;

/**
 * The setting of pushes from the organisations the user subscribes to in the circle: a switch that
 * shows the server's setting and saves each change; a change the server does not take is undone.
 */
public class ProfessionCirclePushSettingActivity extends Activity implements ProfessionCirclePushPresenter.IProfessionCirclePushView {
    public Switch pushSwitch;
    private ProfessionCirclePushPresenter presenter;
    /**
     * A new model is built per toggle, with only pushEnabled set from the switch's new state.
     */
    private final CompoundButton.OnCheckedChangeListener onChange = (button, checked) -> {
        CCUserSubscribePushModel model = new CCUserSubscribePushModel();
        model.pushEnabled = checked;
        presenter.savePushConfig(model);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushSwitch = new Switch(this);
        pushSwitch.setText(R.string.circle_subscribe_push_setting);
        pushSwitch.setOnCheckedChangeListener(onChange);
        setContentView(pushSwitch);
        presenter = new ProfessionCirclePushPresenter(this);
        // The listener is already attached here, but the answer is applied through setChecked, so
        // the first state shown is not saved back.
        presenter.queryPushConfig();
    }

    @Override
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void showQueryPushConfig(CCUserSubscribePushObject pushConfig) {
        setChecked(pushConfig.pushEnabled);
    }

    @Override
    public void showSavePushConfig(boolean success) {
        if (!success) {
            // After a failed save the switch still shows the user's new value, so inverting it
            // restores the old one. For example, a failed enable goes from true back to false.
            setChecked(!pushSwitch.isChecked());
        }
    }

    private void setChecked(boolean checked) {
        // Detaching the listener keeps this change from calling savePushConfig. Without it,
        // undoing a failed save would send another save.
        pushSwitch.setOnCheckedChangeListener(null);
        pushSwitch.setChecked(checked);
        pushSwitch.setOnCheckedChangeListener(onChange);
    }
}
