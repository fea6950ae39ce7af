package com.alibaba.android.mozisdk;

/** The media engine that a meeting runs on: the MCS engine, or the OWT conference client. */
public enum EngineType {
    Mcs,
    Owt
}
