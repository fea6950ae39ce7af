// Stand-in for the Flutter engine and its pages (a renderer, not rebuilt): each page is a plain
// fragment that shows the page's URL; it is ready at once, and the engine reports no scrolling.
package com.alibaba.dingtalk.flutterimpl;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.dingtalk.flutterimpl.platform.plugin.IContainerDelegate;
import com.alibaba.dingtalk.flutterinterface.FlutterInterface;
import com.alibaba.dingtalk.flutterinterface.FlutterValueCallback;

public class FlutterInterfaceImpl extends FlutterInterface {

    @Override
    public Fragment getFlutterFragment(Activity activity, String url) {
        return FlutterPageFragment.of(url);
    }

    @Override
    public void getFlutterFragmentAsync(Activity activity, String url, boolean preload, FlutterValueCallback<Fragment> callback) {
        callback.getValue(FlutterPageFragment.of(url));
    }

    /** A Flutter page: shows its URL. */
    public static class FlutterPageFragment extends Fragment implements IContainerDelegate {
        static FlutterPageFragment of(String url) {
            FlutterPageFragment fragment = new FlutterPageFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }

        public String getUrl() {
            return getArguments() == null ? null : getArguments().getString("url");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView page = new TextView(inflater.getContext());
            page.setText(getUrl());
            return page;
        }

        @Override
        public int getPageScrollOffset() {
            return 0;
        }
    }
}
