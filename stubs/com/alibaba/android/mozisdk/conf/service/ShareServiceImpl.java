// Stand-in for the meeting engine's share service (the engine is not rebuilt): it asks the
// in-process server for the meeting's invitation (MoziConfShareIService, table conf_share_info).
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.sdk.idl.MoziConfShareIService;
import com.selrovel.idl.client.RequestHandler;

import unnamed.BaseConfService;
import unnamed.DDError;
import unnamed.ServiceLocator;

public class ShareServiceImpl extends BaseConfService implements ShareService {

    @Override
    public void getShareInfoV2(DDCallback<ShareInfo> callback) {
        ServiceLocator.get(MoziConfShareIService.class).getShareInfo(getSession().getConfId(), new RequestHandler<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo result) {
                if (callback == null) {
                    return;
                }
                if (result == null) {
                    callback.onFail(new DDError("no_share_info", "the meeting has no invitation"));
                } else {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onFail(new DDError(code, reason));
                }
            }
        });
    }
}
