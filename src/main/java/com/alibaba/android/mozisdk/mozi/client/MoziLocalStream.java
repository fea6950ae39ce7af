package com.alibaba.android.mozisdk.mozi.client;

/** A client's own stream: the engine's local stream that its capturer feeds. */
public class MoziLocalStream extends McsStream {
    public final Object stream;

    public MoziLocalStream(Object stream) {
        this.stream = stream;
    }
}
