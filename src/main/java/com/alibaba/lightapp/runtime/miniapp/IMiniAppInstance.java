package com.alibaba.lightapp.runtime.miniapp;

/** A running mini app, as the mini-app runtime hands it to its container. */
public interface IMiniAppInstance {
}
