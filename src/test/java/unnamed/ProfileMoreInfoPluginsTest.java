/*
 * Builds the profile page's list of render plugins in two ways. One way launches the page, with a
 * local server supplying the user and the page's component config. The other calls
 * ProfileMoreInfoPlugins directly with a hand-built ProfileData. Before each test a viewer with
 * one org employee entry is signed in, and a page is prepared with a dingTalkId, a city code and a
 * uid cipher. After each test the viewer is signed out and the local server is reset so tables
 * don't carry over. The first test checks plugin order and types and waits for the city row to
 * turn its code into a name; the second checks which rows drop out when values are hidden or
 * missing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.model.NewRequestObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.user.profile.UserProfileActivity;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicBasePlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicDividerCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicHeaderV2CmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicItemCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.container.DynamicColumnPlugin;

import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The profile page's components (job 12): the config's components, then the fixed "more info" (from the launcher's page; the page flags that no page sets, on the builder). */
@RunWith(RobolectricTestRunner.class)
public class ProfileMoreInfoPluginsTest {
    /**
     * The application context, used to read the expected header title from resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Rebuilt before each test; the second test changes its flags and fields directly.
     */
    private ProfileData page;

    @Before
    public void aViewerInAnOrgLooksAtAProfile() {
        UserProfileExtensionObject viewer = new UserProfileExtensionObject();
        // A single org employee entry makes the viewer a member of an org.
        viewer.orgEmployees = new ArrayList<>(Arrays.asList(new OrgEmployeeExtensionObject()));
        UserContext.getInstance().saveProfileExtension(viewer);
        page = new ProfileData();
        page.profileExtension = new UserProfileExtensionObject();
        page.profileExtension.dingTalkId = "wangfang01";
        // The city is held as a region code; the first test expects it to be shown as a city and
        // province name once regions load.
        page.profileExtension.city = "330100";
        page.profileExtension.uidCipher = "c1";
    }

    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().reset();
    }

    /**
     * Builds one component entry of the page config as a map of name, type and a fixed version
     * "1.0".
     */
    private static Map<String, String> component(String name, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("type", type);
        params.put("version", "1.0");
        return params;
    }

    @Test
    public void theProfilePageShowsTheConfigsComponentsThenTheMoreInfoRowsWithTheCityOnceTheRegionsHaveLoaded()
            throws InterruptedException {
        UserProfileModel user = new UserProfileModel();
        user.uid = 10001L;
        user.nick = "Wang Fang";
        user.city = "330100";
        // The server holds the profile for uid 10001 and a page config of two components: a
        // separator of type "line" and a name that no plugin handles.
        LocalServer.getInstance().table("user_profiles").put(10001L, user);
        LocalServer.getInstance().table("profile_pages").put(10001L,
                Arrays.asList(component("DTSeparatorItem_1.0", "line"), component("NoSuchItem_1.0", "x")));

        // Opens the page through the launcher by its entry name.
        UserProfileActivity profilePage = (UserProfileActivity) LauncherTest.open("User: profile page");
        // Runs the queued main-thread work so the page has built its plugins before they are read.
        ShadowLooper.idleMainLooper();
        List<DynamicBasePlugin> plugins = profilePage.plugins;
        // Four plugins: the config's separator, then the more-info header, the external column and
        // the more-info column; the unknown component adds nothing, hence 4 and not 5.
        assertEquals(4, plugins.size());
        assertEquals("line", ((DynamicDividerCmpPlugin) plugins.get(0)).getMenuObject().type);
        assertEquals(app.getString(com.alibaba.android.rimet.R.string.dt_profile_more_info), ((DynamicHeaderV2CmpPlugin) plugins.get(1)).title);
        assertEquals(DynamicColumnPlugin.Type.FIXED_EXTERNAL, ((DynamicColumnPlugin) plugins.get(2)).getType());
        DynamicColumnPlugin moreInfo = (DynamicColumnPlugin) plugins.get(3);
        assertEquals(DynamicColumnPlugin.Type.FIXED_MORE_INFO, moreInfo.getType());

        // The last child view in the components container is the city row.
        View city = profilePage.components.getChildAt(profilePage.components.getChildCount() - 1);
        // Region names arrive asynchronously, so the loop polls every 20 ms for up to 5 seconds
        // and drains the main looper each time so posted updates run; the assert after it uses the
        // collected texts as its failure message.
        long until = System.currentTimeMillis() + 5000;
        while (!com.alibaba.android.user.profile.UserProfileActivityTest.texts(city).contains("Hangzhou, Zhejiang") && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(com.alibaba.android.user.profile.UserProfileActivityTest.texts(city), com.alibaba.android.user.profile.UserProfileActivityTest.texts(city).contains("Hangzhou, Zhejiang"));
    }

    @Test
    public void hiddenOrMissingValuesLeaveTheirRowsOut() {
        // With the ding number hidden and no city, no row is left, and buildMoreInfoColumn returns
        // null rather than an empty column.
        page.hideDingNumber = true;
        page.profileExtension.city = null;
        assertNull(new ProfileMoreInfoPlugins().buildMoreInfoColumn(page));

        // A friend request whose source has a description gives the more-info column a row.
        page.profileExtension.friendRequest = new NewRequestObject();
        page.profileExtension.friendRequest.friendRequestSourceObject = new NewRequestObject.FriendRequestSourceObject();
        page.profileExtension.friendRequest.friendRequestSourceObject.sourceDesc = "Search by phone number";
        // customerTab gives the external column its customer row.
        page.customerTab = true;
        List<DynamicBasePlugin> plugins = new ProfileMoreInfoPlugins().buildMoreInfoPlugins(page);
        // Index 0 is not checked here; index 1 is the external column and index 2 the more-info
        // column.
        DynamicColumnPlugin external = (DynamicColumnPlugin) plugins.get(1);
        assertEquals(DynamicColumnPlugin.Type.FIXED_EXTERNAL, external.getType());
        // the customer row only: a hidden app id hides the card row too
        assertEquals(1, external.getChildren().size());
        DynamicColumnPlugin moreInfo = (DynamicColumnPlugin) plugins.get(2);
        // The request source is the first more-info row, since the ding number and city rows were
        // dropped above.
        assertEquals("Search by phone number", ((DynamicItemCmpPlugin) moreInfo.getChildren().get(0)).contentText);
        assertEquals(3, plugins.size());
    }
}
