package com.alibaba.lightapp.runtime.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.lightapp.runtime.INuvaContext;
import com.alibaba.lightapp.runtime.home.fragment.HomeH5Fragment;
import com.alibaba.lightapp.runtime.home.fragment.HomeMiniAppFragment;
import com.alibaba.lightapp.runtime.home.navbar.NavBarListener;

import dingtalk.alipay.mobile.h5container.api.H5Page;
import unnamed.NuvaHomeHost;

/**
 * The home container with one tab: the page of the extra "url", a mini app's page when the URL
 * opens a mini app ("open_mini_app"), else a web page. The tab's page is bound to the container,
 * which keeps the listener of its navigation bar and the tab's H5 page.
 */
public class HomeTabActivity extends FragmentActivity implements NuvaHomeHost, INuvaContext {
    private NavBarListener navBarListener;
    private H5Page h5Page;
    private HomeH5Fragment webTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        Fragment restored = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (restored instanceof HomeMiniAppFragment) {
            ((HomeMiniAppFragment) restored).setNuvaContext(this);
        } else if (restored instanceof HomeH5Fragment) {
            webTab = (HomeH5Fragment) restored;
        } else if (url != null && url.contains("open_mini_app")) {
            HomeMiniAppFragment tab = HomeMiniAppFragment.createWithUrl(url);
            tab.setNuvaContext(this);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        } else {
            webTab = HomeH5Fragment.newInstance(url);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, webTab).commitNow();
        }
    }

    /** The web page's tab is bound once its web view is there. */
    @Override
    protected void onStart() {
        super.onStart();
        if (webTab != null) {
            webTab.bindContext(this);
        }
    }

    /** A page opened for a result has answered: the web tab's page hears it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webTab != null) {
            webTab.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setNavBarListener(NavBarListener listener) {
        navBarListener = listener;
    }

    /** The navigation bar's listener that the tab's page gave, or null. */
    public NavBarListener getNavBarListener() {
        return navBarListener;
    }

    @Override
    public Object getNuvaContext() {
        return this;
    }

    @Override
    public void attachH5Page(H5Page page) {
        h5Page = page;
    }
}
