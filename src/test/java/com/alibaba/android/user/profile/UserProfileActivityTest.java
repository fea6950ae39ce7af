/*
 * Robolectric tests of the user profile page. The name card comes from the "user_profiles" row.
 * The descriptor list in "profile_pages" for the uid becomes plugins, a divider or a card, whose
 * views fill the components container ahead of a fixed header and column. A card component looks
 * up its "interactive_cards" row by a numeric cardInstanceId. Tests fill LocalServer and open the
 * page from a launcher entry or a built intent. They then drain the main looper, twice where cards
 * load, and read page fields or the joined text of views. After each test the server is reset and
 * the user signed out.
 */
package com.alibaba.android.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.rimet.R;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicCardPlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicDividerCmpPlugin;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** A user's profile page from the launcher (job 12): the name card, then the page's dynamic components. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    /**
     * Clearing both the server and the profile keeps the own-profile test's sign-in and rows out
     * of later tests.
     */
    @After
    public void clear() {
        LocalServer.getInstance().reset();
        UserContext.getInstance().saveProfileExtension(null);
    }

    /** User 10001 on the server, with a skills card of the given id. */
    private static void liLeiWithASkillsCard(long cardId, String skill) {
        // Resets first, so any rows a test put earlier are gone; callers add their profile_pages
        // row afterwards.
        LocalServer.getInstance().reset();
        UserProfileModel user = new UserProfileModel();
        user.uid = 10001L;
        user.nick = "Li Lei";
        LocalServer.getInstance().table("user_profiles").put(10001L, user);
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = cardId;
        card.miniAppId = "5000000002";
        card.widgetName = "skills";
        card.version = 1L;
        // The skill text sits in the card's data JSON, so finding it in a rendered view shows the
        // card was bound to this row.
        card.cardData = "{\"skill\":\"" + skill + "\"}";
        LocalServer.getInstance().table("interactive_cards").put(cardId, card);
    }

    /**
     * Depth-first join of all TextView text under a view, with no separators; a TextView's own
     * text ends the descent and other leaves add nothing. A group holding TextViews "A" and "B"
     * yields "AB".
     */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void theProfileShowsTheNameCardAndTheComponentsOfItsPage() {
        liLeiWithASkillsCard(7107L, "Kotlin");
        Map<String, String> divider = new HashMap<>();
        divider.put("name", "DTSeparatorItem_1.0");
        Map<String, String> skills = new HashMap<>();
        skills.put("name", "DTCardItem_1.0");
        skills.put("cardInstanceId", "7107");
        skills.put("miniAppId", "5000000002");
        skills.put("widgetName", "skills");
        skills.put("height", "120");
        skills.put("platformBizId", "profile-biz");
        // The page for user 10001 is a divider followed by a card, in that order.
        LocalServer.getInstance().table("profile_pages").put(10001L, Arrays.asList(divider, skills));

        UserProfileActivity page = (UserProfileActivity) LauncherTest.open("User: profile page");
        // The second drain runs work posted while the first one ran.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        assertTrue(((TextView) page.nameCard.findViewById(R.id.tv_nick)).getText().toString().startsWith("Li Lei"));
        assertTrue(page.plugins.get(0) instanceof DynamicDividerCmpPlugin);
        assertTrue(page.plugins.get(1) instanceof DynamicCardPlugin);
        // the divider, the card, then the fixed "more info" header and column (the user's card)
        assertEquals(4, page.components.getChildCount());
        // The message argument prints the child's text if the assertion fails.
        assertTrue(texts(page.components.getChildAt(1)), texts(page.components.getChildAt(1)).contains("Kotlin"));
    }

    @Test
    public void anUnknownUserShowsTheServersErrorAndNoComponents() {
        // With no user row, the server's error arrives as a toast and no component views are
        // added, not even the fixed header and column.
        LocalServer.getInstance().reset();
        UserProfileActivity page = (UserProfileActivity) LauncherTest.open("User: profile page");
        ShadowLooper.idleMainLooper();
        assertEquals("no such user", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.components.getChildCount());
    }

    @Test
    public void onesOwnProfileListsOnesOrgsAsTheNameCardsOrgRows() {
        LocalServer.getInstance().reset();
        UserProfileModel user = new UserProfileModel();
        user.uid = 10001L;
        user.nick = "Li Lei";
        LocalServer.getInstance().table("user_profiles").put(10001L, user);
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        // The signed-in uid equals the page's uid 10001, so the org rows come from this session
        // profile.
        me.uid = 10001L;
        me.orgEmployees = new ArrayList<>();
        for (String name : new String[]{"Acme", "Beta Labs"}) {
            OrgEmployeeExtensionObject employee = new OrgEmployeeExtensionObject();
            employee.orgName = name;
            me.orgEmployees.add(employee);
        }
        UserContext.getInstance().saveProfileExtension(me);

        UserProfileActivity page = (UserProfileActivity) LauncherTest.open("User: profile page");
        ShadowLooper.idleMainLooper();
        assertEquals(2, page.orgRows.getChildCount());
        // One row per org in list order; texts joins their names with no separator, giving
        // "AcmeBeta Labs".
        assertEquals("AcmeBeta Labs", texts(page.orgRows));
    }

    /**
     * Builds a card descriptor with the same keys as the one in the first test; a null widgetName
     * is stored as a null value.
     */
    private static Map<String, String> cardComponent(String cardInstanceId, String widgetName) {
        Map<String, String> params = new HashMap<>();
        params.put("name", "DTCardItem_1.0");
        params.put("cardInstanceId", cardInstanceId);
        params.put("miniAppId", "5000000002");
        params.put("widgetName", widgetName);
        params.put("height", "120");
        params.put("platformBizId", "profile-biz");
        return params;
    }

    @Test
    public void aCardComponentWithoutAWidgetOrWithACardIdThatIsNoNumberShowsNothing() {
        liLeiWithASkillsCard(7007L, "Java");
        // Three card components: a valid one, one with no widget, and one whose id is not a
        // number.
        LocalServer.getInstance().table("profile_pages").put(10001L, Arrays.asList(cardComponent("7007", "skills"),
                cardComponent("7008", null), cardComponent("not-a-number", "skills")));

        UserProfileActivity page = (UserProfileActivity) LauncherTest.open("User: profile page");
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        assertTrue(page.plugins.get(1) instanceof DynamicCardPlugin);
        assertTrue(page.plugins.get(2) instanceof DynamicCardPlugin);
        // Both bad descriptors still get a card plugin but no view, so only the valid card adds a
        // child: 3 is the card plus header plus column.
        assertNull(page.plugins.get(1).getView());
        assertNull(page.plugins.get(2).getView());
        // the one card, then the fixed "more info" header and column
        assertEquals(3, page.components.getChildCount());
        assertTrue(texts(page.components.getChildAt(0)), texts(page.components.getChildAt(0)).contains("Java"));
    }

    @Test
    public void aLinkWithAnEmptyUidOpensTheUserOfTheUidExtra() {
        liLeiWithASkillsCard(7007L, "Java");
        // The link's uid parameter is present but empty, and the page still shows user 10001 from
        // the long "uid" extra.
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
                        .setData(Uri.parse("https://qr.example/user/profile.html?uid=")).putExtra("uid", 10001L)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) page.nameCard.findViewById(R.id.tv_nick)).getText().toString().startsWith("Li Lei"));
    }

    @Test
    public void aComponentWithoutANameIsSkipped() {
        liLeiWithASkillsCard(7007L, "Java");
        // An empty map has no "name", so no plugin is made for it: the card becomes plugin 0 and
        // its view child 0.
        LocalServer.getInstance().table("profile_pages").put(10001L, Arrays.asList(new HashMap<String, String>(),
                cardComponent("7007", "skills")));

        UserProfileActivity page = (UserProfileActivity) LauncherTest.open("User: profile page");
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();

        assertTrue(page.plugins.get(0) instanceof DynamicCardPlugin);
        assertTrue(texts(page.components.getChildAt(0)), texts(page.components.getChildAt(0)).contains("Java"));
    }
}
