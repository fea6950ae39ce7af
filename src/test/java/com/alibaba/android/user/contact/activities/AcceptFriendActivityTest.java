package com.alibaba.android.user.contact.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.FriendObject;
import com.alibaba.android.dingtalk.userbase.model.FriendRequestObject;
import com.alibaba.android.dingtalk.userbase.model.FriendSettingObject;
import com.alibaba.android.dingtalk.userbase.model.NewRequestObject;
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.ContactIdRes;

@RunWith(RobolectricTestRunner.class)
public class AcceptFriendActivityTest {

    @Before
    public void emptyServer() {
        LocalServer.getInstance().reset();
    }

    @Test
    public void acceptingSendsTheNoteMadeBeforeAndTurnsTheButtonIntoSendMessage() {
        AcceptFriendActivity page = (AcceptFriendActivity) LauncherTest.open("User: friend request");
        assertTrue(((TextView) page.findViewById(ContactIdRes.accept_friend_name)).getText().toString().startsWith("Wang Fang\nDesigner"));
        assertEquals("Wang Fang: We met at the design review", ((TextView) page.findViewById(ContactIdRes.view_reply)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(ContactIdRes.view_report).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(ContactIdRes.item_request_source).getVisibility());

        LocalBroadcastManager.getInstance(page).sendBroadcastSync(new Intent("SET_FRIEND_NOTE_AND_LABEL")
                .putExtra("data", "{\"alias\":\"Fang\",\"remark\":\"design lead\",\"tags\":[\"design\",1]}"));
        assertTrue(LocalServer.getInstance().table("friends").isEmpty());

        ((DtCommonListItemView) page.findViewById(ContactIdRes.item_can_see_phone)).getSwitch().performClick();
        TextView next = page.findViewById(ContactIdRes.view_next);
        next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Send message", next.getText().toString());
        FriendObject friend = (FriendObject) LocalServer.getInstance().table("friends").get(20001L);
        assertEquals("Fang", friend.alias);
        assertEquals("design lead", friend.remark);
        assertEquals(List.of("design"), friend.tags);
        assertTrue(((FriendSettingObject) LocalServer.getInstance().table("friend_settings").get(20001L)).isShowMobile);
    }

    @Test
    public void aPhoneSwitchTheServerRefusesFlipsBack() {
        NewRequestObject request = new NewRequestObject();
        request.id = 30001L;
        request.userName = "Li Lei";
        request.status = FriendRequestObject.FriendRequestStatus.ACCEPTED.getValue();
        AcceptFriendActivity page = Robolectric.buildActivity(AcceptFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcceptFriendActivity.class)
                        .putExtra("intent_key_new_request", request)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Send message", ((TextView) page.findViewById(ContactIdRes.view_next)).getText().toString());

        DtCommonListItemView seePhone = page.findViewById(ContactIdRes.item_can_see_phone);
        boolean before = seePhone.getSwitch().isChecked();
        seePhone.getSwitch().performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before, seePhone.getSwitch().isChecked());
        assertFalse(page.isFinishing());
    }
}
