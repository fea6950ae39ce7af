package com.alibaba.android.dingtalkim.models;

/** The messages picked in the chat's multi-select mode. */
public class MessagesSelectManager {
}
