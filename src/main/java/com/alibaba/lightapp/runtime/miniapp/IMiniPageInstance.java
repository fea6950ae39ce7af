package com.alibaba.lightapp.runtime.miniapp;

/** A page of a running mini app, as the mini-app runtime hands it to its container. */
public interface IMiniPageInstance {
}
