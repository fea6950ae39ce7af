/*
 * Signs a user into a chosen list of organisations, opens the portal page through the launcher,
 * and walks the page's fragment and view trees to check the title bar, the organisation bar, the
 * more menu, the organisation picker and the type filter. The local server is reset before each
 * test. After each test, every page it opened is paused, stopped and destroyed, and the saved
 * profile is cleared, so neither pages nor sign-in carry into the next test. Fragments are found
 * by a depth-first search through child fragment managers, and views by exact text or by type.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgDetailObject;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminutes.engine.portal.impl.FlashMinutesPortalDataService;
import com.alibaba.dingtalk.flashminutes.list.h5.platform.FlashMinutesWorkPlatformTitleFragment;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/** The minutes portal's full page: its title bar ("import live"), the user's organisation and the create button. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesPortalFragmentTest {
    /** The pages that a test opened: they end with it, so that their lists no longer hear the module's broadcasts. */
    private final List<Activity> opened = new ArrayList<>();

    @Before
    public void reset() {
        // Empties the shared local server, so records stored by an earlier test cannot show up on
        // this test's page.
        LocalServer.getInstance().reset();
    }

    @After
    public void closeThePages() {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity page : opened) {
            instrumentation.callActivityOnPause(page);
            instrumentation.callActivityOnStop(page);
            instrumentation.callActivityOnDestroy(page);
        }
        // Clears the profile that signInWith saved, so a later test that signs in with fewer
        // organisations, or none, does not still see these.
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * Builds one organisation per name, with ids counting up from 100 and a corp id of "ding" plus
     * the lower-cased name. For example, signInWith("Acme", "Globex") gives Acme id 100 with
     * "dingacme" and Globex id 101 with "dingglobex", the corp id that the organisation-switch
     * test expects. With no names, the profile holds an empty list, which is the case of a user in
     * no organisation.
     */
    private static void signInWith(String... orgs) {
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        List<OrgEmployeeExtensionObject> list = new ArrayList<>();
        for (int i = 0; i < orgs.length; i++) {
            OrgEmployeeExtensionObject org = new OrgEmployeeExtensionObject();
            org.orgId = 100L + i;
            org.orgName = orgs[i];
            org.orgDetail = new OrgDetailObject();
            org.orgDetail.orgId = org.orgId;
            org.orgDetail.orgName = orgs[i];
            org.orgDetail.corpId = "ding" + orgs[i].toLowerCase();
            list.add(org);
        }
        me.orgEmployees = list;
        UserContext.getInstance().saveProfileExtension(me);
    }

    /**
     * Searches depth-first: each fragment is tested, then its child fragments are searched before
     * its next sibling, so the first match in that order wins. Returns null when no fragment at
     * any depth matches.
     */
    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Casts the page to FragmentActivity, so it only serves pages built on the support library.
     * When nothing matches, it fails the test with "no" plus the type's name instead of handing
     * back null.
     */
    private static <T extends Fragment> T find(Activity page, Class<T> type) {
        T fragment = find(((FragmentActivity) page).getSupportFragmentManager().getFragments(), type);
        assertNotNull("no " + type.getSimpleName(), fragment);
        return fragment;
    }

    /**
     * Searches depth-first for the first TextView whose whole text equals the given string;
     * contentEquals compares any CharSequence, so styled text can match, but a partial match does
     * not count. Returns null when nothing matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Records the page for teardown and runs the main looper's pending work, so the fragments and
     * their views exist before the test looks for them.
     */
    private Activity openPortal() {
        Activity page = LauncherTest.open("Flash minutes: portal");
        opened.add(page);
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void thePortalPageShowsItsTitleBarAndTheUsersOrganisation() {
        signInWith("Acme");
        Activity page = openPortal();

        FlashMinutesPortalFragment portal = find(page, FlashMinutesPortalFragment.class);
        find(page, FlashMinutesWorkPlatformTitleFragment.class);
        View orgBar = find(page, FlashMinutesWorkOrgInfoFragment.class).getView();
        assertEquals("Acme", ((TextView) orgBar.findViewById(R.id.tv_org_name)).getText().toString());
        assertEquals(View.GONE, orgBar.findViewById(R.id.icon_arrow_down).getVisibility());
        assertEquals(View.VISIBLE, portal.getView().findViewById(R.id.create_flash_minutes).getVisibility());
    }

    /**
     * Native graphics mode makes tip.draw paint real pixels into the bitmap, and the alpha check
     * at the end depends on those pixels.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theTitlesOrganisationTipPointsItsArrowAtTheOrganisationsName() {
        signInWith("Acme", "Globex");
        Activity page = openPortal();

        View name = find(page, FlashMinutesWorkPlatformTitleFragment.class).getView().findViewById(R.id.tv_org_name);
        // Takes the organisation tip as the newest popup window the application has shown; no
        // click precedes it, only a sign-in with two organisations.
        View tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The column checked is the name's centre in the tip's own coordinates. For example, a
        // name at x 200 and 100 wide, over a tip at x 150, gives 200 + 50 − 150 = column 100. The
        // row is 3 pixels above the tip's bottom edge, and any alpha above 0 there counts as the
        // arrow.
        int[] nameAt = new int[2];
        int[] tipAt = new int[2];
        name.getLocationOnScreen(nameAt);
        tip.getLocationOnScreen(tipAt);
        Bitmap drawn = Bitmap.createBitmap(tip.getWidth(), tip.getHeight(), Bitmap.Config.ARGB_8888);
        tip.draw(new Canvas(drawn));
        // the arrow's point, under the tip, is drawn below the name's middle
        assertTrue(Color.alpha(drawn.getPixel(nameAt[0] + name.getWidth() / 2 - tipAt[0], tip.getHeight() - 3)) > 0);
    }

    @Test
    public void aUserInNoOrganisationIsOfferedToCreateOrJoinOne() {
        signInWith();
        Activity page = openPortal();

        View orgBar = find(page, FlashMinutesWorkOrgInfoFragment.class).getView();
        // Without an organisation, the name is hidden and the create-or-join entry takes its
        // place.
        assertEquals(View.GONE, orgBar.findViewById(R.id.tv_org_name).getVisibility());
        assertEquals(View.VISIBLE, orgBar.findViewById(R.id.immediate_create_join_org).getVisibility());
    }

    @Test
    public void importLiveInTheMoreMenuOpensTheLivePickerForTheUser() throws Exception {
        signInWith("Acme");
        Activity page = openPortal();

        View title = find(page, FlashMinutesWorkPlatformTitleFragment.class).getView();
        title.findViewById(R.id.more_button).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ListView rows = firstList(menu.getContentView());
        // Row 0's view comes straight from the adapter rather than from the list's children, which
        // need not exist before a layout pass. Position 0 is the first menu entry, the one
        // expected to open the live picker.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);

        Intent next = shadowOf(page).getNextStartedActivity();
        Uri uri = next.getData();
        assertEquals("flash_minutes_select_live", uri.getQueryParameter("f_page"));
        // f_query carries a URL-encoded query string of its own, so it is decoded before its start
        // is compared: the user id comes first, then org_id.
        String query = URLDecoder.decode(uri.getQueryParameter("f_query"), "UTF-8");
        assertTrue(query, query.startsWith("user_id=" + UserContext.getInstance().getCurrentUid() + "&org_id="));
        assertTrue(!menu.isShowing());
    }

    private static ListView firstList(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = firstList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void choosingAnotherOrganisationMakesItThePortals() {
        signInWith("Acme", "Globex");
        Activity page = openPortal();

        FlashMinutesWorkOrgInfoFragment orgInfo = find(page, FlashMinutesWorkOrgInfoFragment.class);
        View orgBar = orgInfo.getView();
        // With two organisations the arrow shows, while with one (checked in the first test) it
        // stays gone.
        assertEquals(View.VISIBLE, orgBar.findViewById(R.id.icon_arrow_down).getVisibility());
        orgBar.findViewById(R.id.tv_org_name).performClick();
        // A dialog fragment is shown through a fragment transaction that is committed later, so
        // the looper runs before the search for the picker.
        ShadowLooper.idleMainLooper();

        DialogFragment picker = null;
        // The loop keeps the last DialogFragment it meets among the fragments next to the
        // organisation bar's fragment, not the first one.
        for (Fragment fragment : orgInfo.getParentFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                picker = (DialogFragment) fragment;
            }
        }
        assertNotNull(picker);
        Dialog dialog = picker.getDialog();
        withText(dialog.getWindow().getDecorView(), "Globex").performClick();
        ShadowLooper.idleMainLooper();

        // The data service now carries Globex's corp id, as derived in signInWith, and the bar
        // shows Globex's name.
        assertEquals("dingglobex", FlashMinutesPortalDataService.Companion.getInstance().getCorpId());
        assertEquals("Globex", ((TextView) orgBar.findViewById(R.id.tv_org_name)).getText().toString());
    }

    @Test
    public void withNoConfiguredTypesTheTypeFilterOffersTheBuiltInOnes() {
        signInWith("Acme");
        Activity page = openPortal();

        find(page, FlashMinutesPortalFragment.class).getView().findViewById(R.id.list_filter).performClick();
        // Runs the work that the click posted, so the type filter fragment can be found.
        ShadowLooper.idleMainLooper();

        View types = find(page, com.alibaba.dingtalk.flashminutes.list.filter.FlashMinutesFilterTypeFragment.class).getView();
        assertEquals(6, ((androidx.recyclerview.widget.RecyclerView) types.findViewById(R.id.type_listview)).getAdapter().getItemCount());
    }
}
