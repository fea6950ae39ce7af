/*
 * Holds one mutable string in a lazily created singleton; getInstance locks only while the
 * volatile instance is still null and checks it again inside the lock, so all threads share one
 * object.
 */
package unnamed;

public class ValueHolder2 {
    public String value;
    public volatile static ValueHolder2 instance;

    public static ValueHolder2 getInstance() {
        if (instance == null) {
            synchronized (ValueHolder2.class) {
                if (instance == null) {
                    instance = new ValueHolder2();
                }
            }
        }
        return instance;
    }

    private ValueHolder2() {
    }

    public void clear() {
        value = null;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
