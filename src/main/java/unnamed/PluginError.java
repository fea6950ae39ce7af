package unnamed;

/**
 * An error a monitor plugin reports: the plugin's type, a key, and the throwable.
 */
public class PluginError {
    public final String type;
    public final String key;
    public final Throwable throwable;

    private PluginError(String type, String key, Throwable throwable) {
        this.type = type;
        this.key = key;
        this.throwable = throwable;
    }

    /** Builds a PluginError of a type. */
    public static class Builder {
        private final String type;
        private String key;
        private Throwable throwable;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setThrowable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        public PluginError build() {
            return new PluginError(type, key, throwable);
        }
    }
}
