/*
 * Mutable holder pairing a key with a display label and a timestamp; the timestamp can be set but
 * has no getter.
 */
package unnamed;

public class KeyedLabel {
    public String key;
    public String label;
    public long timestamp;

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
