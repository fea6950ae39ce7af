/*
 * Drives the create-group page with orgs put in the local server, and taps the owning-org sheet's
 * rows, its confirm button and its back button. setUp resets the server and signs in user 1, with
 * profiles for users 1 to 3. Each test calls org() with all three users as members before the page
 * opens, so the page finds them when it loads. The first test then asks the conversation service
 * for the group that the started chat intent names, and checks the org id stored in that group's
 * extension.
 */
package com.alibaba.android.dingtalkim.activities.creategroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.models.GroupOrgsChooseObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The owning-org sheet of a new group, on the new group's page ("IM: create group", the users 2 and
 * 3): rows by org kind, a choice that counts only on confirm, and a group made with the chosen org.
 */
@RunWith(RobolectricTestRunner.class)
public class BelongToDialogFragmentTest {

    @Before
    public void setUp() {
        // The server is reset first so that orgs and profiles from an earlier test never reach
        // this one.
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        UserContext.getInstance().saveProfileExtension(me);
        AuthService.getInstance().setOpenId(1L);
        for (long uid = 1L; uid <= 3L; uid++) {
            UserProfileModel profile = new UserProfileModel();
            profile.uid = uid;
            profile.nick = "User " + uid;
            LocalServer.getInstance().table("user_profiles").put(uid, profile);
        }
    }

    @After
    public void tearDown() throws Exception {
        UserContext.getInstance().saveProfileExtension(null);
        // the profiles that the group's creation read are kept on the device: drop them with the server's
        java.lang.reflect.Field profiles = com.alibaba.android.dingtalk.userbase.UserContext.class.getDeclaredField("profiles");
        profiles.setAccessible(true);
        ((java.util.Map<?, ?>) profiles.get(com.alibaba.android.dingtalk.userbase.UserContext.getInstance())).clear();
    }

    /** An org of the server that the users 1 to 3 all belong to. */
    private static void org(long id, String name, boolean master, boolean sub, boolean clickable, boolean isDefault) {
        GroupOrgsChooseObject.GroupOrgItem item = new GroupOrgsChooseObject.GroupOrgItem();
        item.orgId = id;
        // Each org here is its own master org, so masterOrgId simply repeats the id.
        item.masterOrgId = id;
        item.name = name;
        item.isMasterOrg = master;
        item.isSubOrg = sub;
        item.clickable = clickable;
        // An org that takes taps may also be selected, and one that takes none may not, as with
        // Partner in the second test.
        item.selectable = clickable;
        item.isDefault = isDefault;
        // A sub org is typed SUB and every other org MASTER, so Partner, which is neither master
        // nor sub, still gets MASTER.
        item.orgType = sub ? BaseChooseOrgItem.OrgType.SUB : BaseChooseOrgItem.OrgType.MASTER;
        LocalServer.getInstance().table("im.orgs").put(id, item);
        LocalServer.getInstance().table("im.orgMembers").put(id, Arrays.asList(1L, 2L, 3L));
    }

    private static BelongToDialogFragment openSheet(CreateGroupActivity page) {
        // The sheet is shown through a fragment transaction, so the main looper is idled before
        // the sheet is looked up under the tag belong_to.
        page.belongToView.performClick();
        ShadowLooper.idleMainLooper();
        return (BelongToDialogFragment) page.getSupportFragmentManager().findFragmentByTag("belong_to");
    }

    private static RecyclerView rows(BelongToDialogFragment sheet) {
        RecyclerView list = sheet.getView().findViewById(R.id.recycler_view);
        // A RecyclerView makes no child rows until it is measured and laid out, and exact 1080 by
        // 1920 specs give it room for both orgs' rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theChosenOrgIsTheNewGroupsOwner() {
        org(100L, "Head office", true, false, true, true);
        org(200L, "Branch", false, true, true, false);
        CreateGroupActivity page = (CreateGroupActivity) LauncherTest.open("IM: create group");
        // Idling lets the page finish loading the orgs before its label is read.
        ShadowLooper.idleMainLooper();
        // the default org that may be chosen comes first
        assertEquals("Head office", page.belongToView.getText().toString());

        BelongToDialogFragment sheet = openSheet(page);
        RecyclerView list = rows(sheet);
        // The order of page.orgs is not assumed: if the branch (200) comes first its row is 0,
        // otherwise 1.
        int branch = page.orgs.get(0).orgId == 200L ? 0 : 1;
        list.getChildAt(branch).findViewById(R.id.ll_container).performClick();
        // Tapping a row only moves the sheet's choice, and the label changes only once confirm is
        // tapped.
        sheet.getView().findViewById(R.id.tv_select_confirm).performClick();
        assertEquals("Branch", page.belongToView.getText().toString());

        page.createButton.performClick();
        // The looper is idled ten times so that queued work which posts further work also runs
        // before the started activity is read.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
        }
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(com.alibaba.android.dingtalkim.activities.ChatMsgActivity.class.getName(), chat.getComponent().getClassName());
        // An AtomicReference holds the result because the anonymous callback can only capture
        // effectively final locals.
        AtomicReference<Conversation> created = new AtomicReference<>();
        IMEngine.getIMService(ConversationService.class).getConversation(new com.alibaba.wukong.Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                created.set(result);
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, chat.getStringExtra("conversation_id"));
        ShadowLooper.idleMainLooper();
        assertEquals("Launch team", created.get().title());
        // 200 is the Branch org confirmed above, which the group keeps as its id extension.
        assertEquals("200", created.get().extension("id"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void rowsShowTheOrgsKindAndARowThatMayNotBeChosenTakesNoTap() {
        org(100L, "Head office", true, false, true, true);
        org(300L, "Partner", false, false, false, false);
        CreateGroupActivity page = (CreateGroupActivity) LauncherTest.open("IM: create group");
        ShadowLooper.idleMainLooper();
        BelongToDialogFragment sheet = openSheet(page);
        RecyclerView list = rows(sheet);
        assertEquals(2, list.getChildCount());
        int partnerAt = page.orgs.get(0).orgId == 300L ? 0 : 1;

        View master = list.getChildAt(1 - partnerAt);
        assertEquals(View.VISIBLE, master.findViewById(R.id.ll_tips_container).getVisibility());
        // The default head office is the sheet's starting choice, so its mark shows.
        assertEquals(View.VISIBLE, master.findViewById(R.id.is_selected).getVisibility());
        View partner = list.getChildAt(partnerAt);
        assertEquals(View.GONE, partner.findViewById(R.id.ll_tips_container).getVisibility());
        assertEquals(View.VISIBLE, partner.findViewById(R.id.icon_desc_warning).getVisibility());
        assertEquals(sheet.getString(R.string.dt_im_create_group_belong_to_dialog_external),
                ((TextView) partner.findViewById(R.id.tv_desc)).getText().toString());

        // Partner was made with clickable false, so tapping it leaves selectedIndex on the head
        // office row.
        partner.findViewById(R.id.ll_container).performClick();
        assertEquals(1 - partnerAt, sheet.selectedIndex);
    }

    @Test
    public void confirmingTheStartingChoiceOrGoingBackKeepsTheOrg() {
        org(100L, "Head office", true, false, true, true);
        org(200L, "Branch", false, true, true, false);
        CreateGroupActivity page = (CreateGroupActivity) LauncherTest.open("IM: create group");
        ShadowLooper.idleMainLooper();
        // chosenIndex is the page's org before the sheet opens, and tapping that same row and
        // confirming must leave it as it was.
        int start = page.chosenIndex;
        BelongToDialogFragment sheet = openSheet(page);
        rows(sheet).getChildAt(start).findViewById(R.id.ll_container).performClick();
        sheet.getView().findViewById(R.id.tv_select_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // A null dialog shows that the sheet was dismissed after confirm.
        assertNull(sheet.getDialog());
        assertEquals(start, page.chosenIndex);

        BelongToDialogFragment other = openSheet(page);
        rows(other).getChildAt(1 - start).findViewById(R.id.ll_container).performClick();
        // Back dismisses the sheet without applying the other row tapped just before, so both the
        // index and the label keep Head office.
        other.getView().findViewById(R.id.tv_back).performClick();
        assertEquals(start, page.chosenIndex);
        assertEquals("Head office", page.belongToView.getText().toString());
    }
}
