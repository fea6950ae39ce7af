/*
 * Checks the share setting helper through the RPC layer. updateShare writes a live's audience, and
 * handleShareUniformLive shows a choice dialog for a live whose audience is unset. detail() reads
 * the saved result back through getForecastDetail2. RPC results arrive on the main looper, so
 * every call is followed by ShadowLooper.idleMainLooper() before its outcome is read. Callbacks
 * made by into() report into a two-slot array: the result in slot 0, the error code in slot 1.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailReqModel;
import com.alibaba.android.dingtalk.live.idl.models.GetForecastDetailRspModel;
import com.alibaba.wukong.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import unnamed.LiveRpcClient;

/** Sharing a live whose audience is not set asks for it first and saves the choice on the server. */
@RunWith(RobolectricTestRunner.class)
public class LiveShareSettingHelperTest {

    private static <T> Callback<T> into(Object[] box) {
        return new Callback<T>() {
            @Override
            public void onSuccess(T result) {
                box[0] = result;
            }

            @Override
            public void onException(String code, String reason) {
                box[1] = code;
            }

            // Progress reports are ignored; only the final result or error is kept.
            @Override
            public void onProgress(T result, int progress) {
            }
        };
    }

    /**
     * Returns null when the call fails, since only onSuccess fills slot 0; the second test relies
     * on this for an unknown uuid.
     */
    private static GetForecastDetailRspModel detail(String uuid) {
        Object[] box = new Object[2];
        GetForecastDetailReqModel request = new GetForecastDetailReqModel();
        request.liveUuid = uuid;
        LiveRpcClient.getForecastDetail2(request, into(box));
        ShadowLooper.idleMainLooper();
        return (GetForecastDetailRspModel) box[0];
    }

    @Test
    public void anUnsetAudienceIsAskedForAndTheChoiceIsSaved() {
        // Creates the live on the server with type 0 and org 7 before it is shared. The null
        // callback leaves that call's outcome unchecked.
        LiveShareSettingHelper.updateShare("share-live-1", 0, Collections.singletonList(7L), null);
        ShadowLooper.idleMainLooper();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("liveUuid", "share-live-1");

        LiveShareSettingHelper.handleShareUniformLive(activity, extras);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Picking item index 1 of the dialog saves publicType 2. Org 7 from the earlier update
        // comes back as the string "7".
        org.robolectric.Shadows.shadowOf(dialog).clickOnItem(1);
        ShadowLooper.idleMainLooper();

        GetForecastDetailRspModel saved = detail("share-live-1");
        assertEquals(Integer.valueOf(2), saved.openLiveDetailModel.publicType);
        assertEquals(Collections.singletonList("7"), saved.openLiveDetailModel.orgidList);
    }

    @Test
    public void aShareWithoutUuidIsRefusedAndAnUnknownLiveHasNoDetail() {
        Object[] box = new Object[2];
        LiveShareSettingHelper.updateShare("", 1, null, into(box));
        ShadowLooper.idleMainLooper();
        assertNull(box[0]);
        assertEquals(false, box[1] == null);
        assertNull(detail("share-live-unknown"));
    }
}
