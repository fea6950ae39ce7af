package com.alibaba.android.teleconf.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * A widget of the meeting screen (a button of a control bar, an option of a panel): its view,
 * inflated from its layout, and the meeting it works on.
 */
public abstract class AbstractTeleConfView {
    public View rootView;
    public InitContext initContext;

    /** The widget's layout. */
    public int getLayoutId() {
        return 0;
    }

    /** The layout that the widget's view is made from. */
    public int getCreatedRes() {
        return getLayoutId();
    }

    public View getContentView() {
        return rootView;
    }

    /** Makes the widget's view (not yet added to the screen), then sets the widget up. */
    public void initView(InitContext initContext) {
        rootView = LayoutInflater.from(initContext.context).inflate(getCreatedRes(), initContext.rootView, false);
        init(initContext);
    }

    public void init(InitContext initContext) {
        onInit(initContext);
    }

    public void onInit(InitContext initContext) {
        this.initContext = initContext;
    }

    /** What a widget is made with: the screen's context and views, and the meeting. */
    public static class InitContext {
        public final Context context;
        public final Object owner;
        public final ViewGroup rootView;
        public final FragmentManager fragmentManager;
        public final IConfSession confSession;
        public final Object extra;

        public InitContext(Context context, Object owner, ViewGroup rootView, FragmentManager fragmentManager, IConfSession confSession) {
            this(context, owner, rootView, fragmentManager, confSession, null);
        }

        public InitContext(Context context, Object owner, ViewGroup rootView, FragmentManager fragmentManager, IConfSession confSession, Object extra) {
            this.context = context;
            this.owner = owner;
            this.rootView = rootView;
            this.fragmentManager = fragmentManager;
            this.confSession = confSession;
            this.extra = extra;
        }

        public IConfSession session() {
            return confSession;
        }

        public IConfSession getSession() {
            return confSession;
        }

        /** The screen or panel that made the widget. */
        public Object getHost() {
            return owner;
        }

        /** The screen or panel that hosts the widget's views (its owner). */
        public Object getViewHost() {
            return owner;
        }

        public Context getContext() {
            return context;
        }

        /** The fragment that made the widget, or null when a screen did. */
        public androidx.fragment.app.Fragment getFragment() {
            return owner instanceof androidx.fragment.app.Fragment ? (androidx.fragment.app.Fragment) owner : null;
        }
    }

    /** A screen or panel that gives its widgets their InitContext. */
    public interface InitContextProvider {
        InitContext getInitContext();
    }

    /** The widget's view, once made. */
    public View getView() {
        return rootView;
    }

    /** Makes the widget's view with the panel's InitContext (as initView). */
    public void bind(InitContext initContext) {
        initView(initContext);
    }
}
