package com.alibaba.android.mcslive.services;

/** A live session's subscription to its members' streams. */
public interface SubscribeService {
}
