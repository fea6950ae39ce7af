package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.NewRequestObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicBasePlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicDividerCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicHeaderV2CmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicItemCmpPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.container.DynamicColumnPlugin;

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

/** The profile page's components (job 12): the config's components, then the fixed "more info". */
@RunWith(RobolectricTestRunner.class)
public class ProfileMoreInfoPluginsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private ProfileData page;

    @Before
    public void aViewerInAnOrgLooksAtAProfile() {
        UserProfileExtensionObject viewer = new UserProfileExtensionObject();
        viewer.orgEmployees = new ArrayList<>(Arrays.asList(new OrgEmployeeExtensionObject()));
        UserContext.getInstance().saveProfileExtension(viewer);
        page = new ProfileData();
        page.profileExtension = new UserProfileExtensionObject();
        page.profileExtension.dingTalkId = "wangfang01";
        page.profileExtension.city = "330100";
        page.profileExtension.uidCipher = "c1";
    }

    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
    }

    private static Map<String, String> component(String name, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("type", type);
        params.put("version", "1.0");
        return params;
    }

    private static String text(DynamicItemCmpPlugin row, int child) {
        return ((TextView) ((LinearLayout) row.getView()).getChildAt(child)).getText().toString();
    }

    @Test
    public void theConfigsComponentsComeFirstThenTheMoreInfoRows() {
        page.components = Arrays.asList(component("DTSeparatorItem_1.0", "line"), component("NoSuchItem_1.0", "x"));
        List<DynamicBasePlugin> plugins = new ProfileMoreInfoPlugins().buildPlugins(page, null, null, null);

        assertEquals(4, plugins.size());
        assertEquals("line", ((DynamicDividerCmpPlugin) plugins.get(0)).getMenuObject().type);
        assertEquals(app.getString(com.alibaba.android.rimet.R.string.dt_profile_more_info), ((DynamicHeaderV2CmpPlugin) plugins.get(1)).title);
        assertEquals(DynamicColumnPlugin.Type.FIXED_EXTERNAL, ((DynamicColumnPlugin) plugins.get(2)).getType());
        DynamicColumnPlugin moreInfo = (DynamicColumnPlugin) plugins.get(3);
        assertEquals(DynamicColumnPlugin.Type.FIXED_MORE_INFO, moreInfo.getType());
        assertEquals(2, moreInfo.getChildren().size());
        assertEquals("wangfang01", ((DynamicItemCmpPlugin) moreInfo.getChildren().get(0)).contentText);
    }

    @Test
    public void theCityRowIsFilledOnceTheRegionsHaveLoaded() throws Exception {
        ProfileMoreInfoPlugins builder = new ProfileMoreInfoPlugins();
        DynamicColumnPlugin moreInfo = builder.buildMoreInfoColumn(page);
        moreInfo.attach(app);
        DynamicItemCmpPlugin city = (DynamicItemCmpPlugin) moreInfo.getChildren().get(1);
        assertEquals("", text(city, 1));

        for (int i = 0; i < 100 && builder.region == null; i++) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("Hangzhou, Zhejiang", text(city, 1));
        assertEquals("Hangzhou, Zhejiang", ((DynamicItemCmpPlugin) builder.buildMoreInfoColumn(page).getChildren().get(1)).contentText);
    }

    @Test
    public void hiddenOrMissingValuesLeaveTheirRowsOut() {
        page.hideDingNumber = true;
        page.profileExtension.city = null;
        assertNull(new ProfileMoreInfoPlugins().buildMoreInfoColumn(page));

        page.profileExtension.friendRequest = new NewRequestObject();
        page.profileExtension.friendRequest.friendRequestSourceObject = new NewRequestObject.FriendRequestSourceObject();
        page.profileExtension.friendRequest.friendRequestSourceObject.sourceDesc = "Search by phone number";
        page.customerTab = true;
        List<DynamicBasePlugin> plugins = new ProfileMoreInfoPlugins().buildMoreInfoPlugins(page);
        DynamicColumnPlugin external = (DynamicColumnPlugin) plugins.get(1);
        assertEquals(DynamicColumnPlugin.Type.FIXED_EXTERNAL, external.getType());
        // the customer row only: a hidden app id hides the card row too
        assertEquals(1, external.getChildren().size());
        DynamicColumnPlugin moreInfo = (DynamicColumnPlugin) plugins.get(2);
        assertEquals("Search by phone number", ((DynamicItemCmpPlugin) moreInfo.getChildren().get(0)).contentText);
        assertEquals(3, plugins.size());
    }
}
