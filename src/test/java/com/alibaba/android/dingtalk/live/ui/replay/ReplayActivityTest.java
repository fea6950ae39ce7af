package com.alibaba.android.dingtalk.live.ui.replay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.avbase.idl.model.ListCommentRspModel;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.Callback;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CommentRequester;
import unnamed.LiveResIds;

/** The replay of an ended live, opened from the launcher as a chat's record card opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReplayActivityTest {

    @After
    public void tearDown() {
        ReplayManager.getInstance().destroy();
        LocalServer.getInstance().table("live_comments").clear();
        LocalServer.getInstance().table("live_records").clear();
    }

    private static void comment(String room, String text) {
        CommentRequester.addComment(room, text, new Callback<ListCommentRspModel.CommentModel>() {
            @Override
            public void onSuccess(ListCommentRspModel.CommentModel result) {
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(ListCommentRspModel.CommentModel result, int progress) {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensPlaysAndListsTheRoomsComments() {
        comment("replay-live-1", "Great talk");
        Activity activity = LauncherTest.open("Live: replay");
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
        assertTrue(ReplayManager.getInstance().isVideoPlaying());
        ReplayActivity page = (ReplayActivity) activity;
        assertEquals(1, page.barrageRecyclerView.getAdapter().getItemCount());
    }
}
