/*
 * Sends two group bill messages as user 2, opens the chat screen as user 1 and taps the first bill
 * three times. The taps come first with the wallet refused, then with the wallet allowed but the
 * GroupBill entrance unset, and last with both allowed. The first two taps must only show a toast
 * and start nothing, and the last opens the bill's link.
 */
package com.alibaba.android.dingtalkim.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.wallet.base.WalletInterface;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageBuilder;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServiceManager;

/** Group bill messages on the chat screen ("IM: chat screen"): their card, and a tap that the wallet gates. */
@RunWith(RobolectricTestRunner.class)
public class GroupBillViewHolderTest {
    private Conversation chat;

    @Before
    public void setUp() throws Exception {
        // The shared helper from InteractiveCardViewHolderTest signs in user 1 and makes the
        // single chat with user 2.
        chat = InteractiveCardViewHolderTest.signedInChatWithLee();
    }

    @After
    public void tearDown() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        // A plain WalletInterface and a null GroupBill value are put back so that the next test
        // starts from the refused state again.
        ServiceManager.getInstance().registerService(WalletInterface.class, new WalletInterface());
        GaeaConfigInterface.getInstance().update("wallet", "GroupBill", null);
    }

    @Test
    public void aBillShowsItsNameAndATapOpensItsPageOnlyWhenTheWalletAndItsEntranceAllowIt() {
        // Sending under open id 2 makes the bills come from the other side of the chat, and the id
        // is set back to 1 before the page opens.
        AuthService.getInstance().setOpenId(2L);
        IMEngine.getIMService(MessageBuilder.class).buildCustomMessage(ChatItemAdapter.CONTENT_TYPE_GROUP_BILL,
                "{\"billName\":\"Lunch\",\"linkUrl\":\"https://bill.example/b1\"}").sendTo(chat, null);
        // This bill has no billName, so its card falls back to the Group bill label checked below.
        IMEngine.getIMService(MessageBuilder.class).buildCustomMessage(ChatItemAdapter.CONTENT_TYPE_GROUP_BILL,
                "{\"linkUrl\":\"https://bill.example/b2\"}").sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        AuthService.getInstance().setOpenId(1L);
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // Measuring and laying out the list creates the rows whose tags hold the view holders.
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        GroupBillViewHolder lunch = (GroupBillViewHolder) page.getMsgListView().getViewByPosition(0).getTag();
        GroupBillViewHolder unnamedBill = (GroupBillViewHolder) page.getMsgListView().getViewByPosition(1).getTag();
        assertEquals("Lunch", lunch.nameView.getText().toString());
        assertEquals("Group bill", unnamedBill.nameView.getText().toString());

        // the payment service's stand-in refuses the wallet
        lunch.rootView.performClick();
        assertEquals("The wallet is blocked by your organization's security policy.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        // Only isAvailable is changed, so the tap now passes the wallet check and stops at the
        // entrance instead.
        ServiceManager.getInstance().registerService(WalletInterface.class, new WalletInterface() {
            @Override
            public boolean isAvailable() {
                return true;
            }
        });
        lunch.rootView.performClick();
        assertEquals("Group bills are turned off by your organization.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        // With GroupBill set to true, the tap opens the bill's linkUrl as an ACTION_VIEW intent.
        GaeaConfigInterface.getInstance().update("wallet", "GroupBill", "true");
        lunch.rootView.performClick();
        Intent bill = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, bill.getAction());
        assertEquals("https://bill.example/b1", bill.getDataString());
    }
}
