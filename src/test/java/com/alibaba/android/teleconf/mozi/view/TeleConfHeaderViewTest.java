/*
 * Checks the speaking header of the video call page that the launcher opens. open() signs in a
 * user, launches the page and takes the session the launcher created. Members are added to that
 * session afterwards. header() idles first, because the page replaces the header view when the
 * layout brings it back. The tests drive the header through the speak-detect service, the page
 * layout setting and member state events. tearDown resets the popup anchor, the remote config key
 * and the profile, all of which outlive a test.
 */
package com.alibaba.android.teleconf.mozi.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.service.SpeakDetectService;
import com.alibaba.android.mozisdk.conf.service.SpeakDetectServiceImpl;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.v3.conf.running.TeleVideoConfRunningV3Fragment;
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey;
import com.alibaba.android.teleconf.mozi.setting.data.item.LayoutMode;
import com.alibaba.android.teleconf.mozi.setting.data.item.PageLayoutModeSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.TeleSettingManager;

/** The meeting header of the video call from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class TeleConfHeaderViewTest {
    private ConfSession session;

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        unnamed.ConfPushNotificationPopup.setAnchorView(null);
        // The member-state hint is switched on by remote config in one test; resetting it to null
        // keeps the next test from inheriting it.
        GaeaConfigInterface.getInstance().update("tele_conf", "header_member_state_hint", null);
        UserContext.getInstance().saveProfileExtension(null);
    }

    private ConfMember member(String uid, String joinedName) {
        ConfMember member = new ConfMember();
        member.setUser(uid, joinedName);
        // The name is also passed as the joined name, which the header text shows.
        member.setJoinInfo(joinedName, null, false, false, false);
        session.addMember(member);
        return member;
    }

    private TeleVideoConfRunningV3Fragment open() {
        // a signed-in user: the meeting stays open while the clock runs
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 100L;
        UserContext.getInstance().saveProfileExtension(profile);
        FragmentActivity screen = (FragmentActivity) LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        // The session comes from the engine because the launcher, not the test, starts it;
        // member() needs it.
        session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        // The running page is registered under the "conf_page" tag.
        return (TeleVideoConfRunningV3Fragment) screen.getSupportFragmentManager().findFragmentByTag("conf_page");
    }

    /** The header that the page shows now (it makes a new one each time the layout brings it back). */
    private static TeleConfHeaderView header(TeleVideoConfRunningV3Fragment page) {
        ShadowLooper.idleMainLooper();
        return (TeleConfHeaderView) page.speakingTipsView;
    }

    @Test
    public void showsWhoSpeaksAndHidesInTheSpeakerLayoutOrInSilence() {
        TeleVideoConfRunningV3Fragment page = open();
        ConfMember wang = member("u1", "Wang Fang");
        ConfMember li = member("u2", "Li Lei the second");
        TeleConfHeaderView header = header(page);
        SpeakDetectServiceImpl speak = (SpeakDetectServiceImpl) session.getAPI(SpeakDetectService.class);
        // With no speakers the header is invisible rather than gone.
        assertEquals(View.INVISIBLE, header.getVisibility());

        speak.setSpeakers(List.of(wang, li));
        assertEquals(View.VISIBLE, header.getVisibility());
        // Each name is cut to its first eight characters plus "…" and the names are joined by a
        // space: a nine-character name keeps eight characters, and an eighteen-character one also
        // keeps eight.
        assertEquals("Wang Fan… Li Lei t…", header.nicksText.getText().toString());
        assertEquals("speaking", header.descText.getText().toString());

        // the speaker layout shows who speaks on its own: the header hides
        ((PageLayoutModeSetting) TeleSettingManager.getSetting(session, TeleSettingKey.PageLayoutMode)).set(LayoutMode.Speaker);
        // The speaker layout already shows who speaks, so the header hides; returning to the
        // four-grid layout shows it again.
        assertEquals(View.INVISIBLE, header.getVisibility());
        ((PageLayoutModeSetting) TeleSettingManager.getSetting(session, TeleSettingKey.PageLayoutMode)).set(LayoutMode.FourGrid);
        assertEquals(View.VISIBLE, header.getVisibility());

        speak.setSpeakers(Collections.emptyList());
        // An empty speaker list hides the header.
        assertEquals(View.INVISIBLE, header.getVisibility());
    }

    @Test
    public void aMemberBackFromThePhoneIsToldForThreeSeconds() {
        // The hint flag is set before open(), so the page reads it as it is built.
        GaeaConfigInterface.getInstance().update("tele_conf", "header_member_state_hint", "true");
        TeleVideoConfRunningV3Fragment page = open();
        ConfMember wang = member("u1", "Wang Fang");
        member("u2", "Li Lei");
        TeleConfHeaderView header = header(page);

        // a sub-status that was not the phone's tells nothing
        header.onMemberStateChange(new ConfMember.StateChangeEvent(ConfMember.StateType.AttendSubStatus, wang, Map.of("k_pre_sub_code", "7")));
        // A previous sub-status code of 7 leaves the header hidden.
        assertEquals(View.INVISIBLE, header.getVisibility());

        // A previous sub-status code of 22 is the case the header announces; the member's full
        // name is shown, with no eight-character cut.
        header.onMemberStateChange(new ConfMember.StateChangeEvent(ConfMember.StateType.AttendSubStatus, wang, Map.of("k_pre_sub_code", "22")));
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("Wang Fang", header.nicksText.getText().toString());
        assertEquals("is back in the meeting", header.descText.getText().toString());
        // Advancing the looper clock by three seconds runs the delayed hide.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, header.getVisibility());
    }
}
