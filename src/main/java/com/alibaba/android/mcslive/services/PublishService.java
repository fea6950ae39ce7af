package com.alibaba.android.mcslive.services;

/** A live session's publishing of its members' streams. */
public interface PublishService {
}
