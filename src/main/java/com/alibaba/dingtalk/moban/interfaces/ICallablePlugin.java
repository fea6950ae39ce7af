package com.alibaba.dingtalk.moban.interfaces;

/** A plugin that answers one call. */
public interface ICallablePlugin<A, R> {
    R call(A arg);
}
