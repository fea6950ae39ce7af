// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.models.GroupOrgsChooseObject;
import com.alibaba.android.dingtalkim.models.SceneGroupIntelligentEntranceV2Object;
import com.alibaba.android.dingtalkim.models.SceneGroupIntelligentEntranceV2ReqObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class ImServices {
    /** Orgs by id (BaseChooseOrgItem). */
    static final String ORGS = "im.orgs";
    /** The members of each org, by org id (a Collection of uids). */
    static final String ORG_MEMBERS = "im.orgMembers";
    /** The scene-group templates of each org, by org id (SceneGroupIntelligentEntranceV2Object). */
    static final String SCENE_ENTRANCES = "im.sceneEntrances";
    /** Work-circle posts by post id (SNPostObject). */
    static final String CIRCLE_POSTS = "circle.posts";
    /** The comments of each work-circle post, by post id (a List of SNCommentObject). */
    static final String CIRCLE_COMMENTS = "circle.comments";

    private ImServices() {
    }

    static void register(LocalServer server) {
        // the orgs that every one of the users belongs to
        server.register("OrgIService", "getOrgsFromUids", (s, args) -> {
            @SuppressWarnings("unchecked")
            List<Long> uids = (List<Long>) args[0];
            GroupOrgsChooseObject answer = new GroupOrgsChooseObject();
            answer.orgs = new ArrayList<>();
            Map<Object, Object> members = s.table(ORG_MEMBERS);
            for (Map.Entry<Object, Object> org : s.table(ORGS).entrySet()) {
                Collection<?> inOrg = (Collection<?>) members.get(org.getKey());
                if (inOrg != null && uids != null && inOrg.containsAll(uids)) {
                    answer.orgs.add((BaseChooseOrgItem) org.getValue());
                }
            }
            return answer;
        });
        server.register("OrgIService", "getIntelligentEntranceV2", (s, args) -> {
            SceneGroupIntelligentEntranceV2ReqObject request = (SceneGroupIntelligentEntranceV2ReqObject) args[0];
            Object entrance = s.table(SCENE_ENTRANCES).get(request.orgId);
            return entrance != null ? entrance : new SceneGroupIntelligentEntranceV2Object();
        });
        server.register("CircleIService", "getPost", (s, args) -> {
            Object post = s.table(CIRCLE_POSTS).get(args[0]);
            if (post == null) {
                throw new LocalServer.ServerError("404", "no such post: " + args[0]);
            }
            return post;
        });
        server.register("CircleIService", "listComments", (s, args) -> {
            Object comments = s.table(CIRCLE_COMMENTS).get(args[0]);
            return comments != null ? new ArrayList<>((Collection<?>) comments) : new ArrayList<>();
        });
    }
}
