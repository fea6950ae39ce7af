// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.alimei.idl.model.AllocOrgMailReqModel;
import com.alibaba.alimei.idl.model.OrgGetStaffIdReqModel;
import com.alibaba.alimei.idl.model.ReallocOrgEmailReqModel;

import com.alibaba.alimei.restfulapi.v2.request.dentry.DentryBatchRequest;
import com.alibaba.alimei.restfulapi.v2.request.dentry.DentryDeleteItem;
import com.alibaba.alimei.restfulapi.v2.response.DentryBooleanResult;
import com.alibaba.alimei.restfulapi.v2.response.DentryBooleanResultItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OfficeServices {
    /** The code of an org mail address that another staff member holds. */
    static final String MAIL_OCCUPIED = "311117";

    private OfficeServices() {
    }

    static void register(LocalServer server) {
        registerOrgMail(server);
        registerDentries(server);
    }

    /**
     * Cloud-space dentries: the table "cspace_dentry" maps "spaceId/serverId-or-path" to the
     * dentry's name; a delete that is not physical moves the entry to "cspace_recycle".
     */
    private static void registerDentries(LocalServer server) {
        server.register("DentryService", "deleteDentries", (s, args) -> {
            DentryBatchRequest request = (DentryBatchRequest) args[1];
            Map<Object, Object> dentries = s.table("cspace_dentry");
            List<DentryBooleanResultItem> items = new ArrayList<>();
            for (DentryDeleteItem item : request.getItems()) {
                String key = request.getSpaceId() + "/" + item.getPath();
                Object removed = dentries.remove(key);
                if (removed != null && !item.isPhysical()) {
                    s.table("cspace_recycle").put(key, removed);
                }
                items.add(new DentryBooleanResultItem(removed != null));
            }
            return new DentryBooleanResult(items);
        });
    }

    /** Org mail addresses: the table "org_mail" maps "orgId/address" to the staff id that holds it. */
    private static void registerOrgMail(LocalServer server) {
        server.register("CMailIService", "allocOrgMail", (s, args) -> {
            AllocOrgMailReqModel model = (AllocOrgMailReqModel) args[0];
            Map<Object, Object> mails = s.table("org_mail");
            String key = orgMailKey(model.orgId, model.orgEmail);
            Object holder = mails.get(key);
            if (holder != null && !holder.equals(model.staffId)) {
                throw new LocalServer.ServerError(MAIL_OCCUPIED, model.orgEmail + " is held by another member");
            }
            mails.put(key, model.staffId);
            return Boolean.TRUE;
        });
        server.register("CMailIService", "getOrgStaffId", (s, args) -> {
            OrgGetStaffIdReqModel model = (OrgGetStaffIdReqModel) args[0];
            Object holder = s.table("org_mail").get(orgMailKey(model.orgId, model.orgEmail));
            if (holder == null) {
                throw new LocalServer.ServerError("404", model.orgEmail + " is held by no member");
            }
            return holder;
        });
        server.register("CMailIService", "reallocOrgEmail", (s, args) -> {
            ReallocOrgEmailReqModel model = (ReallocOrgEmailReqModel) args[0];
            Map<Object, Object> mails = s.table("org_mail");
            String key = orgMailKey(model.orgId, model.orgEmail);
            Object holder = mails.get(key);
            if (holder == null || !holder.equals(model.curStaffId)) {
                throw new LocalServer.ServerError("400", model.orgEmail + " is not held by " + model.curStaffId);
            }
            mails.put(key, model.newStaffId);
            return Boolean.TRUE;
        });
    }

    private static String orgMailKey(Long orgId, String address) {
        return orgId + "/" + (address == null ? "" : address.toLowerCase());
    }
}
