/*
 * Exercises ImmerseWebViewFragment both as opened from a launcher entry and as added straight to a
 * bare FragmentActivity by the show helper. The launcher test checks the loaded URL and bar title,
 * and that maximize and minimize switch the parent panel between MATCH_PARENT and half the display
 * height. It also checks that the bar's second child finishes the page and that screenshot
 * listeners hear only non-empty paths. Other tests tie keyboard scrolling to the URL's
 * panelHeight. With the keep-alive switch on, removing a later container for the same URL destroys
 * the earlier container's WebView. The @After method resets that switch.
 */
package com.alibaba.lightapp.runtime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.lightapp.runtime.model.WebViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The immersive web container embedded in a native page: its page, its bar, its size states and screenshots. */
@RunWith(RobolectricTestRunner.class)
public class ImmerseWebViewFragmentTest {

    @After
    public void clearSwitch() {
        GaeaConfigInterface.getInstance().update("feature_switch", "ga_6335x_web_keep_alive_2_android", null);
    }

    /**
     * The model carries only the URL; commitNow attaches the fragment synchronously, so its view
     * and WebView exist on return, and every call builds a fresh activity.
     */
    private static ImmerseWebViewFragment show(String url) {
        WebViewModel model = new WebViewModel();
        model.setUrl(url);
        ImmerseWebViewFragment fragment = ImmerseWebViewFragment.newInstance(model);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void containerOpensItsPageUnderItsBarAndTellsTheHostOfItsStates() {
        FragmentActivity page = (FragmentActivity) com.alibaba.android.rimet.LauncherTest.open("Cards: immersive web panel");
        ImmerseWebViewFragment fragment = (ImmerseWebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The launcher entry's URL sets the title through title=Tasks and the starting height
        // through panelHeight=percent50.
        assertEquals("http://localhost/panel.html?title=Tasks&panelHeight=percent50", shadowOf(fragment.getImmerseWebView()).getLastLoadedUrl());
        TextView title = (TextView) ((ViewGroup) fragment.navBar.getContentView()).getChildAt(0);
        assertEquals("Tasks", title.getText().toString());

        // the page's panel fills it when the container maximizes, takes half of the screen again when it minimizes
        android.view.View panel = (android.view.View) fragment.getView().getParent();
        // percent50 is half of heightPixels by integer division; a 1920-pixel display gives 960.
        int half = page.getResources().getDisplayMetrics().heightPixels / 2;
        assertEquals(half, panel.getLayoutParams().height);
        // Maximize and minimize resize the parent of the fragment's view, not the fragment's own
        // view.
        fragment.handleCtnrMaximize();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, panel.getLayoutParams().height);
        fragment.handleCtnrMinimize();
        assertEquals(half, panel.getLayoutParams().height);
        ((ViewGroup) fragment.navBar.getContentView()).getChildAt(1).performClick();
        assertTrue(page.isFinishing());

        final List<String> shots = new ArrayList<>();
        fragment.addScreenShotListener(shots::add);
        // The empty path never reaches the listener, so only the real screenshot path is recorded.
        fragment.notifyScreenShot("");
        fragment.notifyScreenShot("/sdcard/Pictures/Screenshots/1.png");
        assertEquals(List.of("/sdcard/Pictures/Screenshots/1.png"), shots);
    }

    @Test
    public void keyboardScrollFollowsThePanelHeightOfTheUrl() {
        // percent80 turns keyboard scrolling on and percent50 leaves it off; the value comes only
        // from the URL.
        assertTrue(show("http://localhost/panel.html?panelHeight=percent80").isKeyboardScrollEnabled());
        assertFalse(show("http://localhost/panel.html?panelHeight=percent50").isKeyboardScrollEnabled());
    }

    @Test
    public void aKeptAliveContainerReplacedForTheSameUrlGivesUpItsWebView() {
        GaeaConfigInterface.getInstance().update("feature_switch", "ga_6335x_web_keep_alive_2_android", "true");
        ImmerseWebViewFragment earlier = show("http://localhost/kept.html");
        ImmerseWebViewFragment later = show("http://localhost/kept.html");
        android.webkit.WebView earlierWebView = earlier.getImmerseWebView();
        android.webkit.WebView laterWebView = later.getImmerseWebView();
        // Keep-alive is set on both containers after they are shown and before either is removed.
        earlier.setKeepAlive(true);
        later.setKeepAlive(true);
        earlier.getParentFragmentManager().beginTransaction().remove(earlier).commitNow();
        // Removing the earlier container alone keeps its WebView alive.
        assertFalse(shadowOf(earlierWebView).wasDestroyCalled());
        later.getParentFragmentManager().beginTransaction().remove(later).commitNow();
        // Removing the later container for the same URL destroys the earlier container's WebView,
        // while the later one's WebView is kept.
        assertTrue(shadowOf(earlierWebView).wasDestroyCalled());
        assertFalse(shadowOf(laterWebView).wasDestroyCalled());
    }
}
