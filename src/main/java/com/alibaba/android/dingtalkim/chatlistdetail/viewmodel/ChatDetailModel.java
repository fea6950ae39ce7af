package com.alibaba.android.dingtalkim.chatlistdetail.viewmodel;

public class ChatDetailModel {
}
