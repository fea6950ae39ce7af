package com.alibaba.android.mozisdk.conf.service;

/** A service of a meeting that its screens reach through the meeting's getAPI. */
public interface ApiService {
}
