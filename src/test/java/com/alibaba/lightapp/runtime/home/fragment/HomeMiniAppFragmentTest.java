package com.alibaba.lightapp.runtime.home.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A home tab hosting a mini app page named by an open URL. */
@RunWith(RobolectricTestRunner.class)
public class HomeMiniAppFragmentTest {

    @Test
    public void tabShowsThePageOfItsUrlAndFollowsANewOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeMiniAppFragment fragment = HomeMiniAppFragment.createWithUrl(
                "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=5000000001&ddAppId=9&page=pages%2Findex&query=tab%3D1");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("Mini app 5000000001\npages/index?tab=1", fragment.pageView.getText().toString());

        // without a miniAppId the appId names the app, then the ddAppId
        fragment.refresh("dingtalk://dingtalkclient/action/open_mini_app?appId=42&ddAppId=9&page=pages%2Ftodo");
        assertEquals("Mini app 42\npages/todo", fragment.pageView.getText().toString());
        fragment.refresh("dingtalk://dingtalkclient/action/open_mini_app?ddAppId=9&page=pages%2Ftodo");
        assertEquals("Mini app 9\npages/todo", fragment.pageView.getText().toString());
    }
}
