/*
 * Checks the gate that runs on each activity's resume. A signed-in user with a lock page and a
 * non-default passcode gets the lock page on a cold start, and a short trip to the background
 * brings no lock. A signed-out user's page is finished half a second later unless that page opts
 * out. signIn saves a profile and writes the lock page and passcode into the "pwd_lock"
 * preferences under keys ending in the uid. The app's front state is read from the context holder.
 * After each test the user is signed out and the skip switch is cleared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.android.rimet.RimetDDContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;



/** The lock-screen and sign-in gate that the app's start registers on every activity's resume. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockWatcherTest {
    /**
     * The uid that ends every preference key, as in "nav_42" and "passcode_42".
     */
    private static final long UID = 42L;

    @Before
    public void finishStart() {
        // the start marks itself done once onCreate has returned
        ShadowLooper.idleMainLooper();
    }

    @After
    public void signOut() {
        UserContext.getInstance().saveProfileExtension(null);
        GaeaConfigInterface.getInstance().update("login", "skip_lock_screen_without_passcode", null);
    }

    /**
     * commit writes synchronously, so the lock page and passcode are stored before the launcher is
     * built.
     */
    private static void signIn(String lockPage, String passcode) {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = UID;
        UserContext.getInstance().saveProfileExtension(profile);
        RuntimeEnvironment.getApplication().getSharedPreferences("pwd_lock", Context.MODE_PRIVATE).edit()
                .putString("nav_" + UID, lockPage).putString("passcode_" + UID, passcode).commit();
    }

    /**
     * Each call takes the next started intent off the queue, so null means no further activity was
     * started.
     */
    private static Intent nextStarted() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aUserWithAPasscodeGetsTheLockPageOnColdStartButNotWhenBackWithin30Seconds() {
        signIn("dingtalk://lock/passcode", "1357");
        // setup runs create, start and resume, so the gate runs on the resume.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Intent lock = nextStarted();
        assertEquals("dingtalk://lock/passcode", lock.getDataString());
        RimetDDContext app = AppContextHolder.getInstance().getRimetContext();
        // While the lock page is up, the app is not counted as in front.
        assertFalse(app.isAppFront());

        // once the lock page lets the user in, the app is in front; a short trip to the back asks no lock
        app.setAppFront();
        // Stopping marks the app as in the background and records a back time above zero; resuming
        // at once is within 30 seconds, so no lock intent follows.
        launcher.pause().stop();
        assertFalse(app.isAppFront());
        assertTrue(app.getBackTime() > 0);
        launcher.start().resume();
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
        assertTrue(app.isAppFront());
    }

    @Test
    public void skippingTheLockWithoutAPasscodeStillLocksAUserWithOne() {
        signIn("dingtalk://lock/passcode", "1357");
        // need_auth is set and locking is skipped for users without a passcode, but this user has
        // one, so the lock page still starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("pwd_lock", Context.MODE_PRIVATE).edit().putBoolean("need_auth_" + UID, true).commit();
        GaeaConfigInterface.getInstance().update("login", "skip_lock_screen_without_passcode", "true");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("dingtalk://lock/passcode", nextStarted().getDataString());
        assertFalse(AppContextHolder.getInstance().getRimetContext().isAppFront());
    }

    @Test
    public void noLockPageLetsTheUserIn() {
        // With no lock page there is nothing to show, so the app is in front at once.
        signIn(null, "1357");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
        assertTrue(AppContextHolder.getInstance().getRimetContext().isAppFront());
    }

    @Test
    public void theDefaultPasscodeLetsTheUserIn() {
        // A passcode of "0" is the default and lets the user in without a lock page.
        signIn("dingtalk://lock/passcode", "0");
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
        assertTrue(AppContextHolder.getInstance().getRimetContext().isAppFront());
    }

    @Test
    public void aSignedOutUserIsSentAwayHalfASecondLaterUnlessThePageOptsOut() {
        // No one is signed in; the page is not finishing at first, but is after 500 ms of looper
        // time.
        Activity page = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(page.isFinishing());

        // the sign-in page's meta-data opts out of the check
        Activity optedOut = com.alibaba.android.rimet.LauncherTest.open("User: one-tap sign-in");
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(optedOut.isFinishing());
    }
}
