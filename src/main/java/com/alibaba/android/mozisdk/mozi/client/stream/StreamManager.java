package com.alibaba.android.mozisdk.mozi.client.stream;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.McsStream;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A client's own streams, in the order they were made. */
public class StreamManager implements StreamProvider {
    public final McsClientInterface client;
    private final List<McsStream> streams = new CopyOnWriteArrayList<>();

    public StreamManager(McsClientInterface client) {
        this.client = client;
    }

    @Override
    public List<McsStream> getStreamList() {
        return streams;
    }

    /** Adds a stream made by the client. */
    public void addStream(McsStream stream) {
        if (stream != null) {
            streams.add(stream);
        }
    }
}
