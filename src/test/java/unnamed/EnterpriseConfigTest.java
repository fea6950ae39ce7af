/*
 * Tests the org skin stored on disk, the config-topic handlers and the wallet link routing. One
 * test starts the app under StoredSkinApp, which writes a marked skin for org 7 and saves that org
 * id before the application's own start, then polls SkinManager until the skin values appear. The
 * other tests call SkinConfigLoader, the two topic handlers and WalletUrlHandler directly. cleanUp
 * resets the skin values, empties OA's topic list and registers a fresh WalletInterface, because
 * these are shared singletons that outlive a test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.wallet.base.WalletInterface;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.user.contact.homepage.v3.ContactXFragment;
import com.alibaba.dingtalk.oabase.OAInterface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Enterprise config topics, the org skin and the wallet links. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseConfigTest {

    private static void write(File dir, String name, String text) throws Exception {
        // mkdirs builds the whole folder path, and Files.write replaces any file already there.
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The app as it starts again with an org skin stored by an earlier run. */
    public static class StoredSkinApp extends com.alibaba.android.rimet.RimetApplication {
        /**
         * Writes the skin files under domain_config/7 (a cfg_mark holding "1" and a config.json
         * with a theme colour) and stores org id 7 before super.onCreate, so the application's
         * start finds both.
         */
        @Override
        public void onCreate() {
            try {
                File org = new File(getFilesDir(), "domain_config/7");
                write(org, "cfg_mark", "1\n");
                write(org, "config.json", "{\"theme\":{\"color\":\"#f00\"}}");
            } catch (Exception e) {
                // onCreate cannot throw checked exceptions, so a failed write is rethrown
                // unchecked and fails the start.
                throw new IllegalStateException(e);
            }
            // commit() saves the org id synchronously, so it is in place before super.onCreate
            // reads the store.
            getSharedPreferences("key_value_store", Context.MODE_PRIVATE).edit().putLong("domain_skin_org_id", 7).commit();
            super.onCreate();
        }
    }

    @After
    public void cleanUp() {
        SkinManager.getInstance().edit().setMainColor(null).setSubColor(null).put("org_color", null).put("org_logo", null).apply();
        OAInterface.getInstance().getConfigTopics().clear();
        ServiceManager.getInstance().registerService(WalletInterface.class, new WalletInterface());
    }

    @Test
    @Config(application = StoredSkinApp.class)
    public void theStartLoadsTheStoredOrgSkinForTheContactsHome() throws Exception {
        // The loop waits up to 5 s, checking every 10 ms, for the skin to arrive after the start
        // returns. On a timeout it falls through, so a slow load fails on the asserts below.
        long until = System.currentTimeMillis() + 5000;
        SkinManager skin = SkinManager.getInstance();
        while ((skin.get("main_color") == null || skin.get("org_color") == null || skin.get("org_logo") == null)
                && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        assertEquals("#f00", SkinManager.getInstance().get("main_color"));
        assertEquals("#f00", SkinManager.getInstance().get("org_color"));
        // The stored config has no logo, so org_logo is expected as an empty string, not null.
        assertEquals("", SkinManager.getInstance().get("org_logo"));
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 7L;
        // The contacts home needs a signed-in profile to open; the finally block signs out again
        // even if the assert fails.
        UserContext.getInstance().saveProfileExtension(profile);
        try {
            FragmentActivity contacts = (FragmentActivity) LauncherTest.open("User: contacts home");
            ContactXFragment page = (ContactXFragment) contacts.getSupportFragmentManager().getFragments().get(0);
            assertTrue(page.isSupportSkin());
        } finally {
            UserContext.getInstance().saveProfileExtension(null);
        }
    }

    @Test
    public void unmarkedSkinResetsTheOrg() throws Exception {
        // Org 8 is saved as current, but its cfg_mark holds only a space. Loading it is expected
        // to return null and reset the current org id to 0.
        SkinConfigLoader.saveOrgId(8);
        write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "domain_config/8"), "cfg_mark", " ");
        assertNull(new SkinConfigLoader().loadSkinConfig(8));
        assertEquals(0, SkinConfigLoader.getCurrentOrgId());
    }

    @Test
    public void configTopicsReachTheirStores() {
        // Each handler is expected to store the raw JSON unchanged: the OA handler in
        // OAInterface's topic list, the privilege handler under pref_key_privilege_info.
        new OaConfigTopicHandler().handle("{\"oa\":1}");
        assertEquals("{\"oa\":1}", OAInterface.getInstance().getConfigTopics().get(0));
        new PrivilegeConfigHandler().handle("{\"p\":2}");
        assertEquals("{\"p\":2}", RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_store", Context.MODE_PRIVATE).getString("pref_key_privilege_info", null));
    }

    @Test
    public void onlyWalletPathsGoToTheWallet() {
        // get() without setup() gives an activity that never ran its lifecycle, which is enough as
        // the handler's Activity argument.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).get();
        // The default WalletInterface declines, so even a paycode path returns false.
        assertFalse(new WalletUrlHandler().handleWalletUri(activity, Uri.parse("dingtalk://x/page/paycode")));
        ServiceManager.getInstance().registerService(WalletInterface.class, new WalletInterface() {
            @Override
            public boolean handleUri(android.app.Activity a, Uri uri) {
                return true;
            }
        });
        // The stub accepts every URI, yet the "other" path still returns false. The handler
        // therefore checks the path itself before it asks the wallet.
        assertTrue(new WalletUrlHandler().handleWalletUri(activity, Uri.parse("dingtalk://x/page/paycode")));
        assertFalse(new WalletUrlHandler().handleWalletUri(activity, Uri.parse("dingtalk://x/page/other")));
    }
}
