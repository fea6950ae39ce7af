package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.IndustryObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The banner for users without an org (job 19). */
@RunWith(RobolectricTestRunner.class)
public class EducationBannerManagerTest {
    private Activity home;

    @Before
    public void signedInUserWithoutAnOrgAndTheBannerOn() {
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 7;
        UserContext.getInstance().saveProfileExtension(me);
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .edit().putBoolean("no_org_banner", true).commit();
        home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static IndustryObject industry(int code) {
        IndustryObject industry = new IndustryObject();
        industry.code = code;
        return industry;
    }

    @Test
    public void anEducationIndustryOpensTheEducationGuide() {
        EducationBannerManager banner = EducationBannerManager.getInstance();
        banner.updateIndustry(industry(520));
        banner.updateIndustry(industry(520));
        assertTrue(banner.isEducationStatus());
        banner.showBanner(home);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertTrue(opened.getDataString().startsWith("https://h5.example/edu/guide.html"));
    }

    @Test
    public void anotherIndustryFallsBackToTheUsersOwnCard() {
        EducationBannerManager banner = EducationBannerManager.getInstance();
        banner.updateIndustry(industry(300));
        banner.updateIndustry(industry(300));
        assertFalse(banner.isEducationStatus());
        banner.showBanner(home);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("https://qr.example/user/profile.html?uid=7", opened.getDataString());
        assertEquals(450, opened.getIntExtra("intent_key_from", 0));
    }
}
