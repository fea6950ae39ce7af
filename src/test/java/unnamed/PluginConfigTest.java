package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.dingtalk.dingtalkframework.api.config.RawConfig;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Slot holders read their raw config; feature plugins answer by their registered key. */
@RunWith(RobolectricTestRunner.class)
public class PluginConfigTest {

    @Test
    public void sortSlotReadsTheConfigOrTheDefault() {
        SortableConfigItem item = new SortableConfigItem();
        assertNull(item.getSortIndex());
        RawConfig config = new RawConfig();
        config.data.put("sort", 3);
        item.setRawConfig(config);
        assertEquals(Integer.valueOf(3), item.getSortIndex());
        config.data.put("sort", "x");
        assertEquals(Integer.valueOf(PluginLookup.DEFAULT_SORT), item.getSortIndex());
        SortSlotConfig slot = new SortSlotConfig();
        slot.setRawConfig(config);
        config.data.put("sort", "7");
        assertEquals(Integer.valueOf(7), slot.getSortIndex());
        EmptyModuleConfig empty = new EmptyModuleConfig();
        assertNull(empty.getDataSource());
        config.data.put("value", "ds");
        empty.setRawConfig(config);
        assertEquals("ds", empty.getDataSource());
    }

    @Test
    public void featurePluginsAnswerForTheirKey() {
        RealmEncryptedFileForwardPlugin forward = new RealmEncryptedFileForwardPlugin();
        assertEquals(forward.getFpConfigId(), RealmEncryptedFileForwardPlugin.class.getAnnotation(RegisterPlugin.class).value());
        assertFalse(forward.isConfigTrue());
        GaeaConfigInterface.getInstance().update("realm", "realm_encrypted_file_forward_enable", "true");
        assertTrue(forward.isConfigTrue());
        GaeaConfigInterface.getInstance().update("realm", "realm_encrypted_file_forward_enable", null);
        assertTrue(new RealmScreenshotConfigPlugin().getFpConfig().enabled);
        TeleConfImAudioRecordPlugin audio = new TeleConfImAudioRecordPlugin();
        assertEquals(audio.getFpConfigId(), TeleConfImAudioRecordPlugin.class.getAnnotation(RegisterPlugin.class).value());
        assertTrue(audio.getFpConfig().enabled);
    }
}
