/*
 * Writes Long values through a ValueWriter, using one lazily created shared instance.
 */
package unnamed;

public class LongSerializer extends BaseSerializer {

    public volatile static LongSerializer instance;

    private LongSerializer() {
    }

    public static LongSerializer getInstance() {
        // The volatile field and the second check under the lock keep racing threads from building
        // two instances.
        if (instance == null) {
            synchronized (LongSerializer.class) {
                if (instance == null) {
                    instance = new LongSerializer();
                }
            }
        }
        return instance;
    }

    @Override
    public void write(Object val, ValueWriter writer) {
        writer.writeLong((Long) val);
    }
}
