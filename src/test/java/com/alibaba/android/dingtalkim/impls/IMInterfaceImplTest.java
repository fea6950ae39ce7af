/*
 * Tests group creation through the IM interface against a local server seeded with three user
 * profiles, with user 1 signed in as the creator. Each test fills a creation parameter with chosen
 * users, and create() hands it to the interface and drives the main looper. The listener stores
 * either the created conversation or an error string, and the assertions check whichever one
 * arrived. The tests cover a plain group, a group whose members all belong to one org, and a
 * member with no profile on the server.
 */
package com.alibaba.android.dingtalkim.impls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.CreateConvParam;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;

/** Creating a group chat through the IM module's interface, as the app's start registers it. */
@RunWith(RobolectricTestRunner.class)
public class IMInterfaceImplTest {
    /**
     * Set by onDataReceived; it stays null when the creation fails.
     */
    private Conversation created;
    /**
     * Set by onException to the code and reason joined by a space, for use as an assertion
     * message.
     */
    private String error;

    @After
    public void signOut() {
        // Clears the signed-in profile so later tests do not start as user 1.
        UserContext.getInstance().saveProfileExtension(null);
    }

    @Before
    public void signIn() {
        // Drops server tables left by earlier tests, so only the rows seeded below exist.
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        UserContext.getInstance().saveProfileExtension(me);
        // The auth open id must match the profile uid, since the group is expected to list user 1
        // as owner and member.
        AuthService.getInstance().setOpenId(1L);
        // Ann is the creator's nick, so she comes first in the expected title and invitation tip.
        profile(1L, "Ann");
        profile(2L, "Bob");
        profile(3L, "Cy");
    }

    private static void profile(long uid, String nick) {
        UserProfileModel model = new UserProfileModel();
        model.uid = uid;
        model.nick = nick;
        LocalServer.getInstance().table("user_profiles").put(uid, model);
    }

    private static UserIdentityObject user(long uid) {
        UserIdentityObject user = new UserIdentityObject();
        user.uid = uid;
        return user;
    }

    /**
     * The listener fills exactly one of the two fields, depending on which callback the interface
     * calls.
     */
    private void create(CreateConvParam param) {
        IMInterface.getInstance().createConversation(null, param, new ApiEventListener<Conversation>() {
            @Override
            public void onDataReceived(Conversation data) {
                created = data;
            }

            @Override
            public void onException(String code, String reason) {
                error = code + " " + reason;
            }
        });
        // The creation completes through callbacks posted to the main looper, so the looper is
        // idled ten times to let the chained steps run before the asserts.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aGroupOfTheChosenUsersStartsWithTheInvitationTip() {
        CreateConvParam param = new CreateConvParam();
        param.objectList = Arrays.asList(user(2L), user(3L));

        create(param);

        // The error string is used as the failure message, so a failed creation reports the
        // server's code and reason.
        assertNotNull(error, created);
        assertEquals(Conversation.TYPE_GROUP, created.type());
        // The creator is added to the chosen users 2 and 3, so the group has three members.
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L, 3L)), ((ConversationImpl) created).members);
        // With no title given, the nicks of all three members are joined in order: Ann, Bob, Cy.
        assertEquals("Ann, Bob, Cy", created.title());
        assertEquals("$:[1,2,3]", created.icon());
        assertEquals("Ann invited Bob, Cy to join the group chat",
                ((MessageContent.TextContent) created.latestMessage().messageContent()).text());
        // The plain group's tip is expected to carry system type "10"; the org case below expects
        // "11".
        assertEquals("10", created.latestMessage().extension(IMInterfaceImpl.EXTENSION_SYSTEM_TYPE));
        assertEquals(1L, created.getOwnerId());
    }

    @Test
    public void membersOfOneOrgGetAnOrgGroupOfThatOrg() {
        BaseChooseOrgItem org = new BaseChooseOrgItem();
        org.orgId = 100L;
        org.masterOrgId = 100L;
        org.selectable = true;
        // Org 100 is its own master org and is selectable, and its member table holds all three
        // users, so every member belongs to this one org.
        LocalServer.getInstance().table("im.orgs").put(100L, org);
        LocalServer.getInstance().table("im.orgMembers").put(100L, Arrays.asList(1L, 2L, 3L));
        CreateConvParam param = new CreateConvParam();
        param.objectList = Arrays.asList(user(2L), user(3L));
        // The padded title is expected back trimmed, as "Launch team".
        param.title = "  Launch team ";

        create(param);

        assertEquals("Launch team", created.title());
        // The org group carries the org id in its "id" extension.
        assertEquals("100", created.extension("id"));
        assertTrue(((MessageContent.TextContent) created.latestMessage().messageContent()).text().endsWith("org group chat"));
        assertEquals("11", created.latestMessage().extension(IMInterfaceImpl.EXTENSION_SYSTEM_TYPE));
    }

    @Test
    public void anUnknownMemberEndsTheCreationWithTheProfileError() {
        CreateConvParam param = new CreateConvParam();
        // No profile row exists for uid 9, so looking up the profiles fails.
        param.objectList = Arrays.asList(user(2L), user(9L));

        create(param);

        // No conversation is delivered, only the error.
        assertEquals(null, created);
        assertNotNull(error);
    }
}
