package com.alibaba.android.mozisdk.mozi.idl.service;

import com.selrovel.idl.client.RequestHandler;

/** The meeting server's room calls (remote service). */
public interface MoziConfRoomService {
    /** A token that lets the user into the meeting's room on the conference server that hosts it. */
    void getRoomToken(String roomId, String uid, String role, RequestHandler<String> handler);
}
