/*
 * Tests of the contact service singleton against the in-process LocalServer: a profile fetch with
 * caching, an avatar change with its broadcast and image cache, a failed avatar change, and SMS
 * sign-in that also sets the auth service's open id. Before each test the server is reset, user 7
 * with avatar "@old" is stored on it, and the same user is signed in locally. Answer records what
 * a callback delivers. Tests drain the main looper once, or poll with idleUntil, before reading
 * it.
 */
package com.alibaba.android.user.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.laiwang.photokit.rules.TFSImageStrategy;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The contact module service as the app's start registers it (job 3). */
@RunWith(RobolectricTestRunner.class)
public class ContactInterfaceTest {
    /** The user that setUp signs in stays signed in past the test: it signs out. */
    @After
    public void signOut() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
    }


    /**
     * Captures one callback outcome: data on success, or the error code on failure, with the
     * reason dropped; a field left null means that path was not called.
     */
    static final class Answer<T> implements ApiEventListener<T> {
        T data;
        String error;

        @Override
        public void onDataReceived(T data) {
            this.data = data;
        }

        @Override
        public void onException(String code, String reason) {
            // Only the code is kept because the tests compare codes such as "404".
            error = code;
        }
    }

    /**
     * One singleton shared by all tests, so profiles it caches can outlive a single test.
     */
    private final ContactInterface contacts = ContactInterface.getInstance();

    @Before
    public void signedInUserOnTheServer() {
        // Resetting first keeps tables from an earlier test out; afterwards user 7 exists both as
        // a server row and as the signed-in profile, with the same old avatar.
        LocalServer.getInstance().reset();
        UserProfileModel stored = new UserProfileModel();
        stored.uid = 7L;
        stored.nick = "Li Lei";
        stored.avatarMediaId = "@old";
        LocalServer.getInstance().table("user_profiles").put(7L, stored);
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 7;
        me.avatarMediaId = "@old";
        UserContext.getInstance().saveProfileExtension(me);
    }

    /**
     * Polls at most 500 times, sleeping 10 ms and draining the main looper each round, so roughly
     * 5 seconds at most; on timeout it returns quietly and leaves the failure to the assertions.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void profileIsFetchedOnceThenHeld() {
        UserProfileModel other = new UserProfileModel();
        other.uid = 21L;
        other.nick = "Han Meimei";
        LocalServer.getInstance().table("user_profiles").put(21L, other);
        Answer<UserProfileObject> fetched = new Answer<>();
        // The callback arrives through the main looper, so the looper is drained before
        // fetched.data is read.
        contacts.getUserProfile(21, fetched);
        ShadowLooper.idleMainLooper();
        assertEquals("Han Meimei", contacts.getDisplayName(fetched.data));
        // assertSame shows the synchronous getter returns the very object the fetch delivered,
        // that is, a cached object rather than a new one.
        assertSame(fetched.data, contacts.getUserProfile(21));

        Answer<UserProfileObject> unknown = new Answer<>();
        // uid 22 has no server row, so the callback gets "404" and nothing is cached, which leaves
        // the getter returning null.
        contacts.getUserProfile(22, unknown);
        ShadowLooper.idleMainLooper();
        assertEquals("404", unknown.error);
        assertNull(contacts.getUserProfile(22));
    }

    @Test
    public void newAvatarIsSavedCachedAndBroadcast() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous receiver store the media id it receives.
        String[] broadcast = new String[1];
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcast[0] = intent.getStringExtra("media_id");
            }
        }, new IntentFilter("com.workapp.PROFILE_CHANGED"));
        Answer<String> answer = new Answer<>();
        contacts.setAvatar("@new", "/sdcard/avatar.jpg", answer);
        // One drain of the looper is not enough for setAvatar, so the loop waits until the
        // callback has delivered data.
        idleUntil(() -> answer.data != null);

        assertEquals("@new", answer.data);
        assertEquals("@new", broadcast[0]);
        // The local profile holds a URL built from the media id, while the server row keeps the
        // raw "@new"; the image cache is checked for the 120x120 URL built from that same local
        // URL.
        assertEquals("http://localhost/media/new", UserContext.getInstance().getUserProfile().avatarMediaId);
        assertEquals("@new", ((UserProfileModel) LocalServer.getInstance().table("user_profiles").get(7L)).avatarMediaId);
        ImageMagician images = (ImageMagician) Doraemon.getArtifact("IMAGE");
        assertTrue(images.hasImageCache(TFSImageStrategy.getInstance().buildUrl("http://localhost/media/new", 120, 120)));
    }

    @Test
    public void avatarOfAnUnknownUserFailsAndKeepsTheOldOne() {
        // Setting the uid of the cached profile to 9, which has no server row, makes the update
        // fail with "404", so the avatar stays "@old".
        UserContext.getInstance().getUserProfile().uid = 9;
        Answer<String> answer = new Answer<>();
        contacts.setAvatar("@new", "/sdcard/avatar.jpg", answer);
        ShadowLooper.idleMainLooper();
        assertEquals("404", answer.error);
        assertEquals("@old", UserContext.getInstance().getUserProfile().avatarMediaId);
        assertNull(answer.data);
    }

    @Test
    public void smsCodeSignsTheUserInAndTheImEngineWithThem() {
        UserProfileModel account = new UserProfileModel();
        account.uid = 31L;
        account.nick = "Lucy";
        account.mobile = "+86-13800000001";
        LocalServer.getInstance().table("user_profiles").put(31L, account);
        // The sms_codes table maps a phone number to its valid code.
        LocalServer.getInstance().table("sms_codes").put("+86-13800000001", "2468");
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        Answer<Long> wrong = new Answer<>();
        // A code that does not match the stored one fails with "11004".
        contacts.loginBySms(screen, "+86-13800000001", "1111", "login", "tmp", true, wrong);
        ShadowLooper.idleMainLooper();
        assertEquals("11004", wrong.error);

        Activity closed = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The activity is finished and the open id is set to 0 beforehand, so the check below
        // shows this sign-in neither delivered data nor reached the auth service.
        closed.finish();
        AuthService.getInstance().setOpenId(0);
        Answer<Long> tooLate = new Answer<>();
        contacts.loginBySms(closed, "+86-13800000001", "2468", "login", "tmp", true, tooLate);
        ShadowLooper.idleMainLooper();
        assertNull(tooLate.data);
        assertEquals(0, AuthService.getInstance().getOpenId());
        // The code is stored again so that it is present for the last sign-in whether or not the
        // earlier attempt used it up.
        LocalServer.getInstance().table("sms_codes").put("+86-13800000001", "2468");

        Answer<Long> signedIn = new Answer<>();
        contacts.loginBySms(screen, "+86-13800000001", "2468", "login", "tmp", true, signedIn);
        ShadowLooper.idleMainLooper();
        // On success the callback delivers uid 31, and the current uid, the profile nick and the
        // auth open id all follow it.
        assertEquals(Long.valueOf(31), signedIn.data);
        assertEquals(31, contacts.getCurrentUid());
        assertEquals("Lucy", UserContext.getInstance().getUserProfile().nick);
        assertEquals(31, AuthService.getInstance().getOpenId());
    }
}
