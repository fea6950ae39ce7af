package com.alibaba.android.dingtalk.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.avbase.scene.LiveType;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveFuncMsgObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.wukong.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.LiveEnterParams;
import unnamed.LivePlayerManager;

/** The live module's facade, as the app's start registers it: its navigation, its queries and its logout. */
@RunWith(RobolectricTestRunner.class)
public class LiveInterfaceImplTest {

    @Test
    public void theStartRegistersTheFacadeAndALiveOpensByItsUuid() {
        assertTrue(LiveInterface.getInstance() instanceof LiveInterfaceImpl);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LiveInterface.getInstance().openLive(activity, "live-1", null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity", intent.getComponent().getClassName());
        assertEquals("live-1", intent.getStringExtra("liveUuid"));
    }

    @Test
    public void navigationPrefersTheRoomCodeToTheUuidAndIgnoresEmptyParams() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LiveInterface.getInstance().openLiveWithInfo(activity, "", "", "cid-1", null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        LiveInterface.getInstance().openLiveWithInfo(activity, "live-1", "room-7", "cid-1", null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Uri roomUrl = Uri.parse(intent.getStringExtra("url"));
        assertEquals("room-7", roomUrl.getQueryParameter("roomId"));
        assertEquals("live-1", roomUrl.getQueryParameter("liveUuid"));
        assertEquals("cid-1", roomUrl.getQueryParameter("cid"));
    }

    @Test
    public void aFunctionMessagePageBelowOneIsRefused() {
        final String[] code = new String[1];
        LiveInterface.getInstance().queryFuncMessages(1000L, 0, true, new Callback<List<LiveFuncMsgObject>>() {
            @Override
            public void onSuccess(List<LiveFuncMsgObject> result) {
            }

            @Override
            public void onException(String errorCode, String reason) {
                code[0] = errorCode;
            }

            @Override
            public void onProgress(List<LiveFuncMsgObject> data, int progress) {
            }
        });
        assertEquals("400", code[0]);
    }

    @Test
    public void logoutTearsThePlayingLiveDown() {
        LiveEnterParams params = new LiveEnterParams();
        params.livePlayObject = new LivePlayObject();
        params.livePlayObject.uuid = "live-1";
        params.liveType = LiveType.GROUP_LIVE.value();
        LivePlayerManager.getInstance().createSession(params);
        assertFalse(LivePlayerManager.getInstance().hasNoSession());

        LiveInterface.getInstance().onLogout();
        ShadowLooper.idleMainLooper();

        assertTrue(LivePlayerManager.getInstance().hasNoSession());
    }
}
