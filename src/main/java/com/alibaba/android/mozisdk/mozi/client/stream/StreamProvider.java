/*
 * Lets a caller read a client's streams without a way to add them; StreamManager implements it.
 */
package com.alibaba.android.mozisdk.mozi.client.stream;

import com.alibaba.android.mozisdk.mozi.client.McsStream;

import java.util.List;

/** Gives a client's streams. */
public interface StreamProvider {
    List<McsStream> getStreamList();
}
