package com.alibaba.android.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.user.identify.IdentifyPresenter;
import com.alibaba.android.user.identify.tasks.PhoneAuthTask;
import com.alibaba.dingtalk.android.phoneauth.model.LoginPhoneInfoObject;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import unnamed.ContactIdRes;

/** One-tap sign-in with the SIM's number (job 1). */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthActivityTest {
    @After
    public void clear() {
        LocalServer.getInstance().reset();
    }

    @Test
    public void detectedNumberSignsInOnlyAfterTheTermsAreTicked() {
        PhoneAuthActivity page = (PhoneAuthActivity) LauncherTest.open("User: one-tap sign-in");
        assertEquals("138****0000", ((TextView) page.findViewById(ContactIdRes.tv_phone_num)).getText().toString());
        assertEquals("China Mobile Authentication Terms", ((TextView) page.findViewById(ContactIdRes.tv_protocol)).getText().toString());
        View login = page.findViewById(ContactIdRes.btn_login_with_phone_detected);

        login.performClick();
        assertEquals("Please read and agree to the terms first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        ((CheckBox) page.findViewById(ContactIdRes.cb_privacy)).setChecked(true);
        login.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("https://qr.example/user/phone_auth_login.html", next.getDataString());
        LoginPhoneInfoObject handedOn = next.getParcelableExtra("intent_key_login_phone_info");
        assertEquals("138****0000", handedOn.getPhoneNumber());
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutADetectedNumberTheCarrierLookupFailsAfterTheSpinner() {
        PhoneAuthActivity page = Robolectric.buildActivity(PhoneAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneAuthActivity.class)).setup().get();
        View spinner = page.findViewById(ContactIdRes.view_loading);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals("auth SDK info not set", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        page.findViewById(ContactIdRes.login_alipay).performClick();
        assertEquals("Alipay is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theConfirmedNumbersSignInPageRunsThePhoneAuthTaskWhichNeedsTheCarriersKey() {
        PhoneAuthActivity page = (PhoneAuthActivity) LauncherTest.open("User: one-tap sign-in");
        ((CheckBox) page.findViewById(ContactIdRes.cb_privacy)).setChecked(true);
        page.findViewById(ContactIdRes.btn_login_with_phone_detected).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(SsoLoginActivity.class.getName(), next.resolveActivity(page.getPackageManager()).getClassName());

        SsoLoginActivity signIn = Robolectric.buildActivity(SsoLoginActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // no carrier SDK access key is shipped, so the task finds the device unsupported
        assertEquals("not support the device", signIn.message.getText().toString());
        assertEquals(View.GONE, signIn.progress.getVisibility());
        assertFalse(signIn.isFinishing());
    }

    @Test
    public void aCarriersTokenSignsInTheAccountOfItsNumberOnlyOnce() {
        UserProfileModel user = new UserProfileModel();
        user.uid = 10001L;
        user.mobile = "+86-13800000000";
        LocalServer.getInstance().table("user_profiles").put(10001L, user);
        LocalServer.getInstance().table("phone_auth_tokens").put("carrier-token-1", "+86-13800000000");
        Intent signIn = new Intent(Intent.ACTION_VIEW, Uri.parse("https://qr.example/user/phone_auth_login.html"))
                .setClass(RuntimeEnvironment.getApplication(), SsoLoginActivity.class);
        for (int attempt = 0; attempt < 2; attempt++) {
            SsoLoginActivity page = Robolectric.buildActivity(SsoLoginActivity.class, signIn).setup().get();
            ShadowLooper.idleMainLooper();
            PhoneAuthTask task = new PhoneAuthTask(page, "register_by_phone");
            new IdentifyPresenter(page, task);
            task.loginByAccessToken("carrier-token-1");
            ShadowLooper.idleMainLooper();
            if (attempt == 0) {
                assertEquals(Long.valueOf(10001L), shadowOf(page).getResultIntent().getSerializableExtra("uid"));
                assertTrue(page.isFinishing());
            } else {
                assertEquals("carrier token invalid or expired", page.message.getText().toString());
                assertFalse(page.isFinishing());
            }
        }
    }
}
