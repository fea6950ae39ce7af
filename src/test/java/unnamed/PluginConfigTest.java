/*
 * Covers three things: config items whose sort index or data source comes from a RawConfig's data
 * map; ImConfigManager switches where a realm key takes over an IM key, or an IM key is ignored;
 * and, through the running chat screen, that multi-select screenshots still work when the IM
 * screenshot setting is off. Config keys, the user's profile extension and the open id are
 * process-wide, so tearDown resets them after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;

import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Slot holders read their raw config; the start puts the feature plugins in their switches' slots; the chat's screenshot
 * switch is the realm's screenshot plugin's.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginConfigTest {

    @Test
    public void sortSlotReadsTheConfigOrTheDefault() {
        SortableConfigItem item = new SortableConfigItem();
        // With no raw config the index is null, not the default.
        assertNull(item.getSortIndex());
        RawConfig config = new RawConfig();
        config.data.put("sort", 3);
        item.setRawConfig(config);
        assertEquals(Integer.valueOf(3), item.getSortIndex());
        config.data.put("sort", "x");
        // A value that is not a number falls back to PluginLookup.DEFAULT_SORT.
        assertEquals(Integer.valueOf(PluginLookup.DEFAULT_SORT), item.getSortIndex());
        SortSlotConfig slot = new SortSlotConfig();
        slot.setRawConfig(config);
        config.data.put("sort", "7");
        // "7", written after setRawConfig, still changes the result, and a numeric string parses
        // to 7.
        assertEquals(Integer.valueOf(7), slot.getSortIndex());
        EmptyModuleConfig empty = new EmptyModuleConfig();
        assertNull(empty.getDataSource());
        config.data.put("value", "ds");
        empty.setRawConfig(config);
        // The data source is the map's "value" entry and stays null until a config is set.
        assertEquals("ds", empty.getDataSource());
    }

    @Test
    public void theStartPutsTheFeaturePluginsInTheSlotsOfTheirSwitches() {
        // the realm's encrypted-file forward holds over the IM's setting: off until the realm turns it on
        GaeaConfigInterface.getInstance().update("im", "im_is_encrypted_file_forward_enable", "true");
        // Even with the IM key on and a default of true, the switch stays off while the realm key
        // is unset.
        assertFalse(ImConfigManager.instance.getSwitch("im_is_encrypted_file_forward_enable", true).enabled);
        GaeaConfigInterface.getInstance().update("realm", "realm_encrypted_file_forward_enable", "true");
        // Once the realm key is on, the switch is on even with a default of false.
        assertTrue(ImConfigManager.instance.getSwitch("im_is_encrypted_file_forward_enable", false).enabled);
        // the meeting's audio record is on whatever the IM's setting says
        GaeaConfigInterface.getInstance().update("im", "im_is_audio_record_enable", "false");
        FpConfig audio = ImConfigManager.instance.getSwitch("im_is_audio_record_enable", false);
        // Enabled, with no disabled tip, although the IM key says "false".
        assertTrue(audio.enabled);
        assertNull(audio.disabledTip);
    }

    @After
    public void tearDown() {
        GaeaConfigInterface.getInstance().update("im", "im_is_multi_select_screenshot_enable", null);
        GaeaConfigInterface.getInstance().update("im", "im_is_encrypted_file_forward_enable", null);
        GaeaConfigInterface.getInstance().update("realm", "realm_encrypted_file_forward_enable", null);
        GaeaConfigInterface.getInstance().update("im", "im_is_audio_record_enable", null);
        // Clears the profile extension and restores open id 1, which the chat test's sign-in may
        // have changed.
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        com.alibaba.wukong.auth.AuthService.getInstance().setOpenId(1L);
    }

    @Test
    public void theChatsScreenshotSwitchIsTheRealmScreenshotPluginsOverTheSetting() throws Exception {
        // A signed-in chat with one sent message gives the list an item to long-press into
        // multi-select.
        Conversation chat = com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest.signedInChatWithLee();
        IMEngine.getIMService(MessageBuilder.class).buildTextMessage("m0").sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        GaeaConfigInterface.getInstance().update("im", "im_is_multi_select_screenshot_enable", "false");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // The list is measured and laid out by hand so a holder exists at position 0 for the long
        // press.
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        page.getMsgListView().findViewHolderForAdapterPosition(0).itemView.performLongClick();

        // Requests the screenshot through the local broadcast action, then runs the looper so the
        // page handles it before the count is read.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("intent_action_multiselect_screenshot"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, page.lastScreenshot.screenshots.size());
    }
}
