// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

final class ImServices {
    private ImServices() {
    }

    static void register(LocalServer server) {
    }
}
