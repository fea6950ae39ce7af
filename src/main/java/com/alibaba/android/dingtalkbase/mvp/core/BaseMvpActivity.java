package com.alibaba.android.dingtalkbase.mvp.core;

import android.os.Bundle;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen with a presenter: it shows the layout that it names, makes the presenter of its type
 * argument (whose constructor takes the screen as its view), then lets the screen set itself up.
 */
public abstract class BaseMvpActivity<P> extends DingtalkBaseActivity {
    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        presenter = createPresenter();
        initialize();
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Type type = getClass().getGenericSuperclass();
        Class<P> presenterType = (Class<P>) ((ParameterizedType) type).getActualTypeArguments()[0];
        for (java.lang.reflect.Constructor<?> constructor : presenterType.getConstructors()) {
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

    public abstract void initialize();
}
