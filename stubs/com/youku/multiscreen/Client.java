// Stand-in for the DLNA SDK's (outside code, a device) renderer on the network: its name and address.
package com.youku.multiscreen;

public class Client {
    private final String name;
    private final String ip;

    public Client(String name, String ip) {
        this.name = name;
        this.ip = ip;
    }

    public String getName() {
        return name;
    }
}
