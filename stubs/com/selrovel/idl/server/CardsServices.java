// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountRequest;
import com.alibaba.android.smallwidgetsdk.idl.OAWaitCountResponse;

import java.util.Map;

final class CardsServices {
    private CardsServices() {
    }

    static void register(LocalServer server) {
        // the OA approvals waiting in a corp, counted by list type: table "oa_wait_count", key "corpId:type"
        server.register("AFlowProcessInstanceI", "getListTotalCountForWidget", (s, args) -> {
            OAWaitCountRequest request = (OAWaitCountRequest) args[0];
            if (request == null || request.corpId == null) {
                throw new LocalServer.ServerError("400", "corpId is required");
            }
            Map<Object, Object> counts = s.table("oa_wait_count");
            OAWaitCountResponse response = new OAWaitCountResponse();
            int total = 0;
            if (request.types != null) {
                for (String type : request.types) {
                    Object count = counts.get(request.corpId + ":" + type);
                    total += count instanceof Integer ? (Integer) count : 0;
                }
            }
            response.todoCount = total;
            return response;
        });
    }
}
