package com.alibaba.lightapp.runtime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.lightapp.runtime.immerse.IImmerseNavUICallback;
import com.alibaba.lightapp.runtime.model.WebViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The immersive web container embedded in a native page: its page, its bar, its size states and screenshots. */
@RunWith(RobolectricTestRunner.class)
public class ImmerseWebViewFragmentTest {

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
        ImmerseWebViewFragment fragment = show("http://localhost/panel.html?title=Tasks");
        assertEquals("http://localhost/panel.html?title=Tasks", shadowOf(fragment.getImmerseWebView()).getLastLoadedUrl());
        TextView title = (TextView) ((ViewGroup) fragment.navBar.getContentView()).getChildAt(0);
        assertEquals("Tasks", title.getText().toString());

        final List<String> states = new ArrayList<>();
        fragment.setImmerseCtnrUICallback(new IImmerseNavUICallback() {
            @Override
            public void onMaximize() {
                states.add("max");
            }

            @Override
            public void onMinimize() {
                states.add("min");
            }

            @Override
            public void onClose() {
                states.add("close");
            }
        });
        fragment.handleCtnrMaximize();
        fragment.handleCtnrMinimize();
        ((ViewGroup) fragment.navBar.getContentView()).getChildAt(1).performClick();
        assertEquals(List.of("max", "min", "close"), states);

        final List<String> shots = new ArrayList<>();
        fragment.addScreenShotListener(shots::add);
        fragment.notifyScreenShot("");
        fragment.notifyScreenShot("/sdcard/Pictures/Screenshots/1.png");
        assertEquals(List.of("/sdcard/Pictures/Screenshots/1.png"), shots);
    }

    @Test
    public void keyboardScrollFollowsThePanelHeightOfTheUrl() {
        assertTrue(show("http://localhost/panel.html?panelHeight=percent80").isKeyboardScrollEnabled());
        assertFalse(show("http://localhost/panel.html?panelHeight=percent50").isKeyboardScrollEnabled());
    }
}
