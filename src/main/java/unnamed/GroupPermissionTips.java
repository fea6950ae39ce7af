/*
 * Each row gets a switch loaded from the cloud setting under its key. Flipping a switch writes "1"
 * or "0" back for all scopes and then re-evaluates the tip. The tip is hidden only while both
 * switches are on.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.dingtalkui.widget.DtSwitchView;
import com.alibaba.android.user.settings.utils.SettingsUtils;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingService;

/**
 * The privacy rows of who may add the user to groups without asking (others' groups, the org's
 * inner groups), kept in the "dt_user" cloud settings ("1" on, the default), and the tip that
 * shows while either asks first.
 */
public class GroupPermissionTips {
    static final String NORMAL_GROUP = "invite_join_normal_group";
    static final String INNER_GROUP = "invite_join_inner_group";

    private View tips;
    private DtSwitchView normalSwitch;
    private DtSwitchView innerSwitch;

    public void bind(View tips, DtCommonListItemView normalGroupItem, DtCommonListItemView innerGroupItem) {
        this.tips = tips;
        normalSwitch = bindRow(normalGroupItem, NORMAL_GROUP);
        innerSwitch = bindRow(innerGroupItem, INNER_GROUP);
        // Runs after both rows are bound, because updateTips reads both normalSwitch and
        // innerSwitch.
        updateTips();
    }

    private DtSwitchView bindRow(DtCommonListItemView item, String key) {
        DtSwitchView rowSwitch = item.getSwitch();
        CloudSettingService service = IMEngine.getIMService(CloudSettingService.class);
        // An unset setting counts as on, through the default of true.
        rowSwitch.setChecked(SettingsUtils.getBooleanSetting(service.getSetting("dt_user", key), true));
        // The listener is attached after the stored value has been applied.
        rowSwitch.setOnCheckedChangeListener(new DtSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                IMEngine.getIMService(CloudSettingService.class)
                        .updateString("dt_user", key, isChecked ? "1" : "0", CloudSetting.EffectScopeType.ALL, null);
                updateTips();
            }
        });
        return rowSwitch;
    }

    private void updateTips() {
        // With normal on and inner off the tip shows; with both on it is gone.
        ViewUtils.setVisibility(tips, normalSwitch.isChecked() && innerSwitch.isChecked() ? View.GONE : View.VISIBLE);
    }
}
