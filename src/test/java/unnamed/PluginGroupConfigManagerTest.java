package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.rimet.extension.dynamic.DynamicExtensionManager;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The realm's wallet and mail plugin groups, published at the app's start and on the wallet key's change. */
@RunWith(RobolectricTestRunner.class)
public class PluginGroupConfigManagerTest {

    @After
    public void clear() {
        GaeaConfigInterface.getInstance().update("feature_switch", "wallet", null);
        GaeaConfigInterface.getInstance().update("general", "enable_exclusive_disable_wallet_android", null);
    }

    private static Map<String, Boolean> published() {
        return DynamicExtensionManager.getInstance().groupStatus.get("realm");
    }

    @Test
    public void theStartsListenerRepublishesTheWalletGroupOnTheKeysChange() {
        // the start (RimetApplication.startMisc) published the groups and, with the wallet switch off, listens
        GaeaConfigInterface config = GaeaConfigInterface.getInstance();
        config.setBooleanConfig("general", "enable_exclusive_disable_wallet_android", true, null);
        assertEquals(Boolean.FALSE, published().get("wallet"));

        config.setBooleanConfig("general", "enable_exclusive_disable_wallet_android", false, null);
        assertEquals(Boolean.TRUE, published().get("wallet"));
        // this build serves no realm, so the mail group is never written
        assertFalse(published().containsKey("mail"));
    }

    @Test
    public void withTheWalletSwitchOnTheWalletGroupIsPublishedAtOnce() {
        GaeaConfigInterface config = GaeaConfigInterface.getInstance();
        config.update("feature_switch", "wallet", "true");
        config.update("general", "enable_exclusive_disable_wallet_android", "true");
        PluginGroupConfigManager.getInstance().registerGroupStatus();
        assertEquals(Boolean.FALSE, published().get("wallet"));

        config.update("general", "enable_exclusive_disable_wallet_android", "false");
        PluginGroupConfigManager.getInstance().registerGroupStatus();
        assertEquals(Boolean.TRUE, published().get("wallet"));
    }
}
