package com.alibaba.dingtalk.android.phoneauth.model;

/** A carrier's one-time token for the SIM's number. */
public class Token {
    public String token;
}
