/*
 * Checks that HomeMiniAppFragment shows "Mini app <id>" and the page on two lines, and that
 * refresh parses a new open_mini_app URL and updates the text.
 */
package com.alibaba.lightapp.runtime.home.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A home tab hosting a mini app page named by an open URL. */
@RunWith(RobolectricTestRunner.class)
public class HomeMiniAppFragmentTest {

    @Test
    public void tabShowsThePageOfItsUrlAndFollowsANewOne() {
        FragmentActivity activity = (FragmentActivity) com.alibaba.android.rimet.LauncherTest.open("Cards: home tab, mini app");
        HomeMiniAppFragment fragment = (HomeMiniAppFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The launcher entry gives app id 5000000001 and page pages/index.
        assertEquals("Mini app 5000000001\npages/index", fragment.pageView.getText().toString());
        fragment.refresh("dingtalk://dingtalkclient/action/open_mini_app?miniAppId=5000000001&ddAppId=9&page=pages%2Findex&query=tab%3D1");
        // The decoded query is appended to the decoded page after a "?", and miniAppId is used
        // even though ddAppId is also present.
        assertEquals("Mini app 5000000001\npages/index?tab=1", fragment.pageView.getText().toString());

        // without a miniAppId the appId names the app, then the ddAppId
        fragment.refresh("dingtalk://dingtalkclient/action/open_mini_app?appId=42&ddAppId=9&page=pages%2Ftodo");
        assertEquals("Mini app 42\npages/todo", fragment.pageView.getText().toString());
        fragment.refresh("dingtalk://dingtalkclient/action/open_mini_app?ddAppId=9&page=pages%2Ftodo");
        // With neither miniAppId nor appId present, ddAppId names the app.
        assertEquals("Mini app 9\npages/todo", fragment.pageView.getText().toString());
    }
}
