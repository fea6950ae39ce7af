package com.alibaba.android.teleconf.operation;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.telebase.models.TelBizNumInfo;
import com.selrovel.idl.client.RequestHandler;

import unnamed.ServiceLocator;

/** The conference module's settings from the server: the org's business number for phone calls. */
public final class TeleConfConfigCenter {
    private static final TeleConfConfigCenter INSTANCE = new TeleConfConfigCenter();
    private TelBizNumInfo telBizNumInfo;

    /** The server's call for the business number (remote service). */
    public interface TelBizNumIService {
        void getTelBizNumInfo(RequestHandler<TelBizNumInfo> handler);
    }

    private TeleConfConfigCenter() {
    }

    public static TeleConfConfigCenter getInstance() {
        return INSTANCE;
    }

    /** The org's business number: the one fetched before, unless forced, else from the server. */
    public void getTelBizNumInfo(boolean force, ApiEventListener<TelBizNumInfo> listener) {
        if (!force && telBizNumInfo != null) {
            listener.onDataReceived(telBizNumInfo);
            return;
        }
        ServiceLocator.get(TelBizNumIService.class).getTelBizNumInfo(new RequestHandler<TelBizNumInfo>() {
            @Override
            public void onSuccess(TelBizNumInfo result) {
                telBizNumInfo = result;
                listener.onDataReceived(result);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        });
    }
}
