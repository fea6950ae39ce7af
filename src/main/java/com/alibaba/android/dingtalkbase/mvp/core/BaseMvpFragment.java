package com.alibaba.android.dingtalkbase.mvp.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

/**
 * A fragment with a presenter: the presenter of its type argument (whose constructor takes the
 * fragment as its view) is made with the fragment; the fragment shows the layout that it names and
 * sets itself up once the view is there.
 */
public abstract class BaseMvpFragment<P> extends Fragment {
    public final P mPresenter;

    public BaseMvpFragment() {
        mPresenter = createPresenter();
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Class<P> presenterType = (Class<P>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        for (Constructor<?> constructor : presenterType.getConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            if (parameters.length == 1 && parameters[0].isInstance(this)) {
                try {
                    return (P) constructor.newInstance(this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no presenter constructor for " + presenterType);
    }

    public abstract int getLayoutId();

    /** Sets the page up once its view is there; by default it looks up its views. */
    public void initViewAndData() {
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(getLayoutId(), container, false);
        return mFragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndData();
    }

    /** The page's view, once made. */
    public View mFragmentView;

    public P getPresenter() {
        return mPresenter;
    }

    /** Looks up the page's views and binds them. */
    public void initViews() {
    }

    /** The page's name in the usage statistics. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** The page's spm code in the usage statistics. */
    public String getPageSpmCnt() {
        return "";
    }

    /** The page is gone or going: detached from its screen, or being removed. */
    public boolean isDestroyed() {
        return getActivity() == null || isDetached() || isRemoving();
    }
}
