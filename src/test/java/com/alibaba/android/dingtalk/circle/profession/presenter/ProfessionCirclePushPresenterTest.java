package com.alibaba.android.dingtalk.circle.profession.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.circle.orgsubscribe.idl.models.CCUserSubscribePushModel;
import com.alibaba.android.dingtalk.circle.orgsubscribe.idl.object.CCUserSubscribePushObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The push setting for subscribed orgs: what a save stores, a query shows; an inactive view hears nothing. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionCirclePushPresenterTest {
    private final List<String> shown = new ArrayList<>();
    private boolean active = true;

    private final ProfessionCirclePushPresenter.IProfessionCirclePushView view = new ProfessionCirclePushPresenter.IProfessionCirclePushView() {
        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public void showQueryPushConfig(CCUserSubscribePushObject pushConfig) {
            shown.add("push " + pushConfig.pushEnabled);
        }

        @Override
        public void showSavePushConfig(boolean success) {
            shown.add("saved " + success);
        }
    };

    /** The setting saved here is the server's, which outlives the test. */
    @org.junit.After
    public void forgetTheSetting() {
        LocalServer.getInstance().reset();
    }

    @Test
    public void theSettingPageSavesItsSwitchAndShowsTheSavedSettingWhenOpenedAgain() {
        LocalServer.getInstance().reset();
        com.alibaba.android.dingtalk.circle.profession.ProfessionCirclePushSettingActivity page =
                (com.alibaba.android.dingtalk.circle.profession.ProfessionCirclePushSettingActivity) com.alibaba.android.rimet.LauncherTest.open("IM: profession circle push setting");
        ShadowLooper.idleMainLooper();
        assertEquals(false, page.pushSwitch.isChecked());
        page.pushSwitch.performClick();
        ShadowLooper.idleMainLooper();

        com.alibaba.android.dingtalk.circle.profession.ProfessionCirclePushSettingActivity again =
                (com.alibaba.android.dingtalk.circle.profession.ProfessionCirclePushSettingActivity) com.alibaba.android.rimet.LauncherTest.open("IM: profession circle push setting");
        ShadowLooper.idleMainLooper();
        assertTrue(again.pushSwitch.isChecked());
    }

    @Test
    public void aSavedSettingIsWhatTheNextQueryShows() {
        LocalServer.getInstance().reset();
        ProfessionCirclePushPresenter presenter = new ProfessionCirclePushPresenter(view);
        presenter.queryPushConfig();
        ShadowLooper.idleMainLooper();
        assertTrue(shown.isEmpty());

        CCUserSubscribePushModel off = new CCUserSubscribePushModel();
        off.pushEnabled = false;
        presenter.savePushConfig(off);
        presenter.savePushConfig(null);
        ShadowLooper.idleMainLooper();
        presenter.queryPushConfig();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("saved true", "push false"), shown);

        active = false;
        off.pushEnabled = true;
        presenter.savePushConfig(off);
        presenter.queryPushConfig();
        ShadowLooper.idleMainLooper();
        assertEquals(2, shown.size());
    }
}
