/*
 * Holds the settings for opening a classic Bluetooth socket as plain public fields, which can be
 * set directly or through a fluent Builder whose setters each return the builder for chaining.
 */
package unnamed;

/** How a classic Bluetooth socket is opened: its type ("rfcomm"), port, service UUID, and security. */
public class SocketOptions {
    public String type;
    public boolean auth;
    public boolean encrypt;
    /**
     * Unset fields keep Java defaults: port 0, auth and encrypt false, type and uuid null.
     */
    public int port;
    public String uuid;

    public static class Builder {
        /**
         * Each builder owns one instance, and build returns that same instance, so setters called
         * after build still change it.
         */
        private final SocketOptions options = new SocketOptions();

        public static Builder create() {
            return new Builder();
        }

        public Builder setType(String type) {
            options.type = type;
            return this;
        }

        public Builder setAuth(boolean auth) {
            options.auth = auth;
            return this;
        }

        public Builder setEncrypt(boolean encrypt) {
            options.encrypt = encrypt;
            return this;
        }

        public Builder setPort(int port) {
            options.port = port;
            return this;
        }

        public Builder setUuid(String uuid) {
            options.uuid = uuid;
            return this;
        }

        public SocketOptions build() {
            return options;
        }
    }
}
