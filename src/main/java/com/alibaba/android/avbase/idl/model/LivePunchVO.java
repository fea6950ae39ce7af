package com.alibaba.android.avbase.idl.model;

/** A live object as the live module keeps it. */
public class LivePunchVO {
}
