package com.alibaba.android.avbase.data;

/** A live object as the live module keeps it. */
public class LiveDetailObject {
}
