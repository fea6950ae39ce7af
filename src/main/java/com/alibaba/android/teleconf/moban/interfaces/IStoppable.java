package com.alibaba.android.teleconf.moban.interfaces;

/** A meeting widget that its panel starts when the panel shows and stops when it hides. */
public interface IStoppable {
    void start(Object context);

    void stop(Object context);
}
