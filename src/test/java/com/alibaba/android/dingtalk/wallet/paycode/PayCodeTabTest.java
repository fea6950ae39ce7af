/*
 * Opens the pay code screen through the launcher, with the local server's wallet table seeded with
 * a badge count of 3 and an opened flag, then reads the code the fragment shows. Robolectric's
 * main looper only moves when the test idles it, so each refresh period the test lets pass steps
 * the code by one, and so does a new intent. A hidden fragment steps neither on time nor on a new
 * intent, and showing it again steps it once.
 */
package com.alibaba.android.dingtalk.wallet.paycode;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.alibaba.android.dingtalk.wallet.paycode.activity.BadgeTabActivity;
import com.alibaba.android.dingtalk.wallet.paycode.codeview.PayCodeView;
import com.alibaba.android.dingtalk.wallet.paycode.fragment.PayCodeFragment;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import com.alibaba.android.rimet.LauncherTest;
import unnamed.PayCodeColors;
import unnamed.WalletIds;

@RunWith(RobolectricTestRunner.class)
public class PayCodeTabTest {
    private BadgeTabActivity screen;
    private PayCodeFragment tab;

    @Before
    public void setUp() {
        // Reset comes first so that tables left by other tests cannot change the badge or the code
        // sequence.
        LocalServer.getInstance().reset();
        LocalServer.getInstance().table("wallet").put("badge_count", 3);
        LocalServer.getInstance().table("wallet").put("opened", true);
        screen = (BadgeTabActivity) LauncherTest.open("Office: wallet pay code");
        tab = (PayCodeFragment) screen.payCodeFragment;
        // Runs the posted work so the first code and the badge are drawn before any test reads
        // them.
        ShadowLooper.idleMainLooper();
    }

    private String code() {
        return tab.payCodeView.getText().toString();
    }

    @Test
    public void theTabShowsARotatingCodeTheBadgesAndItsColour() {
        assertEquals("280000000000000001", code());
        assertEquals("3", tab.badgeView.getText().toString());
        assertEquals(PayCodeColors.payBgColor, ((ColorDrawable) screen.findViewById(WalletIds.tab_bar).getBackground()).getColor());

        // Advances exactly one refresh period: the code goes from the one ending in 1 to the one
        // ending in 2.
        ShadowLooper.idleMainLooper(PayCodeView.REFRESH_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals("280000000000000002", code());
        tab.onNewIntent(new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals("280000000000000003", code());
    }

    @Test
    public void aHiddenTabStopsRotatingUntilShownAgain() {
        screen.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        // Three periods pass while the tab is hidden, yet the code still shows its first value.
        ShadowLooper.idleMainLooper(PayCodeView.REFRESH_MILLIS * 3, TimeUnit.MILLISECONDS);
        assertEquals("280000000000000001", code());
        tab.onNewIntent(new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals("280000000000000001", code());

        // commitNow applies the show at once; after idling, the code steps once from where it
        // stopped and ends in 2.
        screen.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals("280000000000000002", code());
    }
}
