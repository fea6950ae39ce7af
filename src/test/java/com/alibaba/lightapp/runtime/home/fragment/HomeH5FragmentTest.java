/*
 * Covers HomeH5Fragment loading its URL and reloading through refresh, and navigation bar events
 * reaching the page. With the "ra_6545x_home_h5_input_android" switch on, it also covers file
 * input. The show helper adds the fragment straight to a bare activity, and bindContext hands it a
 * host that receives the bar listener. onShowFileChooser starts a chooser, and a
 * REQUEST_CHOOSE_FILE result returns the picked Uri to the page's callback. After openCamera, a
 * result with null data returns the camera's EXTRA_OUTPUT Uri instead. The @After method resets
 * the switch.
 */
package com.alibaba.lightapp.runtime.home.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.lightapp.runtime.activity.delegate.FileChooserDelegate;
import com.alibaba.lightapp.runtime.home.navbar.NavBarListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dingtalk.alipay.mobile.h5container.api.H5Page;
import unnamed.NuvaHomeHost;

/** A home tab showing a web page: it opens its URL when shown and reloads with another. */
@RunWith(RobolectricTestRunner.class)
public class HomeH5FragmentTest {

    @After
    public void clearSwitch() {
        GaeaConfigInterface.getInstance().update("feature_switch", "ra_6545x_home_h5_input_android", null);
    }

    /**
     * commitNow attaches the fragment synchronously, so getWebView works right after the call.
     */
    private static HomeH5Fragment show(String url) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeH5Fragment fragment = HomeH5Fragment.newInstance(url);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void tabOpensItsPageAndRefreshLoadsTheNewUrl() throws Exception {
        com.alibaba.lightapp.runtime.home.HomeTabActivity home = (com.alibaba.lightapp.runtime.home.HomeTabActivity)
                com.alibaba.android.rimet.LauncherTest.open("Cards: home tab, web page");
        HomeH5Fragment fragment = (HomeH5Fragment) home.getSupportFragmentManager().getFragments().get(0);
        WebView webView = fragment.getWebView();
        assertEquals("http://localhost/home/tab.html", shadowOf(webView).getLastLoadedUrl());
        // refresh loads the new URL into the same WebView rather than a new one.
        fragment.refresh("http://localhost/home/other.html");
        assertEquals("http://localhost/home/other.html", shadowOf(webView).getLastLoadedUrl());

        // the container holds the navigation bar's listener, whose events reach the page
        home.getNavBarListener().dispatchEvent("navRightClick", new JSONObject());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("navRightClick"));
    }

    @Test
    public void pageFilePickGoesThroughTheChooserWhenTheSwitchIsOn() {
        GaeaConfigInterface.getInstance().update("feature_switch", "ra_6545x_home_h5_input_android", "true");
        HomeH5Fragment fragment = show("http://localhost/home/form.html");
        final NavBarListener[] navBar = new NavBarListener[1];
        // The host only records the listener the fragment passes; its other methods do nothing.
        fragment.bindContext(new NuvaHomeHost() {
            @Override
            public void setNavBarListener(NavBarListener listener) {
                navBar[0] = listener;
            }

            @Override
            public Object getNuvaContext() {
                return null;
            }

            @Override
            public void attachH5Page(H5Page page) {
            }
        });

        // A one-slot array lets the lambda store the Uris it receives.
        final Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> picked[0] = value;
        // The file chooser parameters are passed as null.
        shadowOf(fragment.getWebView()).getWebChromeClient().onShowFileChooser(fragment.getWebView(), callback, null);
        Intent chooser = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        Uri file = Uri.parse("content://files/1");
        // The result goes straight to the fragment, and the single data Uri comes back to the page
        // as a one-element array.
        fragment.onActivityResult(FileChooserDelegate.REQUEST_CHOOSE_FILE, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, picked[0]);

        // the home container's navigation bar reaches the page through the listener it was given
        assertNotNull(navBar[0]);
        navBar[0].dispatchEvent("navRightClick", new JSONObject());
        assertTrue(shadowOf(fragment.getWebView()).getLastEvaluatedJavascript().contains("navRightClick"));
    }

    @Test
    public void aPhotoTakenWithTheCameraReachesThePage() {
        GaeaConfigInterface.getInstance().update("feature_switch", "ra_6545x_home_h5_input_android", "true");
        HomeH5Fragment fragment = show("http://localhost/home/form.html");
        // A null context is enough for this test, which needs no host.
        fragment.bindContext(null);
        final Uri[][] picked = new Uri[1][];
        shadowOf(fragment.getWebView()).getWebChromeClient().onShowFileChooser(fragment.getWebView(), value -> picked[0] = value, null);
        // The chooser intent is consumed so that the next started activity read is the camera's.
        shadowOf(fragment.getActivity()).getNextStartedActivity();

        // the page's input asks for the camera instead of a file
        fragment.openCamera();
        // The camera intent travels wrapped as EXTRA_INTENT inside the started intent.
        Intent camera = shadowOf(fragment.getActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes the photo where it was asked to and returns no data of its own
        fragment.onActivityResult(FileChooserDelegate.REQUEST_CHOOSE_FILE, Activity.RESULT_OK, null);
        assertNotNull(picked[0]);
        // The page receives the EXTRA_OUTPUT Uri that the camera was asked to write to.
        assertArrayEquals(new Uri[]{camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)}, picked[0]);
    }
}
