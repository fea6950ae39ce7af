package com.alibaba.android.rimet.extension.api;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.extension.api.ApiCallback;
import com.alibaba.android.dingtalk.extension.api.ApiResponse;
import com.alibaba.dingtalk.telebase.TelConfInterface;
import com.alibaba.dingtalk.telebase.api.ScreenShareObserver;
import com.alibaba.dingtalk.telebase.api.ScreenShareState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.ServiceManager;

/** The mini-app screen-cast status API, answered from the meeting module's screen sharing. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceTest {

    private static String casting(ApiResponse response) {
        return ((Map<?, ?>) response.result).get("isCasting").toString();
    }

    @Test
    public void reportsScreenCastStatusAndPostsItsChanges() {
        List<ScreenShareObserver> observers = new ArrayList<>();
        ServiceManager.getInstance().registerService(TelConfInterface.class, new TelConfInterface() {
            @Override
            public void addScreenShareObserver(ScreenShareObserver observer) {
                observers.add(observer);
            }
        });
        List<Intent> events = new ArrayList<>();
        Context context = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                events.add(intent);
            }
        }, new IntentFilter(Conference.EVENT_SCREENCAST_CHANGE));

        Conference conference = new Conference();
        ApiRequest query = new ApiRequest(Conference.METHOD_GET_SCREENCAST_STATUS, null, Collections.emptyMap());
        assertEquals("0", casting(conference.process("bundle", query)));
        conference.process("bundle", query);
        assertEquals(1, observers.size());

        observers.get(0).onScreeShareStateChange(ScreenShareState.Sharing);
        ShadowLooper.idleMainLooper();
        assertEquals("1", events.get(0).getStringExtra("isCasting"));
        assertEquals("1", casting(conference.process("bundle", query)));

        String[] error = new String[1];
        conference.process("bundle", query, new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse result) {
            }

            @Override
            public void onException(String code, String reason) {
                error[0] = code;
            }
        });
        assertEquals("1001", error[0]);
    }
}
