/*
 * Robolectric tests for the banner at the top of the contacts home for a signed-in user with no
 * org. Each test saves a profile with an industry code, writes the "no_org_banner" switch into the
 * "remote_config" preferences, opens the contacts home through the launcher, then lays out the
 * list and reads its first row. The tests expect the education banner for 520, the generic banner
 * for 300, and "My friends" as the first row when the switch is off. The saved profile is cleared
 * after each test, so the next test starts signed out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.user.contact.homepage.v3.ContactXFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The banner for users without an org on the contacts home (job 19). */
@RunWith(RobolectricTestRunner.class)
public class EducationBannerManagerTest {
    /**
     * The activity the launcher opened; its shadow yields the intents that row clicks start.
     */
    private Activity page;
    private ContactXFragment tab;

    @After
    public void signOut() {
        // Saving a null profile signs the user out, so a profile from one test cannot reach the
        // next.
        UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * The profile and the switch must be in place before the page opens, because the tab reads
     * them for its first list, as the first-load test shows without calling reloadData. commit()
     * writes synchronously, so the value is stored before the launch.
     */
    private void openTabWithoutAnOrg(int industryCode, boolean bannerOn) {
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 7;
        me.industryCode = industryCode;
        UserContext.getInstance().saveProfileExtension(me);
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .edit().putBoolean("no_org_banner", bannerOn).commit();
        page = LauncherTest.open("User: contacts home");
        // Runs the work the launch posted to the main thread, so the fragment is attached before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        tab = (ContactXFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private TextView firstRow() {
        // A RecyclerView binds no view holders until it is measured and laid out, so it gets a
        // 1080 by 1920 box first; without this, findViewHolderForAdapterPosition returns null.
        tab.recyclerView.measure(0, 0);
        tab.recyclerView.layout(0, 0, 1080, 1920);
        return (TextView) tab.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void anEducationIndustryBannerOpensTheEducationGuide() {
        openTabWithoutAnOrg(520, true);
        tab.reloadData();
        ShadowLooper.idleMainLooper();
        assertEquals("Set up your school or class", firstRow().getText().toString());
        firstRow().performClick();
        // The click's intent is read from the activity's shadow, not actually started.
        Intent opened = shadowOf(page).getNextStartedActivity();
        // Only the prefix is checked, so any query the banner appends is allowed.
        assertTrue(opened.getDataString().startsWith("https://h5.example/edu/guide.html"));
    }

    @Test
    public void anEducationIndustryShowsItsBannerOnTheFirstLoad() {
        openTabWithoutAnOrg(520, true);
        assertEquals("Set up your school or class", firstRow().getText().toString());
    }

    @Test
    public void anotherIndustryBannerFallsBackToTheUsersOwnCard() {
        openTabWithoutAnOrg(300, true);
        tab.reloadData();
        ShadowLooper.idleMainLooper();
        assertEquals("No organization yet? See how to set one up", firstRow().getText().toString());
        firstRow().performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        // The uid 7 saved in the profile shows up as the link's uid parameter.
        assertEquals("https://qr.example/user/profile.html?uid=7", opened.getDataString());
        assertEquals(450, opened.getIntExtra("intent_key_from", 0));
    }

    @Test
    public void noBannerWhileTheSwitchIsOff() {
        openTabWithoutAnOrg(520, false);
        // With the switch off the list holds two items and no banner row, so the friends row comes
        // first.
        assertEquals(2, tab.adapter.getItemCount());
        assertEquals("My friends", firstRow().getText().toString());
    }
}
