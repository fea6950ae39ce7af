// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl.CreateOpenGroupBillModel;
import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl.CreateOpenGroupBillResultModel;
import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.idl.GroupBillDetailModel;
import com.alibaba.android.dingtalk.circle.profession.idl.model.LogContentInteractionResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MiscServices {
    private MiscServices() {
    }

    static void register(LocalServer server) {
        // the realm's variable modules, as the realm's admin last set them ("current"); none at first
        server.register("VariableModuleIService", "getAllVariableModule", (s, args) -> {
            Object current = s.table("variable_modules").get("current");
            if (current != null) {
                return current;
            }
            com.alibaba.android.rimet.realm.variant.idl.VariableModuleResultModel none =
                    new com.alibaba.android.rimet.realm.variant.idl.VariableModuleResultModel();
            none.version = "0";
            return none;
        });
        // the uploaded locations, in the order they came
        server.register("LocationIService", "uploadLocation", (s, args) -> {
            Map<Object, Object> table = s.table("locations");
            table.put(table.size(), args[0]);
            return null;
        });
        // the logged feed interactions, by identity
        server.register("InteractionIService", "logContentInteraction", (s, args) -> {
            @SuppressWarnings("unchecked")
            List<Object> logged = (List<Object>) s.table("content_interactions")
                    .computeIfAbsent(args[0], key -> new ArrayList<>());
            List<?> items = (List<?>) args[1];
            logged.addAll(items);
            LogContentInteractionResponseModel answer = new LogContentInteractionResponseModel();
            answer.accepted = items.size();
            return answer;
        });
        // opened group bills, by id; nobody has paid a new one
        server.register("IDLGroupBillService", "createOpenGroupBill", (s, args) -> {
            CreateOpenGroupBillModel model = (CreateOpenGroupBillModel) args[0];
            if (model == null || model.cid == null) {
                throw new LocalServer.ServerError("101001", "invalid group bill");
            }
            Map<Object, Object> bills = s.table("group_bills");
            String id = "bill" + (bills.size() + 1);
            bills.put(id, model);
            CreateOpenGroupBillResultModel answer = new CreateOpenGroupBillResultModel();
            answer.billId = id;
            answer.status = "UNPAID";
            return answer;
        });
        server.register("IDLGroupBillService", "getGroupBillDetailUrl", (s, args) -> {
            GroupBillDetailModel model = (GroupBillDetailModel) args[0];
            if (model == null || !s.table("group_bills").containsKey(model.billId)) {
                throw new LocalServer.ServerError("101003", "no such group bill");
            }
            return "dingtalk://dingtalkclient/page/groupbill?billId=" + model.billId;
        });
        // document links: each space's documents get a link under the space, kept once made
        server.register("DentryIService", "generateDentryUrl", (s, args) -> {
            com.alibaba.android.dingtalk.doc.idl.objects.DentryUrlParamObject param =
                    (com.alibaba.android.dingtalk.doc.idl.objects.DentryUrlParamObject) args[0];
            if (param.spaceId <= 0 || param.dentryId <= 0) {
                throw new LocalServer.ServerError("400", "invalid dentry");
            }
            return s.table("dentry_urls").computeIfAbsent(param.spaceId + "/" + param.dentryId,
                    key -> "dingtalk://dingtalkclient/page/space/" + key + (param.fileExt == null ? "" : "." + param.fileExt));
        });
        // interactive rooms: who left which room, and why
        server.register("InteractiveRoomIService", "quitRoom", (s, args) -> {
            unnamed.QuitRoomRequest request = (unnamed.QuitRoomRequest) args[0];
            if (request == null || request.roomId == null) {
                throw new LocalServer.ServerError("400", "no room");
            }
            s.table("room_quits").put(request.roomId, request.type);
            unnamed.QuitRoomResponse answer = new unnamed.QuitRoomResponse();
            answer.roomId = request.roomId;
            return answer;
        });
    }
}
