package com.alibaba.alimei.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.conversation.ConversationServiceImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AliMailLoginHelper;
import unnamed.IdRes2;
import unnamed.MailNavigator;

@RunWith(RobolectricTestRunner.class)
public class CMailSettingsActivityTest {
    private ConversationImpl mailConversation;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        LocalServer.getInstance().table("cmail_account").put("me@ali.test", new com.alibaba.alimei.db.model.CMailAccountModel());
        AliMailLoginHelper.autoLogin("me@ali.test", false, false, null);
        String cid = MailNavigator.getConversationId(UserContext.getInstance().getCurrentUid());
        mailConversation = new ConversationImpl(cid, Conversation.TYPE_SINGLE);
        ConversationServiceImpl.table().put(cid, mailConversation);
        ShadowLooper.idleMainLooper();
    }

    private CMailSettingsActivity open() {
        CMailSettingsActivity screen = (CMailSettingsActivity) LauncherTest.open("Office: mail settings");
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void turningMailNotificationsOffSurvivesAReopen() {
        CMailSettingsActivity screen = open();
        ToggleButton toggle = screen.findViewById(IdRes2.mailnotice_toggle);
        assertTrue(toggle.isChecked());

        screen.findViewById(IdRes2.setting_mail_notification).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(toggle.isChecked());
        assertFalse(mailConversation.isNotificationEnabled());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        ShadowLooper.idleMainLooper();
        assertEquals("00", LocalServer.getInstance().table("im.cloud_settings").get("dingding_mail/xpn"));

        CMailSettingsActivity again = open();
        assertFalse(((ToggleButton) again.findViewById(IdRes2.mailnotice_toggle)).isChecked());
    }
}
