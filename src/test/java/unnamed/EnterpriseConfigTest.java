package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.dingtalk.wallet.base.WalletInterface;
import com.alibaba.dingtalk.oabase.OAInterface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Enterprise config topics, the org skin and the wallet links. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseConfigTest {

    private static void write(File dir, String name, String text) throws Exception {
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void orgSkinLoadsFromItsMarkedConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File org = new File(context.getFilesDir(), "domain_config/7");
        write(org, "cfg_mark", "1\n");
        write(org, "config.json", "{\"theme\":{\"color\":\"#f00\"}}");
        SkinConfigLoader.saveOrgId(7);
        new SkinConfigLoader().reloadSkin();
        long until = System.currentTimeMillis() + 5000;
        while (SkinManager.getInstance().getVersion() == 0 && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        assertEquals("#f00", SkinManager.getInstance().get("main_color"));
        assertEquals("#f00", SkinManager.getInstance().get("org_color"));
        assertEquals("", SkinManager.getInstance().get("org_logo"));
    }

    @Test
    public void unmarkedSkinResetsTheOrg() throws Exception {
        SkinConfigLoader.saveOrgId(8);
        write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "domain_config/8"), "cfg_mark", " ");
        assertNull(new SkinConfigLoader().loadSkinConfig(8));
        assertEquals(0, SkinConfigLoader.getCurrentOrgId());
    }

    @Test
    public void configTopicsReachTheirStores() {
        new OaConfigTopicHandler().handle("{\"oa\":1}");
        assertEquals("{\"oa\":1}", OAInterface.getInstance().getConfigTopics().get(0));
        new PrivilegeConfigHandler().handle("{\"p\":2}");
        assertEquals("{\"p\":2}", RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_store", Context.MODE_PRIVATE).getString("pref_key_privilege_info", null));
    }

    @Test
    public void onlyWalletPathsGoToTheWallet() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).get();
        assertFalse(new WalletUrlHandler().handleWalletUri(activity, Uri.parse("dingtalk://x/page/paycode")));
        ServiceManager.getInstance().registerService(WalletInterface.class, new WalletInterface() {
            @Override
            public boolean handleUri(android.app.Activity a, Uri uri) {
                return true;
            }
        });
        assertTrue(new WalletUrlHandler().handleWalletUri(activity, Uri.parse("dingtalk://x/page/paycode")));
        assertFalse(new WalletUrlHandler().handleWalletUri(activity, Uri.parse("dingtalk://x/page/other")));
    }
}
