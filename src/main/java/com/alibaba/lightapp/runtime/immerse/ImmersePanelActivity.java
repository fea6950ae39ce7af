package com.alibaba.lightapp.runtime.immerse;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.lightapp.runtime.fragment.ImmerseWebViewFragment;
import com.alibaba.lightapp.runtime.model.WebViewModel;

/**
 * A native page that embeds the immersive web container (ImmerseWebViewFragment) as a panel over
 * its lower part, for the page of the extra "url". The panel's height is the URL's "panelHeight"
 * ("percent80": 80 percent of the screen's height; half of it without one); it fills the page when the
 * container maximizes, takes its height again when it minimizes, and the page closes with it.
 */
public class ImmersePanelActivity extends FragmentActivity implements IImmerseNavUICallback {
    private FrameLayout panel;
    private ImmerseWebViewFragment container;
    private int percent = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String panelHeight = url == null ? null : Uri.parse(url).getQueryParameter("panelHeight");
        if (panelHeight != null && panelHeight.startsWith("percent")) {
            try {
                percent = Integer.parseInt(panelHeight.substring("percent".length()));
            } catch (NumberFormatException ignored) {
                // half the page
            }
        }
        FrameLayout page = new FrameLayout(this);
        panel = new FrameLayout(this);
        panel.setId(android.R.id.primary);
        page.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight(), Gravity.BOTTOM));
        setContentView(page);
        WebViewModel model = new WebViewModel();
        model.setUrl(url);
        container = ImmerseWebViewFragment.newInstance(model);
        getSupportFragmentManager().beginTransaction().replace(panel.getId(), container).commitNow();
    }

    /** The container tells this page of its states once its bar is there. */
    @Override
    protected void onStart() {
        super.onStart();
        container.setImmerseCtnrUICallback(this);
    }

    @Override
    public void onMaximize() {
        setPanelHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onMinimize() {
        setPanelHeight(panelHeight());
    }

    private int panelHeight() {
        return getResources().getDisplayMetrics().heightPixels * percent / 100;
    }

    @Override
    public void onClose() {
        finish();
    }

    private void setPanelHeight(int height) {
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        params.height = height;
        panel.setLayoutParams(params);
    }
}
