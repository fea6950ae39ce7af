// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.android.dingtalk.circle.profession.idl.model.LogContentInteractionResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MiscServices {
    private MiscServices() {
    }

    static void register(LocalServer server) {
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
    }
}
