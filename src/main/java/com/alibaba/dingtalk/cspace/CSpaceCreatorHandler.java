package com.alibaba.dingtalk.cspace;

import android.app.Activity;

import com.alibaba.dingtalk.cspace.idl.service.CSpaceIService;
import com.selrovel.idl.client.RequestHandler;

import unnamed.ServiceLocator;

/** Finds the nick of a space file's creator (by the creator's mail address) on the server. */
public final class CSpaceCreatorHandler {
    /** Told the creator's nick, or null when the server knows none. */
    public interface CreatorUserListener {
        void getUserNick(String creatorName);
    }

    private static final CSpaceCreatorHandler INSTANCE = new CSpaceCreatorHandler();

    public static CSpaceCreatorHandler getInstance() {
        return INSTANCE;
    }

    public void requestUserNick(Activity activity, String creatorEmail, int requestCode, int resultCode, final CreatorUserListener listener) {
        ServiceLocator.get(CSpaceIService.class).getCreatorNick(creatorEmail, new RequestHandler<String>() {
            @Override
            public void onSuccess(String nick) {
                listener.getUserNick(nick);
            }

            @Override
            public void onException(String code, String reason) {
                listener.getUserNick(null);
            }
        });
    }
}
