// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

final class LiveServices {
    private LiveServices() {
    }

    static void register(LocalServer server) {
        // the group-live switch of each conversation: "0" on, "1" off
        server.register("LiveStreamService", "setGroupLiveSwitch", (s, args) -> {
            s.table("group_live_switch").put(args[0], args[1]);
            return null;
        });
    }
}
