package com.alibaba.lightapp.runtime.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.lightapp.runtime.R;
import com.alibaba.lightapp.runtime.miniapp.IMiniAppInstance;
import com.alibaba.lightapp.runtime.miniapp.IMiniPageInstance;

/**
 * A container of one mini app page, named by the subclass (app id, page, query). The mini-app
 * runtime that renders the page and hands the container its app and page instances is not rebuilt:
 * the page is a plain view that names the app and the page, and reload() shows the page named now.
 */
public abstract class AbsMiniAppBaseFragment extends Fragment {
    public TextView pageView;

    /** The view that the subclass shows instead of the page, or null for the page. */
    public abstract View getContentView();

    public abstract void bindAppInstance(IMiniAppInstance appInstance);

    public abstract void bindPageInstance(IMiniPageInstance pageInstance);

    public abstract String getAppId();

    public abstract String getPage();

    public abstract String getQuery();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = getContentView();
        if (content != null) {
            return content;
        }
        pageView = new TextView(inflater.getContext());
        pageView.setGravity(Gravity.CENTER);
        reload();
        return pageView;
    }

    /** Opens the page that the subclass names now. */
    public void reload() {
        if (pageView == null) {
            return;
        }
        String page = getPage() == null ? "" : getPage();
        if (!TextUtils.isEmpty(getQuery())) {
            page = page + "?" + getQuery();
        }
        pageView.setText(getString(R.string.mini_app_page, getAppId(), page));
    }
}
