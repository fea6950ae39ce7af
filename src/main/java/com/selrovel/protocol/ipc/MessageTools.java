package com.selrovel.protocol.ipc;

import android.os.Bundle;
import android.os.RemoteException;

import com.selrovel.protocol.core.Response;
import com.selrovel.protocol.multiprocess.provider.MapHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Carries a response across processes: split into bundles of at most CHUNK body bytes (the first
 * also holds the headers, every one its index and the count), sent in order.
 */
public final class MessageTools {
    public static final int CHUNK = 64 * 1024;

    /** Sends one bundle of a message: the action ("begin" for the first, then "data"). */
    public interface BundleSender {
        void send(String action, Bundle bundle, boolean started) throws RemoteException;
    }

    private MessageTools() {
    }

    public static List<Bundle> message2Bundles(Response response) {
        byte[] body = response.getBody();
        int count = Math.max(1, (body.length + CHUNK - 1) / CHUNK);
        List<Bundle> bundles = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putInt("count", count);
            bundle.putByteArray("body", Arrays.copyOfRange(body, i * CHUNK, Math.min(body.length, (i + 1) * CHUNK)));
            if (i == 0) {
                bundle.putSerializable("headers", new MapHolder(response.getHeaders()));
            }
            bundles.add(bundle);
        }
        return bundles;
    }

    public static void sendDataBundles(String id, List<Bundle> bundles, BundleSender sender) throws RemoteException {
        for (int i = 0; i < bundles.size(); i++) {
            sender.send(i == 0 ? "begin" : "data", bundles.get(i), i == 0);
        }
    }
}
